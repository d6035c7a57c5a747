/*
 * A paged list of financial applications with pull-to-refresh and load-more. Both actions set page
 * and isRefresh and then call loadData. Its callback either replaces or appends to list, and turns
 * load-more on or off by comparing page with the server's page count. Every onResume starts a
 * refresh, and the row adapter calls back through OnProgressBarListener and OnSuccessListener to
 * show the loading dialog or reload from page 1.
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
import com.privoria.shipper.adapter.financial.FinancialApplyAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.financial.FinancialApply;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ApplyListActivity extends BaseActivity implements OnProgressBarListener, OnSuccessListener {

    @BindView(R.id.financial_apply_recycler)
    RecyclerView financialApplyRecycler;
    @BindView(R.id.financial_apply_framelayout)
    PtrClassicFrameLayout financialApplyFramelayout;
    /**
     * Items given to FinancialApplyAdapter; loadData changes this list in place.
     */
    private List<FinancialApply> list = new ArrayList<>();
    /**
     * Header/footer wrapper around FinancialApplyAdapter; change notifications go to this wrapper.
     */
    private RecyclerAdapterWithHF adapter;

    /**
     * One-based number of the most recently requested page.
     */
    private int page = 1;

    /**
     * Decides whether a response clears the list before adding or just appends. It is read when
     * the response arrives, so it reflects whichever request was started last.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "申请列表", false, 0, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs 100 ms later and triggers onRefreshBegin, so each return to the
        // foreground reloads from page 1.
        financialApplyFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                financialApplyFramelayout.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void initView() {
        initRecycler();
    }

    private void initRecycler() {
        FinancialApplyAdapter financialApplyAdapter = new FinancialApplyAdapter(this, list);
        financialApplyAdapter.setProgressBarListener(this);
        financialApplyAdapter.setSuccessListener(this);
        adapter = new RecyclerAdapterWithHF(financialApplyAdapter);
        financialApplyRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        financialApplyRecycler.setAdapter(adapter);

        financialApplyFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        financialApplyFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is advanced before the request and is rolled back if it fails.
                page++;
                isRefresh = false;
                loadData();
            }
        });
    }

    private void loadData() {
        RetrofitUtil.getService().getFinancialApplyList(page).enqueue(new MyCallBack<BaseBean<PageInfoBean<FinancialApply>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<FinancialApply>> baseBean) {
                // Both indicators finish before data is checked, so the spinners stop even when
                // data is null.
                financialApplyFramelayout.refreshComplete();
                financialApplyFramelayout.loadMoreComplete(true);
                PageInfoBean<FinancialApply> data = baseBean.getData();
                if (data != null) {
                    if (isRefresh) {
                        list.clear();
                    }
                    // data.getList() must not be null for addAll.
                    list.addAll(data.getList());
                    adapter.notifyDataSetChanged();

                    // For example, with 3 pages and page 2, load-more stays on. Once page 3
                    // arrives, 3 > 3 is false and load-more turns off.
                    if (data.getPages() > page) {
                        financialApplyFramelayout.setLoadMoreEnable(true);
                    } else {
                        financialApplyFramelayout.setLoadMoreEnable(false);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                financialApplyFramelayout.refreshComplete();
                financialApplyFramelayout.loadMoreComplete(true);
                // This undoes loadMore's increment so the next attempt asks for the same page. A
                // failed refresh leaves page at 1.
                if (!isRefresh) page--;
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Retries with page and isRefresh unchanged.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<FinancialApply>>> response) {

            }
        });
    }

    @Override
    public void initLisener() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_list;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void startProgressBar() {
        // The row adapter shows and hides the loading dialog around its own actions.
        showLoadingDialog();
    }

    @Override
    public void stopProgressBar() {
        hideLoadingDialog();
    }

    @Override
    public void onSuccess() {
        // Reloads from a fresh page 1, replacing the current items.
        page = 1;
        isRefresh = true;
        loadData();
    }
}
