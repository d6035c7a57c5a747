/*
 * Read-only detail screen for a placed service order. initView takes the ProdOrder from the
 * "serviceOrder" intent extra and shows its product name, actual price and memo. When the extra is
 * absent, the views keep whatever the layout sets.
 */
package com.privoria.shipper.activity.service.prod;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.prod.ProdOrder;

/**
 * @fuction 其他服务详情页
 *
 */

public class OtherServiceDetailActivity extends BaseActivity {
    @BindView(R.id.detail_service_name)
    TextView detailServiceName;
    @BindView(R.id.detail_service_price)
    TextView detailServicePrice;
    @BindView(R.id.detail_memo)
    TextView detailMemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_service_detail;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "服务详情", false, 0, null, null);
    }

    @Override
    public void initView() {
        ProdOrder data = (ProdOrder) getIntent().getSerializableExtra("serviceOrder");
        if (data != null) {
            detailServiceName.setText(data.getProdName());
            // Appending an empty string turns the price into a String, so setText shows it as text
            // whatever type getActPrice returns.
            detailServicePrice.setText(data.getActPrice() + "");
            detailMemo.setText(data.getMemo());
        }
    }

    @Override
    public void initLisener() {

    }
}
