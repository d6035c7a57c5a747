/*
 * Confirm-order screen for a membership service product: it shows the product passed in the
 * intent, builds billing periods and an optional license fee from a detail map, keeps a running
 * total, and submits an order map. dealDetails fills list (charges) and dateList (labels) in step,
 * so the key of each dateList entry is the index of its charge in list. Choosing a period, either
 * automatically when there is only one or through the popup and handler, runs dealDate, which
 * recomputes memberPrice and totalPrice. verify then reads the displayed values back and hands the
 * map to doSubmit.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseOrderActivity;
import com.privoria.shipper.bean.prod.ProdAttrProce;
import com.privoria.shipper.bean.prod.ProdInfo;
import com.privoria.shipper.bean.prod.ServiceCharge;
import com.privoria.shipper.bean.sys.SysAttachment;
import com.privoria.shipper.utils.DateUtils;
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

public class MemberServiceActivity extends BaseOrderActivity implements View.OnClickListener{

    @BindView(R.id.member_date)
    TextView memberDate;
    @BindView(R.id.member_start_date)
    TextView memberStartDate;
    @BindView(R.id.member_start_date_layout)
    LinearLayout memberStartDateLayout;
    @BindView(R.id.member_end_date)
    TextView memberEndDate;
    @BindView(R.id.member_end_date_layout)
    LinearLayout memberEndDateLayout;
    @BindView(R.id.order_memo)
    EditText orderMemo;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.order_submit)
    TextView orderSubmit;
    @BindView(R.id.order_icon)
    ImageView orderIcon;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_summany)
    TextView orderSummany;
    @BindView(R.id.member_license_price_icon)
    ImageView memberLicensePriceIcon;
    @BindView(R.id.member_license_price)
    TextView memberLicensePrice;
    @BindView(R.id.member_license_name)
    TextView memberLicenseName;
    @BindView(R.id.member_license_price_layout)
    LinearLayout memberLicensePriceLayout;
    @BindView(R.id.member_text)
    TextView memberText;

    /**
     * Popup listing dateList; kept so the handler can dismiss it after a choice, which means it
     * must be set before any handler message arrives.
     */
    private PopupWindow popView;
    /**
     * Period labels; each entry holds one key, the string index of the matching charge in list,
     * mapped to its display text.
     */
    private List<Map<String,Object>> dateList = new ArrayList<>();
    private ProdInfo data;
    /**
     * Charges aligned with dateList and indexed by position.
     */
    private List<ServiceCharge> list = new ArrayList<>();

    /**
     * Index into list of the charge currently chosen.
     */
    private int position;
    private Long serviceId;
    private String startDate,endDate;
    private String price;
    private String memo;
    private List<ProdAttrProce> priceList = new ArrayList<>();
    /**
     * memberPrice is the chosen charge's fee net of any surrender fee, licensePrice the optional
     * license fee, and totalPrice the value shown in orderPrice.
     */
    private Double memberPrice = 0.0;
    private Double licensePrice = 0.0;
    private Double totalPrice = 0.0;
    /**
     * Attribute value and name of the license option with attrValue 1, sent with prepay orders
     * when the license is included; they stay null if no option matches.
     */
    private String type;
    private String typeName;
    /**
     * Whether the license fee counts in the total; dealDetails sets it from licenseFlag and each
     * click on the license row flips it.
     */
    private Boolean checkFlag = true;
    /**
     * prepayFlag selects a single prepaid charge instead of dated periods; licenseFlag enables the
     * license option.
     */
    boolean prepayFlag,licenseFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_service;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"确认订单",false,0,null,null);
    }

    @Override
    protected void dealAttr() {

    }

    @Override
    public void initView() {

        // Only the first attachment under the prodIcon key is loaded, its URL built from the
        // service base URL, the attachment URL and the attachment id.
        data = (ProdInfo)getIntent().getSerializableExtra("serviceProduct");

        if (data != null){
            if (data.getSysAttachments() != null && data.getSysAttachments().size() > 0){
                Map<String,List<SysAttachment>> attachments = data.getSysAttachments();
                Set<String> keySet = attachments.keySet();
                for (String key : keySet){
                    if ("prodIcon".equals(key)){
                        List<SysAttachment> sysAttachments = attachments.get(key);
                        Glide.with(this).load(BaseUrlApi.SERVICE + sysAttachments.get(0).getUrl() + sysAttachments.get(0).getId())
                                .placeholder(R.mipmap.default_service_product_icon).into(orderIcon);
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

    @Override
    public void initLisener() {
        memberDate.setOnClickListener(this);
        orderSubmit.setOnClickListener(this);
        memberLicensePriceLayout.setOnClickListener(this);
    }

    @Override
    public void dealDetails(Map<String, Object> data) {

        prepayFlag = (boolean)data.get("prepayFlag");

        // Prepay mode gives one charge whose fee is the price value, or 0.0 when price is absent,
        // labelled under key 0.
        if (prepayFlag){
            ServiceCharge charge = new ServiceCharge();
            if (data.get("price") != null){
                charge.setFeeScale(Double.parseDouble(data.get("price").toString()));
            }else {
                charge.setFeeScale(0.0);
            }
            list.add(charge);

            Map<String,Object> map = new HashMap<>();
            map.put("0","预缴服务费");
            dateList.add(map);
        } else {
            // Otherwise each initData element becomes a charge plus a label keyed by its index i,
            // so list and dateList stay aligned index for index.
            List<Map<String,Object>> initData = (List<Map<String,Object>>)data.get("initData");
            for (int i = 0 ; i < initData.size() ; i ++){
                Gson gson = new Gson();
                // Each entry is re-serialised to JSON with Gson and parsed back as a ServiceCharge.
                ServiceCharge charge = gson.fromJson(gson.toJson(initData.get(i)),ServiceCharge.class);
                list.add(charge);
                Map<String,Object> map = new HashMap<>();
                map.put("" + i,DateUtils.formatDate2(charge.getServiceStart()) + " 至 " + DateUtils.formatDate2(charge.getServiceEnd()));
                dateList.add(map);
            }
        }

        licenseFlag = (boolean)data.get("licenseFlag");

        if (licenseFlag){
            checkFlag = true;
            memberLicensePriceLayout.setVisibility(View.VISIBLE);
            memberText.setVisibility(View.VISIBLE);
            memberLicenseName.setText(data.get("licenseName").toString());
            List<Map<String,Object>> map = (List<Map<String,Object>>)data.get("priceList");
            for (int i = 0 ; i < map.size() ; i ++){
                Gson gson = new Gson();
                ProdAttrProce proce = gson.fromJson(gson.toJson(map.get(i)),ProdAttrProce.class);
                priceList.add(proce);
            }
            // Only the first option with attrValue 1 sets the license price and type; if none
            // matches, licensePrice stays 0.0 and the price label keeps its layout text.
            for (ProdAttrProce proce : priceList){
                if (1 == proce.getAttrValue()){
                    memberLicensePrice.setText("￥" + proce.getActPrice());
                    licensePrice = proce.getActPrice();
                    type = String.valueOf(proce.getAttrValue());
                    typeName = proce.getAttrName();
                    break;
                }
            }

            // memberPrice is still 0.0 here unless a period was chosen before, so this shows the
            // license fee alone until dealDate runs.
            totalPrice = memberPrice + licensePrice;
            orderPrice.setText("" + totalPrice);

        } else {
            checkFlag = false;
            memberLicensePriceLayout.setVisibility(View.GONE);
            memberText.setVisibility(View.GONE);
        }

        // With exactly one period it is selected without the popup; position comes from that
        // entry's only key, which is 0 in both branches above.
        if (dateList.size() == 1){
            Map<String,Object> stringObjectMap = dateList.get(0);
            Set<String> set = stringObjectMap.keySet();
            for (String key : set){
                position = Integer.parseInt(key);
                String value = stringObjectMap.get(key).toString();
                memberDate.setText(value);
            }
            dealDate(position);
        }

    }

    @Override
    public List<ProdAttrProce> setMapData(List<ProdAttrProce> priceList) {
        return null;
    }

    // 处理所选日期，服务费
    private void dealDate(int position){
        ServiceCharge charge = list.get(position);
        serviceId = charge.getId();
        if (charge.getServiceStart() != 0 && charge.getServiceEnd() != 0){
            memberStartDateLayout.setVisibility(View.VISIBLE);
            memberEndDateLayout.setVisibility(View.VISIBLE);
            memberStartDate.setText(DateUtils.formatDate2(charge.getServiceStart()));
            memberEndDate.setText(DateUtils.formatDate2(charge.getServiceEnd()));
        }else {
            memberStartDateLayout.setVisibility(View.GONE);
            memberEndDateLayout.setVisibility(View.GONE);
        }
        if (charge.getFeeScale() != null && charge.getSurrenderFee() != null){
            memberPrice = charge.getFeeScale() - charge.getSurrenderFee();
        } else if (charge.getFeeScale() != null){
            memberPrice = charge.getFeeScale();
        } else {
            memberPrice = 0.0;
        }
        if (checkFlag){
            totalPrice = memberPrice + licensePrice;
        }else {
            totalPrice = memberPrice;
        }
        orderPrice.setText("" + totalPrice);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.member_date:
                popView = showMapPopView(memberDate,dateList,handler);
                break;
            case R.id.order_submit:
                verify();
                break;
            // Unchecking subtracts licensePrice from the current total, while checking rebuilds it
            // from memberPrice, so repeated toggles stay consistent: 130.0 with a 50.0 license
            // becomes 80.0, then 130.0 again.
            case R.id.member_license_price_layout:
                if (checkFlag){
                    totalPrice = totalPrice - licensePrice;
                    memberLicensePriceIcon.setImageResource(R.mipmap.icon_orange_unchecked);
                    orderPrice.setText("" + totalPrice);
                    checkFlag = false;
                }else {
                    totalPrice = memberPrice + licensePrice;
                    memberLicensePriceIcon.setImageResource(R.mipmap.icon_orange_checked);
                    orderPrice.setText("" + totalPrice);
                    checkFlag = true;
                }
                break;
        }
    }

    /**
     * Values are read back from the views, so actPrice is the displayed total text and the dates
     * are whatever dealDate last wrote; nothing is submitted until a period label is present.
     */
    private void verify(){

        String memberDateValue = memberDate.getText().toString();
        startDate = memberStartDate.getText().toString();
        endDate = memberEndDate.getText().toString();
        price = orderPrice.getText().toString();
        memo = orderMemo.getText().toString();

        if (TextUtils.isEmpty(memberDateValue)){
            ToastUtils.shortToast("请选择缴费周期");
            return;
        }

        Map<String,Object> map = new HashMap<>();
        map.put("prodId", data.getId());
        map.put("prodName",data.getName());
        map.put("actPrice",price);
        map.put("prodTotal",1);
        map.put("memo",memo);

        // Dated periods send the date range, plus the chosen charge's serviceId inside paramInfo.
        if (!prepayFlag){
            map.put("prodAttrMemo",startDate + " 至 " + endDate);
            map.put("prodMemo",startDate + " 至 " + endDate);
            map.put("svGmtBegin",startDate);
            map.put("svGmtEnd",endDate);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("serviceId",serviceId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("paramInfo",jsonObject);
        } else {
            // Prepay orders carry paramInfo only when the license fee is included, holding the
            // type, name and price of the selected license option.
            if (checkFlag){
                map.put("prodAttrMemo","预缴会员费+代办证照费");
                map.put("prodMemo","预缴会员费+代办证照费");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("licenseFlag",true);
                    jsonObject.put("type",type);
                    jsonObject.put("typeName",typeName);
                    jsonObject.put("licensePrice",licensePrice);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("paramInfo",jsonObject);
            } else {
                map.put("prodAttrMemo","预缴会员费");
                map.put("prodMemo","预缴会员费");
            }
        }

        showLoadingDialog();
        doSubmit(map,this);
    }

    @Override
    public void doFail(String msg) {
        // The failure message is shown in an alert whose only button closes this screen.
        DialogUtils.showAlertDialog(MemberServiceActivity.this, null, msg, 0, "确定",
                null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    /**
     * msg.what indexes dateList; the entry's key gives position, the label is shown, the popup is
     * dismissed and dealDate recomputes the prices.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, Object> map = dateList.get(msg.what);
            Set<String> key = map.keySet();
            Iterator<String> iterator = key.iterator();
            if (iterator.hasNext()){
                String next = iterator.next();
                position = Integer.parseInt(next);
                String value = map.get(next).toString();
                memberDate.setText(value);
            }
            popView.dismiss();
            dealDate(position);
        }
    };
}
