/*
 * Shows one invoice's details loaded from the server and lets the user request that it be issued,
 * either mailed to an address or not. initView registers with EventBus, reads the invoice id from
 * the launching Intent and calls loadData, whose callback fills the read-only fields through
 * updateView. The radio group keeps isMail and receiveType in step; these decide whether the mail
 * fields are shown, whether verify requires them, and what submit sends. submit posts the id,
 * receiveType and the three mail fields, and finishes the screen on success. An address picked in
 * BillAddressActivity comes back as a BillAddressEvent and fills the mail fields until onDestroy
 * unregisters the screen.
 */
package com.privoria.shipper.activity.service.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.openbill.InitBillData;
import com.privoria.shipper.bean.service.openbill.OpenBillList;
import com.privoria.shipper.eventbus.BillAddressEvent;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提交发票
 */
public class SubmitBillActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.submit_bill_common_info)
    TextView submitBillCommonInfo;
    @BindView(R.id.submit_bill_radio_button1)
    RadioButton submitBillRadioButton1;
    @BindView(R.id.submit_bill_radio_button2)
    RadioButton submitBillRadioButton2;
    @BindView(R.id.submit_bill_radio_group)
    RadioGroup submitBillRadioGroup;
    @BindView(R.id.submit_bill_name)
    EditText submitBillName;
    @BindView(R.id.submit_bill_address)
    EditText submitBillAddress;
    @BindView(R.id.submit_bill_phone)
    EditText submitBillPhone;
    @BindView(R.id.submit_bill_mail_info_layout)
    LinearLayout submitBillMailInfoLayout;
    @BindView(R.id.submit_bill_date)
    TextView submitBillDate;
    @BindView(R.id.submit_bill_type)
    TextView submitBillType;
    @BindView(R.id.submit_bill_company_name)
    TextView submitBillCompanyName;
    @BindView(R.id.submit_bill_amount)
    TextView submitBillAmount;
    @BindView(R.id.submit_bill_tax_rate)
    TextView submitBillTaxRate;
    @BindView(R.id.submit_bill_money)
    TextView submitBillMoney;
    @BindView(R.id.submit_bill_cancel_button)
    Button submitBillCancelButton;
    @BindView(R.id.submit_bill_button)
    Button submitBillButton;

    /**
     * Invoice id from the "openBillId" extra, used both to load the details and, wrapped in a
     * one-element array, to submit.
     */
    private String id;
    /**
     * "2" goes with the mail option (radio button 1) and "1" with the other; these defaults agree
     * with isMail = true, so they match before the user touches the radio group.
     */
    private String receiveType = "2";
    private boolean isMail = true;
    /**
     * name, address and phone are captured by verify and read by submit; when mail is not chosen
     * they are reset to empty strings before sending.
     */
    private String name;
    private String address;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_bill;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "开具发票", false, 0, "", null);
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister in onDestroy, so getAddress can receive
        // events only while the screen exists.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("openBillId");
        // id must be read before this call because loadData passes it to initBillData.
        loadData();
    }

    @Override
    public void initLisener() {
        submitBillCommonInfo.setOnClickListener(this);
        submitBillCancelButton.setOnClickListener(this);
        submitBillButton.setOnClickListener(this);
        // Any checked id other than button 1 counts as the non-mail choice, which hides the mail
        // layout and sets receiveType to "1".
        submitBillRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.submit_bill_radio_button1) {
                    isMail = true;
                    submitBillMailInfoLayout.setVisibility(View.VISIBLE);
                    receiveType = "2";
                } else {
                    isMail = false;
                    submitBillMailInfoLayout.setVisibility(View.GONE);
                    receiveType = "1";
                }
            }
        });
    }

    private void loadData() {
        RetrofitUtil.getService().initBillData(id).enqueue(new Callback<BaseBean<InitBillData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitBillData>> call, Response<BaseBean<InitBillData>> response) {
                if (response.body() != null) {
                    Logger.d("提交发票初始化  %s", response.body().toString());
                    InitBillData data = response.body().getData();
                    // The view is updated only when the server reports success and data is
                    // present; otherwise the fields keep their layout defaults.
                    if (response.body().isStatus() && data != null) {
                        updateView(data);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitBillData>> call, Throwable t) {
                Logger.d("提交发票初始化  url  %s", call.request().body().toString());
            }
        });
    }

    private void updateView(InitBillData data) {
        // Only the first invoice in the list is shown.
        OpenBillList list = data.getInvoiceList().get(0);
        if (list != null) {
            submitBillDate.setText(DateUtils.formatDate2(list.getGmtCreate()));
            // The type code and the tax rate are turned into display text by
            // CommonUtils.dealState, using lists held on ShipperApplication.
            String invoiceType = CommonUtils.dealState(list.getInvoiceType(), ShipperApplication.billTypeList);
            submitBillType.setText(invoiceType);
            submitBillCompanyName.setText(list.getPurchasesName());
            submitBillAmount.setText(String.valueOf(list.getAmountTaxTotal()));
            String taxRate = CommonUtils.dealState(String.valueOf(list.getTaxRate()), ShipperApplication.billTaxRateList);
            submitBillTaxRate.setText(taxRate);
            // The money field shows the total from InitBillData itself, not a value from the list
            // entry.
            submitBillMoney.setText(String.valueOf(data.getTaxAmountTotal()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_bill_common_info:
                // The address picker opens only while the mail option is selected; its result
                // comes back through getAddress.
                if (isMail)
                    startActivity(new Intent(this, BillAddressActivity.class));
                break;
            case R.id.submit_bill_cancel_button:
                finish();
                break;
            case R.id.submit_bill_button:
                verify();
                break;
        }
    }

    /**
     * Fields are checked in the order name, address, phone, and the first empty one gets focus and
     * a toast before returning without sending. For example, name "A" with an empty address
     * focuses the address box and sends nothing. TextUtils.isEmpty is false for whitespace, so a
     * space passes.
     */
    private void verify() {
        name = submitBillName.getText().toString();
        address = submitBillAddress.getText().toString();
        phone = submitBillPhone.getText().toString();

        if (isMail) {
            if (TextUtils.isEmpty(name)) {
                submitBillName.requestFocus();
                ToastUtils.shortToast("请输入收件人姓名！");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                submitBillAddress.requestFocus();
                ToastUtils.shortToast("请输入邮寄地址！");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                submitBillPhone.requestFocus();
                ToastUtils.shortToast("请输入联系电话！");
                return;
            }
            // The dialog is shown just before the request; both callbacks in submit hide it again.
            showLoadingDialog();
            submit();
        } else {
            // Clearing the values means text typed into the hidden mail fields is not sent when
            // mail is not chosen.
            name = "";
            address = "";
            phone = "";
            showLoadingDialog();
            submit();
        }
    }

    private void submit() {
        // The API takes an array of ids; this screen always sends exactly one.
        String[] ids = new String[]{id};
        RetrofitUtil.getService().submitBill(ids, receiveType, name, address, phone).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // The loading dialog is hidden whether or not a body is present.
                hideLoadingDialog();
                if (response.body() != null) {
                    Logger.d("提交发票  %s", response.body().toString());
                    // On success the server message is shown and the screen closes; on failure it
                    // stays open so the user can retry.
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        finish();
                    } else {
                        // A failure with code 403 shows no toast; any other failure code shows the
                        // server message.
                        if (response.body().getCode() != 403) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                    }
                } else {
                    ToastUtils.shortToast("提交失败！");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                hideLoadingDialog();
                Logger.d("提交发票  url  %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so setText is called on the main thread
     * whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddress(BillAddressEvent event) {
        submitBillName.setText(event.getName());
        submitBillAddress.setText(event.getAddress());
        submitBillPhone.setText(event.getPhone());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
