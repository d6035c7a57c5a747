/*
 * Lists the user's bills page by page inside a pull-to-refresh frame that also offers load-more at
 * the bottom. A pull, or the automatic refresh posted during setup, resets page to 1 and sets
 * isRefresh. A load-more clears isRefresh, and both paths then call loadData. The callback reads
 * those two fields to decide whether to replace or append rows and which frame indicators to
 * complete. Load-more is switched off once page reaches the page count the server returns.
 */
package com.privoria.shipper.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.BillAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.wallet.BillData;
import com.privoria.shipper.bean.wallet.BillList;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BillActivity extends BaseActivity {
    @BindView(R.id.bill_supply_recyclerview)
    RecyclerView billSupplyRecyclerview;
    @BindView(R.id.bill_ptr_classic_framelayout)
    PtrClassicFrameLayout billPtrClassicFramelayout;

    private RecyclerAdapterWithHF adapter;
    /**
     * One-based page number sent to getBillList; the callback reads page and isRefresh when the
     * response arrives, not when the request was sent.
     */
    private int page = 1;
    private boolean isRefresh;
    private List<BillData> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "账单", false, 0, null, null);
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    @Override
    public void initLisener() {

    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        BillAdapter billAdapter = new BillAdapter(this, list);
        // list is shared by reference with BillAdapter, which the header/footer wrapper holds, so
        // loadData mutates list in place and notifies the wrapper.
        adapter = new RecyclerAdapterWithHF(billAdapter);
        billSupplyRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        billSupplyRecyclerview.setAdapter(adapter);
        // The first load comes from an automatic refresh rather than a direct loadData call, so
        // onRefreshBegin sets page to 1 and isRefresh before the request.
        billPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                billPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);

        billPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        billPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request; if it fails, onFail steps it back so
                // the next load-more retries the same page.
                page += 1;
                isRefresh = false;
                loadData();
            }
        });
    }

    private void loadData() {
        RetrofitUtil.getService().getBillList(page).enqueue(new MyCallBack<BaseBean<BillList>>() {
            @Override
            public void onSuccess(BaseBean<BillList> data) {
                billPtrClassicFramelayout.refreshComplete();
                // Only a load-more has its footer completed; refreshComplete is called on both
                // paths.
                if (!isRefresh) billPtrClassicFramelayout.loadMoreComplete(true);
                if (null != data.getData()) {
                    // A refresh drops the old rows before the first page is appended, while a
                    // load-more appends after them.
                    if (isRefresh) list.clear();
                    list.addAll(data.getData().getList());
                    adapter.notifyDataSetChanged();
                    // Example: with getPages() of 3, pages 1 and 2 leave load-more enabled and
                    // page 3 disables it. A later refresh that gets 3 pages back enables it again.
                    if (page >= data.getData().getPages()) {
                        billPtrClassicFramelayout.setLoadMoreEnable(false);
                    } else {
                        billPtrClassicFramelayout.setLoadMoreEnable(true);
                    }
                }
            }

            @Override
            public void onReloadData() {
                // Retries with the current page and isRefresh, so a retried load-more asks for the
                // same page again.
                loadData();
            }

            @Override
            public void onFail(String eMsg) {
                billPtrClassicFramelayout.refreshComplete();
                if (!isRefresh) billPtrClassicFramelayout.loadMoreComplete(true);
                // The page > 1 guard keeps page from dropping below 1, and a failed refresh leaves
                // page at 1.
                if (!isRefresh && page > 1) page -= 1;
                ToastUtils.shortToast(eMsg);
            }

            @Override
            public void onCertify(Response<BaseBean<BillList>> response) {

            }

        });
    }

}
