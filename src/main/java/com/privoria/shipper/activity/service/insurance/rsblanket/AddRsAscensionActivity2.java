/*
 * Loads the current coverage and a table of rate tiers for one policy record from the server. The
 * user enters an added amount, and a fee preview is recomputed on each edit. The addition is then
 * submitted, and the returned payment data is handed to PayActivity. Intent extras read in
 * initView decide the request parameters, initData fills the screen through updateView, and the
 * submit button runs verify, submit and initPay in turn, each step starting the next from its
 * network callback. Amounts typed or shown are in units of ten thousand, while oldMoney and the
 * tier thresholds are in the server's base unit.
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

public class AddRsAscensionActivity2 extends BaseActivity {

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
    @BindView(R.id.old_money_title)
    TextView oldMoneyTitle;
    @BindView(R.id.add_money_title)
    TextView addMoneyTitle;

    /**
     * Existing coverage in the server's base unit, set by updateView. getFee adds it to the new
     * amount to pick a rate tier, so it stays 0 until the init request succeeds.
     */
    private double oldMoney;
    /**
     * Rate tiers from the server. The list starts empty, so getFee returns 0.0 before loading, and
     * it is re-sorted in place on each getFee call.
     */
    private List<ConfigInsureRate> insureRateList=new ArrayList<>();
    private long insureId;
    //是否重新提交保单（提额）
    private boolean isEdit;
    //修改的保单id
    private long recordId;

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

        oldMoneyTitle.setText("原保额");
        addMoneyTitle.setText("增加保额");
        recordAddMoney.setHint("请输入您要增加的保额");

        // Missing extras fall back to 0 for the ids and false for isEdit, so recordId is only sent
        // when isUpdate was passed as true.
        insureId=getIntent().getLongExtra("insureInfoId",0);
        isEdit=getIntent().getBooleanExtra("isUpdate",false);
        //修改保单时的id
        recordId=getIntent().getLongExtra("insureRecordId",0);

        initData();

    }

    @Override
    public void initLisener() {
        recordAddMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框内保额数
                String recordMoney=recordAddMoney.getText().toString();
                // Skips empty text and text with a leading dot. Otherwise the typed value, in
                // ten-thousands, is priced by getFee and shown after CommonUtils.round.
                if (!TextUtils.isEmpty(recordMoney)&&!recordMoney.startsWith(".")) {
                    double currentRate = Double.parseDouble(recordMoney);
                    //输入框内保费
                    Double currentFee = getFee(currentRate);
                    recordAddFee.setText(CommonUtils.round(currentFee));
                }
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
     * Checks run in this order: empty, leading dot, then the minimum. Only when all pass is the
     * loading dialog shown and the request sent. Example: "5" fails the minimum and clears the fee
     * preview, while "12" goes on to submit.
     */
    private void verify() {

        String strAddMoney=recordAddMoney.getText().toString();
        if(TextUtils.isEmpty(strAddMoney)) {
            recordAddMoney.requestFocus();
            ToastUtils.shortToast("请输入您要增加的保额");
            return;
        }
        if (strAddMoney.startsWith(".")) {
            recordAddMoney.requestFocus();
            ToastUtils.shortToast("请输入正确的保额");
            return;
        }

        // The threshold 10 is in the same ten-thousand units as the input field, matching the
        // message that the addition cannot be under 10 of those units.
        if (Double.valueOf(strAddMoney)<10) {
            recordAddFee.setText("");
            ToastUtils.shortToast("增加的保额不能小于10万元!");
            return;
        }

        // The dialog stays up across submit and initPay. It is hidden on each error path, or after
        // PayActivity is started.
        showLoadingDialog();
        submit();
    }



    /**
     * Requests the record's initial state using the policy id, plus recordId when editing an
     * existing record. The loading dialog is hidden in every callback branch.
     */
    private void initData() {
        showLoadingDialog();
        Map<String,Object> params=new HashMap<>();
        params.put("id",insureId);
        if (isEdit) {
            params.put("recordId",recordId);
        }
        RetrofitUtil.getService().initRsAscension2(params).enqueue(new Callback<BaseBean<InitInsureRecord>>() {
            @Override
            public void onResponse(Call<BaseBean<InitInsureRecord>> call, Response<BaseBean<InitInsureRecord>> response) {
                if (response.body()!=null) {
                    Logger.d("初始化提额信息  %s",response.body().toString());
                    hideLoadingDialog();
                    InitInsureRecord initData=response.body().getData();
                    if (response.body().isStatus() && initData!=null) {
                        updateView(initData);
                    }
                    else {
                        // A failed status with code 403 shows no toast here; any other failed
                        // status shows the server message.
                        if (response.body().getCode()!=403)
                            ToastUtils.shortToast(response.body().getMessage());
                    }
                }
                else {
                    hideLoadingDialog();
                    ToastUtils.shortToast(response.message());
                }
            }
            @Override public void onFailure(Call<BaseBean<InitInsureRecord>> call, Throwable t) {
                Logger.d("初始化提额信息  %s",call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * Copies the server state into fields and views. A saved money of 0 means there is no pending
     * addition, so the input and fee are cleared. Otherwise both are prefilled: money is divided
     * by 10000 to match the input units, and the fee is shown as returned.
     */
    private void updateView(InitInsureRecord initData){
        oldMoney=initData.getOldMoney();
        UserInsureInfo recordData=initData.getInsureInfo();
        insureRateList=initData.getInsureProduct().getInsureRateList();

        recordInsureUsername.setText(recordData.getInsureUsername());
        recordInsuredPerson.setText(recordData.getInsuredPerson());
        // Example: an oldMoney of 500000 displays as 50.0.
        recordOldMoney.setText(String.valueOf(oldMoney/10000));

        if (recordData.getMoney()==0)
        {
            recordAddMoney.setText("");
            recordAddFee.setText("");
        }
        else {
            recordAddMoney.setText(String.valueOf(recordData.getMoney()/10000));
            recordAddFee.setText(String.valueOf(recordData.getFee()));
        }
    }
    /**
     * Sends the entered amount as a Double in ten-thousand units, with the same id and optional
     * recordId as initData. On success the returned Long id is passed to initPay, and the dialog
     * is left showing for that request.
     */
    private void submit() {
        Map<String,Object> params=new HashMap<>();
        params.put("id",insureId);
        if (isEdit) {
            params.put("recordId",recordId);
        }
        params.put("money",Double.valueOf(recordAddMoney.getText().toString()));
        RetrofitUtil.getService().doRsAscension2(params).enqueue(new Callback<BaseBean<Long>>() {
            @Override
            public void onResponse(Call<BaseBean<Long>> call, Response<BaseBean<Long>> response) {
                if (response.body()!=null) {
                    Logger.d("提交提额信息  %s",response.body().toString());
                    // Needs both a true status and non-null data. A true status with null data
                    // falls to the error branch and hides the dialog.
                    if (response.body().isStatus() && response.body().getData()!=null){
                        long id=response.body().getData();
                        initPay(id);
                    }
                    else {
                        if (response.body().getCode()!=403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                        hideLoadingDialog();
                    }
                }
                else {
                    hideLoadingDialog();
                    ToastUtils.shortToast(response.message());
                }
            }
            @Override public void onFailure(Call<BaseBean<Long>> call, Throwable t) {
                Logger.d("提交提额信息 url %s",call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }
    /**
     * Fetches payment data for the id returned by submit. On success it opens PayActivity with
     * that data under the "initPay" extra, then finishes this screen so it leaves the back stack.
     */
    private void initPay(long id){
        RetrofitUtil.getService().initRsAscensionPay2(id).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                if (response.body()!=null) {
                    Logger.d("初始化支付信息  %s",response.body().toString());
                    InitPayData initPayData=response.body().getData();
                    if (response.body().isStatus() && initPayData!=null){
                        Intent intent=new Intent(AddRsAscensionActivity2.this, PayActivity.class);
                        intent.putExtra("initPay",initPayData);
                        startActivity(intent);
                        hideLoadingDialog();
                        finish();
                    }
                    else {
                        ToastUtils.shortToast(response.body().getMessage());
                        hideLoadingDialog();
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast(response.message());
                }

            }
            @Override public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                Logger.d("初始化支付信息 url %s",call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    //根据输入的保额，判断费率，并计算出保费
    public Double getFee(double currentValue){
        double money,rate = 0;
        if (insureRateList.size()>0) {
            // Sorts tiers by insureMoney from highest to lowest, so the first tier the total
            // reaches is the highest one it qualifies for.
            Collections.sort(insureRateList, new Comparator<ConfigInsureRate>() {
                @Override
                public int compare(ConfigInsureRate o1, ConfigInsureRate o2) {
                    return o2.getInsureMoney().compareTo(o1.getInsureMoney());
                }
            });
            for (ConfigInsureRate r:insureRateList){
                // The tier is chosen by total coverage, old plus new, but the fee is charged only
                // on the new part. Example: with oldMoney 500000, input 20, and tiers of 1000000
                // at 0.001 and 500000 at 0.0005, the total of 700000 misses the first tier and
                // reaches the second, so the fee is 200000 × 0.0005 = 100.
                if (oldMoney+currentValue*10000>=r.getInsureMoney().doubleValue()){
                    money=currentValue*10000;
                    rate=r.getInsureRate().doubleValue();
                    return money*rate;
                }
            }
            // When the total is below every threshold, the rate comes from the last tier after
            // sorting, which has the smallest threshold.
            rate=insureRateList.get(insureRateList.size()-1).getInsureRate().doubleValue();
            money=currentValue*10000;
            return money*rate;
        }
        // With no tiers loaded yet, the fee is 0.0.
        return 0.0;
    }
}
