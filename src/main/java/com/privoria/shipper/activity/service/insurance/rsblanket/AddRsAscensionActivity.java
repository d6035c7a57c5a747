/*
 * Lets the user raise the insured turnover on an existing policy and then pay for the increase.
 * initView reads the policy id, edit flag and record id from the intent, then loads the current
 * figures. updateView stores the old amount and the rate tiers, and getFee uses both to price the
 * increase while the user types. Submitting validates the amount and posts it. The returned
 * payment record id is then used to fetch payment data, which is handed to PayActivity. Amounts in
 * the form are in units of 10,000, while the server amounts used in getFee are in single units.
 */
package com.privoria.shipper.activity.service.insurance.rsblanket;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.blanketinsure.InitInsureRecord;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.bean.service.insureproduct.ConfigInsureRate;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 增加额度
 */
public class AddRsAscensionActivity extends BaseActivity {

    @BindView(R.id.record_insure_username)
    TextView recordInsureUsername;
    @BindView(R.id.record_insured_person)
    TextView recordInsuredPerson;
    @BindView(R.id.record_old_money)
    TextView recordOldMoney;
    @BindView(R.id.record_add_money)
    EditText recordAddMoney;
    @BindView(R.id.record_add_fee)
    TextView recordAddFee;
    @BindView(R.id.record_submit_button)
    Button recordSubmitButton;

    /**
     * Policy id, sent as id in every request. It is 0 if the intent has no insureInfoId.
     */
    private long insureId;
    /**
     * When true, recordId is added to both the load and the submit requests so an existing record
     * is edited.
     */
    private boolean isEdit;
    private long recordId;
    /**
     * Current insured amount in single units, set by updateView. getFee adds the new amount to it
     * to choose a rate tier.
     */
    private double oldMoney;
    /**
     * Rate tiers of the product. updateView replaces the list, and getFee sorts it in place on
     * every call.
     */
    private List<ConfigInsureRate> insureRateList = new ArrayList<>();

    public AddRsAscensionActivity() {
        // Required empty public constructor
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "增加额度", false, 0, "", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_rs_ascension;
    }

    @Override
    public void initView() {
        insureId = getIntent().getLongExtra("insureInfoId", 0);
        isEdit = getIntent().getBooleanExtra("isUpdate", false);
        recordId = getIntent().getLongExtra("insureRecordId", 0);
        initData();
    }

    @Override
    public void initLisener() {
        recordAddMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and text starting with a dot are skipped, so parseDouble never sees
                // "" or a bare "." and the fee field keeps its old value. Example: typing 20 calls
                // getFee(20.0), which prices 200,000 in single units.
                String addNumber = recordAddMoney.getText().toString();
                if(TextUtils.isEmpty(addNumber)||addNumber.startsWith(".")){
                    return;
                }
                Double aDouble = getFee(Double.parseDouble(addNumber));
                recordAddFee.setText(CommonUtils.round(aDouble));
            }
        });
        recordSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
    }

    /**
     * 效验
     */
    private void verify() {
        // Checks run in order: empty, a leading dot, then below 10, which is 100,000 in single
        // units. The loading dialog is shown only after all checks pass. submit or initPay hides
        // it later.
        String money=recordAddMoney.getText().toString();
        if(TextUtils.isEmpty(money)){
            recordAddMoney.requestFocus();
            ToastUtils.shortToast("请输入您要增加的营业额");
            return;
        }
        if(money.startsWith(".")){
            recordAddMoney.requestFocus();
            ToastUtils.shortToast("请输入正确的营业额");
            return;
        }
        if(Double.valueOf(money)<10){
            recordAddFee.setText("");
            ToastUtils.shortToast("增加的营业额不能小于10万元!");
            return;
        }
        showLoadingDialog();
        submit();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Every branch of this callback hides the dialog shown here.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", insureId);
        if (isEdit) {
            params.put("recordId", recordId);
        }
        RetrofitUtil.getService().initRsAscension(params).enqueue(new Callback<BaseBean<InitInsureRecord>>() {
            @Override
            public void onResponse(Call<BaseBean<InitInsureRecord>> call, Response<BaseBean<InitInsureRecord>> response) {
                if (response.body() != null) {
                    Logger.d("初始化提额信息  %s", response.body().toString());
                    hideLoadingDialog();
                    InitInsureRecord initInsureRecord = response.body().getData();
                    if (response.body().isStatus() && initInsureRecord != null) {
                        updateView(initInsureRecord);
                    } else if (response.body().getCode() != 403) {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                } else {
                    hideLoadingDialog();
                    // A null body shows the HTTP status message instead of a server message.
                    ToastUtils.shortToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitInsureRecord>> call, Throwable t) {
                Logger.d("初始化提额信息  %s", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * 更新页面
     *
     * @param initInsureRecord
     */
    private void updateView(InitInsureRecord initInsureRecord) {
        // Expects insureInfo, insureProduct and its rate list to be present, since each one is
        // dereferenced directly.
        oldMoney = initInsureRecord.getOldMoney();
        UserInsureInfo userInsureInfo = initInsureRecord.getInsureInfo();
        insureRateList = initInsureRecord.getInsureProduct().getInsureRateList();
        recordInsureUsername.setText(userInsureInfo.getInsureUsername());
        recordInsuredPerson.setText(userInsureInfo.getInsuredPerson());
        // Old amount is shown in units of 10,000, so 500000 displays as 50.0.
        recordOldMoney.setText(String.valueOf(oldMoney / 10000));
        Double money = userInsureInfo.getMoney();
        // A saved money of zero means no increase has been entered yet, so both fields are left
        // empty. Otherwise, for example, 200000 displays as 20.0 next to the saved fee.
        if (money.doubleValue() == 0.0) {
            recordAddMoney.setText("");
            recordAddFee.setText("");
        } else {
            recordAddMoney.setText(String.valueOf(money.doubleValue() / 10000));
            recordAddFee.setText(String.valueOf(userInsureInfo.getFee()));
        }
    }

    /**
     * 提交
     */
    private void submit() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", insureId);
        if (isEdit) {
            params.put("recordId", recordId);
        }
        // The amount is sent as typed, in units of 10,000. It is not converted to single units the
        // way getFee converts it.
        params.put("money", Double.valueOf(recordAddMoney.getText().toString()).doubleValue());
        RetrofitUtil.getService().doRsAscension(params).enqueue(new Callback<BaseBean<Long>>() {
            @Override
            public void onResponse(Call<BaseBean<Long>> call, Response<BaseBean<Long>> response) {
                if (response.body() != null) {
                    Logger.d("提交提额信息  %s", response.body().toString());
                    if (response.body().isStatus() && response.body().getData() != null) {
                        // The data is the payment record id. The loading dialog stays up through
                        // initPay, which hides it.
                        long payRecordId = response.body().getData();
                        initPay(payRecordId);
                    } else {
                        if (response.body().getCode() != 403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                        // A failed status hides the dialog here, because initPay will not run.
                        hideLoadingDialog();
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Long>> call, Throwable t) {
                Logger.d("提交提额信息 url %s", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * 初始化支付信息
     *
     * @param payRecordId
     */
    private void initPay(long payRecordId) {
        // The payment record id from submit is the only input. The InitPayData returned is passed
        // to PayActivity as the initPay extra.
        RetrofitUtil.getService().initRsAscensionPay(payRecordId).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                if (response.body() != null) {
                    Logger.d("初始化支付信息  %s", response.body().toString());
                    InitPayData initPayData = response.body().getData();
                    // On success this screen closes after PayActivity opens. A failed status
                    // hides the dialog and shows the message.
                    if (response.body().isStatus() && initPayData != null) {
                        Intent intent = new Intent(AddRsAscensionActivity.this, PayActivity.class);
                        intent.putExtra("initPay", initPayData);
                        startActivity(intent);
                        hideLoadingDialog();
                        finish();
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                        hideLoadingDialog();
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                Logger.d("初始化支付信息 url %s", call.request().body().toString());
                hideLoadingDialog();
                // Network failure toasts the request body text, as the other requests on this
                // screen do.
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * 算法
     * @param money
     * @return
     */
    public Double getFee(double money) {
        // An empty tier list returns 0.0 without pricing.
        Double fee = 0.0;
        if (insureRateList.size() > 0) {
            // Tiers are sorted by insureMoney, highest first, so the first threshold reached is
            // the highest one that applies.
            Collections.sort(insureRateList, new Comparator<ConfigInsureRate>() {
                @Override
                public int compare(ConfigInsureRate o1, ConfigInsureRate o2) {
                    return o2.getInsureMoney().compareTo(o1.getInsureMoney());
                }
            });
            for (ConfigInsureRate configInsureRate : insureRateList) {
                Double insureMoney = configInsureRate.getInsureMoney().doubleValue();
                double addMoney = money * 10000;
                // The tier is chosen by the old amount plus the added amount, but only the added
                // amount is charged. Example: tiers 500000 at 0.001 and 100000 at 0.002, oldMoney
                // 50000, input 20. addMoney is 200000 and the total is 250000, which misses 500000
                // and meets 100000, so the fee is 0.002 × 200000 = 400.
                if (oldMoney + addMoney >= insureMoney) {
                    double rate = configInsureRate.getInsureRate().doubleValue();
                    return rate * addMoney;
                }
            }
            // When no threshold is reached, the rate of the last tier after sorting, the lowest
            // threshold, is applied to the added amount.
            fee = insureRateList.get(insureRateList.size() - 1).getInsureRate().doubleValue() * (money * 10000);
        }
        return fee;
    }
}
