/*
 * Lists messages with pull-to-refresh and load-more, filtered by a type picked from a popup and by
 * optional start and end dates. Each filter change, and each resume, posts autoRefresh on the
 * frame. That runs onRefreshBegin, which resets page to 1 and sets isRefresh before calling
 * loadData; load-more instead raises page and clears isRefresh. loadData sends page, type,
 * beginTime and endTime. It then clears the list on refresh, appends the new page, and shows or
 * hides the no-data layout. The popup handler, the date picker and loadData share the type,
 * beginTime and endTime fields, so a filter once set also applies to every later page.
 */
package com.privoria.shipper.activity.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.home.PlatformMessageAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.message.PlatformMsgData;
import com.privoria.shipper.bean.message.PlatformMsgList;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

@Deprecated
public class MoreMessageActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.more_message_type)
    TextView moreMessageType;
    @BindView(R.id.more_message_start_time)
    TextView moreMessageStartTime;
    @BindView(R.id.more_message_end_date)
    TextView moreMessageEndDate;
    @BindView(R.id.more_message_recycler_view)
    RecyclerView moreMessageRecyclerView;
    @BindView(R.id.more_message_ptr_classic_frame)
    PtrClassicFrameLayout moreMessagePtrClassicFrame;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.more_message_search_line1)
    LinearLayout moreMessageSearchLine1;
    @BindView(R.id.more_message_search_line2)
    LinearLayout moreMessageSearchLine2;
    @BindView(R.id.more_message_search_line3)
    LinearLayout moreMessageSearchLine3;

    /**
     * One single-entry map per option: the key comes from typeKey and the label from typeValue at
     * the same index, so an index from the popup gives back both.
     */
    private List<Map<String, Object>> typeList = new ArrayList<>();
    /**
     * Set by the refresh and load-more callbacks just before loadData. The response handlers read
     * it to decide whether to clear the list and whether to undo page++.
     */
    private boolean isRefresh;

    int page = 1;

    private RecyclerAdapterWithHF adapter;
    private List<PlatformMsgList> noticeMessagelist = new ArrayList<>();
    /**
     * Null until a type is picked and "" after a reset; it is sent unchanged with each request.
     */
    private String type;

    private PopupWindow popView;
    private String beginTime;
    private String endTime;

    /**
     * Must stay the same length and order as typeKey, because initSearchData pairs the two arrays
     * by index.
     */
    private String[] typeValue = {"全部", "待办", "公告", "消息"};
    private String[] typeKey = {"", "1", "2", "3"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "全部", false, 0, "", null);
    }

    @Override
    public void initView() {

        initSearchData();
        initRecycerView();

    }

    @Override
    public void initLisener() {
        moreMessageSearchLine1.setOnClickListener(this);
        moreMessageSearchLine2.setOnClickListener(this);
        moreMessageSearchLine3.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_message;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the current filters; the refresh is posted on the frame
        // with a 100 ms delay rather than run inline.
        moreMessagePtrClassicFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                moreMessagePtrClassicFrame.autoRefresh(true);
            }
        }, 100);
    }

    private void initRecycerView() {
        // The list adapter is wrapped in RecyclerAdapterWithHF, and the wrapper is what gets
        // notified after each load.
        PlatformMessageAdapter noticeAdapter = new PlatformMessageAdapter(this, noticeMessagelist);
        adapter = new RecyclerAdapterWithHF(noticeAdapter);
        moreMessageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        moreMessageRecyclerView.setAdapter(adapter);
        moreMessagePtrClassicFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts from page 1; the list itself is cleared only when the
                // response arrives.
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        moreMessagePtrClassicFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {

                page++;
                isRefresh = false;
                loadData();

            }
        });

    }

    private void loadData() {
        RetrofitUtil.getService().getMoreMessageList(page, type, beginTime, endTime).enqueue(new MyCallBack<BaseBean<PlatformMsgData>>() {
            @Override
            public void onSuccess(BaseBean<PlatformMsgData> result) {
                moreMessagePtrClassicFrame.refreshComplete();
                // Passes !isRefresh, so the argument is true only after a load-more request.
                moreMessagePtrClassicFrame.loadMoreComplete(!isRefresh);
                PlatformMsgData data = result.getData();
                if (data != null) {
                    // The list is cleared only on a successful refresh reply, so a failed refresh
                    // keeps the old items on screen.
                    if (isRefresh) noticeMessagelist.clear();

                    // An empty page shows the no-data layout. The notify still runs, so a list
                    // just cleared by a refresh is redrawn empty.
                    if (data.getList().size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        noDataContent.setText("暂无消息");
                        noDataImage.setImageResource(R.mipmap.no_message);
                        adapter.notifyDataSetChanged();
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                        noticeMessagelist.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                    }

                    // For example, with pages 4, page 2 keeps load-more on, and page 4 turns it
                    // off.
                    if (data.getPages() > page) {
                        moreMessagePtrClassicFrame.setLoadMoreEnable(true);
                    } else {
                        moreMessagePtrClassicFrame.setLoadMoreEnable(false);
                    }
                }

            }

            @Override
            public void onFail(String msg) {

                ToastUtils.shortToast(msg);
                moreMessagePtrClassicFrame.refreshComplete();
                moreMessagePtrClassicFrame.loadMoreComplete(!isRefresh);
                // Only a failed load-more steps page back; a failed refresh leaves it at 1.
                if (!isRefresh && page > 1) page--;
            }

            @Override
            public void onReloadData() {
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PlatformMsgData>> response) {

            }
        });
    }

    private void initSearchData() {
        Map<String, Object> map;
        // typeList[i] pairs typeKey[i] with typeValue[i]; index 0 holds the empty key.
        for (int i = 0; i < typeKey.length; i++) {
            map = new HashMap<>();
            map.put(typeKey[i], typeValue[i]);
            typeList.add(map);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_message_search_line1:
                // popView is kept so the handler can dismiss it, which means it must be set before
                // the popup sends its message.
                popView = showMapPopView(moreMessageSearchLine1, typeList, handler);
                break;
            case R.id.more_message_search_line2:
                selectDate(moreMessageStartTime, 1);
                break;
            case R.id.more_message_search_line3:
                selectDate(moreMessageEndDate, 2);
                break;
        }
    }

    private void selectDate(final TextView view, final int flag) {
        final AlertDialog dialog = new AlertDialog.Builder(MoreMessageActivity.this).create();
        dialog.show();
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        // Calendar months start at 0, so +1 gives the picker a one-based month; for example, March
        // is 2 and becomes 3.
        picker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        picker.setMode(DPMode.SINGLE);
        picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                view.setText(date);
                // flag 1 sets the start filter and 2 the end filter. The label shows the picker's
                // string, while the field stores the value returned by DateUtils.getDate.
                if (flag == 1) {
                    beginTime = DateUtils.getDate(date);
                } else if (flag == 2) {
                    endTime = DateUtils.getDate(date);
                }
                dialog.dismiss();

                // Picking a date at once reloads from page 1 with the new range.
                moreMessagePtrClassicFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moreMessagePtrClassicFrame.autoRefresh(true);
                    }
                }, 100);
            }

        });

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The picker becomes the dialog's content at full width, centred in the window.
        dialog.getWindow().setContentView(picker, params);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Created with the activity on the main thread, so messages from the popup are handled on the
     * UI thread; msg.what is the chosen index in typeList.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            popView.dismiss();

            // Index 0 resets all three filters to empty and restores the placeholder labels, not
            // only the type.
            if (msg.what == 0) {
                moreMessageType.setText("类型");
                moreMessageStartTime.setText("起始时间");
                moreMessageEndDate.setText("结束时间");
                type = "";
                beginTime = "";
                endTime = "";
                moreMessagePtrClassicFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moreMessagePtrClassicFrame.autoRefresh(true);
                    }
                }, 100);
            } else {
                // Each map has exactly one entry, so the loop runs once. type becomes the key, the
                // label shows its value, and one refresh is posted.
                Map<String, Object> map = typeList.get(msg.what);
                Set<String> set = map.keySet();
                for (String key : set) {
                    type = key;
                    moreMessageType.setText(map.get(key).toString());

                    moreMessagePtrClassicFrame.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            moreMessagePtrClassicFrame.autoRefresh(true);
                        }
                    }, 100);
                }
            }
        }
    };
}
