/*
 * Collects an ID number and a name, checks that both are filled in, then opens
 * IdentityResultActivity. initView recolours a fixed prefix of the hint text. initLisener routes
 * the button to verify, which reads both fields and stops at the first empty one, giving it focus
 * and showing a toast. If neither is empty, it starts the result screen.
 */
package com.privoria.shipper.activity.service.identity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.utils.ToastUtils;

public class IdentityVerifyActivity extends BaseActivity {

    @BindView(R.id.identity_number)
    EditText identityNumber;
    @BindView(R.id.identity_name)
    EditText identityName;
    @BindView(R.id.identity_button)
    Button identityButton;
    @BindView(R.id.identity_hint)
    TextView identityHint;

    /**
     * Latest values read by verify; both are overwritten on each click.
     */
    private String number;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "身份证核查", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_verify;
    }

    @Override
    public void initView() {
        String tip = identityHint.getText().toString();
        // The hint text must contain this five-character prefix; when it sits at the start, start
        // is 0 and end is 5. If it were absent, indexOf would give -1 and setSpan would reject the
        // negative start.
        int start = tip.indexOf("温馨提示：");
        int end = start+"温馨提示：".length();
        SpannableStringBuilder builder = new SpannableStringBuilder(tip);
        ForegroundColorSpan highlight = new ForegroundColorSpan(getResources().getColor(R.color.light_orange));
        // SPAN_EXCLUSIVE_INCLUSIVE keeps text inserted at the span's end inside the colour.
        builder.setSpan(highlight,start,end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        identityHint.setText(builder);
    }

    @Override
    public void initLisener() {
        identityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verify();
            }
        });
    }

    private void verify() {
        number = identityNumber.getText().toString();
        name = identityName.getText().toString();
        // TextUtils.isEmpty treats null and zero length as empty, so a value made only of spaces
        // passes. The number is checked before the name.
        if (TextUtils.isEmpty(number)) {
            identityNumber.requestFocus();
            ToastUtils.shortToast("请输入您的身份证号码!");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            identityName.requestFocus();
            ToastUtils.shortToast("请输入您的姓名!");
            return;
        }
        startActivity(new Intent(this,IdentityResultActivity.class));
    }
}
