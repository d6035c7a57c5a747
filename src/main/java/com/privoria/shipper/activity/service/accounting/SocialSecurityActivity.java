/*
 * Collects a social-security service request. initView prefills the company name, contact and
 * phone from shared preferences. A click on the button runs verify, which reads every field,
 * checks that a type box is ticked and that head count and remarks are filled, and then folds the
 * ticked types and head count into the content text. submit posts the resulting map with doAddJSON
 * while a loading dialog shows; on success it toasts the server message and finishes with result
 * code 0, and on failure it only toasts, leaving the form as typed.
 */
package com.privoria.shipper.activity.service.accounting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SocialSecurityActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.service_customer_name)
    EditText serviceCustomerName;
    @BindView(R.id.service_link_man)
    EditText serviceLinkMan;
    @BindView(R.id.service_link_phone)
    EditText serviceLinkPhone;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.service_person_num)
    EditText servicePersonNum;
    @BindView(R.id.service_content)
    EditText serviceContent;
    @BindView(R.id.service_button)
    Button serviceButton;
    /**
     * These hold the form values. initView fills the first three from preferences, and verify
     * overwrites all five with what the fields contain at click time.
     */
    private String companyName;
    private String linkMan;
    private String linkPhone;
    private String num;
    private String content;
    /**
     * Sent as processUserId only when non-empty; it stays null when preferences have no
     * principalId entry.
     */
    private String processUserId;
    /**
     * A fixed request type, sent as the type entry of every submission.
     */
    private int type = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"代办社保",false,0,null,null);
    }

    @Override
    public void initView() {
        // Each getString falls back to null when its key is missing, and setText then shows an
        // empty field.
        processUserId = ShipperApplication.mSharedPreferences.getString("principalId",null);
        companyName = ShipperApplication.mSharedPreferences.getString("companyName",null);
        linkMan = ShipperApplication.mSharedPreferences.getString("linkMan",null);
        linkPhone = ShipperApplication.mSharedPreferences.getString("linkPhone",null);
        serviceCustomerName.setText(companyName);
        serviceLinkMan.setText(linkMan);
        serviceLinkPhone.setText(linkPhone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_social_security;
    }

    @Override
    public void initLisener() {
        serviceButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_button:
                verify();
                break;
            default:
                break;
        }
    }

    private void verify() {
        // The fields are read again here, so any edits to the prefilled contact details are what
        // get sent.
        companyName = serviceCustomerName.getText().toString();
        linkMan = serviceLinkMan.getText().toString();
        linkPhone = serviceLinkPhone.getText().toString();
        num = servicePersonNum.getText().toString();
        content = serviceContent.getText().toString();

        // The checks run in this order and stop at the first failure, so one click shows at most
        // one toast; the name, contact and phone fields are not checked.
        if(!checkbox1.isChecked() && !checkbox2.isChecked()){
            ToastUtils.shortToast("请选择申请类型");
            return;
        }

        if (TextUtils.isEmpty(num)){
            servicePersonNum.requestFocus();
            ToastUtils.shortToast("请输入办理人数");
            return;
        }

        if (TextUtils.isEmpty(content)){
            serviceContent.requestFocus();
            ToastUtils.shortToast("请输入备注信息");
            return;
        }

        Map<String ,Object> data = new HashMap<>();

        // At least one box is ticked by this point, so one of the branches below always replaces
        // this default. Example: with both boxes ticked and num "3", the two box labels are
        // joined, then the head-count line follows, and each part ends with a comma and a newline.
        String needType = "需办理";
        if(checkbox1.isChecked() && checkbox2.isChecked()){
            needType = "需办理" +checkbox1.getText().toString() + "和" + checkbox2.getText().toString() + ",\n";
        }else if(checkbox1.isChecked()){
            needType = "需办理" + checkbox1.getText().toString() + ",\n";
        }else if (checkbox2.isChecked()){
            needType = "需办理" + checkbox2.getText().toString() + ",\n";
        }
        needType += "办理人数" + num + "人,\n";
        // The user's remarks go after the generated lines, so the server receives one combined
        // text.
        content = needType + content;

        data.put("customerName", companyName);
        data.put("customerLinkman", linkMan);
        data.put("customerPhone", linkPhone);
        data.put("type", type);
        data.put("content", content);
        if (!TextUtils.isEmpty(processUserId)) {
            data.put("processUserId", processUserId);
        }
        // The dialog is hidden again in onSuccess or onFail.
        showLoadingDialog();
        submit(data);
    }

    private void submit(final Map<String ,Object> data) {
        RetrofitUtil.getService().doAddJSON(data).enqueue(new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                hideLoadingDialog();
                ToastUtils.shortToast(bean.getMessage());
                setResult(0);
                finish();
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // A retry resends the same map, so the content prefix is not added a second time.
                submit(data);
            }

            @Override
            public void onCertify(Response<BaseBean<String>> baseBeanResponse) {

            }
        });
    }
}
