/*
 * Binds each UserAddress to a row in the address list, showing the name, phone, the area and
 * street text, and a default-marker icon. The set-default, edit and delete controls are registered
 * as clickable children, so the host screen gets their clicks through the adapter's child-click
 * listener.
 */
package com.privoria.shipper.adapter.address;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.address.UserAddress;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<UserAddress, BaseViewHolder> {

    public AddressAdapter(@LayoutRes int layoutResId, @Nullable List<UserAddress> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddress item) {
        helper.setText(R.id.address_item_name, item.getName());
        helper.setText(R.id.address_item_phone, item.getMobile());
        // The area name and the address are joined with no separator between them.
        helper.setText(R.id.address_item_area, item.getAreaName() + item.getAddress());
        // Only 0 and 1 pick an icon; any other value leaves the icon that the recycled row last
        // showed.
        if (item.getDefaultAddress() == 0)
            helper.setImageResource(R.id.address_set_default_icon, R.mipmap.icon_address_unselected);
        else if (item.getDefaultAddress() == 1)
            helper.setImageResource(R.id.address_set_default_icon, R.mipmap.icon_address_selected);
        helper.addOnClickListener(R.id.address_set_default)
                .addOnClickListener(R.id.address_edit)
                .addOnClickListener(R.id.address_delete);

    }


}
