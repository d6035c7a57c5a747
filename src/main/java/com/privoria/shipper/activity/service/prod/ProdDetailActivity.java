/*
 * Shows one payment order passed in through the launching Intent: its actual price, its status as
 * an icon and a label, and its detail lines in a vertical list. BaseActivity drives the calls, and
 * initView relies on the bound views, so it builds the list adapter first and then fills the
 * shared list from the order.
 */
package com.privoria.shipper.activity.service.prod;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.prod.ProdDetailAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.prod.ProdDetailOrder;
import com.privoria.shipper.bean.prod.ProdMainOrder;

import java.util.ArrayList;
import java.util.List;

public class ProdDetailActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.act_price)
    TextView actPrice;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_status_image)
    ImageView orderStatusImage;
    /**
     * The activity owns this list and hands it to the adapter by reference, so rows appear only
     * after items are added here and the adapter is notified.
     */
    private List<ProdDetailOrder> list = new ArrayList<>();
    private ProdDetailAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "缴费详情", false, 0, null, null);
    }

    @Override
    public void initView() {
        initRecycer();
        // The order arrives under the "payCenterOrder" extra; if it is absent, the price, status
        // and list keep whatever the layout file gives them.
        ProdMainOrder prodMainOrder = (ProdMainOrder) getIntent().getSerializableExtra("payCenterOrder");
        if (prodMainOrder != null) {
            actPrice.setText("￥" + prodMainOrder.getActPrice());
            list.addAll(prodMainOrder.getDetailOrderList());
            adapter.notifyDataSetChanged();
            // Status 1 is shown as awaiting payment with a hint icon; any other value, such as 0
            // or 2, is shown as paid.
            if (prodMainOrder.getStatus() == 1) {
                orderStatusImage.setImageResource(R.mipmap.icon_hint);
                orderStatus.setText("待支付");
            } else {
                orderStatusImage.setImageResource(R.mipmap.icon_ok);
                orderStatus.setText("已支付");
            }
        }

    }

    /**
     * Must run before the order is loaded, because initView calls notifyDataSetChanged on the
     * adapter created here.
     */
    private void initRecycer() {
        adapter = new ProdDetailAdapter(R.layout.item_prod_detail, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initLisener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prod_detail;
    }
}
