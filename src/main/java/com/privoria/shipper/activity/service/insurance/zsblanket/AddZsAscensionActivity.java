/*
 * Lets the user raise the insured turnover on an existing blanket policy and then pay for the
 * increase. initView reads the policy and record ids from the intent, and initData loads the
 * current amount, the insured names and the rate tiers. The amount field's watcher recomputes the
 * fee with getFee once the tiers have loaded. On submit, verify checks the input and then chains
 * submit and initPay. Each of these asynchronous steps ends in a hidden loading dialog, and the
 * last one hands off to PayActivity.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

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

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @desc : 增加营业额
 */
public class AddZsAscensionActivity extends BaseActivity {


    /**
     * Read-only header showing the policy holder name loaded by initData.
     */
    @BindView(R.id.record_insure_username)
    TextView recordInsureUsername;
    @BindView(R.id.record_insured_person)
    TextView recordInsuredPerson;
    @BindView(R.id.record_old_money)
    TextView recordOldMoney;
    /**
     * Amount to add, typed in units of ten thousand. getFee multiplies it by 10000, and updateView
     * divides the stored amount by 10000 before showing it here.
     */
    @BindView(R.id.record_add_money)
    EditText recordAddMoney;
    @BindView(R.id.record_add_fee)
    TextView recordAddFee;
    @BindView(R.id.record_submit_button)
    Button recordSubmitButton;


    /**
     * Policy id from the intent, defaulting to 0. It is sent as "id" in both the load and the
     * submit requests.
     */
    private long insureId;
    /**
     * When true, an existing increase record is being edited, and recordId is added to both
     * requests.
     */
    private boolean isEdit;
    private long recordId;

    /**
     * Rate tiers from the loaded product. It stays null until updateView runs, and getFee sorts it
     * in place.
     */
    private List<ConfigInsureRate> insureRateList;
    /**
     * Current insured amount in base units, as returned by the server; it is not divided by 10000.
     */
    private double oldMoney;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "增加额度", false, 0, "", null);
    }

    @Override
    public void initView() {
        // The extras default to 0 and false when absent, so a plain launch loads the policy with
        // id 0 and no record id.
        insureId = getIntent().getLongExtra("insureInfoId", 0);
        isEdit = getIntent().getBooleanExtra("isUpdate", false);
        recordId = getIntent().getLongExtra("insureRecordId", 0);
        initData();
    }

    @Override
    public void initLisener() {

        // Only afterTextChanged does work, so the fee is recomputed once per edit, after the text
        // has changed.
        recordAddMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String money = recordAddMoney.getText().toString();
                // Skips recomputing when the field is empty, starts with "." or the tiers are not
                // loaded. In those cases the fee text keeps its previous value.
                if (!TextUtils.isEmpty(money) && !money.startsWith(".") && insureRateList != null) {
                    // The BigDecimal fee goes through its string form to become a Double for
                    // CommonUtils.round.
                    Double fee = Double.valueOf(String.valueOf(getFee(Double.parseDouble(money))));
                    recordAddFee.setText(CommonUtils.round(fee));
                }
            }
        });

        recordSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verify();
            }
        });
    }


    /**
     * Checks are ordered so that an empty or dot-prefixed value is rejected before the Double
     * parse further down.
     */
    private void verify() {
        String money = recordAddMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            recordAddMoney.requestFocus();
            ToastUtils.shortToast("请输入您要增加的营业额");
            return;
        }
        if (money.startsWith(".")) {
            recordAddMoney.requestFocus();
            ToastUtils.shortToast("请输入正确的营业额");
            return;
        }

        // The minimum of 10 is in the field's ten-thousand units, so 9.5 is rejected and the fee
        // text is cleared.
        if (Double.valueOf(money) < 10) {
            recordAddFee.setText("");
            ToastUtils.shortToast("增加的营业额不能小于10万元!");
            return;
        }

        // The dialog opened here stays up through submit and, on success, through initPay; each
        // end branch of those callbacks hides it.
        showLoadingDialog();
        submit();

    }


    private void initData() {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", insureId);
        // recordId is sent only when editing, so a new increase carries just the policy id.
        if (isEdit) {
            params.put("recordId", recordId);
        }


        Call<BaseBean<InitInsureRecord>> call = RetrofitUtil.getService().initZsAscension(params);
        call.enqueue(new Callback<BaseBean<InitInsureRecord>>() {
            @Override
            public void onResponse(Call<BaseBean<InitInsureRecord>> call, Response<BaseBean<InitInsureRecord>> response) {
                if (response.body() != null) {
                    Logger.d("初始化提额信息  %s", response.body().toString());
                    hideLoadingDialog();
                    InitInsureRecord data = response.body().getData();
                    if (response.body().isStatus() && data != null) {
                        updateView(data);
                    } else {
                        // Code 403 shows no toast here, and submit does the same.
                        if (response.body().getCode() != 403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                    }

                } else {
                    hideLoadingDialog();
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
     * Fills the form from the loaded record and enables fee calculation by storing the rate tiers.
     */
    private void updateView(InitInsureRecord data) {

        oldMoney = data.getOldMoney();
        UserInsureInfo insureInfo = data.getInsureInfo();

        // getFee needs this list. Until this response arrives it is null, and typing into the
        // amount field does not recompute the fee.
        insureRateList = data.getInsureProduct().getInsureRateList();


        recordInsureUsername.setText(insureInfo.getInsureUsername());
        recordInsuredPerson.setText(insureInfo.getInsuredPerson());

        recordOldMoney.setText(String.valueOf(oldMoney / 10000));

        // Setting the amount text fires the attached watcher, which can already compute a fee
        // because the tiers are stored above. In the else branch, the next line then replaces that
        // computed fee with the fee from the server. When the amount is 0, the empty text skips
        // the watcher and the fee is cleared.
        if (insureInfo.getMoney().doubleValue() == 0) {
            recordAddMoney.setText("");
            recordAddFee.setText("");
        } else {
            recordAddMoney.setText(String.valueOf(insureInfo.getMoney().doubleValue() / 10000));
            recordAddFee.setText(String.valueOf(insureInfo.getFee()));
        }


    }


    private void submit() {

        Map<String, Object> params = new HashMap<>();
        params.put("id", insureId);
        if (isEdit) {
            params.put("recordId", recordId);
        }
        // The amount is sent exactly as typed, in the field's units, and is not multiplied by
        // 10000.
        params.put("money", Double.valueOf(recordAddMoney.getText().toString()));


        Call<BaseBean<Long>> call = RetrofitUtil.getService().doZsAscension(params);
        call.enqueue(new Callback<BaseBean<Long>>() {
            @Override
            public void onResponse(Call<BaseBean<Long>> call, Response<BaseBean<Long>> response) {

                if (response.body() != null) {
                    Logger.d("提交提额信息  %s", response.body().toString());
                    if (response.body().isStatus() && response.body().getData() != null) {
                        // The returned id is the record to pay for, and it is passed to initPay,
                        // not the id from the intent.
                        long recordId = response.body().getData();

                        // The loading dialog stays shown here; initPay hides it when it finishes.
                        initPay(recordId);


                    } else {
                        if (response.body().getCode() != 403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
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


    private void initPay(long recordId) {
        Call<BaseBean<InitPayData>> call = RetrofitUtil.getService().initZsAscensionPay(recordId);
        call.enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                if (response.body() != null) {
                    Logger.d("初始化支付信息  %s", response.body().toString());
                    InitPayData data = response.body().getData();
                    // Unlike the load and submit calls, this call shows the server message for
                    // every failure code, including 403.
                    if (response.body().isStatus() && data != null) {

                        Intent intent = new Intent(AddZsAscensionActivity.this, PayActivity.class);
                        intent.putExtra("initPay", data);
                        startActivity(intent);
                        hideLoadingDialog();

                        // Finishing after startActivity closes the form, so returning from
                        // PayActivity skips it.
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
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }


    /**
     * Looks up the rate from the tier bounds and charges it on the added amount only. Tiers are
     * sorted by ascending insureMoney, and the first tier whose bound is strictly above old plus
     * new amount applies. With oldMoney 200000, input 10 and tiers 500000 at 0.001 and 1000000 at
     * 0.0008, the total is 300000, so the fee is 0.001 × 100000 = 100. If no bound exceeds the
     * total, the highest tier applies. An empty list gives 0.
     */
    public BigDecimal getFee(double newMoney) {

        newMoney = newMoney * 10000;
        if (insureRateList.size() > 0) {
            Collections.sort(insureRateList, new Comparator<ConfigInsureRate>() {
                @Override
                public int compare(ConfigInsureRate insureRate1, ConfigInsureRate insureRate2) {

                    return insureRate1.getInsureMoney().compareTo(insureRate2.getInsureMoney());
                }
            });


            for (ConfigInsureRate insureRate : insureRateList) {
                // compareTo returns 1 only when the bound is greater, so a bound equal to the
                // total moves on to the next tier.
                if (insureRate.getInsureMoney().compareTo(BigDecimal.valueOf(oldMoney + newMoney)) == 1) {
                    return insureRate.getInsureRate().multiply(new BigDecimal(newMoney));
                }
            }

            return insureRateList.get(insureRateList.size() - 1).getInsureRate().multiply(new BigDecimal(newMoney));
        }


        return new BigDecimal(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_zs_ascension;
    }
}
