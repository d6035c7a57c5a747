/*
 * Hosts a five-tab deal screen (line, car, supply, order and publish fragments) beside a side
 * drawer holding five filter panels. Tab taps and scrollTo swap the visible fragment by hiding and
 * showing it. Fragments call openSearchView with a flag, and that flag picks which panel the
 * drawer shows and which text views a city pick fills. Popup selections, city picks and typed text
 * are stored in fields, and the six area codes are shared by every panel until resetCode clears
 * them. Search buttons pass these fields to the line and car fragments, or post an
 * OrderSearchEvent on EventBus for orders.
 */
package com.privoria.shipper.activity.deal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.OrderSearchBean;
import com.privoria.shipper.bean.car.CarLength;
import com.privoria.shipper.bean.search.MapBean;
import com.privoria.shipper.eventbus.OrderSearchEvent;
import com.privoria.shipper.eventbus.PhoneEvent;
import com.privoria.shipper.fragment.deal.CarFragment;
import com.privoria.shipper.fragment.deal.LineFragment;
import com.privoria.shipper.fragment.deal.OrderFragment;
import com.privoria.shipper.fragment.deal.PublishFragment;
import com.privoria.shipper.fragment.deal.SupplyFragment;
import com.privoria.shipper.myinterface.OnFinishListener;
import com.privoria.shipper.myinterface.OnOpenSearchViewListener;
import com.privoria.shipper.service.RequestCode;
import com.privoria.shipper.utils.AddressInitTask;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToListUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the single listener for every filter control and the callback target for its
 * fragments, the drawer and the city picker, so all routing decisions happen in onClick,
 * openSearchView and getArea.
 */
public class DealActivity extends BaseActivity implements OnFinishListener, OnOpenSearchViewListener,
        DrawerLayout.DrawerListener, View.OnClickListener, AddressInitTask.AreaCallback {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.search_view_layout)
    LinearLayout searchViewLayout;
    @BindView(R.id.deal_tab_layout)
    TabLayout dealTabLayout;
    @BindView(R.id.all_line_search_view)
    FrameLayout allLineSearchView;
    @BindView(R.id.line_search_view)
    FrameLayout lineSearchView;
    @BindView(R.id.all_car_search_view)
    FrameLayout allCarSearchView;
    @BindView(R.id.car_search_view)
    FrameLayout carSearchView;
    @BindView(R.id.order_search_view)
    FrameLayout orderSearchView;
    @BindView(R.id.all_line_start_area)
    TextView allLineStartArea;
    @BindView(R.id.all_line_end_area)
    TextView allLineEndArea;
    @BindView(R.id.all_line_goods_type_layout)
    LinearLayout allLineGoodsTypeLayout;
    @BindView(R.id.all_line_goods_transport_layout)
    LinearLayout allLineGoodsTransportLayout;
    @BindView(R.id.all_line_goods_transport)
    TextView allLineGoodsTransport;
    @BindView(R.id.all_line_reset_button)
    Button allLineResetButton;
    @BindView(R.id.all_line_search_button)
    Button allLineSearchButton;
    @BindView(R.id.search_line_start_area)
    TextView lineStartArea;
    @BindView(R.id.search_line_end_area)
    TextView lineEndArea;
    @BindView(R.id.line_reset_button)
    Button lineResetButton;
    @BindView(R.id.line_search_button)
    Button lineSearchButton;
    @BindView(R.id.all_car_start_area)
    TextView allCarStartArea;
    @BindView(R.id.all_car_end_area)
    TextView allCarEndArea;
    @BindView(R.id.car_start_area)
    TextView carStartArea;
    @BindView(R.id.car_end_area)
    TextView carEndArea;
    @BindView(R.id.all_line_goods_type)
    TextView allLineGoodsType;
    @BindView(R.id.all_line_company)
    EditText allLineCompanyName;
    @BindView(R.id.car_license)
    EditText carLicense;
    @BindView(R.id.all_car_license)
    EditText allCarLicense;
    @BindView(R.id.car_collect_type)
    TextView carCollectType;
    @BindView(R.id.search_line_company)
    EditText lineCompanyName;
    @BindView(R.id.all_car_type)
    TextView allCarType;
    @BindView(R.id.all_car_length)
    TextView allCarLength;
    @BindView(R.id.all_car_transport)
    TextView allCarTransport;
    @BindView(R.id.all_car_start_time)
    TextView allCarStartTime;
    @BindView(R.id.all_car_end_time)
    TextView allCarEndTime;
    @BindView(R.id.car_collect_type_layout)
    LinearLayout carCollectLayout;
    @BindView(R.id.all_car_type_layout)
    LinearLayout allCarTypeLayout;
    @BindView(R.id.all_car_length_layout)
    LinearLayout allCarLengthLayout;
    @BindView(R.id.all_car_transport_layout)
    LinearLayout allCarTransportLayout;
    @BindView(R.id.car_reset_button)
    Button carResetButton;
    @BindView(R.id.car_search_button)
    Button carSearchButton;
    @BindView(R.id.all_car_reset_button)
    Button allCarResetButton;
    @BindView(R.id.all_car_search_button)
    Button allCarSearchButton;
    @BindView(R.id.order_number)
    EditText orderNumber;
    @BindView(R.id.order_start_area)
    TextView orderStartArea;
    @BindView(R.id.order_end_area)
    TextView orderEndArea;
    @BindView(R.id.order_hoster)
    EditText orderHoster;
    @BindView(R.id.order_render)
    EditText orderRender;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.order_time_layout)
    LinearLayout orderTimeLayout;
    @BindView(R.id.order_state_layout)
    LinearLayout orderStateLayout;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_source)
    TextView orderSource;
    @BindView(R.id.order_type_layout)
    LinearLayout orderTypeLayout;
    @BindView(R.id.order_source_layout)
    LinearLayout orderSourceLayout;
    @BindView(R.id.all_line_unit)
    TextView allLineUnit;
    @BindView(R.id.all_line_goods_weight)
    EditText allLineGoodsWeight;
    @BindView(R.id.order_reset_button)
    Button orderResetButton;
    @BindView(R.id.order_search_button)
    Button orderSearchButton;
    /**
     * Says which side a city pick fills: 1 means the start area and any other value the end area.
     * Each area click sets it just before selectCity, and dealArea and dealCode read it when the
     * picker answers.
     */
    private int tag = 1;
    /**
     * Tab index last read from the "scrollTo" preference in onResume.
     */
    private int index;
    private List<Fragment> fragmentList;
    /**
     * The fragment currently shown in deal_frame_layout; replaceFragment compares the target
     * against it and hides it before showing another.
     */
    private Fragment mContent;
    private FragmentManager manager;
    private LineFragment lineFragment;
    private CarFragment carFragment;
    private SupplyFragment supplyFragment;
    private OrderFragment orderFragment;
    private PublishFragment publishFragment;
    /**
     * Start and end area codes, where empty means no area filter. dealCode fills them and
     * resetCode empties them. All five panels send these same six fields, so a pick made in one
     * panel is still sent by another panel's search until some reset runs.
     */
    private String strProvinceCode = "";
    private String strCityCode = "";
    private String strCountyCode = "";
    private String endProvinceCode = "";
    private String endCityCode = "";
    private String endCountyCode = "";
    private String beginTime;
    /**
     * Each selector list holds single-entry maps whose key is the code sent in searches and whose
     * value is the label shown to the user; getHandler relies on this shape.
     */
    private List<Map<String, Object>> goodsTypeList = new ArrayList<>();
    private List<Map<String, Object>> transportList = new ArrayList<>();
    private String goodsType;
    private String transMethod;
    private String strArea;
    private String endArea;
    private String count;
    private String companyName;
    private String carNumber;
    private String endTime;
    private String carType;
    private String carLength;
    private String carGoodsSource;
    private String collectType;
    private String orderNum;
    private String hoster;
    private String render;
    private String state;
    private String type;
    private String source;
    private String phone;
    /**
     * Which filter panel is open, 0 to 4, as set by openSearchView; getArea uses it to decide
     * which pair of area text views receives a city pick.
     */
    private int flag;
    private List<Map<String, Object>> carList = new ArrayList<>();
    private List<Map<String, Object>> carLengthList = new ArrayList<>();
    private List<Map<String, Object>> goodsSourceList = new ArrayList<>();
    private List<Map<String, Object>> collectTypeList = new ArrayList<>();
    private List<Map<String, Object>> nearlyTimeList = new ArrayList<>();
    private List<Map<String, Object>> orderStateList = new ArrayList<>();
    private List<Map<String, Object>> orderTypeList = new ArrayList<>();
    /**
     * Popup most recently shown by showMapPopView; the handler built in getHandler dismisses it
     * once a row is chosen.
     */
    private PopupWindow popView;
    private String selectedDate = "";
    /**
     * Each value array is paired by index with the key array below it, so the two must keep the
     * same length and order; loadSearchData builds maps from these pairs, for example "1" with
     * 我的车.
     */
    private String[] collectValue = {"我的车", "收藏车"};
    private String[] collectKey = {"1", "2"};
    /**
     * The keys are month counts that match the labels in order, for example "6" pairs with 近半年.
     */
    private String[] nearlyValue = {"近一个月", "近二个月", "近三个月", "近半年", "近一年"};
    private String[] nearlyKey = {"1", "2", "3", "6", "12"};
    private String[] stateValue = {"交易中", "交易完成"};
    private String[] stateKey = {"1", "66"};
    private String[] typeValue = {"发出", "收到"};
    private String[] typeKey = {"0", "1"};
    private String[] sourceValue = {"专线", "车辆", "货源", "自投保", "新增"};
    private String[] sourceKey = {"1", "2", "3", "4", "5"};
    /**
     * Defaults to the first month key, and the order reset restores it, so the order search always
     * sends a month range even when the user never opens that selector.
     */
    private String nearlyTime = "1";
    private List<Map<String, Object>> orderSourceList = new ArrayList<>();
    /**
     * Handler returned by the latest getHandler call; each selector click replaces it.
     */
    private Handler handler;

    /**
     * Builds a handler tied to one text view and the list that popup shows. msg.what is the index
     * of the chosen row. For each key of that row's map it shows the label and stores the key in
     * the field that matches the text view's id. For example, choosing index 1 of orderStateList
     * shows 交易完成 and sets state to "66".
     */
    public Handler getHandler(@NonNull final TextView textView, @NonNull final List<Map<String, Object>> selectorList) {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.what must be a valid index into selectorList, or get throws
                // IndexOutOfBoundsException.
                Map<String, Object> map = selectorList.get(msg.what);
                for (Object key : map.keySet()) {
                    textView.setText(map.get(key).toString());

                    switch (textView.getId()) {
                        case R.id.all_car_type:
                            carType = key.toString();
                            break;
                        case R.id.all_car_length:
                            carLength = key.toString();
                            break;
                        case R.id.all_car_transport:
                            carGoodsSource = key.toString();
                            break;
                        case R.id.all_line_goods_type:
                            goodsType = key.toString().toString();
                            // The unit label beside the weight field follows the goods type: key
                            // "LF" shows 方 and any other key shows 吨.
                            if ("LF".equals(key.toString())) {
                                allLineUnit.setText("方");
                            } else {
                                allLineUnit.setText("吨");
                            }
                            break;
                        case R.id.all_line_goods_transport:
                            transMethod = key.toString();
                            break;
                        case R.id.car_collect_type:
                            collectType = key.toString();
                            break;
                        case R.id.order_time:
                            nearlyTime = key.toString();
                            break;
                        case R.id.order_state:
                            state = key.toString();
                            break;
                        case R.id.order_type:
                            type = key.toString();
                            break;
                        case R.id.order_source:
                            source = key.toString();
                            break;
                    }
                }
                // popView is assigned in onClick from the return value of showMapPopView, so it
                // refers to the popup that sent this message.
                popView.dismiss();
            }
        };
        return this.handler;
    }

    /**
     * Replaces the stored handler; the next getHandler call overwrites it again.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registers with EventBus first so PhoneEvent posts reach showCallDialog. The fragment manager
     * has to exist before initFragment, because setDefaultFragment commits through it. The
     * listeners are wired next, then the selector lists are filled. Car lengths and goods sources
     * load over the network, so those two lists stay empty until their responses arrive.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The result code is set before anything else, so whichever way the activity finishes, the
        // caller receives it with no data.
        setResult(RequestCode.RESULT_DEAL_CODE, null);
        // 毛玻璃
        searchViewLayout.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(DealActivity.this)));
        manager = getSupportFragmentManager();
        initFragment();
        setAllLineSearch();
        setCollectLineSearch();
        setOrderSearch();
        setAllCarSearch();
        setCarSearch();

        // 初始化 筛选器数据
        loadSearchData();

        // 初始化 货物类型
        getGoodsType();

        // 初始化 运输方式集合
        getTransType();

        // 初始化 车型数据
        getCarType();

        // 初始化 车长数据
        getCarLength();

        // 初始化 货源发布类型
        getGoodsSource();
    }

    @Override
    public void initLisener() {
        // Tabs are added in the same order as fragmentList, because onTabSelected indexes
        // fragmentList by tab position: 0 line, 1 car, 2 supply, 3 order, 4 publish.
        dealTabLayout.addTab(dealTabLayout.newTab().setCustomView(customTab("专线", R.drawable.deal_tab1)));
        dealTabLayout.addTab(dealTabLayout.newTab().setCustomView(customTab("车辆", R.drawable.deal_tab2)));
        dealTabLayout.addTab(dealTabLayout.newTab().setCustomView(customTab("货源", R.drawable.deal_tab3)));
        dealTabLayout.addTab(dealTabLayout.newTab().setCustomView(customTab("运单", R.drawable.deal_tab4)));
        dealTabLayout.addTab(dealTabLayout.newTab().setCustomView(customTab("发布", R.drawable.deal_tab5)));

        dealTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // mContent, not the unselected tab, is passed as the fragment to hide, so the
                // hidden one is always whatever is on screen.
                replaceFragment(mContent, fragmentList.get(position));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "scrollTo" preference holds a tab index. Zero leaves the default first tab in place;
        // any other value jumps to that tab on every resume. The value must be 0 to 4 because
        // scrollTo indexes fragmentList and the tab layout.
        index = ShipperApplication.mSharedPreferences.getInt("scrollTo", 0);
        if (index != 0) {
            scrollTo(index);
        }
    }

    /**
     * Runs on the main thread. The phone number is kept in a field so onRequestPermissionsResult
     * can dial it after the call permission is granted. A null or empty number only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCallDialog(PhoneEvent event) {
        phone = event.getPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.shortToast("暂无联系电话！");
        } else {
            CommonUtils.showPhoneDialog(this, event.getPhone());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the start of initView.
        EventBus.getDefault().unregister(this);
        // 重置跳转位置
        ShipperApplication.saveSharedPreferences("scrollTo", 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, an empty result or a denial all lead to the settings prompt.
        if (requestCode == RequestCode.CALL_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Dials the number stored by the most recent PhoneEvent.
            CommonUtils.callPhone(this, phone);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("需要开启权限才能使用此功能")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Opens this package's details page in system settings, where the user
                            // can grant the denied permission.
                            Uri uri = Uri.fromParts("package", "com.privoria.shipper", null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }
    }


    /**
     * Turns each key/value array pair into single-entry maps in array order. The target lists are
     * not cleared, so it is meant to run once, from initView; a second call would append duplicate
     * rows.
     */
    private void loadSearchData() {
        Map<String, Object> collectMap;
        for (int i = 0; i < collectKey.length; i++) {
            collectMap = new HashMap<>();
            collectMap.put(collectKey[i], collectValue[i]);
            collectTypeList.add(collectMap);
        }
        Map<String, Object> nearlyMap;
        for (int i = 0; i < nearlyKey.length; i++) {
            nearlyMap = new HashMap<>();
            nearlyMap.put(nearlyKey[i], nearlyValue[i]);
            nearlyTimeList.add(nearlyMap);
        }
        Map<String, Object> stateMap;
        for (int i = 0; i < stateKey.length; i++) {
            stateMap = new HashMap<>();
            stateMap.put(stateKey[i], stateValue[i]);
            orderStateList.add(stateMap);
        }
        Map<String, Object> typeMap;
        for (int i = 0; i < typeKey.length; i++) {
            typeMap = new HashMap<>();
            typeMap.put(typeKey[i], typeValue[i]);
            orderTypeList.add(typeMap);
        }
        Map<String, Object> sourceMap;
        for (int i = 0; i < sourceKey.length; i++) {
            sourceMap = new HashMap<>();
            sourceMap.put(sourceKey[i], sourceValue[i]);
            orderSourceList.add(sourceMap);
        }
    }

    // 设置全部专线下的筛选器监听
    private void setAllLineSearch() {
        // Every control in these setup methods routes to this activity's onClick, which tells them
        // apart by view id.
        allLineStartArea.setOnClickListener(this);
        allLineEndArea.setOnClickListener(this);
        allLineGoodsTypeLayout.setOnClickListener(this);
        allLineGoodsTransportLayout.setOnClickListener(this);
        allLineResetButton.setOnClickListener(this);
        allLineSearchButton.setOnClickListener(this);
    }

    // 设置收藏专线下的筛选器监听
    private void setCollectLineSearch() {
        lineStartArea.setOnClickListener(this);
        lineEndArea.setOnClickListener(this);
        lineResetButton.setOnClickListener(this);
        lineSearchButton.setOnClickListener(this);
    }

    // 全部车辆
    private void setAllCarSearch() {
        CommonUtils.toUpperText(allCarLicense);
        allCarStartArea.setOnClickListener(this);
        allCarEndArea.setOnClickListener(this);
        allCarTypeLayout.setOnClickListener(this);
        allCarLengthLayout.setOnClickListener(this);
        allCarTransportLayout.setOnClickListener(this);
        allCarStartTime.setOnClickListener(this);
        allCarEndTime.setOnClickListener(this);
        allCarResetButton.setOnClickListener(this);
        allCarSearchButton.setOnClickListener(this);
    }

    // 收藏车
    private void setCarSearch() {
        CommonUtils.toUpperText(carLicense);
        carStartArea.setOnClickListener(this);
        carEndArea.setOnClickListener(this);
        carCollectLayout.setOnClickListener(this);
        carResetButton.setOnClickListener(this);
        carSearchButton.setOnClickListener(this);
    }

    // 运单
    private void setOrderSearch() {
        orderStartArea.setOnClickListener(this);
        orderEndArea.setOnClickListener(this);
        orderTimeLayout.setOnClickListener(this);
        orderStateLayout.setOnClickListener(this);
        orderTypeLayout.setOnClickListener(this);
        orderSourceLayout.setOnClickListener(this);
        orderResetButton.setOnClickListener(this);
        orderSearchButton.setOnClickListener(this);
    }

    /**
     * Handles every filter control by view id. Area clicks set tag and open the city picker.
     * Selector rows open a popup whose handler writes into the matching field. Reset buttons clear
     * the views, the fields and all six area codes, then search again at once without closing the
     * drawer. Search buttons read the typed text, run the search and close the drawer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_car_start_area:
                tag = 1;
                selectCity();
                break;
            case R.id.all_car_end_area:
                tag = 2;
                selectCity();
                break;
            case R.id.all_car_type_layout:
                // The returned popup is stored so the handler can dismiss it after a selection.
                popView = showMapPopView(v, carList, getHandler(allCarType, carList));
                break;
            case R.id.all_car_length_layout:
                popView = showMapPopView(v, carLengthList, getHandler(allCarLength, carLengthList));
                break;
            case R.id.all_car_transport_layout:
                popView = showMapPopView(v, goodsSourceList, getHandler(allCarTransport, goodsSourceList));
                break;
            case R.id.all_car_start_time:
                selectDate(allCarStartTime);
                break;
            case R.id.all_car_end_time:
                selectDate(allCarEndTime);
                break;
            case R.id.all_car_reset_button:
                allCarStartArea.setText("");
                allCarEndArea.setText("");
                allCarType.setText("");
                allCarLength.setText("");
                allCarLicense.setText("");
                allCarTransport.setText("");
                allCarStartTime.setText("");
                allCarEndTime.setText("");
                // Clears all six area codes, including picks made while another panel was open.
                resetCode();

                carType = "";
                carLength = "";
                carNumber = "";
                carGoodsSource = "";
                beginTime = "";
                endTime = "";

                carFragment.searchAllCar(strProvinceCode, strCityCode, strCountyCode, endProvinceCode, endCityCode, endCountyCode,
                        carType, carLength, carNumber, carGoodsSource, beginTime, endTime, true);
                break;
            case R.id.all_car_search_button:
                carNumber = allCarLicense.getText().toString();
                // Start and end times come from the text views that selectDate fills; they are
                // empty strings if the user never picked a date.
                beginTime = allCarStartTime.getText().toString();
                endTime = allCarEndTime.getText().toString();
                carFragment.searchAllCar(strProvinceCode, strCityCode, strCountyCode, endProvinceCode, endCityCode, endCountyCode,
                        carType, carLength, carNumber, carGoodsSource, beginTime, endTime, true);
                drawerLayout.closeDrawers();
                break;
            case R.id.all_line_start_area:
                tag = 1;
                selectCity();
                break;
            case R.id.all_line_end_area:
                tag = 2;
                selectCity();
                break;
            case R.id.all_line_goods_type_layout:
                popView = showMapPopView(v, goodsTypeList, getHandler(allLineGoodsType, goodsTypeList));
                break;
            case R.id.all_line_goods_transport_layout:
                popView = showMapPopView(v, transportList, getHandler(allLineGoodsTransport, transportList));
                break;
            case R.id.all_line_reset_button:
                allLineStartArea.setText("");
                allLineEndArea.setText("");
                allLineGoodsType.setText("");
                allLineGoodsWeight.setText("");
                allLineGoodsTransport.setText("");
                allLineCompanyName.setText("");
                resetCode();
                goodsType = "";
                count = "";
                transMethod = "";
                companyName = "";
                lineFragment.searchAllLine(strProvinceCode, strCityCode, strCountyCode, endProvinceCode, endCityCode, endCountyCode,
                        goodsType, count, transMethod, companyName, true);
                break;
            case R.id.all_line_search_button:
                strArea = allLineStartArea.getText().toString();
                endArea = allLineEndArea.getText().toString();
                count = allLineGoodsWeight.getText().toString();
                companyName = allLineCompanyName.getText().toString();
                // A company name alone is enough to search. Otherwise start area, end area and
                // weight are all required; for example, with both areas chosen but no weight, the
                // user gets a toast and the drawer stays open. Goods type and transport are
                // optional and keep their last popup choice.
                if (!TextUtils.isEmpty(companyName)) {
                    lineFragment.searchAllLine(strProvinceCode, strCityCode, strCountyCode, endProvinceCode, endCityCode, endCountyCode,
                            goodsType, count, transMethod, companyName, true);
                } else if (TextUtils.isEmpty(strArea) || TextUtils.isEmpty(endArea) || TextUtils.isEmpty(count)) {
                    ToastUtils.shortToast("请输入起运地、到货地、重量后再进行查询，或者请输入公司名进行查询");
                    // Returns instead of breaking, so closeDrawers below is skipped and the user
                    // can finish the form.
                    return;
                } else {
                    lineFragment.searchAllLine(strProvinceCode, strCityCode, strCountyCode, endProvinceCode, endCityCode, endCountyCode,
                            goodsType, count, transMethod, companyName, true);
                }
                drawerLayout.closeDrawers();
                break;
            case R.id.car_start_area:
                tag = 1;
                selectCity();
                break;
            case R.id.car_end_area:
                tag = 2;
                selectCity();
                break;
            case R.id.car_collect_type_layout:
                popView = showMapPopView(v, collectTypeList, getHandler(carCollectType, collectTypeList));
                break;
            case R.id.car_reset_button:
                carStartArea.setText("");
                carEndArea.setText("");
                carLicense.setText("");
                // The collect type is cleared to null, while the license number is cleared to an
                // empty string; both are then sent as they are.
                collectType = null;
                carCollectType.setText("");
                resetCode();
                carNumber = "";
                carFragment.searchCollectCar(strProvinceCode, strCityCode, strCountyCode, endProvinceCode, endCityCode, endCountyCode,
                        carNumber, collectType, true);
                break;
            case R.id.car_search_button:
                carNumber = carLicense.getText().toString();
                carFragment.searchCollectCar(strProvinceCode, strCityCode, strCountyCode, endProvinceCode, endCityCode, endCountyCode,
                        carNumber, collectType, true);
                drawerLayout.closeDrawers();
                break;
            case R.id.search_line_start_area:
                tag = 1;
                selectCity();
                break;
            case R.id.search_line_end_area:
                tag = 2;
                selectCity();
                break;
            case R.id.line_reset_button:
                lineStartArea.setText("");
                lineEndArea.setText("");
                lineCompanyName.setText("");
                resetCode();
                companyName = "";
                lineFragment.searchCollectLine(strProvinceCode, strCityCode, strCountyCode, endProvinceCode, endCityCode, endCountyCode,
                        companyName, true);
                break;
            case R.id.line_search_button:
                companyName = lineCompanyName.getText().toString();
                lineFragment.searchCollectLine(strProvinceCode, strCityCode, strCountyCode, endProvinceCode, endCityCode, endCountyCode,
                        companyName, true);
                drawerLayout.closeDrawers();
                break;
            case R.id.order_start_area:
                tag = 1;
                selectCity();
                break;
            case R.id.order_end_area:
                tag = 2;
                selectCity();
                break;
            case R.id.order_time_layout:
                popView = showMapPopView(v, nearlyTimeList, getHandler(orderTime, nearlyTimeList));
                break;
            case R.id.order_state_layout:
                popView = showMapPopView(v, orderStateList, getHandler(orderState, orderStateList));
                break;
            case R.id.order_type_layout:
                popView = showMapPopView(v, orderTypeList, getHandler(orderType, orderTypeList));
                break;
            case R.id.order_source_layout:
                popView = showMapPopView(v, orderSourceList, getHandler(orderSource, orderSourceList));
                break;
            case R.id.order_reset_button:
                orderNumber.setText("");
                orderStartArea.setText("");
                orderEndArea.setText("");
                orderTime.setText("");
                orderState.setText("");
                orderType.setText("");
                orderSource.setText("");
                orderHoster.setText("");
                orderRender.setText("");
                // An empty bean is posted so subscribers reload without filters.
                nearlyTime = "1";
                // state, type and source go back to null, their field defaults.
                state = type = source = null;
                resetCode();
                OrderSearchBean emptyBean = new OrderSearchBean();
                EventBus.getDefault().post(new OrderSearchEvent(emptyBean));
                break;
            case R.id.order_search_button:
                orderNum = orderNumber.getText().toString();
                hoster = orderHoster.getText().toString();
                render = orderRender.getText().toString();

                // Popup-chosen values such as state, type and source keep the last selection until
                // the order reset runs. The area codes are the shared fields, so they may come
                // from a pick made in another panel.
                OrderSearchBean orderSearchBean = new OrderSearchBean();
                orderSearchBean.setOrderNum(orderNum);
                orderSearchBean.setNearlyMonth(nearlyTime);
                orderSearchBean.setStatus(state);
                orderSearchBean.setStrProvince(strProvinceCode);
                orderSearchBean.setStrCity(strCityCode);
                orderSearchBean.setStrCounty(strCountyCode);
                orderSearchBean.setEndProvince(endProvinceCode);
                orderSearchBean.setEndCity(endCityCode);
                orderSearchBean.setEndCounty(endCountyCode);
                orderSearchBean.setHorFlag(type);
                orderSearchBean.setOrderSource(source);
                orderSearchBean.setHostUserName(hoster);
                orderSearchBean.setRendUserName(render);

                // Order searches go out through EventBus rather than a direct fragment call, so
                // whichever subscriber handles OrderSearchEvent runs the query.
                EventBus.getDefault().post(new OrderSearchEvent(orderSearchBean));
                drawerLayout.closeDrawers();
                break;
        }
    }

    /**
     * Creates the five fragments in tab order and gives each the finish listener. Only the line,
     * car and order fragments get the search-view listener, so the supply and publish fragments
     * have no path to openSearchView here. The first fragment is then added as the default.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        lineFragment = LineFragment.newInstance();
        lineFragment.setOnFinishListener(this);
        lineFragment.setOnOpenSearchViewListener(this);
        carFragment = CarFragment.newInstance();
        carFragment.setOnFinishListener(this);
        carFragment.setOnOpenSearchViewListener(this);
        supplyFragment = SupplyFragment.newInstance();
        supplyFragment.setOnFinishListener(this);
        orderFragment = OrderFragment.newInstance();
        orderFragment.setOnFinishListener(this);
        orderFragment.setOnOpenSearchViewListener(this);
        publishFragment = PublishFragment.newInstance();
        publishFragment.setOnFinishListener(this);
        fragmentList.add(lineFragment);
        fragmentList.add(carFragment);
        fragmentList.add(supplyFragment);
        fragmentList.add(orderFragment);
        fragmentList.add(publishFragment);
        setDefaultFragment();
    }

    private View customTab(String str, int icon) {
        // Inflated with no parent, so the tab's custom view takes the layout params TabLayout
        // gives it.
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_tab_view2, null);
        TextView textView = (TextView) tabView.findViewById(R.id.tab_text);
        textView.setText(str);
        ImageView imageView = (ImageView) tabView.findViewById(R.id.tab_icon);
        imageView.setImageResource(icon);
        return tabView;
    }

    /**
     * Adds the first fragment and records it in mContent; replaceFragment needs mContent to be
     * non-null before any tab switch.
     */
    private void setDefaultFragment() {
        FragmentTransaction transaction = manager.beginTransaction();
        mContent = fragmentList.get(0);
        transaction.add(R.id.deal_frame_layout, mContent);
        transaction.commit();
    }

    /**
     * Does nothing when the target is already shown. Otherwise it hides the current fragment and
     * either adds the target on its first visit or shows the one already added, so each fragment
     * keeps its state across switches. For example, going from line to order the first time hides
     * line and adds order; going back later hides order and shows line.
     */
    private void replaceFragment(Fragment from, Fragment to) {
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = manager.beginTransaction();
            if (!to.isAdded())
                transaction.hide(from).add(R.id.deal_frame_layout, to).commit();
            else {
                transaction.hide(from).show(to).commit();// 隐藏当前的fragment，显示下一个
            }
        }
    }


    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deal;
    }

    @Override
    protected void initToolbar() {

    }

    /**
     * Lets a fragment close the activity; the result code was already set in initView.
     */
    @Override
    public void onFinish() {
        finish();
    }

    /**
     * flag 0 shows the all-lines panel, 1 the collected-lines panel, 2 all cars, 3 collected cars
     * and 4 orders. Each case leaves exactly one panel visible before opening the drawer. Any
     * other value is still stored for getArea but changes nothing on screen.
     */
    @Override
    public void openSearchView(int flag) {
        this.flag = flag;
        switch (flag) {
            case 0:
                allLineSearchView.setVisibility(View.VISIBLE);
                lineSearchView.setVisibility(View.GONE);
                allCarSearchView.setVisibility(View.GONE);
                carSearchView.setVisibility(View.GONE);
                orderSearchView.setVisibility(View.GONE);
                drawerLayout.openDrawer(searchViewLayout);
                drawerLayout.addDrawerListener(this);
                break;
            case 1:
                allLineSearchView.setVisibility(View.GONE);
                lineSearchView.setVisibility(View.VISIBLE);
                allCarSearchView.setVisibility(View.GONE);
                carSearchView.setVisibility(View.GONE);
                orderSearchView.setVisibility(View.GONE);
                drawerLayout.openDrawer(searchViewLayout);
                drawerLayout.addDrawerListener(this);
                break;
            case 2:
                allLineSearchView.setVisibility(View.GONE);
                lineSearchView.setVisibility(View.GONE);
                allCarSearchView.setVisibility(View.VISIBLE);
                carSearchView.setVisibility(View.GONE);
                orderSearchView.setVisibility(View.GONE);
                drawerLayout.openDrawer(searchViewLayout);
                drawerLayout.addDrawerListener(this);
                break;
            case 3:
                allLineSearchView.setVisibility(View.GONE);
                lineSearchView.setVisibility(View.GONE);
                allCarSearchView.setVisibility(View.GONE);
                carSearchView.setVisibility(View.VISIBLE);
                orderSearchView.setVisibility(View.GONE);
                drawerLayout.openDrawer(searchViewLayout);
                drawerLayout.addDrawerListener(this);
                break;
            case 4:
                allLineSearchView.setVisibility(View.GONE);
                lineSearchView.setVisibility(View.GONE);
                allCarSearchView.setVisibility(View.GONE);
                carSearchView.setVisibility(View.GONE);
                orderSearchView.setVisibility(View.VISIBLE);
                drawerLayout.openDrawer(searchViewLayout);
                drawerLayout.addDrawerListener(this);
                break;
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Making the open drawer clickable means taps on its empty space are consumed by the
        // drawer instead of reaching the content beneath it.
        drawerView.setClickable(true);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Copies the application-wide goods type list; clearing first keeps a repeated call from
     * duplicating rows.
     */
    private void getGoodsType() {
        goodsTypeList.clear();
        goodsTypeList.addAll(ShipperApplication.goodsTypeList);
    }

    private void getTransType() {
        transportList.clear();
        transportList.addAll(ShipperApplication.transportList);
    }

    /**
     * 获取全部车辆车辆类型
     */
    private void getCarType() {
        // Copies the application-wide car type list after clearing, so the popup always mirrors
        // that list.
        carList.clear();
        carList.addAll(ShipperApplication.carTypeList);
    }

    /**
     * 获取车长
     */
    private void getCarLength() {
        // Requests car lengths asynchronously. The list is rebuilt only when the body exists and
        // its status is true; any other outcome leaves the previous rows. Each row's key is the
        // length name and its label adds 米; for example, name "4.2" gives key "4.2" and label
        // "4.2米". Null data yields an empty list.
        RetrofitUtil.getService().getCarLength("carLineId")
                .enqueue(new Callback<BaseBean<List<CarLength>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<List<CarLength>>> call, Response<BaseBean<List<CarLength>>> response) {
                        if (response.body() != null) {
                            boolean status = response.body().isStatus();
                            if (status) {
                                List<CarLength> data = response.body().getData();
                                carLengthList.clear();
                                int len = data != null ? data.size() : 0;
                                for (int i = 0; i < len; i++) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put(data.get(i).getName(), data.get(i).getName() + "米");
                                    carLengthList.add(map);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<CarLength>>> call, Throwable t) {
                        Logger.d("获取车长  url   %s", call.request().body().toString());
                    }
                });
    }

    /**
     * 获取货物来源
     */
    private void getGoodsSource() {
        // Requests goods source options asynchronously and converts the MapBean data into the same
        // single-entry map shape through ToListUtils. The list is replaced only on a non-null body
        // with status true.
        RetrofitUtil.getService().toMap("com.privoria.plantform.search.enums.GoodsSourceTypeEnum")
                .enqueue(new Callback<MapBean>() {
                    @Override
                    public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                        if (response.body() != null) {
                            boolean status = response.body().isStatus();
                            if (status) {
                                List<Map<String, Object>> list = ToListUtils.toList(response.body().getData());
                                goodsSourceList.clear();
                                goodsSourceList.addAll(list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MapBean> call, Throwable t) {
                        Logger.d("货物来源  url   %s", call.request().body().toString());
                    }
                });
    }

    /**
     * 打开城市选择
     */
    private void selectCity() {

        // The picker opens preset to 北京 with city and county left at 不限, and it reports the user's
        // choice through getArea. tag must already be set, because it decides which side the
        // answer fills.
        AddressInitTask task = new AddressInitTask(DealActivity.this, ShipperApplication.provincelist, DealActivity.this);
        task.execute(new String[]{"北京", "不限", "不限"});

    }

    /**
     * 选择城市之后的回调
     *
     * @param province
     * @param city
     */
    @Override
    public void getArea(String province, String city, String county, String areaCode) {
        // The area code is logged before routing. The stored flag picks the text views of the open
        // panel, so a pick always lands in the panel the user is looking at.
        Logger.d("回调成功 Code is %s", areaCode);
        switch (flag) {
            case 0:
                dealArea(province, city, county, areaCode, allLineStartArea, allLineEndArea, 0);
                break;
            case 1:
                dealArea(province, city, county, areaCode, lineStartArea, lineEndArea, 1);
                break;
            case 2:
                dealArea(province, city, county, areaCode, allCarStartArea, allCarEndArea, 2);
                break;
            case 3:
                dealArea(province, city, county, areaCode, carStartArea, carEndArea, 3);
                break;
            case 4:
                dealArea(province, city, county, areaCode, orderStartArea, orderEndArea, 4);
                break;
        }
    }


    /**
     * With flag 0, the all-lines panel, a full province, city and county are required: if city or
     * county is 不限, the picker reopens with a toast and nothing is stored. The other panels accept
     * partial picks and show only the chosen levels. For example, province P with city 不限 shows
     * "P". Codes are stored only once a pick is accepted.
     */
    private void dealArea(String province, String city, String county, String areaCode,
                          final TextView startArea, final TextView endArea, int flag) {
        if (tag == 1) {
            if (flag == 0) {
                if ("不限".equals(city)) {
                    selectCity();
                    ToastUtils.shortToast("请选择完整的省市区");
                } else if ("不限".equals(county)) {
                    selectCity();
                    ToastUtils.shortToast("请选择完整的省市区");
                } else {
                    dealCode(tag, areaCode);
                    startArea.setText(province + city + county);
                }
            } else {
                if ("不限".equals(city)) {
                    startArea.setText(province);
                } else if ("不限".equals(county)) {
                    startArea.setText(province + city);
                } else {
                    startArea.setText(province + city + county);
                }
                dealCode(tag, areaCode);
            }
        } else {
            if (flag == 0) {
                if ("不限".equals(city)) {
                    selectCity();
                    ToastUtils.shortToast("请选择完整的省市区");
                } else if ("不限".equals(county)) {
                    selectCity();
                    ToastUtils.shortToast("请选择完整的省市区");
                } else {
                    dealCode(tag, areaCode);
                    endArea.setText(province + city + county);
                }
            } else {
                if ("不限".equals(city)) {
                    endArea.setText(province);
                } else if ("不限".equals(county)) {
                    endArea.setText(province + city);
                } else {
                    endArea.setText(province + city + county);
                }
                dealCode(tag, areaCode);
            }
        }
    }

    /**
     * 处理省市区对应的code
     *
     * @param tag      操作类型(起运地 或者 到货地)
     * @param areaCode 需要处理的code
     */
    private void dealCode(int tag, String areaCode) {
        // Splits a hierarchical area code by its length: under 9 characters is a province code
        // only, exactly 9 is a city code whose first 5 characters are its province, and longer is
        // a county code whose first 9 characters are its city and first 5 its province. For
        // example "123456789012" sets province "12345", city "123456789" and county
        // "123456789012". Shorter codes clear the lower levels.
        int len = areaCode.length();
        if (tag == 1) {
            strCityCode = strCountyCode = "";
            if (len < 9) {
                strProvinceCode = areaCode;
            } else if (len == 9) {
                strProvinceCode = areaCode.substring(0, 5);
                strCityCode = areaCode;
            } else if (len > 9) {
                strProvinceCode = areaCode.substring(0, 5);
                strCityCode = areaCode.substring(0, 9);
                strCountyCode = areaCode;
            }
        } else {
            endCityCode = endCountyCode = "";
            if (len < 9) {
                endProvinceCode = areaCode;
            } else if (len == 9) {
                endProvinceCode = areaCode.substring(0, 5);
                endCityCode = areaCode;
            } else if (len > 9) {
                endProvinceCode = areaCode.substring(0, 5);
                endCityCode = areaCode.substring(0, 9);
                endCountyCode = areaCode;
            }
        }
    }

    /**
     * 重置各类路线 code
     */
    private void resetCode() {
        // Empties both start and end codes at once; every reset button calls it, so one panel's
        // reset also drops area filters chosen in the others.
        strProvinceCode = "";
        strCityCode = "";
        strCountyCode = "";
        endProvinceCode = "";
        endCityCode = "";
        endCountyCode = "";
    }

    /**
     * 切换到指定页面并选中对应标签
     *
     * @param toPage 目标页面
     */
    public void scrollTo(int toPage) {

        // toPage must be 0 to 4. replaceFragment runs first, so when select fires onTabSelected
        // the target already equals mContent and the second replaceFragment call does nothing.
        replaceFragment(mContent, fragmentList.get(toPage));
        dealTabLayout.getTabAt(toPage).select();
    }
}
