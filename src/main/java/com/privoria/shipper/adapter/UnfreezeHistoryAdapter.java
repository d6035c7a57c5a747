/*
 * Lists unfreeze-application history, one row per Unfreeze in the caller's list. Every row shows
 * the same apply-for-unfreeze label as its type, whatever the record's own frozen type. Each row
 * also shows the creation time formatted by DateUtils.formatDate2, a business-type label, and the
 * deposit total after the operation. Rows have no click handling. The nested holder finds its four
 * text views once when it is created, so binding only sets text.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.wallet.Unfreeze;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class UnfreezeHistoryAdapter extends RecyclerView.Adapter<UnfreezeHistoryAdapter.UnfreezeHistoryViewHolder> {

    private LayoutInflater inflater;
    private List<Unfreeze> list;
    private Context context;

    public UnfreezeHistoryAdapter(Context context, List<Unfreeze> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public UnfreezeHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_unfreeze_history, parent, false);
        return new UnfreezeHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UnfreezeHistoryViewHolder holder, int position) {
        Unfreeze unfreeze = list.get(position);
        holder.type.setText("申请解冻");
        holder.time.setText(DateUtils.formatDate2(unfreeze.getGmtCreate()));
        // Codes "1" to "4" map to their own labels, and any other value, null included, falls to
        // the final label, so the project text is always overwritten when a holder is rebound.
        if ("1".equals(unfreeze.getBusinessType())){
            holder.project.setText("平台保证金");
        }else if ("2".equals(unfreeze.getBusinessType())){
            holder.project.setText("个人保证金");
        }else if ("3".equals(unfreeze.getBusinessType())){
            holder.project.setText("车主保证金");
        }else if ("4".equals(unfreeze.getBusinessType())){
            holder.project.setText("疯狂星期六");
        }else {
            holder.project.setText("未知");
        }
        // This shows the deposit total after the operation rather than the frozen amount used by
        // UnfreezeAdapter, and it goes into the view whose id is the balance field.
        holder.money.setText(String.valueOf(unfreeze.getDepositTotalAfter()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class UnfreezeHistoryViewHolder extends RecyclerView.ViewHolder{

        TextView time;
        TextView type;
        TextView project;
        TextView money;

        public UnfreezeHistoryViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.unfreeze_history_time);
            type = (TextView) itemView.findViewById(R.id.unfreeze_history_type);
            project = (TextView) itemView.findViewById(R.id.unfreeze_history_project);
            money = (TextView) itemView.findViewById(R.id.unfreeze_history_balance);
        }
    }
}
