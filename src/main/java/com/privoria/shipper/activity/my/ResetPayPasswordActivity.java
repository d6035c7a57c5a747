/*
 * Changes the pay password using a verification code. Tapping the get-code label starts a
 * TimerUtils countdown on that label and requests a code. Tapping commit runs verifyPayPassword,
 * which checks the fields in order and stops at the first failure with focus and a toast. It then
 * shows the loading dialog and calls resetPayPassword, which posts the old password, the code and
 * the new password and closes the screen on success.
 */
package com.privoria.shipper.activity.my;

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
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.TimerUtils;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

public class ResetPayPasswordActivity extends BaseActivity {

    @BindView(R.id.change_pay_pass_old)
    EditText changePayPassOld;
    @BindView(R.id.change_pay_pass_code)
    EditText changePayPassCode;
    @BindView(R.id.change_pay_pass_get_code)
    TextView changePayPassGetCode;
    @BindView(R.id.change_pay_pass_new)
    EditText changePayPassNew;
    @BindView(R.id.change_pay_pass_again)
    EditText changePayPassAgain;
    @BindView(R.id.change_pay_pass_commit)
    Button changePayPassCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "修改支付密码", false, 0,null,null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pay_password;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLisener() {
        changePayPassGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the request is sent, so it runs whether or not the
                // code request succeeds.
                TimerUtils.getTimer(ResetPayPasswordActivity.this, changePayPassGetCode, 60);
                getCode();
            }
        });

        changePayPassCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyPayPassword();
            }
        });
    }

    /**
     * Describe:获取支付密码验证码
     */
    private void getCode(){
        RetrofitUtil.getService()
                .getPayPasswordCode()
                .enqueue(new MyCallBack<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> data) {
                        ToastUtils.shortToast(data.getMessage());
                    }

                    @Override
                    public void onReloadData() {
                         // Resends only the code request, without starting the countdown again.
                         getCode();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<Object>> response) {

                    }
                });
    }

    /**
     * Describe:检测修改支付密码的输入
     */
    private void verifyPayPassword(){
        String old = changePayPassOld.getText().toString();
        String code = changePayPassCode.getText().toString();
        String newPass = changePayPassNew.getText().toString();
        String again = changePayPassAgain.getText().toString();

        // The code is only checked for being non-empty here; whether it is correct is decided by
        // the postPayPassword reply.
        if(TextUtils.isEmpty(old)){
            changePayPassOld.requestFocus();
            ToastUtils.shortToast("原支付密码不能为空!");
            return;
        }
        if(TextUtils.isEmpty(code)){
            changePayPassCode.requestFocus();
            ToastUtils.shortToast("验证码不能为空!");
            return;
        }
        if(TextUtils.isEmpty(newPass)){
            changePayPassNew.requestFocus();
            ToastUtils.shortToast("新支付密码不能为空!");
            return;
        }
        // Same rule as the login password: for example, "12345678" passes the 6 to 12 length check
        // and then goes to RegexUtils.isPassword, while "12345" stops at the length toast.
        if(newPass.length()>=6 && newPass.length() <= 12){
            if(!RegexUtils.isPassword(newPass)){
                changePayPassNew.requestFocus();
                ToastUtils.shortToast("密码应为6-12位数字或者字母的组合");
                return;
            }
        }else {
            changePayPassNew.requestFocus();
            ToastUtils.shortToast("密码长度为6-12位");
            return;
        }
        if(TextUtils.isEmpty(again)){
            changePayPassAgain.requestFocus();
            ToastUtils.shortToast("确认密码不能为空!");
            return;
        }
        if(!newPass.equals(again)){
            changePayPassAgain.requestFocus();
            ToastUtils.shortToast("确认密码与新密码不一致!");
            return;
        }

        // onSuccess and onFail hide this dialog; onReloadData retries with the dialog still
        // showing.
        showLoadingDialog();
        resetPayPassword(old, code, newPass);
    }

    private void resetPayPassword(final String oldPassword, final String code, final String password){
        RetrofitUtil.getService()
                .postPayPassword(oldPassword, code, password)
                .enqueue(new MyCallBack<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> data) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(data.getMessage());
                        // Unlike the login password change, this only closes the screen; stored
                        // preferences and the session are left as they are.
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onReloadData() {
                        // The retry reuses the captured arguments, so edits made to the fields in
                        // the meantime are not sent.
                        resetPayPassword(oldPassword, code, password);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<Object>> response) {

                    }
                });
    }

}
