/*
 * Confirms an order for a license-type service product: the ProdInfo in the "serviceProduct" extra
 * supplies the icon, name, summary and the id passed to initData. setMapData flattens the
 * product's attribute tree into attrList plus a parallel list of one-entry maps that feeds the
 * selection popup. Choosing an option through the popup's handler, or automatically when there is
 * exactly one, runs dealEvent, which shows the price and stores the option's id, name and value.
 * On submit, verify packs those stored values and the memo into a map for doSubmit.
 */
package com.privoria.shipper.activity.service.prod;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseOrderActivity;
import com.privoria.shipper.bean.prod.ProdAttrProce;
import com.privoria.shipper.bean.prod.ProdInfo;
import com.privoria.shipper.bean.sys.SysAttachment;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseServiceActivity extends BaseOrderActivity implements View.OnClickListener{

    @BindView(R.id.order_icon) ImageView orderIcon;
    @BindView(R.id.order_name) TextView orderName;
    @BindView(R.id.order_summany) TextView orderSummany;
    @BindView(R.id.license_event) TextView licenseEvent;
    @BindView(R.id.order_memo) EditText orderMemo;
    @BindView(R.id.order_price) TextView orderPrice;
    @BindView(R.id.order_submit) TextView orderSubmit;
    /**
     * Set each time the event field is clicked, and dismissed by the handler after a choice.
     */
    private PopupWindow popView;
    private ProdInfo data;
    /**
     * Index into attrList of the chosen option, recovered from the string key stored in list.
     */
    private int position;
    /**
     * attrList and list grow together: entry i of list maps the key "i" to the name of
     * attrList.get(i).
     */
    private List<ProdAttrProce> attrList = new ArrayList<>();
    private List<Map<String, Object>> list = new ArrayList<>();
    private String memo;
    /**
     * attrId, attrMemo and type stay null until dealEvent runs for a chosen option.
     */
    private Long attrId;
    private String eventName;
    private String attrMemo;
    private String price;
    private Double type;

    /**
     * Receives the popup's choice; msg.what indexes list, and only the first key of that
     * single-entry map is read.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, Object> map = list.get(msg.what);
            Set<String> keys = map.keySet();
            Iterator<String> iterator = keys.iterator();
            if (iterator.hasNext()){
                String key = iterator.next();
                // The stored key is the attrList position from setMapData, and it is used later to
                // index attrList.
                LicenseServiceActivity.this.position = Integer.parseInt(key);
                String s = map.get(key).toString();
                licenseEvent.setText(s);
            }
            // The popup closes before dealEvent refreshes the price and stored option values.
            popView.dismiss();
            dealEvent(LicenseServiceActivity.this.position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "确认订单", false, 0, null, null);
    }

    @Override
    public void initView() {
        data = (ProdInfo) getIntent().getSerializableExtra("serviceProduct");
        if (data != null){
            // Only the "prodIcon" entry is used: its first attachment's url and id are appended to
            // the service base URL, and a placeholder shows while loading.
            if (data.getSysAttachments() != null && data.getSysAttachments().size() > 0){
                Map<String, List<SysAttachment>> map = data.getSysAttachments();
                Set<String> keys = map.keySet();
                Iterator<String> iterator = keys.iterator();
                while (iterator.hasNext()){
                    String s = iterator.next();
                    if ("prodIcon".equals(s)){
                        List<SysAttachment> attList = map.get(s);
                        Glide.with(this)
                                .load(BaseUrlApi.SERVICE + attList.get(0).getUrl() + attList.get(0).getId())
                                .placeholder(R.mipmap.default_service_product_icon)
                                .into(orderIcon);
                        // Stops after the icon entry, since no other key is needed.
                        break;
                    }
                }
            }
            orderName.setText(data.getName());
            orderSummany.setText(data.getSummary());
        }
        showLoadingDialog();
        initData(data.getId());
    }

    /**
     * Types 1 and 2 act as containers and type 3 as selectable options. For example, [type 1 with
     * child [type 3 "A", type 3 "B"]] recurses into the child, stores A under "0" and B under "1",
     * and returns attrList with two items.
     */
    @Override
    public List<ProdAttrProce> setMapData(List<ProdAttrProce> bean) {
        for (int i = 0; i < bean.size(); i++){
            if (bean.get(i).getType() == 1 || bean.get(i).getType() == 2){
                if (bean.get(i).getChild() != null){
                    // Returning the recursive result ends the scan of this level, so siblings
                    // after the first container that has children are not visited.
                    return setMapData(bean.get(i).getChild());
                }
            } else if (bean.get(i).getType() == 3){
                attrList.add(bean.get(i));
                Map<String, Object> map = new HashMap<>();
                // The key is the item's position in attrList.
                map.put((attrList.size() - 1)+"", bean.get(i).getAttrName());
                list.add(map);
            }
        }

        // With exactly one option there is no popup; it is selected immediately, e.g. a lone
        // option gets key "0", so position becomes 0.
        if (list.size() == 1){
            Map<String, Object> map = list.get(0);
            Set<String> keys = map.keySet();
            Iterator<String> iterator = keys.iterator();
            if (iterator.hasNext()){
                String key = iterator.next();
                position = Integer.parseInt(key);
                String s = map.get(key).toString();
                licenseEvent.setText(s);
            }
            dealEvent(position);
        }
        return attrList;
    }

    @Override
    public void initLisener() {
        licenseEvent.setOnClickListener(this);
        orderSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.license_event:
                // The popup is given list to display and the handler to post the chosen index to.
                popView = showMapPopView(licenseEvent, list, handler);
                break;
            case R.id.order_submit:
                verify();
                break;
        }
    }

    /**
     * Submission requires a chosen option, checked through the event field's text; the quantity is
     * fixed at 1.
     */
    private void verify(){
        eventName = licenseEvent.getText().toString();
        memo = orderMemo.getText().toString();
        // This is the text dealEvent wrote, so the price is sent as a string.
        price = orderPrice.getText().toString();
        if (TextUtils.isEmpty(eventName)){
            ToastUtils.shortToast("请选择服务类型");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("prodId", data.getId());
        map.put("prodName", data.getName());
        map.put("prodAttrId", attrId);
        map.put("prodAttrMemo", attrMemo);
        map.put("prodMemo", attrMemo);
        map.put("actPrice", price);
        map.put("prodTotal", 1);
        map.put("memo", memo);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("typeName", attrMemo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("paramInfo", jsonObject);
        showLoadingDialog();
        doSubmit(map, this);
    }

    private void dealEvent(int position){
        ProdAttrProce attr = attrList.get(position);
        orderPrice.setText(attr.getActPrice() + "");
        attrId = attr.getId();
        attrMemo = attr.getAttrName();
        // type is the option's value, sent later as "type" inside paramInfo.
        type = attr.getAttrValue();
    }

    @Override
    protected void dealAttr() {

    }

    @Override
    public void dealDetails(Map<String, Object> details) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_license_service;
    }

    @Override
    public void doFail(String message) {
        DialogUtils.showAlertDialog(this, null, message, 0, "确定", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).show();
    }
}
