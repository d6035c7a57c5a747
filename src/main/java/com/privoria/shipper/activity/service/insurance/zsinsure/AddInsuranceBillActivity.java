/*
 * Screen for applying for an insurance invoice. On start it reads the insurer code and an optional
 * bill id from the launching intent and shows a display name for the insurer. It then requests
 * init data, which fills the billing month, stores the user id and prefills the invoice title.
 * Pressing submit runs verify, which copies the form into fields and stops at the first empty one.
 * Then submit sends those fields with the stored id, user id, insurer code and fixed application
 * value. On success it sets result code 3 and closes; on failure it only shows the error.
 */
package com.privoria.shipper.activity.service.insurance.zsinsure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.insurance.InitInsureBillData;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * 添加保险发票
 */

public class AddInsuranceBillActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Filled from the init response; if the user submits before that response arrives, it is still
     * null and is sent as null.
     */
    private String userId;
    private String id;
    /**
     * Sent unchanged with every submission; nothing here reassigns it.
     */
    private String application = "2";
    /**
     * Read from the "companyCode" extra in initView and sent back unchanged with the submission.
     */
    private String insurerCode;
    @BindView(R.id.insure_bill_month)
    TextView insureBillMonth; // 创建发票的月份 aptMonth
    @BindView(R.id.insure_bill_company_name)
    TextView insureBillCompanyName; // 公司名字

    @BindView(R.id.insure_bill_name)
    EditText insureBillName; // 发票抬头 invoiceName
    @BindView(R.id.insure_bill_man)
    EditText insureBillMan; // 收件人 invoiceMan
    @BindView(R.id.insure_bill_phone)
    EditText insureBillPhone; // 联系电话 invoicePhone
    @BindView(R.id.insure_bill_address)
    EditText insureBillAddress; // 收件地址 invoiceAddress
    @BindView(R.id.insure_bill_submit_button)
    Button insureBillSubmitButton;
    /**
     * These fields and aptMonth are overwritten by verify from the views on each press, so submit
     * sends what was on screen at the last press.
     */
    private String invoiceName;
    private String invoiceMan;
    private String invoicePhone;
    private String invoiceAddress;
    private String aptMonth;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "保险发票申请", false, 0,null,null);
    }

    @Override
    public void initView() {
        insurerCode = getIntent().getStringExtra("companyCode");
        // Only codes "3" and "4" set a name; any other code, or a missing extra, leaves the
        // layout's text in place.
        if ("3".equals(insurerCode)) {
            insureBillCompanyName.setText("人保");
        } else if ("4".equals(insurerCode)) {
            insureBillCompanyName.setText("浙商财产保险股份有限公司");
        }
        // The id is read only when this extra is present, so by default id stays null and is passed
        // to submit as null.
        boolean insureBillid = getIntent().hasExtra("insureBillId");
        if (insureBillid) {
            id = getIntent().getStringExtra("insureBillId");
        }
        // Called last so the insurer code and id are already set; the response is handled later in
        // the callback.
        initData();
    }

    @Override
    public void initLisener() {
        insureBillSubmitButton.setOnClickListener(this);
    }

    /* 初始化信息接口 */
    private void initData() {
        RetrofitUtil.getService().initInsureBillData().enqueue(new Callback<BaseBean<InitInsureBillData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitInsureBillData>> call, Response<BaseBean<InitInsureBillData>> response) {
                // A null body, a false status or null data each leave the views untouched and show
                // no message.
                if (response.body() != null) {
                    Logger.d("保险发票页面初始化 %s", response.body().toString());
                    InitInsureBillData data = response.body().getData();
                    if (response.body().isStatus()) {
                        if (data != null) {
                            // 设置开票时间
                            aptMonth = data.getAptMonth();
                            insureBillMonth.setText(aptMonth);
                            userId = data.getUserId();
                            // 公司名称
                            insureBillName.setText(data.getCompanyName());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitInsureBillData>> call, Throwable t) {
                Logger.d("保险发票页面初始化  url  %s",call.request().body().toString());
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_add_insurance_bill;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.insure_bill_submit_button:
                verify();//格式校验
                break;
        }
    }

    // 表单格式校验
    private void verify() {
        invoiceName = insureBillName.getText().toString(); // 发票名称
        invoiceMan = insureBillMan.getText().toString(); // 收件人
        invoicePhone = insureBillPhone.getText().toString(); // 联系电话
        invoiceAddress = insureBillAddress.getText().toString(); // 收件地址
        // The month comes from the view rather than from the value initData stored, so it is
        // whatever the response wrote there, or the layout's text if no response came.
        aptMonth = insureBillMonth.getText().toString(); // 开票时间

        // Checks run in form order and stop at the first empty field, focusing it. The month is
        // not checked, and each check tests only emptiness, so a value of spaces passes.
        if (TextUtils.isEmpty(invoiceName)) {
            insureBillName.requestFocus();
            ToastUtils.shortToast("请输入发票抬头！");
            return;
        }
        if (TextUtils.isEmpty(invoiceMan)) {
            insureBillMan.requestFocus();
            ToastUtils.shortToast("请输入收件人姓名！");
            return;
        }
        if (TextUtils.isEmpty(invoicePhone)) {
            insureBillPhone.requestFocus();
            ToastUtils.shortToast("请输入联系电话！");
            return;
        }
        if (TextUtils.isEmpty(invoiceAddress)) {
            insureBillAddress.requestFocus();
            ToastUtils.shortToast("请输入收件地址！");
            return;
        }
        // The dialog is shown only after all checks pass; onSuccess and onFail hide it.
        showLoadingDialog();

        submit();
    }

    private void submit() {
        RetrofitUtil.getService().submitInsureBill(id, userId,  application,  insurerCode,
                invoiceName, aptMonth, invoiceMan, invoicePhone, invoiceAddress)
                .enqueue(new MyCallBack<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> bean) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(bean.getMessage());
                        setResult(3);
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(error);
                    }

                    @Override
                    public void onReloadData() {
                        // Resends the request with the values from the last verify; the loading
                        // dialog is not shown again here.
                        submit();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<Object>> response) {

                    }
                });
    }
}
