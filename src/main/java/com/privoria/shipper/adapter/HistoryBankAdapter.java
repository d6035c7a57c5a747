/*
 * Provides views for an AdapterView listing past bank accounts. Each row shows the account name
 * and a fixed prefix followed by the last four characters of the account number. Views are reused
 * through convertView, with a ViewHolder kept in the view's tag. Tapping a row shows its check
 * image and sends a Message to the supplied Handler with the row position in arg1.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.bank.History;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

public class HistoryBankAdapter extends BaseAdapter {

    private List<History> list;
    private Context context;
    Handler handler;

    HashMap<Integer, Boolean> states = new HashMap<Integer, Boolean>();

    public HistoryBankAdapter(Context context, List<History> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
    }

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
        // The position doubles as the id, so ids change whenever items move in the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_history_bank, null);
            viewHolder = new ViewHolder();
            viewHolder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.history_layout);
            viewHolder.nameBtn = (TextView) convertView.findViewById(R.id.history_bank_name);
            viewHolder.codeBtn = (TextView) convertView.findViewById(R.id.history_bank_code);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.history_bank_yes);
            // Storing the holder as the tag lets a reused convertView return its views without
            // another findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reset on every call because views are reused. A check mark shown by a tap lasts only
        // until that row is drawn again.
        viewHolder.imageView.setVisibility(View.INVISIBLE);

        String backAccount = list.get(position).getBackAccount();

        if (backAccount != null) {

            // Only strings longer than four characters are cut. For example, "1234567890" becomes
            // "7890", while "1234" and "123" stay whole. A null account shows the prefix alone.
            if (backAccount.length() > 4) {
                backAccount = backAccount.substring(backAccount.length() - 4, backAccount.length());
            }

            viewHolder.codeBtn.setText("尾号" + backAccount);

        } else {
            viewHolder.codeBtn.setText("尾号");
        }

        viewHolder.nameBtn.setText(list.get(position).getAcceptName());

        final ViewHolder holder = viewHolder;
        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imageView.setVisibility(View.VISIBLE);

                // The position goes in arg1, not in what, so whatever handles the message has to
                // read arg1.
                Message message = new Message();
                message.arg1 = position;
                Logger.d("message  is  %s", message.arg1);
                handler.sendMessage(message);
            }
        });

        return convertView;
    }

    /**
     * Caches a row's views so they can be found again through the convertView tag.
     */
    class ViewHolder {
        RelativeLayout relativeLayout;
        TextView nameBtn;
        TextView codeBtn;
        ImageView bankIcon;
        ImageView imageView;
    }
}
