/*
 * Shows one of three paged lists in a single RecyclerView, picked by the "messageType" extra: 1
 * for platform messages, 2 for notices, and anything else for news. initView builds the matching
 * adapter, and for notices and news it requests the first page at once; platform messages are
 * requested only from onResume. The active list uses the shared page counter. Load-more raises it,
 * and the fetch method adds the server's page to the list. That method then keeps or ends
 * load-more by comparing the reported page count with page, and a failure after page 1 lowers the
 * counter again. Tapping a platform message marks it read on the server and opens either the
 * repayment list or the detail screen.
 */
package com.privoria.shipper.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.repayment.RepaymentListActivity;
import com.privoria.shipper.adapter.home.MessageAdapter;
import com.privoria.shipper.adapter.home.NewsAdapter;
import com.privoria.shipper.adapter.home.NoticeAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.message.Gnotice;
import com.privoria.shipper.bean.message.News;
import com.privoria.shipper.bean.message.PlatformMsgList;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class AllTypeMessageActivity extends BaseActivity {


    @BindView(R.id.all_message_recyclerview)
    RecyclerView allMessageRecyclerview;
    private String title;

    /**
     * Set in initToolbar from the "messageType" extra; initView and onResume both branch on it, so
     * it decides which adapter and fetch method this screen uses.
     */
    private int type;

    /**
     * One-based number of the last page requested for the list this screen shows; each screen uses
     * only one of the three lists.
     */
    int page = 1;
    /**
     * Sent only with the notice and news requests; the platform-message request passes no page
     * size.
     */
    int pageSize = 20;

    private List<PlatformMsgList> messageList = new ArrayList<>();

    private MessageAdapter msgAdapter;

    private NoticeAdapter noticeAdapter;

    private List<Gnotice> noticelist = new ArrayList<>();

    private List<News> newsList = new ArrayList<>();

    private NewsAdapter newsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initToolbar() {
        // Defaults to 0 when the extra is absent, and 0 falls into the news branch of initView.
        type = getIntent().getIntExtra("messageType", 0);
        title = getIntent().getStringExtra("toolbar_title");
        setToolBarTitle(true, title, false, 0, null, null);
    }

    @Override
    public void initView() {
        // The dialog is hidden in the success or failure callback of the first fetch; for type 1
        // that fetch is the one onResume sends, because no request is made here.
        showLoadingDialog();
        if (type == 1) {
            initMsgRecycler();
        } else if (type == 2) {
            initNoticeRecycler();
            getNoticeList();
        } else {
            initNewsRecycler();
            getNewsList();
        }


    }

    @Override
    public void initLisener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so read state changed in the detail screen shows up. It starts
        // again from page 1, whose reply replaces messageList.
        if (type == 1) {
            page = 1;
            getMsgList();
        }
    }


    /**
     * 平台消息
     */
    private void initMsgRecycler() {
        // The adapter holds messageList itself, so getMsgList changes that list in place and then
        // notifies the adapter; assigning a new list to the field would leave the adapter showing
        // the old one.
        msgAdapter = new MessageAdapter(R.layout.item_platform_message, messageList);
        allMessageRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        allMessageRecyclerview.setAdapter(msgAdapter);
        // Inflated without a parent; the adapter shows this view while its list has no items.
        View v = LayoutInflater.from(this).inflate(R.layout.include_no_data, null);

        msgAdapter.setEmptyView(v);
        msgAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Shared page counter is advanced before the request; a failed request rolls it
                // back, so the next load-more asks for that page again.
                page++;
                getMsgList();
            }
        }, allMessageRecyclerview);

        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes messageList directly, as this code adds no header to the
                // adapter.
                PlatformMsgList bean = messageList.get(position);
                // The read-state request is sent without waiting for it; the next screen opens
                // whatever its result.
                changeMessageState(bean.getId());
                Intent in;
                // Items with serviceType 22 open the repayment list with no extras; every other
                // item opens the detail screen with its id as a string and messageType 1.
                if (bean.getServiceType() == 22) {
                    in = new Intent(AllTypeMessageActivity.this, RepaymentListActivity.class);
                    startActivity(in);
                } else {

                    in = new Intent(AllTypeMessageActivity.this, PlatformMsgDetailActivity.class);
                    in.putExtra("messageId", String.valueOf(bean.getId()));
                    in.putExtra("toolbar_title", "消息详情");
                    in.putExtra("messageType", 1);
                    startActivity(in);
                }
            }
        });
    }

    private void changeMessageState(int id) {
        // Both callbacks only log: the reply body on response, the request body on failure.
        // Nothing on screen changes either way.
        RetrofitUtil.getService().changeMessageState(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("读消息  %s", response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("读消息  url %s", call.request().body().toString());
            }
        });
    }


    /**
     * 公告
     */
    private void initNoticeRecycler() {
        // Same setup as the platform-message list, but bound to noticelist and driven by
        // getNoticeList.
        noticeAdapter = new NoticeAdapter(R.layout.item_notice, noticelist);
        allMessageRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        allMessageRecyclerview.setAdapter(noticeAdapter);
        View v = LayoutInflater.from(this).inflate(R.layout.include_no_data, null);

        noticeAdapter.setEmptyView(v);
        noticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getNoticeList();
            }
        }, allMessageRecyclerview);

        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Notices open the same detail screen as platform messages and are told apart
                // there by messageType 2.
                Gnotice gnotice = noticelist.get(position);
                Intent in = new Intent(AllTypeMessageActivity.this, PlatformMsgDetailActivity.class);
                in.putExtra("messageId", String.valueOf(gnotice.getId()));
                in.putExtra("toolbar_title", "公告详情");
                in.putExtra("messageType", 2);
                startActivity(in);

            }
        });
    }


    /*新闻*/
    private void initNewsRecycler() {
        // Same setup again, bound to newsList and driven by getNewsList; tapping a news item does
        // nothing here.
        newsAdapter = new NewsAdapter(R.layout.item_news, newsList);
        allMessageRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        allMessageRecyclerview.setAdapter(newsAdapter);
        View v = LayoutInflater.from(this).inflate(R.layout.include_no_data, null);

        newsAdapter.setEmptyView(v);
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getNewsList();
            }
        }, allMessageRecyclerview);

        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
    }

    private void getMsgList() {


        // Sends the current page, the fixed string "1,2,3" and null as the third argument.
        RetrofitUtil.getService().getMessageList(page, "1,2,3", null).enqueue(new MyCallBack<BaseBean<PageInfoBean<PlatformMsgList>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<PlatformMsgList>> result) {
                hideLoadingDialog();
                if (result.getData() != null) {
                    List<PlatformMsgList> list = result.getData().getList();
                    // Page 1 replaces the list and later pages append; a null list from the server
                    // would throw here.
                    if (page == 1) {
                        messageList.clear();
                    }
                    messageList.addAll(list);
                    msgAdapter.loadMoreComplete();
                    msgAdapter.notifyDataSetChanged();
                    // Load-more stays on while the server reports more pages than the one just
                    // loaded. For example, with pages 3, loading page 2 keeps it on and loading
                    // page 3 ends it.
                    if (result.getData().getPages() > page) {
                        msgAdapter.setEnableLoadMore(true);
                    } else {
                        msgAdapter.setEnableLoadMore(false);
                        msgAdapter.loadMoreEnd();
                    }
                }

            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                // A failed first page leaves page at 1 and does not touch load-more. A failed
                // later page steps the counter back, so the next load-more asks for the same page.
                if (page > 1) {
                    page--;
                    msgAdapter.loadMoreFail();
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Re-sends using whatever page holds now.
                getMsgList();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<PlatformMsgList>>> response) {

            }
        });
    }

    private void getNoticeList() {
        RetrofitUtil.getService().getNoticeList(page, null, pageSize).enqueue(new MyCallBack<BaseBean<PageInfoBean<Gnotice>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<Gnotice>> result) {
                hideLoadingDialog();
                if (result.getData() != null) {
                    List<Gnotice> list = result.getData().getList();
                    // Always appends. Unlike getMsgList there is no clear for page 1, because this
                    // list is filled once from page 1 in initView and then only by load-more.
                    noticelist.addAll(list);
                    noticeAdapter.loadMoreComplete();
                    // Explicit refresh here, as in getMsgList.
                    noticeAdapter.notifyDataSetChanged();
                    if (result.getData().getPages() > page) {
                        noticeAdapter.setEnableLoadMore(true);
                    } else {
                        noticeAdapter.setEnableLoadMore(false);
                        noticeAdapter.loadMoreEnd();
                    }
                }


            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                if (page > 1) {
                    page--;
                    noticeAdapter.loadMoreFail();
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                getNoticeList();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<Gnotice>>> response) {

            }
        });
    }


    private void getNewsList() {
        RetrofitUtil.getService().getNewsList(page, null, pageSize).enqueue(new MyCallBack<BaseBean<PageInfoBean<News>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<News>> result) {
                hideLoadingDialog();
                if (result.getData() != null) {
                    List<News> list = result.getData().getList();
                    // Appends in the same way as getNoticeList, with no clear for page 1.
                    newsList.addAll(list);
                    newsAdapter.loadMoreComplete();
                    newsAdapter.notifyDataSetChanged();
                    if (result.getData().getPages() > page) {
                        newsAdapter.setEnableLoadMore(true);
                    } else {
                        newsAdapter.setEnableLoadMore(false);
                        newsAdapter.loadMoreEnd();
                    }
                }

            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                if (page > 1) {
                    page--;
                    newsAdapter.loadMoreFail();
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                getNewsList();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<News>>> response) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_all_type_message;
    }
}
