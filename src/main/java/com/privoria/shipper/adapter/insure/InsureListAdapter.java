/*
 * Binds ordinary insurance policy records to list rows, showing effective time, insured party,
 * combined amount, fee, insurer name, state text and action controls. Insurer names come from a
 * copy of the shared map taken in the constructor. Visibility depends first on the insurer code:
 * code "3" hides every action and only varies the state text. Other insurers show delete, edit and
 * view controls according to status.
 */
package com.privoria.shipper.adapter.insure;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.utils.DateUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InsureListAdapter extends BaseQuickAdapter<UserInsureT, BaseViewHolder> {

    /**
     * Filled once from ShipperApplication.insureCompanyMap in the constructor, so later changes to
     * the shared map do not reach this adapter.
     */
    private Map<Integer, String> insureCompanyMap = new LinkedHashMap<Integer, String>();

    public InsureListAdapter(@LayoutRes int layoutResId, @Nullable List<UserInsureT> data) {
        super(layoutResId, data);
        insureCompanyMap.putAll(ShipperApplication.insureCompanyMap);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInsureT item) {
        //判断是否有保单生效时间
        if (item.getGmtPaid() != 0) {
            helper.setText(R.id.insure_pay_time, DateUtils.formatDate3(item.getGmtPaid()));//保单生效时间
        } else {
            helper.setText(R.id.insure_pay_time, "");
        }
        helper.setText(R.id.insure_benefit_man, item.getInsurant());//保险人
        // Payment and favourable insurance are added before dividing by 10000.0, which forces
        // floating-point division; 30000 plus 20000 gives "5.0".
        helper.setText(R.id.insure_amount, String.valueOf((item.getInsuerpay() + item.getFavourableInsurance()) / 10000.0 ));//金额
        helper.setText(R.id.insure_money, String.valueOf(item.getInsuerfee()));//保费
        //保险公司map转换，如果与保险公司的id相等
        if (insureCompanyMap != null) {
            for (Map.Entry<Integer, String> entry : insureCompanyMap.entrySet()) {
                // Keys are compared as strings with the insurer code. A null code matches nothing,
                // and the company text then stays as it was.
                if (String.valueOf(entry.getKey()).equals(item.getInsurerCode())) {
                    helper.setText(R.id.insure_company, entry.getValue());//保险公司
                    break;
                }
            }
        }

        //设置点击事件
        helper.addOnClickListener(R.id.insure_delete_layout).addOnClickListener(R.id.insure_look_button).addOnClickListener(R.id.insure_copy_layout)
                .addOnClickListener(R.id.insure_update_button).addOnClickListener(R.id.insure_pay_button);
        //根据保险公司判断按钮样式
        if ("3".equals(item.getInsurerCode())) {//人保
            helper.setGone(R.id.insure_delete_layout, false);
            helper.setGone(R.id.insure_button_layout, false);
            helper.setGone(R.id.insure_look_button, false);
            helper.setGone(R.id.insure_copy_layout, false);
            helper.setGone(R.id.insure_image, false);
            if (item.getStatus() == 1) {//未承保
                helper.setText(R.id.insure_state, "未承保");
            } else if (item.getStatus() == 2) {//待支付
                helper.setText(R.id.insure_state, "待支付");
            } else if (item.getStatus() == 3 || item.getStatus() == 4) {//已承保
                helper.setText(R.id.insure_state, "已承保");
                helper.setGone(R.id.insure_image, false);
                helper.setGone(R.id.insure_look_button, false);
            } else if(item.getStatus() == 5){
                helper.setText(R.id.insure_state, "已撤销");
            }else{
                helper.setText(R.id.insure_state, "");
            }
        } else {//其他保险公司
            // The image is hidden for every status here, and the copy layout is never set in this
            // branch.
            helper.setGone(R.id.insure_image, false);
            // Only status 1 shows the update button. Status 2 keeps the delete and button layouts
            // but hides update, statuses 3 and 4 show just the view button, and status 5 or any
            // other status hides all three.
            if (item.getStatus() == 1) {//未承保
                helper.setText(R.id.insure_state, "未承保");
                helper.setGone(R.id.insure_delete_layout, true);
                helper.setGone(R.id.insure_button_layout, true);
                helper.setGone(R.id.insure_update_button, true);
                helper.setGone(R.id.insure_look_button, false);
            } else if (item.getStatus() == 2) {//待支付
                helper.setText(R.id.insure_state, "待支付");
                helper.setGone(R.id.insure_delete_layout, true);
                helper.setGone(R.id.insure_button_layout, true);
                helper.setGone(R.id.insure_update_button, false);
                helper.setGone(R.id.insure_look_button, false);
            } else if (item.getStatus() == 3 || item.getStatus() == 4) {//已承保
                helper.setText(R.id.insure_state, "已承保");
                helper.setGone(R.id.insure_delete_layout, false);
                helper.setGone(R.id.insure_button_layout, false);
                helper.setGone(R.id.insure_look_button, true);
            } else if(item.getStatus() == 5){
                helper.setText(R.id.insure_state, "已撤销");
                helper.setGone(R.id.insure_delete_layout, false);
                helper.setGone(R.id.insure_button_layout, false);
                helper.setGone(R.id.insure_look_button, false);
            }else{
                helper.setText(R.id.insure_state, "");
                helper.setGone(R.id.insure_delete_layout, false);
                helper.setGone(R.id.insure_button_layout, false);
                helper.setGone(R.id.insure_look_button, false);
            }
        }
    }
}
