/*
 * Holds a list of strings for a row layout chosen by the caller.
 */
package com.privoria.shipper.adapter.taxplanning;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaxPlanningAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TaxPlanningAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Nothing is bound here, so each row appears as its layout was inflated, whatever its string.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }

}
