/*
 * Runs a form for creating, editing or copying one cargo insurance policy and sending it to the
 * server, then either opening payment or returning to the policy list. initView reads the intent
 * extras, starts the async load in initData, and may prefill fields from a RegisterBean. When the
 * load returns, it supplies the product name and the rate tiers that getFee uses; in edit or copy
 * mode, updateView fills the form from the stored policy. The coverage field's watcher recomputes
 * the fee on each edit. The save and submit buttons set status and call verify. If every check
 * passes, verify builds the parameter map for insertRsInsure, whose result id is passed to
 * initPay.
 */
package com.privoria.shipper.activity.service.insurance.rsinsure;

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

public class AddRsInsureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.zs_insured_person)
    EditText zsInsuredPerson;
    @BindView(R.id.zs_insure_goods_name)
    EditText zsInsureGoodsName;
    @BindView(R.id.zs_insure_goods_weight)
    EditText zsInsureGoodsWeight;
    @BindView(R.id.zs_insure_goods_unit)
    TextView zsInsureGoodsUnit;
    @BindView(R.id.zs_insure_carry_time)
    TextView zsInsureCarryTime;
    @BindView(R.id.zs_insure_car_number)
    EditText zsInsureCarNumber;
    @BindView(R.id.zs_insure_start_area)
    EditText zsInsureStartArea;
    @BindView(R.id.zs_insure_end_area)
    EditText zsInsureEndArea;
    @BindView(R.id.zs_insure_carry_money)
    EditText zsInsureCarryMoney;
    @BindView(R.id.zs_insure_money)
    EditText zsInsureMoney;
    @BindView(R.id.zs_insure_fee)
    TextView zsInsureFee;
    @BindView(R.id.zs_insure_phone)
    EditText zsInsurePhone;
    @BindView(R.id.zs_insure_save_button)
    Button zsInsureSaveButton;
    @BindView(R.id.zs_insure_submit_button)
    Button zsInsureSubmitButton;
    @BindView(R.id.zs_insure_carry_time_layout)
    LinearLayout zsInsureCarryTimeLayout;
    @BindView(R.id.zs_product_name)
    TextView zsProductName;
    @BindView(R.id.zs_insure_goods_type)
    TextView zsInsureGoodsType;
    @BindView(R.id.zs_insure_goods_type_layout)
    LinearLayout zsInsureGoodsTypeLayout;

    /**
     * Rate tiers from the loaded product. Until initData succeeds this list is empty, so getFee
     * returns 0.
     */
    private List<ConfigInsureRate> rateList = new ArrayList<>();
    /**
     * Index-aligned labels for the goods-type popup; the handler looks up the chosen entry by
     * msg.what.
     */
    private List<String> typeList = new ArrayList<>();

    /**
     * Policy id from the "insureId" extra. It is passed to initRsInsure and is sent back as "id"
     * only when isEdit is true, so a copy is saved as a new record.
     */
    private String id;
    /**
     * Taken from the RegisterBean when one is passed in; otherwise the empty string is sent as
     * "insureDealNo".
     */
    private String insureDealNo = "";
    private String benefitMan;
    private String goodsName;
    private String weight;
    private String unit;
    private String carryTime;
    private String carNumber;
    private String startArea;
    private String endArea;
    private String carryMoney;
    private String money;
    private String fee;
    private String phone;
    private String detailId;
    private String copy;
    private String insureusername;
    /**
     * 1 for save, 2 for submit. onClick sets it just before verify reads it into the map.
     */
    private int status = 1;
    private boolean isEdit = false;
    private boolean isCopy = false;
    @BindView(R.id.zs_insure_protocol)
    TextView zsInsureProtocol;
    @BindView(R.id.zs_insure_check_box)
    CheckBox zsInsureCheckBox;
    /**
     * Set only when the goods-type popup is shown. The handler dismisses it, so it must be
     * non-null by the time a selection message arrives.
     */
    private PopupWindow popupView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "在线投保", false, 0, "", null);
    }

    @Override
    public void initView() {
        // All three extras are read before initData so the request and the later updateView see
        // the right id and mode.
        id = getIntent().getStringExtra("insureId");
        isEdit = getIntent().getBooleanExtra("isUpdate", false);
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        typeList.clear();
        typeList.add("重量");
        typeList.add("体积");
        // The dialog is hidden in both onSuccess and onFail of initData.
        showLoadingDialog();
        initData();
        // The load in initData is asynchronous, so these prefilled values are in place before its
        // response arrives. Setting the coverage text here fires the watcher while rateList is
        // still empty, which gives a fee of 0; onSuccess then recomputes it.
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
            zsInsureMoney.setText(registerBean.getInsuerpay());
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
        // Coverage is entered in units of ten thousand. This filter and the watcher below keep it
        // at or under 100, for example 100 meaning 1,000,000.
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
                // Text that starts with "." is skipped, and the fee keeps its previous value until
                // a leading digit is typed.
                if (!TextUtils.isEmpty(zsInsureMoney.getText().toString())) {
                    if (!zsInsureMoney.getText().toString().startsWith(".")) {
                        double money = Double.valueOf(zsInsureMoney.getText().toString());
                        if (money > 100) {
                            ToastUtils.shortToast("保额不得大于100万！");
                            // Clearing the text fires this watcher again with an empty value, and
                            // the else branch then blanks the fee.
                            zsInsureMoney.setText("");
                        } else {
                            // Converts to base units before looking up a tier. For example, an
                            // entry of 50 becomes 500000 and is priced with the rate of the first
                            // tier at or above 500000.
                            zsInsureFee.setText(String.valueOf(getFee(money * 10000, 0d)));
                        }
                    }


                } else {
                    zsInsureFee.setText("");
                }
            }
        });


    }

    private void initData() {
        RetrofitUtil.getService().initRsInsure(id).enqueue(new MyCallBack<BaseBean<ZsInsure>>() {
            @Override
            public void onSuccess(BaseBean<ZsInsure> bean) {
                hideLoadingDialog();
                if (bean.getData() != null) {
                    UserInsureT insureT = bean.getData().getInsureT();

                    UserInsureProduct insurePorduct = bean.getData().getInsurePorduct();
                    if (insurePorduct != null) {
                        zsProductName.setText(insurePorduct.getProductName());
                        // This replaces the list object. getFee later sorts whatever list is held
                        // here in place.
                        rateList = insurePorduct.getInsureRateList();
                    }
                    // Recomputes the fee for a value that was typed or prefilled before the rates
                    // arrived, when getFee could only return 0.
                    if (!TextUtils.isEmpty(zsInsureMoney.getText())) {
                        Double insureMoney = Double.valueOf(zsInsureMoney.getText().toString());
                        zsInsureFee.setText(String.valueOf(getFee(insureMoney * 10000, 0d)));
                    }

                    if (insureT != null) {
                        // Runs after the recompute above. In edit or copy mode it sets a new
                        // coverage value, which fires the watcher, and then overwrites the fee
                        // with the stored insuerfee.
                        updateView(insureT);
                    }

                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);

            }

            @Override
            public void onReloadData() {
                // Repeats the same request with the same id.
                initData();

            }

            @Override
            public void onCertify(Response<BaseBean<ZsInsure>> response) {

            }

        });
    }

    private void updateView(UserInsureT insureT) {
        // Kept even outside edit or copy mode, because verify always sends it as "insuerusername".
        insureusername = insureT.getInsuerusername();
        zsInsuredPerson.setText(insureT.getInsurant());
        if (isEdit || isCopy) {
            zsInsureGoodsName.setText(insureT.getUserInsureDetailT().getGoodsname());
            // The detail object must be non-null in edit or copy mode, since each of these lines
            // dereferences it.
            zsInsureGoodsWeight.setText(String.valueOf(insureT.getUserInsureDetailT().getGoodsunmT()));
            zsInsureGoodsUnit.setText(insureT.getUserInsureDetailT().getGoodsunit());
            zsInsureCarryTime.setText(DateUtils.formatDate2(insureT.getStartdate()));
            zsInsureCarNumber.setText(insureT.getCarriagetool());
            zsInsureStartArea.setText(insureT.getFromaddress());
            zsInsureEndArea.setText(insureT.getEndaddress());
            zsInsureCarryMoney.setText(String.valueOf(insureT.getFreightCost()));
            // The server amount is in base units, and the form shows it in ten-thousands. For
            // example, 500000 displays as 50.0.
            zsInsureMoney.setText(String.valueOf(insureT.getInsuerpay() / 10000.0));
            zsInsureFee.setText(String.valueOf(insureT.getInsuerfee()));
            zsInsurePhone.setText(insureT.getSendphone());

            // Ticks the agreement box so an edited or copied policy passes the final check in
            // verify without re-accepting.
            zsInsureCheckBox.setChecked(true);
        }
    }

    // Uses the rate of the lowest tier covering the amount, or the highest tier if none does
    private double getFee(Double money, Double deductiblemoney) {
        // deductiblemoney is always 0 at every call site shown, so the fee is simply money times
        // rate, rounded by CommonUtils.round. For example, 500000 at a rate of 0.0002 gives 100.
        if (rateList != null && rateList.size() > 0) {
            // Sorting ascending by tier amount makes the loop below stop at the smallest tier that
            // covers the amount. The sort reorders rateList itself.
            Collections.sort(rateList, new Comparator<ConfigInsureRate>() {
                @Override
                public int compare(ConfigInsureRate rate1, ConfigInsureRate rate2) {
                    return rate1.getInsureMoney().compareTo(rate2.getInsureMoney());
                }
            });
            for (ConfigInsureRate configInsureRate : rateList) {
                // BigDecimal.compareTo returns -1, 0 or 1, so this tests tier amount >= money.
                // With tiers 300000 and 1000000, 300000 matches the first tier and 300001 matches
                // the second.
                if (configInsureRate.getInsureMoney().compareTo(BigDecimal.valueOf(money)) == 1 || configInsureRate.getInsureMoney().compareTo(BigDecimal.valueOf(money)) == 0) {
                    return Double.parseDouble(CommonUtils.round((money - deductiblemoney) * (configInsureRate.getInsureRate().doubleValue())));
                }
            }
            return Double.parseDouble(CommonUtils.round((money - deductiblemoney) * (rateList.get(rateList.size() - 1).getInsureRate().doubleValue())));
        } else {
            // Returned when no rates are loaded, which includes the period before initData
            // succeeds.
            return 0;
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zs_insure_save_button:
                status = 1;
                verify();
                break;
            case R.id.zs_insure_submit_button:
                status = 2;
                verify();
                break;
            case R.id.zs_insure_goods_type_layout:
                // The returned window is kept so the handler can dismiss it after a choice.
                popupView = showPopView(zsInsureGoodsType, typeList, handler);
                break;


            case R.id.zs_insure_carry_time_layout:
                // Writes the chosen date into the carry-time text, which verify later requires to
                // be non-empty.
                selectAfterCurrentDate(zsInsureCarryTime);
                break;
            case R.id.zs_insure_protocol:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险协议");
                // A relative page path; WebViewActivity decides how it is resolved.
                intent.putExtra("webviewUrl", "/m/server/serverCenter/rsdcAgreement.page");
                startActivity(intent);
                break;
        }
    }

    /**
     * Receives the popup selection; msg.what is an index into typeList. The first option sets one
     * unit text and the second sets the other. Any other value leaves the unit unchanged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String value = typeList.get(msg.what);
            zsInsureGoodsType.setText(value);
            if ("重量".equals(value)) {
                zsInsureGoodsUnit.setText("吨");
            } else if ("体积".equals(value)) {
                zsInsureGoodsUnit.setText("方");
            }
            popupView.dismiss();
        }
    };

    private void verify() {

        // Every field is read before any check runs, so the values put into the map all come from
        // the same moment.
        benefitMan = zsInsuredPerson.getText().toString();
        goodsName = zsInsureGoodsName.getText().toString();
        weight = zsInsureGoodsWeight.getText().toString();
        unit = zsInsureGoodsUnit.getText().toString();
        carryTime = zsInsureCarryTime.getText().toString();
        carNumber = zsInsureCarNumber.getText().toString();
        startArea = zsInsureStartArea.getText().toString();
        endArea = zsInsureEndArea.getText().toString();
        carryMoney = zsInsureCarryMoney.getText().toString();
        money = zsInsureMoney.getText().toString();
        fee = zsInsureFee.getText().toString();
        phone = zsInsurePhone.getText().toString();
        // Checks run in form order and stop at the first failure. That field, where it is an
        // input, gets focus and a toast explains the problem. The goods name and phone are not
        // checked.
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

        double freight;
        try {
            // Input that does not parse becomes 0, which then fails the range check below with the
            // same message.
            freight = Double.valueOf(carryMoney);
        } catch (NumberFormatException e) {
            freight = 0;
        }
        // Accepts freight from 500 to 40000 inclusive. For example, 499.99 and 40000.01 are
        // rejected.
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
        // Bounds are in ten-thousands, so 30 to 100 means 300000 to 1000000 in base units.
        if (Double.valueOf(money) < 30) {
            zsInsureMoney.requestFocus();
            ToastUtils.shortToast("保额30万元起");
            return;
        }
        if (Double.valueOf(money) > 100) {
            zsInsureMoney.requestFocus();
            ToastUtils.shortToast("保额不得大于100万！");
            return;
        }

        // The agreement must be ticked last. updateView ticks it in edit or copy mode.
        if (!zsInsureCheckBox.isChecked()) {
            ToastUtils.shortToast("请先仔细阅读《保险协议》");
            return;
        }
        // The dialog is hidden in either callback of insertRsInsure.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        if (isEdit) {
            map.put("id", id);
        }
        map.put("insuerusername", insureusername);


        map.put("insurant", benefitMan);
        map.put("userInsureDetailT.goodsname", goodsName);
        // Detail fields use dotted keys that name nested properties of the detail object.
        map.put("userInsureDetailT.goodsunmT", weight);
        map.put("userInsureDetailT.goodsunit", unit);
        map.put("startdate", carryTime);
        map.put("carriagetool", carNumber);
        map.put("fromaddress", startArea);
        map.put("endaddress", endArea);
        map.put("freightCost", carryMoney);
        // Both coverage keys get the value exactly as typed, in ten-thousands, while fee is the
        // displayed text that the watcher computed.
        map.put("insuerpayAll", money);
        map.put("insuerpay", money);
        map.put("insuerfee", fee);
        map.put("sendphone", phone);
        // 保存1，提交2
        map.put("status", status);
        map.put("insureDealNo", insureDealNo);
        insertRsInsure(map);


    }

    /**
     * Posts the map. A non-null data string is treated as the id for payment setup. A null data
     * string means no payment step follows, so the list screen opens and this screen closes.
     */
    private void insertRsInsure(final Map<String, Object> map) {
        RetrofitUtil.getService().insertRsInsure(map).enqueue(new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                hideLoadingDialog();
                if (bean != null) {
                    if (bean.getData() != null) {
                        String data = bean.getData();
                        initPay(data);
                    } else {
                        Intent intent = new Intent(AddRsInsureActivity.this, InsureListActivity.class);
                        // Result code 0 is set before finish so the calling screen receives it.
                        setResult(0);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
                hideLoadingDialog();
            }

            @Override
            public void onReloadData() {
                // Resends the same map, so a reload keeps the values that verify collected.
                insertRsInsure(map);
            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {

            }
        });
    }

    /**
     * No loading dialog is shown here. On failure only a toast appears, and if the payload is null
     * the user stays on the form.
     */
    private void initPay(final String id) {
        RetrofitUtil.getService().initRsPay(id).enqueue(new MyCallBack<BaseBean<InitPayData>>() {
            @Override
            public void onSuccess(BaseBean<InitPayData> bean) {
                if (bean != null) {
                    InitPayData data = bean.getData();
                    if (data != null) {
                        Intent intent = new Intent(AddRsInsureActivity.this, PayActivity.class);
                        intent.putExtra("initPay", data);
                        // Passes the list screen's fully qualified class name under "className",
                        // for PayActivity to use after payment.
                        intent.putExtra("className", "com.privoria.shipper.activity.service.insurance.InsureListActivity");
                        startActivity(intent);
                        // Finishing here removes the form from the back stack once payment starts.
                        finish();
                    }
                }

            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);

            }

            @Override
            public void onReloadData() {
                initPay(id);
            }

            @Override
            public void onCertify(Response<BaseBean<InitPayData>> response) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_zs_insure;
    }
}
