/*
 * Runs an online insurance form. It reads a record id and edit and copy flags from the launching
 * intent, can prefill fields from a RegisterBean extra, and requests init data. That data's
 * product rate tiers set the fee shown while the user types the insured amount. The amount is
 * entered in ten-thousand-yuan units, capped at 200, and getFee converts it to yuan before
 * choosing a tier. Save and submit both run verify, which checks the fields in a fixed order and
 * then posts them with status 1 or 2. A returned id leads to initPay and the payment screen;
 * otherwise the list screen opens.
 */
package com.privoria.shipper.activity.service.insurance.zsinsure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.insurance.InsureListActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.blanketinsure.RegisterBean;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.bean.service.insureproduct.ConfigInsureRate;
import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;
import com.privoria.shipper.bean.service.zsinsure.ZsInsure;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.Filter;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 在线投保
 */
public class AddZsInsureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.zs_insure_save_button)
    Button zsInsureSaveButton;
    @BindView(R.id.zs_insure_submit_button)
    Button zsInsureSubmitButton;

    @BindView(R.id.zs_insured_person)
    EditText zsInsuredPerson;//被保险人（必填）
    @BindView(R.id.zs_insure_goods_name)
    EditText zsInsureGoodsName;//货物名称
    @BindView(R.id.zs_insure_goods_weight)
    EditText zsInsureGoodsWeight;//货物重量
    @BindView(R.id.zs_insure_goods_type_layout)
    LinearLayout zsInsureGoodsTypeLayout;
    @BindView(R.id.zs_insure_goods_type)
    TextView zsInsureGoodsType;//货物类型（重量、体积）
    @BindView(R.id.zs_insure_goods_unit)
    TextView zsInsureGoodsUnit;//单位
    @BindView(R.id.zs_insure_carry_time_layout)
    LinearLayout zsInsureCarryTimeLayout;
    @BindView(R.id.zs_insure_carry_time)
    TextView zsInsureCarryTime;//选择装运时间
    @BindView(R.id.zs_insure_car_number)
    EditText zsInsureCarNumber;//车牌号
    @BindView(R.id.zs_insure_start_area)
    EditText zsInsureStartArea;//起运地地址
    @BindView(R.id.zs_insure_end_area)
    EditText zsInsureEndArea;//到货地地址
    @BindView(R.id.zs_insure_carry_money)
    EditText zsInsureCarryMoney;//输入运费
    @BindView(R.id.zs_insure_money)
    EditText zsInsureMoney;//保险金额(必填)
    @BindView(R.id.zs_insure_fee)
    TextView zsInsureFee;//保险费用(必填)
    @BindView(R.id.zs_insure_phone)
    EditText zsInsurePhone;//发货人联系方式(必填)
    @BindView(R.id.zs_insure_protocol)
    TextView zsInsureProtocol;
    @BindView(R.id.zs_insure_check_box)
    CheckBox zsInsureCheckBox;
    @BindView(R.id.zs_product_name)
    TextView zsProductName;//保险产品

    /**
     * Record id from the "insureId" extra; it goes to the init request and, only in edit mode,
     * back to the server as "id".
     */
    private String id;
    /**
     * Popup returned by showPopView for the goods-type choice; handler dismisses it after a pick,
     * so the goods-type click must have set it first.
     */
    private PopupWindow popupView;
    /**
     * Rate tiers from the init response's product. The list is empty until that response arrives,
     * and while it is empty getFee returns 0. getFee sorts it in place.
     */
    private List<ConfigInsureRate> rateList = new ArrayList<>();
    /**
     * Goods-type labels; the index chosen in the popup selects the label and unit in handler.
     */
    private List<String> typeList = new ArrayList<>();

    // 提交的参数
    private String benefitMan;  // 受益人名称
    private String goodsName;   // 货物名称
    private String weight;      // 重量
    private String unit;        // 单位
    private String carryTime;   // 装运时间
    private String carNumber;   // 车牌号
    private String startArea;   // 起运地
    private String endArea;     // 到货地
    private String carryMoney;  // 运费
    private String money;       // 保险金额
    private String fee;         // 保险费用
    private String phone;       // 手机号
    private String copy;
    private String detailId;    // 明细id
    /**
     * Policyholder name, taken from the init response in updateView and sent as "insuerusername";
     * it stays null if the response has no record.
     */
    private String insureusername;//投保人名称

    /**
     * Form number sent as "insureDealNo"; it stays the empty string unless a RegisterBean extra
     * supplies one.
     */
    private String insureDealNo = "";
    private int status = 1;     // 1 保存  2 提交
    private boolean isEdit = false; // 是否修改
    private boolean isCopy = false; // 是否复保

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "在线投保", false, 0, "", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_zs_insure;
    }

    @Override
    public void initView() {
        // The flags are read before initData so that updateView, which runs when the async
        // response arrives, knows whether to fill the detail fields.
        id = getIntent().getStringExtra("insureId");
        isEdit = getIntent().getBooleanExtra("isUpdate", false);
        isCopy = getIntent().getBooleanExtra("isCopy", false);

        typeList.clear();
        typeList.add("重量");
        typeList.add("体积");

        // initData's success and failure callbacks both hide this dialog.
        showLoadingDialog();
        initData();

        // This prefill runs right after the request is queued, so it fills the form before the
        // response arrives; in edit or copy mode updateView later overwrites most of these fields.
        RegisterBean registerBean = (RegisterBean) getIntent().getSerializableExtra("registerBean");
        if (registerBean != null) {
            zsInsuredPerson.setText(registerBean.getInsurant());
            zsInsureGoodsName.setText(registerBean.getGoodsname());
            zsInsureGoodsWeight.setText(registerBean.getGoodsunmT());
            zsInsureGoodsUnit.setText(registerBean.getGoodsunit());
            zsInsureCarryTime.setText(registerBean.getStartdate());
            zsInsureCarNumber.setText(registerBean.getCarriagetool());
            zsInsureStartArea.setText(registerBean.getFromaddress());
            zsInsureEndArea.setText(registerBean.getEndaddress());
            zsInsureCarryMoney.setText(registerBean.getFreightCost());
            zsInsureMoney.setText(registerBean.getInsuerpay()); // 单位是万元
            insureDealNo = registerBean.getInsureId();
        }
    }

    @Override
    public void initLisener() {
        zsInsureCarryTimeLayout.setOnClickListener(this);
        zsInsureGoodsTypeLayout.setOnClickListener(this);
        zsInsureSaveButton.setOnClickListener(this);
        zsInsureSubmitButton.setOnClickListener(this);
        zsInsureProtocol.setOnClickListener(this);

        zsInsureMoney.setFilters(new InputFilter[]{Filter.lengthfilter});
        zsInsureMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the fee on every change. Typing 50 means 500,000 yuan passed to
                // getFee with no deduction. Above 200 the field is cleared, which re-enters this
                // method with empty text and clears the fee. Text starting with "." is skipped, so
                // the previous fee stays shown.
                if (!TextUtils.isEmpty(zsInsureMoney.getText().toString())) {
                    if (!zsInsureMoney.getText().toString().startsWith(".")) {
                        double money = Double.valueOf(zsInsureMoney.getText().toString());
                        if (money > 200) {
                            ToastUtils.shortToast("保额不得大于200万！");
                            zsInsureMoney.setText("");
                        } else {
                            zsInsureFee.setText(String.valueOf(getFee(money * 10_000, 0d)));
                        }
                    }
                } else {
                    zsInsureFee.setText("");
                }
            }
        });
    }

    /**
     * 获取投保初始化数据
     */
    private void initData() {
        // Requests init data for id. onReloadData repeats the same request, and the success and
        // failure callbacks both hide the loading dialog.
        RetrofitUtil.getService().initZsInsure(id).enqueue(new MyCallBack<BaseBean<ZsInsure>>() {
            @Override
            public void onSuccess(BaseBean<ZsInsure> response) {
                hideLoadingDialog();
                if (response.getData() != null) {
                    UserInsureT userInsureT = response.getData().getInsureT();
                    UserInsureProduct product = response.getData().getInsurePorduct();
                    if (product != null) {
                        zsProductName.setText(product.getProductName());
                        // The list is replaced outright; a null list here makes getFee return 0.
                        rateList = product.getInsureRateList();
                    }

                    // The fee is recomputed now because any fee worked out before the rates
                    // arrived, such as one from a prefilled amount, came out as 0.
                    if (!TextUtils.isEmpty(zsInsureMoney.getText())) {
                        Double money = Double.valueOf(zsInsureMoney.getText().toString());
                        zsInsureFee.setText(String.valueOf(getFee(money * 10_000, 0d)));
                    }

                    // updateView runs after this recomputation, so in edit or copy mode its server
                    // fee is the one left on screen.
                    if (userInsureT != null) {
                        updateView(userInsureT);
                    }
                }
            }

            @Override
            public void onCertify(Response<BaseBean<ZsInsure>> rawResponse) {
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                initData();
            }
        });
    }

    /**
     * 根据获取到的数据更新界面
     */
    private void updateView(UserInsureT userInsureT) {
        // Policyholder name and insured person are taken in every mode. The other fields are
        // filled only when editing or copying, and those reads need the response to carry a detail
        // object.
        insureusername = userInsureT.getInsuerusername();
        zsInsuredPerson.setText(userInsureT.getInsurant());
        if (isEdit || isCopy) {
            zsInsureGoodsName.setText(userInsureT.getUserInsureDetailT().getGoodsname());
            zsInsureGoodsWeight.setText(String.valueOf(userInsureT.getUserInsureDetailT().getGoodsunmT()));
            zsInsureGoodsUnit.setText(userInsureT.getUserInsureDetailT().getGoodsunit());
            zsInsureCarryTime.setText(DateUtils.formatDate2(userInsureT.getStartdate()));
            zsInsureCarNumber.setText(userInsureT.getCarriagetool());
            zsInsureStartArea.setText(userInsureT.getFromaddress());
            zsInsureEndArea.setText(userInsureT.getEndaddress());
            zsInsureCarryMoney.setText(String.valueOf(userInsureT.getFreightCost()));
            // The server amount is in yuan and shown in ten-thousand-yuan units; for example,
            // 500000 becomes "50.0". Setting it fires the amount watcher, so the fee is set on the
            // next line to replace the computed value with the stored one.
            zsInsureMoney.setText(String.valueOf(userInsureT.getInsuerpay() / 10_000.0));
            zsInsureFee.setText(String.valueOf(userInsureT.getInsuerfee()));
            zsInsurePhone.setText(userInsureT.getSendphone());
            // Ticked so that verify's agreement check passes without another tap.
            zsInsureCheckBox.setChecked(true);
        }
    }

    /**
     * 计算保险保费
     */
    private double getFee(Double premium, Double deduction) {
        // Sorts the tiers by ascending insureMoney and uses the first tier whose insureMoney is at
        // least premium, charging (premium - deduction) times its rate. If premium exceeds every
        // tier, the last and highest tier's rate applies. With tiers 300000 and 1000000 and a
        // premium of 500000, the 1000000 tier is used. Both callers pass 0 as the deduction.
        if (rateList != null && rateList.size() > 0) {
            Collections.sort(rateList, new Comparator<ConfigInsureRate>() {
                @Override
                public int compare(ConfigInsureRate o1, ConfigInsureRate o2) {
                    return o1.getInsureMoney().compareTo(o2.getInsureMoney());
                }
            });

            for (ConfigInsureRate rate : rateList) {
                // Together the two compareTo tests mean insureMoney >= premium; BigDecimal.valueOf
                // converts the double through its string form.
                if (rate.getInsureMoney().compareTo(BigDecimal.valueOf(premium)) == 1 ||        // 1:大于 0:等于 -1:小于
                        rate.getInsureMoney().compareTo(BigDecimal.valueOf(premium)) == 0) {
                    // CommonUtils.round yields text, which is parsed back into a double for
                    // display.
                    return Double.parseDouble(CommonUtils.round((premium - deduction) * rate.getInsureRate().doubleValue()));
                }
            }

            return Double.parseDouble(CommonUtils.round((premium - deduction) * rateList.get(rateList.size() - 1).getInsureRate().doubleValue()));
        }
        return 0d;
    }

    @Override
    public void onClick(View v) {
        // Both buttons go through verify, and status records which one was pressed so it can be
        // sent as "status".
        switch (v.getId()) {
            case R.id.zs_insure_save_button: // 保存
                status = 1;
                verify();
                break;
            case R.id.zs_insure_submit_button:// 提交
                status = 2;
                verify();
                break;
            case R.id.zs_insure_goods_type_layout:// 货物类型选择
                // The popup reports the chosen index to handler, and the popup is kept so handler
                // can dismiss it.
                popupView = showPopView(zsInsureGoodsType, typeList, handler);
                break;
            case R.id.zs_insure_carry_time_layout://选择装运时间(必填)
                // The same text view is read later by verify as carryTime.
                selectAfterCurrentDate(zsInsureCarryTime);
                break;
            case R.id.zs_insure_protocol://保险协议
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险协议");
                intent.putExtra("webviewUrl", "/m/server/serverCenter/zsdcinsurance.page");
                startActivity(intent);
                break;
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity.
     * msg.what carries the index picked in the popup.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Index 0 gives 重量 with unit 吨, and index 1 gives 体积 with unit 方.
            String type = typeList.get(msg.what);
            zsInsureGoodsType.setText(type);
            if ("重量".equals(type)) {
                zsInsureGoodsUnit.setText("吨");
            } else if ("体积".equals(type)) {
                zsInsureGoodsUnit.setText("方");
            }
            // This dismisses the popup stored by the goods-type click in onClick.
            popupView.dismiss();
        }
    };

    /**
     * 效验投保信息
     */
    private void verify() {
        // Every field is copied into the member fields first, so the map built below holds exactly
        // the values that were validated.
        benefitMan = zsInsuredPerson.getText().toString();                      //被保险人（必填）
        goodsName = zsInsureGoodsName.getText().toString();                     //货物名称
        weight = zsInsureGoodsWeight.getText().toString();                      //重量(必填)
        unit = zsInsureGoodsUnit.getText().toString();                          //单位(必填)
        carryTime = zsInsureCarryTime.getText().toString();                     //装运时间(必填)
        carNumber = zsInsureCarNumber.getText().toString();                     //车牌号(必填)
        startArea = zsInsureStartArea.getText().toString();                     //起运地(必填)
        endArea = zsInsureEndArea.getText().toString();                         //到货地(必填)
        carryMoney = zsInsureCarryMoney.getText().toString();                   //输入运费(必填)
        money = zsInsureMoney.getText().toString();                             //保险金额(必填)
        fee = zsInsureFee.getText().toString();                                 //保险费用(必填)
        phone = zsInsurePhone.getText().toString();                             //发货人联系方式(必填)

        // The checks run in this order and stop at the first failure, usually focusing the failing
        // field. Goods name, unit and phone are sent without a check here.
        if (TextUtils.isEmpty(benefitMan)) {
            zsInsuredPerson.requestFocus();
            ToastUtils.shortToast("请输入受益人名称");
            return;
        }
        if (TextUtils.isEmpty(weight)) {
            zsInsureGoodsWeight.requestFocus();
            ToastUtils.shortToast("请输入货物重量或者体积!");
            return;
        }
        // A leading "." is rejected before any parsing.
        if (weight.startsWith(".")) {
            zsInsureGoodsWeight.requestFocus();
            ToastUtils.shortToast("请输入正确的重量或者体积!");
            return;
        }
        if (TextUtils.isEmpty(carryTime)) {
            ToastUtils.shortToast("请选择装运时间!");
            return;
        }
        if (TextUtils.isEmpty(carNumber)) {
            zsInsureCarNumber.requestFocus();
            ToastUtils.shortToast("请填写车牌号!");
            return;
        }
        if (TextUtils.isEmpty(startArea)) {
            zsInsureStartArea.requestFocus();
            ToastUtils.shortToast("请填写起运地的省、市、区信息!");
            return;
        }
        if (TextUtils.isEmpty(endArea)) {
            zsInsureEndArea.requestFocus();
            ToastUtils.shortToast("请填写到货地的省、市、区信息!");
            return;
        }
        if (TextUtils.isEmpty(carryMoney)) {
            zsInsureCarryMoney.requestFocus();
            ToastUtils.shortToast("请输入运费!");
            return;
        }
        if (carryMoney.startsWith(".")) {
            zsInsureCarryMoney.requestFocus();
            ToastUtils.shortToast("请输入正确的运费!");
            return;
        }
        // Text that cannot be parsed becomes 0, which the range check below rejects. For example,
        // 450 fails, while 500 and 40000 pass.
        double freight;
        try {
            freight = Double.valueOf(carryMoney);
        } catch (NumberFormatException e) {
            freight = 0;
        }
        if (freight < 500 || freight > 40000) {
            zsInsureCarryMoney.requestFocus();
            ToastUtils.shortToast("您输入的运费" + carryMoney + "元，不在行业规则范围内，请重新确认！");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            zsInsureMoney.requestFocus();
            ToastUtils.shortToast("请填写保险金额!");
            return;
        }
        if (money.startsWith(".")) {
            zsInsureMoney.requestFocus();
            ToastUtils.shortToast("请填写正确的保险金额!");
            return;
        }
        // The amount is in ten-thousand-yuan units, so the accepted range of 4 to 200 means 40,000
        // to 2,000,000 yuan.
        if (Double.valueOf(money) < 4) {
            zsInsureMoney.requestFocus();
            ToastUtils.shortToast("输入的保险金额过小!");
            return;
        }
        if (Double.valueOf(money) > 200) {
            zsInsureMoney.requestFocus();
            ToastUtils.shortToast("保额不得大于200万！");
            return;
        }
        if (!zsInsureCheckBox.isChecked()) {
            ToastUtils.shortToast("请先仔细阅读《保险协议》");
            return;
        }

        // insertZsInsure's success and failure callbacks both hide this dialog.
        showLoadingDialog();

        Map<String, Object> map = new HashMap<>();
        // Only an edit sends the id; copied and new forms send none.
        if (isEdit) {
            map.put("id", id);
        }
        map.put("insuerusername", insureusername);
        map.put("insurant", benefitMan);                                        //被保险人（必填）
        map.put("userInsureDetailT.goodsname", goodsName);                      //货物名称
        map.put("userInsureDetailT.goodsunmT", weight);                         //重量(必填)
        map.put("userInsureDetailT.goodsunit", unit);                           //单位(必填)
        map.put("startdate", carryTime);                                        //装运时间(必填)
        map.put("carriagetool", carNumber);                                     //车牌号(必填)
        map.put("fromaddress", startArea);                                      //起运地(必填)
        map.put("endaddress", endArea);                                         //到货地(必填)
        map.put("freightCost", carryMoney);                                     //输入运费(必填)
        // The same amount text, still in ten-thousand-yuan units, is sent under both keys.
        map.put("insuerpayAll", money);                                         //保险金额(必填)
        map.put("insuerpay", money);                                            //保险金额(必填)
        // The fee is whatever text is shown, either computed by getFee or loaded from the server.
        map.put("insuerfee", fee);                                              //保险费用(必填)
        map.put("sendphone", phone);                                            //发货人联系方式(必填)
        map.put("status", status);                                              //1保存，2提交
        map.put("insureDealNo", insureDealNo);                                  //投保申请表单编号
        insertZsInsure(map);
    }

    /**
     * 保存/提交投保信息
     */
    private void insertZsInsure(final Map<String, Object> map) {
        // A non-null data string is taken as the record id and passed to initPay. A null one opens
        // the insurance list and finishes this screen with result 0. A null response only hides
        // the dialog, and onReloadData resends the same map.
        RetrofitUtil.getService().insertZsInsure(map).enqueue(new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> response) {
                hideLoadingDialog();
                if (response != null) {
                    if (response.getData() != null) {
                        String id = response.getData();
                        initPay(id);
                    } else {
                        Intent intent = new Intent(AddZsInsureActivity.this, InsureListActivity.class);
                        setResult(0);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onCertify(Response<BaseBean<String>> rawResponse) {
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
                hideLoadingDialog();
            }

            @Override
            public void onReloadData() {
                insertZsInsure(map);
            }
        });
    }

    /**
     * Fetches payment data for the record id. Only non-null data opens PayActivity, which gets the
     * list screen's class name as a string, and only then does this screen finish. On failure the
     * form stays open with a toast; insertZsInsure has already hidden the loading dialog.
     */
    private void initPay(String id) {
        RetrofitUtil.getService().initZsPay(id).enqueue(new MyCallBack<BaseBean<InitPayData>>() {
            @Override
            public void onSuccess(BaseBean<InitPayData> response) {
                if (response != null) {
                    InitPayData initPay = response.getData();
                    if (initPay != null) {
                        Intent intent = new Intent(AddZsInsureActivity.this, PayActivity.class);
                        intent.putExtra("initPay", initPay);
                        intent.putExtra("className", "com.privoria.shipper.activity.service.insurance.InsureListActivity");
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onCertify(Response<BaseBean<InitPayData>> rawResponse) {
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                initPay(id);
            }
        });
    }
}
