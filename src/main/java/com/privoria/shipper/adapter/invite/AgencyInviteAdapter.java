/*
 * Shows a list of AgencyInvitationInfo records in a RecyclerView. onCreateViewHolder inflates one
 * row layout and wraps its six TextViews in the inner holder. onBindViewHolder fills those views
 * from the list entry at the same position, and getItemCount reports the list size. Because the
 * constructor keeps the caller's list reference, later changes to that list reach the screen only
 * after the caller notifies the adapter.
 */
package com.privoria.shipper.adapter.invite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.invite.AgencyInvitationInfo;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class AgencyInviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Shared with the caller, not copied; both getItemCount and onBindViewHolder read it, so a
     * null list fails on the first count.
     */
    private List<AgencyInvitationInfo> list;

    public AgencyInviteAdapter(Context context, List<AgencyInvitationInfo> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_agency_invited_info, parent, false);
        AgencyInviteViewHolder holder = new AgencyInviteViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder ignores viewType and only ever creates
        // AgencyInviteViewHolder.
        AgencyInviteViewHolder agencyInviteViewHolder = (AgencyInviteViewHolder) holder;
        AgencyInvitationInfo agencyInvitationInfo = list.get(position);
        agencyInviteViewHolder.createDate.setText(DateUtils.formatDate2(agencyInvitationInfo.getGmtCreate()));
        // The name is masked to its first character plus "**", e.g. "张三丰" shows as "张**". VISIBLE
        // is set again in the else branch because a recycled holder may have been hidden by an
        // earlier row with no name.
        if (TextUtils.isEmpty(agencyInvitationInfo.getInvitedUserName())) {
            agencyInviteViewHolder.name.setVisibility(View.GONE);
        } else {
            agencyInviteViewHolder.name.setVisibility(View.VISIBLE);
            agencyInviteViewHolder.name.setText(agencyInvitationInfo.getInvitedUserName().substring(0, 1) + "**");
        }
        agencyInviteViewHolder.phone.setText(agencyInvitationInfo.getInvitedPhone());
        agencyInviteViewHolder.num.setText("介绍数：" + agencyInvitationInfo.getNum());
        agencyInviteViewHolder.successNum.setText("成功数：" + agencyInvitationInfo.getSuccessNum());
        agencyInviteViewHolder.bonus.setText("佣金：" + agencyInvitationInfo.getBonusTotal());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each TextView once per inflated row, so rebinding a recycled row does no
     * findViewById searches.
     */
    class AgencyInviteViewHolder extends RecyclerView.ViewHolder {
        TextView createDate;
        TextView name;
        TextView phone;
        TextView num;
        TextView successNum;
        TextView bonus;

        public AgencyInviteViewHolder(View itemView) {
            super(itemView);
            createDate = (TextView) itemView.findViewById(R.id.agency_create_date);
            name = (TextView) itemView.findViewById(R.id.agency_name);
            phone = (TextView) itemView.findViewById(R.id.agency_phone);
            num = (TextView) itemView.findViewById(R.id.agency_num);
            successNum = (TextView) itemView.findViewById(R.id.agency_success_num);
            bonus = (TextView) itemView.findViewById(R.id.agency_bonus);
        }

    }

}
