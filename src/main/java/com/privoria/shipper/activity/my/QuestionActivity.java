/*
 * Shows the common questions screen: it only sets the toolbar title and the activity_question
 * layout, and it binds no views, adds no listeners and loads no data.
 */
package com.privoria.shipper.activity.my;

import android.os.Bundle;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;

/**
 * Describe:常见问题界面
 */
public class QuestionActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "常见问题", false, 0,null,null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLisener() {

    }
}
