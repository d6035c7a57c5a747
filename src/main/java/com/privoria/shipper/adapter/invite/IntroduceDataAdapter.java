/*
 * Fills each introduced-customer row from an InvitationIntroduce, choosing an icon and a service
 * label from its service type, then setting the customer phone and formatted creation date.
 */
package com.privoria.shipper.adapter.invite;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.invite.InvitationIntroduce;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class IntroduceDataAdapter extends BaseQuickAdapter<InvitationIntroduce, BaseViewHolder> {

    public IntroduceDataAdapter(@LayoutRes int layoutResId, @Nullable List<InvitationIntroduce> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationIntroduce item) {
        // The null check must come first: the == comparisons below unbox the Integer and would
        // throw on null. Types 1 to 4 each pick an icon and a label prefix. Any other non-null
        // value sets neither, so the row keeps the icon and text of whatever record it last
        // showed. A null type shows the combined icon with the bare customer name.
        if (item.getServiceType() != null) {
            if (item.getServiceType() == 1) {
                helper.setImageResource(R.id.introduce_icon, R.mipmap.introduce_company);
                helper.setText(R.id.introduce_info, "注册公司-" + item.getCustomerName());
            } else if (item.getServiceType() == 2) {
                helper.setImageResource(R.id.introduce_icon, R.mipmap.introduce_acct);
                helper.setText(R.id.introduce_info, "代理记帐-" + item.getCustomerName());
            } else if (item.getServiceType() == 3) {
                helper.setImageResource(R.id.introduce_icon, R.mipmap.introduce_tax);
                helper.setText(R.id.introduce_info, "税务筹划-" + item.getCustomerName());
            } else if (item.getServiceType() == 4) {
                helper.setImageResource(R.id.introduce_icon, R.mipmap.introduce_all);
                helper.setText(R.id.introduce_info, "注册公司/代理记帐-" + item.getCustomerName());
            }
        } else {
            helper.setImageResource(R.id.introduce_icon, R.mipmap.introduce_all);
            helper.setText(R.id.introduce_info, item.getCustomerName());
        }
        // Set for every row, whatever the service type.
        helper.setText(R.id.introduce_phone, item.getCustomerPhone());
        helper.setText(R.id.introduce_date, DateUtils.formatDate2(item.getGmtCreate()));
    }
}
