/*
 * Feeds a list widget with bank-card rows. Each row shows a radio button labelled with the bank
 * name and card number, plus the bank's icon. Items may be of two bean types, and getView checks
 * each item's runtime type to read its name and number. Tapping a row's radio button shows its
 * check mark and sends the row position to the supplied Handler in a Message, so the owning screen
 * decides what the selection means.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.wallet.CardBinList;
import com.privoria.shipper.bean.yinlian.BindCard;
import com.privoria.shipper.utils.BankUtil;

import java.util.HashMap;
import java.util.List;

/**
 * T is unconstrained. getView fills text and icon only for CardBinList or BindCard items, and any
 * other item leaves a recycled row with the text and icon it had before.
 */
public class ChooseBankAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;
    Handler handler;
    HashMap<String, Boolean> states = new HashMap<>();
    public ChooseBankAdapter(Context context, List<T> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
    }
    /**
     * Records a position in states under its decimal string form, so position 3 is stored under
     * the key "3".
     */
    public void setSelected(int position) {
        states.put(String.valueOf(position), true);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the row id, so ids are stable only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A holder is created and tagged only for a fresh view. A recycled view brings its holder
        // back through the tag, which works because every view passes through this branch first.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_bank_card, null);
            viewHolder = new ViewHolder();
            viewHolder.rdBtn = (RadioButton) convertView.findViewById(R.id.choose_bank_radio_button);
            viewHolder.bankIcon = (ImageView) convertView.findViewById(R.id.choose_bank_icon);
            viewHolder.checkedImage = (ImageView) convertView.findViewById(R.id.choose_bank_yes);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Object object = list.get(position);
        // Hides the check mark on every bind, since a recycled view may still show a mark from an
        // earlier tap on another position.
        viewHolder.checkedImage.setVisibility(View.INVISIBLE);
        if (object instanceof CardBinList) {
            CardBinList bank = (CardBinList) object;
            String bankName = bank.getBankName();
            // The label is the bank name followed by the card number after 尾号 (tail number), so
            // bank name X with card number 1234 gives "X(尾号1234)".
            viewHolder.rdBtn.setText(bankName + "(尾号" + bank.getCardNo() + ")");
            // The icon resource id is looked up from the bank name, so two cards of one bank share
            // an icon.
            int iconId = BankUtil.getBankIcon(bankName);
            viewHolder.bankIcon.setImageResource(iconId);
        } else if (object instanceof BindCard) {
            BindCard bank = (BindCard) object;
            String bankName = bank.getBankName();
            viewHolder.rdBtn.setText(bankName + "(尾号" + bank.getCardNo() + ")");
            int iconId = BankUtil.getBankIcon(bankName);
            viewHolder.bankIcon.setImageResource(iconId);
        }


        final ViewHolder holder = viewHolder;
        // The listener captures the final position and holder, so a tap acts on the row as it was
        // bound here. A rebind replaces the listener.
        viewHolder.rdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no Handler a tap does nothing at all, not even showing the check mark.
                if (handler != null) {
                    holder.checkedImage.setVisibility(View.VISIBLE);
                    Message message = new Message();
                    // Only arg1 is set; what and obj keep their defaults, so the receiver tells
                    // taps apart by arg1 alone.
                    message.arg1 = position;
                    handler.sendMessage(message);
                }
            }
        });

        return convertView;
    }


    class ViewHolder {
        RadioButton rdBtn;
        ImageView bankIcon;
        ImageView checkedImage;
    }
}
