/*
 * Shows one of four paged lists, chosen by the "param1" string argument: type "0" requests
 * messages of categories "1,2,3", "1" requests category "4", "2" loads notices and "3" loads news.
 * onCreateView builds only the matching adapter on the shared RecyclerView, and fetchData starts
 * the first request with the swipe spinner on. Each request reads the shared page field: page 1
 * clears the backing list, later pages append, and the page count in the response decides whether
 * load-more stays enabled. Pull-to-refresh resets page to 1, reaching the list end increments it,
 * and a failed later page rolls it back. Tapping a message row also sends a mark-as-read call
 * before opening a detail screen.
 */
package com.privoria.shipper.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.message.NewsDetailActivity;
import com.privoria.shipper.activity.message.PlatformMsgDetailActivity;
import com.privoria.shipper.activity.service.repayment.RepaymentListActivity;
import com.privoria.shipper.adapter.home.MessageAdapter;
import com.privoria.shipper.adapter.home.NewsAdapter;
import com.privoria.shipper.adapter.home.NoticeAdapter;
import com.privoria.shipper.base.BaseLazyFragment;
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

public class MessageListFragment extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Type code read from ARG_PARAM1 in onCreate; it stays null when no arguments were set, and
     * then no adapter is built and fetchData makes no request.
     */
    private String type;
    /**
     * One-based page number shared by refresh, load-more and every response handler; an instance
     * only ever runs one of the four list types, so one counter is enough.
     */
    private int page = 1;//页码
    /**
     * Sent only with notice and news requests; the message requests pass page without a size.
     */
    private int pageSize = 20;

    /**
     * Only the adapter matching type is created; the other adapters stay null for the life of the
     * fragment.
     */
    private MessageAdapter msgAdapter, acctAdapter;//平台消息 资金消息
    private NoticeAdapter noticeAdapter;//公告
    private NewsAdapter newsAdapter;//新闻


    @BindView(R.id.all_message_recyclerview)
    RecyclerView allMessageRecyclerview;
    /**
     * These lists are handed to the adapters at construction, so rows change by clearing or
     * appending here and then calling notifyDataSetChanged. Click handlers index them by adapter
     * position.
     */
    private List<PlatformMsgList> messageList = new ArrayList<>();
    private List<PlatformMsgList> acctList = new ArrayList<>();
    private List<Gnotice> noticelist = new ArrayList<>();
    private List<News> newsList = new ArrayList<>();
    /**
     * Binding made in onCreateView; unbinding it in onDestroyView sets the two bound views back to
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.message_swipe_refresh)
    SwipeRefreshLayout messageSwipeRefresh;


    public MessageListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment MessageListFragment.
     */
    public static MessageListFragment newInstance(String param1) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        // Keeping the type code in the argument bundle lets it survive fragment re-creation, and
        // onCreate reads it back from there.
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read here, before onCreateView, because view setup branches on type.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void fetchData() {
        // Turning the spinner on before dispatching lets each request's onSuccess or onFail switch
        // it off. This method is also what pull-to-refresh calls after resetting page.
        if ("0".equals(type)) {//0平台消息 1资金消息 2 公告 3 新闻
            messageSwipeRefresh.setRefreshing(true);
            getMsgList();
        } else if ("1".equals(type)) {
            messageSwipeRefresh.setRefreshing(true);
            getAcctList();
        } else if ("2".equals(type)) {
            messageSwipeRefresh.setRefreshing(true);
            getNoticeList();
        } else if ("3".equals(type)) {
            messageSwipeRefresh.setRefreshing(true);
            getNewsList();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);
        // Binding has to come before the init methods, since they all use allMessageRecyclerview.
        unbinder = ButterKnife.bind(this, view);
        // An unrecognised type leaves the RecyclerView with no adapter, though the refresh
        // listener below is still installed.
        if ("0".equals(type)) {
            initMsgRecycler();
        } else if ("1".equals(type)) {
            initAcctRecycler();
        } else if ("2".equals(type)) {
            initNoticeRecycler();
        } else if ("3".equals(type)) {
            initNewsRecycler();
        }
        messageSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        messageSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next onSuccess clear the list before adding, so after
                // scrolling to page 3 a pull replaces every row with page 1.
                page = 1;
                fetchData();
            }
        });

        return view;
    }

    //平台消息
    private void initMsgRecycler() {
        msgAdapter = new MessageAdapter(R.layout.item_platform_message, messageList);
        allMessageRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        allMessageRecyclerview.setAdapter(msgAdapter);
        // Shown by the adapter whenever messageList holds no rows.
        View view = View.inflate(getContext(), R.layout.include_no_data, null);
        msgAdapter.setEmptyView(view);
        // Fires when the user reaches the end of the list while load-more is enabled; page is
        // bumped before the request so getMsgList asks for the next page, and onFail steps it back
        // if that fails.
        msgAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getMsgList();
            }
        }, allMessageRecyclerview);
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes messageList directly, which matches because the adapter shares
                // this list and no header is added to it here.
                PlatformMsgList msgList = messageList.get(position);
                // The mark-as-read call is not awaited; navigation goes ahead whatever its result.
                changeMessageState(msgList.getId(), position);
                // serviceType 22 opens the repayment list instead of the message detail screen.
                if (msgList.getServiceType() == 22) {//跳转还款列表

                    Intent intent = new Intent(getContext(), RepaymentListActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getContext(), PlatformMsgDetailActivity.class);
                    // The detail screen gets the id as a string plus messageType 1.
                    intent.putExtra("messageId", String.valueOf(msgList.getId()));
                    intent.putExtra("toolbar_title", "消息详情");
                    intent.putExtra("messageType", 1);//平台消息
                    startActivity(intent);
                }
                // Hides the tapped row's "new" badge at once, without waiting for the mark-as-read
                // response.
                TextView tvNew = (TextView) view.findViewById(R.id.message_platform_new);
                tvNew.setVisibility(View.GONE);
            }
        });

    }

    //资金消息
    private void initAcctRecycler() {

        // Same setup as the platform list, but bound to acctList so the two message types never
        // share rows.
        acctAdapter = new MessageAdapter(R.layout.item_platform_message, acctList);
        allMessageRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        allMessageRecyclerview.setAdapter(acctAdapter);
        View view = View.inflate(getContext(), R.layout.include_no_data, null);
        acctAdapter.setEmptyView(view);
        acctAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getAcctList();
            }
        }, allMessageRecyclerview);
        acctAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlatformMsgList acctList1 = acctList.get(position);
                changeMessageState(acctList1.getId(), position);
                // serviceType 40 opens a web view at a relative path carrying serviceId, so
                // serviceId 7 gives ".../goToH5Message.page?id=7"; every other type uses the same
                // detail screen as platform messages.
                if (acctList1.getServiceType() == 40)//40资金消息；跳转H5
                {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("toolbar_title", "消息详情");
                    intent.putExtra("webviewUrl", "/m/message/messageSend/goToH5Message.page?id=" + acctList1.getServiceId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), PlatformMsgDetailActivity.class);
                    intent.putExtra("messageId", String.valueOf(acctList1.getId()));
                    intent.putExtra("toolbar_title", "消息详情");
                    intent.putExtra("messageType", 1);//1平台消息 2 公告 3 新闻
                    startActivity(intent);
                }

                TextView tvNew = (TextView) view.findViewById(R.id.message_platform_new);
                tvNew.setVisibility(View.GONE);
            }
        });


    }

    //将该条消息标记为已读
    private void changeMessageState(int messageId, int position) {
        // The result is only logged; neither the lists nor the adapters change, so the read state
        // shown comes from the badge hidden in the click handler.
        RetrofitUtil.getService().changeMessageState(messageId).enqueue(new Callback<BaseBean>() {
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

    //公告
    private void initNoticeRecycler() {
        // Notice rows are not marked as read on tap, unlike message rows, and open the detail
        // screen with messageType 2.
        noticeAdapter = new NoticeAdapter(R.layout.item_notice, noticelist);
        allMessageRecyclerview.setLayoutManager(new LinearLayoutManager
                (getContext(), LinearLayoutManager.VERTICAL, false));
        allMessageRecyclerview.setAdapter(noticeAdapter);
        View view = View.inflate(getContext(), R.layout.include_no_data, null);
        noticeAdapter.setEmptyView(view);
        // Same load-more contract as the message lists: page is incremented first and restored by
        // onFail.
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
                Gnotice gnotice = noticelist.get(position);
                Intent intent = new Intent(getContext(), PlatformMsgDetailActivity.class);
                intent.putExtra("messageId", String.valueOf(gnotice.getId()));
                intent.putExtra("toolbar_title", "公告详情");
                intent.putExtra("messageType", 2);//1平台消息 2 公告 3 新闻
                startActivity(intent);
            }
        });
    }


    //新闻
    private void initNewsRecycler() {
        // News rows open their own detail activity rather than the shared message detail screen.
        newsAdapter = new NewsAdapter(R.layout.item_news, newsList);
        allMessageRecyclerview.setLayoutManager(new LinearLayoutManager
                (getContext(), LinearLayoutManager.VERTICAL, false));
        allMessageRecyclerview.setAdapter(newsAdapter);
        View view = View.inflate(getContext(), R.layout.include_no_data, null);
        newsAdapter.setEmptyView(view);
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
                News news = newsList.get(position);
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                // The whole News object travels in the Intent, so News has to be Serializable or
                // Parcelable for this putExtra overload to apply.
                intent.putExtra("news", news);
                startActivity(intent);
            }
        });

    }

    //平台消息「1,2,3」
    private void getMsgList() {

        // Requests the current page for categories "1,2,3"; page is read when this call is built,
        // so later changes to it do not affect this request.
        RetrofitUtil.getService().getMessageList(page, "1,2,3", null).enqueue(new MyCallBack<BaseBean<PageInfoBean<PlatformMsgList>>>() {
            // Left empty, so that callback does nothing for this list.
            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<PlatformMsgList>>> response) {

            }

            @Override
            public void onSuccess(BaseBean<PageInfoBean<PlatformMsgList>> bean) {
                // The null check covers a response arriving after onDestroyView has unbound the
                // view.
                if (messageSwipeRefresh != null && messageSwipeRefresh.isRefreshing()) {
                    messageSwipeRefresh.setRefreshing(false);
                }
                // With no data block the spinner stops, but the list and the load-more footer are
                // left as they were.
                if (bean.getData() == null) {
                    return;
                }
                List<PlatformMsgList> list = bean.getData().getList();
                // Page 1 means first load or refresh, so old rows are dropped; any later page
                // appends.
                if (page == 1) {
                    messageList.clear();
                }

                messageList.addAll(list);
                // Ends the footer's loading state before the rows are redrawn.
                msgAdapter.loadMoreComplete();
                msgAdapter.notifyDataSetChanged();

                // With 3 pages in total, after page 2 load-more stays on; after page 3 it is
                // turned off and the end footer is shown.
                if (bean.getData().getPages() > page) {
                    msgAdapter.setEnableLoadMore(true);
                } else {
                    msgAdapter.setEnableLoadMore(false);
                    msgAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onFail(String msg) {
                if (messageSwipeRefresh != null && messageSwipeRefresh.isRefreshing()) {
                    messageSwipeRefresh.setRefreshing(false);
                }
                // Only load-more failures roll back: page 3 failing returns page to 2, so the next
                // scroll retries 3. A failed page 1 leaves the existing rows untouched.
                if (page > 1) {
                    page--;
                    msgAdapter.loadMoreFail();
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                getMsgList();
            }
        });
    }

    //资金消息「4」
    private void getAcctList() {

        // Same flow as getMsgList with category "4" filling acctList, except that a missing data
        // block is skipped by an if rather than an early return.
        RetrofitUtil.getService().getMessageList(page, "4", null).enqueue(new MyCallBack<BaseBean<PageInfoBean<PlatformMsgList>>>() {
            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<PlatformMsgList>>> response) {

            }

            @Override
            public void onSuccess(BaseBean<PageInfoBean<PlatformMsgList>> bean) {
                if (messageSwipeRefresh != null && messageSwipeRefresh.isRefreshing()) {
                    messageSwipeRefresh.setRefreshing(false);
                }
                if (bean.getData() != null) {
                    List<PlatformMsgList> list = bean.getData().getList();
                    if (page == 1) {
                        acctList.clear();
                    }
                    acctList.addAll(list);
                    acctAdapter.loadMoreComplete();
                    acctAdapter.notifyDataSetChanged();
                    if (bean.getData().getPages() > page) {
                        acctAdapter.setEnableLoadMore(true);
                    } else {
                        acctAdapter.setEnableLoadMore(false);
                        acctAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if (messageSwipeRefresh != null && messageSwipeRefresh.isRefreshing()) {
                    messageSwipeRefresh.setRefreshing(false);
                }
                // Same rollback rule as the platform list, applied to acctAdapter.
                if (page > 1) {
                    page--;
                    acctAdapter.loadMoreFail();
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                getAcctList();
            }
        });
    }

    //公告
    private void getNoticeList() {

        // Notices pass pageSize 20 explicitly, so page counts from the server are computed at that
        // size.
        RetrofitUtil.getService().getNoticeList(page, null, pageSize).enqueue(new MyCallBack<BaseBean<PageInfoBean<Gnotice>>>() {
            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<Gnotice>>> response) {

            }

            @Override
            public void onSuccess(BaseBean<PageInfoBean<Gnotice>> bean) {
                if (messageSwipeRefresh != null && messageSwipeRefresh.isRefreshing()) {
                    messageSwipeRefresh.setRefreshing(false);
                }
                if (bean.getData() != null) {
                    List<Gnotice> list = bean.getData().getList();
                    if (page == 1) {
                        noticelist.clear();
                    }
                    noticelist.addAll(list);
                    noticeAdapter.loadMoreComplete();
                    noticeAdapter.notifyDataSetChanged();

                    //页面总数大于page值，说明还有后续数据
                    if (bean.getData().getPages() > page) {
                        noticeAdapter.setEnableLoadMore(true);
                    } else {
                        noticeAdapter.setEnableLoadMore(false);
                        noticeAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if (messageSwipeRefresh != null && messageSwipeRefresh.isRefreshing()) {
                    messageSwipeRefresh.setRefreshing(false);
                }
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
        });
    }

    //新闻
    private void getNewsList() {

        // News uses the same paging and failure handling as notices, filling newsList.
        RetrofitUtil.getService().getNewsList(page, null, pageSize).enqueue(new MyCallBack<BaseBean<PageInfoBean<News>>>() {
            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<News>>> response) {

            }

            @Override
            public void onSuccess(BaseBean<PageInfoBean<News>> bean) {
                if (messageSwipeRefresh != null && messageSwipeRefresh.isRefreshing()) {
                    messageSwipeRefresh.setRefreshing(false);
                }
                if (bean.getData() != null) {
                    List<News> list = bean.getData().getList();
                    if (page == 1) {
                        newsList.clear();
                    }
                    newsList.addAll(list);
                    newsAdapter.loadMoreComplete();
                    newsAdapter.notifyDataSetChanged();
                    //页面总数大于page值，说明还有后续数据
                    if (bean.getData().getPages() > page) {
                        newsAdapter.setEnableLoadMore(true);
                    } else {
                        newsAdapter.setEnableLoadMore(false);
                        newsAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if (messageSwipeRefresh != null && messageSwipeRefresh.isRefreshing()) {
                    messageSwipeRefresh.setRefreshing(false);
                }
                // A failed first page does not touch newsAdapter's load-more state, only the toast
                // is shown.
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
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why the response handlers check
        // messageSwipeRefresh before using it.
        unbinder.unbind();
    }
}
