/*
 * Edits five invoice fields that are pre-filled from intent extras, and on confirm sends them back
 * in a BillInfoEvent on the default EventBus, then closes. Values are read from the EditTexts at
 * click time, so a cleared field goes back as an empty string.
 */
package com.privoria.shipper.activity.service.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.eventbus.BillInfoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票的更多信息（纳税人识别号、地址、电话、开户行、账号）。AddBillActivity传入当前的值，
 * 点确定后以BillInfoEvent带回并关闭本页。
 */
public class BillMoreInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned with findViewById in initView and null before that runs.
     */
    EditText moreInfoNumber;
    EditText moreInfoAddress;
    EditText moreInfoPhone;
    EditText moreInfoBank;
    EditText moreInfoBankNumber;
    Button moreInfoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "更多信息", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_more_info;
    }

    @Override
    public void initView() {
        moreInfoNumber = (EditText) findViewById(R.id.more_info_number);
        moreInfoAddress = (EditText) findViewById(R.id.more_info_address);
        moreInfoPhone = (EditText) findViewById(R.id.more_info_phone);
        moreInfoBank = (EditText) findViewById(R.id.more_info_bank);
        moreInfoBankNumber = (EditText) findViewById(R.id.more_info_bank_number);
        moreInfoButton = (Button) findViewById(R.id.more_info_button);

        // The extra keys must match the ones the caller puts; an absent key makes getStringExtra
        // return null.
        moreInfoNumber.setText(getIntent().getStringExtra("invoiceNumber"));
        moreInfoAddress.setText(getIntent().getStringExtra("invoiceAddress"));
        moreInfoPhone.setText(getIntent().getStringExtra("invoicePhone"));
        moreInfoBank.setText(getIntent().getStringExtra("invoiceBank"));
        moreInfoBankNumber.setText(getIntent().getStringExtra("invoiceBankNumber"));
    }

    @Override
    public void initLisener() {
        moreInfoButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_info_button:
                // Arguments go in the order number, address, phone, bank, bank number. The event
                // is posted before finish(), so the subscriber receives the values as this screen
                // closes.
                EventBus.getDefault().post(new BillInfoEvent(moreInfoNumber.getText().toString(),
                        moreInfoAddress.getText().toString(), moreInfoPhone.getText().toString(),
                        moreInfoBank.getText().toString(), moreInfoBankNumber.getText().toString()));
                finish();
                break;
        }
    }
}
