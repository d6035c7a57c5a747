/*
 * Collects the first page of a dedicated-line form: transport method, arrival mode, an optional
 * transit point, start and end areas with one or more counties each, and an optional photo, then
 * packs them into a PublishLine and starts PublishLine2Activity. Transport and arrival are picked
 * in bottom sheets whose adapters report the tapped index to two Handlers. Start and end areas
 * share one three-column province/city/county popup, and the shared tag field decides whether its
 * submit writes the start or the end fields. The transit point comes back from AddressInitTask
 * through getArea. When the intent asks for edit or copy, initData fetches the stored line by id
 * and updateView fills the same fields that the pickers fill, so verify forwards either loaded or
 * newly picked values.
 */
package com.privoria.shipper.activity.service.line;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.adapter.MutilCityAdapter;
import com.privoria.shipper.adapter.MutilCountyAdapter;
import com.privoria.shipper.adapter.MutilProvinceAdapter;
import com.privoria.shipper.adapter.TextAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.area.City;
import com.privoria.shipper.bean.area.District;
import com.privoria.shipper.bean.area.Province;
import com.privoria.shipper.bean.localbean.PublishLine;
import com.privoria.shipper.bean.service.line.PublishLineList;
import com.privoria.shipper.service.LocalDefine;
import com.privoria.shipper.utils.AddressInitTask;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.PopupWindowUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.TakePhotoUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布专线界面
 */

public class PublishLineActivity extends BaseActivity implements View.OnClickListener, AddressInitTask.AreaCallback{
    /**
     * The text views show the current picks; verify tests their text rather than the code fields
     * to decide what is still missing.
     */
    @BindView(R.id.publish_line_transport)
    TextView publishLineTransport;
    @BindView(R.id.publish_line_arrival)
    TextView publishLineArrival;
    @BindView(R.id.publish_line_transfer)
    TextView publishLineTransfer;
    @BindView(R.id.publish_line_start_area)
    TextView publishLineStartArea;
    @BindView(R.id.publish_line_end_area)
    TextView publishLineEndArea;
    @BindView(R.id.publish_line_image)
    ImageView publishLineImage;
    @BindView(R.id.publish_line_next)
    Button publishLineNext;
    /**
     * The row layouts are the click targets that onClick dispatches on by id; the transfer row is
     * shown or hidden according to the arrival mode.
     */
    @BindView(R.id.publish_line_transport_layout)
    LinearLayout publishLineTransportLayout;
    @BindView(R.id.publish_line_arrival_layout)
    LinearLayout publishLineArrivalLayout;
    @BindView(R.id.publish_line_transfer_layout)
    LinearLayout publishLineTransferLayout;
    @BindView(R.id.publish_line_start_area_layout)
    LinearLayout publishLineStartAreaLayout;
    @BindView(R.id.publish_line_end_area_layout)
    LinearLayout publishLineEndAreaLayout;

    /**
     * Line id from the lineId extra; initData uses it to fetch the stored line, and verify copies
     * it into the PublishLine, so it stays null for a new line when the extra is absent.
     */
    private String id;

    /**
     * Both sheets are recreated each time they open, and the handlers dismiss whichever instance
     * was created last.
     */
    private BottomSheetDialog transDialog;                               // 运输方式弹窗
    private BottomSheetDialog arrDialog;                                // 到达方式弹窗

    /**
     * The area picker currently on screen; showMutilAddress assigns it last, and its close and
     * submit buttons dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Backing lists for the three picker columns. Each adapter is built on the same list object,
     * so the lists are cleared and refilled in place and the adapter is then notified; replacing
     * the list object would detach it from its adapter.
     */
    private List<Province> provinceList = new ArrayList<>();            // 省集合
    private List<City> cityList = new ArrayList<>();                     // 市集合
    private List<District> countyList = new ArrayList<>();               // 区集合

    /**
     * Each map holds exactly one entry, code to label, and the handlers read that single key as
     * the code and its value as the shown text.
     */
    private List<Map<String,Object>> transportList = new ArrayList<>();    // 运输方式集合
    private List<Map<String, Object>> arrivalList = new ArrayList<>();     // 到达方式集合

    /**
     * Rebuilt on every submit of the area picker, keeping only checked counties other than 不限, in
     * column order; the code lists stay index-aligned with the name lists.
     */
    private List<String> strCountyNameList = new ArrayList<>();           // 起运地区多选时的区名集合
    private List<String> endCountyNameList = new ArrayList<>();           // 到货地区多选时的区名集合
    private List<String> strCodeList = new ArrayList<>();                 // 起运地多选时的所有区的编码集合
    private List<String> endCodeList = new ArrayList<>();                 // 到货地多选时的所有区的编码集合

    /**
     * These hold codes, not labels, for example D or T for the arrival mode.
     */
    private String transMethod = "";                                      // 运输方式
    private String reachMode = "";                                        // 到达方式

    /**
     * The province and city names are stored when tapped in the picker and joined as province-city
     * into startArea or endArea on submit.
     */
    private String strProvinceName = "";                                  // 起运的省的名称
    private String strCityName = "";                                      // 起运的市的名称
    private String strCountyNames = "";                                   // 起运的几个区的名称
    /**
     * The province and city codes come from dealCode applied to the first chosen county, or
     * straight from the server when a line is loaded.
     */
    private String strProvinceCode = "";                                  // 起运的省编码
    private String strCityCode = "";                                      // 起运的市编码
    /**
     * A comma-and-space joined list produced by dealList; for picked codes c1 and c2 the list
     * prints as [c1, c2] and this field becomes c1, c2.
     */
    private String strCountyCode = "";                                    // 起运的几个区编码
    private String startArea = "";                                        // 起运的城市

    private String endProvinceCode = "";                                   // 到货的省编码
    private String endCityCode = "";                                      // 到货的市编码
    private String endCountyCode = "";                                    // 到货的几个区编码
    private String endProvinceName = "";                                  // 到货的省的名称
    private String endCityName = "";                                      // 到货的市的名称
    private String endCountyNames = "";                                   // 到货的几个区的名称
    private String endArea = "";                                          // 到货的城市

    /**
     * Filled by dealCode type 2 from the code getArea returns; a province-only pick leaves the
     * city and county codes empty.
     */
    private String transitProvinceCode = "";                              // 中转的省code
    private String transitCityCode = "";                                  // 中转的市code
    private String transitCountyCode = "";                                // 中转的区code
    private String transitArea = "";                                      // 中转的城市

    /**
     * Both flags come from the intent; either one triggers loading the stored line, and both are
     * passed on to the next screen unchanged.
     */
    private boolean isEdit;                                              // 是否进入编辑界面
    private boolean isCopy;                                              // 是否进入重新发布界面

    /**
     * Selects which area the picker edits: onClick sets 1 for start and 2 for end before opening
     * it, and every listener treats any value other than 1 as the end area.
     */
    private int tag = 0;

    /**
     * Path of the scaled image returned by ImageUtils.scal; it stays null until a photo is chosen
     * and is forwarded as is.
     */
    private String imagePath;      // 图片路径

    /**
     * Built on the first selectPhoto call and reused afterwards.
     */
    private AlertDialog dialog;
    private Bitmap bitmap;
    /**
     * Camera output location returned by TakePhotoUtils.takePhoto; it is saved and restored with
     * the instance state so the camera result can still be read if the activity is recreated while
     * the camera is in front.
     */
    private Uri tempImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on a first launch, so only a recreated activity restores the camera
        // Uri.
        if (savedInstanceState != null){
            tempImageUri = savedInstanceState.getParcelable("tempImageUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the Uri here lets onCreate restore it after recreation.
        outState.putParcelable("tempImageUri", tempImageUri);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"发布专线",false,0,null,null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_line;
    }

    @Override
    public void initView() {
        // loadData runs first so transportList and arrivalList are filled before a server response
        // reaches updateView, which looks labels up in them.
        loadData();
        id = getIntent().getStringExtra("lineId");
        isCopy = getIntent().getBooleanExtra("isCopyLine",false);              // 复制专线
        isEdit = getIntent().getBooleanExtra("isEditLine",false);              // 编辑专线

        // Copy and edit load the stored line the same way; they differ only in the flags verify
        // forwards.
        if (isCopy){
            initData();
        }
        if (isEdit){
            initData();
        }

    }

    @Override
    public void initLisener() {
        // Every tap on these views goes through the single onClick switch below.
        publishLineNext.setOnClickListener(this);
        publishLineTransportLayout.setOnClickListener(this);
        publishLineArrivalLayout.setOnClickListener(this);
        publishLineStartAreaLayout.setOnClickListener(this);
        publishLineTransferLayout.setOnClickListener(this);
        publishLineEndAreaLayout.setOnClickListener(this);
        publishLineImage.setOnClickListener(this);
    }

    /**
     * 初始化界面数据
     */
    private void initData(){
        // The request runs asynchronously; the form stays empty until onResponse calls updateView.
        RetrofitUtil.getService().initLineData(id).enqueue(new Callback<BaseBean<PublishLineList>>() {
            @Override
            public void onResponse(Call<BaseBean<PublishLineList>> call, Response<BaseBean<PublishLineList>> response) {
                // A missing body is ignored without feedback, while a body with status false or no
                // data shows the server message as a toast.
                if (response.body() != null){
                    Logger.d("初始化发布专线数据  %s",response.body().toString());
                    final PublishLineList list = response.body().getData();
                    if (response.body().isStatus() && list != null){
                        updateView(list);
                    }else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<PublishLineList>> call, Throwable t) {
                // On failure the request body text is logged and shown as a toast.
                Logger.d("初始化发布专线数据  url  %s",call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * 更新界面数据
     * @param list 要更新的数据
     */
    private void updateView(PublishLineList list){
        // The server codes are kept for verify, and CommonUtils.dealState turns each code into the
        // label taken from the matching list.
        transMethod = list.getTransMethod();                // 运输方式
        String method = CommonUtils.dealState(transMethod,transportList);
        publishLineTransport.setText(method);

        reachMode = list.getReachMode();                    // 到达方式
        String mode = CommonUtils.dealState(reachMode,arrivalList);
        publishLineArrival.setText(mode);
        // Only D and T are handled: D hides the transfer row, T shows it and restores the four
        // transit fields, and any other value leaves the row and transit fields as they were.
        if ("D".equals(reachMode)){
            publishLineTransferLayout.setVisibility(View.GONE);
        }else if ("T".equals(reachMode)){
            publishLineTransferLayout.setVisibility(View.VISIBLE);
            transitProvinceCode = list.getTransitProvince();
            transitCityCode = list.getTransitCity();
            transitCountyCode = list.getTransitCounty();
            transitArea = list.getTransitArea();
            publishLineTransfer.setText(transitArea);
        }

        // The loaded codes replace the start fields wholesale, so a later pick in the area picker
        // overwrites them again.
        strProvinceCode = list.getStrProvince();            // 起运地省编码
        strCityCode = list.getStrCity();                    // 起运地市编码
        strCountyCode = list.getStrCounty();                // 起运地区县编码
        startArea = list.getStartArea();                   // 起运地省-市
        strCountyNames = list.getStartCountyNames();          // 起运地区县名称
        // Shown as two lines, the province-city name above the county names in brackets, the same
        // shape submit produces with List.toString.
        publishLineStartArea.setText(list.getStartArea()+"\n"+"["+list.getStartCountyNames()+"]");
        // 到达地省市区
        endProvinceCode = list.getEndProvince();            // 到达地省编码
        endCityCode = list.getEndCity();                    // 到达地市编码
        endCountyCode = list.getEndCounty();                // 到达地区县编码
        endArea = list.getEndArea();                       // 到达地省-市
        endCountyNames = list.getEndCountyNames();            // 到达地区县名称
        publishLineEndArea.setText(list.getEndArea()+"\n"+"["+list.getEndCountyNames()+"]");

    }

    /**
     * 加载数据
     */
    private void loadData(){
        // Clearing before filling keeps a repeated call from duplicating entries; the transport
        // options are copied from the list held by ShipperApplication.
        transportList.clear();                               // 运输方式
        transportList.addAll(ShipperApplication.transportList);
        arrivalList.clear();                                // 到达方式
        final String[] arrivalValue = {"直达", "中转"};
        final String[] arrivalKey = {"D", "T"};
        // The two arrays are paired by index, giving one-entry maps {D=直达} and {T=中转} in that
        // order, which is the order the arrival sheet lists them.
        for (int i = 0; i < arrivalValue.length; i++) {
            Map<String,Object> map = new HashMap<>();
            map.put(arrivalKey[i],arrivalValue[i]);
            arrivalList.add(map);
        }
    }

    @Override
    public void onClick(View v) {
        // For the two area rows tag is set before the picker opens, because every picker listener
        // reads it.
        switch (v.getId()){
            case R.id.publish_line_transport_layout:                      // 选择运输方式
                showTransport();
                break;
            case R.id.publish_line_arrival_layout:                       // 选择到达方式
                showArrival();
                break;
            case R.id.publish_line_start_area_layout:                    // 选择起运地
                tag = 1;
                showMutilAddress(v);
                break;
            case R.id.publish_line_transfer_layout:                      // 选择中转地
                selectCity();
                break;
            case R.id.publish_line_end_area_layout:                      // 选择到货地
                tag = 2;
                showMutilAddress(v);
                break;
            case R.id.publish_line_image:                                // 上传图片
                selectPhoto();
                break;
            case R.id.publish_line_next:                                 // 下一步
                verify();
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first missing item is reported; transitArea is
     * re-read from the label first so the check sees what is shown.
     */
    private void verify(){
        transitArea = publishLineTransfer.getText().toString();          // 中转地
        if (TextUtils.isEmpty(publishLineTransport.getText().toString())){
            ToastUtils.shortToast("请选择运输方式！");

        }else if (TextUtils.isEmpty(publishLineArrival.getText().toString())){
            ToastUtils.shortToast("请选择到达方式！");

        } else if (TextUtils.isEmpty(publishLineStartArea.getText().toString())){
            ToastUtils.shortToast("请选择起运地！");

        } else if (("T").equals(reachMode) && TextUtils.isEmpty(transitArea)){
            ToastUtils.shortToast("请选择中转地！");

        } else if (TextUtils.isEmpty(publishLineEndArea.getText().toString())){
            ToastUtils.shortToast("请选择到货地！");
        } else {
            // 进入发布专线界面2
            Intent intent = new Intent(PublishLineActivity.this,PublishLine2Activity.class);
            // The PublishLine travels as an intent extra, so every code and name the next screen
            // needs is copied into it here, including the image path.
            PublishLine line = new PublishLine();
            line.setId(id);
            line.setTransMethod(transMethod);
            line.setReachMode(reachMode);
            line.setStrProvince(strProvinceCode);
            line.setStrCity(strCityCode);
            line.setStrCounty(strCountyCode);
            line.setStartArea(startArea);
            line.setStartCountyNames(strCountyNames);
            line.setTransitProvince(transitProvinceCode);
            line.setTransitCity(transitCityCode);
            line.setTransitCounty(transitCountyCode);
            line.setTransitArea(transitArea);
            line.setEndProvince(endProvinceCode);
            line.setEndCity(endCityCode);
            line.setEndCounty(endCountyCode);
            line.setEndArea(endArea);
            line.setEndCountyNames(endCountyNames);
            line.setImagePath(imagePath);
            // The edit and copy flags go along so the next screen knows how the line was opened.
            intent.putExtra("publishLineData",line);
            intent.putExtra("isCopyLine",isCopy);
            intent.putExtra("isEditLine",isEdit);
            startActivity(intent);
        }
    }

    /**
     * 多级地址选择器  起运地  到货地
     */
    private void showMutilAddress(View v){
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_mutil_address_picker, null);
        // A fresh content view is inflated on each opening, so listeners and adapters from an
        // earlier opening are not reused.
        ListView mutilProvince = contentView.findViewById(R.id.address_listview1);
        ListView mutilCity = contentView.findViewById(R.id.address_listview2);
        ListView mutilCounty = contentView.findViewById(R.id.address_listview3);
        LinearLayout close = contentView.findViewById(R.id.address_close);
        LinearLayout submit = contentView.findViewById(R.id.address_submit);
        // The adapters are built on the shared lists before those lists are refilled below; the
        // later notifyDataSetChanged calls make the columns show the new contents.
        MutilProvinceAdapter provinceAdapter = new MutilProvinceAdapter(this,provinceList);
        mutilProvince.setAdapter(provinceAdapter);
        MutilCityAdapter cityAdapter = new MutilCityAdapter(this,cityList);
        mutilCity.setAdapter(cityAdapter);
        MutilCountyAdapter countyAdapter = new MutilCountyAdapter(this,countyList);
        mutilCounty.setAdapter(countyAdapter);

        // Every opening starts with no province marked and empty city and county columns. Because
        // addAll copies references, the checked flags reset here live on the Province objects held
        // in ShipperApplication.provincelist.
        provinceList.clear();
        cityList.clear();
        countyList.clear();
        if (ShipperApplication.provincelist != null){
            provinceList.addAll(ShipperApplication.provincelist);       // 载入全部省份
            for (Province province : provinceList){
                province.setChecked(false);
            }
            provinceAdapter.notifyDataSetChanged();
        }

        // 第一级listview省份的监听事件
        mutilProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //  把状态重置后再修改
                for (Province province : provinceList) {
                    province.setChecked(false);
                }
                // The tapped name goes to the start or end name field according to tag.
                if (tag == 1){           // 起始地
                    strProvinceName = provinceList.get(position).getName();                  // 省名称
                }else {                   // 到货地
                    endProvinceName = provinceList.get(position).getName();                  // 省名称
                }
                provinceList.get(position).setChecked(true);
                provinceAdapter.notifyDataSetChanged();

                // The county column is emptied because its districts belonged to the previously
                // chosen city; the cities of the new province are loaded with their marks reset.
                cityList.clear();                                             // 载入所选省的市
                countyList.clear();
                cityList.addAll(provinceList.get(position).getCity());
                for (City city : cityList){
                    city.setChecked(false);
                }
                cityAdapter.notifyDataSetChanged();
            }
        });
        // 第二级listview城市的监听事件
        mutilCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (City city : cityList) {
                    city.setChecked(false);
                }
                // The first city entry is refused with a toast and loads no counties; only entries
                // from the second onward are accepted as picks.
                if (position == 0){
                    ToastUtils.shortToast("请选择一个具体的市！");

                }else {
                    if (tag == 1){           // 起始地
                        strCityName = cityList.get(position).getName();                         // 市名称
                    }else {                   // 到货地
                        endCityName = cityList.get(position).getName();                         // 市名称
                    }
                    cityList.get(position).setChecked(true);
                    cityAdapter.notifyDataSetChanged();

                    countyList.clear();
                    // The county column now holds the districts of one city only, so every county
                    // chosen on submit shares that city's province and city codes.
                    countyList.addAll(cityList.get(position).getDistrictList());

                    for (District district : countyList){
                        district.setChecked(false);         // 状态重置
                    }
                    countyAdapter.notifyDataSetChanged();
                }
            }
        });
        // 第三级listview区县的监听事件
        mutilCounty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 不限 toggles the whole column, while any other entry toggles only itself. For
                // counties [不限, A, B], tapping an unchecked 不限 checks all three, then tapping A
                // unchecks only A while 不限 stays checked, and tapping 不限 again unchecks all.
                if ("不限".equals(countyList.get(position).getName())){
                    // 判断当前点击的item是否被选中
                    if (countyList.get(position).isChecked()){    // 如果被选中，不被选中
                        for (int i = 0; i < countyList.size(); i++) {
                            countyList.get(i).setChecked(false);
                        }
                    }else { // 如果未被选中，被选中
                        for (int i = 0; i < countyList.size(); i++) {
                            countyList.get(i).setChecked(true);
                        }
                    }
                }else {
                    countyList.get(position).setChecked(!countyList.get(position).isChecked());
                }
                countyAdapter.notifyDataSetChanged();
            }
        });
        // 关闭选择器
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Emptying the lists drops them from the columns; the checked flags stay on the
                // objects until the picker next loads and resets them.
                provinceList.clear();
                cityList.clear();
                countyList.clear();
                for (Province province : provinceList) {
                    province.setChecked(false);
                }
                for (City city : cityList) {
                    city.setChecked(false);
                }
                for (District district : countyList) {
                    district.setChecked(false);
                }
            }
        });

        // 提交选择的地址
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checked counties other than 不限 are collected; with none chosen a toast is
                // shown and the popup stays open so the user can pick again.
                if (tag == 1){
                    strCodeList.clear();
                    strCountyNameList.clear();
                    for (int i = 0; i < countyList.size(); i++) {
                        District district = countyList.get(i);
                        if (district.isChecked() && !"不限".equals(district.getName())){
                            strCountyNameList.add(district.getName());
                            strCodeList.add(district.getAreacode());
                        }
                    }
                    if (strCodeList.size() == 0){
                        ToastUtils.shortToast("请选择起运地区县！");

                    }else {
                        // Any chosen county gives the same province and city prefixes, so only the
                        // first code is passed to dealCode.
                        dealCode(strCodeList.get(0),1);         // 只截取第一个
                        strCountyCode = dealList(strCodeList.toString());
                        strCountyNames = dealList(strCountyNameList.toString());
                        // startArea joins the last tapped province and city names, for example
                        // 省-市, and the label shows it above the bracketed county names.
                        startArea = strProvinceName + "-" + strCityName;
                        publishLineStartArea.setText(startArea + "\n" + strCountyNameList.toString());
                        popupWindow.dismiss();
                        Logger.d("起运地城市多选的代码  %s",strCodeList);
                    }

                }else {
                    // Same collection as for the start area, written into the end fields; dealCode
                    // type 3 fills the end province and city codes.
                    endCodeList.clear();
                    endCountyNameList.clear();
                    for (int i = 0; i < countyList.size(); i++) {
                        District district = countyList.get(i);
                        if (district.isChecked() && !"不限".equals(district.getName())){
                            endCountyNameList.add(district.getName());
                            endCodeList.add(district.getAreacode());
                        }
                    }
                    if (endCodeList.size() == 0){
                        ToastUtils.shortToast("请选择到货地区县！");

                    }else {
                        dealCode(endCodeList.get(0),3);         // 只截取第一个
                        endCountyCode = dealList(endCodeList.toString());
                        endCountyNames = dealList(endCountyNameList.toString());
                        endArea = endProvinceName + "-" + endCityName;
                        publishLineEndArea.setText(endArea + "\n" + endCountyNameList.toString());
                        popupWindow.dismiss();
                        Logger.d("到货地城市多选的代码  %s",endCodeList);
                    }
                }
            }
        });
        // 弹出popupWindow
        PopupWindowUtils utils = new PopupWindowUtils();
        // The popup is anchored to the tapped row and assigned to popupWindow, which the close and
        // submit buttons dismiss.
        popupWindow = utils.showPopupWindow(this,v,contentView,false);
        utils.backgroundAlpha(0.5f);
    }


    /**
     * 选择图片
     */
    private void selectPhoto() {
        // The dialog is created only once, and its item listener switches on the tapped index: 0
        // camera, 1 gallery, 2 cancel.
        if (dialog == null){
            dialog = new AlertDialog.Builder(this)
                    .setItems(new String[]{"相机", "相册", "取消"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    // The returned Uri is kept because the camera result is later
                                    // read from this location rather than from the result intent.
                                    tempImageUri = TakePhotoUtils.takePhoto(PublishLineActivity.this);                      // 相机拍照
                                    break;
                                case 1:
                                    TakePhotoUtils.selectPhoto(PublishLineActivity.this);                                  // 相册读取
                                    break;
                                case 2:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        // Skipping show while the dialog is already visible prevents a second show call on
        // repeated taps.
        if (!dialog.isShowing()){
            dialog.show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 233 相册选择  3 相机拍照
        if (resultCode == RESULT_OK && requestCode == TakePhotoUtils.REQUEST_SELECT_PHOTO){
            // Gallery result: only the first selected path is used, and it is scaled by
            // ImageUtils.scal before Glide shows it centre-cropped with the take_photo
            // placeholder.
            List<String> photoList = data.getStringArrayListExtra("SELECTED_PHOTOS");
            String path = photoList.get(0);
            if (path != null){
                imagePath = ImageUtils.scal(path);
                Glide.with(this)
                        .load(imagePath)
                        .centerCrop()
                        .placeholder(R.mipmap.take_photo)
                        .into(publishLineImage);
            }
        }
        // Camera result: the image is read from the path of the Uri saved when the camera was
        // started, possibly restored from the instance state.
        if (resultCode == RESULT_OK && requestCode == LocalDefine.REQUEST_CODE_TAKE_PHOTO){
            Logger.d("拍照存图片的路径  %s",tempImageUri);
            imagePath = ImageUtils.scal(tempImageUri.getPath());
            Glide.with(this)
                    .load(imagePath)
                    .centerCrop()
                    .placeholder(R.mipmap.take_photo)
                    .into(publishLineImage);
        }
    }

    /**
     *  选择运输方式
     */
    private void showTransport(){
        // A new sheet is built on each opening; TextAdapter gets handler, which treats msg.what as
        // an index into transportList.
        transDialog = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_recycler_view, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.pop_recyclerView);
        TextView cancel = contentView.findViewById(R.id.pop_cancel);
        recyclerView.setAdapter(new TextAdapter(this,transportList,handler));
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transDialog.dismiss();
            }
        });
        transDialog.setContentView(contentView);
        transDialog.show();
    }
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so handleMessage may update views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each map has one entry, so the loop runs once, storing the code in transMethod and
            // showing its label.
            Map<String,Object> map = transportList.get(msg.what);
            for (String key : map.keySet()) {
                transMethod = key;
                publishLineTransport.setText(map.get(key).toString());
            }
            transDialog.dismiss();
        }
    };

    /**
     *  选择到达方式
     */
    private void showArrival(){
        // Same construction as the transport sheet, but backed by arrivalList and reporting to
        // handler2.
        arrDialog = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_recycler_view, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.pop_recyclerView);
        TextView cancel = contentView.findViewById(R.id.pop_cancel);
        recyclerView.setAdapter(new TextAdapter(this,arrivalList,handler2));
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrDialog.dismiss();
            }
        });
        arrDialog.setContentView(contentView);
        arrDialog.show();

    }
    private Handler handler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String,Object> map = arrivalList.get(msg.what);
            for (String key : map.keySet()) {
                reachMode = key;
                publishLineArrival.setText(map.get(key).toString());
                // Picking T shows the transfer row and D hides it; the transit fields keep any
                // earlier values either way.
                if ("T".equals(key)){
                    publishLineTransferLayout.setVisibility(View.VISIBLE);
                }else {
                    publishLineTransferLayout.setVisibility(View.GONE);
                }
            }
            arrDialog.dismiss();
        }
    };

    /**
     *  选择中转地
     */
    private void selectCity(){
        // The task reports the chosen place back through getArea, since this activity is passed as
        // its callback.
        AddressInitTask task = new AddressInitTask(this,ShipperApplication.provincelist,this);
        task.execute("北京","不限", "不限");
    }
    @Override
    public void getArea(String province, String city, String county, String code) {
        Logger.d("回调成功 Code is %s",code);
        if ("不限".equals(city)){
            publishLineTransfer.setText(province);
        }else {
            if ("不限".equals(county)){
                publishLineTransfer.setText(province+"-"+city);
            }else {
                publishLineTransfer.setText(province+"-"+city+"-"+county);
            }
        }
        dealCode(code,2);
    }

    /**
     * 处理地址code
     * type 1 起运地 2 中转地 3 到达地
     */
    private void dealCode(String code,int type){
        // Codes nest by prefix: the province code is the first 5 characters and the city code the
        // first 9. For start and end, only codes longer than 9 characters change anything, so a
        // shorter code leaves the earlier province and city codes in place.
        if (type == 1){
            if (code.length() > 9){
                // For example, a 12-character county code abcdefghijkl yields province abcde and
                // city abcdefghi.
                strProvinceCode = code.substring(0,5);
                strCityCode = code.substring(0,9);
            }
        }else if (type == 2){
            // For the transit point the picked level follows from the length: under 9 is a
            // province only, exactly 9 is a city, and over 9 is a county. The city and county codes
            // of an earlier pick are cleared first.
            transitCityCode = transitCountyCode = "";
            if (code.length() < 9){
                transitProvinceCode = code;
            }else if (code.length() == 9) {
                // A 9-character code is a city, so it becomes the city code whole and its first 5
                // characters the province.
                transitProvinceCode = code.substring(0,5);
                transitCityCode = code;
            }else if (code.length() > 9){
                transitProvinceCode = code.substring(0,5);
                transitCityCode = code.substring(0,9);
                transitCountyCode = code;
            }
        }else if (type == 3){
            if (code.length() > 9){
                endProvinceCode = code.substring(0,5);
                endCityCode = code.substring(0,9);
            }
        }
    }

    //  处理List字符串的格式 去掉中括号
    private String dealList(String str){
        // Drops the first and last characters, turning List.toString output such as [a, b] into a,
        // b and an empty list's [] into an empty string; the input needs at least two characters.
        return str.substring(1,str.length() - 1);
    }

}
