/*
 * Screen for entering a payment amount, choosing a payment item and adding a note, marked
 * deprecated. The generated binding fills the view fields. initView then hooks the pay button to
 * this activity's click handler, which runs verify.
 */
package com.privoria.shipper.activity.service.payplatform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.utils.ToastUtils;

@Deprecated
public class PayToPlatformActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.pay_money)
    EditText payMoney;
    @BindView(R.id.pay_event_layout)
    LinearLayout payEventLayout;
    @BindView(R.id.pay_event)
    TextView payEvent;
    @BindView(R.id.pay_memo)
    EditText payMemo;
    @BindView(R.id.pay_button)
    Button payButton;

    private String money;
    private String event;
    private String memo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"像平台支付",false,0,"",null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_to_platform;
    }

    @Override
    public void initView() {
        // The listener is registered here rather than in initLisener, which is left empty.
        payButton.setOnClickListener(this);
    }

    @Override
    public void initLisener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pay_button:
                verify();
                break;
        }
    }

    private void verify(){
        // All three inputs are copied into fields first, so they hold the latest text even when a
        // check below fails.
        money = payMoney.getText().toString();
        event = payEvent.getText().toString();
        memo = payMemo.getText().toString();

        // Checks run in order and stop at the first failure, so only one toast shows; the memo is
        // read but may be empty.
        if (TextUtils.isEmpty(money)){
            payMoney.requestFocus();
            ToastUtils.shortToast("请输入支付金额");
            return;
        }
        if (TextUtils.isEmpty(event)){
            ToastUtils.shortToast("请选择款项内容");
            return;
        }
    }
}
