/*
 * Order form for a company-registration service. loadData fetches option lists and the product id
 * and name once. Clicking a selector opens a popup through showMapPopView with a Handler from
 * getHandler; a pick writes the option's text into that view and its code into the matching field,
 * then dismisses popView. On submit, verify copies the shown texts, checks them in a fixed order
 * and builds the request map with a nested paramInfo JSON object. doSubmit sends it and, on
 * success, opens ServiceOrderActivity and closes this form.
 */
package com.privoria.shipper.activity.service.prod;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.base.BaseOrderActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.prod.ProdAttrProce;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToListUtils;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CompanyServiceActivity extends BaseOrderActivity implements View.OnClickListener {

    @BindView(R.id.company_industry)
    TextView companyIndustry;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.company_tax_type)
    TextView companyTaxType;
    @BindView(R.id.company_link_man)
    EditText companyLinkMan;
    @BindView(R.id.company_link_phone)
    EditText companyLinkPhone;
    @BindView(R.id.company_submit)
    TextView companySubmit;
    @BindView(R.id.company_memo)
    EditText companyMemo;
    @BindView(R.id.go_to_search_company)
    TextView goToSearchCompany;
    @BindView(R.id.company_type)
    TextView companyType;
    @BindView(R.id.tax_collection)
    TextView taxCollection;
    @BindView(R.id.accounting_type)
    TextView accountingType;
    /**
     * Option lists start empty and are only appended to, by loadData and by dealDetails; a popup
     * opened before either has run gets an empty list.
     */
    private List<Map<String, Object>> industryList = new ArrayList<>();
    private List<Map<String, Object>> taxableTypeList = new ArrayList<>();
    private List<Map<String, Object>> addressList = new ArrayList<>();
    private List<Map<String, Object>> companyTypeList = new ArrayList<>();
    private List<Map<String, Object>> taxCollectionList = new ArrayList<>();
    private List<Map<String, Object>> accountingList = new ArrayList<>();

    /**
     * The name fields are copied from the views in verify. The code fields (industry, taxableType,
     * redAddress, companyTypeCode, taxCollectionTypeCode, accountingTypeCode) are set only by the
     * handler when an option is picked, and stay null until then.
     */
    private String industryName;
    private String industry;
    private String taxableType;
    private String taxableTypeName;
    private String redAddress;
    private String redAddressName;
    private String memo;
    private String linkMan;
    private String linkPhone;
    private String companyTypeCode;
    private String companyTypeName;
    private String taxCollectionTypeCode;
    private String taxCollectionName;
    private String accountingTypeCode;
    private String accountingName;

    /**
     * The popup opened by the latest selector click; the handler dismisses whatever this field
     * holds when a pick arrives.
     */
    private PopupWindow popView;
    /**
     * Replaced with a new instance on every selector click, so it always belongs to the most
     * recently opened list.
     */
    private Handler handler;
    /**
     * Set from prodInfo in loadData; both stay null if that request has not succeeded or parsing
     * stopped earlier.
     */
    private Long prodId;
    private String prodName;

    public void setHandler(Handler handler){
        this.handler=handler;
    }
    /**
     * Builds a Handler tied to one view and its option list, stores it in the handler field and
     * returns it. The view id decides which code field a pick writes. It is created in onClick on
     * the main thread, so messages run there too.
     */
    public Handler getHandler(final TextView textView, final List<Map<String, Object>> list){
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.what is the index of the chosen entry; its key is the code, its value the shown text
                Map<String, Object> map = list.get(msg.what);
                Set<String> keys = map.keySet();
                // Every key of the chosen entry is applied in turn. With a one-entry map such as
                // {"A1": "Retail"}, the view shows "Retail" and the code field gets "A1"; with
                // several entries, the last key iterated wins for both.
                for (String next : keys) {
                    String value = map.get(next).toString();
                    textView.setText(value);
                    // An id not listed here only changes the shown text and stores no code.
                    switch (textView.getId()){
                        case R.id.company_tax_type:
                            taxableType = next;
                            break;
                        case R.id.company_industry:
                            industry = next;
                            break;
                        case R.id.company_address:
                            redAddress = next;
                            break;
                        case R.id.company_type:
                            companyTypeCode = next;
                            break;
                        case R.id.tax_collection:
                            taxCollectionTypeCode = next;
                            break;
                        case R.id.accounting_type:
                            accountingTypeCode = next;
                            break;
                    }
                }
                popView.dismiss();
            }
        };
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "注册公司", false, 0, null, null);
    }

    @Override
    public void initView() {
        loadData();
    }


    /**
     * Appends each list from the response; prodInfo is read last, so a failure there still leaves
     * all six lists filled.
     */
    private void loadData() {
        Call<BaseBean<Map<String, Object>>> call = RetrofitUtil.getService().initCompany();
        call.enqueue(new MyCallBack<BaseBean<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseBean<Map<String, Object>> objectBaseBean) {
                if (objectBaseBean.getData() != null){
                    Map<String, Object> data = objectBaseBean.getData();
                    // One try covers every step: a missing key or a value of another shape throws
                    // and skips the remaining steps, while lists already appended keep their
                    // entries.
                    try {
                        Map<String,Object> map1 = (Map<String, Object>) data.get("industryMap");
                        List<Map<String, Object>> list1 = ToListUtils.toList(map1);
                        industryList.addAll(list1);

                        Map<String,Object> map2 = (Map<String, Object>) data.get("taxableTypeMap");
                        List<Map<String, Object>> list2 = ToListUtils.toList(map2);
                        taxableTypeList.addAll(list2);

                        List<Map<String, Object>> map3 = (List<Map<String, Object>>) data.get("orgList");
                        addressList.addAll(map3);

                        Map<String,Object> map4 = (Map<String, Object>) data.get("companyTypeMap");
                        List<Map<String, Object>> list4 = ToListUtils.toList(map4);
                        companyTypeList.addAll(list4);

                        Map<String,Object> map5 = (Map<String, Object>) data.get("taxCollectionMap");
                        List<Map<String, Object>> list5 = ToListUtils.toList(map5);
                        taxCollectionList.addAll(list5);

                        Map<String,Object> map6 = (Map<String, Object>) data.get("accountingMap");
                        List<Map<String, Object>> list6 = ToListUtils.toList(map6);
                        accountingList.addAll(list6);

                        Map<String,Object> map7 = (Map<String, Object>) data.get("prodInfo");
                        // Numbers inside an untyped Gson map come back as Double, so the id is
                        // parsed as one and narrowed; for example 12.0 becomes 12L.
                        Double id = Double.parseDouble(map7.get("id").toString());
                        prodId = id.longValue();
                        prodName = map7.get("name").toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onReloadData() {
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<Map<String, Object>>> response) {

            }
        });
    }

    @Override
    public void initLisener() {
        companyAddress.setOnClickListener(this);
        companyTaxType.setOnClickListener(this);
        companySubmit.setOnClickListener(this);
        goToSearchCompany.setOnClickListener(this);
        companyType.setOnClickListener(this);
        taxCollection.setOnClickListener(this);
        accountingType.setOnClickListener(this);
    }

    /**
     * Each selector click opens a popup over its own list with a fresh handler. The search entry
     * opens WebViewActivity with a title and a page address as extras.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.company_submit:
                verify();
                break;
            case R.id.company_address:
                popView = showMapPopView(companyAddress, addressList, getHandler(companyAddress, addressList));
                break;
            case R.id.company_type:
                popView = showMapPopView(companyType, companyTypeList, getHandler(companyType, companyTypeList));
                break;
            case R.id.company_tax_type:
                popView = showMapPopView(companyTaxType, taxableTypeList, getHandler(companyTaxType, taxableTypeList));
                break;
            case R.id.tax_collection:
                popView = showMapPopView(taxCollection, taxCollectionList, getHandler(taxCollection, taxCollectionList));
                break;
            case R.id.accounting_type:
                popView = showMapPopView(accountingType, accountingList, getHandler(accountingType, accountingList));
                break;
            case R.id.go_to_search_company:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("toolbar_title", "企业名称查询");
                intent.putExtra("webviewUrl", "http://wsdj.zjaic.gov.cn/");
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads every field first, then checks in this order: industry, address, company type, taxable
     * type, tax collection, accounting, contact, phone presence, phone format. It stops at the
     * first failure with a toast, and the last three checks also move focus to the field
     * concerned.
     */
    private void verify() {
        industryName = companyIndustry.getText().toString();
        redAddressName = companyAddress.getText().toString();
        taxableTypeName = companyTaxType.getText().toString();
        companyTypeName = companyType.getText().toString();
        taxCollectionName = taxCollection.getText().toString();
        accountingName = accountingType.getText().toString();
        linkMan = companyLinkMan.getText().toString();
        linkPhone = companyLinkPhone.getText().toString();
        memo = companyMemo.getText().toString();
        if (TextUtils.isEmpty(industryName)){
            ToastUtils.shortToast("请输入行业类型");
            return;
        }
        if (TextUtils.isEmpty(redAddressName)){
            ToastUtils.shortToast("请选择注册地址");
            return;
        }
        if (TextUtils.isEmpty(companyTypeName)){
            ToastUtils.shortToast("请选择企业类型");
            return;
        }
        if (TextUtils.isEmpty(taxableTypeName)) {
            ToastUtils.shortToast("请选择纳税资格");
            return;
        }
        if (TextUtils.isEmpty(taxCollectionName)){
            ToastUtils.shortToast("请选择税款征收类型");
            return;
        }
        if (TextUtils.isEmpty(accountingName)){
            ToastUtils.shortToast("请选择会计记帐情况");
            return;
        }
        if (TextUtils.isEmpty(linkMan)) {
            companyLinkMan.requestFocus();
            ToastUtils.shortToast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(linkPhone)) {
            companyLinkPhone.requestFocus();
            ToastUtils.shortToast("请输入联系电话");
            return;
        }
        if (!RegexUtils.isTellPhone(linkPhone)) {
            companyLinkPhone.requestFocus();
            ToastUtils.shortToast("请检查联系电话是否有误");
            return;
        }
        // prodAttrMemo joins the three names with single spaces, e.g. industry "A", address "B",
        // taxable type "C" gives "A B C"; the total is fixed at 1 and the price at 0.
        Map<String, Object> param= new HashMap<>();
        param.put("prodId",prodId);
        param.put("prodName",prodName);
        param.put("prodAttrMemo", industryName+" "+redAddressName+" "+taxableTypeName);
        param.put("prodTotal", 1);
        param.put("memo", memo);
        param.put("actPrice", 0);
        // Carries both names and codes. org.json drops a key whose value is null, so codes for
        // selectors never picked are left out of the object.
        JSONObject object = new JSONObject();
        try {
            object.put("industryName",industryName);
            object.put("taxableType",taxableType);
            object.put("taxableTypeName", taxableTypeName);
            object.put("redAddress", redAddress);
            object.put("redAddressName", redAddressName);
            object.put("linkMan", linkMan);
            object.put("linkPhone", linkPhone);
            object.put("companyType", companyTypeCode);
            object.put("companyTypeName", companyTypeName);
            object.put("taxCollectionType", taxCollectionTypeCode);
            object.put("taxCollection", taxCollectionName);
            object.put("accountingType", accountingTypeCode);
            object.put("accountingName", accountingName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("paramInfo", object);
        // Closed by either callback in doSubmit.
        showLoadingDialog();
        doSubmit(param);

    }

    /**
     * Nothing in the Long result is read. Finishing after starting ServiceOrderActivity removes
     * this form from the back stack, and onReloadData resends the same map.
     */
    private void doSubmit(final Map<String, Object> param) {
        Call<BaseBean<Long>> call = RetrofitUtil.getService().submitOrder(param);
        call.enqueue(new MyCallBack<BaseBean<Long>>() {
            @Override
            public void onSuccess(BaseBean<Long> longBaseBean) {
                    hideLoadingDialog();
                    Intent intent = new Intent(CompanyServiceActivity.this,ServiceOrderActivity.class);
                    startActivity(intent);
                    finish();
            }
            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }
            @Override
            public void onReloadData() {
                doSubmit(param);
            }

            @Override
            public void onCertify(Response<BaseBean<Long>> response) {

            }
        });
    }

    @Override
    protected void dealAttr() {
    }

    //处理详情页面数据
    @Override
    public void dealDetails(Map<String, Object> data) {
        try {
            Map<String,Object> map1 = (Map<String, Object>) data.get("industryMap");
            List<Map<String, Object>> list1 = ToListUtils.toList(map1);
            industryList.addAll(list1);

            Map<String,Object> map2 = (Map<String, Object>) data.get("taxableTypeMap");
            List<Map<String, Object>> list2 = ToListUtils.toList(map2);
            taxableTypeList.addAll(list2);

            List<Map<String, Object>> list3 = (List<Map<String, Object>>) data.get("orgList");
            addressList.addAll(list3);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doFail(String error) {
        ToastUtils.shortToast(error);
    }

    @Override
    public List<ProdAttrProce> setMapData(List<ProdAttrProce> mapList) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_service;
    }
}
