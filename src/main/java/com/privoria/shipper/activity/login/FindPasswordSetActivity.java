/*
 * Final step of password recovery: reads the new password twice, checks its length, pattern and
 * match, then sends it with the username, phone and verified code to the server. On success it
 * removes the saved password from preferences, starts LoginActivity and calls exit on the
 * application instance. The three identity values come only from the intent extras set by
 * FindPasswordSendActivity, and each check that fails refocuses the field at fault and shows its
 * own message.
 */
package com.privoria.shipper.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

public class FindPasswordSetActivity extends BaseActivity {

    @BindView(R.id.find_pass_set_pass)
    EditText findPassSetPass;
    @BindView(R.id.find_pass_set_again)
    EditText findPassSetAgain;
    @BindView(R.id.find_pass_set_button)
    Button findPassSetButton;
    private String username;//货主用户名
    private String phone;//货主手机号
    private String code;//验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "找回密码", false, 0, null, null);
    }

    @Override
    public void initView() {
        // These keys mirror the ones written by FindPasswordSendActivity.verifyCode; a missing key
        // leaves the field null.
        username = getIntent().getStringExtra("shipperUsername");
        phone = getIntent().getStringExtra("shipperPhone");
        code = getIntent().getStringExtra("shipperCode");
    }

    @Override
    public void initLisener() {
        findPassSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite its name, the method also starts the reset when every check passes.
                isPasswordLegal();
            }
        });
    }

    /**
     * 判断修改的密码是否合法
     */
    private void isPasswordLegal() {
        String password = findPassSetPass.getText().toString();
        String passwordAgain = findPassSetAgain.getText().toString();
        if (TextUtils.isEmpty(password)) {
            findPassSetPass.requestFocus();
            ToastUtils.shortToast("密码不能为空!");
            return;
        } else {

            // Length is checked before the pattern so each failure gets its own message; for
            // example "abc12" has length 5 and stops with the length toast, and a 13-character
            // entry does the same.
            if (password.length() >= 6 && password.length() <= 12) {

                //验证密码的合法性
                if (!RegexUtils.isPassword(password)) {
                    findPassSetPass.requestFocus();
                    ToastUtils.shortToast("密码应为6-12位数字或者字母的组合!");
                    return;
                }
                //判断两次密码输入是否一致
                if (TextUtils.isEmpty(passwordAgain)) {
                    findPassSetAgain.requestFocus();
                    ToastUtils.shortToast("确认密码不能为空!");
                    return;
                }
                // The confirmation is only checked once the first password passes, and an empty
                // confirmation and a mismatch are reported separately.
                if (!password.equals(passwordAgain)) {
                    findPassSetAgain.requestFocus();
                    ToastUtils.shortToast("两次输入的密码不一致，请重新输入!");
                    return;
                }
            } else {
                findPassSetPass.requestFocus();
                ToastUtils.shortToast("密码长度为6-12位!");
                return;
            }

        }
        // Reached only when no check returned early; the dialog is hidden in the success or
        // failure callback.
        showLoadingDialog();
        resetPassword(password, passwordAgain);
    }

    /**
     * 重置密码
     */
    private void resetPassword(String password, String passwordAgain) {
        // Both entries are sent, and at this point they are equal.
        RetrofitUtil.getService().changeLoginPsw(username, phone, code, password, passwordAgain).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                ToastUtils.shortToast(response.getMessage());
                hideLoadingDialog();
                // Removes the stored shipperPassword entry before the return to login.
                ShipperApplication.editor.remove("shipperPassword").apply();
                Intent intent = new Intent(FindPasswordSetActivity.this, LoginActivity.class);
                startActivity(intent);
                // startActivity for LoginActivity runs before the application's exit method.
                ShipperApplication.getInstance().exit();
            }

            @Override
            public void onFail(String err) {
                hideLoadingDialog();
                ToastUtils.shortToast(err);
            }

            @Override
            public void onReloadData() {
                // Retries with the two strings captured at submit, not with the current field
                // text.
                resetPassword(password, passwordAgain);
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password_set;
    }
}
