/*
 * Screen for editing the model and unit of one goods entry on an invoice. initView fills both text
 * boxes from the launching intent. The button posts the edited pair, together with the entry's
 * position, on the default EventBus and then closes the screen, so the caller gets the result as
 * an event rather than as an activity result.
 */
package com.privoria.shipper.activity.service.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.eventbus.GoodsOtherInfoEvent;

import org.greenrobot.eventbus.EventBus;

public class MoreGoodsInfoActivity extends BaseActivity {
    @BindView(R.id.bill_content_model)
    EditText billContentModel;
    @BindView(R.id.bill_content_unit)
    EditText billContentUnit;
    @BindView(R.id.bill_content_button)
    Button billContentButton;
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "开具发票", false,
                0, null, null);
    }

    @Override
    public void initView() {
        // Without this extra the position defaults to 0, so the result is aimed at the first
        // entry.
        pos = getIntent().getIntExtra("goodsNamePosition", 0);
        String invoiceModel = getIntent().getStringExtra("invoiceModel");
        String invoiceUnit = getIntent().getStringExtra("invoiceUnit");
        billContentModel.setText(invoiceModel);
        billContentUnit.setText(invoiceUnit);
    }

    @Override
    public void initLisener() {
        billContentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String model = billContentModel.getText().toString();
                String unit = billContentUnit.getText().toString();
                // pos is sent back unchanged so the receiver can match the event to the entry this
                // screen was opened for.
                EventBus.getDefault().post(new GoodsOtherInfoEvent(pos,model,unit));
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bill_content;
    }
}
