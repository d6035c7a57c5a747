/*
 * Lets a user confirm and submit an order for a company deregistration service. initView shows the
 * product passed in the intent and calls initData with its id. setMapData flattens the attribute
 * tree into two parallel lists, and dealDetails uses them to pick the price and attribute id whose
 * key matches the order's haveBill value. verify checks the contact inputs and hands an order map
 * to doSubmit. attrList, list, attrId and the text of orderPrice carry state between these steps,
 * so dealDetails finds a price only after setMapData has filled the lists.
 */
package com.privoria.shipper.activity.service.prod;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutServiceActivity extends BaseOrderActivity implements View.OnClickListener {

    @BindView(R.id.order_icon)
    ImageView orderIcon;            //商品图片
    @BindView(R.id.order_name)
    TextView orderName;             //商品名
    @BindView(R.id.order_summany)
    TextView orderSummany;          //商品描述
    @BindView(R.id.logout_company_name)
    TextView logoutCompanyName;     //注销公司名
    @BindView(R.id.logout_company_address)
    TextView logoutCompanyAddress;      //注销公司工商局
    @BindView(R.id.logout_company_person)
    EditText logoutCompanyPerson;       //联系人
    @BindView(R.id.logout_company_phone)
    EditText logoutCompanyPhone;        //联系电话
    @BindView(R.id.order_memo)
    EditText orderMemo;                 //备注
    @BindView(R.id.order_price)
    TextView orderPrice;                //价格
    @BindView(R.id.order_submit)
    TextView orderSubmit;               //提交订单

    private ProdInfo data;          //商品数据
    private String companyName;
    private String address;
    private String linkMan;
    private String linkPhone;
    private String memo;
    private String price;
    /**
     * Id of the attribute matched in dealDetails. It stays null when nothing matched, and is sent
     * as prodAttrId either way.
     */
    private Long attrId;
    /**
     * Type-3 attributes in the order they were found. Index i here lines up with index i of list,
     * because setMapData appends to both together.
     */
    private List<ProdAttrProce> attrList=new ArrayList();    //属性列表
    /**
     * One single-entry map per attribute in attrList, keyed by the attribute value as text, with
     * its actual price as the value; dealDetails searches these keys.
     */
    private List<Map<String, Object>> list=new ArrayList<>();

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
        return R.layout.activity_logout_service;
    }

    @Override
    public void initLisener() {
        orderSubmit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Product passed by the caller under "serviceProduct". When it is absent, nothing is shown
        // and nothing is loaded.
        data= (ProdInfo) getIntent().getSerializableExtra("serviceProduct");
        if (data!=null){
            if (data.getSysAttachments()!=null&&data.getSysAttachments().size()>0){
                Map<String, List<SysAttachment>> sysAttachments = data.getSysAttachments();
                for (String type : sysAttachments.keySet()) {
                    // 目前只获取商品图片
                    if ("prodIcon".equals(type)) {
                        List<SysAttachment> sysAttachmentList = sysAttachments.get(type);
                        // The URL is the service base plus the url and id of the first "prodIcon"
                        // attachment. The loop stops after that key, and the placeholder shows
                        // until the image arrives.
                        Glide.with(this).load(BaseUrlApi.SERVICE+sysAttachmentList.get(0).getUrl() + sysAttachmentList.get(0).getId())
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
        }
    }

    @Override
    protected void dealAttr() {
        //不做处理
    }

    @Override
    public void doFail(String msg) {
        // The dialog's only button closes this screen, so after a failure the user cannot stay on
        // the order form.
        DialogUtils.showAlertDialog(this, null, msg,
                0, "确定", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogoutServiceActivity.this.finish();
                    }
                }).show();
    }

    @Override
    public List<ProdAttrProce> setMapData(List<ProdAttrProce> attrProceList) {
        // Walks the attribute tree. The first type 1 or 2 entry with children ends this loop, and
        // only its children are searched, so its later siblings are skipped; each type-3 entry is
        // collected. Results build up in fields, so a second call appends again. Example: [type 1
        // with children [type 3 value 0, type 3 value 1]] yields two attributes and the maps {"0":
        // price0} and {"1": price1}.
        for (int i=0;i< attrProceList.size();i++){
            if (attrProceList.get(i).getType()==1||attrProceList.get(i).getType()==2){
                if (attrProceList.get(i).getChild()!=null){
                    return setMapData(attrProceList.get(i).getChild());
                }
            }else if (attrProceList.get(i).getType()==3){
                attrList.add(attrProceList.get(i));
                Map<String,Object> map=new HashMap<>();
                // Concatenating with "" turns the value into the key, so a null value becomes the
                // key "null".
                map.put(""+attrProceList.get(i).getAttrValue(),attrProceList.get(i).getActPrice());
                list.add(map);
            }
        }
        return attrList;
    }

    @Override
    public void dealDetails(Map<String, Object> map) {
        // An exception while filling these four fields, such as a missing key, skips the rest of
        // this block but not the price lookup below.
        try {
            logoutCompanyName.setText(map.get("companyName").toString());
            logoutCompanyAddress.setText(map.get("address").toString());
            logoutCompanyPerson.setText(map.get("linkMan").toString());
            logoutCompanyPhone.setText(map.get("linkPhone").toString());
        }catch (Exception e){
        }
        // Finds the first map whose key equals haveBill and takes attrId from attrList at the same
        // index. Example: list [{"0": 300}, {"1": 500}] with haveBill "1" gives attrList.get(1)'s
        // id and price text "500". With no match, the price and attrId stay unchanged.
        String haveBill = map.get("haveBill").toString();
        for (int i=0;i<list.size();i++){
            Map<String,Object> price= list.get(i);
            boolean isFind=false;
            for (String mapKey:price.keySet()){
                if (haveBill.equals(mapKey)){
                    attrId=attrList.get(i).getId();
                    orderPrice.setText(price.get(mapKey).toString());
                    isFind=true;
                    break;
                }
            }
            if (isFind)
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is given this listener, in initLisener.
        switch (v.getId()){
            case R.id.order_submit:
                verify();
                break;
        }
    }

    private void verify() {
        // All inputs are read into fields first. Only the contact name and phone are checked, in
        // that order, and each failure focuses its field, shows a toast and stops.
        companyName=logoutCompanyName.getText().toString();
        address=logoutCompanyAddress.getText().toString();
        linkMan=logoutCompanyPerson.getText().toString();
        linkPhone=logoutCompanyPhone.getText().toString();
        price=orderPrice.getText().toString();
        memo=orderMemo.getText().toString();
        if (TextUtils.isEmpty(linkMan)) {
            logoutCompanyPerson.requestFocus();
            ToastUtils.shortToast("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(linkPhone)) {
            logoutCompanyPhone.requestFocus();
            ToastUtils.shortToast("请输入联系人电话");
            return;
        }
        if (!RegexUtils.isTellPhone(linkPhone)) {
            logoutCompanyPhone.requestFocus();
            ToastUtils.shortToast("请检查联系电话是否有误");
            return;
        }
        // The order is always for one unit, priced from the text shown in orderPrice and tied to
        // attrId.
        Map<String, Object> map = new HashMap<>();
        map.put("prodId", data.getId());
        map.put("prodName", data.getName());
        map.put("prodAttrMemo","注销公司");
        map.put("actPrice", price);
        map.put("prodTotal", 1);
        map.put("memo", memo);
        map.put("prodAttrId", attrId);
        // Company details travel as a nested JSON object. A JSONException is only printed, which
        // leaves the object partly filled.
        JSONObject paramInfo=new JSONObject();
        try {
            paramInfo.put("companyName",companyName);
            paramInfo.put("address",address);
            paramInfo.put("linkMan",linkMan);
            paramInfo.put("linkPhone",linkPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("paramInfo",paramInfo);
        showLoadingDialog();
        doSubmit(map,this);
    }
}
