/*
 * Displays a license image whose path arrives in the "imageUrl" extra. initView builds the full
 * address from the service base and the images folder, then has Glide load it into the single
 * bound ImageView.
 */
package com.privoria.shipper.activity.deal.line;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;

public class ShowManageLicenseActivity extends BaseActivity {
    @BindView(R.id.manage_license_image)
    ImageView manageLicenseImage;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "营业执照信息查看", false, 0, null, null);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String imgUrl = intent.getStringExtra("imageUrl");
        if(imgUrl != null) {
            // The path is joined with no separator, so "/a.jpg" yields SERVICE +
            // "/sharedata/import/images/a.jpg".
            imageUrl = BaseUrlApi.SERVICE + "/sharedata/import/images" + imgUrl;
        }
        // When the extra is absent, imageUrl stays null and that null is what gets passed to load.
        Glide.with(this).load(imageUrl).into(manageLicenseImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_manage_licenses;
    }

    @Override
    public void initLisener() {

    }
}
