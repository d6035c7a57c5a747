/*
 * Service-request form. It pre-fills customer name, contact and phone from shared preferences,
 * takes a service matter and a description, and posts them as one JSON map. A matter is set in one
 * of two ways: it is fixed to type 0 when the intent asks for company service, or it is chosen
 * from options loaded by loadMatter. loadMatter fills `items` with one single-entry map per
 * option. Tapping the matter field opens a popup over `items`, and `handler` applies the choice.
 * verify checks the form, builds the map and calls submit, which on success sets a result and
 * finishes.
 */
package com.privoria.shipper.activity.service.applyservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.sys.SystemConfig;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ApplyServiceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.service_customer_name)
    TextView serviceCustomerName;
    @BindView(R.id.service_link_man)
    EditText serviceLinkMan;
    @BindView(R.id.service_link_phone)
    EditText serviceLinkPhone;
    @BindView(R.id.service_event)
    TextView serviceEvent;
    @BindView(R.id.service_content)
    EditText serviceContent;
    @BindView(R.id.service_button)
    Button serviceButton;
    private PopupWindow popView;
    private String processUserId;
    private String companyName;//客户名称
    private String linkMan;//联系人
    private String linkPhone;//联系电话
    private String event;//事项
    private String content;//内容
    private int type;//事项ID
    private List<Map<String,Object>> items = new ArrayList<>();
    private Map<String,Object> itemsMap = new LinkedHashMap<>();

    /**
     * A Handler created with no Looper argument runs on the thread that created the activity.
     * handleMessage uses msg.what as an index into items. Each map there has one entry, so the
     * loop runs once: for example, entry {"3": name} sets type to 3 and the label to name. A key
     * that is not numeric makes parseInt throw NumberFormatException.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String,Object> map = items.get(msg.what);
            for(Object key : map.keySet()){
                type = Integer.parseInt(key.toString());
                serviceEvent.setText(map.get(key).toString());
            }
            popView.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        String toolbarTitle = getIntent().getStringExtra("toolbar_title");
        setToolBarTitle(true,toolbarTitle,false,0,"",null);
    }

    @Override
    public void initView() {
        processUserId = ShipperApplication.mSharedPreferences.getString("principalId",null);
        companyName = ShipperApplication.mSharedPreferences.getString("companyName",null);
        linkMan = ShipperApplication.mSharedPreferences.getString("linkMan",null);
        linkPhone = ShipperApplication.mSharedPreferences.getString("linkPhone",null);
        serviceCustomerName.setText(companyName);
        serviceLinkMan.setText(linkMan);
        serviceLinkPhone.setText(linkPhone);
        // In company mode the label and type 0 are fixed, and the field is made unclickable so the
        // popup cannot change them. Otherwise the options are loaded behind a loading dialog.
        boolean isCompanyService = getIntent().getBooleanExtra("serviceApplyCompany",false);
        if(isCompanyService){
            serviceEvent.setText("注册公司");
            type = 0;//服务事项id
            serviceEvent.setClickable(false);
        }
        else{
            showLoadingDialog();
            loadMatter();
            serviceEvent.setClickable(true);
        }
    }

    private void loadMatter(){
        RetrofitUtil.getService().getMatterItem().enqueue(new MyCallBack<BaseBean<List<SystemConfig>>>() {
            @Override
            public void onSuccess(BaseBean<List<SystemConfig>> response) {
                hideLoadingDialog();
                // Clearing first means a retry through onReloadData rebuilds the options instead
                // of adding a second copy. Each SystemConfig becomes a map with getValue as the
                // key and getName as the value.
                items.clear();
                if(response.getData() != null){
                    List<SystemConfig> data = response.getData();
                    for(int i=0;i<data.size();i++){
                        final Map<String ,Object> map = new HashMap<>();
                        map.put(data.get(i).getValue(),data.get(i).getName());
                        itemsMap.put(data.get(i).getValue(),data.get(i).getName());
                        items.add(map);
                    }
                }
            }

            @Override
            public void onFail(String desc) {
                hideLoadingDialog();
                ToastUtils.shortToast(desc);
            }

            @Override
            public void onReloadData() {
                loadMatter();
            }

            @Override
            public void onCertify(Response<BaseBean<List<SystemConfig>>> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_service;
    }

    @Override
    public void initLisener() {
        serviceEvent.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.service_event:
                popView = showMapPopView(serviceEvent,items,handler);
                break;
            case R.id.service_button:
                verify();
                break;
        }
    }

    /**
     * Reads the on-screen values again, so any edits to contact or phone are the ones sent. Only
     * the matter label and the content are required. The label check is what forces a pick in list
     * mode, because type starts at 0 even when nothing has been chosen.
     */
    private void verify(){
        companyName = serviceCustomerName.getText().toString();
        linkMan = serviceLinkMan.getText().toString();
        linkPhone = serviceLinkPhone.getText().toString();
        event = serviceEvent.getText().toString();
        content = serviceContent.getText().toString();
        if(TextUtils.isEmpty(event)){
            ToastUtils.shortToast("请选择服务事项");
            return;
        }
        if(TextUtils.isEmpty(content)){
            serviceContent.requestFocus();
            ToastUtils.shortToast("请输入服务内容");
            return;
        }
        final Map<String ,Object> data = new HashMap<>();
        data.put("customerName",companyName);
        data.put("customerLinkman",linkMan);
        data.put("customerPhone",linkPhone);
        data.put("type",type);
        data.put("content",content);
        // processUserId is included only when a value was stored under "principalId".
        if(!TextUtils.isEmpty(processUserId)){
            data.put("processUserId",processUserId);
        }
        showLoadingDialog();
        submit(data);
    }

    /**
     * On success it shows the server message, sets result code 0 for the caller and closes. On
     * failure it keeps the form open with the entered data. onReloadData sends the same map again.
     */
    private void submit(final Map<String ,Object> data){
        RetrofitUtil.getService().doAddJSON(data).enqueue(new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> response) {
                hideLoadingDialog();
                ToastUtils.shortToast(response.getMessage());
                ApplyServiceActivity.this.setResult(0);
                ApplyServiceActivity.this.finish();
            }

            @Override
            public void onFail(String desc) {
                hideLoadingDialog();
                ToastUtils.shortToast(desc);
            }

            @Override
            public void onReloadData() {
                submit(data);
            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {

            }
        });
    }
}
