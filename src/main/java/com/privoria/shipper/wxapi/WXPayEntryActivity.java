/*
 * Receives the WeChat payment result, confirms it with the server and shows the outcome. onCreate
 * and onNewIntent pass the incoming intent to the SDK, which calls back onResp. A successful
 * payment triggers checkPayInfo, which reads the order number stored in shared preferences and
 * queries the backend. The server's message is shown in a dialog, and closing it may open the
 * activity class also stored in preferences, then closes PayActivity. Failure and cancellation
 * show a dialog and finish.
 */
package com.privoria.shipper.wxapi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Response;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    /**
     * Created in onCreate; onNewIntent relies on it already being set when a later intent arrives.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.weixin_pay_result;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLisener() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent in step with the result being handled now.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Responses of any other type are ignored, as are error codes other than the three handled,
     * which leaves the activity open without a dialog.
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        if (resp.getType() == 5) {
            switch (resp.errCode){
                case 0 : //成功
                    // A client-side success is not final; the loading dialog stays until the
                    // backend query in checkPayInfo answers.
                    showLoadingDialog();
                    checkPayInfo();
                    break;
                case -1 : //错误
                    DialogUtils.showAlertDialog(this, null, "支付失败", 0, "确定", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
                    break;
                case -2 : //用户取消
                    DialogUtils.showAlertDialog(this, null, "取消支付", 0, "确定", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
                    break;
            }
        }
    }

    /**
     * Both keys default to an empty string; an empty className skips the follow-up screen, while
     * an empty order number is still sent to the query.
     */
    private void checkPayInfo(){
        final String outTradeNo = ShipperApplication.mSharedPreferences.getString("outTradeNo", "");
        final String className = ShipperApplication.mSharedPreferences.getString("className", "");
        RetrofitUtil.getService()
                .queryWeiXinPayInfo(outTradeNo)
                .enqueue(new MyCallBack<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> response) {
                        hideLoadingDialog();
                        DialogUtils.showAlertDialog(WXPayEntryActivity.this, null, response.getMessage(),
                                0, "确定", null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The result screen finishes first, then the saved
                                        // activity is started by name within this package, and
                                        // PayActivity is closed last.
                                        finish();
                                        if(!TextUtils.isEmpty(className)){
                                            Intent intent = new Intent();
                                            intent.setClassName(WXPayEntryActivity.this.getPackageName(), className);
                                            startActivity(intent);
                                        }
                                        //关闭支付界面
                                        ShipperApplication.getInstance().closeActivity(PayActivity.class);
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onFail(String message) {
                        hideLoadingDialog();
                        DialogUtils.showAlertDialog(WXPayEntryActivity.this, null, message,
                                0, "确定", null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<Object>> response) {

                    }

                    // Reloading repeats the whole query with the same stored values.
                    @Override
                    public void onReloadData() {
                        checkPayInfo();
                    }
                });
    }
}
