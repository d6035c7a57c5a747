/*
 * Shows one vehicle's details for the id passed in the "carLineId" extra. initView starts two
 * requests: one fills the header, the map marker and the owner fields used by a popup, and the
 * other returns route lines that are split by lineType into two lists. The radio group chooses
 * which of the two lists is copied into list, which backs the ListView adapter. Tapping the
 * license row shows or hides a popup with owner details that can open CarLicenseActivity for
 * carId. MapView lifecycle calls are forwarded from onResume, onPause and onDestroy.
 */
package com.privoria.shipper.activity.deal.car;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.adapter.CarLineAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.my.PersonBean;
import com.privoria.shipper.bean.service.car.CarBean;
import com.privoria.shipper.bean.service.car.CarDetailData;
import com.privoria.shipper.bean.service.car.CarLocationLastBean;
import com.privoria.shipper.bean.service.car.LineListData;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 运力活动
 */
public class CarDetailActivity extends BaseActivity {

    @BindView(R.id.car_license_layout)
    LinearLayout carLicenseLayout;
    @BindView(R.id.car_listview)
    ListView listView;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.left_radio_button)
    RadioButton leftRadioButton;
    @BindView(R.id.right_radio_button)
    RadioButton rightRadioButton;
    @BindView(R.id.detail_car_iamge)
    ImageView detailCarImage;
    @BindView(R.id.detail_car_license)
    TextView detailCarLicense;
    @BindView(R.id.detail_car_type)
    TextView detailCarType;
    @BindView(R.id.detail_car_length)
    TextView detailCarLength;
    @BindView(R.id.detail_car_time)
    TextView detailCarTime;
    @BindView(R.id.detail_car_weight)
    TextView detailCarWeight;
    @BindView(R.id.detail_car_call)
    ImageView detailCarCall;
    @BindView(R.id.id_map_view)
    MapView mapView;

    private BaiduMap baiduMap;

    private CarLineAdapter carLineAdapter;

    /**
     * Read from the intent in initView and used as the key for both the detail request and the
     * line request.
     */
    private String carLineId;
    /**
     * Filled only when the detail response contains a car; until then the popup passes null to
     * CarLicenseActivity.
     */
    private String carId;
    /**
     * A new window is built each time the popup opens; the field keeps the latest one so the row
     * click and onResume can dismiss it.
     */
    private PopupWindow pop;
    /**
     * These three owner fields are read when the popup opens, so opening it before the detail
     * response arrives shows empty text.
     */
    private String personName;
    private String personIdNumber;
    private String personPhone;

    /**
     * true selects commonlist and false selects appointlist in loadData; it starts as true.
     */
    private boolean isCommonLine = true;

    private RecyclerAdapterWithHF adapter;

    /**
     * The adapter holds this exact list object, so loadData changes its contents in place rather
     * than replacing it.
     */
    private List<LineListData> list = new ArrayList<>();
    /**
     * commonlist keeps lines of type 1 and appointlist keeps lines of type 2; lines of any other
     * type are in neither.
     */
    private List<LineListData> commonlist = new ArrayList<>();
    private List<LineListData> appointlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "车辆详情", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_detail;
    }

    @Override
    public void initView() {
        carLineId = getIntent().getStringExtra("carLineId");
        // Both requests are sent before baiduMap and carLineAdapter are assigned below; the
        // callbacks that use them run only after initView has returned.
        loadDetailInfo();
        loadDetailList();
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        carLicenseLayout.setFocusable(true);
        carLicenseLayout.setFocusableInTouchMode(true);
        carLicenseLayout.requestFocus();

        carLineAdapter = new CarLineAdapter(this, list);
        listView.setAdapter(carLineAdapter);
    }

    @Override
    public void initLisener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets the flag, makes the selected button's text white and the
                // other's the base color, then rebuilds the shown list.
                if (checkedId == R.id.left_radio_button) {
                    isCommonLine = true;
                    leftRadioButton.setTextColor(getResources().getColor(R.color.white));
                    rightRadioButton.setTextColor(getResources().getColor(R.color.baseColor));
                    loadData();
                } else {
                    isCommonLine = false;
                    leftRadioButton.setTextColor(getResources().getColor(R.color.baseColor));
                    rightRadioButton.setTextColor(getResources().getColor(R.color.white));
                    loadData();
                }
            }
        });

        carLicenseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row toggles the popup: a second tap while it is showing hides it.
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                } else {
                    showPopView(v);
                }

            }
        });
    }

    /**
     * 获取车详情
     */
    private void loadDetailInfo() {
        RetrofitUtil.getService().getCarDetailInfo(carLineId).enqueue(new MyCallBack<BaseBean<CarDetailData>>() {
            @Override
            public void onSuccess(BaseBean<CarDetailData> result) {
                CarDetailData detailData = result.getData();
                // If the response has no data, the screen keeps its layout defaults.
                if (detailData == null) {
                    return;
                }
                CarBean car = detailData.getCar();
                CarLocationLastBean carLocationLastBean = detailData.getCarLocationLast();
                PersonBean personBean = detailData.getgPerson();
                updateView(car, carLocationLastBean, personBean);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                loadDetailInfo();
            }

            @Override
            public void onCertify(Response<BaseBean<CarDetailData>> response) {

            }
        });
    }

    private void loadDetailList() {
        RetrofitUtil.getService().getCarDetailList(carLineId).enqueue(new MyCallBack<BaseBean<List<LineListData>>>() {
            @Override
            public void onSuccess(BaseBean<List<LineListData>> result) {
                List<LineListData> data = result.getData();
                if (data == null) {
                    return;
                }
                // Both lists are cleared first so that a reload replaces lines instead of adding
                // them again.
                commonlist.clear();
                appointlist.clear();
                // For example, types [1, 2, 1, 3] give commonlist two lines and appointlist one;
                // the type-3 line is dropped.
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getLineType() == 1) {
                            commonlist.add(data.get(i));
                        } else if (data.get(i).getLineType() == 2) {
                            appointlist.add(data.get(i));
                        }
                    }
                }
                // Rebuilds the shown list for the currently selected tab.
                loadData();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                loadDetailList();
            }

            @Override
            public void onCertify(Response<BaseBean<List<LineListData>>> response) {

            }
        });
    }


    private void updateView(CarBean car, CarLocationLastBean carLocationLastBean, PersonBean personBean) {
        if (car != null) {
            carId = String.valueOf(car.getId());
            detailCarLicense.setText(car.getCarNumber());

            // Searches the shared car type list map by map, key by key; the first key equal to the
            // car's type sets the label, and isBreak ends the outer loop too. If nothing matches,
            // the label keeps its previous text.
            for (int i = 0; i < ShipperApplication.carTypeList.size(); i++) {
                Map map = ShipperApplication.carTypeList.get(i);
                boolean isBreak = false;
                for (Object key : map.keySet()) {
                    if (key.equals(car.getCarType())) {
                        detailCarType.setText(map.get(key).toString());
                        isBreak = true;
                        break;
                    }
                }
                if (isBreak) {
                    break;
                }
            }

            detailCarLength.setText(String.valueOf(car.getCarLength()));
            detailCarTime.setText(DateUtils.formatDate2(car.getGmtCreate()));
            detailCarWeight.setText(String.valueOf(car.getActualLoad()));

            // The number is captured by the listener below; an empty or null value makes a tap
            // show a toast instead of the phone dialog.
            String phone = car.getOwnerCellNumber();
            detailCarCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(phone)) {
                        CommonUtils.showPhoneDialog(CarDetailActivity.this, phone);
                    } else {
                        ToastUtils.shortToast("暂无可拨打的电话！");
                    }
                }
            });

            // The image address joins the service base, a fixed path and the car's image path
            // exactly as stored, with no separator added.
            Glide.with(this).load(BaseUrlApi.SERVICE + "/sharedata/import/images" + car.getCarImg())
                    .centerCrop()
                    .placeholder(R.mipmap.default_car)
                    .into(detailCarImage);

        }
        // Without a last location, the map keeps its default view and gets no marker.
        if (carLocationLastBean != null) {
            double latitude = carLocationLastBean.getLatitude();
            double longitude = carLocationLastBean.getLongitude();
            LatLng point = new LatLng(latitude, longitude);//定义Maker坐标点
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_point);//构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap); //在地图上添加Marker，并显示
            // Each call adds one more marker, and earlier markers are not removed here.
            baiduMap.addOverlay(option);

            // Centers the map on the marker at zoom level 18.
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(point)
                    .zoom(18)
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            //改变地图状态
            baiduMap.setMapStatus(mMapStatusUpdate);
        }

        if (personBean != null) {
            personName = personBean.getPersonName();
            // The ID number is passed through RegexUtils.dealIdNumber before storing, and the
            // popup shows the stored result.
            personIdNumber = RegexUtils.dealIdNumber(personBean.getIdNumber());
            personPhone = personBean.getCellNumber();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's lifecycle calls forwarded to it; here it is resumed
        // after the activity.
        mapView.onResume();
        //防止来回切换activity导致popwindow 未消失
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own onPause runs, and in onDestroy it is
        // destroyed before the activity's onDestroy.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Copies the sublist picked by isCommonLine into the adapter's list and tells the adapter to
     * redraw; it is called after each tab change and after each line response.
     */
    private void loadData() {
        list.clear();
        if (isCommonLine) {
            list.addAll(commonlist);
        } else {
            list.addAll(appointlist);
        }
        carLineAdapter.notifyDataSetChanged();
    }

    private void showPopView(View v) {

        // The view passed here is replaced by the inflated layout in setContentView below.
        pop = new PopupWindow(v, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_car_licenses, null);
        RelativeLayout startCollectLayout = (RelativeLayout) contentView.findViewById(R.id.go_to_car_license);
        TextView carPersonName = (TextView) contentView.findViewById(R.id.car_person_name);//车主姓名
        TextView carPersonIdNumber = (TextView) contentView.findViewById(R.id.car_person_id_number);//车主身份证号
        TextView carPersonPhone = (TextView) contentView.findViewById(R.id.car_person_phone);//车主电话

        carPersonName.setText(personName);
        carPersonIdNumber.setText(personIdNumber);
        carPersonPhone.setText(personPhone);
        // Opens the license screen for carId as it stands when this row is tapped.
        startCollectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarDetailActivity.this, CarLicenseActivity.class);
                intent.putExtra("carId", carId);
                startActivity(intent);
            }
        });
        pop.setContentView(contentView);
        // With a background set and outside touches enabled, a tap outside the popup dismisses it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(v);
    }
}
