/*
 * Shows a paged, pull-to-refresh list of entries for one account code, with a total that the
 * caller passes in. newInstance stores the code and the total as arguments, and onCreate reads
 * them back. onCreateView binds the views, wires the list and schedules the first refresh. A
 * refresh resets page to 1 and a load-more advances it; both paths call loadData, which writes the
 * total header and requests entries for the code. The request callback replaces or extends list
 * depending on isRefresh, and it leaves load-more switched on only while pages remain.
 */
package com.privoria.shipper.fragment.accounting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.accounting.AccountInfoAdapter;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.accounting.AcctTrialBalance;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AccountInfoFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.account_info_recyclerview)
    RecyclerView accountInfoRecyclerview;
    @BindView(R.id.account_info_ptr_classic_framelayout)
    PtrClassicFrameLayout accountInfoPtrClassicFramelayout;

    @BindView(R.id.total_title)
    TextView totalTitle;
    @BindView(R.id.total_money)
    TextView totalMoney;

    /**
     * mParam1 holds the account code that loadData switches on and that the item adapter also
     * receives. mParam2 is the total shown in the header. That total is the amount passed in, not
     * a sum of the loaded rows.
     */
    private String mParam1;
    private double mParam2;

    /**
     * The page number sent with each request starts at 1. Refresh resets it, load-more increments
     * it, and onFail rolls back a failed load-more.
     */
    private int page = 1;
    private List<AcctTrialBalance> list = new ArrayList<>();
    private RecyclerAdapterWithHF adapter;

    //判断是刷新 还是 加载更多 true：刷新
    private boolean isRefresh;

    public static AccountInfoFragment newInstance(String param1, double param2) {
        AccountInfoFragment fragment = new AccountInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putDouble(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getDouble(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_info, container, false);
        ButterKnife.bind(this, view);
        // The first refresh is posted 100 ms later, so it runs after initRecyclerView below has
        // installed the PtrHandler. autoRefresh then triggers onRefreshBegin, which loads page 1.
        accountInfoPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                accountInfoPtrClassicFramelayout.autoRefresh();
            }
        }, 100);
        initRecyclerView();
        return view;
    }

    //初始化recyclerView
    private void initRecyclerView() {
        // The item adapter receives this list object. onSuccess clears and fills the same object
        // and then notifies the wrapping adapter.
        AccountInfoAdapter baseAdapter = new AccountInfoAdapter(getContext(), list, mParam1);
        adapter = new RecyclerAdapterWithHF(baseAdapter);
        accountInfoRecyclerview.setAdapter(adapter);
        accountInfoRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        accountInfoPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        accountInfoPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                page++;
                isRefresh = false;
                loadData();
                // This runs as soon as the request is queued, before its answer arrives. Whether
                // further loading stays enabled is decided later in onSuccess.
                accountInfoPtrClassicFramelayout.loadMoreComplete(true);
            }
        });
    }


    // 加载数据
    private void loadData() {
        // A switch on a String needs mParam1 to be non-null, or it throws NullPointerException. A
        // code that matches neither case leaves the header unchanged and sends no request.
        switch (mParam1) {
            //这里是1122
            case "1122":
                //应收
                totalTitle.setText("应收总额:");
                totalMoney.setText(CommonUtils.round(mParam2));
                getAcctInfo("1122");
                break;
            //2202.02
            case "2202.02":
                //应付
                totalTitle.setText("应付总额:");
                totalMoney.setText(CommonUtils.round(mParam2));
                getAcctInfo("2202.02");
                break;
        }
    }

    // 查询某个科目的流水
    private void getAcctInfo(String acctCode) {

        // page is read when the call is built, so the server is asked for the value just set by
        // the refresh or load-more handler.
        RetrofitUtil.getService().getLongTimeAcct(6, acctCode, page).enqueue(new MyCallBack<BaseBean<PageInfoBean<AcctTrialBalance>>>() {

            @Override
            public void onSuccess(BaseBean<PageInfoBean<AcctTrialBalance>> bean) {
                // This runs on every success, even when data is null, so the refresh header always
                // closes.
                accountInfoPtrClassicFramelayout.refreshComplete();
                if (bean.getData() != null) {
                    // Only a refresh clears the rows. A load-more appends the new page below the
                    // rows already shown.
                    if (isRefresh) {
                        list.clear();
                    }
                    List<AcctTrialBalance> data = bean.getData().getList();
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                    // Example: with 3 pages, after loading page 2 the check 3 > 2 keeps load-more
                    // on. After page 3 the check 3 > 3 fails and load-more is turned off.
                    if (bean.getData().getPages() > page) {
                        accountInfoPtrClassicFramelayout.setLoadMoreEnable(true);
                    } else {
                        accountInfoPtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                accountInfoPtrClassicFramelayout.refreshComplete();
                // Undoes the increment from loadMore so that the next attempt asks for the same
                // page. For example, a failure on page 3 sets page back to 2, and the next
                // load-more requests 3 again. A refresh always sits at page 1, so nothing is
                // undone.
                if (!isRefresh && page > 1) page--;
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Repeats loadData with page and isRefresh unchanged, so the same page is
                // requested again.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<AcctTrialBalance>>> response) {
            }
        });

    }

    /**
     * Both lifecycle methods only call the Fragment implementation. Loading starts from
     * onCreateView, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
