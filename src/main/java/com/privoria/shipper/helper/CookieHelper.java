/*
 * Logs the shipper in again with the username and password kept in shared preferences, then copies
 * the returned user profile into preferences for the rest of the app. getCookieAgain sends the
 * login request. If a tenant id is stored under switchUserId, the profile is not saved from that
 * reply but from a second request made by switchToLogin. Both paths write the same keys and derive
 * the display name, role flag and first organisation id the same way. Both report the outcome
 * through the single listener field, which is read when a reply arrives, so it has to be set by
 * then.
 */
package com.privoria.shipper.helper;

import android.text.TextUtils;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.login.LoginData;
import com.privoria.shipper.bean.sys.SysOrg;
import com.privoria.shipper.bean.sys.SysRole;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.SharedPreferenceUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CookieHelper {
    /*登录监听*/
    private OnSuccessListener listener;
    /**
     * Replaces any earlier listener; passing null silences all outcome callbacks, because every
     * call site checks for null.
     */
    public void setOnSuccessListener(OnSuccessListener listener){
        this.listener = listener;
    }

    /**
     * Reads the stored credentials, which are null if never saved, and enqueues checkLogin; the
     * result is handled in the callback, not returned.
     */
    public void getCookieAgain(){
        String username = ShipperApplication.mSharedPreferences.getString("shipperUsername",null);
        String password = ShipperApplication.mSharedPreferences.getString("shipperPassword",null);
        RetrofitUtil.getService().checkLogin(username,password)
                .enqueue(new Callback<BaseBean<LoginData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<LoginData>> call, Response<BaseBean<LoginData>> response) {
                        // A null body, as Retrofit gives for a non-2xx reply, is treated as
                        // failure.
                        if (response.body()!=null){
                            Logger.d("重新获取cookie");
                            if (response.body().isStatus()){
                                final LoginData data = response.body().getData();
                                int code = response.body().getCode();
                                // A 401 code can still come with a status-true reply. Code 401
                                // with member type company sets isNeedCertify to true; code 200,
                                // or type person, sets it to false.
                                if (code==401 && data != null && "company".equals(data.getMemberType())){
                                    ShipperApplication.saveSharedPreferences("isNeedCertify",true);
                                }else {
                                    ShipperApplication.saveSharedPreferences("isNeedCertify",false);
                                }
                                // With null data nothing is stored and neither listener callback
                                // fires.
                                if (data != null) {
                                    //保存用户信息
                                    String tenantId = ShipperApplication.mSharedPreferences.getString("switchUserId",null);
                                    // When switchUserId is set, this reply's profile is discarded
                                    // and switchToLogin's reply is stored instead; that request
                                    // then notifies the listener.
                                    if (tenantId != null){
                                        switchToLogin(tenantId);
                                    }else {
                                        // The whole LoginData bean is stored under logonUser
                                        // alongside the separate keys below; linkMan and
                                        // contractName both receive the contact man.
                                        SharedPreferenceUtil.putBean(ShipperApplication.mApplcationContext, "logonUser", data);
                                        ShipperApplication.saveSharedPreferences("shipperUserId", data.getUserId());
                                        ShipperApplication.saveSharedPreferences("principalName", data.getPrincipalName());
                                        ShipperApplication.saveSharedPreferences("principalId", data.getPrincipalId());
                                        ShipperApplication.saveSharedPreferences("companyName", data.getCompanyName());
                                        ShipperApplication.saveSharedPreferences("linkMan", data.getContactMan());
                                        ShipperApplication.saveSharedPreferences("linkPhone", data.getCell());
                                        ShipperApplication.saveSharedPreferences("contractName", data.getContactMan());
                                        ShipperApplication.saveSharedPreferences("memberType", data.getMemberType());
                                        ShipperApplication.saveSharedPreferences("isNeedLogin",false);
                                        //保存当前用户显示的名字
                                        if ("person".equals(data.getMemberType())) {
                                            String showName = (TextUtils.isEmpty(data.getRealName()) ? "" : data.getRealName()) + "(" + data.getLogonName() + ")";
                                            ShipperApplication.saveSharedPreferences("showName", showName);
                                        } else {
                                            ShipperApplication.saveSharedPreferences("showName", data.getRealName());
                                        }

                                        //判断角色
                                        if (data.getRoles() != null) {
                                            List<SysRole> roles = data.getRoles();
                                            // Stops at the first role whose id is -30. The flag is
                                            // only ever written as true here, so a value saved by
                                            // an earlier login stays.
                                            for (SysRole r : roles) {
                                                Long id = r.getId();
                                                if (id == -30) {
                                                    // 推广员
                                                    ShipperApplication.saveSharedPreferences("isIntroduceRole", true);
                                                    break;
                                                }
                                            }
                                        }

                                        if (data.getOrgs() != null) {
                                            List<SysOrg> orgs = data.getOrgs();
                                            // Only the first organisation's id is kept; an empty
                                            // list leaves sysOrgId unchanged.
                                            if (orgs != null && orgs.size() > 0) {
                                                ShipperApplication.saveSharedPreferences("sysOrgId", orgs.get(0).getId());
                                            }
                                        }
                                        //界面跳转
                                        if (listener!=null){
                                            listener.onSuccess();
                                        }

                                        //保存会员状态
                                        Map<String, Object> details = response.body().getDetails();
                                        // isMember is only written when the details map holds a
                                        // non-null value for it, and the cast expects that value
                                        // to be a Boolean.
                                        if (details != null && details.get("isMember") != null) {
                                            ShipperApplication.saveSharedPreferences("isMember", (Boolean) details.get("isMember"));
                                        }
                                    }
                                }
                            }else {
                                if (listener!=null){
                                    listener.onFail();
                                }
                            }
                        }else if (listener!=null){
                            listener.onFail();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<LoginData>> call, Throwable t) {
                        Logger.d("重新获取cookie失败");
                        // On a network or conversion failure, the throwable's message is shown in
                        // a short toast before failure is reported.
                        ToastUtils.shortToast(t.getMessage());
                        if (listener!=null){
                            listener.onFail();
                        }
                    }
                });
    }



    /**
     * Requests the profile for the given tenant id and stores it with the same key layout as
     * getCookieAgain; the reply arrives through the MyCallBack overrides below.
     */
    private void switchToLogin(String tenantId) {
        RetrofitUtil.getService().doSwitchToLogin(tenantId)
                .enqueue(new MyCallBack<BaseBean<LoginData>>() {
                    @Override
                    public void onSuccess(BaseBean<LoginData> baseBean) {

                        final LoginData data = baseBean.getData();
                        // Unlike getCookieAgain, null data here skips only the profile writes; the
                        // membership write and listener success still follow.
                        if (data != null) {
                            //保存用户信息
                            SharedPreferenceUtil.putBean(ShipperApplication.mApplcationContext, "logonUser", data);
                            ShipperApplication.saveSharedPreferences("shipperUserId", data.getUserId());
                            ShipperApplication.saveSharedPreferences("principalName", data.getPrincipalName());
                            ShipperApplication.saveSharedPreferences("principalId", data.getPrincipalId());
                            ShipperApplication.saveSharedPreferences("companyName", data.getCompanyName());
                            ShipperApplication.saveSharedPreferences("linkMan", data.getContactMan());
                            ShipperApplication.saveSharedPreferences("linkPhone", data.getCell());
                            ShipperApplication.saveSharedPreferences("contractName", data.getContactMan());
                            ShipperApplication.saveSharedPreferences("memberType", data.getMemberType());
                            ShipperApplication.saveSharedPreferences("isNeedLogin",false);

                            //保存当前用户显示的名字
                            if ("person".equals(data.getMemberType())) {
                                String showName = (TextUtils.isEmpty(data.getRealName()) ? "" : data.getRealName()) + "(" + data.getLogonName() + ")";
                                ShipperApplication.saveSharedPreferences("showName", showName);
                            } else {
                                ShipperApplication.saveSharedPreferences("showName", data.getRealName());
                            }

                            //判断角色
                            if (data.getRoles() != null) {
                                List<SysRole> roles = data.getRoles();
                                for (SysRole r : roles) {
                                    Long id = r.getId();
                                    if (id == -30) {
                                        // 推广员
                                        ShipperApplication.saveSharedPreferences("isIntroduceRole", true);
                                        break;
                                    }
                                }
                            }

                            if (data.getOrgs() != null) {
                                List<SysOrg> orgs = data.getOrgs();
                                if (orgs != null && orgs.size() > 0) {
                                    ShipperApplication.saveSharedPreferences("sysOrgId", orgs.get(0).getId());
                                }
                            }
                        }
                        Map<String, Object> details = baseBean.getDetails();
                        // Here isMember is written whenever a details map exists.
                        if (details != null) {
                            ShipperApplication.saveSharedPreferences("isMember", (Boolean) details.get("isMember"));
                        }
                        if (listener!=null){
                            listener.onSuccess();
                        }
                    }

                    // onCertify and onReloadData are left empty, so those outcomes reach no
                    // listener.
                    @Override
                    public void onCertify(Response<BaseBean<LoginData>> response) {

                    }

                    // Failure is forwarded as listener.onFail, and the message is dropped.
                    @Override
                    public void onFail(String msg) {
                        if (listener!=null){
                            listener.onFail();
                        }
                    }

                    @Override
                    public void onReloadData() {

                    }
                });
    }
}
