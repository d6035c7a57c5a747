/*
 * Second step of password recovery: shows the shipper's phone, requests an SMS code for it, and
 * checks the code the user types before moving on to FindPasswordSetActivity. The username and
 * phone arrive as intent extras from FindPasswordExistActivity and are reused in both requests.
 * The get-code view doubles as a countdown display: it is cleared and greyed on click, handed to
 * TimerUtils when the server accepts the request, and turned back into a green "获取" button on most
 * failures. hasTimer links the SMS request to onDestroy, so a started timer is cancelled when the
 * screen goes away.
 */
package com.privoria.shipper.activity.login;

import android.content.Intent;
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
import com.privoria.shipper.bean.login.FindPwdCodeData;
import com.privoria.shipper.utils.MD5Util;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.TimerUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPasswordSendActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.find_pass_send_code)
    EditText findPassSendCode;
    @BindView(R.id.find_pass_send_phone)
    TextView phoneText;
    @BindView(R.id.find_pass_send_get_code)
    TextView findPassSendGetCode;
    @BindView(R.id.find_pass_send_button)
    Button findPassSendButton;

    private String phone;//货主手机号
    private String username;//货主用户名
    private String code;//验证码
    /**
     * Set only after a successful code request; onDestroy checks it so cancelTimer runs only when
     * a timer was started.
     */
    private boolean hasTimer;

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
        // Extras written by FindPasswordExistActivity; either is null if the screen is opened
        // without them.
        username = getIntent().getStringExtra("shipperUsername");
        phone = getIntent().getStringExtra("shipperPhone");
        phoneText.setText(RegexUtils.dealPhone(phone));
    }

    @Override
    public void initLisener() {
        findPassSendGetCode.setOnClickListener(this);
        findPassSendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_pass_send_get_code:
                // The view is blanked and greyed before the request; the callbacks in getCode
                // decide whether it stays that way or turns back into a button.
                findPassSendGetCode.setText("");
                findPassSendGetCode.setBackground(getResources().getDrawable(R.drawable.gray_little_button_shape));
                getCode(phone);
                break;
            case R.id.find_pass_send_button:
                // Stored in the field so that verifyCode and the next screen's extras use exactly
                // the text checked here.
                code = findPassSendCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    findPassSendCode.requestFocus();
                    ToastUtils.shortToast("请输入收到的验证码!");
                    return;
                }
                showLoadingDialog();
                verifyCode();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(String phone) {
        // Sends the username, the phone and an MD5Util value derived from the phone; it uses a
        // plain Retrofit Callback, so no loading dialog is involved.
        RetrofitUtil.getService().doFindPswSendSms(username, phone, MD5Util.md5Phone(phone))
                .enqueue(new Callback<BaseBean<FindPwdCodeData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<FindPwdCodeData>> call, Response<BaseBean<FindPwdCodeData>> response) {
                        if (response.body() != null) {
                            Logger.d("获取到的验证码消息  %s",response.body().toString());
                            // The body's status flag, not the HTTP call alone, decides success; a
                            // body-level failure lands in the else branch.
                            if (response.body().isStatus()) {
                                //设置倒计时
                                hasTimer = true;
                                // Hands the get-code view and 60 to TimerUtils for the countdown
                                // and also shows the server message.
                                TimerUtils.getTimer(FindPasswordSendActivity.this, findPassSendGetCode, 60);
                                ToastUtils.shortToast(response.body().getMessage());
                            } else {
                                //获取失败
                                if (response.body().getCode() != 403) {
                                    // When the body code is 403 none of this runs, so the view
                                    // stays blank and grey and no message appears; any other code
                                    // shows the message and restores the button.
                                    ToastUtils.shortToast(response.body().getMessage());
                                    findPassSendGetCode.setText("获取");
                                    findPassSendGetCode.setBackground(getResources().getDrawable(R.drawable.green_little_button_shape));
                                }
                            }
                        } else {
                            // A missing body shows no message but still restores the get-code
                            // button.
                            findPassSendGetCode.setText("获取");
                            findPassSendGetCode.setBackground(getResources().getDrawable(R.drawable.green_little_button_shape));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<FindPwdCodeData>> call, Throwable t) {
                        Logger.d("获取验证码url  %s",call.request().body().toString());
                        // On a network or conversion failure the button is restored after logging,
                        // so the user can ask for a code again.
                        findPassSendGetCode.setText("获取");
                        findPassSendGetCode.setBackground(getResources().getDrawable(R.drawable.green_little_button_shape));
                    }
                });
    }

    /**
     * 验证验证码是否正确
     */
    private void verifyCode() {
        // The verify request carries the same username and phone as the SMS request plus the typed
        // code.
        RetrofitUtil.getService().doVerifyCode(username, phone, code).enqueue(new MyCallBack<BaseBean<FindPwdCodeData>>() {
            @Override
            public void onSuccess(BaseBean<FindPwdCodeData> findPwdCodeDataBaseBean) {
                hideLoadingDialog();
                // The code travels on as shipperCode along with the username and phone, for use by
                // the final reset request.
                Intent intent = new Intent(FindPasswordSendActivity.this, FindPasswordSetActivity.class);
                intent.putExtra("shipperUsername", username);
                intent.putExtra("shipperPhone", phone);
                intent.putExtra("shipperCode", code);
                startActivity(intent);
            }

            @Override
            public void onFail(String err) {
                hideLoadingDialog();
                ToastUtils.shortToast(err);
            }

            @Override
            public void onReloadData() {
                // Sends the verify request again with the stored username, phone and code.
                verifyCode();
            }

            @Override
            public void onCertify(Response<BaseBean<FindPwdCodeData>> response) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when no timer was started, for example when every code request failed.
        if (hasTimer) {
            TimerUtils.cancelTimer();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password_send;
    }
}
