/*
 * Shows two paged car lists in tabs, one for all cars and one for collected cars, each with its
 * own RecyclerView, pull-to-refresh frame, page counter, filter fields and empty-state
 * placeholder. The radio group switches which tab's layout is visible. The search button asks the
 * host to open a search view, and results come back through the OnSearchListener methods, which
 * store the filters and start an automatic refresh. A refresh sets the tab's page to 1 and calls
 * loadAllData or loadData, while load-more advances the page. Each response clears the list (on
 * refresh) or appends to it, then turns load-more on or off by comparing the page count with the
 * current page.
 */
package com.privoria.shipper.fragment.deal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.privoria.shipper.activity.deal.car.AddCarCollectActivity;
import com.privoria.shipper.adapter.CarAdapter;
import com.privoria.shipper.base.BaseFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.car.CarData;
import com.privoria.shipper.bean.car.CarListBean;
import com.privoria.shipper.bean.car.CarPageInfo;
import com.privoria.shipper.myinterface.OnFinishListener;
import com.privoria.shipper.myinterface.OnOpenSearchViewListener;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSearchListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarFragment extends BaseFragment implements View.OnClickListener,OnSearchListener{
    /**
     * Argument keys read in onCreate; newInstance attaches no Bundle, so for instances it creates
     * getArguments() is null and mParam1 and mParam2 stay null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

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
    @BindView(R.id.car_recycler_view)
    RecyclerView carRecyclerView;
    @BindView(R.id.car_ptr_classic_frame)
    PtrClassicFrameLayout carPtrClassicFrame;
    @BindView(R.id.car_add_button)
    Button button;//添加j车辆集合按钮
    @BindView(R.id.all_car_layout)
    FrameLayout allCarLayout;
    @BindView(R.id.collect_car_layout)
    FrameLayout collectCarLayout;
    @BindView(R.id.all_car_recycler_view)
    RecyclerView allCarRecyclerView;
    @BindView(R.id.all_car_ptr_classic_frame)
    PtrClassicFrameLayout allCarPtrClassicFrame;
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

    private String mParam1;
    private String mParam2;

    /**
     * Wraps the CarAdapter over collectCarlist; loadData calls notifyDataSetChanged on it after
     * changing that list.
     */
    private RecyclerAdapterWithHF adapter;//添加的车辆集合
    private RecyclerAdapterWithHF allAdpter;//全部车辆集合
    private OnFinishListener listener;//回调接口
    private OnOpenSearchViewListener searchListener;

    /**
     * Both lists are created once in the init methods and handed to their CarAdapter, and
     * afterwards only cleared and appended to, never reassigned.
     */
    private List<CarListBean> allCarlist;//全部车辆集合数据
    private List<CarListBean> collectCarlist;//收藏车辆集合数据
    /**
     * Besides the tab layouts, this decides which mode number onClick passes to openSearchView.
     */
    private boolean isAll=true;//是否显示全部车辆的布局
    /**
     * Both page counters start at 1, are reset to 1 by a refresh, are increased by load-more and
     * are decreased again when that load-more request fails.
     */
    private int allCarPage=1;//全部车辆当前页数
    private int collectCarPage=1;//添加车辆当前页数
    /**
     * Shared by both tabs, so it holds whichever refresh or load-more ran last. Each request
     * copies it when sent, so its response decides clear-or-append by its own mode.
     */
    private boolean isRefresh;//是否刷新

    //全部车辆
    private String strProvince;// 出发省份
    private String strCity;//出发市
    private String strCounty;//出发县
    private String endProvince;//目的地省份
    private String endCity;//目的地市
    private String endCounty;//目的县
    private String carType;//车辆类型
    private String carLength;//车辆长度
    private String carNumber;//车牌号
    private String goodsSourceType;
    private String beginTime;
    private String endTime;

    //收藏车辆
    private String strProvince1;// 出发省份
    private String strCity1;//出发市
    private String strCounty1;//出发县
    private String endProvince1;//目的地省份
    private String endCity1;//目的地市
    private String endCounty1;//目的县
    private String carNumber1;//车牌号
    private String favoritesCarType1;//类型

    /**
     * True when the last filters came from a search; isSearch picks the all-car empty placeholder
     * and isSearch1 the collected one.
     */
    private boolean isSearch;
    private boolean isSearch1;

    /**
     * Called back by the toolbar back click; with no listener set, that click does nothing.
     */
    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Asked to open the search view when the search layout is clicked; with none set the click is
     * ignored.
     */
    public void setOnOpenSearchViewListener(OnOpenSearchViewListener listener) {
        this.searchListener = listener;
    }
    public CarFragment() {
        // Required empty public constructor
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment CarFragment.
     */
    public static CarFragment newInstance() {
        // Creates the fragment with no arguments Bundle.
        CarFragment fragment = new CarFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Copies the optional string arguments into mParam1 and mParam2 when a Bundle is present.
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
        View view=inflater.inflate(R.layout.fragment_car, container, false);
        // Binding has to come before the init methods, since they all use the bound views and
        // would otherwise find them null.
        ButterKnife.bind(this,view);
        initToolbar();
        initAllRecyclerView();
        initRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts an automatic refresh of each tab 100 ms later; autoRefresh runs the frame's
        // onRefreshBegin, so both lists reload from page 1 each time the fragment resumes, for
        // example after returning from AddCarCollectActivity.
        allCarPtrClassicFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                allCarPtrClassicFrame.autoRefresh(true);
            }
        },100);
        carPtrClassicFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                carPtrClassicFrame.autoRefresh(true);
            }
        },100);
    }

    private void initToolbar() {
        // The left button selects the all-car tab and any other checked id selects the collected
        // tab; each branch swaps text colours, layout visibility and the add button's visibility.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i==R.id.left_radio_button){
                    isAll=true;
                    //显示全部车辆集合
                    button.setVisibility(View.GONE);
                    leftRadioButton.setTextColor(getContext().getResources().getColor(R.color.white));
                    rightRadioButton.setTextColor(getContext().getResources().getColor(R.color.baseColor));
                    allCarLayout.setVisibility(View.VISIBLE);
                    collectCarLayout.setVisibility(View.GONE);
                }else{
                    //显示收藏车辆集合
                    isAll=false;
                    button.setVisibility(View.VISIBLE);
                    leftRadioButton.setTextColor(getContext().getResources().getColor(R.color.baseColor));
                    rightRadioButton.setTextColor(getContext().getResources().getColor(R.color.white));
                    allCarLayout.setVisibility(View.GONE);
                    collectCarLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The three views share this fragment's onClick, which tells them apart by view id.
        toolbarBackLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    /**
     * Sets up the all-car tab: its adapter, layout manager, refresh handler and load-more handler,
     * all working on allCarlist and allCarPage.
     */
    private void initAllRecyclerView() {
        allCarlist=new ArrayList<>();
        // The last argument is false here and true for the collected adapter in initRecyclerView;
        // it is the only argument that differs apart from the list passed in.
        CarAdapter carAdapter=new CarAdapter(getActivity(),getContext(),allCarlist,false);
        carAdapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                //开启加载aDialog
                showLoadingDialog();
            }

            @Override
            public void stopProgressBar() {
                //这里判断了fragment是否已经add到activity
                if(isAdded()){
                    hideLoadingDialog();
                }
                // After the adapter finishes an item action, both lists are reloaded, so the row
                // holds its new favourite record.
                carPtrClassicFrame.autoRefresh(true);
                allCarPtrClassicFrame.autoRefresh(true);
            }
        });
        // RecyclerAdapterWithHF wraps the CarAdapter, and that wrapper is what the RecyclerView
        // shows.
        allAdpter=new RecyclerAdapterWithHF(carAdapter);
        allCarRecyclerView.setAdapter(allAdpter);
        allCarRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // A pull or an autoRefresh lands here: the page goes back to 1 and the refresh mode makes
        // the response replace the list instead of appending to it.
        allCarPtrClassicFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                allCarPage=1;
                isRefresh=true;
                loadAllData();
            }
        });

        allCarPtrClassicFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request and is rolled back if the request
                // fails, so a failed load-more asks for that page again next time.
                allCarPage++;
                isRefresh=false;
                loadAllData();
                // This is called right after the request is queued, before its response; the
                // response later decides through setLoadMoreEnable whether more pages remain.
                allCarPtrClassicFrame.loadMoreComplete(true);
            }
        });
    }

    /**
     * Sets up the collected tab in the same way as initAllRecyclerView, using collectCarlist,
     * collectCarPage and carPtrClassicFrame.
     */
    private void initRecyclerView() {
        collectCarlist =new ArrayList<>();
        CarAdapter carAdapter=new CarAdapter(getActivity(),getContext(), collectCarlist,true);
        carAdapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                //开启加载aDialog
                showLoadingDialog();
            }

            @Override
            public void stopProgressBar() {
                //这里判断了fragment是否已经add到activity
                if(isAdded()){
                    hideLoadingDialog();
                }
                // Collecting or uncollecting a car affects both tabs, so both lists are refreshed
                // from page 1.
                carPtrClassicFrame.autoRefresh(true);
                allCarPtrClassicFrame.autoRefresh(true);
            }
        });
        adapter=new RecyclerAdapterWithHF(carAdapter);
        carRecyclerView.setAdapter(adapter);
        carRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));


        carPtrClassicFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                collectCarPage=1;
                isRefresh=true;
                loadData();
            }
        });

        carPtrClassicFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // As on the all-car tab, the page is advanced first and loadData's failure path
                // rolls it back.
                collectCarPage++;
                isRefresh=false;
                loadData();
                carPtrClassicFrame.loadMoreComplete(true);
            }
        });
    }

    /**
     * 加载全部车辆数据
     */
    private void loadAllData() {
        // The page and mode are copied before the request is sent. For example, load-more sets
        // allCarPage to 3 and then a pull refresh resets it to 1; if the page-3 request then
        // fails, allCarPage (1) no longer equals requestPage (3), so the rollback is skipped.
        final int requestPage = allCarPage;
        final boolean refresh = isRefresh;
        RetrofitUtil
                .getService()
                .searchAllCar(strProvince,strCity,strCounty,endProvince,endCity,endCounty,carType,carLength,carNumber,goodsSourceType,beginTime,endTime,allCarPage)
                .enqueue(new Callback<BaseBean<CarData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<CarData>> call, Response<BaseBean<CarData>> response) {
                        // Without a body, only the refresh animation is ended and the list is left
                        // as it was.
                        if(response.body()!=null){
                            Logger.d("全部车辆  %s",response.body().toString());
                            allCarPtrClassicFrame.refreshComplete();
                            // A body whose status is false, or one with no data or page info,
                            // leaves the list and the load-more state unchanged.
                            if(response.body().isStatus()){
                                if(response.body().getData()!=null){
                                    CarPageInfo pageInfo=response.body().getData().getPageInfo();
                                    if(pageInfo!=null){
                                        // Page 1 of a refresh replaces the list, and later pages
                                        // are appended after the rows already shown.
                                        if(refresh){
                                            allCarlist.clear();
                                        }
                                        // A null list adds nothing, as in loadData.
                                        if(pageInfo.getList()!=null){
                                            allCarlist.addAll(pageInfo.getList());
                                        }
                                        allAdpter.notifyDataSetChanged();
                                        // An empty list shows the placeholder only for a search;
                                        // an empty list without a search leaves the placeholder as
                                        // it was.
                                        if(allCarlist.size()==0){
                                            if(isSearch){
                                                noDataImage.setImageResource(R.mipmap.no_search);
                                                noDataContent.setText("没有搜索结果哦~换个条件试试");
                                                noDataLayout.setVisibility(View.VISIBLE);
                                            }
                                        }else{
                                            noDataLayout.setVisibility(View.GONE);
                                        }
                                        // Load-more stays enabled while more pages exist: with 3
                                        // pages, page 2 enables it and page 3 disables it.
                                        if(pageInfo.getPages()>allCarPage){
                                            allCarPtrClassicFrame.setLoadMoreEnable(true);
                                        }else{
                                            allCarPtrClassicFrame.setLoadMoreEnable(false);
                                        }
                                    }
                                }
                            }
                        }else{
                            allCarPtrClassicFrame.refreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<CarData>> call, Throwable t) {
                        Logger.d("全部车辆 url  %s",call.request().body().toString());
                        // Ends the refresh animation even when the request fails.
                        allCarPtrClassicFrame.refreshComplete();
                        // Only a failed load-more (page above 1) whose page was not changed since
                        // sending steps back one page, e.g. 3 back to 2. A failed refresh keeps
                        // page 1.
                        if (requestPage > 1 && allCarPage == requestPage) {
                            allCarPage--;
                        }
                    }
                });
    }

    /**
     * 加载收藏车辆
     */
    private void loadData() {
        // Same snapshot as in loadAllData; onReloadData below also uses refresh to restore the
        // mode before retrying.
        final int requestPage = collectCarPage;
        final boolean refresh = isRefresh;
        RetrofitUtil
                .getService()
                .searchCollectCar(strProvince1, strCity1, strCounty1, endProvince1, endCity1, endCounty1, carNumber1, favoritesCarType1, collectCarPage)
                .enqueue(new MyCallBack<BaseBean<CarData>>() {
                    @Override
                    public void onSuccess(BaseBean<CarData> dataBaseBean) {
                        carPtrClassicFrame.refreshComplete();
                        if(dataBaseBean.getData()!=null){
                            CarPageInfo pageInfo=dataBaseBean.getData().getPageInfo();
                            if(pageInfo!=null){
                                if(refresh){
                                    collectCarlist.clear();
                                }
                                // The adapter notification and the placeholder update both sit
                                // inside this null check, so a null list leaves them as they were.
                                if(pageInfo.getList()!=null){
                                    collectCarlist.addAll(pageInfo.getList());
                                    adapter.notifyDataSetChanged();
                                    // An empty collected list always shows a placeholder: the
                                    // no-search image and text after a search, the no-collect
                                    // image and text otherwise.
                                    if(collectCarlist.size()==0){
                                        if(isSearch1){
                                            noDataImage2.setImageResource(R.mipmap.no_search);
                                            noDataContent2.setText("没有搜索结果哦~换个条件试试");
                                            noDataLayout2.setVisibility(View.VISIBLE);
                                        }else {
                                            noDataImage2.setImageResource(R.mipmap.no_collect);
                                            noDataContent2.setText("亲，您还没有任何收藏哦~");
                                            noDataLayout2.setVisibility(View.VISIBLE);
                                        }
                                    }else{
                                        noDataLayout2.setVisibility(View.GONE);
                                    }
                                }
                                // Same rule as the all-car tab: pages greater than collectCarPage
                                // keeps load-more enabled.
                                if(pageInfo.getPages()>collectCarPage){
                                    carPtrClassicFrame.setLoadMoreEnable(true);
                                }else{
                                    carPtrClassicFrame.setLoadMoreEnable(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // Shows the failure message, ends the refresh animation and applies the
                        // same page rollback as loadAllData.
                        ToastUtils.shortToast(msg);
                        carPtrClassicFrame.refreshComplete();
                        if (requestPage > 1 && collectCarPage == requestPage) {
                            collectCarPage--;
                        }
                    }

                    @Override
                    public void onCertify(Response<BaseBean<CarData>> response) {

                    }

                    @Override
                    public void onReloadData() {
                        // The retry restores the original request's mode because isRefresh may
                        // have been changed by another request in the meantime. loadData then
                        // reads collectCarPage again, so it requests whatever page is current at
                        // the time of the retry.
                        isRefresh = refresh;
                        loadData();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back_layout:
                if(listener!=null){
                    listener.onFinish();
                }
                break;
            case R.id.search_layout:
                if(searchListener!=null){
                    if(isAll){
                        // Passes 2 while the all-car tab is shown and 3 while the collected tab is
                        // shown.
                        searchListener.openSearchView(2);
                    }else{
                        searchListener.openSearchView(3);
                    }
                }
                break;
            case R.id.car_add_button:
                startActivity(new Intent(getContext(), AddCarCollectActivity.class));
                break;
        }
    }

    @Override
    public void searchAllCar(String strProvince, String strCity, String strCounty, String endProvince, String endCity, String endCounty, String carType, String carLength, String carNumber, String goodsSourceType, String beginTime, String endTime, boolean isSearch) {
        // Stores the new filters and then schedules an automatic refresh, so the next request
        // starts at page 1 with these values and replaces the list.
        this.strProvince=strProvince;
        this.strCity=strCity;
        this.strCounty=strCounty;
        this.endProvince=endProvince;
        this.endCity=endCity;
        this.endCounty=endCounty;
        this.carType=carType;
        this.carLength=carLength;
        this.carNumber=carNumber;
        this.goodsSourceType=goodsSourceType;
        this.beginTime=beginTime;
        this.endTime=endTime;
        this.isSearch=isSearch;
        // The refresh is posted 100 ms later, the same way onResume schedules it.
        allCarPtrClassicFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                allCarPtrClassicFrame.autoRefresh(true);
            }
        },100);
    }

    @Override
    public void searchAllLine(String strProvince, String strCity, String strCounty, String endProvince, String endCity, String endCounty, String carType, String carLength, String carNumber, String goodsSourceType,boolean isSearch) {

    }

    @Override
    public void searchCollectCar(String strProvince, String strCity, String strCounty, String endProvince, String endCity, String endCounty, String carNumber, String favoritesCarType, boolean isSearch) {
        // Stores the collected-car filters and search flag, then schedules the collected tab's
        // refresh, which reloads from page 1.
        this.strProvince1=strProvince;
        this.strCity1=strCity;
        this.strCounty1=strCounty;
        this.endProvince1=endProvince;
        this.endCity1=endCity;
        this.endCounty1=endCounty;
        this.carNumber1=carNumber;
        this.favoritesCarType1=favoritesCarType;
        this.isSearch1=isSearch;
        carPtrClassicFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                carPtrClassicFrame.autoRefresh(true);
            }
        },100);
    }

    @Override
    public void searchCollectLine(String strProvince, String strCity, String strCounty, String endProvince, String endCity, String endCounty,String lineSource, boolean isSearch) {

    }
}
