/*
 * Shows, on a Baidu map, a driving route between two places passed in the starting Intent.
 * initView reads the city, county and distance extras. It then calls initMap, which registers this
 * activity as the route listener and starts a driving search, and fills the labels, preferring
 * county over city. onGetDrivingRouteResult draws the first route line and zooms to fit it; the
 * other route callbacks ignore their results. The map view follows the activity's resume, pause
 * and destroy, and the search is released in onDestroy.
 */
package com.privoria.shipper.activity.deal.supply;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.utils.ToastUtils;
import com.privoria.shipper.utils.map.MyDrivingRouteOverlay;
import com.orhanobut.logger.Logger;

/**
 * 地图服务
 */

public class MapServiceActivity extends BaseActivity implements OnGetRoutePlanResultListener {

	@BindView(R.id.map_view)
	MapView mapView;

	@BindView(R.id.map_start_area)
	TextView mapStartArea;

	@BindView(R.id.map_end_area)
	TextView mapEndArea;

	@BindView(R.id.map_distance)
	TextView mapDistance;

	/**
	 * Set in initMap before the search starts, so it is ready when onGetDrivingRouteResult draws
	 * on it.
	 */
	private BaiduMap baiduMap;

	/**
	 * 行车路线
	 */
	private RoutePlanSearch mSearch;

	/**
	 * 路线规划起点终点城市地址
	 */
	private String strCity, endCity;

	/**
	 * 路线规划起点终点区县地址
	 */
	private String strCountry, endCountry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initToolbar() {
		setToolBarTitle(true, "地图服务", false, 0, null, null);
	}

	private int tag = 0;

	/**
	 * 距离
	 */
	private String distance;

	@Override
	public void initView() {
		// Any extra missing from the Intent comes back as null.
		strCity = getIntent().getStringExtra("startCity");
		strCountry = getIntent().getStringExtra("startCountry");
		endCity = getIntent().getStringExtra("endCity");
		endCountry = getIntent().getStringExtra("endCountry");
		distance = getIntent().getStringExtra("distance");

		initMap();

		// An empty or null county falls back to the city; for example startCity set and
		// startCountry absent shows the city name.
		if (TextUtils.isEmpty(strCountry)) {
			mapStartArea.setText(strCity);
		} else {
			mapStartArea.setText(strCountry);
		}

		if (TextUtils.isEmpty(endCountry)) {
			mapEndArea.setText(endCity);
		} else {
			mapEndArea.setText(endCountry);
		}

		mapDistance.setText(distance);
	}

	/**
	 * 初始化地图
	 */
	private void initMap() {

		baiduMap = mapView.getMap();

		// The listener is registered before the search starts so the driving result is delivered
		// to this activity.
		mSearch = RoutePlanSearch.newInstance();

		mSearch.setOnGetRoutePlanResultListener(this);

		// County is used as the place name within the city and may be null when that extra is
		// absent.
		PlanNode stNode = PlanNode.withCityNameAndPlaceName(strCity, strCountry);
		PlanNode enNode = PlanNode.withCityNameAndPlaceName(endCity, endCountry);

		mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MapView needs the activity lifecycle forwarded to it; resume and pause here, destroy
		// below.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		// mSearch is created in initMap, which initView calls, so it exists by the time the
		// activity is destroyed.
		super.onDestroy();
		//在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
		mapView.onDestroy();
		//释放
		mSearch.destroy();
	}

	/**
	 * 步行路线规划监听
	 *
	 * @param walkingRouteResult
	 */
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
	}

	/**
	 * 公交车路线
	 *
	 * @param transitRouteResult
	 */
	@Override
	public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
	}

	/**
	 * 复合路线
	 *
	 * @param massTransitRouteResult
	 */
	@Override
	public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
	}

	/**
	 * 驾车路线监听
	 *
	 * @param result
	 */
	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// The log call handles a null result itself, before the check below.
		Logger.d("驾车路线  %s", result == null ? null : result.getRouteLines());
		// Only a null result or RESULT_NOT_FOUND gives the message; other error codes reach the
		// drawing branch.
		if (result == null || SearchResult.ERRORNO.RESULT_NOT_FOUND == result.error) {
			ToastUtils.shortToast("未搜索到结果");
		} else {
			MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap);
			// The overlay also handles marker clicks on the map.
			baiduMap.setOnMarkerClickListener(overlay);
			// Null route lines draw nothing; otherwise only the first route line is shown and the
			// map zooms to its extent.
			if (result.getRouteLines() != null) {
				overlay.setData(result.getRouteLines().get(0));
				overlay.addToMap();
				overlay.zoomToSpan();
			}
		}
	}

	/**
	 * 骑行路线
	 *
	 * @param bikingRouteResult
	 */
	@Override
	public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
	}

	@Override
	public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_map_service;
	}

	@Override
	public void initLisener() {

	}
}
