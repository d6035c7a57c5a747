/*
 * Inflates one static layout and does nothing more: there is no view binding, no data loading and
 * no listener, so the page's content comes wholly from the layout file.
 */
package com.privoria.shipper.fragment.insurance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseFragment;

/**
 * 财产险：保险首页的标签页。服务端的保险产品都是货运险(见GoodsInsureFragment)，这一类暂无产品，页面只显示提示
 */
public class PropertyInsureFragment extends BaseFragment {

    public PropertyInsureFragment() {
        // Required empty public constructor
    }

    public static PropertyInsureFragment newInstance() {
        return new PropertyInsureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, since the fragment manager adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_property_insure, container, false);
    }
}
