/*
 * Shows the user's saved invoice address entries as a paged list. Each server response appends its
 * non-null entries to a list shared with the adapter and records the total page count. The adapter
 * asks for more through a load-more listener, which only requests pages within that count. The
 * adapter also receives a Handler that closes the screen when it gets any message.
 */
package com.privoria.shipper.activity.service.bill;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.BillAddressAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.openbill.BillAddressData;
import com.privoria.shipper.bean.service.openbill.BillAddressList;
import com.privoria.shipper.myinterface.OnLoadMoreListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillAddressActivity extends BaseActivity {
    private BillAddressAdapter adpter;
    private List<BillAddressList> list = new ArrayList<>();
    private int page = 1;
    /**
     * Total page count from the latest successful response. It is 0 until then, so a load-more
     * before the first response sends no request.
     */
    private int pages;
    @BindView(R.id.address_recycler_view)
    RecyclerView addressRecyclerView;
    /**
     * Every message closes the activity, whatever its contents. The no-argument Handler binds to
     * the looper of the thread that creates the activity.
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
    public void initView() {
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        RetrofitUtil.getService().getBillAddressInfo(page).enqueue(new Callback<BaseBean<BillAddressData>>() {
            @Override
            public void onResponse(Call<BaseBean<BillAddressData>> call, Response<BaseBean<BillAddressData>> response) {
                // Retrofit gives a null body for non-2xx responses, and those are ignored without
                // any message.
                if (response.body() != null) {
                    Logger.d("发票常用地址  %s", response.body().toString());
                    BillAddressData data = response.body().getData();
                    // A response whose status flag is false, or which has no data, shows the
                    // server message and leaves the list as it is.
                    if (response.body().isStatus() && data != null) {
                        List<BillAddressList> tempList = data.getList();
                        // Rows are only ever appended, never cleared, so each page adds its
                        // non-null entries after the rows already shown.
                        for (int i = 0; i < tempList.size(); i++) {
                            if (tempList.get(i) != null) {
                                list.add(tempList.get(i));
                            }
                        }
                        adpter.notifyDataSetChanged();
                        pages = data.getPages();
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<BillAddressData>> call, Throwable t) {
                Logger.d("发票常用地址  url  %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
                // Undoes the increment from loadMore so that the next request retries the same
                // page. Page 1 is never decremented.
                if (page > 1) page--;
            }
        });
    }

    private void initRecyclerView() {
        adpter = new BillAddressAdapter(this, list, handler);
        adpter.setnerOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The counter moves forward before the range check. Example: with pages 3, page 3
                // still loads, while the next call reaches 4 and sends nothing.
                page++;
                if (pages >= page) {
                    loadData();
                }
            }
        });
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addressRecyclerView.setAdapter(adpter);
    }

    @Override
    public void initLisener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_address;
    }
}
