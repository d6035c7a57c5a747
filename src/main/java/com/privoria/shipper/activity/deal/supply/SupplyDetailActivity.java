/*
 * Shows the details of one goods listing, fetched by the "goodsId" intent extra, and works out the
 * straight-line distance between its start and end areas. The success callback fills the labels,
 * splits each "-" separated area string into city and district fields, and then starts a chain of
 * two Baidu geocode requests. The shared field index tells the geocode callback whether a result
 * is the start or the end point, and the end is only requested once the start has resolved. The
 * map button passes the split names and the computed distance to MapServiceActivity, and the call
 * row opens a phone dialog.
 */
package com.privoria.shipper.activity.deal.supply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.supply.SupplyDetailData;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;

import retrofit2.Response;

public class SupplyDetailActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener {

    @BindView(R.id.supply_detail_start_area)
    TextView supplyDetailStartArea;
    @BindView(R.id.supply_detail_end_area)
    TextView supplyDetailEndArea;
    @BindView(R.id.supply_detail_time)
    TextView supplyDetailTime;
    @BindView(R.id.supply_detail_distance)
    TextView supplyDetailDistance;
    @BindView(R.id.supply_detail_distance_unit)
    TextView supplyDetailDistanceUnit;
    @BindView(R.id.supply_detail_goods_name)
    TextView supplyDetailGoodsName;
    @BindView(R.id.supply_detail_goods_type)
    TextView supplyDetailGoodsType;
    @BindView(R.id.supply_detail_goods_weight)
    TextView supplyDetailGoodsWeight;
    @BindView(R.id.supply_detail_goods_unit)
    TextView supplyDetailGoodsUnit;
    @BindView(R.id.supply_detail_sender)
    TextView supplyDetailSender;
    @BindView(R.id.supply_detail_manager_address)
    TextView supplyDetailManagerAddress;
    @BindView(R.id.supply_detail_contact_person)
    TextView supplyDetailContactPerson;
    @BindView(R.id.supply_detail_phone)
    TextView supplyDetailPhone;
    @BindView(R.id.supply_detail_remark)
    TextView supplyDetailRemark;
    @BindView(R.id.supply_detail_go_to_map)
    Button supplyDetailGoToMap;
    @BindView(R.id.supply_detail_call)
    LinearLayout supplyDetailCall;
    /**
     * Listing id read from the intent in initView and sent to getSupplyDetail on every load or
     * reload.
     */
    private String id;
    /**
     * Set only by a successful load; until then the call row does nothing because the click
     * handler skips null or empty values.
     */
    private String phone;
    /**
     * Scratch result of the most recent split, reused for both the start and the end area.
     */
    private String[] areaArr = new String[0];
    /**
     * Start and end city and district names, written by spliteArea; each keeps its previous value,
     * "" at first, when the area string does not split into 2 or 3 parts.
     */
    private String strCityName = "";
    private String strCountryName = "";
    private String endCityName = "";
    private String endCountryName = "";
    private double endLatitude;
    private double endLongtitude;
    private GeoCoder geoCoder;
    /**
     * Kilometres as text with two decimals; stays null until the end point has been geocoded, so
     * an early map click sends a null extra.
     */
    private String distance;
    private double strLatitude;
    private double strLongtitude;
    /**
     * 0 while waiting for the start geocode and 1 after it; it is raised once and never lowered in
     * this class.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initView never created the geocoder.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "货源详情", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supply_detail;
    }


    @Override
    public void initView() {

        id = getIntent().getStringExtra("goodsId");
        // Must exist before loadData, because the success callback calls calculateDistance, which
        // uses this instance.
        geoCoder = GeoCoder.newInstance();//初始化geocoder实例
        geoCoder.setOnGetGeoCodeResultListener(this);//设置geocoder实例的事件监听
        loadData();
    }


    @Override
    public void initLisener() {

        supplyDetailGoToMap.setOnClickListener(this);
        supplyDetailCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.supply_detail_go_to_map:
                Intent i = new Intent(SupplyDetailActivity.this, MapServiceActivity.class);
                i.putExtra("startCity", strCityName);
                i.putExtra("startCountry", strCountryName);
                i.putExtra("endCity", endCityName);
                i.putExtra("endCountry", endCountryName);
                // The split names are sent even if geocoding failed, but distance is only set
                // after both lookups succeed.
                i.putExtra("distance", distance);
                startActivity(i);
                break;
            case R.id.supply_detail_call:
                if (!TextUtils.isEmpty(phone)) {
                    CommonUtils.showPhoneDialog(SupplyDetailActivity.this, phone);
                }
                break;
            default:
                break;
        }
    }

    private void loadData() {

        RetrofitUtil.getService().getSupplyDetail(id).enqueue(new MyCallBack<BaseBean<SupplyDetailData>>() {
            @Override
            public void onSuccess(BaseBean<SupplyDetailData> response) {
                // A response without data leaves every label and field at its previous value and
                // starts no geocoding.
                if (response.getData() != null) {
                    SupplyDetailData data = response.getData();
                    phone = data.getGoodsPhone();
                    String time = DateUtils.formatDate(data.getShipmentTime());
                    supplyDetailStartArea.setText(data.getStrArea());
                    supplyDetailEndArea.setText(data.getEndArea());
                    // Splitting has to run before calculateDistance, because the geocode request
                    // reads the city and district fields these calls set.
                    spliteArea(data.getStrArea(), 1);
                    spliteArea(data.getEndArea(), 2);
                    calculateDistance();
                    supplyDetailTime.setText(time);

                    supplyDetailGoodsName.setText(data.getGoodsName());
                    String goodsUnit = "";
                    String goodsType = "";
                    // "PW" and "HF" show the weight in tons, labelled heavy and heavy-bulky; any
                    // other code, including an unknown one, falls through to bulky goods and shows
                    // the volume in cubic units.
                    if (data.getGoodsType().equals("PW")) {
                        goodsUnit = "吨";
                        goodsType = "重货";
                        supplyDetailGoodsWeight.setText(String.valueOf(data.getGoodsWeight()));
                    } else if (data.getGoodsType().equals("HF")) {
                        goodsUnit = "吨";
                        goodsType = "重泡";
                        supplyDetailGoodsWeight.setText(String.valueOf(data.getGoodsWeight()));
                    } else {
                        goodsUnit = "方";
                        goodsType = "泡货";
                        supplyDetailGoodsWeight.setText(String.valueOf(data.getGoodsVolume()));
                    }
                    supplyDetailGoodsType.setText(goodsType);
                    supplyDetailGoodsUnit.setText(goodsUnit);
                    supplyDetailSender.setText(data.getParentUserName());
                    supplyDetailManagerAddress.setText(data.getWorkAddress());
                    supplyDetailContactPerson.setText(data.getGoodsPerson());
                    supplyDetailPhone.setText(phone);
                    supplyDetailRemark.setText(data.getGoodsDesc());

                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.shortToast(error);
            }

            @Override
            public void onReloadData() {
                // Repeats the same request with the unchanged id.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<SupplyDetailData>> response) {

            }
        });
    }

    /**
     * 以城市为单位计算距离
     */
    private void calculateDistance() {

        // Only the start point is requested here; onGetGeoCodeResult requests the end after the
        // start result arrives, so the two lookups never overlap.
        geoCoder.geocode(new GeoCodeOption().city(
                strCityName).address(strCountryName));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

        // A result without a location stops the chain: index is not raised, the end point is never
        // requested and the distance label stays unchanged.
        if (result.getLocation() == null) {
            return;
        }
        Logger.d("纬度   %s,  经度 %s,  经纬度  %s", result.getLocation().latitude, result.getLocation().longitude, result.getLocation());
        if (index == 0) {
            strLatitude = result.getLocation().latitude;
            strLongtitude = result.getLocation().longitude;
            index++;
            geoCoder.geocode(new GeoCodeOption().city(
                    endCityName).address(endCountryName));
        } else if (index == 1) {
            endLatitude = result.getLocation().latitude;
            endLongtitude = result.getLocation().longitude;
            // DistanceUtil returns metres for the straight line between the two points, not a road
            // distance.
            double dis = DistanceUtil.getDistance(new LatLng(strLatitude, strLongtitude), new LatLng(endLatitude, endLongtitude));
            Logger.d("两个地方的距离是  %s  m", dis);
            // "#.00" keeps two decimals with no forced leading zero: 12345.6 m becomes 12.3456 km
            // and shows "12.35", while 500 m shows ".50".
            DecimalFormat fnum = new DecimalFormat("#.00");
            distance = String.valueOf(fnum.format(dis / 1000));
            supplyDetailDistance.setText(distance);
        }
    }

    /**
     * Required by the listener interface; only forward geocoding is used.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

    }

    /**
     * 根据地址去截取相应的地址
     */
    private void spliteArea(String address, int locationCode) {
        // "A-B-C" gives city B and district C; "A-B" sets only the city, so the district keeps its
        // earlier value.
        areaArr = address.split("-");
        // Code 1 writes the start fields, and any other code writes the end fields.
        if (locationCode == 1) {
            if (areaArr.length == 2) {
                strCityName = areaArr[1];
            } else if (areaArr.length == 3) {
                strCityName = areaArr[1];
                strCountryName = areaArr[2];
            }
        } else {
            if (areaArr.length == 2) {
                endCityName = areaArr[1];
            } else if (areaArr.length == 3) {
                endCityName = areaArr[1];
                endCountryName = areaArr[2];
            }
        }
    }


}
