/*
 * Caches the views of one item_rs_ascension row so binding writes to fields instead of searching
 * the view tree again. RsAscensionAdapter creates it. RsAscensionAdapter2 uses its own nested
 * holder of the same name instead.
 */
package com.privoria.shipper.adapter.rsblanket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;

class RsAscensionViewHolder extends RecyclerView.ViewHolder {
    TextView time;
    TextView oldMoney;
    TextView currentMoney;
    TextView addMoney;
    TextView addFee;
    TextView state;
    Button updateButton;
    Button payButton;
    LinearLayout buttonLayout;
    /**
     * Each lookup runs once when the row is created; an id absent from the inflated layout leaves
     * its field null.
     */
    public RsAscensionViewHolder(View view) {
        super(view);
        time=(TextView)view.findViewById(R.id.ascension_create_time);
        oldMoney=(TextView)view.findViewById(R.id.ascension_old_money);
        currentMoney=(TextView)view.findViewById(R.id.ascension_current_money);
        addMoney=(TextView)view.findViewById(R.id.ascention_add_money);
        addFee=(TextView)view.findViewById(R.id.ascension_add_fee);
        state=(TextView)view.findViewById(R.id.ascension_state);
        updateButton=(Button)view.findViewById(R.id.ascension_update_button);
        payButton=(Button)view.findViewById(R.id.ascention_pay_button);
        buttonLayout=(LinearLayout)view.findViewById(R.id.ascension_button_layout);
    }
}
