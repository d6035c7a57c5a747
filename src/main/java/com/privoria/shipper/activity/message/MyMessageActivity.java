/*
 * Shows a paged list of platform messages, filtered by a keyword from the launching intent, with
 * swipe-to-refresh and load-more. initView wires the adapter and listeners, then issues the first
 * request. loadData asks for whatever page pageNum names, and its callback either replaces the
 * list (page 1) or appends to it, then turns load-more on or off by comparing the server's page
 * count with pageNum. pageNum and list are shared by the listeners, the callback and the adapter,
 * so list is changed in place and never reassigned. Tapping a row opens PlatformMsgDetailActivity
 * with that message's id.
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
import com.privoria.shipper.adapter.home.MessageAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.message.PlatformMsgList;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.message_recycler)
    RecyclerView messageRecycler;
    @BindView(R.id.message_swiperefresh)
    SwipeRefreshLayout messageSwiperefresh;
    private MessageAdapter adapter;
    /**
     * One-based page of the most recent request. Refresh sets it to 1, load-more raises it by one,
     * and a failed load-more lowers it back.
     */
    private int pageNum = 1;
    /**
     * The same instance is given to the adapter, so clearing and adding here is what the adapter
     * shows after notifyDataSetChanged.
     */
    private List<PlatformMsgList> list = new ArrayList<>();
    /**
     * Read from the "extraData" extra. It is null when the launching intent has none, and it is
     * sent to the server unchanged.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "消息中心", false, 0, null, null);

    }

    @Override
    public void initView() {
        keyword = getIntent().getStringExtra("extraData");
        adapter = new MessageAdapter(R.layout.item_platform_message, list);
        messageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageRecycler.setAdapter(adapter);
        // The adapter calls this listener when the user reaches the end of messageRecycler, which
        // is passed as the list it watches.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is advanced before the request. A failed page is rolled back, so
                // the next load-more asks for the same page again.
                pageNum++;
                loadData();
            }
        }, messageRecycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly. No header views are added here, so adapter
                // positions and list indexes line up.
                PlatformMsgList item = MyMessageActivity.this.list.get(position);
                Intent intent = new Intent(MyMessageActivity.this, PlatformMsgDetailActivity.class);
                intent.putExtra("toolbar_title", "消息详情");
                intent.putExtra("messageType", 1);
                // Converted to a String by concatenation, so an id of 42 is sent as "42".
                intent.putExtra("messageId", item.getId() + "");
                startActivity(intent);
            }
        });
        // Shows the spinner for the first load started at the end of initView; both callback
        // branches switch it off.
        messageSwiperefresh.setRefreshing(true);
        messageSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        messageSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1, whose reply replaces the list.
                pageNum = 1;
                loadData();
            }
        });
        loadData();

    }

    private void loadData() {
        // Sends pageNum, a fixed filter string and the keyword. The callback reads pageNum again
        // when the reply arrives, so it sees the value current at that moment.
        RetrofitUtil.getService().getMessageList(pageNum, "1,2,3", keyword).enqueue(new MyCallBack<BaseBean<PageInfoBean<PlatformMsgList>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<PlatformMsgList>> response) {
                // unbind sets this field to null, so a reply that arrives after that finds it null
                // and skips the spinner.
                if (messageSwiperefresh != null && messageSwiperefresh.isRefreshing())
                    messageSwiperefresh.setRefreshing(false);
                // A reply with no data changes nothing: the list, the adapter and the load-more
                // state stay as they were.
                if (response.getData() != null) {
                    List<PlatformMsgList> list1 = response.getData().getList();
                    // Page 1 comes from the first load or a refresh, and its items replace
                    // everything shown so far.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    list.addAll(list1);
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    // With getPages() of 3, the replies for pages 1 and 2 keep load-more on. The
                    // page 3 reply turns it off and shows the end footer.
                    if (response.getData().getPages() > pageNum) {
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.setEnableLoadMore(false);
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if (messageSwiperefresh != null && messageSwiperefresh.isRefreshing())
                    messageSwiperefresh.setRefreshing(false);
                // Only load-more requests are rolled back. A failed page 1 load leaves pageNum at
                // 1, the footer untouched and the old list on screen.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Repeats the request with the current pageNum, so it refetches the same page.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<PlatformMsgList>>> result) {

            }
        });
    }

    @Override
    public void initLisener() {

    }

}
