/*
 * Builds a group header as a tinted vertical bar holding one title text. The title's fixed id lets
 * the adapter set the group name.
 */
package com.zenbevio.secure.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A group header of BankCardAdapter: one title line.
 */
public class CardHeaderView extends LinearLayout {

    public CardHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F5F7"));
        int pad = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        // The left padding is one and a half times the others. At density 2.0, 8dp gives 16px, so
        // the left padding is 24px.
        setPadding(pad + pad / 2, pad, pad, pad);

        TextView title = new TextView(context);
        title.setId(ResourceTables.Ids.headerTitleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setTextColor(Color.parseColor("#999999"));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
