/*
 * Shows one freight line's detail, fetched by the "lineId" extra: company, service type, arrival
 * time, start and end areas, nine price fields, a header image, and a map marker at the business
 * address. loadData fills the views and stores the company's name, id and three phone numbers in
 * fields that the management popup and the call button read later. The call button picks the first
 * non-empty number and keeps it in callPhone, so that onRequestPermissionsResult can dial it once
 * the call permission is granted. The order row opens PlaceTheOrderActivity for the same line, and
 * the map view is kept in step with the activity lifecycle.
 */
package com.privoria.shipper.activity.deal.line;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.deal.PlaceTheOrderActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.line.LineDetailData;
import com.privoria.shipper.bean.line.LoadTransDetail;
import com.privoria.shipper.bean.line.LoadtransBean;
import com.privoria.shipper.bean.line.PricesBean;
import com.privoria.shipper.service.RequestCode;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Response;

public class LineDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.id_map_view)
    MapView mapView;
    @BindView(R.id.line_top_image)
    ImageView lineTopImage;
    @BindView(R.id.line_manage_licenses_layout)
    LinearLayout lineManageLicensesLayout;
    @BindView(R.id.line_arrival_day)
    TextView lineArrivalDay;
    @BindView(R.id.line_arrival_hour)
    TextView lineArrivalHour;
    @BindView(R.id.line_company_name)
    TextView lineCompanyName;
    @BindView(R.id.line_see)
    ImageView lineSee;
    @BindView(R.id.line_server_type)
    TextView lineServerType;
    @BindView(R.id.line_reach_mode)
    TextView lineReachMode;
    @BindView(R.id.line_transfer_layout)
    LinearLayout lineTransferLayout;
    @BindView(R.id.line_transfer_area)
    TextView lineTransferArea;
    @BindView(R.id.line_transfer_price_layout)
    LinearLayout lineTransferPriceLayout;
    @BindView(R.id.line_start_area)
    TextView lineStartArea;
    @BindView(R.id.line_end_area)
    TextView lineEndArea;
    @BindView(R.id.line_price1)
    TextView linePrice1;
    @BindView(R.id.line_price2)
    TextView linePrice2;
    @BindView(R.id.line_price3)
    TextView linePrice3;
    @BindView(R.id.line_price4)
    TextView linePrice4;
    @BindView(R.id.line_price5)
    TextView linePrice5;
    @BindView(R.id.line_price6)
    TextView linePrice6;
    @BindView(R.id.line_price7)
    TextView linePrice7;
    @BindView(R.id.line_price8)
    TextView linePrice8;
    @BindView(R.id.line_price9)
    TextView linePrice9;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    /**
     * Management popup; null until first shown, and replaced by a new window each time showPopView
     * runs.
     */
    private PopupWindow pop = null;

    private GeoCoder geoCoder;
    private BaiduMap baiduMap;
    private String id;
    /**
     * This field and the phone and name fields below are filled by loadData; until a response
     * arrives they are null, so a popup opened earlier shows empty text.
     */
    private String companyId;
    private String receivePhone;
    private String checkPhone;
    private String complaintPhone;
    private String companyName;
    /**
     * Number picked by the most recent tap of the call button, read again when the permission
     * result arrives.
     */
    private String callPhone;

    @BindView(R.id.line_detail_call_image)
    ImageView callImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "专线详情", false, 0, null, null);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("lineId");
        // loadData only enqueues the request and returns, so baiduMap is assigned on the next line
        // before the response can reach showMap and its geocode callback, which draws on baiduMap.
        loadData();
        baiduMap = mapView.getMap();
    }

    @Override
    public void initLisener() {
        lineManageLicensesLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
    }

    private void loadData() {
        RetrofitUtil.getService().getLineDetail(id).enqueue(new MyCallBack<BaseBean<LineDetailData>>() {
            @Override
            public void onSuccess(BaseBean<LineDetailData> bean) {
                if (bean.getData() != null) {
                    String address = bean.getData().getAddress();
                    // Geocoding starts before the detail is checked, so the marker can appear even
                    // when the load-transport detail is null.
                    showMap(address);
                    LoadTransDetail loadTransDetail = bean.getData().getLoadtransDetail();
                    if (loadTransDetail != null) {
                        final LoadtransBean loadtrans = loadTransDetail.getLoadtrans();
                        companyName = loadtrans.getCompanyName();
                        lineCompanyName.setText(companyName);
                        lineServerType.setText(loadtrans.getServerName());
                        // Only reach mode "T" sets the reach-mode text and shows the transfer area
                        // and transfer price rows; for any other value those views keep their
                        // layout defaults.
                        if ("T".equals(loadtrans.getReachMode())) {
                            lineReachMode.setText("中转");
                            lineTransferLayout.setVisibility(View.VISIBLE);
                            lineTransferArea.setText("中转地: " + loadtrans.getTransitArea());
                            lineTransferPriceLayout.setVisibility(View.VISIBLE);
                        }
                        lineArrivalDay.setText(loadtrans.getArrivalTimeDay());
                        lineArrivalHour.setText(loadtrans.getArrivalTimeHour());
                        lineStartArea.setText("起运地: " + loadtrans.getStartArea() + "- " + "(" + loadtrans.getStartCountyNames() + ")");
                        lineEndArea.setText("到货地: " + loadtrans.getEndArea() + "- " + "(" + loadtrans.getEndCountyNames() + ")");
                        companyId = String.valueOf(loadtrans.getCompanyId());
                        receivePhone = loadtrans.getContactTel();
                        checkPhone = loadtrans.getGoodsChkTel();
                        complaintPhone = loadtrans.getComplaintTel();
                        List<PricesBean> prices = loadtrans.getPrices();
                        // Only the first price entry is shown, and its fields go to the nine views
                        // in the order np1, np2, np4, np5, np6, np8, np9, np10, np12, so
                        // linePrice3 shows np4 and linePrice9 shows np12.
                        if (prices != null && !prices.isEmpty()) {
                            PricesBean pricesBean = prices.get(0);
                            linePrice1.setText(String.valueOf(pricesBean.getNp1()));
                            linePrice2.setText(String.valueOf(pricesBean.getNp2()));
                            linePrice3.setText(String.valueOf(pricesBean.getNp4()));
                            linePrice4.setText(String.valueOf(pricesBean.getNp5()));
                            linePrice5.setText(String.valueOf(pricesBean.getNp6()));
                            linePrice6.setText(String.valueOf(pricesBean.getNp8()));
                            linePrice7.setText(String.valueOf(pricesBean.getNp9()));
                            linePrice8.setText(String.valueOf(pricesBean.getNp10()));
                            linePrice9.setText(String.valueOf(pricesBean.getNp12()));
                        }
                        // Glide refuses to start a load for a destroyed activity, and this
                        // callback can arrive after the user has left the screen.
                        if (!isDestroyed()) {
                            // The facade path is appended directly to the images directory, the
                            // same way ShowCarLicenseActivity builds its URL; the default line
                            // picture shows until the load finishes.
                            Glide.with(LineDetailActivity.this).load(BaseUrlApi.SERVICE + "/sharedata/import/images" + loadtrans.getFacadePicUrl()).centerCrop().placeholder(R.mipmap.default_line).into(lineTopImage);
                        }
                        // The call button gets its listener only here, so before a successful load
                        // tapping it does nothing.
                        callImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Numbers are tried in the order contact, goods check, complaint;
                                // e.g. with an empty contact number and a set goods-check number,
                                // the goods-check number goes to the phone dialog, and with all
                                // three empty only a toast appears.
                                if (!TextUtils.isEmpty(loadtrans.getContactTel())) {
                                    callPhone = loadtrans.getContactTel();
                                    CommonUtils.showPhoneDialog(LineDetailActivity.this, callPhone);
                                } else if (!TextUtils.isEmpty(loadtrans.getGoodsChkTel())) {
                                    callPhone = loadtrans.getGoodsChkTel();
                                    CommonUtils.showPhoneDialog(LineDetailActivity.this, callPhone);
                                } else if (!TextUtils.isEmpty(loadtrans.getComplaintTel())) {
                                    callPhone = loadtrans.getComplaintTel();
                                    CommonUtils.showPhoneDialog(LineDetailActivity.this, callPhone);
                                } else {
                                    ToastUtils.shortToast("暂无可拨打的电话！");
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // A reload repeats the whole request and fills the views again.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<LineDetailData>> response) {

            }
        });
    }

    private void showMap(String address) {
        // A new geocoder is created on each call and kept in the field so onDestroy can release
        // it.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // A null result or any error code is only logged; the map then keeps its default
                // position and gets no marker.
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    Logger.d("没有检索到该经营地址");
                } else {
                    double latitude = geoCodeResult.getLocation().latitude;
                    double longitude = geoCodeResult.getLocation().longitude;
                    LatLng latLng = new LatLng(latitude, longitude);

                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_point);
                    MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
                    baiduMap.addOverlay(option);

                    // Centres the map on the found point at zoom level 18.
                    MapStatusUpdate statusUpdate = MapStatusUpdateFactory
                            .newMapStatus(new MapStatus.Builder().target(latLng)
                                    .zoom(18).build());
                    baiduMap.setMapStatus(statusUpdate);
                    Logger.d("检索到该经营地址 Latitude %s  Longitude  %s ", latitude, longitude);
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            }
        });
        // Without an address no search runs, though the geocoder already exists and is still
        // released in onDestroy.
        if (address != null) {
            geoCoder.geocode(new GeoCodeOption().city("全国")
                    .address(address));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume, pause and destroy calls forwarded to it.
        mapView.onResume();
        // Closes a popup left open, e.g. after its link opened ManageLicenseActivity and the user
        // came back to this screen.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_layout:
                Intent intent = new Intent(this, PlaceTheOrderActivity.class);
                intent.putExtra("lineId", id);
                startActivity(intent);
                break;
            case R.id.line_manage_licenses_layout:
                // Tapping the management row toggles the popup: an open one is closed, otherwise a
                // new one is built and shown below the row.
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                } else {
                    showPopView(v);
                }
                break;
        }
    }

    private void showPopView(View view) {
        // The anchor view passed here as content is replaced by the inflated layout through
        // setContentView before the window is shown.
        pop = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_manage_licenses, null);
        LinearLayout goToLicenses = (LinearLayout) inflate.findViewById(R.id.go_to_manage_licenses);
        TextView manageCompanyName = (TextView) inflate.findViewById(R.id.manage_company_name);
        TextView manageReceivePhone = (TextView) inflate.findViewById(R.id.manage_receive_phone);
        TextView manageCheckPhone = (TextView) inflate.findViewById(R.id.manage_check_phone);
        TextView manageComplaintPhone = (TextView) inflate.findViewById(R.id.manage_complaint_phone);
        manageCompanyName.setText(companyName);
        manageReceivePhone.setText(receivePhone);
        manageCheckPhone.setText(checkPhone);
        manageComplaintPhone.setText(complaintPhone);
        goToLicenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LineDetailActivity.this, ManageLicenseActivity.class);
                // Sends the company id stored by loadData, under the "companyID" key.
                intent.putExtra("companyID", companyId);
                startActivity(intent);
            }
        });
        pop.setContentView(inflate);
        // A background drawable is set along with focusable and outside-touchable so touches
        // outside the window and the back key close it; on older platform versions outside touches
        // are ignored when no background is set.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the call request code is handled; when CALL_PHONE is granted, callPhone, the number
        // last picked by the call button, is dialled directly.
        if (requestCode == RequestCode.CALL_REQUEST_CODE) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                CommonUtils.callPhone(this, callPhone);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, and the geocoder is released
        // afterwards if showMap ever ran.
        mapView.onDestroy();
        super.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_detail;
    }
}
