/*
 * Lets the user enter an additional amount for an existing insurance entry, previews its fee from
 * tiered rates, and submits it to start payment. initView reads the ids from the intent, and
 * initData loads the current amount, names, any prefilled amount and the rate list. updateView
 * stores oldMoney and insureRateList, which the text watcher passes through getFee. Submitting
 * runs verify, then submit and initPay in sequence, each started from the previous callback,
 * ending in PayActivity.
 */
package com.privoria.shipper.activity.service.insurance.rbblanketinsure;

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
import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;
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

@Deprecated
public class AscensionActivity extends BaseActivity {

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
     * Null until updateView stores the rate list from the initial response; getFee sorts it in
     * place by insured amount.
     */
    private List<ConfigInsureRate> insureRateList;
    /**
     * Entry id from the "insureInfoId" extra, 0 when absent; sent as "insureId" with both the load
     * and the submit request.
     */
    private long insureId;
    /**
     * Current amount in base units, as returned by the init request; getFee adds the new amount to
     * it to pick a tier, and the screen shows it divided by 10000.
     */
    private double oldMoney;
    /**
     * True when the "isUpdate" extra is set; recordId is then sent with both requests, under "id"
     * when loading and under "recordId" when submitting.
     */
    private boolean isEdit;
    private long recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ascension;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "增加额度", false, 0, "", null);
    }

    @Override
    public void initView() {
        insureId = getIntent().getLongExtra("insureInfoId", 0);
        isEdit = getIntent().getBooleanExtra("isUpdate", false);
        recordId = getIntent().getLongExtra("insureRecordId", 0);
        // initData reads insureId, isEdit and recordId, so they must be set before this call.
        initData();
    }

    @Override
    public void initLisener() {

        recordAddMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = recordAddMoney.getText().toString();
                // the rate list is only available once the initial data has been loaded
                if (!TextUtils.isEmpty(s) && insureRateList != null && !insureRateList.isEmpty()) {
                    // A non-numeric value such as a lone "." makes parseDouble throw, so the fee is cleared.
                    // The displayed fee is rounded down to a whole number.
                    try {
                        // Example: entering 10 with oldMoney 50000 and tiers 100000 at 0.001 and
                        // 200000 at 0.0008 gives a total of 150000, so the 200000 tier applies and
                        // the fee is 0.0008 × 100000 = 80, shown as "80.0" because Math.floor
                        // returns a double.
                        Double fee = Double.valueOf(String.valueOf(getFee(Double.parseDouble(s))));
                        recordAddFee.setText(Math.floor(fee.doubleValue()) + "");
                    } catch (NumberFormatException e) {
                        recordAddFee.setText("");
                    }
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
     * Checks the entered amount before submitting: empty text, unparsable text and any value below
     * 10 show a toast and stop. The input is in ten-thousands, so 10 means 100000 base units.
     */
    private void verify() {
        String s = recordAddMoney.getText().toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.shortToast("请输入您要增加的营业额");
            return;
        }

        double money;
        try {
            money = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            ToastUtils.shortToast("请输入您要增加的营业额");
            return;
        }
        if (money < 10) {
            recordAddFee.setText("");
            ToastUtils.shortToast("增加的营业额不能小于10万元!");
            return;
        }

        // The loading dialog shown here stays up through submit and initPay and is hidden by
        // whichever callback ends that chain.
        showLoadingDialog();
        submit();
    }

    /**
     * Loads the entry's current state. The dialog is hidden as soon as any response or failure
     * arrives, before the data is used.
     */
    private void initData() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("insureId", insureId);
        if (isEdit) {
            map.put("id", recordId);
        }

        RetrofitUtil.getService().initAscension(map).enqueue(new Callback<BaseBean<InitInsureRecord>>() {
            @Override
            public void onResponse(Call<BaseBean<InitInsureRecord>> call, Response<BaseBean<InitInsureRecord>> response) {
                if (response.body() != null) {
                    Logger.d("初始化提额信息  %s", response.body().toString());
                    hideLoadingDialog();
                    InitInsureRecord data = response.body().getData();
                    // A 403 code shows no message here.
                    if (response.body().isStatus() && data != null) {
                        updateView(data);
                    } else if (response.body().getCode() != 403) {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast("请求失败");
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
     * Fills the screen from the init response. A stored money of 0 blanks both input fields;
     * otherwise the earlier amount is shown in ten-thousands, next to its fee exactly as returned.
     */
    private void updateView(InitInsureRecord data) {
        this.oldMoney = data.getOldMoney();
        UserInsureInfo insureInfo = data.getInsureInfo();
        UserInsureProduct insureProduct = data.getInsureProduct();

        recordInsureUsername.setText(insureInfo.getInsureUsername());
        recordInsuredPerson.setText(insureInfo.getInsuredPerson());
        recordOldMoney.setText(String.valueOf(oldMoney / 10000));

        if (insureInfo.getMoney().doubleValue() == 0) {
            recordAddMoney.setText("");
            recordAddFee.setText("");
        } else {
            recordAddMoney.setText(String.valueOf(insureInfo.getMoney().doubleValue() / 10000));
            recordAddFee.setText(String.valueOf(insureInfo.getFee()));
        }

        // Assigned last, so prefilling recordAddMoney above runs afterTextChanged while the list
        // is still null on the first load, and the returned fee is not recalculated.
        this.insureRateList = insureProduct.getInsureRateList();
    }

    /**
     * Sends the amount as typed, in ten-thousands. A successful response carries a Long id, which
     * initPay uses to fetch payment data.
     */
    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("insureId", insureId);
        if (isEdit) {
            map.put("recordId", recordId);
        }
        // verify has already parsed this text, so valueOf gets the same readable number.
        map.put("money", Double.valueOf(recordAddMoney.getText().toString()));
        RetrofitUtil.getService().doEdit(map).enqueue(new Callback<BaseBean<Long>>() {
            @Override
            public void onResponse(Call<BaseBean<Long>> call, Response<BaseBean<Long>> response) {
                if (response.body() != null) {
                    Logger.d("提交提额信息  %s", response.body().toString());
                    // On success the dialog is left showing for initPay.
                    if (response.body().isStatus() && response.body().getData() != null) {
                        long data = response.body().getData();
                        initPay(data);
                    } else if (response.body().getCode() != 403) {
                        ToastUtils.shortToast(response.body().getMessage());
                        hideLoadingDialog();
                    }

                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast("请求失败");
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
     * Fetches payment data for the id returned by submit and opens PayActivity with it as the
     * "initPay" extra. finish then removes this screen, so going back skips it.
     */
    private void initPay(long data) {
        RetrofitUtil.getService().initAscensionPay(data).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                if (response.body() != null) {
                    Logger.d("初始化支付信息  %s", response.body().toString());
                    InitPayData initPayData = response.body().getData();
                    // When status is false or data is missing, the dialog is hidden and a message shown.
                    if (response.body().isStatus() && initPayData != null) {
                        Intent intent = new Intent(AscensionActivity.this, PayActivity.class);
                        intent.putExtra("initPay", initPayData);
                        startActivity(intent);
                        hideLoadingDialog();
                        finish();
                    } else {
                        hideLoadingDialog();
                        if (response.body().getCode() != 403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                Logger.d("初始化支付信息 url %s", call.request().body().toString());
                hideLoadingDialog();
            }
        });
    }

    /**
     * Returns the fee for add_money, given in ten-thousands. The list is sorted by ascending
     * insureMoney, and the first tier whose amount is strictly above oldMoney plus add_money ×
     * 10000 supplies the rate, multiplied by add_money × 10000. A total equal to a tier's amount
     * falls into the next tier. If no tier is above the total, the last tier, which has the
     * largest amount, is used. The caller must ensure the list is non-empty, as the text watcher
     * does.
     */
    public BigDecimal getFee(double add_money) {
        Collections.sort(insureRateList, new Comparator<ConfigInsureRate>() {
            @Override
            public int compare(ConfigInsureRate o1, ConfigInsureRate o2) {
                return o1.getInsureMoney().compareTo(o2.getInsureMoney());
            }
        });
        for (ConfigInsureRate insureRate : insureRateList) {
            BigDecimal insureMoney = insureRate.getInsureMoney();
            if (insureMoney.compareTo(BigDecimal.valueOf(oldMoney + (add_money * 10000))) == 1) {
                return insureRate.getInsureRate().multiply(new BigDecimal(add_money * 10000));
            }
        }
        return insureRateList.get(insureRateList.size() - 1).getInsureRate().multiply(new BigDecimal(add_money * 10000));
    }
}
