/*
 * Lets the user set a payment password by requesting a verification code, checking the code and
 * both password entries on the device, then posting them to the server. The get-code view acts as
 * the button and also as the countdown display. Its first text and background are saved in
 * initLisener so that a failed code request can restore them. hasTimer records that getCode
 * started a countdown, and onDestroy cancels a timer only when it is set. Every network callback
 * hides the loading dialog that was shown before its request, and onReloadData repeats the same
 * request with the same arguments.
 */
package com.privoria.shipper.activity.my;

import android.graphics.drawable.Drawable;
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

//设置支付密码
public class SetPayPasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.set_pay_pass_code)
    EditText setPayPassCode;
    @BindView(R.id.set_pay_pass_to_get_code)
    TextView setPaypassToGetCode;
    @BindView(R.id.set_pay_pass_new)
    EditText setPayPassNew;
    @BindView(R.id.set_pay_pass_again)
    EditText setPayPassAgain;
    @BindView(R.id.set_pay_pass_button)
    Button setPayPassButton;
    /**
     * Only getCode's success callback sets this to true, and onDestroy reads it.
     */
    private boolean hasTimer;
    /**
     * These hold the get-code view's look from before any click changes it; getCode's failure
     * callback puts them back.
     */
    private CharSequence getCodeText;
    private Drawable getCodeBackground;

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "设置支付密码", false, 0, null, null);
    }


    @Override
    public void initLisener() {
        // This is captured before the click listener is attached, so the saved text and background
        // are the untouched ones.
        getCodeText = setPaypassToGetCode.getText();
        getCodeBackground = setPaypassToGetCode.getBackground();
        setPaypassToGetCode.setOnClickListener(this);
        setPayPassButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The button is blanked and greyed at once, before the request returns. If the request
            // fails, the failure callback in getCode puts the text and background back.
            case R.id.set_pay_pass_to_get_code:   //获取验证码
                setPaypassToGetCode.setText("");
                setPaypassToGetCode.setBackground(getResources().getDrawable(R.drawable.gray_little_button_shape));
                // Both of getCode's callbacks hide this dialog again, on success and on failure.
                showLoadingDialog();
                getCode();

                break;

            case R.id.set_pay_pass_button:  //提交
               verifyPayPassword();
                break;
        }
    }


    /**
     * The checks run in order and stop at the first failure, each showing a toast. A 5-character
     * password such as "abc12" fails the length check before the regex is tried, and a
     * 13-character one fails the same way. Only when every check passes is the loading dialog
     * shown and the request sent.
     */
    private void verifyPayPassword() {

        String code = setPayPassCode.getText().toString();
        String password = setPayPassNew.getText().toString();
        String confirmPassword = setPayPassAgain.getText().toString();

        if (TextUtils.isEmpty(code)) {
            setPayPassCode.requestFocus();
            ToastUtils.shortToast("请输入验证码!");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            setPayPassNew.requestFocus();
            ToastUtils.shortToast("请输入支付密码!");
            return;
        }

        // The length range 6 to 12 is inclusive, so passwords of exactly 6 or 12 characters go on
        // to the RegexUtils check.
        if (password.length() < 6 || password.length() > 12) {
            setPayPassNew.requestFocus();
            ToastUtils.shortToast("支付密码长度为6-12位");
            return;
        }

        if (!RegexUtils.isPassword(password)) {
            setPayPassNew.requestFocus();
            ToastUtils.shortToast("密码应为6-12位数字或者字母的组合");
            return;
        }

        // Unlike the other checks, this one shows its toast without moving focus.
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.shortToast("请输入确认密码!");
            return;
        }
        // This is an exact, case-sensitive comparison, so "Abc123" and "abc123" count as
        // different.
        if (!password.equals(confirmPassword)) {
            setPayPassAgain.requestFocus();
            ToastUtils.shortToast("两次支付密码不一致!");
            return;
        }
        showLoadingDialog();
        commitPayPassword(code, password);

    }



    /**
     * The parameters are final so the anonymous callback can capture them, and onReloadData
     * resends the same code and password.
     */
    private void commitPayPassword(final String code, final String password) {
        RetrofitUtil.getService().postPayPassword("",code,password).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> date) {
                hideLoadingDialog();
                TimerUtils.getTimer(SetPayPasswordActivity.this, setPaypassToGetCode, 60);
                ToastUtils.shortToast(date.getMessage());
                // The screen closes only on success, after the server's message is shown as a
                // toast.
                finish();
            }

            @Override
            public void onFail(String ex) {
                hideLoadingDialog();
                // On failure the screen stays open with the entered values kept, so the user can
                // correct them and submit again.
                ToastUtils.shortToast(ex);
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }

            @Override
            public void onReloadData() {
                commitPayPassword(code,password);
            }
        });
    }

    private void getCode() {
        RetrofitUtil.getService().getPayPasswordCode().enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> date) {
                hideLoadingDialog();
                // This is set before the countdown starts so onDestroy knows there is a timer to
                // cancel.
                hasTimer = true;
                // The countdown runs on the same view that was blanked in onClick, with 60 as its
                // count.
                TimerUtils.getTimer(SetPayPasswordActivity.this, setPaypassToGetCode, 60);
                ToastUtils.shortToast(date.getMessage());
            }

            @Override
            public void onFail(String ex) {
                ToastUtils.shortToast(ex);
                hideLoadingDialog();
                // This restores the text and background saved in initLisener, undoing the change
                // onClick made before the request.
                setPaypassToGetCode.setText(getCodeText);
                setPaypassToGetCode.setBackground(getCodeBackground);

            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }

            @Override
            public void onReloadData() {
                getCode();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_password1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // TimerUtils.cancelTimer takes no view, and it is called only if this screen's code
        // request succeeded.
        if (hasTimer) TimerUtils.cancelTimer();
    }
}
