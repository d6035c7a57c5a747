/*
 * Shows a captcha image for one car, makes the user type its code, and sends the code with the car
 * id to the service to fetch that car's licence image. initView reads the car id from the intent
 * and loads the first captcha. Tapping the image or the change link reloads the captcha, and the
 * submit button runs verify, which stores the typed code before goToShowManageLicense sends it. A
 * successful response carrying data opens ShowCarLicenseActivity with that data as its image
 * extra; a failure shows the message and loads a fresh captcha.
 */
package com.privoria.shipper.activity.deal.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

public class CarLicenseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Car id from the "carId" intent extra, sent with every licence request; it is read in
     * initView before the first captcha loads.
     */
    private String carId;
    /**
     * Captcha text typed by the user, set in verify just before the request reads it, so a retry
     * through onReloadData resends the last typed value.
     */
    private String code;

    @BindView(R.id.car_license_edittext)
    EditText carLicenseEdittext;
    @BindView(R.id.car_license_code_image)
    ImageView carLicenseCodeImage;
    @BindView(R.id.car_license_code_change)
    TextView carLicenseCodeChange;
    @BindView(R.id.go_to_show_car_license)
    Button goToShowCarLicense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "车辆行驶证信息查看", false, 0, null, null);
    }

    @Override
    public void initView() {
        carId = getIntent().getStringExtra("carId");
        initData();
    }

    @Override
    public void initLisener() {
        goToShowCarLicense.setOnClickListener(this);
        carLicenseCodeImage.setOnClickListener(this);
        carLicenseCodeChange.setOnClickListener(this);
    }

    private void initData() {
        // The current time is appended as the query so each call builds a different URL, which
        // keeps Glide from handing back a cached captcha image instead of a new one.
        String picUrl = BaseUrlApi.SERVICE + "/servlet/randomImgCodeServlet?" + System.currentTimeMillis();
        GlideUrl glideUrl = ShipperApplication.getInstance().setGlideUrl(picUrl);
        Glide.with(this).load(glideUrl).into(carLicenseCodeImage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_license_code_image:
            case R.id.car_license_code_change:
                initData();
                break;
            case R.id.go_to_show_car_license:
                verify();
                break;
            default:
                break;
        }
    }

    private void verify() {
        code = carLicenseEdittext.getText().toString();
        // Empty input stops here: focus goes back to the field, a toast is shown, and no request
        // is sent.
        if (TextUtils.isEmpty(code)) {
            carLicenseEdittext.requestFocus();
            ToastUtils.shortToast("请输入图中的验证码");
            return;
        }
        goToShowManageLicense();
    }

    private void goToShowManageLicense() {
        RetrofitUtil.getService().showCarLicense(code, carId).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // A success with null data opens nothing; otherwise the data's toString is passed
                // on as the image path.
                if (bean.getData() != null) {
                    Intent intent = new Intent(CarLicenseActivity.this, ShowCarLicenseActivity.class);
                    intent.putExtra("imageUrl", bean.getData().toString());
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
                // After a rejected request a new captcha is loaded, so the next attempt is made
                // against a fresh image.
                initData();
            }

            @Override
            public void onReloadData() {
                goToShowManageLicense();
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_license;
    }
}
