/*
 * Provides a form that creates a delivery address, or edits one when the intent's "isUpdate" flag
 * is set. In edit mode, initData fetches the stored address and fills the fields and the province,
 * city and county codes. Tapping the area row opens the AddressInitTask picker, seeded from the
 * current area text. The getArea callback reopens the picker until a full province-city-county
 * choice is made, then derives the codes and fills in the area. The save button runs verify, which
 * checks the fields in order and posts them through save; success closes the screen.
 */
package com.privoria.shipper.activity.service.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.address.UserAddress;
import com.privoria.shipper.utils.AddressInitTask;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener,AddressInitTask.AreaCallback {
    @BindView(R.id.address_person_name)
    EditText addressPersonName;
    @BindView(R.id.address_phone)
    EditText addressPhone;
    @BindView(R.id.address_area_layout)
    LinearLayout addressAreaLayout;
    @BindView(R.id.address_area)
    TextView addressArea;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.address_save_button)
    Button addressSaveButton;

    private String name, phone, areaName, addressName;
    /**
     * These defaults seed the picker until an area text with at least two dash-separated parts is
     * present.
     */
    private String pickerProvince = "北京", pickerCity = "不限";
    private String id;
    /**
     * Filled only by initData from the stored address or by dealCode after a complete pick; verify
     * sends them as they stand.
     */
    private String provinceCode, cityCode, countyCode;//省、市、县编码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "新建地址", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        boolean isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        // The id stays null when creating, and verify relies on that to leave "id" out of the
        // request.
        id = getIntent().getStringExtra("addressId");
        if (isUpdate) {
            //编辑地址
            showLoadingDialog();
            initData();
        }
    }

    private void initData() {
        RetrofitUtil.getService()
                .initAddress(id)
                .enqueue(new MyCallBack<BaseBean<UserAddress>>() {
                    @Override
                    public void onSuccess(BaseBean<UserAddress> data) {
                        hideLoadingDialog();
                        UserAddress userAddress = data.getData();
                        if (userAddress != null) {
                            addressPersonName.setText(userAddress.getName());
                            addressPhone.setText(userAddress.getMobile());
                            addressArea.setText(userAddress.getAreaName());
                            address.setText(userAddress.getAddress());
                            provinceCode = userAddress.getProvinceCode();
                            cityCode = userAddress.getCityCode();
                            countyCode = userAddress.getCountyCode();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        initData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<UserAddress>> response) {

                    }
                });
    }


    @Override
    public void initLisener() {
        addressSaveButton.setOnClickListener(this);
        addressAreaLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_area_layout:
                // The area text has the form "province-city-county", so "A-B-C" seeds the picker
                // with province A and city B. Text without a dash keeps the previous seeds.
                String areaStr = addressArea.getText().toString();
                if (!TextUtils.isEmpty(areaStr)) {
                    String[] area = areaStr.split("-");
                    if(area.length > 1){
                        pickerProvince = area[0];
                        pickerCity = area[1];
                    }
                }
                // Focus on the area text is cleared first if present; the picker opens either way,
                // and focus is then given back to the area text.
                if (addressArea.hasFocus()) {
                    addressArea.clearFocus();
                    selectCity();
                } else {
                    selectCity();
                }
                addressArea.setFocusable(true);
                addressArea.requestFocus();
                break;
            case R.id.address_save_button:
                verify();
                break;
        }

    }

    /**
     * 校验
     * a.收货人姓名必填
     * b.收货人手机号必填
     * c.所在地区必选
     * d.详细地址必填
     */
    private void verify() {
        name = addressPersonName.getText().toString();
        phone = addressPhone.getText().toString();
        areaName = addressArea.getText().toString();
        addressName = address.getText().toString();
        // The checks run in field order and stop at the first empty field, so only one toast is
        // shown per tap.
        if (TextUtils.isEmpty(name)) {
            addressPersonName.requestFocus();
            ToastUtils.shortToast("请输入收件人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            addressPhone.requestFocus();
            ToastUtils.shortToast("请输入收件人手机号码");
            return;
        }
        // The area is picked rather than typed, so no field gets focus here.
        if (TextUtils.isEmpty(areaName)) {
            ToastUtils.shortToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(addressName)) {
            address.requestFocus();
            ToastUtils.shortToast("请输入详细地址");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Sending an id makes the request an edit of that address; without one it creates a new
        // address.
        if (id != null) {
            //修改地址需要id
            params.put("id", id);
        }
        params.put("name", name);
        params.put("mobile", phone);
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("countyCode", countyCode);
        params.put("areaName", areaName);
        params.put("address", addressName);
        // This dialog is hidden in save's success and failure callbacks; a retry through
        // onReloadData reuses the same params map.
        showLoadingDialog();
        save(params);
    }

    private void save( final Map<String, Object> params) {
        RetrofitUtil.getService()
                .saveAddress(params)
                .enqueue(new MyCallBack<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> data) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(data.getMessage());
                        // The screen closes only on success; on failure the form stays filled so
                        // the user can try again.
                        finish();
                    }

                    @Override
                    public void onFail(String message) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        save(params);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<Object>> response) {

                    }
                });
    }


    private void selectCity() {
        // The county seed is always "不限", and this activity receives the result through getArea.
        new AddressInitTask(AddAddressActivity.this, ShipperApplication.provincelist,this).execute(pickerProvince, pickerCity, "不限");
    }

    @Override
    public void getArea(String province, String city, String county, String code) {
        Logger.d("回调成功 Code is %s", code);
        // "不限" for the city or the county means the pick is incomplete, so the picker reopens and
        // the earlier area and codes are kept.
        if ("不限".equals(city)){
            ToastUtils.shortToast("请选择完整的省市区!");
            selectCity();
        }else if("不限".equals(county)){
            ToastUtils.shortToast("请选择完整的省市区!");
            selectCity();
        }else{
            dealCode(code);
            // Joined with "-" in the same format that onClick splits to seed the next pick.
            areaName =  province+"-"+city+"-"+county;
            addressArea.setText(areaName);
        }
        
    }
    // 根据区域Code处理出省、市、县编码
    private void dealCode(String code){
        // The province code is the first 5 characters, the city code the first 9, and the county
        // code the whole string. A code shorter than 9 characters throws
        // StringIndexOutOfBoundsException.
        provinceCode = code.substring(0,5);
        cityCode = code.substring(0,9);
        countyCode = code;
    }
}
