/*
 * Lists saved contact addresses for selection and paging. Each AddressList info string is split on
 * "||" into name, phone and address. Tapping a row makes it the checked position, passes the
 * position to the Handler and posts an OilAddressEvent with the shown texts on the default
 * EventBus. Binding the last row asks the optional OnLoadMoreListener for more items.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.service.oilcard.AddressList;
import com.privoria.shipper.eventbus.OilAddressEvent;
import com.privoria.shipper.myinterface.OnLoadMoreListener;
import com.privoria.shipper.myinterface.OnSuccessListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonAddressAdapter extends RecyclerView.Adapter<CommonAddressAdapter.CommonAddressViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<AddressList> list;
    private Handler handler;
    /**
     * NO_POSITION (-1) matches no row, so nothing starts checked.
     */
    private int checkedPosition = RecyclerView.NO_POSITION;
    private OnLoadMoreListener loadMoreListener;
    private OnSuccessListener listener;
    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener)
    {
        this.loadMoreListener  =  loadMoreListener;
    }
    public CommonAddressAdapter(Context context, List<AddressList> list, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.handler = handler;
    }

    @Override
    public CommonAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_common_address, parent, false);
        CommonAddressViewHolder holder = new CommonAddressViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CommonAddressViewHolder holder, final int position) {
        AddressList addressList = list.get(position);
        String info = addressList.getInfo();
        // Pipes are regex metacharacters, hence the escaping. "N||P||A" gives three parts and
        // fills all fields, and any part after the third is ignored. "N||P" and "N||P||" (trailing
        // empties are dropped) clear the address. Text without "||" sets nothing, so a recycled
        // row keeps its old texts; a null info throws NullPointerException.
        String[] stringArr = info.split("\\|\\|");
        if (stringArr.length >= 3) {
            holder.name.setText(stringArr[0]);
            holder.phone.setText(stringArr[1]);
            holder.address.setText(stringArr[2]);
        } else if (stringArr.length == 2) {
            holder.name.setText(stringArr[0]);
            holder.phone.setText(stringArr[1]);
            holder.address.setText("");
        }
        holder.checkedImage.setVisibility(position == checkedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check mark is set on every bind from the tapped position, so recycled rows
                // do not show it for unselected items.
                checkedPosition = position;
                holder.checkedImage.setVisibility(View.VISIBLE);
                // The position travels as the message's what, so the handler reads msg.what; a
                // null handler throws on tap.
                handler.sendEmptyMessage(position);
                // Values are read back from the views, so the event carries exactly what was
                // shown, including an empty address for two-part info.
                String name = (String) holder.name.getText();
                String phone = (String) holder.phone.getText();
                String address = (String) holder.address.getText();
                EventBus.getDefault().post(new OilAddressEvent(name, phone, address));
            }
        });
        // Fires every time the last row binds, including when scrolling back to it, so loadMore
        // may run more than once for the same page; an empty list never triggers it.
        if (position == getItemCount()-1)
        {
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches one address row's views, found once in the constructor.
     */
    public class CommonAddressViewHolder extends RecyclerView.ViewHolder {
        TextView name;////////////////联系人名字
        TextView phone;///////////////联系人电话
        TextView address;///////////////联系人具体地址
        LinearLayout itemLayout;/////////////////机制地址Layout
        ImageView checkedImage;///////////////选中改地址后的标记 是否选中

        public CommonAddressViewHolder(View view) {
            super(view);
            checkedImage = (ImageView) view.findViewById(R.id.common_address_checked_image);
            name = (TextView) view.findViewById(R.id.common_address_name);
            phone = (TextView) view.findViewById(R.id.common_address_phone);
            address = (TextView) view.findViewById(R.id.common_address);
            itemLayout = (LinearLayout) view.findViewById(R.id.common_address_layout);
        }
    }
}
