/*
 * Read-only detail screen for a service order: initView takes the ProdOrder from the serviceOrder
 * extra and copies its product name, actual price, product memo and memo into four text views.
 */
package com.privoria.shipper.activity.service.prod;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.prod.ProdOrder;

public class MemberServiceDetailActivity extends BaseActivity {

    @BindView(R.id.detail_service_name)
    TextView detailServiceName;
    @BindView(R.id.detail_service_price)
    TextView detailServicePrice;
    @BindView(R.id.member_detail_date)
    TextView memberDetailDate;
    @BindView(R.id.detail_memo)
    TextView detailMemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_service_detail;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"服务详情",false,0,null,null);
    }

    @Override
    public void initView() {

        ProdOrder data = (ProdOrder)getIntent().getSerializableExtra("serviceOrder");

        // Without the extra the views keep their layout contents.
        if (data != null){
            detailServiceName.setText(data.getProdName());
            detailServicePrice.setText(data.getActPrice() + "");
            memberDetailDate.setText(data.getProdMemo());
            detailMemo.setText(data.getMemo());
        }

    }

    @Override
    public void initLisener() {

    }
}
