/*
 * Displays one image chosen by the launching intent: initToolbar takes the title from an extra,
 * and initView loads the "imageUrl" extra into the bound ImageView through Glide.
 */
package com.privoria.shipper.activity.service;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;

public class ImageDetailActivity extends BaseActivity {
    @BindView(R.id.image_view)
    ImageView imageView;
    String url = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        // The title is read from the intent's "toolbar_title" extra, so a launch without that
        // extra passes null as the title.
        setToolBarTitle(true, getIntent().getStringExtra("toolbar_title"), false, 0, null, null);
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("imageUrl");

        // Glide is given the application context, so the request is not tied to this activity's
        // lifecycle. The placeholder icon stays in the view until the image has loaded.
        Glide.with(ShipperApplication.mApplcationContext)
                .load(url)
                .placeholder(R.mipmap.default_service_product_icon)
                .into(imageView);
    }

    @Override
    public void initLisener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_detail;
    }

}
