/*
 * Runs the confirm-order screen for the OIL_CARD service product: it shows the product, lets the
 * user pick a main card (count fixed at 1) or secondary cards (count typed in), and builds and
 * submits the order. The product comes from the "serviceProduct" intent extra or, when that is
 * absent, from a lookup by product type; either way its id goes to the inherited initData.
 * dealDetails then applies the already-held card total and default address. The text watcher
 * derives the price from the count, and verify checks the fields and packs them into the map
 * handed to doSubmit.
 */
package com.privoria.shipper.activity.service.prod;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.address.AddressListActivity;
import com.privoria.shipper.activity.service.oilcard.MailInfoActivity;
import com.privoria.shipper.activity.service.oilcard.MainCardInfoActivity;
import com.privoria.shipper.activity.service.oilcard.SecondCardInfoActivity;
import com.privoria.shipper.base.BaseOrderActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.prod.ProdAttrProce;
import com.privoria.shipper.bean.prod.ProdInfo;
import com.privoria.shipper.bean.sys.SysAttachment;
import com.privoria.shipper.eventbus.UserAddressEvent;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class OilCardServiceActivity extends BaseOrderActivity implements View.OnClickListener {

    @BindView(R.id.address_item_name)
    TextView addressItemName;
    @BindView(R.id.address_item_phone)
    TextView addressItemPhone;
    @BindView(R.id.address_item_area)
    TextView addressItemArea;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.go_to_select_address)
    TextView goToSelectAddress;
    @BindView(R.id.order_icon)
    ImageView orderIcon;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_summany)
    TextView orderSummany;
    @BindView(R.id.oil_radio_button1)
    RadioButton oilRadioButton1;
    @BindView(R.id.oil_radio_button2)
    RadioButton oilRadioButton2;
    @BindView(R.id.oil_radio_group)
    RadioGroup oilRadioGroup;
    @BindView(R.id.oil_card_count)
    EditText oilCardCount;
    @BindView(R.id.oil_main_card_layout)
    LinearLayout oilMainCardLayout;
    @BindView(R.id.oil_second_card_layout)
    LinearLayout oilSecondCardLayout;
    @BindView(R.id.oil_mail_address_layout)
    LinearLayout oilMailAddressLayout;
    @BindView(R.id.order_memo)
    EditText orderMemo;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.order_submit)
    TextView orderSubmit;


    private ProdInfo data;
    /**
     * Product type used to fetch the product only when the intent carries none.
     */
    private static final String prodType = "OIL_CARD";
    private String count;
    private String price;
    private String memo;
    private Long addressId;
    /**
     * 1 means main card, whose count is locked at "1"; 2 means secondary cards, whose count is
     * typed in and must be at least 10 on submit.
     */
    private int type = 1;
    private String prodAttrName;
    private String prodMemo;
    /**
     * Cards the user already holds, read from the details map; the count that may still be entered
     * is 500 minus this value.
     */
    private double totalCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "确认订单", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_card_service;
    }

    @Override
    public void initView() {
        // Registration must stay paired with the unregister in onDestroy, or the bus keeps a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);
        data = (ProdInfo) getIntent().getSerializableExtra("serviceProduct");
        if (data != null) {
            if (data.getSysAttachments() != null && data.getSysAttachments().size() > 0) {
                Map<String, List<SysAttachment>> sysAttachments = data.getSysAttachments();
                // Only the "prodIcon" entry is used, and only its first attachment; the image URL
                // joins the service base URL, the attachment url and its id.
                for (String key : sysAttachments.keySet()) {
                    if ("prodIcon".equals(key)) {
                        List<SysAttachment> sysAttachmentList = sysAttachments.get(key);
                        Glide.with(this)
                                .load(BaseUrlApi.SERVICE + sysAttachmentList.get(0).getUrl() + sysAttachmentList.get(0).getId())
                                .placeholder(R.mipmap.default_service_product_icon)
                                .into(orderIcon);
                        break;
                    }
                }
            }
            orderName.setText(data.getName());
            orderSummany.setText(data.getSummary());

            showLoadingDialog();
            initData(data.getId());
        } else {
            showLoadingDialog();
            getDataInfo(prodType);
        }
    }

    /**
     * Fallback when no product arrived in the intent: once the product is found, the same initData
     * path runs as for an intent-supplied product.
     */
    private void getDataInfo(String prodType) {
        RetrofitUtil.getService().getProductByProdType(prodType)
                .enqueue(new MyCallBack<BaseBean<ProdInfo>>() {
                    @Override
                    public void onSuccess(BaseBean<ProdInfo> response) {
                        if (response.getData() != null) {
                            data = response.getData();
                            orderName.setText(data.getName());
                            orderSummany.setText(data.getSummary());
                            initData(data.getId());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        // Retries with the same product type.
                        getDataInfo(prodType);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<ProdInfo>> re) {

                    }
                });
    }

    @Override
    public void initLisener() {
        // The count field starts locked, matching the main-card default where only one card is
        // allowed.
        oilCardCount.setFocusable(false);
        oilCardCount.setEnabled(false);

        oilRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.oil_radio_button1) {
                    // Setting the text fires the text watcher, which prices one card at 15.0.
                    oilCardCount.setText("1");
                    oilCardCount.setTextColor(getResources().getColor(R.color.title_color2));
                    oilCardCount.setFocusable(false);
                    oilCardCount.setEnabled(false);
                    type = 1;
                } else {
                    // Clearing the count also clears the price, so a stale total is not shown
                    // while the user types the new count.
                    oilCardCount.setText("");
                    orderPrice.setText("");
                    oilCardCount.setTextColor(getResources().getColor(R.color.title_color));
                    oilCardCount.setFocusable(true);
                    oilCardCount.setFocusableInTouchMode(true);
                    oilCardCount.requestFocus();
                    oilCardCount.findFocus();
                    oilCardCount.setEnabled(true);
                    type = 2;
                }
            }
        });

        oilCardCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(oilCardCount.getText().toString())) {
                    // Both the price and the cap check rest on the parsed count.
                    Integer cardCount = Integer.valueOf(oilCardCount.getText().toString());
                    // Each card costs 15.0, so a count of 12 shows "180.0".
                    Double oilPrice = 15.0 * cardCount;
                    orderPrice.setText(String.valueOf(oilPrice));
                    // With totalCard 20 the cap is 480.0, so typing 481 shows the limit toast and
                    // clears the count.
                    if (cardCount > (500.0 - totalCard)) {
                        ToastUtils.shortToast("可申办油卡数量为" + (500.0 - totalCard) + "张");
                        // This setText re-enters the watcher with empty text, which clears the
                        // price again.
                        oilCardCount.setText("");
                        orderPrice.setText("");
                    }
                } else {
                    orderPrice.setText("");
                }
            }
        });
        addressLayout.setOnClickListener(this);
        goToSelectAddress.setOnClickListener(this);
        oilMainCardLayout.setOnClickListener(this);
        oilSecondCardLayout.setOnClickListener(this);
        oilMailAddressLayout.setOnClickListener(this);
        orderSubmit.setOnClickListener(this);
    }

    @Override
    public List<ProdAttrProce> setMapData(List<ProdAttrProce> list) {
        return null;
    }

    @Override
    protected void dealAttr() {

    }

    @Override
    public void dealDetails(Map<String, Object> details) {
        // A positive total means the user already has a card, so only the secondary option is
        // offered.
        Object totalCardObj = details.get("totalCard");
        if (totalCardObj != null) {
            totalCard = Double.parseDouble(totalCardObj.toString());
            if (totalCard > 0) {
                oilRadioButton1.setVisibility(View.GONE);
                // Checking button 2 also fires the radio listener, which unlocks the count field
                // and clears it.
                oilRadioButton2.setChecked(true);
                type = 2;
            } else {
                // A zero total keeps the main-card default and locks the count at 1.
                oilCardCount.setText("1");
                oilCardCount.setTextColor(getResources().getColor(R.color.title_color2));
                oilCardCount.setFocusable(false);
                oilCardCount.setEnabled(false);
                type = 1;
            }
        }

        Object addressObj = details.get("address");
        if (addressObj != null) {
            addressLayout.setVisibility(View.VISIBLE);
            goToSelectAddress.setVisibility(View.GONE);
            try {
                Map<String, Object> address = (Map<String, Object>) addressObj;
                // The id is parsed as a double first because the map may hold it as a decimal such
                // as "12.0", which becomes 12L.
                addressId = new Double(Double.parseDouble(address.get("id").toString())).longValue();
                addressItemName.setText(address.get("name").toString());
                addressItemPhone.setText(address.get("mobile").toString());
                addressItemArea.setText(address.get("areaName").toString() + address.get("address").toString());
            } catch (Exception e) {
                addressLayout.setVisibility(View.GONE);
                goToSelectAddress.setVisibility(View.VISIBLE);
            }
        } else {
            addressLayout.setVisibility(View.GONE);
            goToSelectAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the filled address block and the empty prompt open the same address list.
        switch (v.getId()) {
            case R.id.address_layout:
            case R.id.go_to_select_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("isNeedBack", true);
                startActivity(intent);
                break;
            case R.id.oil_main_card_layout:
                startActivity(new Intent(this, MainCardInfoActivity.class));
                break;
            case R.id.oil_second_card_layout:
                startActivity(new Intent(this, SecondCardInfoActivity.class));
                break;
            case R.id.oil_mail_address_layout:
                startActivity(new Intent(this, MailInfoActivity.class));
                break;
            case R.id.order_submit:
                verify();
                break;
        }
    }

    /**
     * Checks run in order (count present, secondary minimum, address chosen), and the first
     * failure shows a toast and stops the submit.
     */
    private void verify() {
        count = oilCardCount.getText().toString();
        price = orderPrice.getText().toString();
        memo = orderMemo.getText().toString();
        if (TextUtils.isEmpty(count)) {
            oilCardCount.requestFocus();
            ToastUtils.shortToast("请输入油卡数量");
            return;
        }
        // For the main card the count is locked at "1", so the minimum check applies only to
        // secondary cards.
        if (type == 2 && Integer.parseInt(count) < 10) {
            oilCardCount.requestFocus();
            ToastUtils.shortToast("油卡数量不得少于10张");
            return;
        }
        if (addressId == null) {
            ToastUtils.shortToast("请选择收件地址");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("prodId", data.getId());
        params.put("prodName", data.getName());
        // The card kind sets both the attribute label and the memo, which joins that label with
        // the count and the word for cards.
        if (type == 1) {
            prodAttrName = "主卡";
            prodMemo = "主卡" + count + "张";
        } else {
            prodAttrName = "副卡";
            prodMemo = "副卡" + count + "张";
        }
        params.put("prodAttrMemo", prodAttrName);
        params.put("prodMemo", prodMemo);
        // The price is sent as the text shown on screen, such as "180.0", not recomputed.
        params.put("actPrice", price);
        params.put("prodTotal", count);
        params.put("userAddId", addressId);
        params.put("memo", memo);

        // The card type and its label are sent again as a nested JSON object under "paramInfo".
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("typeName", prodAttrName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("paramInfo", json);

        showLoadingDialog();
        doSubmit(params, this);
    }

    /**
     * A failed submit shows the message in an alert, and confirming it closes the screen.
     */
    @Override
    public void doFail(String message) {
        DialogUtils.showAlertDialog(this, null, message, 0,
                "确定", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Runs on the main thread for any UserAddressEvent posted while registered, replacing the
     * shown address and the id used by verify.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddress(UserAddressEvent event) {
        addressLayout.setVisibility(View.VISIBLE);
        goToSelectAddress.setVisibility(View.GONE);
        addressId = event.getId();
        addressItemName.setText(event.getName());
        addressItemPhone.setText(event.getPhone());
        addressItemArea.setText(event.getAddress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
