/*
 * Read-only view of transport vehicles: each row shows a car number and its service period as the
 * formatted begin date, 至, and the formatted end date.
 */
package com.privoria.shipper.adapter.prod;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.prod.ProdDetialTransportList;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class TransportDetailAdapter extends BaseQuickAdapter<ProdDetialTransportList, BaseViewHolder> {
    public TransportDetailAdapter(@LayoutRes int layoutResId, @Nullable List<ProdDetialTransportList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProdDetialTransportList item) {
        helper.setText(R.id.transport_car_number, item.getCarNumber());
        // Both dates go to DateUtils.formatDate2 as stored; unlike the editable transport list,
        // this adapter makes no zero check.
        helper.setText(R.id.transport_service_date, DateUtils.formatDate2(item.getBeginDate()) + "至" + DateUtils.formatDate2(item.getEndDate()));
    }
}
