/*
 * Binds notification messages to rows. Each row gets a new-message badge from the check flag, an
 * icon chosen by service type, and the title, content and creation time. The rows are supplied
 * through the constructor's list.
 */
package com.privoria.shipper.adapter.home;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.message.PlatformMsgList;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

/**
 * 消息中心通知消息适配器
 */

public class MessageAdapter extends BaseQuickAdapter<PlatformMsgList,BaseViewHolder> {
    public MessageAdapter(@LayoutRes int layoutResId, @Nullable List<PlatformMsgList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformMsgList item) {
        // Flag 0 shows the badge and 1 hides it; any other value leaves the badge as the recycled
        // view last had it.
        if (item.getCheckFlag() == 0){
            helper.setVisible(R.id.message_platform_new,true);
        } else if (item.getCheckFlag() == 1){
            helper.setVisible(R.id.message_platform_new,false);
        }

        // Service types 21, 22, 31, 32, 12 and 40 each get their own icon. Type 11 and every
        // unlisted type share icon_message_other, so type 99, for example, shows the same icon as
        // a platform message.
        int serviceType = item.getServiceType();
        if (serviceType == 21 ){ //信用服务
            helper.setImageResource(R.id.message_platform_icon,R.mipmap.icon_message_service);
        }else if (serviceType == 22) { //还款管理
            helper.setImageResource(R.id.message_platform_icon, R.mipmap.icon_message_payment);
        } else if (serviceType == 31) { //保险服务
            helper.setImageResource(R.id.message_platform_icon, R.mipmap.icon_message_insurance);
        } else if (serviceType == 32) { //账单服务
            helper.setImageResource(R.id.message_platform_icon, R.mipmap.icon_message_bill);
        } else if (serviceType == 11) { //平台消息
            helper.setImageResource(R.id.message_platform_icon, R.mipmap.icon_message_other);
        } else if (serviceType == 12) { //个人消息
            helper.setImageResource(R.id.message_platform_icon, R.mipmap.icon_message_person);
        }else if (serviceType == 40) { //账户服务
            helper.setImageResource(R.id.message_platform_icon, R.mipmap.icon_message_acct);
        } else {
            helper.setImageResource(R.id.message_platform_icon, R.mipmap.icon_message_other);
        }

        helper.setText(R.id.message_platform_title,item.getTitle());
        helper.setText(R.id.message_platform_content,item.getContent());
        // The creation time goes through DateUtils.formatDate2, the same formatter the other
        // message and notice rows use.
        helper.setText(R.id.message_platform_time,DateUtils.formatDate2(item.getGmtCreate()));

    }
}
