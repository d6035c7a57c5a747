/*
 * Hosts the shipper app's main tab screen. Four fragments share one frame layout and are swapped
 * by hiding and showing them as the radio group changes, while the tax text and image open a web
 * page. When CookieHelper reports success for getCookieAgain, the screen may send the stored JPush
 * id to the server and set the returned value as the push alias. It then checks the server
 * version, and if a newer one exists it shows an update dialog, gets storage permission, downloads
 * the APK and hands the file to UpdateUtils.openApk. The data field is written by the version
 * callback and read by the handler, the dialog and the download.
 */
package com.privoria.shipper.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.app.UpdateData;
import com.privoria.shipper.fragment.AcctFragment;
import com.privoria.shipper.fragment.InsuranceFragment;
import com.privoria.shipper.fragment.ManagerFragment;
import com.privoria.shipper.fragment.MyFragment;
import com.privoria.shipper.helper.CookieHelper;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.service.RequestCode;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.privoria.shipper.utils.UpdateUtils;
import com.privoria.shipper.utils.progress.DownloadProgressHandler;
import com.privoria.shipper.utils.progress.ProgressHelper;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to its own tab group for fragment switching and to the tax views for clicks. Both
 * listeners are attached in initLisener.
 */
public class MainActivity2 extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {


    @BindView(R.id.home_framelayout)
    FrameLayout homeFramelayout;
    @BindView(R.id.rd_home)
    RadioButton rdHome;
    @BindView(R.id.rd_acct)
    RadioButton rdAcct;
    @BindView(R.id.rd_tax)
    TextView rdTax;// 税务
    @BindView(R.id.rd_insure)
    RadioButton rdInsure;
    @BindView(R.id.rd_my)
    RadioButton rdMy;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.img_tax)
    ImageView imgTax;
    /**
     * Each fragment field stays null until it is created on first selection or found again by its
     * tag in initView. hideFragment and onCheckedChanged test for null to decide between add and
     * show.
     */
    private ManagerFragment managerFragment;
    private AcctFragment acctFragment;
    private InsuranceFragment insuranceFragment;
    private MyFragment myFragment;
    FragmentTransaction transaction;

    private FragmentManager fm;
    /**
     * Holds the transaction for the current tab switch, which hideFragment writes into. It must
     * therefore be assigned in onCheckedChanged before hideFragment runs.
     */
    private FragmentTransaction transaction1;

    /**
     * These tags are the only link between a fragment instance and a recreated activity, because
     * findFragmentByTag in initView uses them to refill the fields.
     */
    private static String managerTag = "managerFragment";
    private static String acctTag = "acctFragment";
    private static String myTag = "myFragment";
    private static String insuranceTag = "insuranceFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first launch only, the manager fragment is placed under its tag. After recreation the
        // fragment manager restores the fragments itself, and adding again would stack a second
        // copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            managerFragment = ManagerFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.home_framelayout, managerFragment, managerTag).commit();

        }
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    public void initView() {
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        // A lookup may return null for a tab that was never opened. onCheckedChanged then creates
        // that fragment on demand.
        managerFragment = (ManagerFragment) fm.findFragmentByTag(managerTag);
        acctFragment = (AcctFragment) fm.findFragmentByTag(acctTag);
        insuranceFragment = (InsuranceFragment) fm.findFragmentByTag(insuranceTag);
        myFragment = (MyFragment) fm.findFragmentByTag(myTag);

        String cookie = ShipperApplication.mSharedPreferences.getString("shipperUsername", null);
        String shipperPassword = ShipperApplication.mSharedPreferences.getString("shipperPassword", null);
        // Background work starts only when a stored username and password both exist.
        if (cookie != null && shipperPassword != null) {
            CookieHelper cookieHelper = new CookieHelper();
            cookieHelper.getCookieAgain();
            cookieHelper.setOnSuccessListener(new OnSuccessListener() {

                @Override
                public void onSuccess() {
                    // The id is sent only if one is stored and aliasStatus is still false.
                    // mAliasCallback sets aliasStatus to true after a successful alias, so later
                    // launches skip the request.
                    String jpushResID = ShipperApplication.mSharedPreferences.getString("jpushResID", null);
                    boolean status  = ShipperApplication.mSharedPreferences.getBoolean("aliasStatus",false);
                    if (!TextUtils.isEmpty(jpushResID)&&!status) {
                        sendResId(jpushResID);
                    }
                    updateVersion();

                }

                @Override
                public void onFail() {
                }
            });
        }

    }

    @Override
    public void initLisener() {
        rgTab.setOnCheckedChangeListener(this);
        rdTax.setOnClickListener(this);
        imgTax.setOnClickListener(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        transaction1 = fm.beginTransaction();
        // Every branch first hides all existing fragments, then adds the chosen one if it is new
        // or shows it if it exists. For example, tapping acct the first time hides manager and
        // adds acctFragment under acctTag. Tapping home later hides both and shows manager. An
        // unmatched id commits an empty transaction.
        switch (i) {
            case R.id.rd_home:
                // 首页
                hideFragment();
                if (managerFragment == null) {
                    managerFragment = ManagerFragment.newInstance();

                    transaction1.add(R.id.home_framelayout, managerFragment, managerTag);
                } else {
                    transaction1.show(managerFragment);

                }
                break;

            case R.id.rd_acct:
                hideFragment();
                if (acctFragment == null) {
                    acctFragment = AcctFragment.newInstance();
                    transaction1.add(R.id.home_framelayout, acctFragment, acctTag);

                } else {
                    transaction1.show(acctFragment);
                }
                break;
            case R.id.rd_insure:
                hideFragment();
                if (insuranceFragment == null) {
                    insuranceFragment = InsuranceFragment.newInstance();
                    transaction1.add(R.id.home_framelayout, insuranceFragment, insuranceTag);
                } else {
                    transaction1.show(insuranceFragment);

                }
                break;
            case R.id.rd_my:
                hideFragment();
                if (myFragment == null) {
                    myFragment = MyFragment.newInstance();
                    transaction1.add(R.id.home_framelayout, myFragment, myTag);
                } else {
                    transaction1.show(myFragment);
                }
                break;
        }
        transaction1.commit();
    }


    /**
     * Every non-null fragment is hidden, including the one about to be displayed. The later show
     * call in the same transaction makes the chosen one visible again.
     */
    private void hideFragment() {
        if (managerFragment != null) {
            transaction1.hide(managerFragment);

        }
        if (acctFragment != null) {
            transaction1.hide(acctFragment);
        }
        if (insuranceFragment != null) {
            transaction1.hide(insuranceFragment);
        }
        if (myFragment != null) {
            transaction1.hide(myFragment);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    public void onClick(View v) {
        // The text and the image share one target, so either view opens the same page and title.
        switch (v.getId()) {
            case R.id.rd_tax:
            case R.id.img_tax:
                Intent toTax = new Intent(this, WebViewActivity.class);
                toTax.putExtra("webviewUrl", "/h5/user/userBasicsInfo/toTaxPlanningList.page");
                toTax.putExtra("toolbar_title", "税筹咨询");
                startActivity(toTax);
                break;
        }
    }

    /**
     * Must equal the 1001 case in mHandler. mAliasCallback uses it to reschedule a timed-out
     * alias.
     */
    private static int MSG_SET_ALIAS = 1001;
    // 调用 Handler 来异步设置别名

    private static final Handler mHandler = new Handler() {
        // The handler is static and calls setAlias with the application context, so a delayed
        // retry holds no reference to this activity. It is bound to the looper of the thread that
        // first loads this class.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    Logger.d("Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAlias(ShipperApplication.mApplcationContext,
                            (String) msg.obj,
                            mAliasCallback);
                    break;

                default:
                    Logger.i("Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Code 0 stores aliasStatus as true. Code 6002 resends the same alias through mHandler after
     * 1000 * 60 = 60000 ms. Any other code is only logged, so aliasStatus stays false and the next
     * launch tries again.
     */
    private static TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:

                    Logger.d("Set tag and alias success");
                    ShipperApplication.saveSharedPreferences("aliasStatus",true);
                    break;
                case 6002:
                    Logger.d("Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Logger.d("Failed with errorCode = " + code);
            }

        }
    };

    private void sendResId(final String resId) {
        // Posts the registration id to the server, whose data string becomes the JPush alias. A
        // null data value leaves the alias unset.
        Call<BaseBean<String>> call = RetrofitUtil.getService().sendRegId(resId, "2", "1");
        call.enqueue(new MyCallBack<BaseBean<String>>() {

            @Override
            public void onSuccess(BaseBean<String> response) {
                if (response.getData() != null) {
                    String num = response.getData();
                    JPushInterface.setAlias(MainActivity2.this, num, mAliasCallback);
                }
            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {

            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Repeats the request with the same id when MyCallBack asks for a reload.
                sendResId(resId);
            }

        });

    }

    public void updateVersion() {
        // Requests update info for the fixed local version string also used in the comparison
        // below.
        final Call<BaseBean<UpdateData>> call = RetrofitUtil.getService().getAppUpdateInfo("21", "v4.0.2");
        call.enqueue(new MyCallBack<BaseBean<UpdateData>>() {

            @Override
            public void onSuccess(BaseBean<UpdateData> response) {
                if (response.getData() != null) {
                    Message msg = new Message();
                    // The response is stored in a field before any message is sent, because the
                    // handler, the dialog and downloadApk all read it later.
                    data = response.getData();

                    // Versions are compared part by part after dropping "v" and splitting on dots.
                    // For server "v4.1.0" against local "4.0.2", the major parts 4 and 4 are equal
                    // and minor 1 > 0, so what = 1 and the dialog is shown. For "v4.0.2" all three
                    // parts tie and what = 0, which the handler ignores. Each compared part must
                    // be numeric, or Integer.valueOf throws. The third part is read only when
                    // major and minor are equal.
                    String[] appVersion = data.getVersion().replace("v", "").split("\\.");
                    String localVersion = "v4.0.2";
                    localVersion = localVersion.replace("v", "");
                    String[] serviceVersion = localVersion.split("\\.");

                    if (handler != null) {
                        // 先判断大版本号
                        if (Integer.valueOf(appVersion[0]) > Integer.valueOf(serviceVersion[0])) {
                            msg.what = 1;
                            handler.sendMessage(msg);
                            // 判断大版本号相等
                        } else if (Integer.valueOf(appVersion[0]) == Integer.valueOf(serviceVersion[0])) {
                            // 在判断小版本号
                            if (Integer.valueOf(appVersion[1]) > Integer.valueOf(serviceVersion[1])) {
                                msg.what = 1;
                                handler.sendMessage(msg);

                                // 小版本号相等
                            } else if (Integer.valueOf(appVersion[1]) == Integer.valueOf(serviceVersion[1])) {
                                // 判断细节版本号
                                if (Integer.valueOf(appVersion[2]) > Integer.valueOf(serviceVersion[2])) {
                                    msg.what = 1;
                                    handler.sendMessage(msg);
                                } else {
                                    msg.what = 0;
                                    handler.sendMessage(msg);
                                }
                            } else {
                                msg.what = 0;
                                handler.sendMessage(msg);
                            }
                        } else {
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }
                    }
                }
            }

            @Override
            public void onCertify(Response<BaseBean<UpdateData>> response) {

            }

            @Override
            public void onFail(String msg) {
                // Closes any loading dialog from BaseActivity before showing the failure text.
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                updateVersion();
            }

        });
    }

    private UpdateData data;

    private AlertDialog dialog;
    /**
     * Written only by the handler from data.getRequisite(), where 0 means optional and anything
     * else means mandatory.
     */
    private boolean ifMustUpdate = false;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (data.getRequisite() == 0) {
                        ifMustUpdate = false;
                    } else {
                        ifMustUpdate = true;
                    }
                    // The message can arrive after the activity has been destroyed, and building
                    // an AlertDialog on a dead window would fail. In that case the message is
                    // dropped.
                    if (!isDestroyed()) {
                        showUpdateDialog(ifMustUpdate);
                    }
                    break;
            }
        }
    };

    private void showUpdateDialog(boolean ifMustUpdate) {
        // The mandatory dialog has no negative button, cannot be cancelled and ignores outside
        // touches, so the user can only start the update. The optional dialog adds a "取消" button
        // that just dismisses it.
        if (ifMustUpdate) {
            dialog = new AlertDialog.Builder(this)
                    .setTitle("版本更新")
                    .setMessage("当前版本有重大改动:" + data.getMemo() + "\n必须更新后才能正常使用，请点击确定开始更新")
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.O)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // An empty download path cannot be fetched, so the dialog reports
                            // failure and closes instead of asking for permission.
                            if (TextUtils.isEmpty(data.getPath())) {
                                ToastUtils.shortToast("更新失败!");
                                dialog.dismiss();
                                return;
                            }
                            hasStoragePermission();
                        }
                    }).setNegativeButton(null, null).setCancelable(false)
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        } else {
            dialog = new AlertDialog.Builder(this)
                    .setTitle("版本更新")
                    .setMessage("有新版本更新，是否更新？\n更新内容为:" + data.getMemo())
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.O)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (TextUtils.isEmpty(data.getPath())) {
                                ToastUtils.shortToast("更新失败!");
                                dialog.dismiss();
                                return;
                            }
                            hasStoragePermission();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private void hasStoragePermission() {
        // 申请的Storage权限。
        String permisson = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String permisson1 = Manifest.permission.READ_EXTERNAL_STORAGE;
        // With both storage permissions granted the download starts at once. Otherwise both are
        // requested under RequestCode.REQUEST_EXTERNAL_STORAGE and nothing is downloaded in this
        // call.
        if (AndPermission.hasPermission(this, permisson, permisson1)) {
            downloadApk();
        } else {
            AndPermission.with(this)
                    .requestCode(RequestCode.REQUEST_EXTERNAL_STORAGE)
                    .permission(permisson, permisson1)
                    .send();
        }
    }

    @Override
    public void doFailedDo() {
        // Opens AndPermission's settings dialog with request code 300. Its cancel button runs
        // hasStoragePermission again, which downloads if permission is now held and requests it
        // again if not.
        AndPermission.defaultSettingDialog(this, 300)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hasStoragePermission();
                    }
                }).show();
    }

    private void downloadApk() {
        // Progress is shown in kilobytes, matching the "%1d KB/%2d KB" format. The dialog cannot
        // be cancelled, so it closes only from the progress callback or the failure paths below.
        final ProgressDialog analyseDialog = new ProgressDialog(this);
        analyseDialog.setProgressNumberFormat("%1d KB/%2d KB");
        analyseDialog.setTitle("下载");
        analyseDialog.setMessage("正在下载，请稍后...");
        analyseDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        analyseDialog.setCancelable(false);
        analyseDialog.show();

        // The progress handler is registered before the call is queued so that progress from this
        // download reaches it.
        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {

            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                //kb为单位转换
                analyseDialog.setMax((int) (contentLength / 1024));
                analyseDialog.setProgress((int) (bytesRead / 1024));
                if (done) {
                    if (analyseDialog != null && analyseDialog.isShowing()) {
                        analyseDialog.dismiss();
                    }
                }
            }
        });
        Call<ResponseBody> call = RetrofitUtil.getService().downloadAPK(data.getPath());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Logger.d("开始下载apk ");
                    // On success the body is written to disk, and then the file under
                    // getExternalFilesDir(null) named by R.string.apk_name is opened. That file
                    // must be where writeResponseBodyToDisk wrote, or the install gets no APK.
                    boolean writtenToDisk = UpdateUtils.writeResponseBodyToDisk(response.body());
                    if (writtenToDisk) {
                        File file = new File(getExternalFilesDir(null), getString(R.string.apk_name));
                        UpdateUtils.openApk(MainActivity2.this, MainActivity2.this, file);
                    } else {
                        // The progress dialog may already have closed through the done flag, so it
                        // is dismissed only while it is still showing.
                        if (analyseDialog.isShowing()) {
                            analyseDialog.dismiss();
                        }
                        ToastUtils.shortToast("下载失败");
                    }
                } else {
                    if (analyseDialog.isShowing()) {
                        analyseDialog.dismiss();
                    }
                    ToastUtils.shortToast("下载失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Logs the requested URL so a failed download can be traced to the path taken from
                // data.
                Logger.d("下载apk失败   url  %s", call.request().url().toString());
                if (analyseDialog.isShowing()) {
                    analyseDialog.dismiss();
                }
                ToastUtils.shortToast("下载失败");
            }
        });
    }
}
