/*
 * Runs the form for publishing a cargo supply listing, whether new, an edit of an existing one, or
 * a copy of one. initView reads the intent extras. For an edit or a copy it fetches the stored
 * listing and fills the fields, and in every case it fills contact defaults and copies the goods
 * type list. Clicks open a goods type bottom sheet that answers through a Handler message, an area
 * picker that answers through getArea, or a date picker. Save and submit both go through verify,
 * which copies the fields into the string state. It then posts that state, together with the area
 * codes kept by initData or dealCode, to the save or submit endpoint.
 */
package com.privoria.shipper.activity.service.supply;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.supply.InitSupplyBean;
import com.privoria.shipper.bean.supply.SupplyDetailData;
import com.privoria.shipper.utils.AddressInitTask;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AreaCallback so that each AddressInitTask started by selectCity reports the picked
 * area back through getArea.
 */
public class PublishSupplyActivity extends BaseActivity implements View.OnClickListener, AddressInitTask.AreaCallback {
    @BindView(R.id.publish_supply_goods_name)
    EditText publishSupplyGoodsName;
    @BindView(R.id.publish_supply_goods_type)
    TextView publishSupplyGoodsType;

    @BindView(R.id.publish_supply_start_area)
    TextView publishSupplyStartArea;

    @BindView(R.id.publish_supply_end_area)
    TextView publishSupplyEndArea;
    @BindView(R.id.publish_supply_time)
    TextView publishSupplyTime;
    @BindView(R.id.publish_supply_contact_person)
    EditText publishSupplyContactPerson;
    @BindView(R.id.publish_supply_contact_phone)
    EditText publishSupplyContactPhone;
    @BindView(R.id.publish_supply_shipper)
    TextView publishSupplyShipper;
    @BindView(R.id.publish_supply_remark)
    EditText publishSupplyRemark;

    @BindView(R.id.publish_supply_save_button)
    Button saveButton;
    @BindView(R.id.publish_supply_submit_button)
    Button submitButton;
    @BindView(R.id.publish_supply_goods_type_layout)
    LinearLayout publishSupplyGoodsTypeLayout;
    @BindView(R.id.publish_supply_start_area_layout)
    LinearLayout publishSupplyStartAreaLayout;
    @BindView(R.id.publish_supply_end_area_layout)
    LinearLayout publishSupplyEndAreaLayout;
    @BindView(R.id.publish_supply_time_layout)
    LinearLayout publishSupplyTimeLayout;

    @BindView(R.id.publish_supply_weight)
    EditText publishSupplyWeight;
    @BindView(R.id.publish_supply_weight_unit)
    TextView publishSupplyWeightUnit;
    @BindView(R.id.publish_supply_type_name)
    TextView publishSupplyTypeName;

    /**
     * Read from the "isCopyPublish" extra; when true, the stored listing is loaded but later
     * posted as a new one.
     */
    private boolean isCopy;
    /**
     * Read from the "isNewPublish" extra with a default of true, so only an explicit false
     * triggers loading an existing listing.
     */
    private boolean isNew;

    private BottomSheetDialog dialog;
    private Date date;
    /**
     * Selects which area getArea fills: 1 for the start area and 2 for the destination. onClick
     * sets it before every selectCity call.
     */
    private int tag = 1;
    /**
     * Start area codes. They are filled by initData from the stored listing or by dealCode after a
     * pick, and posted as they are, so they stay empty until one of those runs.
     */
    private String strProvinceCode = "";
    private String strCityCode = "";
    private String strCountyCode = "";
    private String endProvinceCode = "";
    private String endCityCode = "";
    private String endCountyCode = "";

    private String strArea = "";
    private String endArea = "";
    /**
     * Key of the chosen goods type map entry. The key "LF" switches the quantity input to volume;
     * any other key treats it as weight.
     */
    private String goodsType = "";
    @BindView(R.id.publish_supply_type_layout)
    LinearLayout publishSupplyTypeLayout;

    private String carryTime = "";

    private String goodsName = "";
    private String goodsWeight = "";
    private String goodsVolume = "";
    private String goodsPerson = "";
    private String goodPhone = "";
    private String remark = "";

    /**
     * Taken from the "goodsId" extra and posted with save or submit. It is cleared for a copy, so
     * the server receives an empty id.
     */
    private String supplyId = "";

    /**
     * Maps whose keys are type codes and whose values are display names. A list index is the
     * position the handler receives from the bottom sheet.
     */
    private List<Map<String, Object>> typeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "发布货源", false, 0, null, null);
    }


    @Override
    public void initView() {
        isCopy = getIntent().getBooleanExtra("isCopyPublish", false);
        isNew = getIntent().getBooleanExtra("isNewPublish", true);
        supplyId = getIntent().getStringExtra("goodsId");
        if (!isNew) {
            initData();
        }
        // getSupplyDetail(supplyId) is evaluated inside initData before supplyId is cleared here,
        // so the detail request still uses the original id while later posts send an empty one.
        if (isCopy) {
            initData();
            supplyId = "";
        }
        // Runs for every mode. It is asynchronous like initData, and the two responses fill
        // different fields, so the order they arrive in does not matter.
        loadData();
        loadTypeList();
    }

    @Override
    public void initLisener() {
        publishSupplyGoodsTypeLayout.setOnClickListener(this);
        publishSupplyStartAreaLayout.setOnClickListener(this);
        publishSupplyEndAreaLayout.setOnClickListener(this);
        publishSupplyTimeLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void initData() {
        // Fills the form only when the body is non-null, its status is true and its data is
        // non-null; otherwise the form is left as it was.
        RetrofitUtil.getService().getSupplyDetail(supplyId)
                .enqueue(new Callback<BaseBean<SupplyDetailData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<SupplyDetailData>> call, Response<BaseBean<SupplyDetailData>> response) {
                        if (response.body() != null) {
                            Logger.d("初始化发布货源编辑界面  %s", response.body().toString());
                            SupplyDetailData data = response.body().getData();
                            if (response.body().isStatus()) {
                                if (data != null) {
                                    publishSupplyGoodsName.setText(data.getGoodsName());
                                    goodsType = data.getGoodsType();
                                    // Looks up the display name by scanning every map's keys for
                                    // the stored type code. isBreak stops the outer loop at the
                                    // first match. With no match, the label stays blank and the
                                    // type row stays hidden, but goodsType still holds the code.
                                    if (ShipperApplication.goodsTypeList != null) {
                                        for (int i = 0; i < ShipperApplication.goodsTypeList.size(); i++) {
                                            Map<String, Object> map = ShipperApplication.goodsTypeList.get(i);
                                            boolean isBreak = false;
                                            for (String key : map.keySet()) {
                                                goodsType = data.getGoodsType();
                                                if (goodsType.equals(key)) {
                                                    publishSupplyGoodsType.setText(map.get(key).toString());
                                                    publishSupplyTypeLayout.setVisibility(View.VISIBLE);

                                                    // For "LF" the quantity field shows the stored
                                                    // volume with the volume label and unit; any other
                                                    // type shows the stored weight.
                                                    if ("LF".equals(data.getGoodsType())) {
                                                        publishSupplyWeight.setText(String.valueOf(data.getGoodsVolume()));
                                                        publishSupplyTypeName.setText("体积");
                                                        publishSupplyWeightUnit.setText("方");
                                                    } else {
                                                        publishSupplyWeight.setText(String.valueOf(data.getGoodsWeight()));
                                                        publishSupplyTypeName.setText("重量");
                                                        publishSupplyWeightUnit.setText("吨");
                                                    }
                                                    isBreak = true;
                                                    break;
                                                }
                                            }
                                            if (isBreak) {
                                                break;
                                            }
                                        }
                                    }

                                    // Keeping the stored codes lets an edit be saved without
                                    // picking the areas again.
                                    strProvinceCode = data.getStrProvince();
                                    strCityCode = data.getStrCity();
                                    strCountyCode = data.getStrCounty();
                                    publishSupplyStartArea.setText(data.getStrArea());

                                    endProvinceCode = data.getEndProvince();
                                    endCityCode = data.getEndCity();
                                    endCountyCode = data.getEndCounty();
                                    publishSupplyEndArea.setText(data.getEndArea());
                                    publishSupplyTime.setText(DateUtils.formatDate2(data.getShipmentTime()));

                                    publishSupplyRemark.setText(data.getGoodsDesc());


                                }

                            }
                        }


                    }

                    @Override
                    public void onFailure(Call<BaseBean<SupplyDetailData>> call, Throwable t) {
                        // Only logs, so a failed detail load leaves the form empty for the user to
                        // fill.
                        Logger.d("初始化发布货源编辑界面 url  %s", call.request().body().toString());
                    }
                });
    }


    private void loadData() {
        // Prefills the contact person, phone and shipper name from the server, with the same
        // null-body, status and null-data checks as initData.
        RetrofitUtil.getService().getPublishSupplyData().enqueue(new Callback<InitSupplyBean>() {
            @Override
            public void onResponse(Call<InitSupplyBean> call, Response<InitSupplyBean> response) {
                if (response.body() != null) {
                    Logger.d("发布货源页面初始数据  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        InitSupplyBean.DataBean data = response.body().getData();
                        if (data != null) {
                            publishSupplyContactPerson.setText(data.getGoodsPerson());
                            publishSupplyContactPhone.setText(data.getGoodsPhone());
                            publishSupplyShipper.setText(data.getShipperName());

                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<InitSupplyBean> call, Throwable t) {
                Logger.d("发布货源页面初始数据  url %s", call.request().body().toString());
            }
        });
    }


    private void loadTypeList() {
        // Clears the list first so that a repeated call does not duplicate entries, and keeps its
        // indexes aligned with the list passed to showBottomView.
        typeList.clear();
        typeList.addAll(ShipperApplication.goodsTypeList);
    }

    /**
     * Receives the bottom sheet choice. msg.what is an index into typeList; for example, msg.what
     * = 2 reads typeList.get(2). Every key of that map is written to goodsType in turn, so the
     * last key iterated wins. It then dismisses the dialog field, which onClick must have set
     * first.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int index = msg.what;
            Map<String, Object> map = typeList.get(index);
            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                goodsType = key;
                publishSupplyGoodsType.setText(map.get(key).toString());
                publishSupplyTypeLayout.setVisibility(View.VISIBLE);
                if ("LF".equals(key)) {
                    publishSupplyTypeName.setText("体积");
                    publishSupplyWeightUnit.setText("方");
                } else {
                    publishSupplyTypeName.setText("重量");
                    publishSupplyWeightUnit.setText("吨");
                }

            }
            dialog.dismiss();
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_supply_goods_type_layout:
                // The dialog is kept so the handler can dismiss it once a type is chosen.
                dialog = showBottomView(v, typeList, handler);
                break;
            case R.id.publish_supply_start_area_layout:
                // tag must be set before selectCity, because getArea reads it when the picker
                // answers.
                tag = 1;
                selectCity();

                break;
            case R.id.publish_supply_end_area_layout:
                tag = 2;
                selectCity();
                break;
            case R.id.publish_supply_time_layout:
                // The picked date is written into publishSupplyTime, whose text verify later reads
                // as carryTime.
                selectAfterCurrentDate(publishSupplyTime);
                break;
            case R.id.publish_supply_save_button:
                // Save and submit share the same checks; the flag only chooses the endpoint at the
                // end of verify.
                verify(true);
                break;
            case R.id.publish_supply_submit_button:
                verify(false);
                break;
        }
    }

    private void verify(boolean isSave) {
        // Copies every field into state, then checks name, type, quantity, start area,
        // destination, time and phone in that order. The first empty one shows a toast and stops.
        // Contact person and remark may be empty.
        goodsName = publishSupplyGoodsName.getText().toString();
        // Only the quantity matching the current type is read: volume for "LF", weight otherwise.
        if ("LF".equals(goodsType)) {
            goodsVolume = publishSupplyWeight.getText().toString();
        } else {
            goodsWeight = publishSupplyWeight.getText().toString();
        }
        strArea = publishSupplyStartArea.getText().toString();
        endArea = publishSupplyEndArea.getText().toString();
        carryTime = publishSupplyTime.getText().toString();

        goodsPerson = publishSupplyContactPerson.getText().toString();
        goodPhone = publishSupplyContactPhone.getText().toString();
        remark = publishSupplyRemark.getText().toString();

        if (TextUtils.isEmpty(goodsName)) {
            publishSupplyTypeName.requestFocus();
            ToastUtils.shortToast("请输入货物名称!");
            return;
        }

        if (TextUtils.isEmpty(goodsType)) {
            ToastUtils.shortToast("请选择货物类型!");
            return;
        }

        // Passes when either the weight or the volume string is non-empty.
        if (TextUtils.isEmpty(goodsWeight) && TextUtils.isEmpty(goodsVolume)) {
            publishSupplyWeight.requestFocus();
            ToastUtils.shortToast("请填写货物重量或者体积!");
            return;
        }

        if (TextUtils.isEmpty(strArea)) {
            ToastUtils.shortToast("请选择起运地!");
            return;
        }
        if (TextUtils.isEmpty(endArea)) {
            ToastUtils.shortToast("请选择到货地!");
            return;
        }
        if (TextUtils.isEmpty(carryTime)) {
            ToastUtils.shortToast("请选择装运时间!");
            return;
        }

        if (TextUtils.isEmpty(goodPhone)) {
            publishSupplyContactPhone.requestFocus();
            ToastUtils.shortToast("请输入联系电话!");
            return;
        }
        date = DateUtils.stringToDate(carryTime);

        // The loading dialog is shown only after every check passes; every branch of the save and
        // submit callbacks hides it again.
        showLoadingDialog();
        if (isSave) {
            saveSupply();
        } else {
            publishSupply();
        }
    }

    //保存货源
    private void saveSupply() {
        // Posts supplyId, which is empty for a new listing or a copy, and all the form state. The
        // shipment time is sent as the picked date text followed by " 00:00:00".
        RetrofitUtil.getService().saveSupplyData(supplyId, goodsName, goodsType, goodsWeight, goodsVolume,
                strProvinceCode, strCityCode, strCountyCode, strArea, endProvinceCode,
                endCityCode, endCountyCode, endArea, carryTime + " 00:00:00", goodsPerson,
                goodPhone, remark).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("保存货源信息 %s", response.body().toString());
                    hideLoadingDialog();
                    // The activity closes only when the status succeeds. A failure with code 403
                    // shows no toast, and a null body hides the loading dialog and shows a toast.
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        finish();
                    } else {
                        if (response.body().getCode() != 403) ToastUtils.shortToast(response.body().getMessage());

                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast("保存失败!");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // On a transport failure, the toast shows the text of the request body rather than
                // an error message.
                Logger.d("保存货源信息  url  %s", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    //提交货源
    private void publishSupply() {
        // Mirrors saveSupply against the submit endpoint: success toasts and closes, a 403 status
        // fails silently, another failure toasts the server message, and a null body shows its own
        // fallback toast.
        RetrofitUtil.getService().submitSupplyData(supplyId, goodsName, goodsType, goodsWeight, goodsVolume,
                strProvinceCode, strCityCode, strCountyCode, strArea, endProvinceCode,
                endCityCode, endCountyCode, endArea, carryTime + " 00:00:00", goodsPerson,
                goodPhone, remark).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("提交货源信息 %s", response.body().toString());
                    hideLoadingDialog();
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        finish();
                    } else {
                        if (response.body().getCode() != 403) ToastUtils.shortToast(response.body().getMessage());

                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast("提交失败!");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("提交货源信息  url  %s", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_supply;
    }


    private void selectCity() {
        // Opens the area picker with the app-wide province list. The values passed to execute are
        // the starting selection, and the result comes back through getArea.
        AddressInitTask task = new AddressInitTask(this, ShipperApplication.provincelist, this);
        task.execute("北京", "不限", "不限");
    }


    //城市选择回调
    @Override
    public void getArea(String province, String city, String county, String strCode) {

        // Fills the start or destination text depending on tag, then hands the code to dealCode. A
        // city of "不限" shows a toast and reopens the picker. A county of "不限" shows only
        // "province-city", and any other county shows "province-city-county".
        Logger.d("回调成功 Code is %s", strCode);
        if (tag == 1) {
            if ("不限".equals(city)) {
                ToastUtils.shortToast("起运地必须选择到市一级!");
                selectCity();
            } else if ("不限".equals(county)) {
                publishSupplyStartArea.setText(province + "-" + city);
            } else {
                publishSupplyStartArea.setText(province + "-" + city + "-" + county);
            }

            dealCode(1, strCode);
        } else {
            if ("不限".equals(city)) {
                ToastUtils.shortToast("到货地必须选择到市一级!");
                selectCity();
            } else if ("不限".equals(county)) {
                publishSupplyEndArea.setText(province + "-" + city);
            } else {
                publishSupplyEndArea.setText(province + "-" + city + "-" + county);
            }

            dealCode(2, strCode);
        }


    }

    /**
     * Splits a selected area code into its levels by length: 9 characters means province and city,
     * and longer means a county too. For example, a 12-character code gives province = first 5,
     * city = first 9 and county = the whole code. Shorter codes change nothing. A city-only code
     * clears the county code.
     */
    private void dealCode(int type, String strCode) {
        // Type 1 writes the start area codes, and any other type writes the destination codes,
        // with the same length rules.
        if (type == 1) {
            //只有省和市
            if (strCode.length() == 9) {
                strProvinceCode = strCode.substring(0, 5);
                strCityCode = strCode;
                strCountyCode = "";
            } else if (strCode.length() > 9) {
                strProvinceCode = strCode.substring(0, 5);
                strCityCode = strCode.substring(0, 9);
                strCountyCode = strCode;
            }
        } else {
            if (strCode.length() == 9) {
                endProvinceCode = strCode.substring(0, 5);
                endCityCode = strCode;
                endCountyCode = "";
            } else if (strCode.length() > 9) {
                endProvinceCode = strCode.substring(0, 5);
                endCityCode = strCode.substring(0, 9);
                endCountyCode = strCode;
            }
        }

    }

}
