/*
 * Binds blanket-insurance policy records to list rows and decides which action controls each row
 * shows. The constructor copies the shared insurer map once. convert then resolves the company
 * name, picks the amount label by product class, and sets the state text and control visibility
 * from the numeric status. Clicks are handled by the host through child-click registration.
 */
package com.privoria.shipper.adapter.insure;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.utils.DateUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InsureBlanketAdapter extends BaseQuickAdapter<UserInsureInfo, BaseViewHolder> {

    /**
     * Filled with putAll in the constructor, so entries added to the shared map afterwards are not
     * seen here. Insertion order is kept, and it fixes the scan order in convert.
     */
    private Map<Integer, String> insureCompanyMap = new LinkedHashMap<Integer, String>();

    public InsureBlanketAdapter(@LayoutRes int layoutResId, @Nullable List<UserInsureInfo> data) {
        super(layoutResId, data);
        insureCompanyMap.putAll(ShipperApplication.insureCompanyMap);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInsureInfo item) {
        //判断保险种类
        String insureClass = item.getInsureProduct().getInsureClass();
        helper.setText(R.id.blanket_benefit_man, item.getInsuredPerson());//保险人
        // The amount is divided by 10000 as a double, so 1500000 is shown as "150.0".
        helper.setText(R.id.blanket_money, String.valueOf(item.getMoney().doubleValue() / 10000));//金额
        helper.setText(R.id.blanket_fee, String.valueOf(item.getFee()));//保费
        // These three views start hidden on every bind and only status 1 turns them back on.
        // Statuses 2 to 6 therefore keep them hidden, even on a reused row.
        helper.setGone(R.id.blanket_look_layout, false);
        helper.setGone(R.id.blanket_image, false);
        helper.setGone(R.id.blanket_register_list, false);
        helper.setText(R.id.blanket_insure_type, item.getInsureProduct().getProductName());//保险种类
        //保险公司map转换，如果与保险公司的id相等;
        for (Map.Entry<Integer, String> entry : insureCompanyMap.entrySet()) {
            if (item.getInsureCompany().equals(String.valueOf(entry.getKey()))) {
                helper.setText(R.id.blanket_insure_company, entry.getValue());//保险公司
                break;
            }
        }

        //根据不同的保险种类设置“营业额”“保额”或“全年运费”
        if ("rbcx_tb".equals(insureClass)) {
            helper.setText(R.id.blanket_money_title, "营业额：");
        }else if ("ZSTB".equals(insureClass)){
            helper.setText(R.id.blanket_money_title, "保额：");
        }else if ("RSTB".equals(insureClass)){
            helper.setText(R.id.blanket_money_title, "全年运费：");
        }else if ("RSTB_HZ".equals(insureClass)){
            helper.setText(R.id.blanket_money_title, "保额：");
        }
        //判断是否有保单生效时间
        if (item.getGmtPaid() != 0) {
            helper.setText(R.id.blanket_pay_time, DateUtils.formatDate2(item.getGmtPaid()));
        } else {
            helper.setText(R.id.blanket_pay_time, "");
        }
        //根据不同的状态（1.已承保；2.待提交；3.待支付；4.完结；5.待生效；6.已关闭）设置按钮
        if (item.getStatus() == 1) {//已承保
            helper.setText(R.id.blanket_state, "已承保");
            helper.setGone(R.id.blanket_look_layout, true);
            helper.setGone(R.id.blanket_image, true);
            helper.setGone(R.id.blanket_delete_layout, false);//删除隐藏
            helper.setGone(R.id.blanket_add_to_button, true);//追加显示
            helper.setGone(R.id.blanket_invoice_button, false);//发票隐藏
            helper.setGone(R.id.blanket_update_button, false);//修改隐藏
            helper.setGone(R.id.blanket_pay_button, false);//支付隐藏
            helper.setGone(R.id.blanket_button_layout, true);//显示线性布局
            helper.setGone(R.id.blanket_submit_button, false);//提交隐藏
            helper.setGone(R.id.blanket_register_list, true);
        } else if (item.getStatus() == 2) {//待提交
            helper.setText(R.id.blanket_state, "待提交");
            helper.setGone(R.id.blanket_image, false);
            helper.setGone(R.id.blanket_delete_layout, false);//删除隐藏
            helper.setGone(R.id.blanket_add_to_button, false);//追加隐藏
            helper.setGone(R.id.blanket_invoice_button, false);//发票隐藏
            helper.setGone(R.id.blanket_update_button, true);//修改显示
            helper.setGone(R.id.blanket_pay_button, false);//支付隐藏
            helper.setGone(R.id.blanket_button_layout, true);//显示线性布局
            helper.setGone(R.id.blanket_submit_button, true);//提交显示
        } else if (item.getStatus() == 3) {//待支付
            helper.setText(R.id.blanket_state, "待支付");
            helper.setGone(R.id.blanket_image, false);
            helper.setGone(R.id.blanket_delete_layout, true);//删除显示
            helper.setGone(R.id.blanket_add_to_button, false);//追加隐藏
            helper.setGone(R.id.blanket_invoice_button, false);//发票隐藏
            helper.setGone(R.id.blanket_update_button, false);//修改隐藏
            helper.setGone(R.id.blanket_pay_button, true);//支付显示
            helper.setGone(R.id.blanket_button_layout, true);//显示线性布局
            helper.setGone(R.id.blanket_submit_button, false);//提交隐藏
        } else if (item.getStatus() == 4) {//完结
            helper.setText(R.id.blanket_state, "完结");
            helper.setGone(R.id.blanket_delete_layout, false);
            helper.setGone(R.id.blanket_button_layout, false);
        } else if (item.getStatus() == 5) {//待生效
            helper.setText(R.id.blanket_state, "待生效");
            helper.setGone(R.id.blanket_button_layout, false);
            helper.setGone(R.id.blanket_delete_layout, false);//删除隐藏
        } else if (item.getStatus() == 6) {//已关闭
            helper.setText(R.id.blanket_state, "已关闭");
            helper.setGone(R.id.blanket_button_layout, false);
            helper.setGone(R.id.blanket_delete_layout, false);//删除隐藏
        }
        // Listeners are attached to all seven child views on each bind, whatever the status. Gone
        // views get no taps, so the visibility set above decides which child clicks reach the
        // host.
        helper.addOnClickListener(R.id.blanket_add_to_button).addOnClickListener(R.id.blanket_submit_button).addOnClickListener(R.id.blanket_update_button)
                .addOnClickListener(R.id.blanket_pay_button).addOnClickListener(R.id.blanket_look_layout).addOnClickListener(R.id.blanket_delete_layout).addOnClickListener(R.id.blanket_register_list);
    }
}
