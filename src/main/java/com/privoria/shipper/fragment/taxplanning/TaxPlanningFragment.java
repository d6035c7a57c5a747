/*
 * Sets up a vertical list whose adapter is given the list field, shows an empty-state view while
 * there are no rows, and hooks pull-to-refresh to fetchData. fetchData only tells the adapter to
 * redraw and hides the refresh spinner, and no code here adds rows to list.
 */
package com.privoria.shipper.fragment.taxplanning;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.taxplanning.TaxPlanningAdapter;
import com.privoria.shipper.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 税务筹划列表页(TaxPlanningListActivity的"我的"、"全部"标签)。服务端没有筹划列表接口，列表为空时显示空页面，
 * 下拉刷新只收起转圈。
 */
public class TaxPlanningFragment extends BaseLazyFragment {

    @BindView(R.id.tax_planning_recycler)
    RecyclerView taxPlanningRecycler;
    @BindView(R.id.tax_planning_swiperefresh)
    SwipeRefreshLayout taxPlanningSwiperefresh;
    Unbinder unbinder;

    /**
     * Initialised at declaration, so the adapter created in onCreateView never receives null.
     */
    private List<String> list = new ArrayList<>();
    private TaxPlanningAdapter adapter;

    public TaxPlanningFragment() {
        // Required empty public constructor
    }

    public static TaxPlanningFragment newInstance() {
        return new TaxPlanningFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tax_planning, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new TaxPlanningAdapter(R.layout.item_tax_planning, list);
        taxPlanningRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        taxPlanningRecycler.setAdapter(adapter);
        // Set after the adapter is attached to the recycler; this layout is inflated with no
        // parent, so it takes no layout parameters from a container.
        adapter.setEmptyView(View.inflate(getContext(), R.layout.include_no_data, null));
        taxPlanningSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData();
            }
        });
        return view;
    }

    /**
     * Overrides the base-class hook and is also called on each pull-to-refresh; hideSwipeRefresh
     * stops the spinner so a pull does not leave it turning.
     */
    @Override
    public void fetchData() {
        adapter.notifyDataSetChanged();
        hideSwipeRefresh(taxPlanningSwiperefresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, so fetchData, which touches
        // taxPlanningSwiperefresh, must not run after the view is destroyed.
        unbinder.unbind();
    }
}
