/*
 * Collects a bank card number, checks it, and hands it back to the calling screen as an activity
 * result. BaseActivity drives setup through initToolbar, initView, initLisener and getLayoutId,
 * and the click handler does the validation and the return.
 */
package com.privoria.shipper.activity.lianlian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.ToastUtils;

public class AddLianLianBankActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.add_lianlian_card_number)
    EditText addLianlianCardNumber;
    @BindView(R.id.add_lianlian_bank_button)
    Button addLianlianBankButton;

    private String money;
    private String cardNum;
    /**
     * Result code passed to setResult; a caller that started this screen for a result must compare
     * against 101 before reading the card extra.
     */
    private final int lianlianResultCode = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "新增银行卡", false, 0, "", null);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initLisener() {
        addLianlianBankButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the add button is given this listener, so any other view id falls through and
        // nothing happens.
        if (v.getId() == R.id.add_lianlian_bank_button) {
            cardNum = addLianlianCardNumber.getText().toString();
            if (TextUtils.isEmpty(cardNum)) {
                addLianlianCardNumber.requestFocus();
                ToastUtils.shortToast("请输入银行卡号");
                return;
            }
            // Empty input is caught first, so the format check only sees non-empty text; either
            // failure refocuses the field and keeps the screen open.
            if (!RegexUtils.isBankNumber(cardNum)) {
                addLianlianCardNumber.requestFocus();
                ToastUtils.shortToast("银行卡号有误，请检查！");
                return;
            }

            // The card number goes back under the key "lianlianCard", and finish then returns
            // control to the caller with that result.
            Intent intent = new Intent();
            intent.putExtra("lianlianCard",cardNum);
            setResult(lianlianResultCode,intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_lianlian_bank;
    }
}
