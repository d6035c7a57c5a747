/*
 * Pages through the list of common buyer info. loadData fetches the current page and appends it to
 * the list shared with the adapter, and the adapter's load-more callback advances page only while
 * pages remain. Choosing an item closes the screen through a message sent to handler.
 */
package com.privoria.shipper.activity.service.bill;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.CommonInfoAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.openbill.BillCommonInfoData;
import com.privoria.shipper.bean.service.openbill.BillCommonInfoList;
import com.privoria.shipper.myinterface.OnLoadMoreListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 开票的常用购方信息列表（分页）。点选一条时CommonInfoAdapter发出BillCommonInfoEvent，
 * 并给handler发消息关闭本页。
 */
public class CommonInfoActivity extends BaseActivity {

    RecyclerView commonInfoRecycler;
    private CommonInfoAdapter adapter;
    private List<BillCommonInfoList> list = new ArrayList<>();
    /**
     * 1-based, and holds the page most recently requested.
     */
    private int page = 1;
    /**
     * 总页数，收到第一页之前为0，此时不加载更多
     */
    private int pages;

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it uses
     * that thread's looper. Any message, whatever its content, finishes the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "常用信息", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_info;
    }

    @Override
    public void initView() {
        commonInfoRecycler = (RecyclerView) findViewById(R.id.common_info_recycler);
        // The adapter holds this same list instance, so addAll followed by notifyDataSetChanged is
        // what refreshes the display; assigning a new list would not.
        adapter = new CommonInfoAdapter(this, list, handler);
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // For example, with pages 3, page goes from 1 to 2 to 3, and then 3 > 3 fails so
                // loading stops. Before the first response, pages is 0 and nothing loads.
                if (pages > page) {
                    page++;
                    loadData();
                }
            }
        });
        commonInfoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commonInfoRecycler.setAdapter(adapter);
        showLoadingDialog();
        loadData();
    }

    private void loadData() {
        RetrofitUtil.getService().getBillCommonInfo(page).enqueue(new MyCallBack<BaseBean<BillCommonInfoData>>() {
            @Override
            public void onSuccess(BaseBean<BillCommonInfoData> response) {
                hideLoadingDialog();
                BillCommonInfoData data = response.getData();
                if (data != null) {
                    pages = data.getPages();
                    if (data.getList() != null) {
                        // Pages are appended and never replaced, so each page must be fetched only
                        // once to avoid duplicates.
                        list.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                // Undoes the increment so the next load-more asks for the same page again; page 1
                // is never decremented.
                if (page > 1) page--;
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Retries with the current value of page.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<BillCommonInfoData>> response) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * No listeners are wired here; item clicks are handled inside CommonInfoAdapter.
     */
    @Override
    public void initLisener() {

    }
}
