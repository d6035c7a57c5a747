/*
 * Collects a client introduction and sends it to the server. initData loads four sets of picker
 * options and decides the agency button's text and behaviour from the returned data. onClick opens
 * a popup over one option list, paired with a fresh Handler from getHandler; that Handler writes
 * the picked label into the view and the picked code into a field. verify reads the form and those
 * code fields into one map, checks that the name and phone are filled in, and passes the map to
 * doSubmit. On success, doSubmit opens the record screen and closes this one.
 */
package com.privoria.shipper.activity.service.invite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.agency.AgencyRelationship;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToListUtils;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

public class IntroduceClientActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.introduce_client_name)
    EditText introduceClientName;
    @BindView(R.id.introduce_client_phone)
    EditText introduceClientPhone;
    @BindView(R.id.introduce_client_memo)
    EditText introduceClientMemo;
    @BindView(R.id.introduce_relationship)
    EditText introduceRelationship;
    @BindView(R.id.introduce_rules)
    TextView introduceRules;
    @BindView(R.id.introduce_button)
    Button introduceButton;
    @BindView(R.id.agency_button)
    Button agencyButton;
    @BindView(R.id.introduce_industry)
    EditText introduceIndustry;
    @BindView(R.id.introduce_company_type)
    TextView introduceCompanyType;
    @BindView(R.id.introduce_tax_type)
    TextView introduceTaxType;
    @BindView(R.id.introduce_tax_collection)
    TextView introduceTaxCollection;
    @BindView(R.id.introduce_accounting_type)
    TextView introduceAccountingType;
    @BindView(R.id.intrduce_radio_button1)
    RadioButton intrduceRadioButton1;
    @BindView(R.id.intrduce_radio_button2)
    RadioButton intrduceRadioButton2;
    @BindView(R.id.intrduce_radio_button3)
    RadioButton intrduceRadioButton3;
    @BindView(R.id.intrduce_radio_group)
    RadioGroup intrduceRadioGroup;
    @BindView(R.id.introduce_client_award)
    TextView introduceClientAward;
    /**
     * These four fields are filled only in verify, from the text fields, just before the checks
     * run.
     */
    private String name;
    private String phone;
    private String relationship;
    private String memo;
    /**
     * Each code field starts as "" and changes only when the user picks from the matching popup,
     * so an untouched picker sends an empty code.
     */
    private String industryName = "";
    private String taxableType = "";
    private String taxableTypeName = "";
    private String companyTypeCode = "";
    private String companyTypeName = "";
    private String taxCollectionTypeCode = "";
    private String taxCollectionName = "";
    private String accountingTypeCode = "";
    private String accountingName = "";
    //服务名称
    private String serviceTypeName = "";
    /**
     * These are the award texts shown in introduceClientAward for each radio button. They are
     * display only: verify never puts them in the submitted map.
     */
    private static final String AWARD1 = "1000元 + 税额合并就高奖励";
    private static final String AWARD2 = "1000元 + 奖励分成";
    private static final String AWARD3 = "1000元";
    /**
     * Replaced on every getHandler call, so it always refers to the handler for the picker opened
     * most recently.
     */
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Builds the Handler for one picker. The returned Handler captures the target view and its
     * option list and treats each message's what as an index into that list. The method also
     * stores the Handler in the handler field.
     */
    public Handler getHandler(final TextView view, final List<Map<String, Object>> list) {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Example: when a message with what = 2 arrives for the tax type picker, the third
                // map in taxableTypeList is read. An index outside the list makes list.get throw.
                int position = msg.what;
                Map<String, Object> map = list.get(position);
                Set<String> keySet = map.keySet();
                // In each option map the key is the code and the value is the label. The label is
                // shown in the view and the key goes to the field chosen by the view's id, so this
                // one handler body serves all four pickers.
                for (String key : keySet) {
                    view.setText(map.get(key).toString());
                    switch (view.getId()) {
                        case R.id.introduce_tax_type:
                            taxableType = key;
                            break;
                        case R.id.introduce_company_type:
                            companyTypeCode = key;
                            break;
                        case R.id.introduce_tax_collection:
                            taxCollectionTypeCode = key;
                            break;
                        case R.id.introduce_accounting_type:
                            accountingTypeCode = key;
                            break;
                    }
                }
                // popView was assigned in onClick from showMapPopView before any pick could be
                // made, so this closes the popup that sent the message.
                popView.dismiss();
            }
        };
        return handler;
    }

    /**
     * Holds the popup opened most recently; the picker Handler dismisses it after a choice.
     */
    private PopupWindow popView;
    /**
     * These option lists are filled by initData and read by the pickers. Each element maps one
     * code to its label.
     */
    private List<Map<String, Object>> taxableTypeList = new ArrayList<>();
    private List<Map<String, Object>> companyTypeList = new ArrayList<>();
    private List<Map<String, Object>> taxCollectionList = new ArrayList<>();
    private List<Map<String, Object>> accountingList = new ArrayList<>();

    @Override
    protected void processToView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        // The toolbar action opens the record list with isHidden set to true. The record screen
        // then hides its button that leads back here.
        setToolBarTitle(true, "介绍客户", true, R.mipmap.accounting_bill, "记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntroduceClientActivity.this, IntroduceDataActivity.class);
                intent.putExtra("isHidden", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        // The loading dialog stays up until initData's callback hides it, on either success or
        // failure.
        showLoadingDialog();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The init response carries the four option maps plus optional "agency" and "iiList"
        // entries, which decide the agency button's state.
        RetrofitUtil.getService().doIntroduceInit().enqueue(new MyCallBack<BaseBean<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseBean<Map<String, Object>> mapBaseBean) {
                hideLoadingDialog();
                Map<String, Object> datas = mapBaseBean.getData();
                // With no data at all, the button is left clickable and reads as a prompt to set
                // up the relationship, so a tap opens AgencyRelationshipActivity through onClick.
                if (null != datas) {
                    // Each option map is cast to a raw Map and turned into a list by ToListUtils,
                    // then appended to its field list.
                    Map taxableTypeMap = (Map) datas.get("taxableTypeMap");
                    List<Map<String, Object>> taxableList = ToListUtils.toList(taxableTypeMap);
                    taxableTypeList.addAll(taxableList);
                    Map companyTypeMap = (Map) datas.get("companyTypeMap");
                    List<Map<String, Object>> companyList = ToListUtils.toList(companyTypeMap);
                    companyTypeList.addAll(companyList);
                    Map taxCollectionMap = (Map) datas.get("taxCollectionMap");
                    List<Map<String, Object>> taxCollectionList1 = ToListUtils.toList(taxCollectionMap);
                    taxCollectionList.addAll(taxCollectionList1);
                    Map accountingMap = (Map) datas.get("accountingMap");
                    List<Map<String, Object>> accountingList1 = ToListUtils.toList(accountingMap);
                    accountingList.addAll(accountingList1);
                    //判定是否绑定代理人
                    Object agency = datas.get("agency");
                    Object iiList = datas.get("iiList");
                    // The agency entry takes precedence over iiList. When both are null, the
                    // button keeps whatever text and listener it already had.
                    if (null != agency) {
                        //绑定成功.不设可点击,构造代理人信息
                        Gson gson = new Gson();
                        // Serializes agency back to JSON and parses it as AgencyRelationship.
                        AgencyRelationship relationship = gson.fromJson(gson.toJson(agency), AgencyRelationship.class);
                        agencyButton.setClickable(false);
                        // The "\n" puts the user name on a second line, and the smaller text size
                        // fits both lines on the button.
                        agencyButton.setText("示例平台发展人:" + "\n" + relationship.getUserName());
                        agencyButton.setTextSize(12f);
                    } else if (null != iiList) {
                        //不绑定代理人,却绑定在ii里
                        agencyButton.setClickable(false);
                        agencyButton.setText("服务热线:"+"\n"+"4000-000-000");
                        agencyButton.setTextSize(12f);
                        // This replaces the activity's own listener on the button, so a tap dials
                        // the service line instead of opening AgencyRelationshipActivity.
                        agencyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUtils.callPhone(IntroduceClientActivity.this,"4000-000-000");
                            }
                        });
                    }
                } else {
                    agencyButton.setClickable(true);
                    agencyButton.setText("建立关系");
                }
            }

            @Override
            public void onFail(String error) {
                hideLoadingDialog();
                // On failure the option lists stay as they were, so the pickers have nothing new
                // to offer.
                ToastUtils.shortToast(error);
            }

            @Override
            public void onCertify(Response<BaseBean<Map<String, Object>>> response) {

            }

            @Override
            public void onReloadData() {
                // A reload repeats the whole init request with the same handling.
                initData();
            }
        });
    }

    @Override
    public void initLisener() {
        introduceRules.setOnClickListener(this);
        introduceButton.setOnClickListener(this);
        agencyButton.setOnClickListener(this);
        introduceCompanyType.setOnClickListener(this);
        introduceTaxType.setOnClickListener(this);
        introduceTaxCollection.setOnClickListener(this);
        introduceAccountingType.setOnClickListener(this);

        // Only the award text changes with the radio choice; the selection itself is not stored in
        // any field.
        intrduceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.intrduce_radio_button1) {
                    introduceClientAward.setText(AWARD1);
                } else if (checkedId == R.id.intrduce_radio_button2) {
                    introduceClientAward.setText(AWARD2);
                } else if (checkedId == R.id.intrduce_radio_button3) {
                    introduceClientAward.setText(AWARD3);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce_client;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.introduce_button:
                //校验资料填写是否完整,完整则提交
                verify();
                break;
            case R.id.introduce_rules:
                Intent intent = new Intent(this, IntroduceRulesActivity.class);
                intent.putExtra("isHidden", true);
                startActivity(intent);
                break;
            case R.id.agency_button:
                Intent intent1 = new Intent(this, AgencyRelationshipActivity.class);
                startActivity(intent1);
                break;
            case R.id.introduce_company_type:
                // Each picker case builds a new Handler bound to its own view and list, then keeps
                // the returned popup in popView so that Handler can close it.
                popView = showMapPopView(introduceCompanyType, companyTypeList, getHandler(introduceCompanyType, companyTypeList));
                break;
            case R.id.introduce_tax_type:
                popView = showMapPopView(introduceTaxType, taxableTypeList, getHandler(introduceTaxType, taxableTypeList));
                break;
            case R.id.introduce_tax_collection:
                popView = showMapPopView(introduceTaxCollection, taxCollectionList, getHandler(introduceTaxCollection, taxCollectionList));
                break;
            case R.id.introduce_accounting_type:
                popView = showMapPopView(introduceAccountingType, accountingList, getHandler(introduceAccountingType, accountingList));
                break;
        }
    }

    /**
     * 提交前验证资料的完整性
     */
    private void verify() {
        // All texts are read before any check. After an early return, these fields keep the values
        // just read.
        name = introduceClientName.getText().toString();
        phone = introduceClientPhone.getText().toString();
        relationship = introduceRelationship.getText().toString();
        memo = introduceClientMemo.getText().toString();
        industryName = introduceIndustry.getText().toString();
        taxableTypeName = introduceTaxType.getText().toString();
        companyTypeName = introduceCompanyType.getText().toString();
        taxCollectionName = introduceTaxCollection.getText().toString();
        accountingName = introduceAccountingType.getText().toString();
        // Only the name and phone are required. Relationship, memo, industry and the four pickers
        // may be left empty.
        if (TextUtils.isEmpty(name)) {
            introduceClientName.requestFocus();
            ToastUtils.shortToast("请输入客户姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            introduceClientPhone.requestFocus();
            ToastUtils.shortToast("请输入手机号码");
            return;
        }
        // The phone must also pass RegexUtils.isTellPhone. Each failed check focuses the field
        // concerned, shows a toast and stops before anything is sent.
        if (!RegexUtils.isTellPhone(phone)) {
            introduceClientPhone.requestFocus();
            ToastUtils.shortToast("请检查手机号码是否有误");
            return;
        }
        // Codes come from the picker Handler and names come from the view text. For example, an
        // untouched tax type picker sends taxableType "" and taxableTypeName set to whatever text
        // that view shows.
        final Map<String, Object> map = new HashMap<>();
        map.put("customerName", name);
        map.put("customerPhone", phone);
        map.put("relationship", relationship);
        map.put("memo", memo);
        map.put("industryName", industryName);
        map.put("taxableType", taxableType);
        map.put("taxableTypeName", taxableTypeName);
        map.put("companyType", companyTypeCode);
        map.put("companyTypeName", companyTypeName);
        map.put("taxCollectionType", taxCollectionTypeCode);
        // The collection label goes under "taxCollection", while its code goes under
        // "taxCollectionType".
        map.put("taxCollection", taxCollectionName);
        map.put("accountingType", accountingTypeCode);
        map.put("accountingName", accountingName);
        //验证无误,到服务器提交

        showLoadingDialog();
        doSubmit(map);
    }

    /**
     * 向服务器提交介绍客户的资料
     */
    private void doSubmit(final Map<String, Object> map) {
        // On success, the record list is opened without isHidden, so its button shows, and this
        // screen finishes so Back does not return to the filled form.
        RetrofitUtil.getService().submitIntroduce(map).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> objectBaseBean) {
                hideLoadingDialog();
                Intent intent = new Intent(IntroduceClientActivity.this, IntroduceDataActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String error) {
                hideLoadingDialog();
                ToastUtils.shortToast(error);
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }

            @Override
            public void onReloadData() {
                // A reload resends the same map that was built in verify.
                doSubmit(map);
            }
        });
    }


}
