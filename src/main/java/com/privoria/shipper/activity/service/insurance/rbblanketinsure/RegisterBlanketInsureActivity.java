/*
 * Shows a form for registering a blanket cargo insurance policy under a product id from the
 * launching intent, fills part of it from the server, and submits it. initView reads the id,
 * starts the prefill request and fills the two goods-type options, and initLisener wires the
 * clicks and two live field checks. On submit, verify copies every field into the instance
 * strings, checks most of them in a fixed order, and opens a confirmation dialog. The dialog's
 * listener calls toAdd, which posts those copied strings; on success it opens the policy list for
 * the same product and closes this screen.
 */
package com.privoria.shipper.activity.service.insurance.rbblanketinsure;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class RegisterBlanketInsureActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.register_username)
    TextView registerUsername;
    @BindView(R.id.register_benefit_man)
    EditText registerBenefitMan;
    @BindView(R.id.register_goods_name)
    EditText registerGoodsName;
    @BindView(R.id.register_goods_type)
    TextView registerGoodsType;
    @BindView(R.id.register_goods_type_layout)
    LinearLayout registerGoodsTypeLayout;
    @BindView(R.id.register_goods_weight)
    EditText registerGoodsWeight;
    @BindView(R.id.register_goods_unit)
    TextView registerGoodsUnit;
    @BindView(R.id.register_carry_money)
    EditText registerCarryMoney;
    @BindView(R.id.register_goods_value)
    EditText registerGoodsValue;
    @BindView(R.id.register_carry_time)
    TextView registerCarryTime;
    @BindView(R.id.register_carry_time_layout)
    LinearLayout registerCarryTimeLayout;
    @BindView(R.id.register_carrier)
    EditText registerCarrier;
    @BindView(R.id.register_start_area)
    EditText registerStartArea;
    @BindView(R.id.register_end_area)
    EditText registerEndArea;
    @BindView(R.id.register_submit_button)
    Button registerSubmitButton;

    //下拉框popWindow
    private PopupWindow popupView;
    //下拉框原始数据
    private List<String> typeList = new ArrayList<>();
    //登记参数
    private String benefitMan, goodsName, goodsNum, goodsUnit, freightCost, goodsValue, carrayDate, carrier, fromaddress, endaddress;
    //产品id
    private long productId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_blanket_insure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "保单登记", false, 0, "", null);
    }

    @Override
    public void initView() {
        productId = getIntent().getLongExtra("productId", 7);
        // The loading dialog opened here is closed in both callbacks of initData.
        showLoadingDialog();
        initData();

        // Clearing first keeps the list at exactly two entries even if initView runs again on this
        // instance.
        typeList.clear();
        typeList.add("重量");
        typeList.add("体积");
    }

    @Override
    public void initLisener() {
        // All three clicks route to onClick below, which switches on the view id.
        registerGoodsTypeLayout.setOnClickListener(this);
        registerCarryTimeLayout.setOnClickListener(this);
        registerSubmitButton.setOnClickListener(this);

        /*
        运费验证
         */
        registerCarryMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // This check runs only when the field loses focus and just warns; the value is
                    // kept, and verify repeats it with the 40000 upper bound. A non-numeric string
                    // such as "." also gets the warning.
                    if (!TextUtils.isEmpty(registerCarryMoney.getText().toString()) && parseAmount(registerCarryMoney.getText().toString()) < 500) {
                        ToastUtils.shortToast("您输入的运费不在行业规则范围内，请重新输入!");
                    }
                }
            }
        });

        /*
        货值验证
         */
        registerGoodsValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unparsable text gives -1 and never triggers the dialog; 100 passes, while 100.01
                // is cleared.
                if (!TextUtils.isEmpty(registerGoodsValue.getText().toString()) && parseAmount(registerGoodsValue.getText().toString()) > 100) {
                    DialogUtils.showAlertDialog(RegisterBlanketInsureActivity.this, "", "您的货值超过100万，请另行购买单车单买货运险种。", 0, null, "确定", null).show();
                    // Clearing the field calls afterTextChanged again, but the empty check stops
                    // it there, so this does not loop.
                    registerGoodsValue.setText("");
                }
            }
        });
    }

    /*
  初始化登记信息
   */
    private void initData() {
        // Both callbacks close the loading dialog that initView opened; onResponse does nothing
        // else when the body is null.
        RetrofitUtil.getService().initRegister(productId).enqueue(new Callback<BaseBean<UserInsureInfo>>() {
            @Override
            public void onResponse(Call<BaseBean<UserInsureInfo>> call, Response<BaseBean<UserInsureInfo>> response) {
                hideLoadingDialog();
                if (response.body() != null) {
                    Logger.d("初始化登记信息  %s", response.body().toString());
                    UserInsureInfo insureInfo = response.body().getData();
                    // The form is prefilled only when status is true and data is present; a failed
                    // response with code 403 shows no toast, and any other code shows the server
                    // message.
                    if (response.body().isStatus() && insureInfo != null) {
                        registerUsername.setText(insureInfo.getInsureUsername());
                        registerBenefitMan.setText(insureInfo.getInsuredPerson());
                    } else if (response.body().getCode() != 403) {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<UserInsureInfo>> call, Throwable t) {
                Logger.d("初始化登记信息  url  %s", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    //处理下拉框选择
    private Handler handler = new Handler() {
        // msg.what indexes typeList, so only 0 and 1 are valid and any other value throws; the
        // unit label follows the chosen text, and popupView must already hold the popup shown from
        // onClick.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String text = typeList.get(msg.what);
            registerGoodsType.setText(text);
            if ("重量".equals(text)) {
                registerGoodsUnit.setText("吨");
            } else if ("体积".equals(text)) {
                registerGoodsUnit.setText("方");
            }
            popupView.dismiss();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_goods_type_layout:
                // The returned popup is kept so handleMessage can dismiss it once a choice is
                // made.
                popupView = showPopView(registerGoodsType, typeList, handler);
                break;
            case R.id.register_carry_time_layout:
                selectAfterCurrentDate(registerCarryTime);
                break;
            case R.id.register_submit_button:
                verify();
                break;
            default:
                break;
        }
    }

    /*
    参数验证
     */
    private void verify() {
        // All fields are copied before any check, so the toAdd call made later from the dialog
        // sends exactly these values.
        benefitMan = registerBenefitMan.getText().toString();
        goodsName = registerGoodsName.getText().toString();
        goodsNum = registerGoodsWeight.getText().toString();
        goodsUnit = registerGoodsUnit.getText().toString();
        freightCost = registerCarryMoney.getText().toString();
        goodsValue = registerGoodsValue.getText().toString();
        carrayDate = registerCarryTime.getText().toString();
        carrier = registerCarrier.getText().toString();
        fromaddress = registerStartArea.getText().toString();
        endaddress = registerEndArea.getText().toString();
        if (TextUtils.isEmpty(benefitMan)) {
            registerBenefitMan.requestFocus();
            ToastUtils.shortToast("请输入受益人名称");
            return;
        }
        if (TextUtils.isEmpty(goodsName)) {
            registerGoodsName.requestFocus();
            ToastUtils.shortToast("请输入货物名称");
            return;
        }
        if (TextUtils.isEmpty(goodsNum)) {
            registerGoodsWeight.requestFocus();
            ToastUtils.shortToast("请输入重量/体积");
            return;
        }
        if (TextUtils.isEmpty(freightCost)) {
            registerCarryMoney.requestFocus();
            ToastUtils.shortToast("请输入运费");
            return;
        }
        // Freight must lie within 500 to 40000 inclusive; 499 or 40001 is rejected. The emptiness
        // check above must come first so an empty field gets its own message.
        if (parseAmount(freightCost) < 500 || parseAmount(freightCost) > 40000) {
            registerCarryMoney.requestFocus();
            ToastUtils.shortToast("您输入的运费不在行业规则范围内，请重新输入!");
            return;
        }
        if (TextUtils.isEmpty(goodsValue)) {
            registerGoodsValue.requestFocus();
            ToastUtils.shortToast("请输入货值");
            return;
        }
        // There is no focus request here because the carry time is a TextView that is set through
        // its layout's click, so only a toast is shown.
        if (TextUtils.isEmpty(carrayDate)) {
            ToastUtils.shortToast("请选择装运时间");
            return;
        }
        if (TextUtils.isEmpty(carrier)) {
            registerCarrier.requestFocus();
            ToastUtils.shortToast("请输入承运人/车牌号");
            return;
        }
        if (TextUtils.isEmpty(fromaddress)) {
            registerStartArea.requestFocus();
            ToastUtils.shortToast("请填写起运地");
            return;
        }
        if (TextUtils.isEmpty(endaddress)) {
            registerEndArea.requestFocus();
            ToastUtils.shortToast("请填写到货地");
            return;
        }

        // Nothing is sent until the dialog's listener runs; it opens the loading dialog that both
        // toAdd callbacks close.
        DialogUtils.showAlertDialog(this, "", "请确认登记信息，提交后不能进行修改!", 0, "提交", "修改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoadingDialog();
                toAdd();
            }
        }).show();
    }

    /**
     * Returns -1 for any text Double.valueOf cannot parse, so such text fails the freight lower
     * bound and never trips the goods-value limit; for example, "abc" gives -1, which is below
     * 500.
     */
    private double parseAmount(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /*
    提交登记
     */
    private void toAdd() {
        // The keys are the server's field names, and the values come from the copy verify took;
        // productId goes in as a long, not a string.
        Map<String, Object> map = new HashMap<>();
        map.put("insurant", benefitMan);
        map.put("goodsname", goodsName);
        map.put("goodsunmT", goodsNum);
        map.put("goodsunit", goodsUnit);
        map.put("freightCost", freightCost);
        map.put("insuerpay", goodsValue);
        map.put("startdate", carrayDate);
        map.put("carriagetool", carrier);
        map.put("fromaddress", fromaddress);
        map.put("endaddress", endaddress);
        map.put("productId", productId);
        RetrofitUtil.getService().doRegistrationJSON(map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoadingDialog();
                if (response.body() != null) {
                    Logger.d("登记  %s", response.body().toString());
                    // A false status shows the server message and keeps the form open, so the user
                    // can retry.
                    if (!response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                    } else {
                        // On success the list screen opens for the same product and this one
                        // finishes, so Back does not return to the submitted form.
                        Intent intent = new Intent(RegisterBlanketInsureActivity.this, BlanketInsureListActivity.class);
                        intent.putExtra("productId", productId);
                        startActivity(intent);
                        RegisterBlanketInsureActivity.this.finish();
                    }
                } else {
                    // A null body gets a generic failure toast here, whereas the prefill request
                    // stays silent in that case.
                    ToastUtils.shortToast("登记失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("登记 url  %s", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }
}
