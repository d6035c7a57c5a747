/*
 * Looks up the six views of one item_insurance_bill row once, when the holder is created, so
 * InsuranceBillAdapter can set their text and click listener on each rebind without searching the
 * layout again.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class InsuranceBillViewHolder extends RecyclerView.ViewHolder {

    TextView time;
    LinearLayout billLayout;
    TextView title;
    TextView state;
    TextView companyName;
    TextView month;

    public InsuranceBillViewHolder(View view){
        super(view);
        // Each cast must match the element type in the layout; otherwise creating the holder
        // throws ClassCastException.
        billLayout = (LinearLayout) view.findViewById(R.id.insure_bill_layout);
        time = (TextView)view.findViewById(R.id.insure_bill_time);
        title = (TextView)view.findViewById(R.id.insure_bill_title);
        state = (TextView)view.findViewById(R.id.insure_bill_state);
        companyName =  (TextView)view.findViewById(R.id.insure_bill_company_name);
        month = (TextView)view.findViewById(R.id.insure_bill_month);
    }
}
