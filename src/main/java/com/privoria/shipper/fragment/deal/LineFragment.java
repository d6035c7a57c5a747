/*
 * Runs a screen with two paged, pull-to-refresh lists of lines: a full list and a collected list,
 * with a radio group in the toolbar showing one at a time. Each list has its own backing list,
 * page counter, search criteria and no-data panel. A refresh resets that list's page to 1 and a
 * load-more raises it by one; a Retrofit request then sends the list's criteria and page, and the
 * response either replaces or extends the backing list. A search screen pushes criteria through
 * the OnSearchListener methods, which store them and schedule an auto-refresh. onResume, and the
 * end of any row action in either adapter, refresh both lists from page 1.
 */
package com.privoria.shipper.fragment.deal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.LineAdapter;
import com.privoria.shipper.base.BaseFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.line.LineData;
import com.privoria.shipper.bean.line.LineListBean;
import com.privoria.shipper.bean.line.LinePageInfo;
import com.privoria.shipper.myinterface.OnFinishListener;
import com.privoria.shipper.myinterface.OnOpenSearchViewListener;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSearchListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Handles clicks on the back and search areas itself, and receives search criteria for either list
 * as an OnSearchListener.
 */
public class LineFragment extends BaseFragment implements View.OnClickListener ,OnSearchListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.toolbar_back_layout)
    LinearLayout toolbarBackLayout;
    @BindView(R.id.left_radio_button)
    RadioButton leftRadioButton;
    @BindView(R.id.right_radio_button)
    RadioButton rightRadioButton;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Wrappers around the two LineAdapters, used as the RecyclerView adapters; every data change
     * is announced by calling notifyDataSetChanged on these wrappers.
     */
    private RecyclerAdapterWithHF allLineAdpter;
    private RecyclerAdapterWithHF lineAdpter;
    @BindView(R.id.all_line_recycler_view)
    RecyclerView allLineRecyclerView;
    @BindView(R.id.all_line_ptr_classic_frame)
    PtrClassicFrameLayout allLinePtrClassicFrame;
    @BindView(R.id.all_line_layout)
    FrameLayout allLineLayout;
    @BindView(R.id.collet_line_layout)
    FrameLayout colletLineLayout;
    @BindView(R.id.line_recycler_view)
    RecyclerView lineRecyclerView;
    @BindView(R.id.line_ptr_classic_frame)
    PtrClassicFrameLayout linePtrClassicFrame;
    /**
     * Called when the back area is tapped; it may be null, and then the tap does nothing.
     */
    private OnFinishListener listener;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_image2)
    ImageView noDataImage2;
    @BindView(R.id.no_data_content2)
    TextView noDataContent2;
    @BindView(R.id.no_data_layout2)
    LinearLayout noDataLayout2;
    /**
     * Created once in initAllRecyclerView and handed to its adapter; responses clear or extend
     * this same list and then notify the wrapper.
     */
    private List<LineListBean> allLineList;
    private List<LineListBean> lineList;
    /**
     * Shared by both lists, so it holds whichever refresh or load-more ran last. Each request
     * copies it when sent, so its response is merged by its own mode.
     */
    private boolean isRefresh;

    //全部调运的搜索条件
    private String strProvince;
    private String strCity;
    private String strCounty;
    private String endProvince;
    private String endCity;
    private String endCounty;
    /**
     * Sent as a double with every full-list request; it stays 0 until searchAllLine sets it.
     */
    private double count;
    private String goodsType;
    private String transMethod;
    private String companyName;


    //收藏调运的搜索条件
    private String strProvince1;
    /**
     * Set only by searchCollectLine and null until then; later refreshes and load-mores of the
     * collected list resend the same values.
     */
    private String strCity1;
    private String strCounty1;
    private String endProvince1;
    private String endCity1;
    private String endCounty1;
    private String companyName1;

    /**
     * Read only when the full list comes back empty; the search panel is shown only while this is
     * true.
     */
    private boolean isSearch = false;  //判断是搜索还是刷新
    /**
     * Chooses which empty panel the collected list shows: the no-search-result panel when true,
     * the no-collection panel when false.
     */
    private boolean isSearch1 = false;

    /**
     * Follows the radio selection; onClick passes 0 to the search view for the full list and 1 for
     * the collected list.
     */
    private boolean isAll = true;  //判断是全部调运还是收藏调运

    /**
     * Page counters start at 1, go back to 1 on each refresh, rise by one on each load-more and
     * step back after a failed load-more.
     */
    private int allLinePage = 1;
    private int collectLinePage = 1;
    private OnOpenSearchViewListener searchListener;
    public void setOnFinishListener(OnFinishListener listener){
        this.listener =listener;
    }
    public void setOnOpenSearchViewListener(OnOpenSearchViewListener listener){
        this.searchListener = listener;
    }

    public LineFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments, so onCreate leaves mParam1 and mParam2 null for fragments built here.
     */
    public static LineFragment newInstance() {
        LineFragment fragment = new LineFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_line, container, false);
        // Binding must come before the init calls below, because they dereference the bound views
        // right away.
        ButterKnife.bind(this,view);
        initToolbar();

        // Both lists and their handlers must exist before onResume schedules the first
        // auto-refresh.
        initAllRecyclerView();
        initRecyclerView();

        return view;
    }

    /**
     * 初始化顶部Toolbar
     */
    private void initToolbar() {
        // Switching tabs only swaps text colours and visibility; each list keeps its data, page
        // and criteria while hidden.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.left_radio_button){
                    isAll = true;
                    leftRadioButton.setTextColor(getContext().getResources().getColor(R.color.white));
                    rightRadioButton.setTextColor(getContext().getResources().getColor(R.color.baseColor));
                    allLineLayout.setVisibility(View.VISIBLE);
                    colletLineLayout.setVisibility(View.GONE);
                }else{
                    isAll = false;
                    leftRadioButton.setTextColor(getContext().getResources().getColor(R.color.baseColor));
                    rightRadioButton.setTextColor(getContext().getResources().getColor(R.color.white));
                    allLineLayout.setVisibility(View.GONE);
                    colletLineLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        toolbarBackLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The search case opens the search view only when searchListener is set, and passes the
        // index of the visible list.
        switch (v.getId()){
            case R.id.toolbar_back_layout:
                if(listener!=null){
                    listener.onFinish();
                }
                break;
            case R.id.search_layout:
                if(searchListener!=null){
                    if(isAll){
                        searchListener.openSearchView(0);
                    }else{
                        searchListener.openSearchView(1);
                    }
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refreshes both lists from page 1. Posting with a 100 ms delay runs
        // autoRefresh later on the main thread, and autoRefresh starts the onRefreshBegin handlers
        // set below.
        allLinePtrClassicFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                allLinePtrClassicFrame.autoRefresh(true);
            }
        },100);
        linePtrClassicFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                linePtrClassicFrame.autoRefresh(true);
            }
        },100);
    }

    /**
     * 初始化全部Recycle View
     */
    private void initAllRecyclerView() {
        allLineList = new ArrayList<>();
        // Shares allLineList with the adapter, so the rows show whatever loadAllLine has put in
        // it.
        LineAdapter adapter = new LineAdapter(getActivity(),getContext(),allLineList);
        adapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                // Shows the loading dialog while a row action runs.
                showLoadingDialog();
            }
            @Override
            public void stopProgressBar() {
                // The dialog is hidden only while the fragment is attached, since the action may
                // finish after it has left its activity.
                if (isAdded()){
                    hideLoadingDialog();
                }
                // An action in the "all" list changes the collected list and the row's own
                // favourite record, so both lists are refreshed here, from page 1.
                linePtrClassicFrame.autoRefresh(true);
                allLinePtrClassicFrame.autoRefresh(true);
            }
        });
        // The wrapper, not the inner adapter, is set on the RecyclerView and is the one notified
        // in loadAllLine.
        allLineAdpter = new RecyclerAdapterWithHF(adapter);
        allLineRecyclerView.setAdapter(allLineAdpter);
        allLineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        allLinePtrClassicFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The page is reset before the request so page 1 is sent, and isRefresh is set so
                // the response replaces the list rather than extending it.
                allLinePage=1;
                isRefresh = true;
                loadAllLine();
            }
        });
        allLinePtrClassicFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Raises the page before the request so the next page is asked for; onFail steps
                // it back. loadMoreComplete is called straight after the request is queued, not
                // when the response arrives.
                allLinePage++;
                isRefresh = false;
                loadAllLine();
                allLinePtrClassicFrame.loadMoreComplete(true);
            }
        });
    }
    /**
     * 初始化收藏Recycle View
     */
    private void initRecyclerView() {
        // Shares lineList with this adapter in the same way as allLineList in initAllRecyclerView.
        lineList = new ArrayList<>();
        LineAdapter adapter = new LineAdapter(getActivity(),getContext(),lineList);
        adapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                showLoadingDialog();
            }
            @Override
            public void stopProgressBar() {
                if (isAdded()){
                    hideLoadingDialog();
                }
                // An action on a collected line can change both lists, so both are refreshed from
                // page 1.
                linePtrClassicFrame.autoRefresh(true);
                allLinePtrClassicFrame.autoRefresh(true);
            }
        });
        lineAdpter = new RecyclerAdapterWithHF(adapter);
        lineRecyclerView.setAdapter(lineAdpter);
        lineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        linePtrClassicFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Same reset as for the full list: page 1 and replace mode before the request.
                collectLinePage = 1;
                isRefresh = true;
                loadColletLine();
            }
        });
        linePtrClassicFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Same order as the full list: raise the page, request, then mark load-more
                // complete.
                collectLinePage++;
                isRefresh = false;
                loadColletLine();
                linePtrClassicFrame.loadMoreComplete(true);
            }
        });
    }

    /**
     *加载全部调运信息
     *
     */
    private void loadAllLine() {
        // Copies taken when the request is sent. For example, a full-list load-more of page 3 is
        // sent, then a collected-list refresh sets isRefresh to true; the copy stays false, so
        // page 3 is still appended.
        final int requestPage = allLinePage;
        final boolean refresh = isRefresh;
        // The request sends allLinePage, which equals requestPage at this moment.
        RetrofitUtil.getService().
                searchAllLine(strProvince,strCity,strCounty,
                endProvince,endCity,endCounty,
                goodsType,count,transMethod,companyName,
                allLinePage).
                enqueue(new MyCallBack<BaseBean<LineData>>() {
            @Override
            public void onSuccess(BaseBean<LineData> lineData) {
                // Ends the pull header on every successful response, even when no data came back.
                allLinePtrClassicFrame.refreshComplete();
                // If the data or its list is null, the list, no-data panel and load-more state are
                // left as they were.
                if(lineData.getData()!=null){
                    LinePageInfo linePageInfo = lineData.getData().getPageInfo();
                    if(linePageInfo!=null && linePageInfo.getList()!=null) {
                        // Page 1 after a refresh replaces the rows; a load-more page is added
                        // after the existing ones.
                        if(refresh){
                            allLineList.clear();
                        }
                        allLineList.addAll(linePageInfo.getList());
                        allLineAdpter.notifyDataSetChanged();
                        // An empty full list shows the panel only during a search; outside a
                        // search the panel keeps its earlier state.
                        if(allLineList.size()==0){
                            if(isSearch){
                                noDataImage.setImageResource(R.mipmap.no_search);
                                noDataContent.setText("没有搜索结果哦~换个条件试试");
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                        }else{
                            noDataLayout.setVisibility(View.GONE);
                        }
                        // Load-more stays on while the total page count exceeds the counter: with
                        // 3 pages it is on after page 2 and off after page 3. The check reads the
                        // field, not requestPage.
                        if (linePageInfo.getPages() > allLinePage) {//是否还有更多数据
                            allLinePtrClassicFrame.setLoadMoreEnable(true);
                        } else {
                            allLinePtrClassicFrame.setLoadMoreEnable(false);
                        }
                    }
                }
            }
            @Override
            public void onFail(String error) {
                ToastUtils.shortToast(error);
                allLinePtrClassicFrame.refreshComplete();
                // Steps back only for a load-more (page above 1) and only if no later call has
                // moved the counter. For example, a request for page 4 fails while the counter is
                // still 4, so it returns to 3 and the next load-more asks for page 4 again.
                if (requestPage > 1 && allLinePage == requestPage) {
                    allLinePage--;
                }
            }

            @Override
            public void onReloadData() {
                // Restores this request's own mode into the shared field before sending again; the
                // retry reads the current page and criteria, and takes new copies of them.
                isRefresh = refresh;
                loadAllLine();
            }

            @Override
            public void onCertify(Response<BaseBean<LineData>> response) {

            }
        });
    }

    /**
     * 获取收藏调运信息
     */
    private void loadColletLine() {
        // Same capture as in loadAllLine: the page and mode of this request, kept apart from later
        // changes to the shared fields.
        final int requestPage = collectLinePage;
        final boolean refresh = isRefresh;
        // Sends only place, company and page for the collected list; goods type, count and
        // transport method are not part of this request.
        RetrofitUtil.getService().
                searchColletLine(strProvince1,strCity1,strCounty1,endProvince1,
                endCity1,endCounty1,companyName1,collectLinePage).
                enqueue(new MyCallBack<BaseBean<LineData>>() {
            @Override
            public void onSuccess(BaseBean<LineData> objectBaseBean) {
                linePtrClassicFrame.refreshComplete();
                if(objectBaseBean.getData()!=null){
                    LinePageInfo linePageInfo =objectBaseBean.getData().getPageInfo();
                    if(linePageInfo!=null){
                        if(linePageInfo.getList()!=null) {
                            // After a refresh, page 1 replaces the collected rows; after a
                            // load-more, the new rows are appended.
                            if(refresh){
                                lineList.clear();
                            }
                            lineList.addAll(linePageInfo.getList());
                            lineAdpter.notifyDataSetChanged();
                            // Unlike the full list, an empty collected list always shows its
                            // panel, and isSearch1 picks which image and text it gets.
                            if(lineList.size()==0){
                                if(isSearch1){
                                    noDataImage2.setImageResource(R.mipmap.no_search);
                                    noDataContent2.setText("没有搜索结果哦~换个条件试试");
                                    noDataLayout2.setVisibility(View.VISIBLE);
                                }else{
                                    noDataImage2.setImageResource(R.mipmap.no_collect);
                                    noDataContent2.setText("亲，您还没有任何收藏哦~");
                                    noDataLayout2.setVisibility(View.VISIBLE);
                                }
                            }else{
                                noDataLayout2.setVisibility(View.GONE);
                            }
                            // Same rule as the full list: load-more is on only while the total
                            // page count exceeds collectLinePage.
                            if (linePageInfo.getPages() > collectLinePage) {//是否还有更多数据
                                linePtrClassicFrame.setLoadMoreEnable(true);
                            } else {
                                linePtrClassicFrame.setLoadMoreEnable(false);
                            }
                        }

                    }
                }
            }
            @Override
            public void onFail(String error) {
                linePtrClassicFrame.refreshComplete();
                ToastUtils.shortToast(error);
                // Rolls back only a failed load-more whose page is still the current one, so the
                // same page is asked for again next time.
                if (requestPage > 1 && collectLinePage == requestPage) {
                    collectLinePage--;
                }
            }

            @Override
            public void onReloadData() {
                // Puts back this request's refresh mode, then resends with the current page and
                // criteria.
                isRefresh = refresh;
                loadColletLine();
            }

            @Override
            public void onCertify(Response<BaseBean<LineData>> response) {

            }
        });
    }




    /**
     * Stores the full-list criteria, which stay in effect for later refreshes and load-mores until
     * the next call. The 100 ms delayed auto-refresh then reloads the list from page 1 with them.
     */
    @Override
    public void searchAllLine(String strProvince, String strCity, String strCounty, String endProvince, String endCity, String endCounty, String goodsType, String count, String methodTrans, String companyName,boolean isSearch) {
        this.strProvince = strProvince;
        this.strCity = strCity;
        this.strCounty = strCounty;
        this.endProvince = endProvince;
        this.endCity = endCity;
        this.endCounty = endCounty;
        this.goodsType = goodsType;
        this.isSearch = isSearch;
        // Double.valueOf throws NumberFormatException on non-numeric text. An empty or null count
        // is sent as 0.
        if(!TextUtils.isEmpty(count)){
            this.count = Double.valueOf(count);
        }else{
            this.count = 0;
        }
        this.transMethod = methodTrans;
        this.companyName = companyName;

        allLinePtrClassicFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                allLinePtrClassicFrame.autoRefresh(true);
            }
        },100);
    }

    /**
     * Does nothing here; only line searches change this fragment's state.
     */
    @Override
    public void searchAllCar(String strProvince, String strCity, String strCounty, String endProvince, String endCity, String endCounty, String carSource, String count, String carType, String carLength, String companyName, String userType, boolean isSearch) {

    }

    /**
     * Stores the collected-list criteria and flag, leaving the full-list criteria untouched, then
     * reloads the collected list from page 1 after 100 ms.
     */
    @Override
    public void searchCollectLine(String strProvince, String strCity, String strCounty, String endProvince, String endCity, String endCounty, String companyName,boolean isSearch) {
        this.strProvince1 = strProvince;
        this.strCity1 = strCity;
        this.strCounty1 = strCounty;
        this.endProvince1 = endProvince;
        this.endCity1 = endCity;
        this.endCounty1 = endCounty;
        this.companyName1 = companyName;
        this.isSearch1 = isSearch;
        //刷新
        linePtrClassicFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                linePtrClassicFrame.autoRefresh(true);
            }
        },100);
    }

    @Override
    public void searchCollectCar(String strProvince, String strCity, String strCounty, String endProvince, String endCity, String endCounty, String carType, String companyName, boolean isSearch) {

    }

}
