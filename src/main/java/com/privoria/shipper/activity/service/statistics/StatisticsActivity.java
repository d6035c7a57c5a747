/*
 * Shows a paged list of statistic records with two summary totals above it, filtered by an owner
 * text and a state picked from a list the server supplies. A pull-to-refresh frame drives all
 * loading: a refresh resets page to 1 and replaces the list, and a load-more raises page and
 * appends. Both go through loadData, which also turns load-more on or off from the server's page
 * count. The side drawer edits owner and state. Search, reset, onResume and the adapter's success
 * callback each trigger an automatic refresh after a 100 ms delay. stateList is shared by the
 * adapter, the state popup and the Handler that receives the popup's chosen index.
 */
package com.privoria.shipper.activity.service.statistics;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.deal.car.AddCarCollectActivity;
import com.privoria.shipper.adapter.StatisticsAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.search.MapBean;
import com.privoria.shipper.bean.service.statistics.StatisticsData;
import com.privoria.shipper.bean.service.statistics.StatisticsList;
import com.privoria.shipper.bean.service.statistics.StatisticsPage;
import com.privoria.shipper.bean.service.statistics.StatisticsTotal;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToListUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description:运力统计页面
 */

public class StatisticsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.statistics_recyclerview)
    RecyclerView statisticsRecyclerview;
    @BindView(R.id.statistics_ptr_classic_framelayout)
    PtrClassicFrameLayout statisticsPtrClassicFramelayout;
    @BindView(R.id.statistics_transport)
    TextView statisticsTransport;
    @BindView(R.id.statistics_money)
    TextView statisticsMoney;
    @BindView(R.id.statistics_car_owner)
    EditText statisticsCarOwner;
    @BindView(R.id.statistics_state)
    TextView statisticsState;
    @BindView(R.id.statistics_state_layout)
    LinearLayout statisticsStateLayout;
    @BindView(R.id.statistics_reset_button)
    Button statisticsResetButton;
    @BindView(R.id.statistics_search_button)
    Button statisticsSearchButton;
    @BindView(R.id.statistics_search_view)
    LinearLayout statisticsSearchView;
    @BindView(R.id.statistics_drawerLayout)
    DrawerLayout statisticsDrawerLayout;
    @BindView(R.id.add_statistics_button)
    Button addStatisticsButton;
    /**
     * Backing list passed to StatisticsAdapter; it is only changed in place with clear and addAll,
     * so the adapter keeps seeing the same list object.
     */
    private List<StatisticsList> statisticsList;
    /**
     * 1-based page number sent to the server: set to 1 on refresh, raised on load-more, and
     * lowered again when a load-more fails.
     */
    private int page = 1;
    /**
     * Owner filter sent as-is; it is null until the first search or reset, and the reset button
     * sets it to an empty string.
     */
    private String owner;
    /**
     * State key filter, set by handler when a state is picked and cleared by reset; a pick is used
     * on the next load even without pressing search.
     */
    private String state;
    private RecyclerAdapterWithHF adapter;
    /**
     * Tells the loadData callbacks whether to clear the list before appending and whether a
     * failure should roll page back.
     */
    private boolean isRefresh;
    /**
     * Popup returned by showMapPopView; handler dismisses it, so it must already be set when a
     * pick message arrives.
     */
    private PopupWindow popView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {

        // The drawer panel's background is a blurred bitmap taken from this activity.
        statisticsSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));
        // The toolbar's search icon opens the filter drawer.
        setToolBarTitle(true, "运力统计", true, R.mipmap.icon_search, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statisticsDrawerLayout.openDrawer(statisticsSearchView);
                        statisticsDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                            @Override
                            public void onDrawerSlide(View drawerView, float slideOffset) {

                            }

                            @Override
                            public void onDrawerOpened(View drawerView) {
                                // Making the open panel clickable lets it take touches itself, so
                                // taps on it do not fall through to the list beneath.
                                drawerView.setClickable(true);
                            }

                            @Override
                            public void onDrawerClosed(View drawerView) {

                            }


                            @Override
                            public void onDrawerStateChanged(int newState) {

                            }
                        });
                    }
                });

    }

    @Override
    public void initView() {
        // The recycler is set up first so the adapter holds the stateList reference;
        // loadSearchData fills that same list later, once its response arrives.
        initRecyclerView();
        initSearchView();
        loadSearchData();
    }


    @Override
    public void initLisener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1 through the refresh handler, including
        // the first showing after onCreate.
        statisticsPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                statisticsPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    /**
     * Options for the state filter: each map's key is the state value sent as the filter and its
     * value is the label shown. It is shared by reference with the adapter, so it is refilled in
     * place rather than replaced.
     */
    private List<Map<String, Object>> stateList = new ArrayList<>();

    private void loadSearchData() {

        // Asks the server for the options of the named status enum, to fill stateList.
        RetrofitUtil.getService().toMap("com.privoria.plantform.capacity.enums.MyCapacityStatusEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                // With no body, stateList keeps its old contents, which is an empty list on the
                // first load.
                if (response.body() != null) {
                    List<Map<String, Object>> stateMap = ToListUtils.toList(response.body().getData());
                    stateList.clear();
                    stateList.addAll(stateMap);

                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                Logger.d("运力状态 url  %s", call.request().body().toString());
            }
        });
    }

    private void initSearchView() {
        // All four controls go to this activity's onClick, which tells them apart by view id.
        statisticsStateLayout.setOnClickListener(this);
        statisticsResetButton.setOnClickListener(this);
        statisticsSearchButton.setOnClickListener(this);
        addStatisticsButton.setOnClickListener(this);

    }

    private void initRecyclerView() {
        statisticsList = new ArrayList<>();
        StatisticsAdapter mAdapter = new StatisticsAdapter(this, statisticsList, stateList);
        // When the adapter reports a successful action, the list is refreshed from page 1.
        mAdapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                statisticsPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        statisticsPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
            }

            @Override
            public void onFail() {

            }
        });
        // The header/footer wrapper is what the RecyclerView holds, so change notices go through
        // adapter, not mAdapter.
        adapter = new RecyclerAdapterWithHF(mAdapter);
        statisticsRecyclerview.setAdapter(adapter);
        statisticsRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        statisticsPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Pulling down starts over at page 1 and marks the load as a refresh, so its
                // result replaces the list.
                page = 1;
                isRefresh = true;
                loadData();
            }
        });

        statisticsPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {

                // Moves to the next page and marks the load as an append.
                page++;
                isRefresh = false;
                loadData();
                statisticsPtrClassicFramelayout.loadMoreComplete(true);
            }
        });
    }

    private void loadData() {

        // The request carries the current owner, state and page; all three are read when the call
        // is made.
        RetrofitUtil.getService().getStatisticsData(owner, state, page).enqueue(new MyCallBack<BaseBean<StatisticsData>>() {
            @Override
            public void onSuccess(BaseBean<StatisticsData> body) {
                StatisticsData statisticsData = body.getData();
                // Ends the refresh indicator on every success, whether the load was a refresh or a
                // load-more.
                statisticsPtrClassicFramelayout.refreshComplete();
                if (statisticsData != null) {
                    StatisticsTotal statisticsTotal = statisticsData.getTotal();
                    StatisticsPage statisticsPage = statisticsData.getPageInfo();
                    if (statisticsTotal != null) {
                        // The totals come from every response, so a load-more page also rewrites
                        // them.
                        statisticsTransport.setText(String.valueOf(statisticsTotal.getACTUALLOAD()));
                        statisticsMoney.setText(String.valueOf(statisticsTotal.getTOTAL()));
                    }
                    if (statisticsPage != null) {
                        if (statisticsPage.getList() != null) {
                            // A refresh of page 1 clears the old rows first; a load-more of page 2
                            // adds its rows after the page 1 rows.
                            if (isRefresh) {
                                statisticsList.clear();
                            }
                            statisticsList.addAll(statisticsPage.getList());
                            adapter.notifyDataSetChanged();
                        }
                        // With pages = 3, loading page 2 leaves load-more on, while loading page 3
                        // turns it off.
                        if (statisticsPage.getPages() > page) {
                            statisticsPtrClassicFramelayout.setLoadMoreEnable(true);
                        } else {
                            statisticsPtrClassicFramelayout.setLoadMoreEnable(false);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // page is rolled back after a failed load-more so that page is requested again
                // next time.
                if (!isRefresh) {
                    page--;
                }
                // The indicator is ended on failure as well, and the server's message is shown.
                statisticsPtrClassicFramelayout.refreshComplete();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // A retry repeats the same request, with the same page and filters.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<StatisticsData>> response) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //添加运力统计
            case R.id.add_statistics_button:
                startActivity(new Intent(this, AddCarCollectActivity.class));
                break;
            case R.id.statistics_state_layout:

                // Shows the state options; the index of the chosen one arrives later as a Message
                // to handler.
                popView= showMapPopView(v, stateList, handler);

                break;

            case R.id.statistics_reset_button:
                // Reset empties both fields and both filters, then reloads page 1; the drawer
                // stays open.
                statisticsCarOwner.setText("");
                statisticsState.setText("");
                owner = "";
                state = "";
                statisticsPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        statisticsPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                break;
            case R.id.statistics_search_button:
                // Only the owner is read here; state was already set when it was picked in the
                // popup.
                owner = statisticsCarOwner.getText().toString();
                statisticsPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        statisticsPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                // The drawer is closed once the delayed refresh is queued.
                statisticsDrawerLayout.closeDrawers();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics;
    }


    // Receives the index of the state chosen in the popup
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is an index into stateList. For a map {k: v}, state becomes k and the label
            // shows v; if a map had several entries, the last key visited would win.
            Map<String, Object> dataMap = stateList.get(msg.what);
            for (String key : dataMap.keySet()) {
                state = key;
                statisticsState.setText(dataMap.get(key).toString());
            }
            // The popup is closed once the pick is applied.
            popView.dismiss();
        }
    };

}
