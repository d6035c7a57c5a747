/*
 * Fills a ListView with one row per sub-account, showing its user id and real name. Row views are
 * reused through convertView, and their child views are kept in a tag holder.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.user.Guser;

import java.util.List;

/**
 * 子账号adapter
 */
public class SubUserAdapter extends BaseAdapter {
    private Context context;
    private List<Guser> userList;


    public SubUserAdapter(Context context, List<Guser> userList) {
        this.context = context;
        this.userList = userList;
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public Object getItem(int position) {
        return userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list is reordered and is not the
        // account's user id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no view to recycle. The holder stored as its tag
        // lets recycled rows skip findViewById.
        if (convertView == null) {
            // Inflating with a null parent ignores the layout params on the layout's root.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sub_user, null);
            BankAreaViewHolder holder = new BankAreaViewHolder();
            holder.userId = (TextView) convertView.findViewById(R.id.sub_user_id);
            holder.userName = (TextView) convertView.findViewById(R.id.sub_user_name);
            convertView.setTag(holder);
        }

        // The holder is read back from the tag for both new and recycled views, so both texts are
        // overwritten on every call.
        BankAreaViewHolder holder = (BankAreaViewHolder) convertView.getTag();
        holder.userId.setText(userList.get(position).getUserId());
        holder.userName.setText(userList.get(position).getRealName());

        return convertView;
    }

    class BankAreaViewHolder {
        TextView userId;
        TextView userName;
    }

}
