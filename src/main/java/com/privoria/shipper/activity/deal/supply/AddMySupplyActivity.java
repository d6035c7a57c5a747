/*
 * Lets the user pick a start area and an end area and submits them to the server as a new line.
 * Clicking either area layout sets tag to 1 or 2 and opens an address-picker task. Its getArea
 * callback reads tag to decide which label and which set of code fields receive the result, and
 * dealCode splits the picked code into province, city and county codes. The add button needs both
 * labels non-empty, then shows a loading dialog and sends the codes and texts. Success shows the
 * server message and closes the screen; failure shows the error and hides the dialog.
 */
package com.privoria.shipper.activity.deal.supply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.AddressInitTask;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

/**
 * 添加货源
 */

public class AddMySupplyActivity extends BaseActivity implements View.OnClickListener, AddressInitTask.AreaCallback {

	@BindView(R.id.line_start_area)
	TextView lineStartArea;
	@BindView(R.id.line_start_area_layout)
	LinearLayout lineStartAreaLayout;
	@BindView(R.id.line_end_area)
	TextView lineEndArea;
	@BindView(R.id.line_end_area_layout)
	LinearLayout lineEndAreaLayout;
	@BindView(R.id.line_add_button)
	Button lineAddButton;

	/**
	 * 用tag判断是开始还是结束位置设置
	 */
	int tag = 1;

	/**
	 * Start codes begin empty and change only in dealCode, so a code shorter than nine characters
	 * leaves the previous values in place.
	 */
	private String strProvinceCode = "";
	private String strCityCode = "";
	private String strCountyCode = "";
	/**
	 * End codes follow the same rules as the start codes, filled when tag is 2.
	 */
	private String endProvinceCode = "";
	private String endCityCode = "";
	private String endCountyCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


	}

	@Override
	protected void initToolbar() {
		setToolBarTitle(true, "我的货源", false, 0, null, null);
	}

	@Override
	public void initView() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_add_my_supply;
	}

	@Override
	public void initLisener() {
		lineStartAreaLayout.setOnClickListener(this);
		lineEndAreaLayout.setOnClickListener(this);
		lineAddButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			//开始地址
			case R.id.line_start_area_layout:
				// tag must be set before the picker opens, because getArea reads it later to
				// decide where the picked area goes.
				tag = 1;
				selectCity();
				break;
			//目的地
			case R.id.line_end_area_layout:
				tag = 2;
				selectCity();

				break;
			//添加
			case R.id.line_add_button:
				String startArea = lineStartArea.getText().toString();
				String endArea = lineEndArea.getText().toString();

				if (TextUtils.isEmpty(startArea) || TextUtils.isEmpty(endArea)) {
					ToastUtils.shortToast("请将信息补充完整!");
					return;
				}
				// Hidden again in the onSuccess and onFail callbacks of goToAddLine.
				showLoadingDialog();

				goToAddLine(startArea, endArea);
				break;
		}
	}

	private void goToAddLine(final String startArea, final String endArea) {
		// The codes are read from the fields at the moment of sending, so a retry picks up any
		// area chosen since the first attempt.
		RetrofitUtil.getService()
				.addLine("086", strProvinceCode, strCityCode, strCountyCode, "086"
						, endProvinceCode, endCityCode, endCountyCode, startArea, endArea)
				.enqueue(new MyCallBack<BaseBean>() {
					@Override
					public void onSuccess(BaseBean bean) {
						hideLoadingDialog();
						ToastUtils.shortToast(bean.getMessage());
						finish();
					}

					@Override
					public void onFail(String err_msg) {
						ToastUtils.shortToast(err_msg);
						hideLoadingDialog();
					}

					@Override
					public void onCertify(Response<BaseBean> response) {

					}

					@Override
					public void onReloadData() {
						// Retries with the same label texts captured by the first call.
						goToAddLine(startArea, endArea);
					}
				});
	}

	private void selectCity() {

		// A new task is built on every pick, with the province list held by ShipperApplication and
		// this activity as the AreaCallback that receives getArea.
		AddressInitTask selectAddressDialog = new AddressInitTask(AddMySupplyActivity.this,
				ShipperApplication.provincelist, this);
		selectAddressDialog.execute("北京", "不限", "不限");
	}

	/**
	 * 选取的地址
	 *
	 * @param province
	 * @param city
	 * @param county
	 * @param code
	 */
	@Override
	public void getArea(String province, String city, String county, String code) {


		// tag 1 routes the result to the start fields; any other value goes to the end fields.
		if (tag == 1) {

			// A pick that stops at province level is rejected: nothing is stored and the picker
			// opens again.
			if ("不限".equals(city)) {
				ToastUtils.shortToast("请至少选择到市一级!");
				selectCity();

			} else if ("不限".equals(county)) {


				// County 不限 means the label shows only province plus city; the code is still
				// passed on for splitting.
				lineStartArea.setText(province + city);
				dealCode(1, code);

			} else {

				lineStartArea.setText(province + city + county);
				dealCode(1, code);
			}

		} else {
			// Same three cases as for the start area, written to the end label and end codes.
			if (("不限").equals(city)) {
				ToastUtils.shortToast("请至少选择到市一级!");
				selectCity();
			} else if ("不限".equals(county)) {

				lineEndArea.setText(province + city);
				dealCode(2, code);

			} else {

				lineEndArea.setText(province + city + county);
				dealCode(2, code);
			}
		}
	}

	/**
	 * Splits one picked code by length. With a 9-character code, province is its first 5
	 * characters, city is the whole code and county is emptied. With a longer code, say 12
	 * characters, province is the first 5, city the first 9 and county the full 12. Shorter codes
	 * change nothing.
	 */
	private void dealCode(int which, String strCityCode) {

		if (which == 1) {
			if (strCityCode.length() == 9) {
				strProvinceCode = strCityCode.substring(0, 5);
				// The parameter shadows the field, so this. is needed to store into the field.
				this.strCityCode = strCityCode;
				strCountyCode = "";
			} else if (strCityCode.length() > 9) {
				strProvinceCode = strCityCode.substring(0, 5);
				this.strCityCode = strCityCode.substring(0, 9);
				strCountyCode = strCityCode;
			}
		} else {
			if (strCityCode.length() == 9) {
				endProvinceCode = strCityCode.substring(0, 5);
				endCityCode = strCityCode;
				endCountyCode = "";
			} else if (strCityCode.length() > 9) {
				endProvinceCode = strCityCode.substring(0, 5);
				endCityCode = strCityCode.substring(0, 9);
				endCountyCode = strCityCode;
			}
		}
	}


}
