/*
 * Turns Retrofit callbacks into four abstract hooks by reading the code and status fields of the
 * returned BaseBean. Code 200 with status true goes to onSuccess. Status false, code 402, any
 * unlisted code and a null body go to onFail. Code 401 calls onCertify, then opens a certification
 * screen and calls exit. Code 403 asks CookieHelper for a new cookie and then calls onReloadData,
 * or opens the login screen. Transport failures reach onFail with a message chosen by exception
 * type.
 */
package com.privoria.shipper.Api;

import android.accounts.NetworkErrorException;
import android.content.Intent;

import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.certification.CompanyCertificationActivity;
import com.privoria.shipper.activity.certification.PersonCertificationActivity;
import com.privoria.shipper.activity.login.LoginActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.helper.CookieHelper;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description :自定义Callback的onFailure和onResponse方法
 */
public abstract class MyCallBack<T extends BaseBean> implements Callback<T> {

    /**
     * Branches on the code field inside the body, not on the HTTP status; the HTTP status is used
     * only when there is no body.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit leaves body null for non-2xx replies, so an HTTP 500 ends as
        // onFail("服务器错误：500").
        if (response.body() != null) {
            Logger.d("response信息：  " + response.body().toString());
            if (response.body().getCode() == 200) {
                // A code of 200 is not enough: the status flag must also be true, or the body's
                // message is passed to onFail.
                if (response.body().isStatus()) {
                    onSuccess(response.body());
                } else {
                    onFail(response.body().getMessage());
                }
            } else if (response.body().getCode() == 401) {
                // onCertify runs before the navigation below, so the subclass still sees the
                // response before exit is called.
                onCertify(response);
                // A missing memberType gives null, which fails the "company" check and leads to
                // the personal certification screen.
                String type = ShipperApplication.mSharedPreferences.getString("memberType", null);
                String companyName = ShipperApplication.mSharedPreferences.getString("companyName", null);
                Intent intent;
                if ("company".equals(type)) { //代表是公司会员
                    intent = new Intent(ShipperApplication.mApplcationContext, CompanyCertificationActivity.class);
                    intent.putExtra("isHidden",false);
                    intent.putExtra("companyName", companyName);
                } else { //个人会员
                    intent = new Intent(ShipperApplication.mApplcationContext, PersonCertificationActivity.class);
                    intent.putExtra("isNeedInit",false);
                }
                // The start uses the application context, not an Activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ShipperApplication.mApplcationContext.startActivity(intent);
                ShipperApplication.getInstance().exit();
            } else if (response.body().getCode() == 402) {
                onFail(response.body().getMessage());
            } else if (response.body().getCode() == 403) { //登录超时
                // In this branch onFail is never called; the caller hears back only through
                // onReloadData, or not at all when the login screen opens.
                CookieHelper helper = new CookieHelper();
                helper.getCookieAgain();
                helper.setOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        onReloadData();
                    }

                    @Override
                    public void onFail() {
                        Intent intent = new Intent(ShipperApplication.mApplcationContext,LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ShipperApplication.mApplcationContext.startActivity(intent);
                        ShipperApplication.getInstance().exit();
                    }
                });
            } else {
                // Any code not matched above, for example 500 inside a well-formed body, is
                // treated like 402.
                onFail(response.body().getMessage());
            }
        } else {
            onFail("服务器错误：" + response.code());
        }
    }

    /**
     * The checks go from specific to broad. Any unchecked exception not matched earlier, such as
     * an IllegalStateException, falls to the RuntimeException branch. A Throwable that is neither,
     * such as an Error, reaches "未知错误！".
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            onFail("连接超时！");
        } else if (t instanceof ConnectException) {
            onFail("连接服务器失败,请检查网络设置！");
        } else if (t instanceof ParseException) {
            onFail("解析数据时发生错误！");
        } else if (t instanceof NetworkErrorException) {
            onFail("网络错误！");
        } else if (t instanceof UnknownHostException) {
            onFail("未发现指定的服务器,请检查网络设置！");
        } else if (t instanceof RuntimeException) {
            onFail("运行时异常,暂时无法操作！");
        } else {
            onFail("未知错误！");
        }
        // Logging happens after onFail, so it still runs even when the hook does nothing.
        Logger.d("错误:  " + t.getMessage());
    }

    /**
     * 添加获取成功后的处理逻辑
     *
     * @param data
     */
    public abstract void onSuccess(T data);

    /**
     * 获取失败后的处理方法
     *
     * @param ex
     */
    public abstract void onFail(String ex);

    /**
     * 认证不通过
     * @param response
     */
    public abstract void onCertify(Response<T> response);

    /**
     * 会话已过期，重新获取cookieId
     */
    public abstract void onReloadData();
}
