/*
 * Renders bank accounts for selection, one row per BankListData. Each row shows the bank name, the
 * last four characters of the account and the bank icon. A tap on a row's radio button shows that
 * row's check mark, logs the position and sends it to the Handler in a Message's arg1.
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
import com.privoria.shipper.bean.bank.BankListData;
import com.privoria.shipper.utils.BankUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

public class ChooseLocalBankAdapter extends BaseAdapter {
    private Context context;
    private List<BankListData> list;
    Handler handler;

    public ChooseLocalBankAdapter(Context context, List<BankListData> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
    }
    /**
     * Selection flags keyed by the int position boxed as Integer; setSelected sets an entry to
     * true.
     */
    HashMap<Integer, Boolean> states = new HashMap<>();
    public void setSelected(int position) {
        states.put(position, true);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A holder is inflated and tagged only for a fresh view; recycled views get theirs back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_bank_card, null);
            viewHolder = new ViewHolder();
            viewHolder.rdBtn = (RadioButton) convertView.findViewById(R.id.choose_bank_radio_button);
            viewHolder.bankIcon = (ImageView) convertView.findViewById(R.id.choose_bank_icon);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.choose_bank_yes);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BankListData data = list.get(position);
        // Reset on every bind so a recycled row does not show a mark left by an earlier tap.
        viewHolder.imageView.setVisibility(View.INVISIBLE);
        String bankAccount = data.getBankAccount();
        // Takes the last four characters: account "0012345678" gives "5678". An account shorter
        // than four characters throws StringIndexOutOfBoundsException, and a null account throws
        // NullPointerException.
        String cardNum = bankAccount.substring(bankAccount.length() - 4, bankAccount.length());
        String bankName = data.getBankName();
        viewHolder.rdBtn.setText(bankName + "(尾号" + cardNum + ")");
        int iconId = BankUtil.getBankIcon(bankName);
        viewHolder.bankIcon.setImageResource(iconId);

        final ViewHolder holder = viewHolder;
        // The listener captures the final position, so the message reports the row as bound here.
        viewHolder.rdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imageView.setVisibility(View.VISIBLE);
                Message message = new Message();
                message.arg1 = position;
                Logger.d("message  is  %s", message.arg1);
                // There is no null check here, so the handler given to the constructor must not be
                // null, or a tap throws NullPointerException after the mark is shown.
                handler.sendMessage(message);
            }
        });
        return convertView;
    }

    class ViewHolder {
        RadioButton rdBtn;
        ImageView bankIcon;
        ImageView imageView;
    }
}
