/*
 * Sets a toolbar title and the activity_carry_evaluate layout, but binds no views, registers no
 * listeners and loads no data, so the screen shows only its static layout.
 */
package com.privoria.shipper.activity.deal.order;

import android.os.Bundle;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;

//该页面未使用
@Deprecated
public class CarryEvaluateActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "评价", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_carry_evaluate;
    }

    @Override
    public void initLisener() {

    }

    @Override
    public void initView() {

    }
}
