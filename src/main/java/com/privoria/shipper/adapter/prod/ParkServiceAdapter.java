/*
 * Fills each park service card with a tag, an image, a title and a memo, and registers the card
 * layout for child-click callbacks.
 */
package com.privoria.shipper.adapter.prod;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.prod.ParkService;

import java.util.List;

public class ParkServiceAdapter extends BaseQuickAdapter<ParkService, BaseViewHolder> {

    public ParkServiceAdapter(@LayoutRes int layoutResId, @Nullable List<ParkService> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkService item) {
        helper.setText(R.id.park_service_tag, item.getTag());
        // getImage must return a drawable resource id, since it is passed straight to
        // setImageResource.
        helper.setImageResource(R.id.park_service_image, item.getImage());
        helper.setText(R.id.park_service_title, item.getTitle());
        helper.setText(R.id.park_service_memo, item.getMemo());
        // Clicks are delivered through the item-child click listener set on this adapter by its
        // owner, not handled here.
        helper.addOnClickListener(R.id.park_service_layout);
    }

}
