/*
 * Runs the screen where a shipper fills in and submits a shipment order. initView reads the launch
 * extras and either loads an order to copy (getCopyData, then updateView2) or loads defaults for a
 * new order (initData, then updateView); both fill the views and the id and region-code fields.
 * The user then edits the form: area pickers report back through getArea and dealCode, popups
 * report through a Handler that stores the chosen code, and a receiver lookup (queryUser, then
 * showListDialog) sets the receiver ids. On submit, verify reads and checks the fields,
 * submitOrder sends them, and for payment code 3 initPayInfo opens the payment screen. The fields
 * tag, isMember and popView are shared between these steps and decide which target, list or popup
 * each callback acts on.
 */
package com.privoria.shipper.activity.deal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.adapter.ListDiaLogAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.order.CopyOrder;
import com.privoria.shipper.bean.order.CopyOrderData;
import com.privoria.shipper.bean.order.OrderDetail;
import com.privoria.shipper.bean.order.QueryRenderData;
import com.privoria.shipper.bean.order.QueryRenderList;
import com.privoria.shipper.bean.placeorder.PlaceOrderData;
import com.privoria.shipper.bean.placeorder.PlaceOrderInfo;
import com.privoria.shipper.utils.AddressInitTask;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

/**
 * Acts as the click listener for every tappable form view and as the area callback that
 * AddressInitTask calls once a region is chosen.
 */
public class PlaceTheOrderActivity extends BaseActivity implements View.OnClickListener, AddressInitTask.AreaCallback {

    @BindView(R.id.place_order_host_user)
    TextView placeOrderHostUser;
    @BindView(R.id.place_order_render_type)
    TextView placeOrderRenderType;
    @BindView(R.id.place_order_rend_user)
    EditText placeOrderRendUser;
    @BindView(R.id.place_order_start_area)
    TextView placeOrderStartArea;
    @BindView(R.id.place_order_end_area)
    TextView placeOrderEndArea;
    @BindView(R.id.place_order_goods_type)
    TextView placeOrderGoodsType;
    @BindView(R.id.place_order_calculate_type)
    TextView placeOrderCalculateType;
    @BindView(R.id.place_order_goods_name)
    EditText placeOrderGoodsName;
    @BindView(R.id.place_order_goods_weight)
    EditText placeOrderGoodsWeight;
    @BindView(R.id.place_order_trans_price)
    EditText placeOrderTransPrice;
    @BindView(R.id.place_order_goods_price)
    EditText placeOrderGoodsPrice;
    @BindView(R.id.place_order_memo)
    EditText placeOrderMemo;
    @BindView(R.id.place_order_submit_button)
    Button placeOrderSubmitButton;
    @BindView(R.id.place_order_goods_weight_unit)
    TextView placeOrderGoodsWeightUnit;
    @BindView(R.id.place_order_date)
    TextView placeOrderDate;
    @BindView(R.id.place_order_source)
    TextView placeOrderSource;

    /**
     * Form values that verify copies from the views and submitOrder sends; rendUserName is also
     * set by the focus listener, the lookup dialog and both data loaders.
     */
    private String rendUserName;
    private String strArea;
    private String endArea;
    private String date;
    private String goodsName;
    private String goodsWeight;
    private String goodsVolume;
    private String transPrice;
    private String goodsValue;
    private String memo;
    private String orderSource;
    /**
     * Order id from the goodsId extra; it is used only as the argument of the copy request.
     */
    private String id;

    private String carLineType;
    /**
     * 1 while the start area is being chosen, 2 for the end area; getArea and dealCode read it to
     * pick which fields to fill, so it must be set before selectCity runs.
     */
    private int tag = 1;
    /**
     * Region codes sent with the order; they come from the loaded order and are replaced by
     * dealCode when the user picks an area.
     */
    private String strProvinceCode = "";
    private String strCityCode = "";
    private String strCountyCode = "";
    private String endProvinceCode = "";
    private String endCityCode = "";
    private String endCountyCode = "";
    /**
     * Set to "new" only on the isNewOrder path; on other paths it is still null when passed to
     * initPlaceOrder.
     */
    private String addFlag;
    private String hostUserId, hostUserName, rendUserId, lineId, carLineId, balanceWay;
    /**
     * Either PW (weight) or LF (volume); verify uses it to decide whether the shared amount field
     * goes into goodsWeight or goodsVolume.
     */
    private String goodsType = "PW";
    /**
     * Sent with the order: 1 when the agreement checkbox is ticked at submit time, otherwise 0.
     */
    private int verifyFlag = 0;
    /**
     * Initial city and county handed to the address picker; onClick resets them to these defaults
     * and then overwrites them from the current area text.
     */
    private String areaCity = "北京";
    private String areaCounty = "不限";
    /**
     * Each entry is a one-key map from code to label, built in initView from the parallel arrays
     * below; the popups list them by position and the handler indexes them with msg.what.
     */
    private List<Map<String, Object>> goodsTypeList = new ArrayList<>();
    private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    private List<Map<String, Object>> list2 = new ArrayList<Map<String, Object>>();
    private List<QueryRenderList> renderList = new ArrayList<>();
    private PlaceOrderInfo data;
    /**
     * True shows the full payment list; queryUser sets it false when no user matches, which
     * removes code 3 from the choices, and picking a user sets it back to true.
     */
    private boolean isMember = true;
    /**
     * Parallel arrays, payTypeKey[i] being the code for label payTypeValue[i]; the second pair
     * holds the same entries without code 3.
     */
    private String[] payTypeValue = {"现付", "货到打款", "回单付", "到付", "月结"};
    private String[] payTypeKey = {"3", "4", "5", "1", "6"};
    private String[] payTypeValue2 = {"货到打款", "回单付", "到付", "月结"};
    private String[] payTypeKey2 = {"4", "5", "1", "6"};

    /**
     * Goods type labels and their codes, parallel by index.
     */
    private String[] typeValue = {"重量", "体积"};
    private String[] typeKey = {"PW", "LF"};

    /**
     * Popup currently shown; the handler dismisses it after a choice, so it must already hold the
     * popup from showMapPopView when a message arrives.
     */
    private PopupWindow popView;
    /**
     * Replaced with a new instance on every getHandler call.
     */
    private Handler handler;

    @BindView(R.id.place_order_checkbox)
    CheckBox checkBox;
    @BindView(R.id.place_order_agree_layout)
    TextView placeOrderAgreeLayout;

    /**
     * 创建相对应 的handler
     */
    public Handler getHandler(final TextView textView, final List<Map<String, Object>> list) {
        // Creates a handler bound to one view and one list; msg.what is the index of the chosen
        // entry. Each map has one key, so the loop runs once: it shows the label and stores the
        // key as goodsType or balanceWay, depending on the view. Example: index 1 of goodsTypeList
        // yields key LF, so goodsType becomes LF and the unit switches to the volume label.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                // msg.what must be a valid index into the list this handler was built with.
                Map<String, Object> map = list.get(msg.what);
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    textView.setText(map.get(key).toString());
                    // For the goods type view the label and unit are rewritten from the key,
                    // keeping the unit text in step with goodsType.
                    switch (textView.getId()) {
                        case R.id.place_order_goods_type:
                            goodsType = key;
                            if ("LF".equals(key)) {
                                placeOrderGoodsType.setText("体积");
                                placeOrderGoodsWeightUnit.setText("方");
                            } else {
                                placeOrderGoodsType.setText("重量");
                                placeOrderGoodsWeightUnit.setText("吨");
                            }
                            break;
                        case R.id.place_order_calculate_type:
                            balanceWay = key;
                            break;
                    }
                }
                // Closes the popup once the choice has been stored.
                popView.dismiss();
            }
        };
        return handler;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "新建运单", false, 0, null, null);
    }

    @Override
    public void initView() {
        // Copy mode takes priority over new-order mode; every path starts a network request, and
        // enqueue returns before its response is handled.
        id = getIntent().getStringExtra("goodsId");
        boolean isCopyOrder = getIntent().getBooleanExtra("isCopyOrder", false);
        lineId = getIntent().getStringExtra("lineId");
        carLineId = getIntent().getStringExtra("carLineId");
        carLineType = getIntent().getStringExtra("lineType");
        boolean isNewOrder = getIntent().getBooleanExtra("isNewOrder", false);
        if (isCopyOrder) {
            getCopyData();
        } else if (isNewOrder) {
            // A new order starts with source 5 and sends addFlag "new" to the server.
            orderSource = "5";
            addFlag = "new";
            initData();
        } else {
            initData();
        }

        //设置Et不可编辑
        placeOrderRendUser.setFocusable(false);
        //初始化list
        list.clear();
        // Example: entry 0 maps code 3 to the first label and entry 3 maps code 1 to its label, so
        // the popup order follows the arrays.
        for (int i = 0; i < payTypeKey.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put(payTypeKey[i], payTypeValue[i]);
            list.add(map);
        }
        //初始化list2
        list2.clear();
        for (int i = 0; i < payTypeKey2.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put(payTypeKey2[i], payTypeValue2[i]);
            list2.add(map);
        }

        //初始化货物类型
        goodsTypeList.clear();
        // Entry 0 maps PW to the weight label and entry 1 maps LF to the volume label.
        for (int i = 0; i < typeKey.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put(typeKey[i], typeValue[i]);
            goodsTypeList.add(map);
        }
    }

    @Override
    public void initLisener() {
        placeOrderRendUser.setOnClickListener(this);
        placeOrderStartArea.setOnClickListener(this);
        placeOrderEndArea.setOnClickListener(this);
        placeOrderDate.setOnClickListener(this);
        placeOrderGoodsType.setOnClickListener(this);
        placeOrderSubmitButton.setOnClickListener(this);
        placeOrderCalculateType.setOnClickListener(this);
        placeOrderAgreeLayout.setOnClickListener(this);

        // When the receiver field loses focus its text becomes rendUserName; a non-empty name
        // starts a server lookup, and an empty one makes the field non-focusable again so the next
        // tap goes to onClick.
        placeOrderRendUser.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String rendName = placeOrderRendUser.getText().toString();
                    rendUserName = rendName;
                    if (TextUtils.isEmpty(rendUserName)) {
                        placeOrderRendUser.setFocusable(false);
                    } else {
                        queryUser();
                    }

                }
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_place_the_order;
    }

    @Override
    public void onClick(View view) {
        // Routes each tap to its picker, popup, validation or page.
        switch (view.getId()) {
            //提交
            case R.id.place_order_submit_button:
                verify();
                break;
            //收货人
            case R.id.place_order_rend_user:
                // The receiver field is normally non-focusable so taps reach this handler; here it
                // is made editable and the soft keyboard is shown.
                placeOrderRendUser.setFocusable(true);
                placeOrderRendUser.setFocusableInTouchMode(true);
                placeOrderRendUser.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) placeOrderRendUser
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(placeOrderRendUser, 0);
                break;
            //起运地
            case R.id.place_order_start_area:
                // Targets the start area and seeds the picker from the current text split on '-':
                // the first part becomes areaCity and the second areaCounty; with no text the
                // defaults stay.
                tag = 1;
                areaCity = "北京";
                areaCounty = "不限";
                String area = placeOrderStartArea.getText().toString();
                if (!TextUtils.isEmpty(area)) {
                    String areaStr[] = area.split("-");
                    if (areaStr.length != 0) {
                        areaCity = areaStr[0];
                        areaCounty = areaStr[1];
                    }
                }
                // Clearing the receiver focus first fires its focus listener, which may start a
                // user lookup before the picker opens.
                if (placeOrderRendUser.hasFocus()) {
                    placeOrderRendUser.clearFocus();
                    selectCity();
                } else {
                    selectCity();
                }
                placeOrderStartArea.setFocusable(true);
                placeOrderStartArea.requestFocus();
                break;
            //到货地
            case R.id.place_order_end_area:
                // Same as the start area, but with tag 2 so the result fills the end-area fields.
                tag = 2;
                areaCity = "北京";
                areaCounty = "不限";
                String areaEnd = placeOrderEndArea.getText().toString();
                if (!TextUtils.isEmpty(areaEnd)) {
                    String areaEndStr[] = areaEnd.split("-");
                    if (areaEndStr.length != 0) {
                        areaCity = areaEndStr[0];
                        areaCounty = areaEndStr[1];
                    }
                }
                if (placeOrderRendUser.hasFocus()) {
                    placeOrderRendUser.clearFocus();
                    selectCity();
                } else {
                    selectCity();
                }
                placeOrderStartArea.setFocusable(true);
                placeOrderStartArea.requestFocus();
                break;
            //日期
            case R.id.place_order_date:
                // Opens a date picker on the date view, which verify later reads as the ship date.
                selectAfterCurrentDate(placeOrderDate);
                break;
            //货物类型
            case R.id.place_order_goods_type:
                // Each popup gets a new handler bound to the view and list it was opened for.
                popView = showMapPopView(view, goodsTypeList, getHandler(placeOrderGoodsType, goodsTypeList));
                break;
            //付款类型
            case R.id.place_order_calculate_type:
                // The payment list shown depends on whether the receiver is a known user.
                if (isMember) {
                    popView = showMapPopView(view, list, getHandler(placeOrderCalculateType, list));
                } else {
                    popView = showMapPopView(view, list2, getHandler(placeOrderCalculateType, list2));
                }
                break;

            case R.id.place_order_agree_layout:
                // Opens the service terms in a WebViewActivity, passing its title and page path as
                // extras.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("toolbar_title", "服务条款");
                intent.putExtra("webviewUrl", "/m/server/serverCenter/useagreement.page");
                startActivity(intent);
                break;
        }
    }


    /**
     * 复制订单
     */
    private void getCopyData() {
        // Requests the order to copy by id; a response without data or without an order leaves the
        // form empty, and a failure only shows the message, keeping the screen open.
        RetrofitUtil.getService().copyOrder(id)
                .enqueue(new MyCallBack<BaseBean<CopyOrderData>>() {
                    @Override
                    public void onSuccess(BaseBean<CopyOrderData> response) {
                        if (response.getData() != null) {
                            CopyOrder order = response.getData().getOrder();
                            if (order != null) {
                                updateView2(order);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onReloadData() {
                        // Repeats the same copy request.
                        getCopyData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<CopyOrderData>> respose) {

                    }
                });
    }

    /**
     * Fills the form from a copied order. Sources 1 and 2 lock the receiver field. The ship date
     * is set to today instead of the copied one, and only the first entry of details is read, so
     * it must hold at least one.
     */
    private void updateView2(CopyOrder order) {
        setOrderSource(String.valueOf(order.getOrderSource()));
        placeOrderHostUser.setText(order.getHostUserName());
        placeOrderRendUser.setText(order.getRendUserName());
        if ("1".equals(orderSource) || "2".equals(orderSource)) {
            placeOrderRendUser.setClickable(false);
            placeOrderRendUser.setEnabled(false);
            placeOrderRendUser.setFocusable(false);
        } else if ("5".equals(orderSource)) {

        }
        placeOrderStartArea.setText(order.getStartArea());
        placeOrderEndArea.setText(order.getEndArea());
        String date = DateUtils.getCurrentDate();
        placeOrderDate.setText(date);
        List<OrderDetail> details = order.getDetails();
        OrderDetail orderDetail = details.get(0);
        placeOrderGoodsName.setText(orderDetail.getGoodsName());
        String orderGoodsType = orderDetail.getGoodsType();
        // PW and HF both show as weight and keep goodsType at its PW default; only LF switches
        // goodsType and fills the amount from the volume.
        if ("PW".equals(orderGoodsType) || "HF".equals(orderGoodsType)) {
            placeOrderGoodsType.setText("重量");
            placeOrderGoodsWeight.setText(String.valueOf(orderDetail.getGoodsWeight()));
            placeOrderGoodsWeightUnit.setText("吨");
        } else if ("LF".equals(orderGoodsType)) {
            goodsType = "LF";
            placeOrderGoodsType.setText("体积");
            placeOrderGoodsWeight.setText(String.valueOf(orderDetail.getGoodsVolume()));
            placeOrderGoodsWeightUnit.setText("方");
        }
        // Finds the label for the order's payment code in the full list; with no match the label
        // stays empty and verify rejects the form until one is picked.
        if (order.getBalanceWay() != null) {
            boolean exist = false;
            //根据从后台返回的结算code，来匹配结算名称
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> map = list.get(i);
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    if (order.getBalanceWay().equals(key)) {
                        placeOrderCalculateType.setText(map.get(key).toString());
                        exist = true;
                        break;
                    }
                }
                if (exist) {
                    break;
                }
            }
        }
        // Ids and codes are copied into the fields submitOrder sends, so the copied values are
        // reused unless the user changes them.
        hostUserId = order.getHostUserId();
        hostUserName = order.getHostUserName();
        rendUserId = order.getRendUserId();
        rendUserName = order.getRendUserName();
        strProvinceCode = order.getStrProvince();
        strCityCode = order.getStrCity();
        strCountyCode = order.getStrCounty();
        endProvinceCode = order.getEndProvince();
        endCityCode = order.getEndCity();
        endCountyCode = order.getEndCounty();
        balanceWay = order.getBalanceWay();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // Loads defaults for an order on the given line; a failure shows the message and closes
        // the screen.
        RetrofitUtil.getService().initPlaceOrder(lineId, carLineId, carLineType, addFlag).
                enqueue(new MyCallBack<BaseBean<PlaceOrderData>>() {
                    @Override
                    public void onSuccess(BaseBean<PlaceOrderData> response) {
                        if (response.getData() != null) {
                            data = response.getData().getOrder();
                            updateView(data);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.shortToast(msg);
                        finish();
                    }

                    @Override
                    public void onReloadData() {
                        // Repeats the same request.
                        initData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<PlaceOrderData>> respose) {

                    }
                });
    }

    /**
     * A receiver name supplied by the server locks the field; otherwise the field stays
     * non-focusable so a tap opens it through onClick. Unlike updateView2 it does not fill the
     * payment label, so the user must choose one in the popup, which also overwrites balanceWay.
     */
    private void updateView(PlaceOrderInfo data) {
        setOrderSource(data.getOrderSource());
        placeOrderHostUser.setText(data.getHostUserName());
        if (!TextUtils.isEmpty(data.getRendUserName())) {
            placeOrderRendUser.setText(data.getRendUserName());
            placeOrderRendUser.setClickable(false);
            placeOrderRendUser.setEnabled(false);
            placeOrderRendUser.setFocusable(false);
        } else {
            placeOrderRendUser.setFocusable(false);
        }
        placeOrderStartArea.setText(data.getStartArea());
        placeOrderEndArea.setText(data.getEndArea());
        hostUserId = data.getHostUserId();
        hostUserName = data.getHostUserName();
        rendUserId = data.getRendUserId();
        rendUserName = data.getRendUserName();
        strProvinceCode = data.getStrProvince();
        strCityCode = data.getStrCity();
        strCountyCode = data.getStrCounty();
        endProvinceCode = data.getEndProvince();
        endCityCode = data.getEndCity();
        endCountyCode = data.getEndCounty();
        balanceWay = data.getBalanceWay();
    }

    /**
     * 设置订单来源
     */
    private void setOrderSource(String order_source) {
        // An empty source falls back to 5; codes 1 to 5 each set a label, and any other code
        // leaves the label as it was.
        if (TextUtils.isEmpty(order_source)) {
            orderSource = "5";
        } else {
            orderSource = order_source;
        }
        if ("1".equals(orderSource)) {
            placeOrderSource.setText("专线");
        } else if ("2".equals(orderSource)) {
            placeOrderSource.setText("车辆");
        } else if ("3".equals(orderSource)) {
            placeOrderSource.setText("货源");
        } else if ("4".equals(orderSource)) {
            placeOrderSource.setText("自投保");
        } else if ("5".equals(orderSource)) {
            placeOrderSource.setText("新建");
        }
    }

    private void queryUser() {
        // Looks up users by the typed name. Matches open a picker and hide the hint view; no match
        // marks the receiver as unknown, which limits the payment choices, and shows the hint
        // view.
        RetrofitUtil.getService().queryUser(rendUserName).enqueue(new MyCallBack<BaseBean<QueryRenderData>>() {
            @Override
            public void onSuccess(BaseBean<QueryRenderData> queryRenderData) {
                if (queryRenderData.getData() != null) {
                    List<QueryRenderList> lists = queryRenderData.getData().getList();
                    renderList.clear();
                    renderList.addAll(lists);
                    if (renderList.size() > 0) {
                        showListDialog();
                        placeOrderRenderType.setVisibility(View.GONE);
                    } else {
                        isMember = false;
                        placeOrderRendUser.setFocusable(false);
                        placeOrderRenderType.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                queryUser();
            }

            @Override
            public void onCertify(Response<BaseBean<QueryRenderData>> respose) {

            }
        });
    }

    private void showListDialog() {
        // Picking a row stores that user's id and name as the receiver and restores member status;
        // any dismissal makes the field non-focusable again.
        ListDiaLogAdapter adapter = new ListDiaLogAdapter(this, renderList);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        QueryRenderList user = renderList.get(position);
                        isMember = true;
                        rendUserId = user.getUserId();
                        rendUserName = user.getUserName();
                        placeOrderRendUser.setText(rendUserName);
                        placeOrderRendUser.setFocusable(false);
                        dialog.dismiss();
                    }
                })
                .setContentHeight(300)
                .setCancelable(true)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        placeOrderRendUser.setFocusable(false);
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 检查必填项
     */
    private void verify() {
        // Copies the view text into the fields, then checks them in order, stopping at the first
        // failure with a message and, for text inputs, moving focus to that input; only a fully
        // valid form starts the request.
        hostUserName = placeOrderHostUser.getText().toString();
        strArea = placeOrderStartArea.getText().toString();
        endArea = placeOrderEndArea.getText().toString();
        date = placeOrderDate.getText().toString();
        goodsName = placeOrderGoodsName.getText().toString();
        // Only the field that matches goodsType is refreshed from the shared amount input.
        if ("LF".equals(goodsType)) {
            goodsVolume = placeOrderGoodsWeight.getText().toString();
        } else {
            goodsWeight = placeOrderGoodsWeight.getText().toString();
        }
        transPrice = placeOrderTransPrice.getText().toString();
        goodsValue = placeOrderGoodsPrice.getText().toString();
        memo = placeOrderMemo.getText().toString();


        if (TextUtils.isEmpty(hostUserName)) {
            ToastUtils.shortToast("请输入承运人名称/车牌号!");
            return;
        } else if (TextUtils.isEmpty(date)) {
            ToastUtils.shortToast("请选择装运日期!");
            return;
        } else if (TextUtils.isEmpty(goodsName)) {
            placeOrderGoodsName.requestFocus();
            ToastUtils.shortToast("请输入货物名称!");
            return;
        } else if (TextUtils.isEmpty(goodsVolume) && TextUtils.isEmpty(goodsWeight)) {
            placeOrderGoodsWeight.requestFocus();
            ToastUtils.shortToast("请填写货物重量或者体积!");
            return;
        } else if (TextUtils.isEmpty(placeOrderCalculateType.getText().toString())) {
            ToastUtils.shortToast("请选择结算方式!");
            return;
        } else if (TextUtils.isEmpty(transPrice)) {
            placeOrderTransPrice.requestFocus();
            ToastUtils.shortToast("请填写运费!");
            return;
        } else if (Double.valueOf(transPrice) > 40000) {
            placeOrderTransPrice.requestFocus();
            ToastUtils.shortToast("运费不能大于4万元!");
            return;
        } else if (TextUtils.isEmpty(goodsValue)) {
            placeOrderGoodsPrice.requestFocus();
            ToastUtils.shortToast("请填写货物价值!");
            return;
        } else if (Double.valueOf(goodsValue) > 500) {
            placeOrderGoodsPrice.requestFocus();
            ToastUtils.shortToast("货物价值不能大于500万元!");
            return;
        }
        if (checkBox.isChecked()) {
            verifyFlag = 1;
        } else {
            verifyFlag = 0;
        }
        // The loading dialog stays up until a submitOrder or initPayInfo callback hides it.
        showLoadingDialog();
        submitOrder();
    }

    /**
     * 提交数据
     */
    private void submitOrder() {
        // Sends every form value and code in one request; the literal 086 is sent before each of
        // the start and end code groups.
        RetrofitUtil.getService()
                .submitOrder(hostUserId, hostUserName, rendUserId, rendUserName,
                        carLineId, orderSource, "086", strProvinceCode, strCityCode, strCountyCode,
                        strArea, "086", endProvinceCode, endCityCode, endCountyCode, endArea,
                        date, goodsName, goodsType, goodsWeight, goodsVolume, goodsValue,
                        transPrice, balanceWay, memo, verifyFlag)
                .enqueue(new MyCallBack<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> stringBaseBean) {
                        // On success the screen finishes at once. For payment code 3 the response
                        // data is taken as the new order id and payment info is fetched; other
                        // codes only hide the loading dialog. Either way scrollTo is saved as 3 in
                        // shared preferences.
                        finish();
                        if ("3".equals(balanceWay)) {
                            String orderId = stringBaseBean.getData().toString();
                            initPayInfo(orderId);
                        } else {
                            hideLoadingDialog();
                        }
                        ShipperApplication.saveSharedPreferences("scrollTo", 3);
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onReloadData() {
                        // Repeats the submit with the same field values.
                        submitOrder();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<String>> respose) {

                    }
                });
    }

    /**
     * Fetches payment details for the new order; only non-null data hides the loading dialog and
     * opens PayActivity with the result as the initPay extra.
     */
    private void initPayInfo(final String id) {
        RetrofitUtil.getService().initOrderPay(id).enqueue(new MyCallBack<BaseBean<InitPayData>>() {
            @Override
            public void onSuccess(BaseBean<InitPayData> initPayDataBaseBean) {
                InitPayData data = initPayDataBaseBean.getData();
                if (data != null) {
                    hideLoadingDialog();
                    Intent intent = new Intent(PlaceTheOrderActivity.this, PayActivity.class);
                    intent.putExtra("initPay", data);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                initPayInfo(id);
            }

            @Override
            public void onCertify(Response<BaseBean<InitPayData>> respose) {

            }
        });
    }

    /**
     * 地址选择回调
     *
     * @param province 省
     * @param city     市
     * @param county   县、乡
     * @param code     区域代码
     */
    @Override
    public void getArea(String province, String city, String county, String code) {
        // tag picks the target. A city of "不限" is rejected and the picker reopens with the same
        // seeds; otherwise the codes are parsed and the area text is stored as
        // province-city-county, the form onClick later splits on '-'.
        Logger.d("回调成功 Code is %s", code);
        if (tag == 1) {
            if ("不限".equals(city)) {
                ToastUtils.shortToast("起运地必须选到市一级!");
                selectCity();
            } else {
                dealCode(tag, code);
                strArea = province + "-" + city + "-" + county;
                placeOrderStartArea.setText(strArea);
            }
        } else {
            if ("不限".equals(city)) {
                ToastUtils.shortToast("到货地必须选到市一级!");
                selectCity();
            } else {
                dealCode(tag, code);
                endArea = province + "-" + city + "-" + county;
                placeOrderEndArea.setText(endArea);
            }
        }
    }

    //判断code
    private void dealCode(int tag, String code) {
        // Province is the first 5 characters of the code and city the first 9. A code longer than
        // 9 characters is the county code; a 9-character code clears it.
        if (tag == 1) {
            // code must hold at least 9 characters. Example: a 12-character code gives its first 5
            // characters as province, its first 9 as city and the whole code as county.
            if (code.length() == 9) {
                strProvinceCode = code.substring(0, 5);
                strCityCode = code.substring(0, 9);
                strCountyCode = "";
            } else {
                strProvinceCode = code.substring(0, 5);
                strCityCode = code.substring(0, 9);
                strCountyCode = code;
            }
        } else {

            if (code.length() == 9) {
                endProvinceCode = code.substring(0, 5);
                endCityCode = code.substring(0, 9);
                endCountyCode = "";
            } else {
                endProvinceCode = code.substring(0, 5);
                endCityCode = code.substring(0, 9);
                endCountyCode = code;
            }
        }
    }

    //选择地区
    private void selectCity() {
        // Starts the address task with the province list, the current seeds and this activity as
        // callback; the choice comes back through getArea, which reads tag to pick the target.
        AddressInitTask task = new AddressInitTask(this,
                ShipperApplication.provincelist, PlaceTheOrderActivity.this);
        task.execute(areaCity, areaCounty, "不限");
    }
}
