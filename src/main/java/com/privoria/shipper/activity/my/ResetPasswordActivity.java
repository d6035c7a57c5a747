/*
 * Changes the login password. Tapping commit runs verifyPassword, which checks the fields in a
 * fixed order and stops at the first failure with focus on that field and a toast. When all checks
 * pass, it shows the loading dialog and calls resetLoginPassword. On success the stored cookie and
 * password are removed, the login screen is started and ShipperApplication's exit is called.
 */
package com.privoria.shipper.activity.my;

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
import com.privoria.shipper.activity.login.LoginActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

/**
 * Describe:重置登录密码
 */
public class ResetPasswordActivity extends BaseActivity{

    @BindView(R.id.change_pass_old)
    EditText changePassOld;
    @BindView(R.id.change_pass_new)
    EditText changePassNew;
    @BindView(R.id.change_pass_again)
    EditText changePassAgain;
    @BindView(R.id.change_pass_commit)
    Button changePassCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "重置登录密码", false, 0,null,null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLisener() {
        changePassCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyPassword();
            }
        });
    }

    /**
     * Describe:验证密码
     */
    private void verifyPassword(){
        String oldPass = changePassOld.getText().toString();
        String newPass = changePassNew.getText().toString();
        String againPass = changePassAgain.getText().toString();

        // Check order: old password present, new password present, new length 6 to 12 and then
        // RegexUtils.isPassword, confirmation present, and confirmation equal to the new password.
        if(TextUtils.isEmpty(oldPass)){
            changePassOld.requestFocus();
            ToastUtils.shortToast("原密码不能为空!");
            return;
        }
        if(TextUtils.isEmpty(newPass)){
            changePassNew.requestFocus();
            ToastUtils.shortToast("新密码不能为空!");
            return;
        }
        // For example, the new password "abc12" has 5 characters and gets the length toast before
        // the regex runs, so isPassword only ever sees strings of 6 to 12 characters.
        if(newPass.length()>=6 && newPass.length() <= 12){
            if(!RegexUtils.isPassword(newPass)){
                changePassNew.requestFocus();
                ToastUtils.shortToast("密码应为6-12位数字或者字母的组合");
                return;
            }
        }else {
            changePassNew.requestFocus();
            ToastUtils.shortToast("密码长度为6-12位");
            return;
        }
        if(TextUtils.isEmpty(againPass)){
            changePassAgain.requestFocus();
            ToastUtils.shortToast("确认密码不能为空!");
            return;
        }
        // String.equals is case sensitive, so "Abc123" and "abc123" count as different.
        if(!newPass.equals(againPass)){
            changePassAgain.requestFocus();
            ToastUtils.shortToast("确认密码与新密码不一致!");
            return;
        }

        // onSuccess and onFail hide this dialog, but onReloadData retries without hiding it, so
        // the dialog stays up across a retry.
        showLoadingDialog();
        resetLoginPassword(oldPass, newPass);
    }

    /**
     * Describe:重置登录密码
     * @param oldPass 原密码
     * @param password 新密码
     */
    private void resetLoginPassword(final String oldPass, final String password){
        RetrofitUtil.getService()
                .resetLoginPass(oldPass, password)
                .enqueue(new MyCallBack<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> data) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(data.getMessage());
                        //登出并推回登录界面
                        ShipperApplication.editor.remove("shipperCookie");
                        ShipperApplication.editor.remove("shipperPassword").apply();

                        // Starts the login screen and then calls exit, so the user has to sign in
                        // again with the new password.
                        Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                        startActivity(intent);
                        ShipperApplication.getInstance().exit();
                    }

                    @Override
                    public void onReloadData() {
                        // The retry resends the captured old and new passwords and does not read
                        // the fields again.
                        resetLoginPassword(oldPass, password);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.shortToast(msg);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<Object>> response) {

                    }
                });
    }
}
