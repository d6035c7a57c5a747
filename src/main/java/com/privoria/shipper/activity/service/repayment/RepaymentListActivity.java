/*
 * Pages through repayment records in a pull-to-refresh frame. A refresh resets page to 1 and
 * replaces the list, and a load-more raises page and appends. page and isRefresh are shared
 * between the two handlers and the one loadData callback, which uses isRefresh to decide whether
 * to clear the list and finish the load-more state. The adapter wraps a RepaymentAdapter built on
 * list, so list is changed in place and then notified.
 */
package com.privoria.shipper.activity.service.repayment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.RepaymentAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.repayment.RepaymentData;
import com.privoria.shipper.bean.service.repayment.RepaymentList;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 还款列表，下拉刷新、上拉加载更多。每行的还款按钮进入RepaymentActivity，点行进入RepaymentDetailActivity。
 */
public class RepaymentListActivity extends BaseActivity {

    RecyclerView repaymentRecycler;
    PtrClassicFrameLayout repaymentFramelayout;
    private List<RepaymentList> list = new ArrayList<>();
    private RecyclerAdapterWithHF adapter;

    /**
     * The 1-based number of the page last requested.
     */
    private int page = 1;

    /**
     * True when the current request came from a pull-to-refresh. It is set just before each
     * loadData call.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "还款管理", false, 0, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都刷新，还款后的状态能马上显示
        repaymentFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                repaymentFramelayout.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void initView() {
        repaymentRecycler = (RecyclerView) findViewById(R.id.repayment_recycler);
        repaymentFramelayout = (PtrClassicFrameLayout) findViewById(R.id.repayment_framelayout);
        adapter = new RecyclerAdapterWithHF(new RepaymentAdapter(this, list));
        repaymentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        repaymentRecycler.setAdapter(adapter);

        repaymentFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts from the first page.
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        repaymentFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is raised before the request, and onFail lowers it again if the request
                // fails.
                page++;
                isRefresh = false;
                loadData();
            }
        });
    }

    private void loadData() {
        // The four filter arguments are passed as null; only the page changes between calls.
        RetrofitUtil.getService().getRepaymentData(null, null, null, null, page)
                .enqueue(new MyCallBack<BaseBean<RepaymentData>>() {
                    @Override
                    public void onSuccess(BaseBean<RepaymentData> baseBean) {
                        // refreshComplete is called for both kinds of request, and
                        // loadMoreComplete only for load-more.
                        repaymentFramelayout.refreshComplete();
                        if (!isRefresh) {
                            repaymentFramelayout.loadMoreComplete(true);
                        }
                        RepaymentData data = baseBean.getData();
                        if (data != null) {
                            // The old rows are cleared only after a successful response, so they
                            // stay visible while a refresh is running.
                            if (isRefresh) {
                                list.clear();
                            }
                            if (data.getList() != null) {
                                list.addAll(data.getList());
                            }
                            adapter.notifyDataSetChanged();
                            // For example, with 3 pages reported, load-more stays on at page 2 and
                            // turns off at page 3.
                            repaymentFramelayout.setLoadMoreEnable(data.getPages() > page);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        repaymentFramelayout.refreshComplete();
                        if (!isRefresh) {
                            // Stepping page back makes the next load-more ask for the same page
                            // again.
                            page--;
                            repaymentFramelayout.loadMoreComplete(true);
                        }
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        // Retries with the current page and isRefresh unchanged.
                        loadData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<RepaymentData>> response) {

                    }
                });
    }

    @Override
    public void initLisener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment_list;
    }
}
