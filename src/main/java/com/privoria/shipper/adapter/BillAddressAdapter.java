/*
 * Shows invoice mailing addresses as a single-choice list and asks for more data when the last row
 * is bound. Tapping a row records it as checkedPosition and shows its check mark. It also sends
 * the position to the caller's Handler as a message and posts a BillAddressEvent with the row's
 * name, phone and address. Rows other than the tapped one update their check mark only when they
 * are next bound, which compares against checkedPosition. Paging relies on the optional
 * OnLoadMoreListener, which fires each time the final position is bound.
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
import com.privoria.shipper.bean.service.openbill.BillAddressList;
import com.privoria.shipper.eventbus.BillAddressEvent;
import com.privoria.shipper.myinterface.OnLoadMoreListener;
import com.privoria.shipper.myinterface.OnSuccessListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票寄送地址适配器
 */

public class BillAddressAdapter extends RecyclerView.Adapter<BillAddressAdapter.CommonAddressViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<BillAddressList> list;
    private Handler handler;
    /**
     * Starts as NO_POSITION, so no row shows a check mark until one is tapped.
     */
    private int checkedPosition = RecyclerView.NO_POSITION;

    private OnSuccessListener listener;
    private OnLoadMoreListener loadMoreListener;

    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public void setnerOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public BillAddressAdapter(Context context, List<BillAddressList> list, Handler handler) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.handler = handler;
    }

    @Override
    public CommonAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_common_address, parent, false);
        return new CommonAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommonAddressViewHolder holder, final int position) {
        final BillAddressList billAddress = list.get(position);

        // A null entry skips setting the three text views.
        if (billAddress != null) {
            holder.name.setText(billAddress.getExprRec());
            holder.phone.setText(billAddress.getExprPhone());
            holder.address.setText(billAddress.getExprAddr());
        }

        // INVISIBLE rather than GONE keeps the row layout the same whether or not the row is
        // checked.
        holder.checkedImage.setVisibility(position == checkedPosition ? View.VISIBLE : View.INVISIBLE);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used. The handler receives it as the
                // message's what value.
                checkedPosition = position;
                holder.checkedImage.setVisibility(View.VISIBLE);
                handler.sendEmptyMessage(position);

                // The event is built from the text on screen rather than the list entry, so it
                // matches what the user saw.
                String name = (String) holder.name.getText();
                String phone = (String) holder.phone.getText();
                String address = (String) holder.address.getText();
                EventBus.getDefault().post(new BillAddressEvent(name, phone, address));
            }
        });

        // 滑到最后一项时加载更多
        if (position == getItemCount() - 1) {
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CommonAddressViewHolder extends RecyclerView.ViewHolder {
        ImageView checkedImage;
        TextView name;
        TextView phone;
        TextView address;
        LinearLayout itemLayout;

        public CommonAddressViewHolder(View view) {
            super(view);
            this.checkedImage = (ImageView) view.findViewById(R.id.common_address_checked_image);
            this.name = (TextView) view.findViewById(R.id.common_address_name);
            this.phone = (TextView) view.findViewById(R.id.common_address_phone);
            this.address = (TextView) view.findViewById(R.id.common_address);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.common_address_layout);
        }
    }

}
