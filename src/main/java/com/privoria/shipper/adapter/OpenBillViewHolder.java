/*
 * Holds the views of one invoice row. They are looked up once at inflation, so OpenBillAdapter can
 * rebind recycled rows without searching item_open_bill again. The fields are package-private and
 * assigned only in the constructor. Each cast assumes the view with that id has the matching type.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class OpenBillViewHolder extends RecyclerView.ViewHolder {

    /**
     * Whole-row click target that OpenBillAdapter uses to open the invoice web view.
     */
    RelativeLayout billLayout;
    LinearLayout deleteLayout;
    LinearLayout copyLayout;
    LinearLayout buttonLayout;
    Button updateBtn;
    Button submitBtn;

    TextView time;
    TextView state;
    TextView name;
    TextView type;
    TextView amount;
    /**
     * Present in the layout, but OpenBillAdapter sets it to GONE for every non-null row it binds.
     */
    CheckBox checkBox;

    public OpenBillViewHolder(View itemView) {
        super(itemView);
        billLayout = (RelativeLayout) itemView.findViewById(R.id.open_bill_layout);
        deleteLayout = (LinearLayout) itemView.findViewById(R.id.bill_delete_layout);
        copyLayout = (LinearLayout) itemView.findViewById(R.id.bill_copy_layout);
        buttonLayout = (LinearLayout) itemView.findViewById(R.id.bill_button_layout);
        updateBtn = (Button) itemView.findViewById(R.id.bill_update_button);
        submitBtn = (Button) itemView.findViewById(R.id.bill_submit_button);

        time = (TextView) itemView.findViewById(R.id.bill_create_time);
        state = (TextView) itemView.findViewById(R.id.bill_state);
        name = (TextView) itemView.findViewById(R.id.bill_company_name);
        type = (TextView) itemView.findViewById(R.id.bill_type);
        amount = (TextView) itemView.findViewById(R.id.bill_amount);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
    }
}
