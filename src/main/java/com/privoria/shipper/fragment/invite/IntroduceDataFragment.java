/*
 * Shows a paged, pull-to-refresh list of invitation introduce records for one status, chosen from
 * the string argument passed to newInstance. onCreateView turns that argument into a server status
 * code, binds the views and builds the adapter over the shared list field. fetchData sends the
 * request for the current status and page. On success it replaces the list for page 1 or appends
 * to it otherwise, then tells the adapter whether more pages remain. Swipe-to-refresh resets the
 * page to 1, load-more advances it, a failed later page rolls it back, and tapping a row opens the
 * detail screen for that record.
 */
package com.privoria.shipper.fragment.invite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.invite.IntroduceDetailActivity;
import com.privoria.shipper.adapter.invite.IntroduceDataAdapter;
import com.privoria.shipper.base.BaseLazyFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.invite.InvitationIntroduce;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Use the {@link IntroduceDataFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IntroduceDataFragment extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Raw argument read in onCreate; it is only turned into a status later, in onCreateView.
     */
    private String mParam1;


    @BindView(R.id.fragment_recycler)
    RecyclerView fragmentRecycler;
    @BindView(R.id.fragment_swiperefresh)
    SwipeRefreshLayout fragmentSwiperefresh;
    Unbinder unbinder;

    /**
     * Status code sent with every request; it stays 0 when the argument is anything other than
     * "0", "1" or "2".
     */
    private int status;

    private IntroduceDataAdapter adapter;
    /**
     * The same list instance is handed to the adapter and indexed by the item click handler, so it
     * is only cleared and refilled, never replaced.
     */
    private List<InvitationIntroduce> list = new ArrayList<>();
    /**
     * One-based page number, read when each request is built; refresh, load-more and failure
     * handling all change it.
     */
    private int page = 1;

    public IntroduceDataFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment IntroduceDataFragment.
     */
    public static IntroduceDataFragment newInstance(String param1) {
        IntroduceDataFragment fragment = new IntroduceDataFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        // For example, the argument "1" gives status 3 and "2" gives status 4.
        if ("0".equals(mParam1)) {
            status = 1;
        } else if ("1".equals(mParam1)) {
            status = 3;
        } else if ("2".equals(mParam1)) {
            status = 4;
        }
        fragmentSwiperefresh.setColorSchemeColors(getContext().getResources().getColor(R.color.colorAccent));
        fragmentSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 first makes the success handler clear the list instead of
                // appending to it.
                page = 1;
                fetchData();
            }
        });
        initRecycler();
        return view;
    }

    @Override
    public void fetchData() {
        // The spinner also shows during load-more, and both result handlers hide it.
        fragmentSwiperefresh.setRefreshing(true);
        RetrofitUtil.getService().getIntroduceList(status, page).enqueue(new MyCallBack<BaseBean<PageInfoBean<InvitationIntroduce>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<InvitationIntroduce>> object) {
                // The null check covers a reply that arrives after onDestroyView has unbound the
                // views.
                if (fragmentSwiperefresh != null && fragmentSwiperefresh.isRefreshing()) {
                    fragmentSwiperefresh.setRefreshing(false);
                }
                PageInfoBean<InvitationIntroduce> result = object.getData();
                // With no data the spinner still stops, but the list and load-more state are left
                // as they were.
                if (result != null) {
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(result.getList());
                    adapter.notifyDataSetChanged();

                    adapter.loadMoreComplete();
                    // With 3 pages in total, page 2 keeps load-more enabled, while page 3 disables
                    // it and shows the end-of-list footer.
                    if (result.getPages() > page) {
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.setEnableLoadMore(false);
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String error_message) {
                if (fragmentSwiperefresh != null && fragmentSwiperefresh.isRefreshing()) {
                    fragmentSwiperefresh.setRefreshing(false);
                }
                // A failed first page leaves the page at 1, while a failed later page is undone so
                // the same page is fetched next time.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                ToastUtils.shortToast(error_message);
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<InvitationIntroduce>>> response) {

            }

            @Override
            public void onReloadData() {
                // Retries with the current status and page unchanged.
                fetchData();
            }
        });
    }

    private void initRecycler() {
        adapter = new IntroduceDataAdapter(R.layout.item_introduce_data, list);
        fragmentRecycler.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        fragmentRecycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request is sent. A failed load rolls it back, so
                // the next load-more asks for the same page again.
                page++;
                fetchData();

            }
        }, fragmentRecycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list directly, so it must match the order the
                // adapter shows.
                InvitationIntroduce actInfo = list.get(position);
                Intent intent = new Intent(getContext(), IntroduceDetailActivity.class);
                intent.putExtra("introduceId", actInfo.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which the null checks in fetchData's
        // callbacks rely on.
        unbinder.unbind();
    }
}
