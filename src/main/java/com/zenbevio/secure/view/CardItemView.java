/*
 * Builds a card row in code: the bank name at its natural width, the card text filling the middle,
 * and a status label on the right that starts hidden. Each child carries a fixed id so an adapter
 * can fill it.
 */
package com.zenbevio.secure.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A card row of BankCardAdapter: bank name, card tail and a status label, side by side.
 */
public class CardItemView extends LinearLayout {

    public CardItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);

        TextView bankName = new TextView(context);
        bankName.setId(ResourceTables.Ids.bankNameText);
        bankName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bankName.setTextColor(Color.parseColor("#333333"));
        addView(bankName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView cardNumber = new TextView(context);
        cardNumber.setId(ResourceTables.Ids.cardNumberText);
        cardNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cardNumber.setTextColor(Color.parseColor("#666666"));
        // This left gap separates the tail from the bank name, because the name has no right
        // padding.
        cardNumber.setPadding(dp(8), 0, 0, 0);
        addView(cardNumber, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView status = new TextView(context);
        status.setId(ResourceTables.Ids.cardStatusText);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        status.setTextColor(Color.parseColor("#3A8EE6"));
        // GONE, so a row without a label gives that width to the card text.
        status.setVisibility(GONE);
        addView(status, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 12dp at density
        // 1.33 is 15.96; adding 0.5 gives 16.46, which casts to 16 instead of being cut down to
        // 15.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
