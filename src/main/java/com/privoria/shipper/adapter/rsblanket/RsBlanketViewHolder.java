/*
 * Holds the views of one item_rs_blanket row, looked up once when the holder is created.
 * RsBlanketAdapter can then set text, visibility and click handlers on each bind without searching
 * the layout again. The fields are package-private so the adapter in this package reads them
 * directly.
 */
package com.privoria.shipper.adapter.rsblanket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class RsBlanketViewHolder extends RecyclerView.ViewHolder{
    TextView payTime;//日期
    TextView state;//状态
    TextView insureType;
    TextView insureCompany;//保险公司
    TextView benefitMan;//受益人
    TextView money;//统保保额
    TextView fee;//保费
    /**
     * Shown only for status 1 records.
     */
    ImageView imageView;
    /**
     * Tap area that opens the cancel confirmation; visible only for status 3.
     */
    LinearLayout deleteLayout;
    /**
     * Tap area that opens the proof web page; visible only for status 1.
     */
    LinearLayout lookLayout;
    Button updateButton;//编辑
    Button payButton;//支付
    Button addToButton;//增减车
    Button invoiceButton;//申请开票
    Button registerButton;//登记
    Button submitButton;//提交
    /**
     * Parent of the action buttons; hidden as a whole for statuses 4 to 6.
     */
    LinearLayout buttonLayout;
    /**
     * Tapping it opens the record's detail screen.
     */
    LinearLayout insureLayout;

    /**
     * Each cast must match the view type in the layout, or construction throws ClassCastException.
     */
    public RsBlanketViewHolder(View itemView) {
        super(itemView);
        payTime = (TextView) itemView.findViewById(R.id.blanket_pay_time);
        state = (TextView) itemView.findViewById(R.id.blanket_state);
        insureType = (TextView) itemView.findViewById(R.id.blanket_insure_type);
        insureCompany = (TextView) itemView.findViewById(R.id.blanket_insure_company);
        benefitMan = (TextView) itemView.findViewById(R.id.blanket_benefit_man);
        money = (TextView) itemView.findViewById(R.id.blanket_money);
        fee = (TextView) itemView.findViewById(R.id.blanket_fee);
        imageView = (ImageView) itemView.findViewById(R.id.blanket_image);
        deleteLayout = (LinearLayout) itemView.findViewById(R.id.blanket_delete_layout);
        lookLayout = (LinearLayout) itemView.findViewById(R.id.blanket_look_layout);
        updateButton = (Button) itemView.findViewById(R.id.blanket_update_button);
        payButton = (Button) itemView.findViewById(R.id.blanket_pay_button);
        addToButton = (Button) itemView.findViewById(R.id.blanket_add_to_button);
        invoiceButton = (Button) itemView.findViewById(R.id.blanket_invoice_button);
        registerButton = (Button) itemView.findViewById(R.id.blanket_register_list);
        submitButton = (Button) itemView.findViewById(R.id.blanket_submit_button);
        buttonLayout = (LinearLayout) itemView.findViewById(R.id.blanket_button_layout);
        insureLayout = (LinearLayout) itemView.findViewById(R.id.blanket_insure_layout);
    }
}
