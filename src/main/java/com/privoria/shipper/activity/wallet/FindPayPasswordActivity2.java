/*
 * Runs the second step of recovering the payment password. initView reads the random token passed
 * by step one. The button's listener runs verify, which checks the new password and its
 * confirmation. Only input that passes every check is sent, with the token, to resetPayPwd. A true
 * status closes the screen; otherwise the server's message is shown.
 */
package com.privoria.shipper.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * FileName: FindPayPasswordActivity2
 */

public class FindPayPasswordActivity2 extends BaseActivity {

    @BindView(R.id.find_pay_pass_new)
    EditText findPayPassNew;
    @BindView(R.id.find_pay_pass_again)
    EditText findPayPassAgain;
    @BindView(R.id.find_pay_pass_button)
    Button findPayPassButton;
    /**
     * Token from the step-one intent; it is null if the screen was started without that extra.
     */
    private String random;
    private String password;
    private String passwordAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pay_password2;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "找回支付密码", false, 0, null, null);
    }

    @Override
    public void initView() {
        random = getIntent().getStringExtra("random");
    }

    @Override
    public void initLisener() {
        findPayPassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
    }


    /**
     * The checks run in order: not empty, length 6 to 12 inclusive, RegexUtils.isPassword,
     * confirmation not empty, and the two entries equal. For example, "abc12" has length 5, skips
     * the inner block and shows the length message.
     */
    private void verify() {
        password = findPayPassNew.getText().toString();
        passwordAgain = findPayPassAgain.getText().toString();
        if (TextUtils.isEmpty(password)) {
            findPayPassNew.requestFocus();
            ToastUtils.shortToast("请输入支付密码!");
            return;
        }
        // Input outside 6 to 12 characters falls past this block to the length toast at the end.
        if (password.length() >= 6 && password.length() <= 12) {
            if (!RegexUtils.isPassword(password)) {
                findPayPassNew.requestFocus();
                ToastUtils.shortToast("密码应为6-12位数字或者字母的组合");
                return;
            }
            if (TextUtils.isEmpty(passwordAgain)) {
                findPayPassAgain.requestFocus();
                ToastUtils.shortToast("请输入确认密码!");
                return;
            }

            // The comparison is case-sensitive, so "Abc123" and "abc123" are rejected as
            // different.
            if (!password.equals(passwordAgain)) {
                findPayPassAgain.requestFocus();
                ToastUtils.shortToast("两次支付密码不一致!");
                return;
            }
            submitPayPass();
            // This return keeps a successful submit from also showing the length message.
            return;
        }
        findPayPassNew.requestFocus();
        ToastUtils.shortToast("支付密码长度为6-12位");

    }

    private void submitPayPass() {
        // Both entries are sent even though they were just checked to be equal.
        RetrofitUtil.getService().resetPayPwd(password, passwordAgain, random).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // A null body ends the callback with nothing shown.
                if (response.body() != null) {
                    Logger.d("提交密码 %s", response.body().toString());
                    if (response.body().isStatus()) {
                        // Step one has already finished itself, so closing here does not go back
                        // to its form.
                        finish();
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("提交密码  url  %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }
}
