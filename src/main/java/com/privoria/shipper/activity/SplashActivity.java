/*
 * Shows the splash layout, waits one second, then checks that storage read and write and phone
 * call permissions are all held. If they are, it opens MainActivity2 and finishes. If not, it asks
 * for them through AndPermission, and both result overrides lead to the same navigation, so the
 * app moves on whether or not access is given.
 */
package com.privoria.shipper.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.service.RequestCode;
import com.privoria.shipper.utils.StatusBarUtils;
import com.yanzhenjie.permission.AndPermission;

public class SplashActivity extends BaseActivity{

    @BindView(R.id.splash_image)
    ImageView splashImage;
    private static Handler handler = new Handler();

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        /*
        这里要检查一些权限
         */
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Runs 1000 ms after initView on the shared handler, so the splash stays on screen
                // for at least that long.
                hasStoragePermission();
            }
        }, 1000);
        StatusBarUtils.initStatusBarTranslucent(this);

    }

    @Override
    public void initLisener() {

    }

    private void hasStoragePermission() {
        // The request is skipped only when all three permissions are already held; otherwise the
        // same three are requested.
        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CALL_PHONE)) {
            goToAnotherPage();
        } else {
            AndPermission.with(this)
                    .requestCode(RequestCode.REQUEST_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CALL_PHONE)
                    .send();
        }

    }

    public void goToAnotherPage() {
        Intent intent = new Intent(this, MainActivity2.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity2 does not
        // come back here.
        finish();
    }

    @Override
    public void doYourNeedDo() {
        goToAnotherPage();

    }

    @Override
    public void doFailedDo() {
        // Goes on exactly as the success override does, so navigation never depends on the
        // permission outcome.
        goToAnotherPage();

    }



    @Override
    protected void onDestroy() {
        releaseImageViewResouce(splashImage);
        super.onDestroy();
    }
}
