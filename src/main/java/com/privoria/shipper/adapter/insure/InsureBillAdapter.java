/*
 * Binds insurance invoice records to row views, showing creation time, invoice title, insurer
 * name, month and status label. The insurer name comes from a fixed match on four codes. The
 * status text is resolved through a state list shared across the application.
 */
package com.privoria.shipper.adapter.insure;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.bean.service.insurance.InsureBillList;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class InsureBillAdapter extends BaseQuickAdapter<InsureBillList, BaseViewHolder>{

    public InsureBillAdapter(@LayoutRes int layoutResId, @Nullable List<InsureBillList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsureBillList item) {
        helper.setText(R.id.insure_bill_time, DateUtils.formatDate3(item.getGmtCreate()));//时间
        helper.setText(R.id.insure_bill_title, item.getInvoiceName());//标题
        // Codes "1" to "4" each set a fixed name. Any other code, including null, matches no
        // branch and sets nothing on this view.
        String insurerCode = item.getInsurerCode();
        if ("1".equals(insurerCode)){
            helper.setText(R.id.insure_bill_company_name, "阳光");
        }else if ("2".equals(insurerCode)){
            helper.setText(R.id.insure_bill_company_name, "英大");
        }else if ("3".equals(insurerCode)){
            helper.setText(R.id.insure_bill_company_name, "人保");
        }else if ("4".equals(insurerCode)){
            helper.setText(R.id.insure_bill_company_name, "浙商财产保险股份有限公司");
        }
        helper.setText(R.id.insure_bill_month, item.getAptMonth());//月份
        // CommonUtils.dealState turns the raw status into the shown label using
        // ShipperApplication.insureBillStateList.
        helper.setText(R.id.insure_bill_state, CommonUtils.dealState(item.getStatus(), ShipperApplication.insureBillStateList));
    }
}
