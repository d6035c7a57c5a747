/*
 * Runs the second step of binding a bank card. It takes the id passed as "yinlianId" by
 * AddYinLianBankActivity and lets the user ask for the SMS code again. It then submits the entered
 * code with that id to the confirm service. On a successful reply it finishes itself and asks
 * ShipperApplication to close AddYinLianBankActivity, so the user leaves both steps together. Both
 * requests use the id read in initView, so it must hold the value from the intent.
 */
package com.privoria.shipper.activity.yinlian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.TimerUtils;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindConfimActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.yinlian_phone_code)
    EditText yinlianPhoneCode;
    @BindView(R.id.yinlian_get_code)
    Button yinlianGetCode;
    @BindView(R.id.bind_new_bank_button)
    Button bindNewBankButton;
    /**
     * id comes from the intent and is null if the extra was not passed. code is re-read from the
     * input on each submit.
     */
    private String id;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_confim;
    }

    @Override
    public void initView() {
        // This is the same TimerUtils call the resend button makes, but it is applied when the
        // screen opens and before any resend.
        TimerUtils.getTimer(BindConfimActivity.this, yinlianGetCode, "重发", 60);
        Intent intent = getIntent();
        id = intent.getStringExtra("yinlianId");
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "绑定银行卡", false, 0, "", null);
    }

    @Override
    public void initLisener() {
        yinlianGetCode.setOnClickListener(this);
        bindNewBankButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yinlian_get_code:
                // The timer is restarted before the request is sent, whether or not the request
                // later succeeds.
                TimerUtils.getTimer(BindConfimActivity.this, yinlianGetCode, "重发", 60);
                sendCode();
                break;
            case R.id.bind_new_bank_button:
                code = yinlianPhoneCode.getText().toString();
                // Only emptiness is checked, and the code's length and format are left to the
                // server.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.shortToast("请输入验证码");
                } else {
                    showLoadingDialog();
                    bindConfirm();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dialog is hidden when any reply arrives or the call fails.
     */
    private void bindConfirm() {
        // Any reply shows the server's message. Only a true status closes this screen and then the
        // add-card screen, in that order.
        RetrofitUtil.getService()
                .doYinlianBind(id, code)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        hideLoadingDialog();
                        if (response.body() != null) {
                            ToastUtils.shortToast(response.body().getMessage());
                            if (response.body().isStatus()) {
                                finish();
                                ShipperApplication.getInstance().closeActivity(AddYinLianBankActivity.class);
                            }
                        } else {
                            ToastUtils.shortToast(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(t.getMessage());
                    }
                });
    }

    /**
     * No loading dialog is used. A reply with a null body, for example a non-2xx response, gives
     * the user no feedback.
     */
    private void sendCode() {
        RetrofitUtil.getService()
                .sendYinlianMsgAgain(id)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.body() != null) {
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        ToastUtils.shortToast(t.getMessage());
                    }
                });
    }
}
