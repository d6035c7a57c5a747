/*
 * Shows saved purchaser billing records (name, tax id, address, phone, bank, account) in a
 * RecyclerView and lets the user pick one. Tapping a row stores its position as the checked one,
 * sends that position to the supplied Handler and posts a BillCommonInfoEvent on the default
 * EventBus. The event is built from the texts shown in the row. Binding the last row calls the
 * load-more listener, so paging follows scrolling to the end. The list is kept by reference, so
 * the caller's later changes to it appear after the adapter is notified.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.openbill.BillCommonInfoList;
import com.privoria.shipper.eventbus.BillCommonInfoEvent;
import com.privoria.shipper.myinterface.OnLoadMoreListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonInfoAdapter extends RecyclerView.Adapter<CommonInfoAdapter.CommonInfoViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<BillCommonInfoList> list;
    private OnSuccessListener listener;
    private OnLoadMoreListener loadMoreListener;
    private Handler handler;
    /**
     * Position of the last tapped row. It starts as NO_POSITION, so no check mark shows before the
     * first tap. It is read only while binding, so it affects a row when that row is next bound.
     */
    private int checkedPosition = RecyclerView.NO_POSITION;

    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * The handler must be set before any row can be tapped, because the click listener sends to it
     * without a null check.
     */
    public CommonInfoAdapter(Context context, List<BillCommonInfoList> list, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.handler = handler;
    }

    @Override
    public CommonInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_common_info, parent, false);
        return new CommonInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommonInfoViewHolder holder, final int position) {

        // When an entry is null, the text views keep whatever a recycled holder last showed, and
        // the click still reads and sends those texts.
        final BillCommonInfoList billCommonInfoList = list.get(position);
        if (billCommonInfoList != null) {
            holder.name.setText(billCommonInfoList.getPurchasesName());
            holder.taxId.setText(billCommonInfoList.getPurchasesTaxId());
            holder.address.setText(billCommonInfoList.getPurchasesAddr());
            holder.phone.setText(billCommonInfoList.getPurchasesPhone());
            holder.bank.setText(billCommonInfoList.getPurchasesBank());
            holder.bankNum.setText(billCommonInfoList.getPurchasesAccount());
        }

        // Visibility is set on every bind because holders are recycled. Without this, a reused
        // holder would keep the check mark from the row it showed before.
        holder.checkedImage.setVisibility(position == checkedPosition ? View.VISIBLE : View.INVISIBLE);

        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this holder's image is made visible here. Other rows already on screen keep
                // their current mark until they are bound again and compared with checkedPosition.
                checkedPosition = position;
                holder.checkedImage.setVisibility(View.VISIBLE);

                // The position goes in the message's what field. No arg or object is attached.
                handler.sendEmptyMessage(position);

                // The event fields are read back from the views rather than from the record, so
                // the event matches exactly what the row displays.
                String name = holder.name.getText().toString();
                String taxId = holder.taxId.getText().toString();
                String address = holder.address.getText().toString();
                String phone = holder.phone.getText().toString();
                String bank = holder.bank.getText().toString();
                String bankNum = holder.bankNum.getText().toString();

                EventBus.getDefault().post(new BillCommonInfoEvent(name, taxId, address, phone, bank, bankNum));
            }
        });

        // This runs on every bind of the last row, so scrolling past it again can call loadMore
        // more than once. An empty list binds no rows and never calls it.
        if (position == getItemCount() - 1 && loadMoreListener != null) {
            loadMoreListener.loadMore();
        }
    }

    /**
     * Sends an asynchronous delete request for the given id. Both callbacks only log, so the list
     * is not changed and no listener is called.
     */
    private void delete(String id) {
        RetrofitUtil.getService().deleteBillCommonInfo(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Retrofit gives a null body for non-success HTTP codes, so such responses are not
                // logged.
                if (response.body() != null) {
                    Logger.d("删除常用信息  %s", response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("删除常用信息  url  %s", call.request().body().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding does not repeat
     * findViewById.
     */
    public class CommonInfoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout deleteLayout;
        FrameLayout frameLayout;
        TextView name;
        TextView taxId;
        TextView address;
        TextView phone;
        TextView bank;
        TextView bankNum;
        ImageView checkedImage;

        public CommonInfoViewHolder(View itemView) {
            super(itemView);
            checkedImage = (ImageView) itemView.findViewById(R.id.common_checked_image);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.common_info_layout);
            name = (TextView) itemView.findViewById(R.id.common_info_purchases_name);
            taxId = (TextView) itemView.findViewById(R.id.common_info_purchases_id);
            address = (TextView) itemView.findViewById(R.id.common_info_purchases_address);
            phone = (TextView) itemView.findViewById(R.id.common_info_purchases_phone);
            bank = (TextView) itemView.findViewById(R.id.common_info_purchases_bank);
            bankNum = (TextView) itemView.findViewById(R.id.common_info_purchases_bank_num);
        }
    }
}
