/*
 * Shows the identity check result screen using only its layout and toolbar title; its view and
 * listener hooks are empty, so nothing here is bound or loaded from code.
 */
package com.privoria.shipper.activity.service.identity;

import android.os.Bundle;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;

public class IdentityResultActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "身份核查结果", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_result;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLisener() {

    }
}
