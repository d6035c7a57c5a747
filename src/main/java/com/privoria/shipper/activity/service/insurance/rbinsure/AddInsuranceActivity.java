/*
 * Collects the first page of an insurance application and hands it to AddInsuranceActivity2 as an
 * Insurance object. initView reads insureId, isCopy and isUpdate from the intent and calls
 * initData, whose server callback fills the form in one of three ways: from a stored application
 * (edit), from a stored application with its ids cleared (copy), or with only the insured party's
 * name (new). The callback stores values such as id, detailId, carrier, phone and the money
 * amounts in fields, and verify() later reads them, so any that were never set are passed on as
 * null. The activity registers with EventBus in initView and unregisters in onDestroy, and
 * receives chosen addresses and close requests through it.
 */
package com.privoria.shipper.activity.service.insurance.rbinsure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.localbean.Insurance;
import com.privoria.shipper.bean.service.openbill.InitInsureData;
import com.privoria.shipper.bean.service.openbill.InitInsureDetail;
import com.privoria.shipper.eventbus.InsureAddressEvent;
import com.privoria.shipper.eventbus.ToCloseEvent;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Also acts as the click listener for the six views wired up in initLisener, and dispatches on the
 * view id.
 */
@Deprecated
public class AddInsuranceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.insurance_common_address)
    TextView insuranceCommonAddress;
    @BindView(R.id.insurance_goods_name)
    EditText insuranceGoodsName;
    @BindView(R.id.insurance_goods_weight)
    EditText insuranceGoodsWeight;
    @BindView(R.id.insurance_goods_unit)
    TextView insuranceGoodsUnit;
    @BindView(R.id.insurance_goods_type)
    TextView insuranceGoodsType;
    @BindView(R.id.insurance_transport_money)
    EditText insuranceTransportMoney;
    @BindView(R.id.insurance_transport_time)
    TextView insuranceTransportTime;
    @BindView(R.id.insurance_start_area)
    EditText insuranceStartArea;
    @BindView(R.id.insurance_end_area)
    EditText insuranceEndArea;
    @BindView(R.id.insurance_next_button)
    Button insuranceNextButton;
    @BindView(R.id.insurance_transport_time_layout)
    LinearLayout insuranceTransportTimeLayout;
    @BindView(R.id.insurance_goods_list)
    LinearLayout insuranceGoodsList;
    @BindView(R.id.insurance_protocol)
    LinearLayout insuranceProtocol;
    @BindView(R.id.insurance_goods_type_layout)
    LinearLayout insuranceGoodsTypeLayout;

    /**
     * Name of the insured party; set from tbm for a new form, or from the form's insurant when
     * editing or copying.
     */
    private String benefitMan;
    /**
     * Starts as the insureId extra, is replaced by the server's form id when editing, is set to ""
     * when copying, and is then forwarded to the next page.
     */
    private String id;
    /**
     * Options for the goods type popup; a Message's what value is an index into this list.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Never reassigned in this class, so every Insurance built here carries type 2.
     */
    private int insureType = 2;
    /**
     * Assigned only when the goods type popup opens; handler dismisses it after a choice.
     */
    private PopupWindow popupView;
    private boolean isUpdate;
    private boolean isCopy;
    /**
     * "copy" when copying, otherwise null; sent as the second argument of initInsureData.
     */
    private String copy;
    /**
     * Detail record id; null when editing a form with no detail, "" when copying.
     */
    private String detailId;

    /**
     * Snapshot of the input texts, taken by verify just before validation.
     */
    private String goodsName;
    private String weight;
    private String unit;
    private String transportMoney;
    private String transportTime;
    private String startArea;
    private String endArea;
    /**
     * Copied from the server response and forwarded unchanged.
     */
    private boolean activityFlag;
    private String carrier;
    /**
     * Only initUpdateView sets money, allMoney, sendMoney and fee, so they stay null for new and
     * copied forms.
     */
    private String money;
    private String allMoney;
    private String insuerusername;
    private String sendMoney;
    private String fee;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "投保单", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_insurance;
    }

    @Override
    public void initView() {
        //注册EventBus
        EventBus.getDefault().register(this);

        //获取传入的参数（投保单id、是否是复制投保单、是否是编辑）
        id = getIntent().getStringExtra("insureId");
        // Both flags default to false, which gives a new, empty form.
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        if (isCopy) {
            copy = "copy";
        }
        //数据初始化
        typeList.clear();
        typeList.add("重量");
        typeList.add("体积");
        // Runs after id and copy are set, because the request sends both.
        initData();
    }

    @Override
    public void initLisener() {
        insuranceCommonAddress.setOnClickListener(this);
        insuranceGoodsTypeLayout.setOnClickListener(this);
        insuranceTransportTimeLayout.setOnClickListener(this);
        insuranceNextButton.setOnClickListener(this);
        insuranceGoodsList.setOnClickListener(this);
        insuranceProtocol.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //retrofit网络请求
        RetrofitUtil.getService().initInsureData(id, copy).enqueue(new MyCallBack<BaseBean<InitInsureData>>() {
            @Override
            public void onSuccess(BaseBean<InitInsureData> data) {
                // A false status shows nothing; the form simply stays empty.
                if (data.isStatus()) {
                    InitInsureData initInsureData = data.getData();
                    if (initInsureData != null) {
                        activityFlag = initInsureData.isActivityFlag();
                        // Copy is checked before update, so if both flags are true the copy path
                        // wins.
                        if (isCopy) {
                            initCopyView(initInsureData);
                        } else if (isUpdate) {
                            initUpdateView(initInsureData);//编辑
                        } else {
                            // For a new form the same tbm value fills both the beneficiary and the
                            // insuring user.
                            benefitMan = initInsureData.getTbm();//被保险人（投保人）
                            insuerusername = initInsureData.getTbm();
                        }
                    } else {
                        ToastUtils.shortToast(data.getMessage());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            // Retries the same request with the current id and copy values.
            @Override
            public void onReloadData() {
                //重新加载数据
                initData();
            }

            @Override
            public void onCertify(Response<BaseBean<InitInsureData>> response) {

            }
        });
    }

    /**
     * 编辑页面的初始化
     */
    private void initUpdateView(InitInsureData initInsureData) {
        // Edit path: both form ids are kept so the next page can refer to the stored application.
        InitInsureDetail detailInit = initInsureData.getForm().getUserInsureDetailT();
        id = String.valueOf(initInsureData.getForm().getId());
        // The id is null when the form has no detail record; the goods fields below are then left
        // blank.
        detailId = detailInit != null ? String.valueOf(detailInit.getId()) : null;
        insuerusername = initInsureData.getForm().getInsuerusername();
        benefitMan = initInsureData.getForm().getInsurant();
        if (detailInit != null) {
            insuranceGoodsName.setText(detailInit.getGoodsname());
            insuranceGoodsWeight.setText(String.valueOf(detailInit.getGoodsunmT()));
            insuranceGoodsUnit.setText(detailInit.getGoodsunit());
            // Only the unit "吨" maps to the weight label; any other unit, including null, shows
            // the volume label.
            if ("吨".equals(detailInit.getGoodsunit())) {
                insuranceGoodsType.setText("重量");
            } else {
                insuranceGoodsType.setText("体积");
            }
        }
        insuranceTransportMoney.setText(String.valueOf(initInsureData.getForm().getFreightCost()));
        insuranceTransportTime.setText(DateUtils.formatDate2(initInsureData.getForm().getStartdate()));
        insuranceStartArea.setText(initInsureData.getForm().getFromaddress());
        insuranceEndArea.setText(initInsureData.getForm().getEndaddress());

        carrier = initInsureData.getForm().getCarriagetool();
        phone = initInsureData.getForm().getSendphone();
        // The insurance amount plus the discount scaled down by 10000; for example, insuerpay 20
        // and favourableInsurance 50000 give 20 + 5.0, which is "25.0".
        allMoney = String.valueOf(initInsureData.getForm().getInsuerpay() + (initInsureData.getForm().getFavourableInsurance() / 10000.0));
        money = String.valueOf(initInsureData.getForm().getInsuerpay());
        // The same scaled discount on its own; 50000 gives "5.0".
        sendMoney = String.valueOf(initInsureData.getForm().getFavourableInsurance() / 10000.0);
        fee = String.valueOf((initInsureData.getForm().getInsuerfee()));
    }

    /**
     * 复制投保单的时候页面的初始化
     */
    private void initCopyView(InitInsureData initInsureData) {
        InitInsureDetail detailInit = initInsureData.getForm().getUserInsureDetailT();
        // Ids are cleared to empty strings rather than null, and detailId is cleared even when a
        // detail exists.
        id = "";
        detailId = "";
        insuerusername = initInsureData.getForm().getInsuerusername();
        benefitMan = initInsureData.getForm().getInsurant();
        if (detailInit != null) {
            insuranceGoodsName.setText(detailInit.getGoodsname());
            insuranceGoodsWeight.setText(String.valueOf(detailInit.getGoodsunmT()));
            insuranceGoodsUnit.setText(detailInit.getGoodsunit());
            if ("吨".equals(detailInit.getGoodsunit())) {
                insuranceGoodsType.setText("重量");
            } else {
                insuranceGoodsType.setText("体积");
            }
        }
        // Unlike the edit path, the transport time and money amounts are not copied, so the user
        // must pick a new date before verify accepts the form.
        insuranceTransportMoney.setText(String.valueOf(initInsureData.getForm().getFreightCost()));
        insuranceStartArea.setText(initInsureData.getForm().getFromaddress());
        insuranceEndArea.setText(initInsureData.getForm().getEndaddress());
        carrier = initInsureData.getForm().getCarriagetool();
        phone = initInsureData.getForm().getSendphone();
    }

    /**
     * 货物类型popupwindow选择
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            // An index outside 0..1 throws IndexOutOfBoundsException.
            String s = typeList.get(i);
            insuranceGoodsType.setText(s);
            if ("重量".equals(s)) {
                insuranceGoodsUnit.setText("吨");
            } else if ("体积".equals(s)) {
                insuranceGoodsUnit.setText("方");
            }
            // Relies on onClick having stored the popup in popupView before any selection arrives.
            popupView.dismiss();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.insurance_common_address:
                // The chosen address comes back through an InsureAddressEvent rather than an
                // activity result.
                Intent intentAddress = new Intent(this, InsureAddressActivity.class);
                startActivity(intentAddress);
                break;
            case R.id.insurance_goods_type_layout:
                // The returned window is kept so that handler can dismiss it.
                popupView = showPopView(insuranceGoodsType, typeList, handler);
                break;
            case R.id.insurance_transport_time_layout:
                // The date chosen here is read back from insuranceTransportTime by verify.
                selectAfterCurrentDate(insuranceTransportTime);
                break;
            case R.id.insurance_goods_list:
                Intent intent = new Intent(this, UninsurableActivity.class);
                startActivity(intent);
                break;
            case R.id.insurance_protocol:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("toolbar_title", "保险协议");
                // Passes a relative page path; WebViewActivity is given only this path and the
                // title.
                intent2.putExtra("webviewUrl", "/m/server/serverCenter/insureAgreement.page");
                startActivity(intent2);
                break;
            case R.id.insurance_next_button:
                verify();
                break;
            default:
                break;
        }
    }

    /**
     * 校验页面内容
     */
    private void verify() {
        // Checks run in screen order, and the first failure focuses its field where possible,
        // shows a toast and stops.
        goodsName = insuranceGoodsName.getText().toString();//货物名称
        weight = insuranceGoodsWeight.getText().toString();//货物重量
        unit = insuranceGoodsUnit.getText().toString();//货物重量的单位
        transportMoney = insuranceTransportMoney.getText().toString();//运费
        transportTime = insuranceTransportTime.getText().toString();//装运时间
        startArea = insuranceStartArea.getText().toString();//起始地
        endArea = insuranceEndArea.getText().toString();//目的地
        if (TextUtils.isEmpty(goodsName)) {
            insuranceGoodsName.requestFocus();
            ToastUtils.shortToast("请输入货物名称!");
            return;
        }
        // Weight is only checked for being non-empty and is never parsed as a number.
        if (TextUtils.isEmpty(weight)) {
            insuranceGoodsWeight.requestFocus();
            ToastUtils.shortToast("请输入货物重量或者体积!");
            return;
        }
        if (TextUtils.isEmpty(transportMoney)) {
            insuranceTransportMoney.requestFocus();
            ToastUtils.shortToast("请输入运费!");
            return;
        }
        // Text that cannot be parsed gets the same out-of-range message as a value outside the
        // limits.
        double freight;
        try {
            freight = Double.valueOf(transportMoney);
        } catch (NumberFormatException e) {
            insuranceTransportMoney.requestFocus();
            ToastUtils.shortToast("您输入的运费"+transportMoney+"元，不在行业规则范围内，请重新确认！");
            return;
        }
        // Accepts 500 to 40000 inclusive; for example, 499.99 is rejected while 500 and 40000
        // pass.
        if (freight < 500d || freight > 40000d) {
            insuranceTransportMoney.requestFocus();
            ToastUtils.shortToast("您输入的运费"+transportMoney+"元，不在行业规则范围内，请重新确认！");
            return;
        }
        // The time is a TextView set by a picker, so there is no field to focus and only a toast
        // is shown.
        if (TextUtils.isEmpty(transportTime)) {
            ToastUtils.shortToast("请选择装运时间!");
            return;
        }
        if (TextUtils.isEmpty(startArea)) {
            insuranceStartArea.requestFocus();
            ToastUtils.shortToast("请填写起运地的省、市、区信息!");
            return;
        }
        if (TextUtils.isEmpty(endArea)) {
            insuranceEndArea.requestFocus();
            ToastUtils.shortToast("请填写到货地的省、市、区信息!");
            return;
        }
        // Every field is copied, including values that may still be null, such as the money fields
        // for a new form.
        Intent intent = new Intent(this, AddInsuranceActivity2.class);
        Insurance insurance = new Insurance();
        insurance.setId(id);
        insurance.setDetailId(detailId);
        insurance.setActivityFlag(activityFlag);
        insurance.setInsureType(insureType);
        insurance.setGoodsName(goodsName);
        insurance.setGoodsWeight(weight);
        insurance.setGoodsUnit(unit);
        insurance.setFreightCost(transportMoney);
        insurance.setCarryDate(transportTime);
        insurance.setStartArea(startArea);
        insurance.setEndArea(endArea);
        insurance.setCarrier(carrier);
        insurance.setInsuerusername(insuerusername);
        insurance.setBenefitMan(benefitMan);
        insurance.setAllMoney(allMoney);
        insurance.setInsuerMoney(money);
        insurance.setSendMoney(sendMoney);
        insurance.setInsuerFee(fee);
        insurance.setPhone(phone);
        // putExtra with an object requires Insurance to be Serializable or Parcelable.
        intent.putExtra("insuranceInfo", insurance);
        // This page stays on the back stack; it closes when a ToCloseEvent asks it to.
        startActivity(intent);
    }

    /**
     * 获取选中的常用地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddress(InsureAddressEvent event) {
        insuranceStartArea.setText(event.getStart());
        insuranceEndArea.setText(event.getEnd());
    }

    /**
     * 收到关闭事件时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddress(ToCloseEvent event) {
        // Events with needToClose false are ignored.
        if (event.isNeedToClose()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
