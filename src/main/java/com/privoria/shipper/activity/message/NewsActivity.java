/*
 * Shows a paged list of news items, fetched twenty per page with a keyword from the launching
 * intent, with swipe-to-refresh and load-more. initView wires the adapter and listeners, then
 * starts the first request. loadData fetches the page named by pageNum, and its callback replaces
 * the list for page 1 or appends for later pages, then enables or ends load-more by comparing the
 * server's page count with pageNum. pageNum and list are shared by the listeners, the callback and
 * the adapter. Tapping an item hands the whole News object to NewsDetailActivity.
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
import com.privoria.shipper.adapter.home.NewsAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.message.News;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.message_recycler)
    RecyclerView messageRecycler;
    @BindView(R.id.message_swiperefresh)
    SwipeRefreshLayout messageSwiperefresh;
    private NewsAdapter adapter;
    /**
     * One-based page of the latest request. Refresh resets it to 1, load-more raises it, and a
     * failed load-more lowers it back.
     */
    private int pageNum = 1;
    /**
     * Sent with every request as the number of items per page.
     */
    private int pageSize = 20;
    /**
     * Handed to the adapter at construction, so it is only ever cleared and refilled in place.
     */
    private List<News> list = new ArrayList<>();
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
        setToolBarTitle(true, "新闻动态", false, 0, null, null);

    }

    @Override
    public void initView() {
        // Null when the launching intent carries no "extraData"; it is passed to the request
        // as-is.
        keyword = getIntent().getStringExtra("extraData");
        adapter = new NewsAdapter(R.layout.item_news, list);
        messageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageRecycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request and stepped back if the request fails.
                pageNum++;
                loadData();
            }
        }, messageRecycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly; no header views are added that would shift it.
                News item = NewsActivity.this.list.get(position);
                Intent intent = new Intent(NewsActivity.this, NewsDetailActivity.class);
                // The key must match the one NewsDetailActivity reads with getSerializableExtra,
                // which casts the value back to News.
                intent.putExtra("news", item);
                startActivity(intent);
            }
        });
        // Shows the spinner for the first load started at the end of initView.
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
        // The callback reads pageNum when the reply arrives, so clearing and rollback use the
        // value current at that time.
        RetrofitUtil.getService().getNewsList(pageNum, keyword, pageSize).enqueue(new MyCallBack<BaseBean<PageInfoBean<News>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<News>> response) {
                // Stops the spinner whether the reply answers the first load, a refresh or a
                // load-more.
                messageSwiperefresh.setRefreshing(false);
                // A reply without data leaves the list and the load-more state unchanged.
                if (response.getData() != null) {
                    List<News> list1 = response.getData().getList();
                    // Page 1 comes from the first load or a refresh and replaces the earlier
                    // items.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    list.addAll(list1);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    // With getPages() of 2, the page 1 reply keeps load-more on. The page 2 reply
                    // disables it and shows the end footer.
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
                messageSwiperefresh.setRefreshing(false);
                // Only load-more is rolled back. A failed page 1 keeps pageNum at 1 and leaves the
                // old items shown.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Re-sends the request for the current pageNum.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<News>>> result) {

            }
        });
    }

    @Override
    public void initLisener() {

    }

}
