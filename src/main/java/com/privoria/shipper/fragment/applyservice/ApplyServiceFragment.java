/*
 * Shows a paged list of service matters from the server, filtered by a status string chosen from
 * the fragment's "param1" argument and by date and type criteria that arrive as ApplyServiceEvent.
 * Pull-to-refresh, load-more and search events all go through fetchData and share one page
 * counter. The reply for page 1 replaces the shared list, later pages append to it, and the
 * server's page total decides whether load-more stays on. Tapping a row opens the detail screen
 * with that row's id and its shown event name.
 */
package com.privoria.shipper.fragment.applyservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.applyservice.ServiceDetailActivity;
import com.privoria.shipper.adapter.applyservice.ApplyServiceAdapter;
import com.privoria.shipper.base.BaseLazyFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.applyservice.WfMatter;
import com.privoria.shipper.eventbus.ApplyServiceEvent;
import com.privoria.shipper.helper.WrapContentLinearLayoutManager;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class ApplyServiceFragment extends BaseLazyFragment {
    @BindView(R.id.service_recyclerview)
    RecyclerView serviceRecyclerview;
    @BindView(R.id.service_swiperefresh)
    SwipeRefreshLayout serviceSwiperefresh;
    Unbinder unbinder;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private ApplyServiceAdapter adapter;
    private String mParam1;
    private String mParam2;
    /**
     * The adapter is built on this same list instance, so fetchData changes it in place and then
     * notifies the adapter.
     */
    private List<WfMatter> list = new ArrayList<>();
    /**
     * 1-based page number sent with each request. It is raised before a load-more fetch and
     * lowered again when that fetch fails.
     */
    private int page = 1;
    /**
     * Status filter sent with every request. initView sets it once from the argument.
     */
    private String statusStr;

    public ApplyServiceFragment() {
        // Required empty public constructor
    }

    /**
     * Only the first argument is stored, and it selects the status filter in initView.
     */
    public static ApplyServiceFragment newInstance(String param1) {
        ApplyServiceFragment fragment = new ApplyServiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered in onCreateView and unregistered in onDestroyView, so the registration spans
        // each view's lifetime.
        EventBus.getDefault().register(this);
        initRecycler();
        initView();
        // The spinner shows at once, and the success or failure callback in fetchData clears it.
        serviceSwiperefresh.setRefreshing(true);
        serviceSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        serviceSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual pull goes back to page 1, so the reply replaces the rows instead of
                // appending to them.
                page = 1;
                fetchData();
            }
        });
        return view;
    }

    /**
     * Criteria from the latest ApplyServiceEvent. They stay null until the first event and are
     * sent to the server as they are.
     */
    private String startDate;
    private String endDate;
    private String type;

    /**
     * Requests the current page with the current filters. The callbacks then adjust the list, the
     * page counter and the load-more state.
     */
    @Override
    public void fetchData() {
        RetrofitUtil.getService().getServiceList(statusStr,startDate,endDate,type,page).enqueue(new MyCallBack<BaseBean<PageInfoBean<WfMatter>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<WfMatter>> body) {
                // The null check matters because unbinding sets the bound fields to null, and a
                // reply can arrive after the view is gone.
                if (serviceSwiperefresh != null && serviceSwiperefresh.isRefreshing())
                    serviceSwiperefresh.setRefreshing(false);
                if (body.getData() != null) {
                    List<WfMatter> list1 = body.getData().getList();
                    // Page 1 replaces the list and later pages append. For example, pages 1 then 2
                    // of 10 rows each leave 20 rows.
                    if (page == 1)
                        list.clear();
                    list.addAll(list1);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    // With getPages() of 3, page 2 keeps load-more on, while page 3 turns it off
                    // and shows the end footer.
                    if (body.getData().getPages() > page) {
                        adapter.setEnableLoadMore(true);
                    }else {
                        adapter.setEnableLoadMore(false);
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (serviceSwiperefresh != null && serviceSwiperefresh.isRefreshing())
                    serviceSwiperefresh.setRefreshing(false);
                // Undoes the increment made in onLoadMoreRequested so the next try asks for the
                // same page. A failure on page 1 leaves the counter alone.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                ToastUtils.shortToast(error);
            }

            @Override
            public void onReloadData() {
                // Sends the same request again with the page value unchanged.
                fetchData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<WfMatter>>> body) {

            }
        });
    }

    //初始化列表和适配器
    private void initRecycler() {
        adapter = new ApplyServiceAdapter(R.layout.item_apply_service, list);
        serviceRecyclerview.setAdapter(adapter);
        serviceRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the fetch, and onFail rolls it back.
                page++;
                fetchData();
            }
        }, serviceRecyclerview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list, which is the same list the adapter displays.
                WfMatter wfMatter = list.get(position);
                Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
                // The event name is read from the tapped row's TextView, not taken from the
                // WfMatter.
                TextView service_event_name = view.findViewById(R.id.service_event_name);
                intent.putExtra("serviceId", wfMatter.getId());
                intent.putExtra("serviceEvent", service_event_name.getText().toString());
                getContext().startActivity(intent);
            }
        });
    }

    private void initView() {
        // "0" maps to "1,2", "1" maps to "9" and "2" maps to an empty string. Any other value
        // leaves statusStr null.
        switch (mParam1) {
            case "0":
                statusStr = "1,2";
                break;
            case "1":
                statusStr = "9";
                break;
            case "2":
                statusStr = "";
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView. unbind sets the bound view fields to null
        // through the generated binding.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchBill(ApplyServiceEvent event) {
        // The criteria are kept so that later refreshes and load-more pages go on using them.
        startDate = event.getStartDate();
        endDate = event.getEndDate();
        type = event.getType();
        // Runs on the main thread because of ThreadMode.MAIN. A search starts again from page 1,
        // whose reply replaces the list.
        serviceSwiperefresh.setRefreshing(true);
        page = 1;
        fetchData();
    }

}
