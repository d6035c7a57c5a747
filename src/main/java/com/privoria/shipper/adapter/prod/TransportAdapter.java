/*
 * Binds editable vehicle rows for a transport service, each with a numbered label, a car number,
 * and start and end dates. Rows whose item flag is set allow editing the car number and clicking
 * the start date. Every row sends delete and checkbox clicks to the adapter's item-child listener.
 * A typed car number is written back into its item when the field loses focus, so the data list
 * holds the edit.
 */
package com.privoria.shipper.adapter.prod;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.prod.ProdDetialTransportList;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class TransportAdapter extends BaseQuickAdapter<ProdDetialTransportList, BaseViewHolder> {
    public TransportAdapter(@LayoutRes int layoutResId, @Nullable List<ProdDetialTransportList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProdDetialTransportList item) {
        // Labels are 1-based: the row at adapter position 0 shows 车辆1.
        helper.setText(R.id.trans_car, "车辆" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.trans_car_number, item.getCarNumber());

        // A date of 0 leaves the field empty instead of showing a formatted date.
        if (item.getBeginDate() != 0) {
            helper.setText(R.id.trans_start_date, DateUtils.formatDate2(item.getBeginDate()));
        } else {
            helper.setText(R.id.trans_start_date, "");
        }

        if (item.getEndDate() != 0) {
            helper.setText(R.id.trans_end_date, DateUtils.formatDate2(item.getEndDate()));
        } else {
            helper.setText(R.id.trans_end_date, "");
        }


        EditText carNumberInput = (EditText) helper.getView(R.id.trans_car_number);
        LinearLayout deleteLayout = (LinearLayout) helper.getView(R.id.trans_delete_layout);
        // Only flagged rows get a start-date click listener and an editable car number; other rows
        // show the number read-only.
        if (item.isFlag()) {
            helper.addOnClickListener(R.id.trans_start_date);
            carNumberInput.setFocusable(true);
            carNumberInput.setFocusableInTouchMode(true);
        } else {
            carNumberInput.setFocusable(false);
            carNumberInput.setFocusableInTouchMode(false);
        }
        helper.addOnClickListener(R.id.trans_delete_layout)
                .addOnClickListener(R.id.trans_checkbox);

        // The focus listener is replaced on every bind and captures this bind's item, so a
        // recycled row writes into the item it currently shows.
        final EditText carNumberView = (EditText) helper.getView(R.id.trans_car_number);
        carNumberView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    item.setCarNumber(carNumberView.getText().toString());
                }
            }
        });
    }
}
