package com.privoria.shipper.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * One page of the home banner: a picture bundled with the app, given by its resource id.
 */
public class LocalImageAdapter implements Holder<Integer> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the picture to the page size and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        // Each entry must be a non-null drawable or mipmap id, because a null Integer fails when
        // it is unboxed.
        imageView.setImageResource(data);
    }
}
