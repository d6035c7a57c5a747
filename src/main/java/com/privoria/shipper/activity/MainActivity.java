/*
 * Hosts a four-tab screen that shows one fragment at a time. When saved credentials exist, it
 * first refreshes the session cookie, then registers the push alias and checks for an app update.
 * initView takes the FragmentManager, starts the cookie refresh and builds the fragment list, and
 * initLisener adds the tabs that switch fragments by position. The update path runs from
 * updateVersion to the handler, to showUpdateDialog, to the permission check and then to
 * downloadApk, and they all share the data field. onRestoreInstanceState relies on manager and
 * fragmentList already being set.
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
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity built on BaseActivity's hooks for layout, toolbar, views, listeners and the
 * permission-denied callback.
 */
@Deprecated
public class MainActivity extends BaseActivity {
    /**
     * Holds four custom tabs whose positions are used directly as indexes into fragmentList.
     */
    @BindView(R.id.main_tab_layout)
    TabLayout mainTablayout;
    /**
     * Set in initView and cleared in onDestroy, so fragment transactions are only valid between
     * those two points.
     */
    private FragmentManager manager;
    /**
     * Order is home, accounting, insurance, my; tab selection and onActivityResult both map a tab
     * index to this list.
     */
    private List<Fragment> fragmentList;
    /**
     * The fragment now visible; replaceFragment hides it before showing the next one and then
     * records the new one here.
     */
    private Fragment mContent;//正在被显示的Fragment
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long mExitTime;//标题返回键时的按返回退出时间
    /**
     * Kept so that selecting tab 0 can call scrollToTop on the home fragment.
     */
    private ManagerFragment managerFragment;
    private Window window;

    /**
     * The current update dialog; onDestroy dismisses it if it is still showing.
     */
    private AlertDialog dialog;
    /**
     * Latest update info from updateVersion; the handler, both dialog variants and downloadApk
     * read it, so they must run only after it is set.
     */
    private UpdateData data;
    /**
     * True when the server marks the update as required; the dialog's back-key listener also reads
     * it to decide whether to finish the activity.
     */
    private boolean ifMustUpdate = false;
    /**
     * Only message 1 ("a newer version exists") triggers work; updateVersion also posts 0 for "up
     * to date", which falls through the switch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A requisite of 0 gives the optional dialog, and any other value, for example
                    // 1, gives the forced one.
                    if (data.getRequisite() == 0) {
                        ifMustUpdate = false;
                    } else {
                        ifMustUpdate = true;
                    }
                    // The network reply can arrive after the activity has been destroyed, so the
                    // dialog is shown only while it is still alive.
                    if (!isDestroyed()) {
                        showUpdateDialog(ifMustUpdate);
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // After recreation the FragmentManager restores the old fragment instances, which are not
        // in the newly built fragmentList, so they are removed here to keep them from stacking
        // under the new ones.
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && !fragmentList.contains(fragment)) {
                transaction.remove(fragment);
            }
        }
        // Committed before calling super, so the stale fragments are queued for removal before the
        // base restore runs.
        transaction.commit();
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    public void initView() {
        manager = getSupportFragmentManager();
        // Both stored values must be present before the cookie is refreshed; otherwise only the
        // fragments are set up and neither push registration nor the update check runs.
        String username = ShipperApplication.mSharedPreferences.getString("shipperUsername", null);
        String password = ShipperApplication.mSharedPreferences.getString("shipperPassword", null);
        if(username != null && password != null) {
            CookieHelper helper = new CookieHelper();
            helper.getCookieAgain();
            // On success the push alias is registered if needed and the update check starts; a
            // failure is ignored.
            helper.setOnSuccessListener(new OnSuccessListener() {
                @Override
                public void onSuccess() {
                    //发送极光推送
                    String resId = ShipperApplication.mSharedPreferences.getString("jpushResID",null);
                    boolean aliasStatus = ShipperApplication.mSharedPreferences.getBoolean("aliasStatus",false);
                    // Sent only when a registration ID is stored and mAliasCallback has not yet
                    // saved a successful alias result.
                    if (!TextUtils.isEmpty(resId) && !aliasStatus){
                        sendResId(resId);
                    }

                    updateVersion();//判断当前版本是否需要更新
                }

                @Override
                public void onFail() {
                }
            });
        }

        // Runs whether or not the user has saved credentials, so the tabs always have content.
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 1001 matches the literal case in mHandler's switch.
     */
    private static int MSG_SET_ALIAS = 1001;
    /**
     * Static so that a delayed retry does not depend on this activity instance; it calls setAlias
     * with the application context.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    Logger.d("Set alias in handler.");
                    JPushInterface.setAlias(ShipperApplication.mApplcationContext, (String) msg.obj, mAliasCallback);
                    break;
                default:
                    Logger.i("Unhandled msg - " + msg.what);
            }
        }
    };

    // 调用 Handler 来异步设置别名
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
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Logger.d("Failed with errorCode = " + code);
            }
        }
    };
    /**
     * Posts the registration ID to the server, which answers with the alias to bind in JPush. A
     * null data field does nothing, and onReloadData repeats the request with the same resId.
     */
    private void sendResId(final String resId){
        RetrofitUtil.getService().sendRegId(resId,"2","1").enqueue(new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                if (data.getData() != null) {
                    String alias = data.getData();
                    JPushInterface.setAlias(MainActivity.this,alias,mAliasCallback);
                }
            }

            @Override
            public void onFail(String ex) {
                ToastUtils.shortToast(ex);
            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {

            }

            @Override
            public void onReloadData() {
                sendResId(resId);
            }
        });
    }

    @Override
    public void initLisener() {
        // Adding tabs in this order keeps each position equal to the index of its fragment in
        // initFragment.
        mainTablayout.addTab(mainTablayout.newTab().setCustomView(customTab("首页", R.drawable.main_tab_home)));
        mainTablayout.addTab(mainTablayout.newTab().setCustomView(customTab("会计", R.drawable.main_tab_acct)));
        mainTablayout.addTab(mainTablayout.newTab().setCustomView(customTab("保险", R.drawable.main_tab_insure)));
        mainTablayout.addTab(mainTablayout.newTab().setCustomView(customTab("我的", R.drawable.main_tab_my)));

        mainTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab 0 scrolls the home fragment to the top before the switch.
                if (position == 0) {
                    managerFragment.scrollToTop();//首页滚动至顶部
                }
                // The fragment at the selected position replaces the one in mContent.
                replaceFragment(mContent, fragmentList.get(position));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // onTabSelected fires only on a change, so reselecting the current tab neither
            // switches nor scrolls.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Creates fresh instances of all four fragments in tab order and then shows index 0.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        managerFragment = ManagerFragment.newInstance();
        fragmentList.add(managerFragment);//首页
        fragmentList.add(AcctFragment.newInstance());//会计
        fragmentList.add(InsuranceFragment.newInstance());//保险
        fragmentList.add(MyFragment.newInstance());//我的
        setDefaultFragment();
    }

    /**
     * 设置默认显示的fragment
     */
    private void setDefaultFragment() {
        // Only the home fragment is added at start; replaceFragment adds the others the first time
        // their tab is chosen.
        FragmentTransaction transaction = manager.beginTransaction();
        mContent = fragmentList.get(0);
        transaction.add(R.id.main_frame_layout, mContent);
        transaction.commit();
    }

    private void replaceFragment(Fragment from, Fragment to) {
        // Selecting the fragment already shown creates no transaction. Otherwise hide and show are
        // used instead of replace, so fragments keep their views and state.
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = manager.beginTransaction();
            // On the first visit the fragment is added to the container; on later visits the
            // already-added instance is only shown.
            if (!to.isAdded()) {
                // 先隐藏当前Fragment，再添加显示下一个Fragment
                transaction.hide(from).add(R.id.main_frame_layout, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    /**
     * activity接受Fragment信息，选中当前显示的Fragment对应的Tab
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the deal request and result code pair is handled. The tab whose fragment is in
        // mContent is selected again so that the tab bar matches the visible fragment.
        if (requestCode == RequestCode.REQUEST_DEAL_CODE && resultCode == RequestCode.RESULT_DEAL_CODE) {
            for (int i = 0; i < fragmentList.size(); i++) {
                if (mContent.equals(fragmentList.get(i))) {
                    mainTablayout.getTabAt(i).select();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With presses at 10000 ms and 11500 ms, the gap of 1500 is not over 2000, so the
            // second press exits. A gap of 2500 would show the toast again and reset the timer.
            // The event is always consumed.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.shortToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                ShipperApplication.getInstance().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inflates item_tab_view with no parent and fills in the label and icon for one tab.
     */
    private View customTab(String txt, int id) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_tab_view, null);
        TextView tab_text = (TextView) inflate.findViewById(R.id.tab_text);
        tab_text.setText(txt);
        ImageView tab_icon = (ImageView) inflate.findViewById(R.id.tab_icon);
        tab_icon.setImageResource(id);
        return inflate;
    }

    /**
     * 更新app版本号
     */
    public void updateVersion() {
        // Sends fixed arguments and the current version; the reply's version is then compared with
        // that same version string.
        RetrofitUtil.getService().getAppUpdateInfo("21", "v4.0.2").enqueue(new MyCallBack<BaseBean<UpdateData>>() {
            @Override
            public void onSuccess(BaseBean<UpdateData> data) {
                if (data.getData() != null) {
                    Message msg = new Message();
                    MainActivity.this.data = data.getData();
                    // The leading "v" is stripped and the string split on dots; both versions must
                    // have at least three numeric parts. For example, "v4.1.0" against "v4.0.2"
                    // gives equal majors and 1 > 0 for the minor, so message 1 is sent.
                    String[] newest = MainActivity.this.data.getVersion().replace("v","").split("\\.");
                    String[] versions = "v4.0.2".replace("v","").split("\\.");
                    // handler is set to null in onDestroy, which skips posting once the activity
                    // is gone.
                    if (handler != null) {
                        // Major first, then minor, then patch. A newer part at any level sends 1,
                        // and an equal or older version, such as "v4.0.2" itself, sends 0.
                        if (Integer.valueOf(newest[0]) > Integer.valueOf(versions[0])) { //大版本更新
                            msg.what = 1;
                            handler.sendMessage(msg);
                        } else if (Integer.valueOf(newest[0]) == Integer.valueOf(versions[0])) { //判断中版本
                            if (Integer.valueOf(newest[1]) > Integer.valueOf(versions[1])) {
                                msg.what = 1;
                                handler.sendMessage(msg);
                            } else if (Integer.valueOf(newest[1]) == Integer.valueOf(versions[1])) { //判断小版本
                                if (Integer.valueOf(newest[2]) > Integer.valueOf(versions[2])) {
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
                        } else { //最新的版本为小于之前的版本不做操作
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }

                    }
                }
            }

            @Override
            public void onFail(String ex) {
                // Hides any loading dialog from BaseActivity and shows the error text.
                hideLoadingDialog();
                ToastUtils.shortToast(ex);
            }

            @Override
            public void onCertify(Response<BaseBean<UpdateData>> response) {

            }

            @Override
            public void onReloadData() {
                // Repeats the whole update request from the start.
                updateVersion();
            }
        });
    }

    /**
     * 显示更新的对话框
     */
    private void showUpdateDialog(boolean isForce) {
        // The forced variant has no negative button and says that updating is required. The
        // optional variant adds a cancel button that only dismisses the dialog.
        if (isForce) {//强制更新
            dialog = new AlertDialog.Builder(this).setTitle("版本更新").setMessage("当前版本有重大改动:" + data.getMemo() + "\n必须更新后才能正常使用，请点击确定开始更新").setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // An empty download path ends with a toast. Otherwise the storage permission
                    // check runs and leads into downloadApk.
                    if (TextUtils.isEmpty(data.getPath())) {
                        ToastUtils.shortToast("更新失败!");
                        dialog.dismiss();
                    } else {
                        hasStoragePermission();
                    }
                }
            }).setNegativeButton(null, null).create();
            // Touches outside the dialog are ignored in both variants, so only the buttons or the
            // back key close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {//普通更新
            dialog = new AlertDialog.Builder(this).setTitle("版本更新").setMessage("有新版本更新，是否更新？\n更新内容为:" + data.getMemo()).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (TextUtils.isEmpty(data.getPath())) {
                        ToastUtils.shortToast("更新失败!");
                        dialog.dismiss();
                    } else {
                        hasStoragePermission();
                    }
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        // Back dismisses the dialog, and in forced mode it also finishes the activity. Both
        // branches return false, so the dialog's own key handling still runs.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if (ifMustUpdate) {
                        finish();
                    }
                } else {
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * 申请获取SD卡的读写权限
     */
    private void hasStoragePermission() {
        // Both read and write storage permission must be held to start the download right away;
        // otherwise they are requested with the storage request code.
        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            downloadApk();
        } else {
            AndPermission.with(this).requestCode(RequestCode.REQUEST_EXTERNAL_STORAGE).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).send();
        }
    }

    /**
     * Shows the permission settings dialog with code 300; its cancel button runs the permission
     * check again.
     */
    @Override
    public void doFailedDo() {
        AndPermission.defaultSettingDialog(this, 300).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hasStoragePermission();
            }
        }).show();
    }

    /**
     * 下载APK文件
     */
    private void downloadApk() {
        // The counts are shown in KB. The dialog cannot be cancelled, so it stays up until the
        // download finishes or fails.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressNumberFormat("%1d KB/%2d KB");
        progressDialog.setTitle("下载");
        progressDialog.setMessage("正在下载，请稍后...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Bytes are converted to KB by integer division, so 2560000 bytes become 2500. The dialog
        // is dismissed when the helper reports done.
        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                progressDialog.setMax((int) (contentLength / 1024));
                progressDialog.setProgress((int) (bytesRead / 1024));
                if (done) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
        // Downloads from the path in data. A successful body is written to disk and the APK is
        // opened from the app's external files directory under the apk_name string; if the write
        // fails a toast is shown.
        RetrofitUtil.getService().downloadAPK(data.getPath()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Logger.d("开始下载apk ");
                    if (UpdateUtils.writeResponseBodyToDisk(response.body())) {
                        UpdateUtils.openApk(MainActivity.this, MainActivity.this, new File(getExternalFilesDir(null), getString(R.string.apk_name)));
                    } else {
                        ToastUtils.shortToast("下载失败");
                    }
                }
                // Runs for every response, including unsuccessful HTTP codes that skip the write.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Logs the request URL, closes the progress dialog and tells the user the download
                // failed.
                Logger.d("下载apk失败   url  %s", call.request().url().toString());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.shortToast("下载失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing handler makes a late update reply skip posting, and a dialog still showing is
        // dismissed here.
        fragmentList = null;
        manager = null;
        handler = null;
        mContent = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
