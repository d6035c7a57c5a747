/*
 * Serves as ConvenientBanner's page holder for server banners: createView makes one ImageView that
 * stretches its picture to fill the page, and UpdateUI has Glide load the banner's image into that
 * view, showing the bundled placeholder until the image arrives.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.app.AppBanner;

/**
 * One page of a server banner (AcctFragment, ManagerFragment): the banner's picture, loaded from
 * the image folder of the server.
 */
public class BannerAdapter implements Holder<AppBanner> {

    /**
     * Set by createView and reused by every later UpdateUI, so createView must run first.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, AppBanner data) {
        Glide.with(context)
                .load(BaseUrlApi.SERVICE + BaseUrlApi.IMAGEPATHURL + data.getImgUrl())
                .placeholder(R.mipmap.default_service_product_banner)
                .into(imageView);
    }
}
