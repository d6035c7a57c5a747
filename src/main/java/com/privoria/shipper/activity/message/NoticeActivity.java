/*
 * Shows a paged, pull-to-refresh list of system notices from the notice-list endpoint and opens
 * the detail screen for a tapped notice. initView sets up the adapter and the load-more, click and
 * refresh listeners, then issues the first request. Every request goes through loadData, which
 * reads the shared pageNum and keyword fields. pageNum is the only cursor: refresh resets it to 1,
 * load-more increments it before the call, and a failed load-more steps it back. The shared list
 * backs the adapter, so it is cleared only when page 1 arrives and appended to otherwise.
 */
package com.privoria.shipper.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.home.NoticeAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.message.Gnotice;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NoticeActivity extends BaseActivity {
    @BindView(R.id.message_recycler)
    RecyclerView messageRecycler;
    @BindView(R.id.message_swiperefresh)
    SwipeRefreshLayout messageSwiperefresh;

    private NoticeAdapter adapter;

    /**
     * Page requested next, 1-based; loadData sends it with pageSize, so page 3 covers items 41 to
     * 60.
     */
    private int pageNum = 1;
    /**
     * Filter taken from the "extraData" intent extra and passed unchanged to every page request,
     * so it is null when the extra is absent.
     */
    private String keyword;
    private int pageSize = 20;
    /**
     * Handed to the adapter by reference, so the click handler can index it by adapter position.
     */
    private List<Gnotice> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "系统公告", false, 0, null, null);
    }

    @Override
    public void initView() {
        keyword = getIntent().getStringExtra("extraData");
        adapter = new NoticeAdapter(R.layout.item_notice, list);
        messageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageRecycler.setAdapter(adapter);
        // Load-more advances the page before requesting it; onFail undoes the increment so the
        // next attempt asks for the same page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                loadData();
            }
        }, messageRecycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Gnotice gnotice = list.get(position);
                Intent intent = new Intent(NoticeActivity.this, PlatformMsgDetailActivity.class);
                intent.putExtra("toolbar_title", "公告详情");
                // Type 2 makes PlatformMsgDetailActivity call the notice-detail endpoint; the id
                // is concatenated into a String because the detail screen reads it with
                // getStringExtra.
                intent.putExtra("messageType", 2);
                intent.putExtra("messageId", "" + gnotice.getId());
                startActivity(intent);
            }
        });
        // Shows the spinner for the initial load; onSuccess and onFail both turn it off.
        messageSwiperefresh.setRefreshing(true);
        messageSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        messageSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        RetrofitUtil.getService().getNoticeList(pageNum, keyword, pageSize).enqueue(new MyCallBack<BaseBean<PageInfoBean<Gnotice>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<Gnotice>> result) {
                messageSwiperefresh.setRefreshing(false);
                if (result.getData() != null) {
                    List<Gnotice> gnotices = result.getData().getList();
                    // Page 1 replaces the list (first load or pull-to-refresh), later pages
                    // append; e.g. a refresh after three loaded pages leaves only the 20 items of
                    // page 1.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    list.addAll(gnotices);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    // More pages exist only while the server's page count exceeds the current
                    // page; e.g. pages=3 with pageNum=3 turns load-more off and shows the end
                    // footer.
                    if (result.getData().getPages() > pageNum) {
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.setEnableLoadMore(false);
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                messageSwiperefresh.setRefreshing(false);
                // Only a load-more failure (pageNum > 1) steps the page back and marks the footer
                // failed; a failed first load leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Retries with the current pageNum and keyword, so a retry asks for the same page.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<Gnotice>>> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initLisener() {

    }
}
