/*
 * Collects a person's real-name certification details (name, ID number, region, detailed address
 * and an optional photo) and submits them to the server. When started with the "isNeedInit" extra,
 * it first loads the saved record through initData and copies it into the form through updateData.
 * The region comes back from an AddressInitTask picker in getArea, which also splits the region
 * code in dealCode. The photo path comes back in onActivityResult from either the camera or the
 * album. verify reads and checks the form, then calls submitInfo when a local image file is
 * attached, or submitInfo2 otherwise.
 */
package com.privoria.shipper.activity.certification;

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
import com.privoria.shipper.bean.certification.InitPersonData;
import com.privoria.shipper.bean.my.PersonBean;
import com.privoria.shipper.service.LocalDefine;
import com.privoria.shipper.utils.AddressInitTask;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.TakePhotoUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class PersonCertificationActivity extends BaseActivity implements View.OnClickListener, AddressInitTask.AreaCallback {

    @BindView(R.id.certification_name)
    EditText certificationName;
    @BindView(R.id.certification_card_number)
    EditText certificationCardNumber;
    @BindView(R.id.certification_address)
    TextView certificationAddress;
    @BindView(R.id.certification_detail_address)
    EditText certificationDetailAddress;
    @BindView(R.id.certification_image)
    ImageView certificationImage;
    @BindView(R.id.certification_button)
    Button certificationButton;

    /**
     * Set by none of the shown methods; the flow is controlled by isNeedInit instead.
     */
    private boolean isNeedLogin;
    private String id;
    private String name;
    private String cardNumber;
    private String address;
    private String detailAddress;
    private String personImageFile;
    private AlertDialog dialog;
    private Uri tempImageUri;
    private Map<String, RequestBody> param;
    /**
     * Boxed Boolean read in initView and in both submit callbacks; initView fills it from the
     * intent extra, which defaults to false.
     */
    private Boolean isNeedInit;

    /**
     * These three region codes are sent with both submit calls; they come from dealCode after a
     * pick, or from the loaded record in initData.
     */
    private String liveProvince;
    private String liveCity;
    private String liveCnCity;

    /**
     * Restores the camera output Uri saved by onSaveInstanceState, so a photo result that arrives
     * after the activity is recreated can still be resolved in onActivityResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            tempImageUri = savedInstanceState.getParcelable("tempImageUri");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempImageUri != null) {
            outState.putParcelable("tempImageUri", tempImageUri);
        }
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "实名认证", false, 0, null, null);
    }

    @Override
    public void initView() {
        isNeedInit = getIntent().getBooleanExtra("isNeedInit", false);
        // Passed unchanged as the first argument of both submit requests.
        id = getIntent().getStringExtra("personID");
        if (isNeedInit){
            showLoadingDialog();
            initData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_certification;
    }

    @Override
    public void initLisener() {
        certificationAddress.setOnClickListener(this);
        certificationImage.setOnClickListener(this);
        certificationButton.setOnClickListener(this);
    }

    /**
     * The loading dialog shown by initView is hidden on both success and failure. onReloadData
     * retries by issuing the same request again.
     */
    private void initData() {
        RetrofitUtil.getService().getPersonData().enqueue(new MyCallBack<BaseBean<InitPersonData>>() {
            @Override
            public void onSuccess(BaseBean<InitPersonData> baseBean) {
                hideLoadingDialog();
                // If the data is present but the person is missing, updateData still runs and
                // shows whatever the fields already hold, which is null on a first load.
                if (baseBean.getData() != null){
                    PersonBean person = baseBean.getData().getPerson();
                    if (person != null) {
                        name = person.getPersonName();
                        cardNumber = person.getIdNumber();
                        liveProvince = person.getLiveProvince();
                        liveCity = person.getLiveCity();
                        liveCnCity = person.getLiveCnCity();
                        address = person.getLiveArea();
                        detailAddress = person.getLiveAddress();
                        // A stored image path is only re-sent later if verify finds an existing
                        // local file at that path.
                        personImageFile = person.getPersonImage();
                    }
                    updateData();
                }

            }

            @Override
            public void onFail(String reason) {
                hideLoadingDialog();
                ToastUtils.shortToast(reason);
            }

            @Override
            public void onCertify(Response<BaseBean<InitPersonData>> response) {

            }

            @Override
            public void onReloadData() {
                initData();
            }
        });
    }

    /**
     * Fills only the four text fields; the image view is only updated from onActivityResult.
     */
    private void updateData() {
        certificationName.setText(name);
        certificationCardNumber.setText(cardNumber);
        certificationAddress.setText(address);
        certificationDetailAddress.setText(detailAddress);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.certification_image:
                selectPhoto();
                break;
            case R.id.certification_address:
                selectCity();
                break;
            case R.id.certification_button:
                verify();
                break;
        }
    }

    /**
     * The dialog is built once and reused. Choosing the camera stores the returned Uri for the
     * REQUEST_CODE_TAKE_PHOTO result. Choosing the album leads to the REQUEST_SELECT_PHOTO result.
     */
    private void selectPhoto() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this)
                    .setItems(new String[]{"相机", "相册", "取消"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            switch (i) {
                                case 0:
                                    //拍照
                                    tempImageUri = TakePhotoUtils.takePhoto(PersonCertificationActivity.this);
                                    break;
                                case 1:
                                    //相册
                                    TakePhotoUtils.selectPhoto(PersonCertificationActivity.this);
                                    break;
                                case 2:
                                    dialogInterface.dismiss();
                                    break;
                            }
                        }
                    }).create();

        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Overwrites the fields with the current form text, so anything loaded by initData is replaced
     * by what the user sees.
     */
    private void verify() {
        name = certificationName.getText().toString();
        cardNumber = certificationCardNumber.getText().toString();
        address = certificationAddress.getText().toString();
        detailAddress = certificationDetailAddress.getText().toString();


        // The checks run in form order; the first failure focuses its field, shows a toast and
        // stops without sending anything.
        if (TextUtils.isEmpty(name)) {
            certificationName.requestFocus();
            ToastUtils.shortToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            certificationCardNumber.requestFocus();
            ToastUtils.shortToast("请输入身份证号码!");
            return;
        }
        if (!RegexUtils.personIdValidation(cardNumber)) {
            certificationCardNumber.requestFocus();
            ToastUtils.shortToast("身份证号码有误，请检查!");
            return;
        }

        // The address text is only set by getArea or updateData, so an empty value means no
        // complete region has been chosen.
        if (TextUtils.isEmpty(address)) {
            certificationAddress.requestFocus();
            ToastUtils.shortToast("请选择省市区!");
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            certificationDetailAddress.requestFocus();
            ToastUtils.shortToast("请填写详细地址!");
            return;
        }

        // Rebuilt on every attempt, so the map holds the image part or nothing, and its size
        // decides which request is sent.
        param = new HashMap<>();
        if (!TextUtils.isEmpty(personImageFile) && new File(personImageFile).exists()) {
            // the key carries the multipart part name plus the file name
            param.put("personImageFile\";filename=\"" + personImageFile,
                    RequestBody.create(MediaType.parse("image/png"),
                            new File(personImageFile)));

        }
        showLoadingDialog();

        if (param.size() != 0) {
            submitInfo();
        } else {
            submitInfo2();
        }
    }

    private void submitInfo() {
        // Multipart request that carries the image part in param. On success, a launch with
        // isNeedInit just finishes back to the caller; otherwise it opens MainActivity2 and then
        // finishes.
        RetrofitUtil.getService().submitPersonInfo(id, name, cardNumber, "086", liveProvince, liveCity, liveCnCity, address, detailAddress, param).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                hideLoadingDialog();
                ToastUtils.shortToast(baseBean.getMessage());
                if (isNeedInit) {
                    finish();
                } else {
                    Intent intent = new Intent(PersonCertificationActivity.this, MainActivity2.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFail(String reason) {
                hideLoadingDialog();
                ToastUtils.shortToast(reason);
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }

            @Override
            public void onReloadData() {
                submitInfo();
            }
        });

    }

    private void submitInfo2() {
        // Same fields and the same success handling as submitInfo, but with no image part;
        // onReloadData retries this variant.
        RetrofitUtil.getService().submitPersonInfo2(id, name, cardNumber, "086",liveProvince, liveCity, liveCnCity,  address, detailAddress).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                hideLoadingDialog();
                ToastUtils.shortToast(baseBean.getMessage());
                if (isNeedInit) {
                    finish();
                } else {
                    Intent intent = new Intent(PersonCertificationActivity.this, MainActivity2.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFail(String reason) {
                hideLoadingDialog();
                ToastUtils.shortToast(reason);
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }

            @Override
            public void onReloadData() {
                submitInfo2();
            }
        });

    }

    /**
     * A new task is created for every pick and seeded with the application's province list and
     * fixed starting values; its result returns to getArea because this activity is the callback.
     */
    private void selectCity() {
        AddressInitTask task = new AddressInitTask(this, ShipperApplication.provincelist, this);
        task.execute("北京", "不限", "不限");
    }


    @Override
    public void getArea(String province, String city, String distict, String code) {
        Logger.d("回调成功 Code is %s", code);
        // A city or district of "不限" counts as incomplete, so the picker is reopened and neither
        // the codes nor the text change.
        if ("不限".equals(city)) {
            ToastUtils.shortToast("请选择完整的省市区!");
            selectCity();
            return;
        }
        if ("不限".equals(distict)) {
            ToastUtils.shortToast("请选择完整的省市区!");
            selectCity();
            return;
        }
        dealCode(code);
        // The names are joined with no separator, and the result is what verify later checks as
        // the address.
        certificationAddress.setText(province + city + distict);
    }

    /**
     * Takes prefixes of the full code: for "123456789012" the province becomes "12345", the city
     * becomes "123456789", and the whole string is kept as liveCnCity.
     */
    private void dealCode(String code) {
        liveProvince = code.substring(0, 5);
        liveCity = code.substring(0, 9);
        liveCnCity = code;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first selected path is passed through ImageUtils.scal, and the path it returns
        // becomes personImageFile, which verify later uploads.
        if (resultCode == RESULT_OK && requestCode == TakePhotoUtils.REQUEST_SELECT_PHOTO && data != null) {
            //获取图片列表
            List<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
            personImageFile = ImageUtils.scal(list.get(0));
            //显示图片
            Glide.with(this).load(personImageFile).centerCrop().placeholder(R.mipmap.take_photo).into(certificationImage);
        }
        // The camera result carries no path of its own, so it uses tempImageUri, which was saved
        // when the camera was launched and restored in onCreate.
        if (resultCode == RESULT_OK && requestCode == LocalDefine.REQUEST_CODE_TAKE_PHOTO) {
            Logger.d("拍照存图片的路径  %s", tempImageUri);
            personImageFile = ImageUtils.scal(tempImageUri.getPath());
            //显示图片
            Glide.with(this).load(personImageFile).centerCrop().placeholder(R.mipmap.take_photo).into(certificationImage);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
