/*
 * Runs the second insurance form step as a chain of calls. initView restores the passed Insurance
 * and fills the summary and editable fields, and a TextWatcher keeps the total in step with the
 * typed amount. Either button calls verify, which snapshots the inputs and starts queryInsure. The
 * query result, possibly after a confirmation dialog, leads to saveOrSubmit, then to save or
 * submit, and submit goes on to initPayData. The snapshot fields and the insurance object are the
 * state shared across these asynchronous callbacks.
 */
package com.privoria.shipper.activity.service.insurance.rbinsure;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.localbean.Insurance;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.eventbus.ToCloseEvent;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 投保单第二页：AddInsuranceActivity把第一页的货物和运输信息装在insuranceInfo里传入，本页填写投保人、
 * 被保险人、车牌号、保险金额(万元)和发货人电话后保存或提交。保存、提交前先查询该车辆在装运日期的在保信息，
 * 已有在保时请用户确认。保存后打开车辆在保列表，提交后进入支付；两种情况都发ToCloseEvent关闭第一页。
 * 赠送保额和保费是服务器在编辑时给出的值(新单为空)，按原值带回；总保额为保险金额加赠送保额。
 */
@Deprecated
public class AddInsuranceActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Looked up with findViewById in initView, so these are null until it runs.
     */
    TextView insuranceGoods;
    TextView insuranceRoute;
    EditText insurancePolicyHolder;
    EditText insuranceBenefitMan;
    EditText insuranceCarrier;
    EditText insuranceMoney;
    TextView insuranceSendMoney;
    TextView insuranceAllMoney;
    TextView insuranceFee;
    EditText insurancePhone;
    Button insuranceSaveButton;
    Button insuranceSubmitButton;

    /**
     * Carries the first page's data plus the ids, activity flag, insure type, gift amount and
     * premium that every save or submit request sends back unchanged.
     */
    private Insurance insurance;

    /**
     * Snapshots taken by verify. The dialog, save and submit read these rather than the live
     * fields, so text edited after a tap is not sent by that request.
     */
    private String insuerusername;
    private String benefitMan;
    private String carrier;
    private String money;
    /**
     * Total in 万元, worked out once in verify from money and the gift amount.
     */
    private String allMoney;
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
        return R.layout.activity_add_insurance2;
    }

    @Override
    public void initView() {
        insuranceGoods = (TextView) findViewById(R.id.add_insurance2_goods);
        insuranceRoute = (TextView) findViewById(R.id.add_insurance2_route);
        insurancePolicyHolder = (EditText) findViewById(R.id.add_insurance2_policy_holder);
        insuranceBenefitMan = (EditText) findViewById(R.id.add_insurance2_benefit_man);
        insuranceCarrier = (EditText) findViewById(R.id.add_insurance2_carrier);
        insuranceMoney = (EditText) findViewById(R.id.add_insurance2_money);
        insuranceSendMoney = (TextView) findViewById(R.id.add_insurance2_send_money);
        insuranceAllMoney = (TextView) findViewById(R.id.add_insurance2_all_money);
        insuranceFee = (TextView) findViewById(R.id.add_insurance2_fee);
        insurancePhone = (EditText) findViewById(R.id.add_insurance2_phone);
        insuranceSaveButton = (Button) findViewById(R.id.add_insurance2_save_button);
        insuranceSubmitButton = (Button) findViewById(R.id.add_insurance2_submit_button);

        insurance = (Insurance) getIntent().getSerializableExtra("insuranceInfo");
        // A missing extra falls back to an empty Insurance, so the getter calls below and in later
        // requests still have an object to call on.
        if (insurance == null) {
            insurance = new Insurance();
        }
        // nullToEmpty keeps missing parts blank instead of printing "null". For example, goods 钢材,
        // weight 30, unit 吨 and freight 2000 show as "钢材 30吨  运费2000元".
        insuranceGoods.setText(nullToEmpty(insurance.getGoodsName()) + " " + nullToEmpty(insurance.getGoodsWeight())
                + nullToEmpty(insurance.getGoodsUnit()) + "  运费" + nullToEmpty(insurance.getFreightCost()) + "元");
        insuranceRoute.setText(nullToEmpty(insurance.getCarryDate()) + "  " + nullToEmpty(insurance.getStartArea())
                + " - " + nullToEmpty(insurance.getEndArea()));
        // The editable fields are filled from the passed data, so an edited policy opens with its
        // earlier values; setText(null) shows an empty field.
        insurancePolicyHolder.setText(insurance.getInsuerusername());
        insuranceBenefitMan.setText(insurance.getBenefitMan());
        insuranceCarrier.setText(insurance.getCarrier());
        insuranceMoney.setText(insurance.getInsuerMoney());
        insuranceSendMoney.setText(insurance.getSendMoney());
        // Starts the total from the stored amount; the watcher added in initLisener updates it as
        // the user types.
        insuranceAllMoney.setText(getAllMoney(nullToEmpty(insurance.getInsuerMoney())));
        insuranceFee.setText(insurance.getInsuerFee());
        insurancePhone.setText(insurance.getPhone());
    }

    @Override
    public void initLisener() {
        insuranceSaveButton.setOnClickListener(this);
        insuranceSubmitButton.setOnClickListener(this);
        insuranceMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the total tracks partial input: "" or ".5" shows
                // blank, while "1." shows 1 plus the gift.
                insuranceAllMoney.setText(getAllMoney(s.toString()));
            }
        });
    }

    private String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * 总保额 = 保险金额 + 赠送保额(都是万元)；保险金额为空或不是数字时为空
     */
    private String getAllMoney(String insuerMoney) {
        // Worked example: amount "50" with gift "2" gives 52, shown as "52.0" because the sum goes
        // through doubleValue; with no gift the result is "50.0". A leading dot returns blank
        // before BigDecimal parses anything.
        if (TextUtils.isEmpty(insuerMoney) || insuerMoney.startsWith(".")) {
            return "";
        }
        BigDecimal all = new BigDecimal(insuerMoney);
        if (!TextUtils.isEmpty(insurance.getSendMoney())) {
            all = all.add(new BigDecimal(insurance.getSendMoney()));
        }
        return String.valueOf(all.doubleValue());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_insurance2_save_button:
                verify(false);
                break;
            case R.id.add_insurance2_submit_button:
                verify(true);
                break;
        }
    }

    /**
     * 按页面顺序检查，遇到第一个不通过的就提示并停止；通过后查询车辆在保信息
     */
    private void verify(boolean isSubmit) {
        insuerusername = insurancePolicyHolder.getText().toString();
        benefitMan = insuranceBenefitMan.getText().toString();
        carrier = insuranceCarrier.getText().toString();
        money = insuranceMoney.getText().toString();
        phone = insurancePhone.getText().toString();
        if (TextUtils.isEmpty(insuerusername)) {
            insurancePolicyHolder.requestFocus();
            ToastUtils.shortToast("请输入投保人名称!");
            return;
        }
        if (TextUtils.isEmpty(benefitMan)) {
            insuranceBenefitMan.requestFocus();
            ToastUtils.shortToast("请输入被保险人名称!");
            return;
        }
        if (TextUtils.isEmpty(carrier)) {
            insuranceCarrier.requestFocus();
            ToastUtils.shortToast("请填写车牌号!");
            return;
        }
        // Double.valueOf runs only after the blank and leading-dot checks; "0" or "0.00" parse but
        // fail the positive check.
        if (TextUtils.isEmpty(money) || money.startsWith(".") || Double.valueOf(money) <= 0) {
            insuranceMoney.requestFocus();
            ToastUtils.shortToast("请填写正确的保险金额!");
            return;
        }
        if (!RegexUtils.isPhone(phone)) {
            insurancePhone.requestFocus();
            ToastUtils.shortToast("请输入正确的发货人手机号!");
            return;
        }
        // Computed here so that save and submit both send this one total.
        allMoney = getAllMoney(money);
        // The dialog is hidden again in each queryInsure callback.
        showLoadingDialog();
        queryInsure(isSubmit);
    }

    /**
     * 查询该车辆在装运日期的在保信息，已有在保时先请用户确认再保存或提交
     */
    private void queryInsure(final boolean isSubmit) {
        // Checks by plate number and by the carry date from the first page.
        RetrofitUtil.getService().queryInsure(carrier, insurance.getCarryDate()).enqueue(new MyCallBack<BaseBean<List<UserInsureT>>>() {
            @Override
            public void onSuccess(BaseBean<List<UserInsureT>> response) {
                hideLoadingDialog();
                List<UserInsureT> list = response.getData();
                // A null or empty list means no existing coverage, so the request goes straight
                // on; otherwise only the 继续 button is wired to continue.
                if (list != null && list.size() > 0) {
                    DialogUtils.showAlertDialog(AddInsuranceActivity2.this, "", "车辆" + carrier + "在装运日期已有在保信息，是否继续投保？", 0,
                            "继续", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    saveOrSubmit(isSubmit);
                                }
                            }).show();
                } else {
                    saveOrSubmit(isSubmit);
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Re-sends the same query with the same save-or-submit choice.
                queryInsure(isSubmit);
            }

            @Override
            public void onCertify(Response<BaseBean<List<UserInsureT>>> response) {
                // Only hides the dialog; no save or submit follows from this path.
                hideLoadingDialog();
            }
        });
    }

    private void saveOrSubmit(boolean isSubmit) {
        // The query's success callback hid the dialog before any confirmation, so it is shown
        // again for the save or submit request.
        showLoadingDialog();
        if (isSubmit) {
            submit();
        } else {
            save();
        }
    }

    /**
     * 第一页给的赠送保额是服务器的元值除以10000，带回时换算回元
     */
    private String getFavourableInsurance() {
        // A null or empty gift is passed through as is. Otherwise "2" (万元) becomes 2 × 10000 =
        // 20000 before CommonUtils.round formats it.
        if (TextUtils.isEmpty(insurance.getSendMoney())) {
            return insurance.getSendMoney();
        }
        return CommonUtils.round(Double.valueOf(insurance.getSendMoney()) * 10000);
    }

    private void save() {
        // save and submit send the same argument list in the same order, and only the endpoint and
        // response type differ, so a change to one list belongs in the other.
        RetrofitUtil.getService().saveInsureData(insurance.getId(), insurance.getDetailId(), insurance.isActivityFlag(),
                insurance.getInsureType(), insurance.getGoodsName(), insurance.getGoodsWeight(), insurance.getGoodsUnit(),
                insurance.getFreightCost(), insurance.getCarryDate(), insurance.getStartArea(), insurance.getEndArea(),
                carrier, insuerusername, benefitMan, allMoney, money, getFavourableInsurance(), insurance.getInsuerFee(), phone)
                .enqueue(new MyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(response.getMessage());
                        // The close event goes out first; then the vehicle in-force list opens and
                        // this page finishes.
                        EventBus.getDefault().post(new ToCloseEvent(true));
                        startActivity(new Intent(AddInsuranceActivity2.this, InsuranceActivity.class));
                        finish();
                    }

                    @Override
                    public void onFail(String message) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        save();
                    }

                    @Override
                    public void onCertify(Response<BaseBean> response) {
                        hideLoadingDialog();
                    }
                });
    }

    private void submit() {
        RetrofitUtil.getService().submitInsureData(insurance.getId(), insurance.getDetailId(), insurance.isActivityFlag(),
                insurance.getInsureType(), insurance.getGoodsName(), insurance.getGoodsWeight(), insurance.getGoodsUnit(),
                insurance.getFreightCost(), insurance.getCarryDate(), insurance.getStartArea(), insurance.getEndArea(),
                carrier, insuerusername, benefitMan, allMoney, money, getFavourableInsurance(), insurance.getInsuerFee(), phone)
                .enqueue(new MyCallBack<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> response) {
                        // 提交成功返回投保单id，用它取支付数据
                        if (response.getData() != null) {
                            // The loading dialog stays up here; initPayData hides it.
                            initPayData(response.getData());
                        } else {
                            // Without an id there is nothing to pay for, so the dialog is hidden
                            // and the server message shown, and the user stays on this page.
                            hideLoadingDialog();
                            ToastUtils.shortToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        submit();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<String>> response) {
                        hideLoadingDialog();
                    }
                });
    }

    private void initPayData(final String insureId) {
        RetrofitUtil.getService().initInsurePay(insureId).enqueue(new MyCallBack<BaseBean<InitPayData>>() {
            @Override
            public void onSuccess(BaseBean<InitPayData> response) {
                hideLoadingDialog();
                // A null payload only hides the dialog; the page stays open with no message.
                if (response.getData() != null) {
                    Intent intent = new Intent(AddInsuranceActivity2.this, PayActivity.class);
                    intent.putExtra("initPay", response.getData());
                    startActivity(intent);
                    // Posted after PayActivity is started, so the first page closes while payment
                    // opens.
                    EventBus.getDefault().post(new ToCloseEvent(true));
                    finish();
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                initPayData(insureId);
            }

            @Override
            public void onCertify(Response<BaseBean<InitPayData>> response) {
                hideLoadingDialog();
            }
        });
    }
}
