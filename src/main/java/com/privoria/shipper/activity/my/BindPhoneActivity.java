/*
 * Lets the user replace the phone number bound to the account. On start it fetches the current
 * number and shows it after passing it through RegexUtils.dealPhone. The code button starts
 * TimerUtils on itself with 60 and requests a verification code. The submit button validates the
 * form locally, and only if every check passes does it send the new phone, code and password,
 * closing the screen when the server reports success. All three server calls are Retrofit
 * enqueues, so their callbacks run after the calling method has returned.
 */
package com.privoria.shipper.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.TimerUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.bind_current_phone)
    TextView bindCurrentPhone;
    @BindView(R.id.bind_edit_code)
    EditText bindEditCode;
    @BindView(R.id.bind_get_code)
    TextView bindGetCode;
    @BindView(R.id.bind_new_phone)
    EditText bindNewPhone;
    @BindView(R.id.bind_login_password)
    EditText bindLoginPassword;
    @BindView(R.id.bind_commit)
    Button bindCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "绑定手机号码", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
       getBindPhone();
    }

    @Override
    public void initLisener() {
        bindGetCode.setOnClickListener(this);
        bindCommit.setOnClickListener(this);
    }

    /**
     * Shows the number only when a body exists and its status is true; any other reply leaves the
     * text view as the layout set it. getData() is converted with toString, so it must be non-null
     * whenever status is true.
     */
    private void getBindPhone() {
        RetrofitUtil.getService().getBindPhone()
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.body() != null) {
                            Logger.d("绑定的手机号 data %s", response.body().toString());
                            if (response.body().isStatus()) {
                                bindCurrentPhone.setText(RegexUtils.dealPhone(response.body().getData().toString()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        Logger.d("绑定的手机号 url %s", call.request().body().toString());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_get_code:
                // The timer starts before getCode is called and does not depend on whether the
                // server accepts the request.
                TimerUtils.getTimer(this, bindGetCode, 60);
                getCode();
                break;
            case R.id.bind_commit:
                verifyInfo();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, focusing that field and
     * showing a toast. The server call is made only when every check passes. Example: code "1234",
     * a valid phone and password "abc" pass the first four checks. The password then fails the
     * length check with length 3, so the password field gets focus and no request is sent.
     */
    private void verifyInfo() {
        String code = bindEditCode.getText().toString();
        String phone = bindNewPhone.getText().toString();
        String password = bindLoginPassword.getText().toString();
        if (TextUtils.isEmpty(code)) {
            bindEditCode.requestFocus();
            ToastUtils.shortToast("验证码不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            bindNewPhone.requestFocus();
            ToastUtils.shortToast("手机号码不能为空");
        } else if (!RegexUtils.isPhone(phone)) {
            bindNewPhone.requestFocus();
            ToastUtils.shortToast("手机号码格式不正确，请检查!");
        } else if (TextUtils.isEmpty(password)) {
            bindLoginPassword.requestFocus();
            ToastUtils.shortToast("登录密码不能为空");
        } else if (!(password.length() >= 6 && password.length() <= 12)) {
            bindLoginPassword.requestFocus();
            ToastUtils.shortToast("密码长度应为6-12位");
        } else if (!RegexUtils.isPassword(password)) {
            bindLoginPassword.requestFocus();
            ToastUtils.shortToast("密码应为6-12位数字或者字母的组合");
        }else {
            // Arguments go in the order phone, code, password, the order bindPhone takes, which
            // differs from the order the fields were read above.
            goToBindPhone(phone,code,password);
        }

    }

    /**
     * Asks the server to send a code; no form input goes with the request. A success message from
     * the server is toasted, while a false status shows nothing.
     */
    private void getCode() {
        RetrofitUtil.getService().getBindPhoneCode()
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.body() != null) {
                            Logger.d("验证码 data %s", response.body().toString());
                            if (response.body().isStatus()) {
                                ToastUtils.shortToast(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        Logger.d("验证码 url %s", call.request().body().toString());
                    }
                });
    }

    /**
     * Unlike the other two calls, this one toasts the server message whatever the status, so a
     * refusal is shown to the user. The screen closes only on success; otherwise the form stays
     * filled for another try.
     */
    private void goToBindPhone(String phone, String code, String password) {
        RetrofitUtil.getService().bindPhone(phone,code,password)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.body() != null){
                            Logger.d("绑定手机 data %s", response.body().toString());
                            ToastUtils.shortToast(response.body().getMessage());
                            if (response.body().isStatus()){
                                BindPhoneActivity.this.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        Logger.d("绑定手机 url %s", call.request().body().toString());
                    }
                });
    }
}
