/*
 * A deprecated screen that only inflates activity_send_evaluate and sets the toolbar title to 评价;
 * it registers no listeners and prepares no views.
 */
package com.privoria.shipper.activity.deal.order;

import android.os.Bundle;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;

/**
 * @description 已废弃
 */

@Deprecated
public class SendEvaluateActivity extends BaseActivity{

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
		return R.layout.activity_send_evaluate;
	}

	/**
	 * Left empty because the layout has nothing to wire up here.
	 */
	@Override
	public void initLisener() {

	}

	@Override
	public void initView() {

	}
}
