/*
 * Lists reward records in pages inside a pull-to-refresh layout. A pull resets to page one and
 * replaces the list, while a load-more request asks for the next page and appends to it. Every
 * onResume triggers an automatic refresh, so the list reloads from page one whenever the screen
 * comes back. The isRefresh flag and the page counter are set before each request and read in its
 * callback. They decide whether to clear or append and whether to close the load-more footer.
 */
package com.privoria.shipper.activity.service.financial;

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
import com.privoria.shipper.adapter.financial.FinancialGiveAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.financial.FinancialGive;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FinancialDataActivity extends BaseActivity {

    @BindView(R.id.financial_give_recycler)
    RecyclerView financialGiveRecycler;
    @BindView(R.id.financial_give_framelayout)
    PtrClassicFrameLayout financialGiveFramelayout;
    private RecyclerAdapterWithHF adapter;
    /**
     * The adapter holds this same list object. It is changed in place and then the wrapper is
     * notified, so the list must never be replaced with a new one.
     */
    private List<FinancialGive> list = new ArrayList<>();
    /**
     * True for a pull refresh and false for load-more. The callback reads whatever value was last
     * written here.
     */
    private boolean isRefresh;
    /**
     * The page number is one-based and is the page most recently requested.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "奖励记录", false, 0, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling autoRefresh runs the handler below, so page and isRefresh are reset and loadData
        // is called.
        financialGiveFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                financialGiveFramelayout.autoRefresh();
            }
        }, 100);
    }
    @Override
    public void initView() {
        initRecycler();
    }

    private void initRecycler() {
        FinancialGiveAdapter financialGiveAdapter = new FinancialGiveAdapter(this, list);
        // Notifications go to this wrapper rather than to the inner adapter.
        adapter = new RecyclerAdapterWithHF(financialGiveAdapter);
        financialGiveRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        financialGiveRecycler.setAdapter(adapter);
        financialGiveFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page=1;
                isRefresh = true;
                loadData();
            }
        });
        financialGiveFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page count rises before the request and is rolled back if it fails, so a
                // failed load asks for that page again.
                page++;
                isRefresh = false;
                loadData();
            }
        });
    }

    private void loadData() {
        // The first argument is always 3; only the page changes between calls.
        RetrofitUtil.getService().getFinancialGiveList(3, page)
                .enqueue(new MyCallBack<BaseBean<PageInfoBean<FinancialGive>>>() {
                    @Override
                    public void onSuccess(BaseBean<PageInfoBean<FinancialGive>> result) {
                        // The refresh indicator is closed even after a load-more, and the footer
                        // is closed only when the request was a load-more.
                        financialGiveFramelayout.refreshComplete();
                        if (!isRefresh) {
                            financialGiveFramelayout.loadMoreComplete(true);
                        }
                        PageInfoBean<FinancialGive> data = result.getData();
                        // A null payload leaves the list, the adapter and the load-more state as
                        // they were.
                        if (data!=null){
                            if (isRefresh){
                                list.clear();
                            }
                            list.addAll(data.getList());
                            adapter.notifyDataSetChanged();
                            // Load-more stays on only while pages remain. With 3 total pages, page
                            // 2 leaves it enabled and page 3 turns it off.
                            if (data.getPages()>page){
                                financialGiveFramelayout.setLoadMoreEnable(true);
                            }else{
                                financialGiveFramelayout.setLoadMoreEnable(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        financialGiveFramelayout.refreshComplete();
                        if (!isRefresh) {
                            // This undoes the increment made in loadMore, so the next load-more
                            // requests the same page again.
                            page--;
                            financialGiveFramelayout.loadMoreComplete(true);
                        }
                        ToastUtils.shortToast(errMsg);
                    }

                    @Override
                    public void onReloadData() {
                        // The reload uses the current page and isRefresh, so a retried load-more
                        // still appends.
                        loadData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<PageInfoBean<FinancialGive>>> response) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_financial_data;
    }

    @Override
    public void initLisener() {

    }
}
