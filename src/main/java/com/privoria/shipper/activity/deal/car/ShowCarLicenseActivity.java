/*
 * Displays the car licence image whose path arrives as the "imageUrl" extra from
 * CarLicenseActivity. initView prefixes that path with the service base URL and the shared images
 * directory, then hands the result to Glide; the screen has no click handlers, so initLisener
 * stays empty.
 */
package com.privoria.shipper.activity.deal.car;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;

public class ShowCarLicenseActivity extends BaseActivity {

    /**
     * Full image URL built in initView; it stays null when no extra was passed.
     */
    String imageUrl;
    @BindView(R.id.car_license_image)
    ImageView carLicenseImage;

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
        String imageName = getIntent().getStringExtra("imageUrl");
        if (imageName != null) {
            imageUrl = BaseUrlApi.SERVICE + "/sharedata/import/images"+imageName;
        }
        Glide.with(this).load(imageUrl).into(carLicenseImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_car_license;
    }

    @Override
    public void initLisener() {

    }
}
