/*
 * BaseQuickAdapter over plain strings whose convert binds no text. It only registers
 * warning_item_layout for child clicks, so taps on each row go to the item-child click listener
 * that the owner sets on the adapter.
 */
package com.privoria.shipper.adapter.accounting;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;

import java.util.List;

public class AcctWarningAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AcctWarningAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //设置item的点击事件
        helper.addOnClickListener(R.id.warning_item_layout);

    }

}
