/*
 * Shows the user's commission records one page at a time. A SwipeRefreshLayout reloads from page
 * 1, and the adapter's load-more asks for the next page. initView turns the spinner on, sets the
 * refresh listener, builds the recycler and then loads page 1. Both triggers change page and call
 * loadData. Its callbacks use page to decide whether to replace or extend the list, whether to end
 * load-more, and whether a failure rolls back.
 */
package com.privoria.shipper.activity.service.invite;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.invite.CommissionDataAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.invite.InvitationCommission;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CommissionDataActivity extends BaseActivity{


    @BindView(R.id.commission_swiperefresh)
    SwipeRefreshLayout commissionSwiperefresh;
    @BindView(R.id.commission_recycler)
    RecyclerView commissionRecycler;

    /**
     * Built in initRecycler, which initView calls before the first loadData, so the callbacks can
     * use it.
     */
    private CommissionDataAdapter adapter;

    private int page = 1;

    /**
     * Shared with CommissionDataAdapter and only changed in place, so the adapter always shows
     * this instance.
     */
    private List<InvitationCommission> list = new ArrayList<>();
    private int status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commission_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"我的佣金",false,0,null,null);
    }

    @Override
    public void initView() {
        // The spinner is turned on before the first load so that loadData's callbacks turn it off,
        // the same way as after a swipe.
        commissionSwiperefresh.setRefreshing(true);

        commissionSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        commissionSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });

        initRecycler();
        loadData();
    }

    @Override
    public void initLisener() {

    }

    private void initRecycler() {
        adapter = new CommissionDataAdapter(R.layout.item_commission_data,list);
        commissionRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        commissionRecycler.setAdapter(adapter);

        // The second argument ties load-more to commissionRecycler, so scrolling near its end
        // calls the listener.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request and rolled back if it fails.
                page++;
                loadData();
            }
        },commissionRecycler);
    }

    private void loadData() {

        Call<BaseBean<PageInfoBean<InvitationCommission>>> call = RetrofitUtil.getService().getCommissionList(page);
        call.enqueue(new MyCallBack<BaseBean<PageInfoBean<InvitationCommission>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<InvitationCommission>> body) {
                if (commissionSwiperefresh!=null&&commissionSwiperefresh.isRefreshing()){
                    commissionSwiperefresh.setRefreshing(false);
                }

                PageInfoBean<InvitationCommission> data = body.getData();
                if (data!=null){
                    // Page 1, from the first load or a swipe, replaces the list; any later page
                    // appends to it.
                    if (page == 1){
                        list.clear();
                    }

                    list.addAll(data.getList());
                    // The load-more footer finishes before the list is redrawn.
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    // Example: with 4 pages, page 2 keeps load-more on, and at page 4 it is turned
                    // off and loadMoreEnd shows that there is nothing more.
                    if (data.getPages()>page){
                        adapter.setEnableLoadMore(true);
                    }else{
                        adapter.setEnableLoadMore(false);
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.shortToast(error);
                // On failure of a later page the page is rolled back and load-more is marked failed,
                // so its footer leaves the loading state.
                if (commissionSwiperefresh!=null&&commissionSwiperefresh.isRefreshing()){
                    commissionSwiperefresh.setRefreshing(false);
                }
                // A failure on page 1 keeps page at 1 and leaves the footer unchanged.
                if (page > 1){
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onReloadData() {
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<InvitationCommission>>> response) {

            }
        });

    }



}
