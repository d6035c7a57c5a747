/*
 * Builds a bank row entirely in code: a name that takes the spare width, then a status label and a
 * check mark that both start hidden. The fixed ids let an adapter find each child with
 * findViewById and switch the two hidden views on.
 */
package com.zenbevio.secure.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bank row of BankItemAdapter: the bank's name, a status label shown when the bank cannot be
 * chosen, and a check mark shown on the selected bank.
 */
public class BankItemView extends LinearLayout {

    public BankItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12dp to pixels, rounding to the nearest whole pixel. At density 2.0 this gives
        // 24px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(pad, pad, pad, pad);

        TextView name = new TextView(context);
        name.setId(ResourceTables.Ids.bankItemName);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1 makes the name fill whatever space the label and the check mark
        // leave.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView status = new TextView(context);
        status.setId(ResourceTables.Ids.bankItemStatus);
        status.setText("暂不支持");
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        status.setTextColor(Color.parseColor("#999999"));
        // GONE rather than INVISIBLE, so a hidden label takes no room and the name grows into that
        // space.
        status.setVisibility(GONE);
        addView(status, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView check = new ImageView(context);
        check.setId(ResourceTables.Ids.bankItemCheck);
        check.setImageResource(android.R.drawable.checkbox_on_background);
        check.setVisibility(GONE);
        addView(check, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
