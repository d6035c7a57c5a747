/*
 * Holds the three TextViews of one item_account_info row, found once when the holder is created,
 * so AccountInfoAdapter can set the name, amount and month on each bind.
 */
package com.privoria.shipper.adapter.accounting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privoria.shipper.R;

class AccountInfolViewHolder extends RecyclerView.ViewHolder {

        TextView name, money, date;
        public AccountInfolViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.assist_name);
            money = (TextView) itemView.findViewById(R.id.account_money);
            date = (TextView) itemView.findViewById(R.id.account_date);

        }

    }
