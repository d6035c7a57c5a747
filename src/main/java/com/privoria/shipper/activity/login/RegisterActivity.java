/*
 * Runs a registration screen with two forms, one for a company and one for a person. A radio group
 * sets isCompany and shows one form while hiding the other. Every click goes through onClick: the
 * two code buttons check a phone number and ask for a verification code, and the submit button
 * runs the matching verify method. That method copies the fields into shared String members and,
 * only when every check passes, shows a loading dialog and sends the registration call. On
 * success, credentials are saved to preferences and a cookie is fetched again; once that succeeds
 * the screen moves on and finishes, while hasTimer tells onDestroy whether to cancel a countdown.
 */
package com.privoria.shipper.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.MainActivity2;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.certification.CompanyCertificationActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.helper.CookieHelper;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.MD5Util;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.TimerUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.register_radio_button1)
    RadioButton registerRadioButton1;
    @BindView(R.id.register_radio_button2)
    RadioButton registerRadioButton2;
    @BindView(R.id.register_radio_group)
    RadioGroup registerRadioGroup;
    @BindView(R.id.register_username)
    EditText registerUsername;
    @BindView(R.id.register_company_name)
    EditText registerCompanyName;
    @BindView(R.id.register_company_content)
    LinearLayout registerCompanyContent;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.register_password_again)
    EditText registerPasswordAgain;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_code)
    EditText registerCode;
    @BindView(R.id.register_get_code)
    TextView registerGetCode;
    @BindView(R.id.register_agree)
    TextView registerAgree;
    @BindView(R.id.register_button)
    Button registerButton;
    @BindView(R.id.register_go_to_login)
    TextView registerGoToLogin;
    @BindView(R.id.register_person_name)
    EditText registerPersonName;
    @BindView(R.id.register_person_phone)
    EditText registerPersonPhone;
    @BindView(R.id.register_person_code)
    EditText registerPersonCode;
    @BindView(R.id.register_person_get_code)
    TextView registerPersonGetCode;
    @BindView(R.id.register_person_password)
    EditText registerPersonPassword;
    @BindView(R.id.register_person_password_again)
    EditText registerPersonPasswordAgain;
    @BindView(R.id.register_person_content)
    LinearLayout registerPersonContent;

    /**
     * Starts true, so the submit button runs the company checks until the radio group reports a
     * change. Only the checked-change listener updates it.
     */
    private boolean isCompany = true;//是否是法人账户
    /**
     * These form values are shared between the verify methods, which fill them, and the register
     * methods and callbacks, which read them instead of taking parameters.
     */
    private String username;
    private String companyName;
    private String password;
    private String passwordAgain;
    /**
     * Also overwritten by either get-code click, not only by a submit.
     */
    private String phone;
    private String code;
    /**
     * Set when a countdown is started and cleared when the server refuses with no wait time;
     * onDestroy cancels the timer only if this is true.
     */
    private boolean hasTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "注册", false, 0, null, null);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initLisener() {
        registerRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only register_radio_button1 means company. Any other checked id switches to the
                // person form, so both isCompany and the two layouts change together.
                if (checkedId == R.id.register_radio_button1) {
                    isCompany = true;
                    registerCompanyContent.setVisibility(View.VISIBLE);
                    registerPersonContent.setVisibility(View.GONE);
                } else {
                    isCompany = false;
                    registerCompanyContent.setVisibility(View.GONE);
                    registerPersonContent.setVisibility(View.VISIBLE);
                }
            }
        });
        // All five clickable views share this activity as their listener, so onClick must tell
        // them apart by view id.
        registerGetCode.setOnClickListener(this);
        registerPersonGetCode.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        registerGoToLogin.setOnClickListener(this);
        registerAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //获取验证码
            case R.id.register_get_code:
                phone = registerPhone.getText().toString();
                // verifyPhone takes the input field and its button, so one method serves both
                // forms and only the tapped button is greyed out and counted down.
                verifyPhone(registerPhone, registerGetCode, phone);
                break;
            //个人账户获取验证码
            case R.id.register_person_get_code:
                phone = registerPersonPhone.getText().toString();
                verifyPhone(registerPersonPhone, registerPersonGetCode, phone);
                break;
            case R.id.register_button:
                // Only the visible form's fields are read. Values typed into the hidden form are
                // ignored.
                if (isCompany)
                    verifyCompany();
                else
                    verifyPerson();
                break;
            case R.id.register_go_to_login:
                finish();
                break;
            //服务条款界面
            case R.id.register_agree:
                // Opens the terms page in WebViewActivity, passing a title and a relative page
                // path under the keys that activity reads.
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                intent.putExtra("toolbar_title", "服务条款");
                intent.putExtra("webviewUrl", "/m/server/serverCenter/useagreement.page");
                startActivity(intent);
                break;
        }
    }

    /**
     * 验证个体账户
     */
    private void verifyPerson() {
        // All five fields are read first, then checked in a fixed order: name, phone present,
        // phone format, code, password present, length, pattern, confirmation present, and match.
        // The first failure focuses that field, shows a toast and returns, so no request is sent.
        username = registerPersonName.getText().toString();
        phone = registerPersonPhone.getText().toString();
        code = registerPersonCode.getText().toString();
        password = registerPersonPassword.getText().toString();
        passwordAgain = registerPersonPasswordAgain.getText().toString();
        if (TextUtils.isEmpty(username)) {
            registerPersonName.requestFocus();
            ToastUtils.shortToast("请输入姓名!");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            registerPersonPhone.requestFocus();
            ToastUtils.shortToast("请输入手机号码!");
            return;
        }
        if (!RegexUtils.isPhone(phone)) {
            registerPersonPhone.requestFocus();
            ToastUtils.shortToast("手机号码号码有误，请检查!");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            registerPersonCode.requestFocus();
            ToastUtils.shortToast("请输入验证码!");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            registerPersonPassword.requestFocus();
            ToastUtils.shortToast("请输入密码!");
            return;
        }
        // The range is 6 to 12 inclusive. For example, 5 characters is rejected, 12 is accepted
        // and 13 is rejected.
        if (password.length() < 6 || password.length() > 12) {
            registerPersonPassword.requestFocus();
            ToastUtils.shortToast("密码长度为6-12位!");
            return;
        }
        // The pattern check runs after the length check, so a wrong length gets its own message
        // first.
        if (!RegexUtils.isPassword(password)) {
            registerPersonPassword.requestFocus();
            ToastUtils.shortToast("密码应为6-12位数字或者字母的组合!");
            return;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            registerPersonPasswordAgain.requestFocus();
            ToastUtils.shortToast("请输入确认密码!");
            return;
        }
        // equals compares exactly, so a confirmation that differs only in letter case is rejected.
        if (!password.equals(passwordAgain)) {
            registerPersonPasswordAgain.requestFocus();
            ToastUtils.shortToast("新密码跟确认密码不一致，请检查!");
            return;
        }
        // The dialog opens before the asynchronous call, and each callback path below closes it.
        showLoadingDialog();
        registerPerson();
    }

    /**
     * 个人用户注册
     */
    private void registerPerson() {
        // The fixed first argument marks a person account. Both the password and its confirmation
        // are sent, after the phone and code.
        Call<BaseBean> registerCall = RetrofitUtil.getService().registerPerson("person", username, phone, code, password, passwordAgain);
        registerCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses. Here that only
                // closes the dialog and shows no message.
                if (response.body() == null) {
                    hideLoadingDialog();
                } else {
                    Logger.d("个人用户注册 %s", response.body().toString());
                    hideLoadingDialog();
                    if (response.body().isStatus()) {
                        // A person account stores the phone number, not the name, under
                        // shipperUsername.
                        ShipperApplication.saveSharedPreferences("shipperUsername", phone);
                        ShipperApplication.saveSharedPreferences("shipperPassword", password);
                        ToastUtils.shortToast(response.body().getMessage());
                        CookieHelper cookieHelper = new CookieHelper();
                        cookieHelper.getCookieAgain();
                        // Moving to MainActivity2 and finishing happen only when the cookie helper
                        // reports success. onFail does nothing, so the user stays on this screen.
                        cookieHelper.setOnSuccessListener(new OnSuccessListener() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(RegisterActivity.this, MainActivity2.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                    } else if (response.body().getCode() != 403) {
                        // A refused registration shows the server message, except when the code is
                        // 403, which shows nothing here.
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A transport failure only logs the request body and closes the dialog, with no
                // toast to the user.
                Logger.d("个人用户注册 url  %s", call.request().body().toString());
                hideLoadingDialog();
            }
        });
    }

    /**
     * 验证企业用户输入
     */
    private void verifyCompany() {
        // The company order differs from the person form: username and company name come first,
        // then the passwords, then the phone and code.
        username = registerUsername.getText().toString();
        companyName = registerCompanyName.getText().toString();
        password = registerPassword.getText().toString();
        passwordAgain = registerPasswordAgain.getText().toString();
        phone = registerPhone.getText().toString();
        code = registerCode.getText().toString();
        if (TextUtils.isEmpty(username)) {
            registerUsername.requestFocus();
            ToastUtils.shortToast("请输入用户名/手机号!");
            return;
        }
        // The username must pass RegexUtils.isUsername as well as being non-empty.
        if (!RegexUtils.isUsername(username)) {
            registerUsername.requestFocus();
            ToastUtils.shortToast("用户名必须是大于3位的数字或者字母!");
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            registerCompanyName.requestFocus();
            ToastUtils.shortToast("请输入公司名称!");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            registerPassword.requestFocus();
            ToastUtils.shortToast("请输入密码!");
            return;
        }
        if (password.length() < 6 || password.length() > 12) {
            registerPassword.requestFocus();
            ToastUtils.shortToast("密码长度为6-12位!");
            return;
        }
        if (!RegexUtils.isPassword(password)) {
            registerPassword.requestFocus();
            ToastUtils.shortToast("密码应为6-12位数字或者字母的组合!");
            return;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            registerPasswordAgain.requestFocus();
            ToastUtils.shortToast("请输入确认密码!");
            return;
        }
        if (!password.equals(passwordAgain)) {
            registerPasswordAgain.requestFocus();
            ToastUtils.shortToast("新密码跟确认密码不一致，请检查!");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            registerPhone.requestFocus();
            ToastUtils.shortToast("请输入手机号码!");
            return;
        }
        if (!RegexUtils.isPhone(phone)) {
            registerPhone.requestFocus();
            ToastUtils.shortToast("手机号码号码有误，请检查!");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            registerCode.requestFocus();
            ToastUtils.shortToast("请输入验证码!");
            return;
        }
        // Reached only after every check above has passed.
        showLoadingDialog();
        registerCompany();
    }

    /**
     * 注册
     */
    private void registerCompany() {
        // The argument order differs from registerPerson: the company name and both passwords come
        // before the phone and code.
        Call<BaseBean> registerCall = RetrofitUtil.getService().registerCompany("company", username, companyName, password, passwordAgain, phone, code);
        registerCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    hideLoadingDialog();
                } else {
                    Logger.d("企业用户注册 %s", response.body().toString());
                    hideLoadingDialog();
                    // Here the typed username, not the phone, is saved under shipperUsername along
                    // with the password.
                    if (response.body().isStatus()) {
                        //保存登录信息
                        ShipperApplication.saveSharedPreferences("shipperUsername", username);
                        ShipperApplication.saveSharedPreferences("shipperPassword", password);
                        ToastUtils.shortToast(response.body().getMessage());
                        CookieHelper cookieHelper = new CookieHelper();
                        cookieHelper.getCookieAgain();
                        cookieHelper.setOnSuccessListener(new OnSuccessListener() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(RegisterActivity.this, CompanyCertificationActivity.class);
                                // The certification screen receives the company name entered on
                                // this form.
                                intent.putExtra("companyName", companyName);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                    } else if (response.body().getCode() != 403) {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // As with the person call, a transport failure only logs and closes the dialog.
                Logger.d("企业用户注册 url  %s", call.request().body().toString());
                hideLoadingDialog();
            }
        });
    }

    /**
     * 验证手机号码
     */
    private void verifyPhone(EditText editText, TextView textView, String phone) {
        // The same empty-then-format checks as the submit path, but they guard the code request
        // instead.
        if (TextUtils.isEmpty(phone)) {
            editText.requestFocus();
            ToastUtils.shortToast("请输入手机号码!");
            return;
        }
        if (!RegexUtils.isPhone(phone)) {
            editText.requestFocus();
            ToastUtils.shortToast("输入的手机号码有误，请检查!");
            return;
        }
        // Clearing the label and greying the button shows that a request is in flight. Every path
        // in getCode that does not start a timer restores the label and the green background.
        textView.setText("");
        textView.setBackground(getResources().getDrawable(R.drawable.gray_little_button_shape));
        getCode(textView, phone);
    }

    /**
     * 获取验证码
     */
    private void getCode(TextView getCode, String phone) {
        // The request carries the phone together with MD5Util.md5Phone of that same phone.
        Call<BaseBean> call = RetrofitUtil.getService().registerCode(phone, MD5Util.md5Phone(phone));
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("获取到的验证码消息  %s", response.body().toString());
                    // Success starts a 60-second countdown on the tapped button and marks
                    // hasTimer.
                    if (response.body().isStatus()) {
                        hasTimer = true;
                        TimerUtils.getTimer(RegisterActivity.this, getCode, 60);
                        ToastUtils.shortToast(response.body().getMessage());
                    } else {
                        // If a countdown already ran and the server returns a wait value, the
                        // button is restored and the wait in seconds is shown, without a new
                        // timer.
                        if (hasTimer && response.body().getData() != null) {
                            getCode.setText("获取");
                            getCode.setBackground(getResources().getDrawable(R.drawable.green_little_button_shape));
                            ToastUtils.shortToast("操作频繁！请" + Integer.valueOf(response.body().getData().toString()) + "s后再试");
                        } else {
                            // A refusal with no data clears hasTimer, shows the server message and
                            // restores the button.
                            if (response.body().getData() == null) {
                                hasTimer = false;
                                ToastUtils.shortToast(response.body().getMessage());
                                getCode.setText("获取");
                                getCode.setBackground(getResources().getDrawable(R.drawable.green_little_button_shape));
                            } else {
                                // If no countdown was started yet, the wait value from the data
                                // starts one. For example, data "45" gives a 45-second countdown
                                // and a toast naming 45.
                                hasTimer = true;
                                TimerUtils.getTimer(RegisterActivity.this, getCode, Integer.valueOf(response.body().getData().toString()));
                                ToastUtils.shortToast("操作频繁！请" + Integer.valueOf(response.body().getData().toString()) + "s后再试");
                            }
                        }
                    }
                } else {
                    // A null body restores the button so the user can try again.
                    getCode.setText("获取");
                    getCode.setBackground(getResources().getDrawable(R.drawable.green_little_button_shape));
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("获取验证码url  %s", call.request().body().toString());
                // A transport failure also restores the button after logging.
                getCode.setText("获取");
                getCode.setBackground(getResources().getDrawable(R.drawable.green_little_button_shape));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelTimer is called only if getCode started a countdown.
        if (hasTimer) {
            TimerUtils.cancelTimer();
        }
    }
}
