/*
 * Holds the views of one contract row. Each view is looked up by id once, when the row is
 * inflated, so ContractAdapter binds without repeated findViewById calls.
 */
package com.privoria.shipper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class ContractViewHolder extends RecyclerView.ViewHolder {
    LinearLayout linearLayout;
    /**
     * deleteBtn is a LinearLayout used as a clickable area, not a Button. Its id in item_contract
     * must name a LinearLayout, or the cast fails.
     */
    LinearLayout deleteBtn;
    TextView time;
    TextView name;
    TextView state;
    TextView beginDate;
    TextView endDate;
    Button updateBtn;
    Button submitBtn;
    /**
     * ContractAdapter shows or hides buttonLayout and resultLayout as whole groups, based on the
     * contract status.
     */
    LinearLayout buttonLayout;
    LinearLayout resultLayout;
    TextView result;

    /**
     * Each cast must match the widget type in item_contract. A mismatch throws ClassCastException
     * as soon as the row is created.
     */
    public ContractViewHolder(View itemView) {
        super(itemView);
        linearLayout = (LinearLayout) itemView.findViewById(R.id.contract_linear_layout);
        deleteBtn = (LinearLayout) itemView.findViewById(R.id.contract_delete_layout);
        time = (TextView) itemView.findViewById(R.id.contract_create_time);
        name = (TextView) itemView.findViewById(R.id.contract_company_name);
        state = (TextView) itemView.findViewById(R.id.contract_state);
        beginDate = (TextView) itemView.findViewById(R.id.contract_begin_date);
        endDate = (TextView) itemView.findViewById(R.id.contract_end_date);
        updateBtn = (Button) itemView.findViewById(R.id.contract_update_button);
        submitBtn = (Button) itemView.findViewById(R.id.contract_submit_button);
        buttonLayout = (LinearLayout) itemView.findViewById(R.id.contract_button_layout);
        resultLayout = (LinearLayout) itemView.findViewById(R.id.contract_result_layout);
        result = (TextView) itemView.findViewById(R.id.contract_result);
    }
}
