/*
 * Fills each commission row from an InvitationCommission: an icon chosen by type, "service type
 * name-invited user name" as text, the bonus followed by 元, and the creation date through
 * DateUtils.formatDate2.
 */
package com.privoria.shipper.adapter.invite;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.invite.InvitationCommission;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class CommissionDataAdapter extends BaseQuickAdapter<InvitationCommission, BaseViewHolder> {

    public CommissionDataAdapter(@LayoutRes int layoutResId, @Nullable List<InvitationCommission> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationCommission item) {
        // Only types 1 and 2 set an icon; any other type leaves the image the recycled row already
        // had, or the layout default.
        if (item.getType() == 1) {
            helper.setImageResource(R.id.commission_icon, R.mipmap.commission_invite);
        } else if (item.getType() == 2) {
            helper.setImageResource(R.id.commission_icon, R.mipmap.commission_award);
        }
        helper.setText(R.id.commission_info, item.getServerTypeName() + "-" + item.getInvitedUserName());
        helper.setText(R.id.commission_money, item.getBonus() + "元");
        helper.setText(R.id.commission_date, DateUtils.formatDate2(item.getGmtCreate()));
    }
}
