/*
 * Lists start and end area pairs and lets the user pick one. Each item's info string is split into
 * its two areas. A tap records the checked position, passes it to the owner's Handler and posts an
 * InsureAddressEvent with both texts on the default EventBus. Binding the last row calls the
 * optional OnLoadMoreListener.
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
import com.privoria.shipper.bean.service.openbill.InsureAddressList;
import com.privoria.shipper.eventbus.InsureAddressEvent;
import com.privoria.shipper.myinterface.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InsureAddressAdapter extends RecyclerView.Adapter<InsureAddressAdapter.CommonAddressViewHolder> {

    private List<InsureAddressList> list;
    private Context context;
    private LayoutInflater inflater;
    private OnLoadMoreListener listener;
    private Handler handler;
    /**
     * -1 means no row has been tapped yet, so no bound row shows the check mark until one is.
     */
    private int checkedPosition = -1;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public InsureAddressAdapter(Context context, List<InsureAddressList> list, Handler handler) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.handler = handler;
    }

    @Override
    public CommonAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_insure_address, parent, false);
        return new CommonAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommonAddressViewHolder holder, final int position) {

        String info = list.get(position).getInfo();
        // split takes a regular expression, so the pipes are escaped to match a literal "||"; for
        // example, "A||B" gives ["A", "B"]. info must be non-null and contain the separator, or
        // ss[1] throws ArrayIndexOutOfBoundsException.
        String[] ss = info.split("\\|\\|");

        holder.startArea.setText(ss[0]);
        holder.endArea.setText(ss[1]);
        holder.checkedImage.setVisibility(position == checkedPosition ? View.VISIBLE : View.GONE);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedPosition = position;
                holder.checkedImage.setVisibility(View.VISIBLE);

                // The Handler receives the tapped position as the message's what value.
                handler.sendEmptyMessage(position);

                // The texts are read back from the views, so the event carries exactly what the
                // row shows.
                String start = (String) holder.startArea.getText();
                String end = (String) holder.endArea.getText();
                EventBus.getDefault().post(new InsureAddressEvent(start, end));

            }
        });

        // Fires each time the last position is bound, including rebinds after scrolling back; with
        // 20 items, binding position 19 calls loadMore.
        if (position == getItemCount() - 1) {
            if (listener != null) {
                listener.loadMore();
            }
        }

    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CommonAddressViewHolder extends RecyclerView.ViewHolder {

        ImageView checkedImage;
        TextView startArea;
        TextView endArea;
        LinearLayout itemLayout;

        public CommonAddressViewHolder(View view) {
            super(view);
            checkedImage = (ImageView) view.findViewById(R.id.insure_checked_image);
            startArea = (TextView) view.findViewById(R.id.insure_start_area);
            endArea = (TextView) view.findViewById(R.id.insure_end_area);
            itemLayout = (LinearLayout) view.findViewById(R.id.insure_item_layout);
        }
    }
}
