/*
 * Lists platform messages or notices, chosen by the "messageType" intent extra, in a RecyclerView
 * inside a PtrClassicFrameLayout with pull-to-refresh and load-more. initToolbar reads the type
 * and title; initView shows the loading dialog and builds the list for that type. onResume posts
 * an automatic refresh after every resume, so for type 1 the refresh handler issues the page-1
 * request. The refresh and load-more handlers share the page cursor and the isRefresh flag.
 * loadMsgData's callbacks read them to decide whether to clear the list and how to finish the
 * footer. A failed load-more steps the page back. An empty page shows the no-data layout.
 */
package com.privoria.shipper.activity.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.home.NoticeAdapter;
import com.privoria.shipper.adapter.home.PlatformMessageAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.message.Gnotice;
import com.privoria.shipper.bean.message.News;
import com.privoria.shipper.bean.message.PlatformMsgList;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@Deprecated
public class PlatformMessageActivity extends BaseActivity {
    @BindView(R.id.message_recyclerview)
    RecyclerView messageRecyclerview;
    @BindView(R.id.message_ptr_classic_framelayout)
    PtrClassicFrameLayout messagePtrClassicFramelayout;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    private RecyclerAdapterWithHF adapter;
    private String title;
    /**
     * Message kind from the intent: 1 builds the message list, 2 the notice list; other values
     * build no list.
     */
    private int type;
    /**
     * Set by the refresh or load-more handler just before loadMsgData, so the callbacks see the
     * kind of the latest request.
     */
    private boolean isRefresh;
    int page = 1;
    int pageSize = 20;

    private List<PlatformMsgList> messageList = new ArrayList<>();
    private List<Gnotice> noticelist = new ArrayList<>();
    private List<News> newsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        // Stored in a field because initView branches on it.
        type = getIntent().getIntExtra("messageType", 0);
        title = getIntent().getStringExtra("toolbar_title");
        setToolBarTitle(true, title, false, 0, null, null);
    }

    @Override
    public void initView() {
        // Hidden by the success and failure callbacks of the data loaders.
        showLoadingDialog();
        if (type == 1) {
            initMsgRecyclerView();
        } else if (type == 2) {

            initNoticeRecyclerView();
        } else if (type == 3) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on the layout with a 100 ms delay and repeated on every resume, so returning to
        // the screen reloads page 1.
        messagePtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                messagePtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    private void initMsgRecyclerView() {
        PlatformMessageAdapter messageAdapter = new PlatformMessageAdapter(this, messageList);
        // The header/footer wrapper is what the RecyclerView shows; notifyDataSetChanged is sent
        // to it, while the inner adapter reads messageList.
        adapter = new RecyclerAdapterWithHF(messageAdapter);
        messageRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageRecyclerview.setAdapter(adapter);
        // Pull-to-refresh resets to page 1 and flags a refresh so onSuccess clears the old items
        // before adding new ones.
        messagePtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                loadMsgData();
            }
        });
        // Advances the page before the request; onFail steps it back if this load fails.
        messagePtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                page++;
                isRefresh = false;
                loadMsgData();
            }
        });
    }

    private void initNoticeRecyclerView() {
        NoticeAdapter noticeAdapter = new NoticeAdapter(R.layout.item_platform_message, noticelist);

    }

    private void loadNoticeData() {
        // Requests the current page of notices without a keyword; this callback only appends to
        // noticelist.
        RetrofitUtil.getService().getNoticeList(page, null, pageSize).enqueue(new MyCallBack<BaseBean<PageInfoBean<Gnotice>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<Gnotice>> result) {
                hideLoadingDialog();
                if (result.getData() != null) {
                    List<Gnotice> messageList = result.getData().getList();
                    if (messageList.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        noDataContent.setText("暂无新消息");
                        noDataImage.setImageResource(R.mipmap.no_message);
                    } else {
                        noticelist.addAll(messageList);
                        adapter.notifyDataSetChanged();
                    }
                    // Load-more stays on while the server reports more pages than the current one.
                    if (result.getData().getPages() > page) {
                        messagePtrClassicFramelayout.setLoadMoreEnable(true);
                    } else {
                        messagePtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                loadNoticeData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<Gnotice>>> response) {

            }
        });
    }

    private void loadMsgData() {
        // The types are sent as one comma-separated string, "1,2,3"; page is the shared cursor set
        // by the handlers.
        RetrofitUtil.getService().getMessageList(page, "1,2,3", null).enqueue(new MyCallBack<BaseBean<PageInfoBean<PlatformMsgList>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<PlatformMsgList>> result) {
                // Both the refresh header and the load-more footer are finished on every success;
                // loadMoreComplete gets true after a load-more and false after a refresh.
                messagePtrClassicFramelayout.refreshComplete();
                messagePtrClassicFramelayout.loadMoreComplete(!isRefresh);
                hideLoadingDialog();
                if (result.getData() != null) {
                    PageInfoBean<PlatformMsgList> messageBeanPageInfoBean = result.getData();
                    if (messageBeanPageInfoBean != null) {
                        // Clearing only on refresh keeps a refresh from duplicating rows; e.g. two
                        // loaded pages of 20 then a refresh leave 20 items.
                        if (isRefresh) {
                            messageList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (messageBeanPageInfoBean.getList().size() == 0) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            noDataContent.setText("暂无新消息");
                            noDataImage.setImageResource(R.mipmap.no_message);
                        } else {
                            messageList.addAll(messageBeanPageInfoBean.getList());
                            adapter.notifyDataSetChanged();
                        }
                        // E.g. pages=2: after page 1 load-more is enabled, after page 2 it is
                        // disabled.
                        if (messageBeanPageInfoBean.getPages() > page) {
                            messagePtrClassicFramelayout.setLoadMoreEnable(true);
                        } else {
                            messagePtrClassicFramelayout.setLoadMoreEnable(false);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
                messagePtrClassicFramelayout.refreshComplete();
                messagePtrClassicFramelayout.loadMoreComplete(!isRefresh);
                // Only a failed load-more steps back, so the next load-more asks for the same
                // page; a failed refresh keeps page at 1.
                if (!isRefresh) page--;
            }

            @Override
            public void onReloadData() {
                loadMsgData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<PlatformMsgList>>> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_message;
    }

    @Override
    public void initLisener() {

    }
}
