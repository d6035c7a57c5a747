/*
 * Binds each ad item to a row by setting the list_image view to the drawable resource id returned
 * by the item's getAdImage. The rows come from the list given to the constructor.
 */
package com.privoria.shipper.adapter.home;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.CommonBean;

import java.util.List;

/**
 * 广告adapter
 */

public class AdAdapter extends BaseQuickAdapter<CommonBean,BaseViewHolder>{
    public AdAdapter(@LayoutRes int layoutResId, @Nullable List<CommonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        helper.setImageResource(R.id.list_image,item.getAdImage());

    }
}
