/*
 * Order-confirmation screen for a service product: the user picks a billing period and a number of
 * months, can switch on the paste option, and submits an order. initView shows the product from
 * the intent and calls initData. The overridden hooks setMapData, dealAttr and dealDetails fill
 * the attribute list, the yearly prices and the period and month lists. Picking a period through
 * handler1 runs dealDate, which narrows timeList and clears the months. Picking months through
 * handler2 or flipping the switch reruns dealPrice, and verify checks the choices and hands an
 * order map to doSubmit.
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
import com.privoria.shipper.utils.ToListUtils;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AcctServiceActivity extends BaseOrderActivity implements View.OnClickListener{
    @BindView(R.id.order_icon)
    ImageView orderIcon;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_summany)
    TextView orderSummany;
    @BindView(R.id.acct_date)
    TextView acctDate;
    @BindView(R.id.acct_time)
    TextView acctTime;
    @BindView(R.id.acct_start)
    TextView acctStart;
    @BindView(R.id.acct_end)
    TextView acctEnd;
    @BindView(R.id.acct_is_paste)
    ImageView acctIsPaste;
    @BindView(R.id.acct_paste_money)
    TextView acctPasteMoney;
    @BindView(R.id.acct_memo)
    EditText acctMemo;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.order_submit)
    TextView orderSubmit;
    @BindView(R.id.paste_layout)
    LinearLayout pasteLayout;

    /**
     * Kept so handler1 and handler2 can dismiss the popup that produced the selection.
     */
    private PopupWindow popView1;
    private PopupWindow popView2;

    private ProdInfo data;
    /**
     * Type-3 attributes collected by setMapData; dealAttr reads the yearly prices from them and
     * dealPasteMoney picks the one whose value matches pasteValue.
     */
    private List<ProdAttrProce> attrList = new ArrayList<>();
    /**
     * scList and dateList grow together in dealDetails, so a dateList key is the index of its
     * ServiceCharge in scList.
     */
    private List<ServiceCharge> scList = new ArrayList<>();
    private List<Map<String,Object>> dateList = new ArrayList<>();
    /**
     * timeList is what the months popup shows; allTimeList keeps the full set so dealDate can
     * rebuild timeList for each period.
     */
    private List<Map<String,Object>> timeList = new ArrayList<>();
    private List<Map<String,Object>> allTimeList = new ArrayList<>();

    private Long serviceId;
    private Long attrId;
    private String attrMemo;
    private String prodMemo;
    private String price;
    private String startDate;
    private String endDate;
    private String memo;
    /**
     * scList index of the chosen period.
     */
    private int position;
    /**
     * Chosen number of months, parsed from a timeList key; 0 until a choice is made and set back
     * to 0 when the period changes.
     */
    private int timeMonth = 0;

    private boolean hasPaste = false;
    /**
     * 0 or 1, kept in step with hasPaste; it is compared with each attribute's value and sent as
     * hasPaste in paramInfo.
     */
    private int pasteValue = 0;

    /**
     * Monthly extra price for paste: the yearly price difference divided by 12, or 0 while the
     * switch is off.
     */
    private double monthPasteMoney;
    private double hasPasteMoney = 0;
    private double hasNoPasteMoney = 0;
    /**
     * Taken from the chosen ServiceCharge; leftMoney is the yearly no-paste price minus this fee.
     */
    private double surrenderFee = 0;
    private double leftMoney = 0;


    /**
     * Runs when a period is picked: msg.what indexes dateList, and the single key of that entry is
     * the scList index. The months are cleared because dealDate changes which lengths are allowed,
     * and a kept choice could be one that was just removed.
     */
    private Handler handler1 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String,Object> map = dateList.get(msg.what);
            for(String key : map.keySet()){
                position = Integer.parseInt(key);
                String value = map.get(key).toString();
                acctDate.setText(value);
                break;
            }
            popView1.dismiss();
            dealDate(position);
            timeMonth = 0;
            acctTime.setText("");
            dealPrice();
        }
    };
    /**
     * Runs when a month count is picked: msg.what indexes timeList, and the entry's key, such as
     * "6", becomes timeMonth before the price is redone.
     */
    private Handler handler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String,Object> map = timeList.get(msg.what);
            for(String key : map.keySet()){
                String value = map.get(key).toString();
                timeMonth = Integer.valueOf(key);
                acctTime.setText(value);
                break;
            }
            popView2.dismiss();
            dealPrice();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"确认订单",false,0,null,null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_acct_service;
    }

    @Override
    public void initView() {
        // The product arrives as a Serializable extra; the icon URL is the service base URL
        // followed by the first prodIcon attachment's url and id.
        data = (ProdInfo) getIntent().getSerializableExtra("serviceProduct");
        if (data != null){
            if (data.getSysAttachments() != null && data.getSysAttachments().size() > 0){
                Map<String, List<SysAttachment>> map = data.getSysAttachments();
                for (String key :map.keySet()){
                    if ("prodIcon".equals(key)){
                        List<SysAttachment> list = map.get(key);
                        Glide.with(this).load(BaseUrlApi.SERVICE+list.get(0).getUrl()+list.get(0).getId())
                                .placeholder(R.mipmap.default_service_product_icon)
                                .into(orderIcon);
                        break;
                    }
                }
            }
            orderName.setText(data.getName());
            orderSummany.setText(data.getSummary());
        }

        // Loads the periods and prices for this product id, with the loading dialog shown first.
        showLoadingDialog();
        initData(data.getId());
    }

    @Override
    public void initLisener() {
        acctDate.setOnClickListener(this);
        acctTime.setOnClickListener(this);
        orderSubmit.setOnClickListener(this);
        acctIsPaste.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.acct_date:
                popView1 = showMapPopView(acctDate,dateList,handler1);
                break;
            case R.id.acct_time:
                // Months depend on the period, so the months popup only opens once a period is
                // shown.
                if (TextUtils.isEmpty(acctDate.getText().toString())){
                    ToastUtils.shortToast("请先选择缴费周期");
                    return;
                }
                popView2 = showMapPopView(acctTime,timeList,handler2);
                break;
            case R.id.acct_is_paste:
                // Each tap flips the switch. Turning it on recomputes monthPasteMoney from the two
                // yearly prices, since it is zeroed while off; dealPasteMoney then picks the
                // attribute for the new pasteValue and dealPrice refreshes the total.
                if (hasPaste){
                    acctIsPaste.setImageResource(R.mipmap.icon_switch_unchoosed);
                    hasPaste = false;
                    pasteValue = 0;
                    monthPasteMoney = 0;
                }else {
                    acctIsPaste.setImageResource(R.mipmap.icon_switch_choosed);
                    hasPaste = true;
                    pasteValue = 1;
                    monthPasteMoney = (hasPasteMoney-hasNoPasteMoney)/12;
                }
                dealPasteMoney();
                dealPrice();
                break;
            case R.id.order_submit:
                verify();
                break;
            default:
                break;
        }
    }

    /**
     * Walks the attribute tree: type 1 or 2 with children descends, and type 3 is appended to
     * attrList. The recursive call returns at once, so the scan stops at the first type 1 or 2
     * node with children and its later siblings are not visited. attrList is a field, so results
     * of repeated calls accumulate.
     */
    @Override
    public List<ProdAttrProce> setMapData(List<ProdAttrProce> list) {
        for (int i=0;i<list.size();i++) {
            if (list.get(i).getType() == 1 || list.get(i).getType() == 2){
                if (list.get(i).getChild() != null)
                    return setMapData(list.get(i).getChild());
            }else if(list.get(i).getType() == 3){
                attrList.add(list.get(i));
            }
        }
        return attrList;
    }

    /**
     * Takes the price of the value-1 attribute as the yearly price with paste and the value-0
     * attribute as the yearly price without; a later attribute with the same value overwrites an
     * earlier one. Example: 2400 and 1200 give (2400 - 1200) / 12 = 100, shown as ￥100.0元/月.
     */
    @Override
    protected void dealAttr(){
        for (int i = 0; i < attrList.size(); i++) {
            ProdAttrProce attr = attrList.get(i);
            if (attr.getAttrValue().doubleValue() == 1){
                hasPasteMoney = attr.getActPrice();
            }else if (attr.getAttrValue().doubleValue() == 0){
                hasNoPasteMoney = attr.getActPrice();
            }
        }
        monthPasteMoney = (hasPasteMoney - hasNoPasteMoney)/12;
        acctPasteMoney.setText("￥"+monthPasteMoney+"元/月");
        // With the switch still off, pasteValue is 0 and this selects the no-paste attribute.
        dealPasteMoney();
    }

    /**
     * Applies the chosen period: stores its id, shows its start and end dates, and limits the
     * month choices to what the period's remaining value covers.
     */
    private void dealDate(int position){
        ServiceCharge sc = scList.get(position);
        serviceId = sc.getId();
        acctStart.setText(DateUtils.formatDate2(sc.getServiceStart()));
        acctEnd.setText(DateUtils.formatDate2(sc.getServiceEnd()));
        // A null surrender fee counts as 0.
        surrenderFee = sc.getSurrenderFee() != null ? sc.getSurrenderFee() : 0;

        //账期时间
        leftMoney = hasNoPasteMoney - surrenderFee;
        // Months the remaining amount pays for at the no-paste monthly rate. Example: yearly 1200
        // and fee 500 give 700 / 100 = 7, which is over 6, so only the 12-month choice is removed;
        // at 3 or less the 6, 9 and 12 choices all go.
        double serviceTime = leftMoney/(hasNoPasteMoney/12);
        List<Map<String,Object>> removeTimeList = new ArrayList<>();
        if (serviceTime > 9){
            removeTimeList = new ArrayList<>();
        }else if(serviceTime > 6){
            Map<String,Object> map = new HashMap<>();
            map.put("12","12个月");
            removeTimeList.add(map);
        }else if (serviceTime > 3){
            int time = 9;
            for(int i=0;i<2;i++){
                Map<String,Object> map = new HashMap<>();
                map.put(time+"",time+"个月");
                removeTimeList.add(map);
                time = time + 3;
            }
        }else {
            int time = 6;
            for(int i=0;i<3;i++){
                Map<String,Object> map = new HashMap<>();
                map.put(time+"",time+"个月");
                removeTimeList.add(map);
                time = time + 3;
            }
        }
        // removeAll matches by map equality, so timeList entries must carry exactly these
        // key/value strings. The full list is put back first, so each period starts from every
        // length.
        timeList.clear();
        timeList.addAll(allTimeList);
        timeList.removeAll(removeTimeList);
    }

    /**
     * Stores the id and name of the first attribute whose integer value equals pasteValue; if none
     * matches, the earlier attrId and attrMemo stay.
     */
    private void dealPasteMoney(){
        for (int i = 0; i < attrList.size(); i++) {
            ProdAttrProce attr = attrList.get(i);
            if (attr.getAttrValue().intValue() == pasteValue){
                attrId = attr.getId();
                attrMemo = attr.getAttrName();
                break;
            }
        }
    }

    /**
     * Price is the no-paste monthly rate times the months, plus the paste surcharge for the same
     * months when the switch is on. If those months plus the surrender fee exceed the yearly
     * price, the base part is capped at the yearly price minus the fee. Example: yearly 1200, fee
     * 500, 9 months gives 900 + 500 = 1400 > 1200, so the base is 700, or 700 + 9 × 100 = 1600
     * with a 100 surcharge; 3 months gives 800, so the base stays 300.
     */
    private void dealPrice(){
        double price = 0;
        double money = hasNoPasteMoney/12*timeMonth+surrenderFee;
        if (hasPaste){
            price = hasNoPasteMoney/12*timeMonth + monthPasteMoney*timeMonth;
            if (money > hasNoPasteMoney){
                price = hasNoPasteMoney-surrenderFee+monthPasteMoney*timeMonth;
            }
        }else {
            price = hasNoPasteMoney/12*timeMonth;
            if (money > hasNoPasteMoney){
                price = hasNoPasteMoney-surrenderFee;
            }
        }
        // The double is shown as is, for example 300.0, and verify later submits this text as
        // actPrice.
        orderPrice.setText(price+"");
    }

    @Override
    public void dealDetails(Map<String, Object> map) {
        // Each entry is serialized back to JSON and parsed; an entry that fails to parse is
        // skipped, and the dateList key is the entry's index in scList.
        List<Map<String,Object>> scMap = (List<Map<String,Object>>) map.get("initData");
        for (int i = 0; i < scMap.size(); i++) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(scMap.get(i));
                ServiceCharge serviceCharge = gson.fromJson(json,ServiceCharge.class);
                scList.add(serviceCharge);
                Map<String,Object> map1 = new HashMap<>();
                map1.put((scList.size()-1)+"",DateUtils.formatDate2(serviceCharge.getServiceStart())+" 至 "+DateUtils.formatDate2(serviceCharge.getServiceEnd()));
                dateList.add(map1);
            }catch (Exception e){}
        }
        // timeMap becomes a list of maps; both lists get the same entries, and allTimeList stays
        // unchanged so dealDate can restore from it.
        List<Map<String,Object>> list = ToListUtils.toList((Map<String, Object>) map.get("timeMap"));
        timeList.addAll(list);
        allTimeList.addAll(list);

        // With a single period it is chosen at once and dealDate runs, but the months are left to
        // the user and no price is computed yet.
        if (dateList.size() == 1){
            Map<String,Object> map2 = dateList.get(0);
            for(String key : map2.keySet()){
                position = Integer.parseInt(key);
                String value = map2.get(key).toString();
                acctDate.setText(value);
                break;
            }
            dealDate(position);
        }
    }

    private void verify(){
        String date = acctDate.getText().toString();
        String time = acctTime.getText().toString();
        startDate = acctStart.getText().toString();
        endDate = acctEnd.getText().toString();
        price = orderPrice.getText().toString();
        memo = acctMemo.getText().toString();

        // Both choices are checked through their shown text, and the first empty one stops with a
        // toast; the memo may be empty.
        if (TextUtils.isEmpty(date)){
            ToastUtils.shortToast("请选择缴费周期");
            return;
        }
        if (TextUtils.isEmpty(time)){
            ToastUtils.shortToast("请选择做账期限");
            return;
        }

        Map<String,Object> map = new HashMap<>();
        map.put("prodId",data.getId());
        map.put("prodName",data.getName());
        map.put("prodAttrId",attrId);
        map.put("prodAttrMemo",attrMemo);
        // The memo starts with the chosen months label; with paste on, the label appears a second
        // time after the paste wording.
        if (hasPaste){
            prodMemo = time+",包含粘票"+time;
        }else {
            prodMemo = time+",不包含粘票";
        }
        map.put("prodMemo",prodMemo);
        map.put("actPrice",price);
        map.put("svGmtBegin",startDate);
        map.put("svGmtEnd",endDate);
        map.put("prodTotal",1);
        map.put("memo",memo);
        //参数
        JSONObject paramInfo = new JSONObject();
        try {
            paramInfo.put("serviceId",serviceId);
            paramInfo.put("servLength",timeMonth);
            paramInfo.put("hasPaste",pasteValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("paramInfo",paramInfo);

        doSubmit(map,this);
    }

    /**
     * Shows the failure message in an alert whose only button closes this screen.
     */
    @Override
    public void doFail(String msg) {
        DialogUtils.showAlertDialog(AcctServiceActivity.this, null, msg, 0, "确定", null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AcctServiceActivity.this.finish();
                    }
                })
                .show();
    }
}
