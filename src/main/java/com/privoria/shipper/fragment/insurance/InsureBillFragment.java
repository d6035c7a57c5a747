/*
 * Shows a paged, pull-to-refresh list of insurance invoice bills loaded from the server, and lets
 * the user open a bill's details or start a new bill request. onCreateView binds the views, sets
 * up the list and its listeners, and shows the refresh spinner. fetchData overrides the base class
 * hook and is also called on refresh, on load-more and on reload; it requests the page held in the
 * shared page field and merges the result into billList, which the adapter shows directly. The
 * couldSub flag from the latest response decides whether the add button opens the request screen.
 */
package com.privoria.shipper.fragment.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.insurance.zsinsure.AddInsuranceBillActivity;
import com.privoria.shipper.activity.service.insurance.zsinsure.InsuranceBillDetailActivity;
import com.privoria.shipper.adapter.insure.InsureBillAdapter;
import com.privoria.shipper.base.BaseLazyFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.insurance.InsureBillData;
import com.privoria.shipper.bean.service.insurance.InsureBillList;
import com.privoria.shipper.helper.WrapContentLinearLayoutManager;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class InsureBillFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.insure_bill_recyclerview)
    RecyclerView insureBillRecyclerview;

    @BindView(R.id.insure_bill_swiperefresh)
    SwipeRefreshLayout insureBillSwiperefresh;

    @BindView(R.id.insure_bill_button)
    Button insureBillButton;

    private InsureBillAdapter adapter;
    /**
     * The adapter is given this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<InsureBillList> billList = new ArrayList<>();

    /**
     * 1-based page number sent with each request; refresh resets it to 1 and load-more raises it.
     */
    private int page = 1;
    /**
     * Filter values sent with every bill request.
     */
    private String month, state, receiver;
    /**
     * Taken from each successful response; it stays false until one arrives, so the add button
     * refuses before data loads.
     */
    private boolean couldSub;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    Unbinder unbinder;

    /**
     * No arguments bundle is set here, so mParam1 and mParam2 stay null in onCreate.
     */
    public static InsureBillFragment newInstance() {
        InsureBillFragment fragment = new InsureBillFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insure_bill, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
        // Shows the spinner for the first load; both the success and the failure callbacks turn it
        // off.
        insureBillSwiperefresh.setRefreshing(true);
        insureBillSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        insureBillSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page back at 1, onSuccess clears billList before adding, so the list is
                // replaced rather than appended to.
                page = 1;
                fetchData();
            }
        });
        insureBillButton.setOnClickListener(this);
        return view;
    }

    private void initRecycler() {
        adapter = new InsureBillAdapter(R.layout.item_insurance_bill, billList);
        insureBillRecyclerview.setAdapter(adapter);
        insureBillRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request and rolled back on failure, so the next
                // load-more asks for the failed page again.
                page++;
                fetchData();
            }
        }, insureBillRecyclerview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes billList directly, which holds because the adapter renders that
                // same list.
                InsureBillList bill = billList.get(position);
                Intent intent = new Intent(getContext(), InsuranceBillDetailActivity.class);
                intent.putExtra("insureBillId", String.valueOf(bill.getId()));
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void fetchData() {
        RetrofitUtil.getService().getZsInsureBillData(month, state, receiver, page).enqueue(new MyCallBack<BaseBean<InsureBillData>>() {
            @Override
            public void onSuccess(BaseBean<InsureBillData> bean) {
                if (insureBillSwiperefresh != null && insureBillSwiperefresh != null)
                    insureBillSwiperefresh.setRefreshing(false);
                InsureBillData data = bean.getData();
                // A response without data leaves the rows and couldSub unchanged; only the spinner
                // has been stopped.
                if (data == null)
                    return;
                couldSub = data.isCouldSub();
                List<InsureBillList> list = data.getPageInfo().getList();
                if (list != null) {
                    // Page 1 replaces the rows, later pages append. For example, refreshing after
                    // three pages sets page to 1, clears the list and adds only the new first
                    // page.
                    if (page == 1)
                        billList.clear();
                    billList.addAll(list);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
                // Compares the total page count with the current page: with 3 pages, pages 1 and 2
                // keep load-more open and page 3 calls loadMoreEnd.
                if (data.getPageInfo().getPages() > page) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(true);
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onFail(String msg) {
                if (insureBillSwiperefresh != null && insureBillSwiperefresh != null)
                    insureBillSwiperefresh.setRefreshing(false);
                // Only a failed load-more rolls the page back; a failed first load or refresh
                // keeps page at 1.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Retries with the same page and filters.
                fetchData();
            }

            @Override
            public void onCertify(Response<BaseBean<InsureBillData>> response) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the callbacks check the refresh layout for
        // null before using it.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.insure_bill_button:
                if (couldSub) {
                    Intent intent = new Intent(getContext(), AddInsuranceBillActivity.class);
                    intent.putExtra("companyCode", "4");
                    // Passes a fixed company code and request code 3 to the add screen.
                    startActivityForResult(intent, 3);
                } else
                    ToastUtils.shortToast("本月已申请过保险发票,不允许再申请！");
                break;
        }
    }

}
