/*
 * Runs the first step of recovering the payment password. initView loads the account's phone
 * number and shows it after passing it through RegexUtils.dealPhone. The user can then request a
 * verification code and submit their name, ID or licence number and that code. Requesting a code
 * greys the button and calls getPayPassCode; a granted code or a rate-limit reply starts a
 * TimerUtils countdown, and hasTimer records this so onDestroy can cancel it. A submission that
 * returns data passes its random value to FindPayPasswordActivity2 and closes this screen.
 */
package com.privoria.shipper.activity.wallet;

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
import com.privoria.shipper.bean.my.DataBean;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.TimerUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 找回支付密码 第一步页面
 */

public class FindPayPasswordActivity1 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.find_pay_pass_name)
    EditText findPayPassName;
    @BindView(R.id.find_pay_pass_idcard)
    EditText findPayPassIdcard;
    @BindView(R.id.find_pass_send_phone)
    TextView findPassSendPhone;
    @BindView(R.id.find_pay_pass_code)
    EditText findPayPassCode;
    @BindView(R.id.find_pay_pass_get_code)
    TextView findPayPassGetCode;
    @BindView(R.id.find_pass_next_button)
    Button findPassNextButton;
    /**
     * name, idNumber and code hold the values last read by vefify; submitInfo and its reload retry
     * send these stored copies rather than re-reading the fields.
     */
    private String name;
    private String idNumber;
    private String code;
    /**
     * hasTimer is true once a countdown has been started and false when the server refused without
     * a wait time; onDestroy cancels the timer only when it is true.
     */
    private boolean hasTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "找回支付密码", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pay_password;
    }

    @Override
    public void initView() {
        initData();
    }

    @Override
    public void initLisener() {
        findPayPassGetCode.setOnClickListener(this);
        findPassNextButton.setOnClickListener(this);
    }

    private void initData() {
        // A null body leaves the phone label unchanged, and a failed call is only logged, so the
        // screen still works without the number shown.
        RetrofitUtil.getService().getPhone().enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("找回支付密码  %s", response.body().toString());
                    // The payload's string form is taken as the phone number.
                    String data = response.body().getData().toString();
                    findPassSendPhone.setText(RegexUtils.dealPhone(data));
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("找回支付密码 url  %s", call.request().body().toString());
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_pay_pass_get_code:
                // Clearing the label and greying the button gives feedback before the reply; the
                // null-body, failure and refused-without-wait paths below restore "获取" and the
                // title colour.
                findPayPassGetCode.setText("");
                findPayPassGetCode.setBackgroundColor(getResources().getColor(R.color.gray));
                getCode();
                break;
            case R.id.find_pass_next_button:
                vefify();
                break;
        }
    }

    /**
     * Checks the name, then the ID number, then the code; the first empty field gets focus and a
     * toast, and nothing is sent. TextUtils.isEmpty only rejects null or zero length, so text made
     * of spaces counts as filled in.
     */
    private void vefify() {
        name = findPayPassName.getText().toString();
        idNumber = findPayPassIdcard.getText().toString();
        code = findPayPassCode.getText().toString();

        if (TextUtils.isEmpty(name)) {
            findPayPassName.requestFocus();
            ToastUtils.shortToast("请输入公司名称/姓名!");
            return;
        }

        if (TextUtils.isEmpty(idNumber)) {
            findPayPassIdcard.requestFocus();
            ToastUtils.shortToast("请输入营业执照/身份证号码!");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            findPayPassCode.requestFocus();
            ToastUtils.shortToast("请输入收到的验证码!");
            return;
        }

        submitInfo();

    }

    private void getCode() {
        RetrofitUtil.getService().getPayPassCode().enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("找回支付密码  验证码%s  ", response.body().toString());
                    // A true status means a code was sent, so a fixed 60-second countdown runs on
                    // the button.
                    if (response.body().isStatus()) {
                        //可以获取验证码
                        hasTimer = true;
                        TimerUtils.getTimer(FindPayPasswordActivity1.this, findPayPassGetCode, 60);
                        ToastUtils.shortToast(response.body().getMessage());

                    } else {
                        //获取下一次验证码的时间
                        if (TextUtils.isEmpty(response.body().getData().toString())) {
                            // With no wait time to count down, the button is reset at once so the
                            // user can try again.
                            hasTimer = false;
                            ToastUtils.shortToast(response.body().getMessage());
                            findPayPassGetCode.setText("获取");
                            findPayPassGetCode.setBackgroundColor(getResources().getColor(R.color.title_color));
                        } else {
                            hasTimer = true;
                            // The data carries the seconds left before another code may be
                            // requested; for example, data "45" starts a 45-second countdown and
                            // shows "操作频繁！请45s后再试".
                            TimerUtils.getTimer(FindPayPasswordActivity1.this, findPayPassGetCode, Integer.valueOf(response.body().getData().toString()));
                            ToastUtils.shortToast("操作频繁！请" + Integer.valueOf(response.body().getData().toString()) + "s后再试");
                        }
                    }
                } else {
                    // Retrofit gives a null body for a non-2xx reply; no timer was started, so the
                    // button is restored.
                    findPayPassGetCode.setText("获取");
                    findPayPassGetCode.setBackgroundColor(getResources().getColor(R.color.title_color));
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // No timer was started, so the button's label and colour set in onClick are put back.
                Logger.d("找回支付密码  验证码url  %s  ", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
                findPayPassGetCode.setText("获取");
                findPayPassGetCode.setBackgroundColor(getResources().getColor(R.color.title_color));
            }
        });

    }

    private void submitInfo() {
        // The call goes through MyCallBack rather than a plain Callback, so results arrive as
        // onSuccess, onFail, onCertify or onReloadData.
        RetrofitUtil.getService().submitPayPwdInfo(name, idNumber, code).enqueue(new MyCallBack<BaseBean<DataBean>>() {
            @Override
            public void onSuccess(BaseBean<DataBean> payPwdBean) {
                // Only a reply with data moves on; null data keeps the user here with no message.
                if (payPwdBean.getData() != null) {
                    Intent intent = new Intent(FindPayPasswordActivity1.this, FindPayPasswordActivity2.class);
                    // random is the token that step two reads with getStringExtra("random") and
                    // sends back with the new password.
                    intent.putExtra("random", payPwdBean.getData().getRandom());
                    startActivity(intent);
                    // Finishing here means leaving step two does not return to this form.
                    finish();
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onCertify(Response<BaseBean<DataBean>> response) {

            }

            @Override
            public void onReloadData() {
                // The retry resends the stored name, idNumber and code; it does not re-read the
                // edit texts.
                submitInfo();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled only when this screen started a countdown.
        if (hasTimer)
            TimerUtils.cancelTimer();
    }
}
