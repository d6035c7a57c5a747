/*
 * Shows the settings menu, where each row opens another screen. The pay-password row depends on a
 * real-name flag passed in the launching intent, and logging out clears cached and stored login
 * values. initView reads isPass and memberType from the intent, and initLisener relies on isPass
 * to choose the pay-password row's listener. onResume calls loadData each time the screen comes
 * back, so once a pay password exists the set row is swapped for the change row; onResume also
 * calls initView again, which reads the extras once more.
 */
package com.privoria.shipper.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.login.LoginActivity;
import com.privoria.shipper.activity.service.address.AddressListActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.Acache;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.setting_account_detail)
    LinearLayout accountDetail;
    @BindView(R.id.setting_reset_password)
    LinearLayout resetPassword;
    @BindView(R.id.setting_pay_password)
    LinearLayout setPayPassword;
    @BindView(R.id.setting_change_pay_password)
    LinearLayout changePayPassword;
    @BindView(R.id.setting_bing_phone)
    LinearLayout bingPhone;
    @BindView(R.id.setting_login_out)
    Button loginOut;
    @BindView(R.id.setting_recommend_man)
    LinearLayout settingRecommendMan;
    @BindView(R.id.setting_address)
    LinearLayout settingAddress;
    @BindView(R.id.setting_more)
    LinearLayout settingMore;
    private String memberType;
    /**
     * This is a boxed Boolean, but getBooleanExtra with a false default means it holds a value
     * once initView has run.
     */
    private Boolean isPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "设置", false, 0, null, null);
    }

    @Override
    public void initView() {

        // A missing extra gives false, which keeps the pay-password row locked.
        isPass = getIntent().getBooleanExtra("isPass", false);
        memberType=getIntent().getStringExtra("memberType");
    }

    @Override
    public void initLisener() {
        accountDetail.setOnClickListener(this);
        resetPassword.setOnClickListener(this);
        // When isPass is false, this row gets its own listener that only shows a toast, so the
        // setting_pay_password case in onClick is reached only when isPass is true.
        if (isPass) {
            setPayPassword.setOnClickListener(this);
        } else {
            setPayPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.shortToast("实名认证通过后，才能设置支付密码!");
                }
            });
        }
        changePayPassword.setOnClickListener(this);
        bingPhone.setOnClickListener(this);
        loginOut.setOnClickListener(this);
        settingRecommendMan.setOnClickListener(this);
        settingAddress.setOnClickListener(this);
        settingMore.setOnClickListener(this);


    }


    @Override
    protected void onResume() {
        super.onResume();
        loadData();
        initView();
    }


    private void loadData() {
        Call<BaseBean> call = RetrofitUtil.getService().hasSetPayPassword();
        call.enqueue(new Callback<BaseBean>() {


            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {

                if (response.body() != null) {

                    // A true status is taken to mean a pay password already exists; this code only
                    // switches the rows in this direction, never back.
                    if (response.body().isStatus()) {
                        setPayPassword.setVisibility(View.GONE);
                        changePayPassword.setVisibility(View.VISIBLE);

                    }
                    Logger.d("是否已经设置支付密码  %s", response.body().toString());

                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("是否已经设置支付密码  url  %s", call.request().body().toString());
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_account_detail:
                // Writing the comparison as "company".equals(memberType) means a null memberType
                // from a missing extra falls through to the personal account screen.
                if ("company".equals(memberType)) {   //企业
                    startActivity(new Intent(this, CompanyAccountActivity.class));
                } else {
                    //个人
                    startActivity(new Intent(this, PersonAccountActivity.class));
                }

                break;
            case R.id.setting_reset_password:
                startActivity(new Intent(this, ResetPasswordActivity.class));

                break;
            case R.id.setting_pay_password:
                startActivity(new Intent(this, SetPayPasswordActivity.class));
                break;
            case R.id.setting_change_pay_password:
                startActivity(new Intent(this, ResetPayPasswordActivity.class));
                break;
            case R.id.setting_bing_phone:
                startActivity(new Intent(this, BindPhoneActivity.class));

                break;
            case R.id.setting_recommend_man:
                startActivity(new Intent(this, ReferrerActivity.class));
                break;
            case R.id.setting_address:
                startActivity(new Intent(this, AddressListActivity.class));
                break;
            case R.id.setting_more:
                startActivity(new Intent(this, MoreActivity.class));
                break;
            case R.id.setting_login_out:

                // Logout clears the cache, removes the stored login keys, writes isNeedLogin as
                // true and an empty password, and commits the editor once at the end.
                Acache.get(this).clear();
                ShipperApplication.editor.remove("shipperCookie");
                ShipperApplication.editor.remove( "isNeedLogin");
                ShipperApplication.editor.remove( "shipperPassword");
                ShipperApplication.editor.remove( "isIntroduceRole");
                ShipperApplication.editor.remove("principalName");
                ShipperApplication.editor.remove( "principalId");
                ShipperApplication.editor.remove( "switchUserId");
                ShipperApplication.editor.remove( "showName");
                ShipperApplication.editor.remove( "isMember");
                ShipperApplication.saveSharedPreferences("isNeedLogin",true);
                ShipperApplication.saveSharedPreferences("shipperPassword","");
                ShipperApplication.editor.commit();

                // The login screen is started before the application's exit() is called.
                startActivity(new Intent(this, LoginActivity.class));
                ShipperApplication.getInstance().exit();

                break;
        }
    }
}
