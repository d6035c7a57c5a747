/*
 * Lets a shipper enter or edit company verification details and submit them with a business
 * license photo. On start it fetches any saved company data and fills the address, detail address,
 * contact and phone fields. It also keeps the company id and area codes for resubmission, while
 * the company name comes only from the launching intent. The area picker and the camera or gallery
 * result write into the same instance fields that verify reads from the form and submitInfo sends.
 * Success stores isNeedCertify as false and opens MainActivity2, while the skip button stores it
 * as true and opens the same screen.
 */
package com.privoria.shipper.activity.certification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.MainActivity2;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.certification.CompanyBean;
import com.privoria.shipper.bean.certification.CompanyContactBean;
import com.privoria.shipper.bean.certification.CompanyPermitBean;
import com.privoria.shipper.bean.certification.InitCompanyData;
import com.privoria.shipper.service.LocalDefine;
import com.privoria.shipper.utils.AddressInitTask;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.TakePhotoUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/*
1.需要获取省市区Code
2.需要获取公司ID,因为企业实名认证可以修改
 */
public class CompanyCertificationActivity extends BaseActivity implements View.OnClickListener, AddressInitTask.AreaCallback {
    @BindView(R.id.certification_company_name)
    EditText certificationCompanyName;  //企业名称
    @BindView(R.id.certification_address)
    TextView certificationAddress;  //地址
    @BindView(R.id.certification_detail_address)
    EditText certificationDetailAddress;
    @BindView(R.id.certification_contact_person)
    EditText certificationContactPerson;  //联系人
    @BindView(R.id.certification_phone)
    EditText certificationPhone;   //手机号码
    @BindView(R.id.certification_manage_license)
    ImageView certificationManageLicense;
    @BindView(R.id.certification_button)
    Button certificationButton;
    @BindView(R.id.skip_button)
    Button skipButton;

    /**
     * Stays empty unless initData finds a saved company; submitInfo sends it either way.
     */
    private String companyId = ""; //保存的企业ID
    private String companyName;
    private String detailAddress;
    private String person;
    private String phone;
    private String address;
    /**
     * Path or name of the license image. It is set from the saved permit by initData, or from a
     * scaled photo path by onActivityResult. verify turns it into a file part only when it is
     * non-empty.
     */
    private String image;

    private AlertDialog dialog;
    /**
     * Camera output location, kept across recreation through onSaveInstanceState so the camera
     * result can still find the photo.
     */
    private Uri tempImageUri;
    /**
     * Multipart parts for submitInfo, rebuilt on each verify call.
     */
    private Map<String, RequestBody> param;

    /**
     * Area codes, filled from the saved company or derived by dealCode from the picked county
     * code.
     */
    private String workCityCode;
    private String workProvinceCode;
    private String workCountyCode;

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "实名认证", false, 0, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target so a camera result delivered after recreation still has its
        // path.
        if (savedInstanceState != null) {
            tempImageUri = savedInstanceState.getParcelable("tempImageUri");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("tempImageUri", tempImageUri);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_certification;
    }

    @Override
    public void initView() {
        // The isHidden extra, false when absent, hides the skip option.
        if(getIntent().getBooleanExtra("isHidden", false)) {
            skipButton.setVisibility(View.GONE);
        } else {
            skipButton.setVisibility(View.VISIBLE);
        }
        // The loading dialog is closed by initData's success or failure callback.
        showLoadingDialog();
        initData();

        // A name passed in locks the field as read-only. Without one the field is cleared, made
        // editable and focused.
        companyName = getIntent().getStringExtra("companyName");
        if (!TextUtils.isEmpty(companyName)) {
            certificationCompanyName.setFocusable(false);
            certificationCompanyName.setFocusableInTouchMode(false);
            certificationCompanyName.setText(companyName);
        } else {
            certificationCompanyName.setFocusableInTouchMode(true);
            certificationCompanyName.setFocusable(true);
            certificationCompanyName.requestFocus();
            certificationCompanyName.setText("");
        }


    }

    @Override
    public void initLisener() {
        certificationAddress.setOnClickListener(this);
        certificationManageLicense.setOnClickListener(this);
        certificationButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }

    private void initData() {
        RetrofitUtil.getService().getCompanyData().enqueue(new MyCallBack<BaseBean<InitCompanyData>>() {
            @Override
            public void onSuccess(BaseBean<InitCompanyData> baseBean) {
                hideLoadingDialog();
                // With no data the form stays empty apart from the name, and companyId stays
                // empty.
                if (baseBean.getData() != null) {
                    CompanyBean company = baseBean.getData().getCompany();
                    CompanyPermitBean companyPermit = baseBean.getData().getCompanyPermit();
                    CompanyContactBean companyContact = baseBean.getData().getCompanyContact();

                    if (company != null) {
                        // Appending an empty string turns the id into text for the request.
                        companyId = company.getId() + "";
                        address = company.getWorkAreaName();
                        detailAddress = company.getWorkAddress();
                        workProvinceCode = company.getWorkProvinceCode();
                        workCityCode = company.getWorkCityCode();
                        workCountyCode = company.getWorkCountyCode();
                    }
                    if (companyContact != null) {
                        person = companyContact.getContactPerson();
                        phone = companyContact.getCell();
                    }
                    if (companyPermit != null) {
                        image = companyPermit.getImageName();
                    }
                    updateData();
                }

            }

            @Override
            public void onCertify(Response<BaseBean<InitCompanyData>> response) {

            }

            @Override
            public void onFail(String string) {
                hideLoadingDialog();
                ToastUtils.shortToast(string);
            }

            @Override
            public void onReloadData() {
                // Sends the same request again when MyCallBack asks for a reload.
                initData();
            }
        });
    }

    private void updateData() {

        // The company name is not set here; it comes only from the intent.
        certificationAddress.setText(address);
        certificationDetailAddress.setText(detailAddress);
        certificationContactPerson.setText(person);
        certificationPhone.setText(phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.certification_manage_license:
                selectPhoto();
                break;
            case R.id.certification_address:
                selectCity();
                break;
            case R.id.certification_button:
                verify();
                break;
            case R.id.skip_button:
                // Skipping marks certification as still needed before leaving for the main screen.
                ShipperApplication.saveSharedPreferences("isNeedCertify", true);
                startActivity(new Intent(CompanyCertificationActivity.this, MainActivity2.class));
                finish();
                break;

        }
    }

    /**
     * 验证 表单
     */
    private void verify() {

        // Fresh form values overwrite the stored fields so submitInfo sends what is on screen. The
        // address is the display text, while the area codes stay as last set.
        companyName = certificationCompanyName.getText().toString();
        address = certificationAddress.getText().toString();
        detailAddress = certificationDetailAddress.getText().toString();
        person = certificationContactPerson.getText().toString();
        phone = certificationPhone.getText().toString();

        // Checks run in field order and stop at the first empty field, focusing it with a matching
        // toast.
        if(TextUtils.isEmpty(companyName)) {
            certificationCompanyName.requestFocus();
            ToastUtils.shortToast("请输入企业名称!");
            return;
        }
        if(TextUtils.isEmpty(address)) {
            certificationAddress.requestFocus();
            ToastUtils.shortToast("请选择省市区!");
            return;
        }
        if(TextUtils.isEmpty(detailAddress)) {
            certificationDetailAddress.requestFocus();
            ToastUtils.shortToast("请填写详细地址!");
            return;
        }
        if(TextUtils.isEmpty(person)) {
            certificationContactPerson.requestFocus();
            ToastUtils.shortToast("请输入联系人名称!");
            return;
        }
        if(TextUtils.isEmpty(phone)) {
            certificationPhone.requestFocus();
            ToastUtils.shortToast("请输入联系方式!");
            return;
        }

        // If the license view still shows the business_license placeholder, compared by constant
        // state, no photo has been chosen yet.
        if ((certificationManageLicense.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.mipmap.business_license).getConstantState())) {
            ToastUtils.shortToast("请上传营业执照!");
            return;
        }
        param = new HashMap<>();
        // With no image path the map stays empty and the request goes out without a file part.
        if (!TextUtils.isEmpty(image)) {
            // The key embeds quotes so that, written inside a quoted part name, it closes the name
            // image and appends a filename attribute with the path. The body reads that path as an
            // image/png file.
            param.put("image\";filename=\"" + image, RequestBody.create(MediaType.parse("image/png"), new File(image)));
        }
        showLoadingDialog();
        submitInfo();

    }

    /**
     * 提交企业信息
     */
    private void submitInfo() {
        // Sends the stored fields in this order with the param parts. On failure the dialog closes
        // and the message is shown, and the form is left as it was.
        RetrofitUtil.getService().submitCompanyInfo(companyId, companyName,
                workProvinceCode, workCityCode, workCountyCode, address, detailAddress, person, phone, param).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.shortToast(baseBean.getMessage());
                hideLoadingDialog();
                // Clearing the flag after success is the counterpart of the skip button setting
                // it.
                ShipperApplication.saveSharedPreferences("isNeedCertify", false);
                Intent intent = new Intent(CompanyCertificationActivity.this, MainActivity2.class);
                startActivity(intent);
                finish();


            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }

            @Override
            public void onFail(String string) {
                hideLoadingDialog();
                ToastUtils.shortToast(string);
            }

            @Override
            public void onReloadData() {
                submitInfo();
            }
        });
    }

    private void selectPhoto() {

        // The chooser dialog is built once and reused; later calls only show it again if it is not
        // already showing.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this)
                    .setItems(new String[]{"相机", "相册", "取消"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:     //照相机
                                    // The returned Uri is where the camera writes;
                                    // onActivityResult reads it back.
                                    tempImageUri = TakePhotoUtils.takePhoto(CompanyCertificationActivity.this);
                                    break;
                                case 1:     //相册
                                    TakePhotoUtils.selectPhoto(CompanyCertificationActivity.this);
                                    break;
                                case 2:     //取消
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();

        }
        if (!dialog.isShowing()) {
            dialog.show();

        }

    }

    private void selectCity() {
        // Each call builds a new picker task over the application's province list, seeded with 北京
        // and with 不限 for city and county.
        AddressInitTask task = new AddressInitTask(this, ShipperApplication.provincelist, this);
        task.execute("北京", "不限", "不限");
    }

    @Override
    public void getArea(String province, String city, String country, String code) {  //市 县
        Logger.d("回调成功 Code is %s", code);

        // A city or county still at 不限 counts as incomplete, so the picker reopens until all three
        // levels are chosen.
        if ("不限".equals(city)) {
            ToastUtils.shortToast("请选择完整的省市区!");
            selectCity();
        } else if ("不限".equals(country)) {
            ToastUtils.shortToast("请选择完整的省市区!");
            selectCity();
        } else {
            // Codes are stored before the text is shown. The address text is the three names
            // joined with no separator.
            dealCode(code);
            certificationAddress.setText(province + city + country);
        }
    }

    private void dealCode(String workCountyCode) {  //处理Code
        // The picked code is taken as the county code, and its first 5 and first 9 characters
        // become the province and city codes. For 123456789012 that gives 12345 and 123456789. A
        // code shorter than 9 characters throws StringIndexOutOfBoundsException.
        workProvinceCode = workCountyCode.substring(0, 5);
        workCityCode = workCountyCode.substring(0, 9);
        this.workCountyCode = workCountyCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery result: the first entry of SELECTED_PHOTOS is passed through ImageUtils.scal,
        // and the returned path becomes image and the preview.
        if (resultCode == Activity.RESULT_OK && requestCode == TakePhotoUtils.REQUEST_SELECT_PHOTO) {
            if(data != null) {
                ArrayList<String> resultPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                image = ImageUtils.scal(resultPhotos.get(0));
                Glide.with(this).load(image).centerCrop().placeholder(R.mipmap.business_license).into(certificationManageLicense);
            }
        }
        // Camera result: no intent data is used, since the photo is at tempImageUri, which was
        // saved when the camera was launched.
        if (resultCode == Activity.RESULT_OK && requestCode == LocalDefine.REQUEST_CODE_TAKE_PHOTO) {
            Logger.d("拍照存图片的路径  %s", tempImageUri);
            image = ImageUtils.scal(tempImageUri.getPath());
            Glide.with(this).load(image).centerCrop().placeholder(R.mipmap.take_photo).into(certificationManageLicense);

        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
