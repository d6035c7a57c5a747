/*
 * Order confirmation screen for a service whose price the user types in. It shows the product
 * passed in the intent, copies the typed amount into a price label, and sends an order map through
 * the base class. initView reads the ProdInfo extra and fills the icon, name and summary.
 * initLisener wires the submit button and the amount field. A tap on submit runs verify, which
 * checks the copied price and hands the order map to doSubmit. A failed submission comes back
 * through doFail and is shown as a toast.
 */
package com.privoria.shipper.activity.service.prod;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseOrderActivity;
import com.privoria.shipper.bean.prod.ProdAttrProce;
import com.privoria.shipper.bean.prod.ProdInfo;
import com.privoria.shipper.bean.sys.SysAttachment;
import com.privoria.shipper.utils.Filter;
import com.privoria.shipper.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @fuction 其他服务页面
 *
 */

public class OtherServiceActivity extends BaseOrderActivity implements View.OnClickListener {
    @BindView(R.id.order_icon)
    ImageView orderIcon;//订单图片
    @BindView(R.id.order_name)
    TextView orderName;//订单名称
    @BindView(R.id.order_summany)
    TextView orderSummany;//订单内容
    @BindView(R.id.other_money)
    EditText otherMoney;//其他服务所需费用
    @BindView(R.id.order_memo)
    EditText orderMemo;//订单描述
    @BindView(R.id.order_price)
    TextView orderPrice;//订单价格
    @BindView(R.id.order_submit)
    TextView orderSubmit;//提交订单

    /**
     * Product read from the "serviceProduct" intent extra in initView; verify takes its id and
     * name for the order.
     */
    private ProdInfo data;
    /**
     * The amount and memo as read in the latest verify call, kept after the order map is built.
     */
    private String price;
    private String memo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void dealAttr() {

    }

    @Override
    public List<ProdAttrProce> setMapData(List<ProdAttrProce> attrProces) {
        return null;
    }

    @Override
    public void dealDetails(Map<String, Object> resultDto) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_service;
    }


    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "确认订单", false, 0, null, null);
    }


    @Override
    public void initView() {
        data = (ProdInfo) getIntent().getSerializableExtra("serviceProduct");
        if (data != null) {
            // Only the "prodIcon" attachment list is used. The loop stops at the first match and
            // loads that list's first entry. The URL is BaseUrlApi.SERVICE, then the attachment
            // url, then the attachment id, joined with no separator.
            if (data.getSysAttachments() != null && data.getSysAttachments().size() > 0) {
                Map<String, List<SysAttachment>> maps = data.getSysAttachments();
                Set<String> keys = maps.keySet();
                for (String key : keys) {
                    if ("prodIcon".equals(key)) {//获取产品图片
                        List<SysAttachment> prodIcons = maps.get(key);
                        Glide.with(OtherServiceActivity.this)
                                .load(BaseUrlApi.SERVICE + prodIcons.get(0).getUrl() + prodIcons.get(0).getId())
                                .placeholder(R.mipmap.default_service_product_icon)
                                .into(orderIcon);
                        break;

                    }
                }
            }
            orderName.setText(data.getName());
            orderSummany.setText(data.getSummary());
        }

    }

    @Override
    public void initLisener() {
        orderSubmit.setOnClickListener(this);
        // Limits the amount input with the shared length filter before the watcher is attached.
        otherMoney.setFilters(new InputFilter[]{Filter.lengthfilter});
        otherMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Copies the amount into the price label on every change, so verify reads the
                // price from orderPrice rather than from the edit field.
                orderPrice.setText(otherMoney.getText());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.order_submit:
                verify();
                break;
        }

    }

    /**
     * Rejects an empty amount and one that starts with a dot, such as ".5". In both cases it
     * focuses the amount field and shows a toast. Otherwise it builds the order map and shows the
     * loading dialog before doSubmit.
     */
    private void verify() {
        price = orderPrice.getText().toString();
        memo = orderMemo.getText().toString();
        if (TextUtils.isEmpty(price)) {
            otherMoney.requestFocus();
            ToastUtils.shortToast("请输入您需要支付的金额");
            return;
        }
        if (price.startsWith(".")) {
            otherMoney.requestFocus();
            ToastUtils.shortToast("请重新填写正确的金额");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("prodId", data.getId());
        map.put("prodName", data.getName());
        map.put("actPrice", price);
        // The quantity is fixed at one, so the typed amount is the whole price of the order.
        map.put("prodTotal", 1);
        map.put("memo", memo);
        showLoadingDialog();
        doSubmit(map, this);
    }

    @Override
    public void doFail(String retMsg) {
        ToastUtils.shortToast(retMsg);
    }
}
