/*
 * Runs the login screen: it prefills the last saved user name, checks that both fields are filled,
 * sends the credentials through the Retrofit service and, on success, writes the returned account
 * details into shared preferences before opening MainActivity2 and closing itself. The forget and
 * register links open their own screens, the call link shows a phone dialog, and a granted
 * call-permission result places the call. A long press on the image lets the user type a new base
 * address, which is written to BaseUrlApi.SERVICE before Retrofit is reinitialised. The key
 * shipperUsername is written by goToLogin and read back by initView.
 */
package com.privoria.shipper.activity.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.MainActivity2;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.login.LoginData;
import com.privoria.shipper.bean.sys.SysOrg;
import com.privoria.shipper.bean.sys.SysRole;
import com.privoria.shipper.service.RequestCode;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.SharedPreferenceUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * <p>
 * description : 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each bound field is assigned directly by LoginActivity_ViewBinding, so these fields cannot
     * be private, and each is null again after unbind.
     */
    @BindView(R.id.login_number)
    EditText loginNumber;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.login_forget)
    TextView loginForget;
    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.login_call)
    TextView loginCall;
    @BindView(R.id.login_image)
    ImageView loginImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Null or empty leaves the field blank; a value is only present after goToLogin has stored
        // one on a successful or certify-pending login.
        String userName = ShipperApplication.mSharedPreferences.getString("shipperUsername", null);
        if (!TextUtils.isEmpty(userName))
            loginNumber.setText(userName);
    }

    @Override
    public void initLisener() {
        // All four clickable views share the onClick method below, which dispatches on the view
        // id.
        loginButton.setOnClickListener(this);
        loginForget.setOnClickListener(this);
        loginRegister.setOnClickListener(this);
        loginCall.setOnClickListener(this);
        loginImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final EditText et = new EditText(LoginActivity.this);
                et.setText("http://");
                new AlertDialog.Builder(LoginActivity.this).setTitle("请输入url").setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The static base address is replaced before
                                // RetrofitUtil.initRetrofit runs, so the new value is already set
                                // when Retrofit is reinitialised; because of setCancelable(false),
                                // the dialog closes only through one of its two buttons.
                                BaseUrlApi.SERVICE = et.getText().toString();
                                ToastUtils.shortToast("设置成功" + BaseUrlApi.SERVICE);
                                RetrofitUtil.initRetrofit();
                            }
                        }).setNegativeButton("取消", null).setCancelable(false).show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Ids not listed here fall through with no action.
        switch (view.getId()) {
            case R.id.login_button:
                verifyInfo();
                break;
            case R.id.login_forget:
                intent = new Intent(this, FindPasswordExistActivity.class);
                startActivity(intent);
                break;
            case R.id.login_register:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.login_call:
                CommonUtils.showPhoneDialog(this, "4000-000-000");
                break;
        }
    }

    /**
     * The user name is checked before the password, so at most one toast appears and focus moves
     * to the first empty field; only empty text is rejected, so input made only of spaces passes.
     */
    private void verifyInfo(){
        final String userName = loginNumber.getText().toString();
        final String password = loginPassword.getText().toString();
        if (TextUtils.isEmpty(userName)){
            loginNumber.requestFocus();
            ToastUtils.shortToast("请输入用户名/手机号!");
            return;
        }
        if (TextUtils.isEmpty(password)){
            loginPassword.requestFocus();
            ToastUtils.shortToast("请输入密码!");
            return;
        }
        // The loading dialog shown here is hidden by onSuccess, onFail or onCertify; onReloadData
        // repeats the request without hiding it.
        showLoadingDialog();
        goToLogin(userName, password);
    }

    private void goToLogin(final String userName, final String password){
        // The request is enqueued asynchronously, and the result arrives later through whichever
        // MyCallBack method matches the response.
        RetrofitUtil.getService().checkLogin(userName, password).enqueue(new MyCallBack<BaseBean<LoginData>>() {
            @Override
            public void onSuccess(BaseBean<LoginData> loginDataBaseBean) {
                hideLoadingDialog();
                LoginData loginData = loginDataBaseBean.getData();
                // With null data nothing is stored and the screen stays open, but the details map
                // below is still read.
                if (null != loginData){
                    SharedPreferenceUtil.putBean(LoginActivity.this, "logonUser", loginData);
                    ShipperApplication.saveSharedPreferences("shipperUsername", userName);
                    ShipperApplication.saveSharedPreferences("shipperPassword", password);
                    ShipperApplication.saveSharedPreferences("shipperUserId", loginData.getUserId());
                    ShipperApplication.saveSharedPreferences("principalName", loginData.getPrincipalName());
                    ShipperApplication.saveSharedPreferences("principalId", loginData.getPrincipalId());
                    ShipperApplication.saveSharedPreferences("companyName", loginData.getCompanyName());
                    ShipperApplication.saveSharedPreferences("linkMan", loginData.getContactMan());
                    ShipperApplication.saveSharedPreferences("linkPhone", loginData.getCell());
                    ShipperApplication.saveSharedPreferences("contractName", loginData.getContactMan());
                    //获取用户信息（类型）
                    ShipperApplication.saveSharedPreferences("memberType", loginData.getMemberType());
                    ShipperApplication.saveSharedPreferences("isNeedLogin", false);
                    // Person accounts show the real name followed by the logon name in
                    // parentheses: real name "R" and logon name "u1" give "R(u1)", and an empty
                    // real name gives "(u1)". Other member types show the real name alone.
                    if ("person".equals(loginData.getMemberType())){
                        ShipperApplication.saveSharedPreferences("showName", (TextUtils.isEmpty(loginData.getRealName()) ? "" : loginData.getRealName())
                                + "(" + loginData.getLogonName() + ")");

                    } else {
                        ShipperApplication.saveSharedPreferences("showName", loginData.getRealName());
                    }
                    //角色 id 为 -30 时记录 isIntroduceRole
                    if (null != loginData.getRoles()){
                        List<SysRole> sysRoleList = loginData.getRoles();
                        for (SysRole sysRole : sysRoleList) {
                            // The loop stops at the first role whose id is -30; this method only
                            // ever writes true for this flag, never false.
                            if (sysRole.getId().longValue() == -30L) {
                                ShipperApplication.saveSharedPreferences("isIntroduceRole", true);
                                break;
                            }
                        }
                    }
                    //用户是否有从属机构
                    if (null != loginData.getOrgs()){
                        List<SysOrg> orgList = loginData.getOrgs();
                        // Only the first org's id is stored, and an empty list stores nothing.
                        if (null != orgList && orgList.size() > 0){
                            ShipperApplication.saveSharedPreferences("sysOrgId", orgList.get(0).getId());
                        }
                    }
                    Intent intent = new Intent(LoginActivity.this, MainActivity2.class);
                    startActivity(intent);
                    // Finishing removes the login screen from the back stack, so pressing back in
                    // MainActivity2 does not return here.
                    finish();
                }
                Map<String, Object> map = loginDataBaseBean.getDetails();
                if (null != map){
                    // The isMember flag comes from the details map and is saved whether or not the
                    // login data was null.
                    ShipperApplication.saveSharedPreferences("isMember", (Boolean) map.get("isMember"));
                }
            }

            @Override
            public void onFail(String errorMsg) {
                hideLoadingDialog();
                ToastUtils.shortToast(errorMsg);
            }

            @Override
            public void onReloadData() {
                // The same credentials are sent again while the loading dialog stays shown.
                goToLogin(userName, password);
            }

            @Override
            public void onCertify(Response<BaseBean<LoginData>> response) {
                // This branch stores only the user name, password, company name and member type.
                // It sets isNeedCertify to true for company members and false otherwise. It does
                // not open the main screen; it only shows the server's message.
                LoginData data = response.body().getData();
                SharedPreferenceUtil.putBean(LoginActivity.this, "logonUser", data);
                ShipperApplication.saveSharedPreferences("shipperUsername", userName);
                ShipperApplication.saveSharedPreferences("shipperPassword", password);
                ShipperApplication.saveSharedPreferences("companyName", data.getCompanyName());
                //获取用户信息（类型）
                ShipperApplication.saveSharedPreferences("memberType", data.getMemberType());
                if ("company".equals(data.getMemberType())) {
                    ShipperApplication.saveSharedPreferences("isNeedCertify", true);
                } else {
                    ShipperApplication.saveSharedPreferences("isNeedCertify", false);
                }
                hideLoadingDialog();
                ToastUtils.shortToast(response.body().getMessage());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (RequestCode.CALL_REQUEST_CODE == requestCode){
            //判断权限是否已经授予
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PermissionChecker.PERMISSION_GRANTED) {
                CommonUtils.callPhone(this, "4000-000-000");
            }
        }
    }
}
