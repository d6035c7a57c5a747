/*
 * Shows a paged, pull-to-refresh list of oil cards, with a side drawer of search filters.
 * Pull-to-refresh resets page to 1 and load-more advances it. Both paths call loadData, whose
 * callback either replaces or appends rows in the shared list that the adapter wraps. The type and
 * status filter options come from two enum lookups that fill typeList and stateList in place, and
 * the row adapter gets those same lists. Resuming the screen, resetting or searching the filters,
 * or a successful row action each ends in a delayed autoRefresh that reloads from page 1 with the
 * current filters.
 */
package com.privoria.shipper.activity.service.oilcard;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.privoria.shipper.adapter.OilCardAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.search.MapBean;
import com.privoria.shipper.bean.service.oilcard.OilCardData;
import com.privoria.shipper.bean.service.oilcard.OilCardList;
import com.privoria.shipper.myinterface.OnProgressBarListener;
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
 * 我的油卡
 */
@Deprecated
public class OilCardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.oil_recyclerview)
    RecyclerView oilRecyclerview;
    @BindView(R.id.oil_ptr_classic_framelayout)
    PtrClassicFrameLayout oilPtrClassicFramelayout;
    @BindView(R.id.oil_add_button)
    Button oilAddButton;

    @BindView(R.id.oil_receiver_name)
    TextView oilReceiverName;
    @BindView(R.id.oil_card_time)
    TextView oilCardTime;
    @BindView(R.id.oil_card_type)
    TextView oilCardType;
    @BindView(R.id.oil_card_type_layout)
    LinearLayout oilCardTypeLayout;
    @BindView(R.id.oil_card_state)
    TextView oilCardState;
    @BindView(R.id.oil_card_state_layout)
    LinearLayout oilCardStateLayout;
    @BindView(R.id.oil_reset_button)
    Button oilResetButton;
    @BindView(R.id.oil_search_button)
    Button oilSearchButton;
    @BindView(R.id.oil_search_view)
    LinearLayout oilSearchView;
    @BindView(R.id.oil_drawerLayout)
    DrawerLayout oilDrawerLayout;

    /**
     * Page last requested, counted from 1. It is set to 1 on refresh, incremented on load-more,
     * and decremented again when a load-more fails.
     */
    private int page = 1;
    private RecyclerAdapterWithHF adapter;
    /**
     * True while the pending request is a pull-to-refresh. loadData's callback reads it when the
     * response arrives to decide whether to clear or append, and whether to end the load-more
     * state.
     */
    private boolean isRefresh;
    //搜索
    private String name, date, type, state;
    /**
     * Filled in place by loadSearchData and shared by reference with OilCardAdapter and the filter
     * popups, so these lists are cleared and refilled, never reassigned.
     */
    private List<Map<String, Object>> typeList = new ArrayList<>();
    private List<Map<String, Object>> stateList = new ArrayList<>();
    /**
     * Rows the adapter displays. initRecyclerView swaps in a fresh list before building the
     * adapter, and loadData afterwards only mutates that same instance.
     */
    private List<OilCardList> list = new ArrayList<>();
    /**
     * Most recent filter popup, dismissed by the Handler from getHandler once an option is picked.
     */
    private PopupWindow popView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        // The drawer background is a blurred bitmap that ImageUtils builds from this activity.
        oilSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));
        setToolBarTitle(true, "我的油卡", true, R.mipmap.icon_search, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oilDrawerLayout.openDrawer(oilSearchView);
                oilDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {
                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {
                        // A clickable open drawer consumes taps on its empty areas, so they do not
                        // reach the list underneath.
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
    public int getLayoutId() {
        return R.layout.activity_oil_card;
    }

    @Override
    public void initView() {
        // No rows are fetched here; the first page comes from the autoRefresh posted in onResume.
        initRecyclerView();
        initSearchView();
        loadSearchData();
    }

    @Override
    public void initLisener() {
        oilAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coming back from AddOilCardActivity passes through onResume, which reloads the
                // list.
                Intent intent = new Intent(OilCardActivity.this, AddOilCardActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first display. The refresh runs
        // through the PtrHandler set in initRecyclerView, which calls loadData.
        oilPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                oilPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }


    /**
     * Issues both enum lookups at once, each naming a fully qualified enum class. They may
     * complete in either order, and a response without a body leaves that list as it was.
     */
    private void loadSearchData() {
        // 办卡类型
        RetrofitUtil.getService().toMap("com.privoria.plantform.ecommercebase.enums.OilCardApplyTypeEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    // ToListUtils yields one map per option; its key becomes the filter value and
                    // its value the label shown.
                    List<Map<String, Object>> list = ToListUtils.toList(response.body().getData());
                    typeList.clear();
                    typeList.addAll(list);
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                Logger.d("办卡类型  url  %s", call.request().body().toString());
            }
        });
        // 油卡状态
        RetrofitUtil.getService().toMap("com.privoria.plantform.ecommercebase.enums.OilCardStatusEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    List<Map<String, Object>> list = ToListUtils.toList(response.body().getData());
                    stateList.clear();
                    stateList.addAll(list);
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                Logger.d("油卡状态  url  %s", call.request().body().toString());
            }
        });
    }

    private void initSearchView() {
        oilCardTime.setOnClickListener(this);
        oilCardTypeLayout.setOnClickListener(this);
        oilCardStateLayout.setOnClickListener(this);
        oilResetButton.setOnClickListener(this);
        oilSearchButton.setOnClickListener(this);
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        // The adapter gets the same list, stateList and typeList instances this activity mutates
        // later, which is how new rows and lookup values reach it.
        final OilCardAdapter oilCardAdapter = new OilCardAdapter(this, list, stateList, typeList);
        // A row reporting success triggers a full reload from page 1; a failure report does
        // nothing.
        oilCardAdapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                //重新刷新列表
                oilPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        oilPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
            }

            @Override
            public void onFail() {

            }
        });
        // Row actions show and hide this activity's loading dialog through these callbacks.
        oilCardAdapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                showLoadingDialog();
            }

            @Override
            public void stopProgressBar() {
                hideLoadingDialog();
            }


        });
        // The row adapter is wrapped in RecyclerAdapterWithHF, and loadData calls
        // notifyDataSetChanged on this wrapper.
        adapter = new RecyclerAdapterWithHF(oilCardAdapter);
        oilRecyclerview.setAdapter(adapter);
        oilRecyclerview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        oilPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts at page 1 and marks the coming response as a
                // replacement of the list.
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        oilPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request; a failed request rolls it back in
                // onFail, so the next load-more asks for that page again.
                page++;
                isRefresh = false;
                loadData();
            }
        });
    }

    private void loadData() {
        // Sends the four current filters with the current page number.
        RetrofitUtil.getService().getOilCardData(name, date, type, state, page).enqueue(new MyCallBack<BaseBean<OilCardData>>() {
            @Override
            public void onCertify(retrofit2.Response<BaseBean<OilCardData>> response) {

            }

            @Override
            public void onSuccess(BaseBean<OilCardData> baseBean) {
                // Both indicators are stopped before data is checked, so a response with null data
                // still ends the spinner.
                oilPtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    oilPtrClassicFramelayout.loadMoreComplete(true);
                }
                OilCardData data = baseBean.getData();
                if (data != null) {
                    List<OilCardList> getList = data.getList();
                    if (isRefresh) {
                        list.clear();
                    }
                    list.addAll(getList);
                    adapter.notifyDataSetChanged();
                    // Load-more stays on only while pages remain. For example, with getPages() at
                    // 3, page 1 gives 3 > 1 and enables it; after two load-mores page is 3, 3 > 3
                    // is false, and it is disabled.
                    if (data.getPages() > page) {
                        oilPtrClassicFramelayout.setLoadMoreEnable(true);
                    } else {
                        oilPtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                // Only a load-more rolls page back; a failed refresh keeps page at 1. The message
                // is toasted in both cases.
                if (!isRefresh) {
                    page--;
                    oilPtrClassicFramelayout.loadMoreComplete(true);
                }
                oilPtrClassicFramelayout.refreshComplete();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Repeats the request with the same filters, page and isRefresh, so the retry is
                // handled like the original call.
                loadData();
            }
        });
    }

    /**
     * Builds a Handler tied to one filter TextView and its option list, and also stores it in the
     * handler field. It uses msg.what as the index of the picked option. For each key in that
     * option's map it shows the value and stores the key in type or state, chosen by the view id.
     * With a single-entry map that key becomes the filter; with more entries the last key iterated
     * wins. The popup is dismissed afterwards.
     */
    public Handler getHandler(final TextView view, final List<Map<String, Object>> list) {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Map<String, Object> map = list.get(msg.what);
                for (String string : map.keySet()) {
                    view.setText(map.get(string).toString());
                    switch (view.getId()) {
                        case R.id.oil_card_type:
                            type = string;
                            break;
                        case R.id.oil_card_state:
                            state = string;
                            break;
                    }
                }
                popView.dismiss();
            }
        };
        return handler;
    }

    /**
     * Handler last returned by getHandler; a new one replaces it each time a popup opens.
     */
    private Handler handler;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.oil_card_time:
                selectDate(oilCardTime);
                break;
            case R.id.oil_card_type_layout:
                // Opens the option popup with typeList; the handler writes the pick into
                // oilCardType and type. The state case below does the same with stateList.
                popView = showMapPopView(v, typeList, getHandler(oilCardType, typeList));
                break;
            case R.id.oil_card_state_layout:
                popView = showMapPopView(v, stateList, getHandler(oilCardState, stateList));
                break;
            case R.id.oil_reset_button:
                // Reset empties both the visible fields and the four filter values, then reloads.
                // Unlike search, it leaves the drawer open.
                oilReceiverName.setText("");
                oilCardTime.setText("");
                oilCardType.setText("");
                oilCardState.setText("");
                name = "";
                date = "";
                type = "";
                state = "";
                oilPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        oilPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                break;
            case R.id.oil_search_button:
                // Search reads only name and date from the fields, because type and state were
                // already set by the popup handler. The reload therefore uses all four filters.
                name = oilReceiverName.getText().toString();
                date = oilCardTime.getText().toString();
                oilPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        oilPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                oilDrawerLayout.closeDrawers();
                break;
        }
    }
}
