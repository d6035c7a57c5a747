package com.privoria.shipper.adapter.bill;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.bean.bill.UserCustom;
import com.privoria.shipper.utils.CommonUtils;

import java.util.List;

public class CustomProductNameAdapter extends BaseQuickAdapter<UserCustom, BaseViewHolder> {
    public CustomProductNameAdapter(@LayoutRes int layoutResId, @Nullable List<UserCustom> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCustom item) {

        // The tax rate is looked up from the type and wrapped in full-width brackets.
        helper.setText(R.id.goods_tax_rate,
                "（" + CommonUtils.dealState(item.getType(), ShipperApplication.billTaxRateList) + "）");
        // The info field is split on "||". The name is in part 0 and the code in part 2. Info with
        // fewer than three parts shows an empty code.
        String[] str = item.getInfo().split("\\|\\|", -1);
        helper.setText(R.id.goods_name, str[0]);
        helper.setText(R.id.goods_code, str.length > 2 ? str[2] : "");
        helper.addOnClickListener(R.id.goods_info_layout);

    }
}
