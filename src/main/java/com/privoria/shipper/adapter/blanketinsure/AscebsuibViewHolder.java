/*
 * Holds the views of one row in the policy upgrade list. Each view is looked up once, when the row
 * is created, so AscensionAdapter can fill the fields on every bind without searching the view
 * tree again.
 */
package com.privoria.shipper.adapter.blanketinsure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

//升级保单列表
class AscebsuibViewHolder extends RecyclerView.ViewHolder {

    TextView time;  //创建时间
    TextView oldMoney;   //原投保金额
    TextView currentMoney;   //当前投保金额
    TextView addMoney;   //升级额度
    TextView addFee;     //升级保费
    TextView state;  //状态
    Button updateButton; //发起升级
    Button payButton;    //去支付
    /**
     * Wraps the upgrade and pay buttons; the adapter shows it only for records that are awaiting
     * payment.
     */
    LinearLayout buttonLayout;

    public AscebsuibViewHolder(View itemView) {
        super(itemView);

        // Every ID here must exist in the layout that the adapter inflates for this holder; if one
        // is missing, its field is left null.
        time = itemView.findViewById(R.id.ascension_create_time);
        oldMoney = itemView.findViewById(R.id.ascension_old_money);
        currentMoney = itemView.findViewById(R.id.ascension_current_money);
        addMoney = itemView.findViewById(R.id.ascention_add_money);
        addFee = itemView.findViewById(R.id.ascension_add_fee);
        state = itemView.findViewById(R.id.ascension_state);
        updateButton = itemView.findViewById(R.id.ascension_update_button);
        payButton = itemView.findViewById(R.id.ascention_pay_button);
        buttonLayout = itemView.findViewById(R.id.ascension_button_layout);
    }
}
