/*
 * Shows a paged list of published lines that the user can filter by start area, end area,
 * transport method and arrival mode, and opens the publishing screen from a button. Choices made
 * in the drawer's pickers are kept as code strings in fields, and every request in loadData sends
 * all eight filters plus page. Pull-to-refresh sets page to 1 and isRefresh so the success
 * callback replaces the list, while load-more increments page and appends. onResume, the reset and
 * search buttons and the adapter's success callback all start a fresh load the same way, by
 * posting autoRefresh to the pull-to-refresh layout 100 ms later.
 */
package com.privoria.shipper.activity.service.line;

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
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.adapter.PublishLineAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.line.PublishLineData;
import com.privoria.shipper.bean.service.line.PublishLineList;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.AddressInitTask;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

/**
 * Serves as its own click listener for the drawer controls and as the AreaCallback that receives
 * the area picked through selectCity.
 */
public class LineListActivity extends BaseActivity implements View.OnClickListener, AddressInitTask.AreaCallback {

    @BindView(R.id.line_arrival_type)
    TextView lineArrivalType;
    @BindView(R.id.line_arrival_type_layout)
    LinearLayout lineArrivalTypeLayout;
    @BindView(R.id.line_drawerlayout)
    DrawerLayout lineDrawerlayout;
    @BindView(R.id.line_end_area)
    TextView lineEndArea;
    @BindView(R.id.line_goods_transport)
    TextView lineGoodsTransport;
    @BindView(R.id.line_goods_transport_layout)
    LinearLayout lineGoodsTransportLayout;
    @BindView(R.id.line_ptr_classic_framelayout)
    PtrClassicFrameLayout linePtrClassicFramelayout;
    @BindView(R.id.line_recyclerview)
    RecyclerView lineRecyclerview;
    @BindView(R.id.line_start_area)
    TextView lineStartArea;
    @BindView(R.id.publish_line_reset_button)
    Button publishLineResetButton;
    @BindView(R.id.publish_line_search_button)
    Button publishLineSearchButton;
    @BindView(R.id.toolbar_right_layout)
    LinearLayout toolbarRightLayout;
    @BindView(R.id.line_search_view)
    LinearLayout lineSearchView;
    @BindView(R.id.publish_line_button)
    Button publishLineButton;
    /**
     * Backing list shared with PublishLineAdapter; loadData clears and fills it in place and then
     * notifies the wrapping adapter, so the field must keep pointing at this same list object.
     */
    private List<PublishLineList> list = new ArrayList<>();
    /**
     * Options for the transport popup; each map's key is the code stored in transMethod and its
     * value is the text shown in lineGoodsTransport.
     */
    private List<Map<String, Object>> transportList = new ArrayList<>(); // 货物运输
    private List<Map<String, Object>> arrivalList = new ArrayList<>();
    /**
     * Header/footer wrapper around PublishLineAdapter; change notifications in loadData go to this
     * wrapper.
     */
    private RecyclerAdapterWithHF adapter;
    /**
     * 1-based number of the last requested page; onRefreshBegin resets it to 1 and loadMore
     * increments it.
     */
    private int page = 1;
    /**
     * Set before each loadData call: true makes the response replace list, false makes it append.
     */
    private boolean isRefresh;
    /**
     * The popup opened last in onClick; handler1 and handler2 dismiss it after a choice.
     */
    private PopupWindow popupWindow;

    /**
     * Which area picker is open: 1 for the start area, any other value (2 is used) for the end
     * area; getArea reads it when the choice comes back.
     */
    private int tag = 1;

    /**
     * Start-area codes sent in every request; empty strings when no start area is chosen or after
     * reset, filled by dealCode(1, ...).
     */
    private String strProvinceCode = "";
    private String strCityCode = "";
    private String strCountyCode = "";

    /**
     * End-area codes, filled by dealCode(2, ...) and cleared by reset, sent in every request
     * alongside the start codes.
     */
    private String endProvinceCode = "";
    private String endCityCode = "";
    private String endCountyCode = "";

    /**
     * Codes taken from the key of the picked popup entry; empty until a choice is made or after
     * reset.
     */
    private String transMethod = "";
    private String reachMode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        // The drawer panel's background is a blurred bitmap that ImageUtils builds from this
        // activity.
        lineSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));

        setToolBarTitle(true, "发布专线", true, R.mipmap.icon_search, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineDrawerlayout.openDrawer(lineSearchView);
                lineDrawerlayout.addDrawerListener(new DrawerLayout.DrawerListener(){
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {

                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {
                        // Making the opened drawer clickable lets it consume taps, so they do not
                        // fall through to the list underneath.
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
        // The RecyclerView and its pull-to-refresh handlers are set up before the first
        // autoRefresh in onResume can run; the popup option lists are filled here too so they
        // exist before any popup opens.
        initRecyclerView();
        initSearchView();
        loadSearchData();
    }

    @Override
    public void initLisener() {
        publishLineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LineListActivity.this, PublishLineActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载下拉选择框数据
     */
    private void loadSearchData() {
        transportList.clear();
        // addAll copies the entries into this activity's own list, so the clear above never
        // empties ShipperApplication.transportList.
        transportList.addAll(ShipperApplication.transportList);

        // Arrival options are two one-entry maps; the key ("D" or "T") becomes reachMode and the
        // value is the label shown.
        arrivalList.clear();
        // 创建Map
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("D", "直达");
        arrivalList.add(map1);

        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("T", "中转");
        arrivalList.add(map2);

    }

    /**
     * 搜索界面初始化 绑定监听器
     */
    private void initSearchView() {
        lineGoodsTransportLayout.setOnClickListener(this); // 货物运输 下拉框
        lineArrivalTypeLayout.setOnClickListener(this); // 到达方式 下拉框
        lineStartArea.setOnClickListener(this); // 省市区选择
        lineEndArea.setOnClickListener(this);
        publishLineResetButton.setOnClickListener(this); // 重置
        publishLineSearchButton.setOnClickListener(this); // 搜索
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1: autoRefresh runs onRefreshBegin, which resets page and
        // isRefresh and calls loadData.
        linePtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                linePtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        PublishLineAdapter publishLineAdapter = new PublishLineAdapter(this, list);

        // 自己嵌套接口
        publishLineAdapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                linePtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linePtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
            }

            @Override
            public void onFail() {
            }
        });

        adapter = new RecyclerAdapterWithHF(publishLineAdapter);

        lineRecyclerview.setAdapter(adapter); // 适配器
        lineRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)); // 正常显示

        // 下拉刷新
        linePtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts at page 1 and, through isRefresh, makes the response replace
                // the list.
                page = 1;
                isRefresh = true;
                loadData();
            }
        });

        // 上拉加载监听
        linePtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request and is rolled back in onFail if the
                // request fails, so a retry asks for the same page.
                page ++ ;
                isRefresh = false;
                loadData();

                // loadMoreComplete runs right after the request is enqueued, before any response;
                // whether loading more stays enabled is decided later by setLoadMoreEnable in
                // onSuccess.
                linePtrClassicFramelayout.loadMoreComplete(true);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(){
        // All eight filter fields go into every request as they stand, with empty strings for
        // unset filters, together with the current page.
        RetrofitUtil.getService().getPublishLine(strProvinceCode, strCityCode, strCountyCode,
                endProvinceCode, endCityCode, endCountyCode,
                transMethod, reachMode, page)
                .enqueue(new MyCallBack<BaseBean<PublishLineData>>() {
                    @Override
                    public void onSuccess(BaseBean<PublishLineData> model) {
                        // The refresh header is stopped on success and on failure alike.
                        linePtrClassicFramelayout.refreshComplete();
                        // With null data, list, adapter and load-more state are all left
                        // unchanged.
                        if (model.getData() != null) {
                            if (isRefresh) {
                                list.clear();
                            }
                            list.addAll(model.getData().getList());

                            adapter.notifyDataSetChanged();
                            // Example: with pages 3 and page 2, 3 > 2 keeps load-more on; once
                            // page 3 has loaded, 3 > 3 is false and load-more is turned off.
                            if (model.getData().getPages() > page) { // 判断还有没有更多了
                                linePtrClassicFramelayout.setLoadMoreEnable(true);
                            } else {
                                linePtrClassicFramelayout.setLoadMoreEnable(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        linePtrClassicFramelayout.refreshComplete();
                        // A failed refresh leaves page at 1; in both cases the failure message is
                        // shown as a toast.
                        if (!isRefresh) {
                            page--;
                        }
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onReloadData() {
                        // Repeats the request with the page and filter fields current at the
                        // moment of the retry.
                        loadData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<PublishLineData>> response) {
                    }
                });
    }


    //分别表示起止地区、货物运输、到达方式和重置、搜索的监听事件
    @Override
    public void onClick(View view) {
        // tag must be set before selectCity because getArea reads it only when the picker's result
        // comes back.
        switch (view.getId()) {
            case R.id.line_start_area:
                tag = 1;
                selectCity();
                break;
            case R.id.line_end_area:
                tag = 2;
                selectCity();
                break;
            case R.id.line_goods_transport_layout:
                // The popup is kept so the handler passed with the list can dismiss it; each list
                // is paired with its own handler, which reads the picked index.
                popupWindow = showMapPopView(view, transportList, handler1);
                break;
            case R.id.line_arrival_type_layout:
                popupWindow = showMapPopView(view, arrivalList, handler2);
                break;
            case R.id.publish_line_reset_button:
                // Reset clears both the shown texts and every filter code, then reloads page 1
                // with no filters; the drawer is left open.
                lineGoodsTransport.setText("");
                lineArrivalType.setText("");
                lineStartArea.setText("");
                lineEndArea.setText("");
                strProvinceCode = ""; // 起始地代号重置
                strCityCode = "";
                strCountyCode = "";
                endProvinceCode = ""; // 目的地代号重置
                endCityCode = "";
                endCountyCode = "";
                transMethod = ""; // 货物运输方式 代号重置
                reachMode = ""; // 到达方式 代号重置

                // 刷新
                linePtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linePtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                break;
            case R.id.publish_line_search_button:
                // Search closes the drawer and reloads from page 1; the pickers have already
                // written their codes into the fields, so nothing is read back from the text
                // views.
                lineDrawerlayout.closeDrawers();
                linePtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linePtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                break;
        }
    }

    /**
     * 省市区带编号选择
     */
    private void selectCity(){
        AddressInitTask task;
        // The task gets the application's province list and this activity as callback, so the
        // choice arrives in getArea; the three strings are its starting selection, with "不限" at
        // city and county level.
        task = new AddressInitTask(LineListActivity.this, ShipperApplication.provincelist, this);
        task.execute("北京", "不限", "不限");
    }

    /** Select 获取市、区
     *
     * @param province
     * @param city
     * @param county
     * @param code
     */
    @Override
    public void getArea(String province, String city, String county, String code) {
        // The label depends on how deep the choice goes: a city of "不限" shows only the province, a
        // county of "不限" shows province and city, otherwise all three are joined without
        // separators; the code is split by level in dealCode.
        Logger.d("回调成功 Code is %s", code);
        if (tag == 1) {
            if ("不限".equals(city)) {
                lineStartArea.setText(province);
            } else if ("不限".equals(county)) {
                lineStartArea.setText(province + city);
            } else {
                lineStartArea.setText(province + city + county);
            }
            dealCode(1, code);
        } else {
            if ("不限".equals(city)) {
                lineEndArea.setText(province);
            } else if ("不限".equals(county)) {
                lineEndArea.setText(province + city);
            } else {
                lineEndArea.setText(province + city + county);
            }
            dealCode(2, code);

        }

    }

    /**
     * 处理代号
     *
     * @param type
     * @param shorCode
     */
    private void dealCode(int type, String shorCode) {
        // Splits the picked code by length into start (type 1) or end (other types) area codes:
        // shorter than 9 characters is province only; exactly 9 gives the first 5 characters as
        // province and the whole code as city; longer gives the first 5 as province, the first 9
        // as city and the whole as county, e.g. "ABCDEFGHIJKL" yields "ABCDE", "ABCDEFGHI" and
        // "ABCDEFGHIJKL". Levels not reached are set to "" so an earlier, deeper pick does not
        // linger.
        if (type == 1) { // 起始地
            if (shorCode.length() < 9) {
                // 只到省级别
                strProvinceCode = shorCode;
                strCityCode = "";
                strCountyCode = "";
            } else if (shorCode.length() == 9) {
                strProvinceCode = shorCode.substring(0, 5);
                strCityCode = shorCode;
                strCountyCode = "";
            } else if (shorCode.length() > 9) {
                strProvinceCode = shorCode.substring(0, 5);
                strCityCode = shorCode.substring(0, 9);
                strCountyCode = shorCode;
            }
        } else {
            if (shorCode.length() < 9) {
                // 只到省级别
                endProvinceCode = shorCode;
                endCityCode = "";
                endCountyCode = "";
            } else if (shorCode.length() == 9) {
                endProvinceCode = shorCode.substring(0, 5);
                endCityCode = shorCode;
                endCountyCode = "";
            } else if (shorCode.length() > 9) {
                endProvinceCode = shorCode.substring(0, 5);
                endCityCode = shorCode.substring(0, 9);
                endCountyCode = shorCode;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_list;
    }

    /**
     * 货物运输方式点击事件
     */
    private Handler handler1 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.what is used as an index into transportList, the list handed with this handler
            // to showMapPopView. The loop stores each key it visits, so for a one-entry map the
            // single key becomes transMethod, and with several keys the last one iterated wins.
            Map<String, Object> map = transportList.get(msg.what);
            Set<String> keyset = map.keySet();
            for (String key : keyset) {
                transMethod = key;
                lineGoodsTransport.setText(map.get(key).toString());
            }
            popupWindow.dismiss();
        }
    };
    /**
     * 到达方式点击事件
     */
    private Handler handler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Same lookup as handler1 but in arrivalList; each arrival map holds one entry, so
            // reachMode becomes "D" or "T" and the popup opened in onClick is closed.
            Map<String, Object> map = arrivalList.get(msg.what);
            Set<String> keyset = map.keySet();
            for (String key : keyset) {
                reachMode = key;
                lineArrivalType.setText(map.get(key).toString());
            }
            popupWindow.dismiss();
        }
    };
}
