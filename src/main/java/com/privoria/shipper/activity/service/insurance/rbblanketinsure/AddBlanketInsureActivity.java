/*
 * Runs the blanket-insurance application form. It loads either a new-application template or an
 * existing record, shows an estimated fee as turnover is entered, checks the form and posts it.
 * initView picks the load request from the isUpdate extra, and the load response fills the views,
 * the rate tiers and the cover dates that later steps use. Save and submit both go through verify
 * and addBlanketInsure and differ only in submitType: a successful save opens the list screen,
 * while a submit chains into initPayData and hands the payment data to the payment screen.
 * Turnover is multiplied by 10,000 in getFee and stored amounts are divided by 10,000 for display.
 */
package com.privoria.shipper.activity.service.insurance.rbblanketinsure;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.insurance.rbinsure.TbInsureActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.blanketinsure.EditBlanketInsure;
import com.privoria.shipper.bean.service.blanketinsure.InitBlanketInsure;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.bean.service.insureproduct.ConfigInsureRate;
import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class AddBlanketInsureActivity extends TbInsureActivity implements View.OnClickListener {
    @BindView(R.id.insure_name)
    TextView insureName;
    @BindView(R.id.insure_username)
    TextView insureUsername;
    @BindView(R.id.insured_person)
    EditText insuredPerson;
    @BindView(R.id.insure_money)
    EditText insureMoney;
    @BindView(R.id.insure_fee)
    TextView insureFee;
    @BindView(R.id.insure_invoice_title)
    EditText insureInvoiceTitle;
    @BindView(R.id.insure_invoice_info)
    EditText insureInvoiceInfo;
    @BindView(R.id.insure_link_man)
    EditText insureLinkMan;
    @BindView(R.id.insure_link_phone)
    EditText insureLinkPhone;
    @BindView(R.id.insure_link_address)
    EditText insureLinkAddress;
    @BindView(R.id.insure_referrer)
    EditText insureReferrer;
    @BindView(R.id.insure_check_box)
    CheckBox insureCheckBox;
    @BindView(R.id.insure_submit_button)
    Button insureSubmitButton;
    @BindView(R.id.insure_save_button)
    Button insureSaveButton;
    @BindView(R.id.insure_protocol)
    TextView insureProtocol;

    /**
     * Form values copied from the views by verify and sent by addBlanketInsure; money is also
     * refreshed by the turnover focus listener.
     */
    private String benefitMan;
    private String money;
    private String invoiceTitle;
    private String invoiceInfo;
    private String linkMan;
    private String linkPhone;
    private String linkAddress;
    private String referrer;
    /**
     * Product id and record id come from the launching intent, and each defaults to 0 when its
     * extra is absent.
     */
    private Long productId;
    /**
     * Cover period taken from the load response and formatted through DateUtils.formatDate on
     * submit; it stays 0 until a load succeeds.
     */
    private long insureBeginTime;
    private long insureEndTime;
    private long id;
    /**
     * True for an existing record: it selects editBlanketInsure over initBlanketInsure and adds id
     * to the submit parameters.
     */
    private boolean isEdit;
    /**
     * 2 for save and 3 for submit; onClick sets it before verify, and the submit callback reads it
     * again to choose the next screen.
     */
    private int submitType;

    /**
     * Copies of application-wide lists, refilled by getBusinessType and getCarType.
     */
    private List<Map<String, Object>> businessTypeList = new ArrayList<>();
    private List<Map<String, Object>> carTypeList = new ArrayList<>();
    /**
     * Mirrors the agreement check box through its change listener; verify refuses to send while
     * this is false.
     */
    private boolean hasRead = false;
    /**
     * Rate tiers from the product in the load response; while null, the focus listener skips the
     * fee estimate.
     */
    private List<ConfigInsureRate> rateList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "在线投保", false, 0, "", null);
    }

    /**
     * Shows the loading dialog before the request starts, and each success and failure callback of
     * the chosen load hides it again.
     */
    @Override
    public void initView() {
        productId = getIntent().getLongExtra("productId", 0);
        id = getIntent().getLongExtra("insureInfoId", 0);
        isEdit = getIntent().getBooleanExtra("isUpdate", false);

        showLoadingDialog();
        if (isEdit) {
            initEditData();
        } else {
            initData();
        }
        getBusinessType();
        getCarType();
    }

    /**
     * Loads a blank application for productId and shows the product name, user name and insured
     * person. It pre-fills the invoice title with the user name and keeps the rate tiers and cover
     * dates. A null data body only hides the dialog, and onReloadData repeats the same request.
     */
    private void initData() {
        RetrofitUtil.getService().initBlanketInsure(productId).enqueue(new MyCallBack<BaseBean<InitBlanketInsure>>() {
            @Override
            public void onSuccess(BaseBean<InitBlanketInsure> baseBean) {
                InitBlanketInsure initData = baseBean.getData();
                hideLoadingDialog();
                if (initData != null) {
                    UserInsureProduct product = initData.getInsureProduct();
                    UserInsureInfo insureInfo = initData.getInsureInfo();
                    insureName.setText(product.getProductName());

                    insureUsername.setText(insureInfo.getInsureUsername());
                    insuredPerson.setText(insureInfo.getInsuredPerson());
                    insureInvoiceTitle.setText(insureInfo.getInsureUsername());
                    rateList = product.getInsureRateList();
                    insureBeginTime = insureInfo.getInsureBeginTime();
                    insureEndTime = insureInfo.getInsureEndTime();
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                initData();
            }

            @Override
            public void onCertify(Response<BaseBean<InitBlanketInsure>> response) {

            }

        });
    }

    /**
     * Loads an existing record by id and fills every field, including the referrer, from the
     * record.
     */
    private void initEditData() {
        RetrofitUtil.getService().editBlanketInsure(id).enqueue(new MyCallBack<BaseBean<EditBlanketInsure>>() {
            @Override
            public void onSuccess(BaseBean<EditBlanketInsure> baseBean) {
                hideLoadingDialog();
                EditBlanketInsure editInsure = baseBean.getData();
                if (editInsure != null) {
                    UserInsureProduct product = editInsure.getInsureProduct();
                    UserInsureInfo insureInfo = editInsure.getInsureInfo();
                    editInsure.getBlanketInfo();
                    String mLogonName = editInsure.getReferrer();

                    insureName.setText(product.getProductName());
                    insureUsername.setText(insureInfo.getInsureUsername());
                    insuredPerson.setText(insureInfo.getInsuredPerson());

                    // Stored money is divided by 10,000 for display, so 600000 shows as 60.0. This
                    // matches the scale that getFee multiplies back.
                    insureMoney.setText(String.valueOf(insureInfo.getMoney().doubleValue() / 10000));
                    // The stored fee is shown as it is, without the rounding up the focus listener
                    // applies.
                    insureFee.setText(String.valueOf(insureInfo.getFee()));

                    insureInvoiceTitle.setText(insureInfo.getInvoiceTitle());
                    insureInvoiceInfo.setText(insureInfo.getInvoiceInfo());
                    insureLinkMan.setText(insureInfo.getLinkMan());
                    insureLinkPhone.setText(insureInfo.getLinkPhone());
                    insureLinkAddress.setText(insureInfo.getAddress());
                    insureReferrer.setText(mLogonName);

                    rateList = product.getInsureRateList();
                    insureBeginTime = insureInfo.getInsureBeginTime();
                    insureEndTime = insureInfo.getInsureEndTime();

                    // Pre-checks the agreement box; the listener registered in initLisener is what
                    // sets hasRead from it.
                    insureCheckBox.setChecked(true);
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                initEditData();
            }

            @Override
            public void onCertify(Response<BaseBean<EditBlanketInsure>> response) {

            }

        });
    }

    /**
     * Clears before copying, so repeated calls do not duplicate entries.
     */
    private void getBusinessType() {
        businessTypeList.clear();
        businessTypeList.addAll(ShipperApplication.businessTypeList);
    }

    private void getCarType() {
        carTypeList.clear();
        carTypeList.addAll(ShipperApplication.blanketCarTypeList);
    }

    @Override
    public void initLisener() {
        insureSaveButton.setOnClickListener(this);
        insureSubmitButton.setOnClickListener(this);
        insureProtocol.setOnClickListener(this);
        insureCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //选择是否同意保险协议
                if (isChecked) {
                    hasRead = true;
                } else {
                    hasRead = false;
                }
            }
        });

        // Estimates the fee when the turnover field loses focus. Empty or below-50 input only
        // shows a toast, and missing rate tiers skip without a message. Otherwise the fee is
        // rounded up and displayed.
        insureMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    money = insureMoney.getText().toString();
                    if (TextUtils.isEmpty(money)) {
                        ToastUtils.shortToast("请输入营业额");
                        return;
                    }

                    // The == 0 test is already covered by < 50. Text that is not numeric is
                    // read as 0.
                    if (parseMoney(money) == 0 || parseMoney(money) < 50) {
                        ToastUtils.shortToast("营业额50万起");
                        return;
                    }
                    if (rateList == null) {
                        return;
                    }
                    // The BigDecimal result is converted through its string form, and Math.ceil
                    // then rounds it up, so 1234.2 becomes 1235.0. Text that parseMoney turns into
                    // 0 has already returned above.
                    Double fee = Double.valueOf(String.valueOf(getFee(Double.parseDouble(money))));
                    insureFee.setText("" + Math.ceil(fee));
                }
            }
        });
    }

    /**
     * Save and submit share the same check-and-send path and differ only in the submitType they
     * set. The protocol link opens the agreement page in WebViewActivity.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.insure_save_button://保存
                submitType = 2;
                verify();
                break;
            case R.id.insure_submit_button://提交
                submitType = 3;
                verify();
                break;
            case R.id.insure_protocol://阅读
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险协议");
                intent.putExtra("webviewUrl", "/m/server/serverCenter/insureAgreement.page");
                startActivity(intent);
                break;
        }
    }

    //校验数据
    private void verify() {
        // Reads every field fresh, so the request uses the current text, then checks the fields in
        // form order. The first failure focuses that field, shows a toast and stops. Invoice info
        // and referrer may be empty. The loading dialog is shown and the request sent only when
        // all checks pass.
        money = insureMoney.getText().toString();
        benefitMan = insuredPerson.getText().toString();
        invoiceTitle = insureInvoiceTitle.getText().toString();
        invoiceInfo = insureInvoiceInfo.getText().toString();
        linkMan = insureLinkMan.getText().toString();
        linkPhone = insureLinkPhone.getText().toString();
        linkAddress = insureLinkAddress.getText().toString();
        referrer = insureReferrer.getText().toString();

        if (TextUtils.isEmpty(benefitMan)) {
            insuredPerson.requestFocus();
            ToastUtils.shortToast("请输入受益人名称");
            return;
        }

        if (TextUtils.isEmpty(money)) {
            insureMoney.requestFocus();
            ToastUtils.shortToast("请输入营业额");
            return;
        }

        // Same minimum as the focus listener, in the units the user types.
        if (parseMoney(money) == 0 || parseMoney(money) < 50) {
            insureMoney.requestFocus();
            ToastUtils.shortToast("营业额50万起");
            return;
        }
        if (TextUtils.isEmpty(invoiceTitle)) {
            insureInvoiceTitle.requestFocus();
            ToastUtils.shortToast("请输入发票抬头");
            return;
        }

        if (TextUtils.isEmpty(linkMan)) {
            insureLinkMan.requestFocus();
            ToastUtils.shortToast("请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(linkPhone)) {
            insureLinkPhone.requestFocus();
            ToastUtils.shortToast("请输入手机号码");
            return;
        }

        if (TextUtils.isEmpty(linkAddress)) {
            insureLinkAddress.requestFocus();
            ToastUtils.shortToast("请输入联系地址");
            return;
        }

        // Checked after the fields, so missing input is reported before the agreement.
        if (!hasRead) {
            ToastUtils.shortToast("请先仔细阅读《保险协议》");
            return;
        }

        showLoadingDialog();
        addBlanketInsure();
    }

    //新增统保
    private void addBlanketInsure() {
        // Builds the request body; id is included only when editing, and money is sent as the text
        // typed, without scaling.
        Map<String, Object> param = new HashMap<>();
        if (isEdit) {
            param.put("id", id);
        }
        param.put("insureProductId", productId);
        param.put("insuredPerson", benefitMan);
        param.put("money", money);
        param.put("invoiceTitle", invoiceTitle);
        param.put("invoiceInfo", invoiceInfo);
        param.put("linkMan", linkMan);
        param.put("linkPhone", linkPhone);
        param.put("address", linkAddress);

        // Cover dates come from the last load response, not from user input.
        param.put("insureBeginTime", DateUtils.formatDate(insureBeginTime));
        param.put("insureEndTime", DateUtils.formatDate(insureEndTime));
        param.put("logonName", referrer);

        param.put("submitType", submitType);

        RetrofitUtil.getService().doAddBlanketInsure(param).enqueue(new Callback<BaseBean<Long>>() {

            @Override
            public void onResponse(Call<BaseBean<Long>> call, Response<BaseBean<Long>> response) {
                // A null body, such as an HTTP error, hides the loading dialog but gives the user
                // no message.
                hideLoadingDialog();
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        Logger.d("统保信息  %s", response.body().toString());
                        // Save closes this screen and opens the list. Submit keeps a loading
                        // dialog up while it requests payment data for the record id the server
                        // returned.
                        if (submitType == 2) {//保存状态
                            Intent intent = new Intent(AddBlanketInsureActivity.this, BlanketInsureListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (submitType == 3) {
                            showLoadingDialog();
                            initPayData(response.body().getData());
                        }
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            // On a network failure the request body's text is logged and shown as a toast.
            @Override
            public void onFailure(Call<BaseBean<Long>> call, Throwable t) {
                Logger.d("统保信息  %s", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * Requests payment data for the saved record id. On success it passes the data to PayActivity
     * under the initPay extra and closes this screen. A network failure only logs and hides the
     * dialog.
     */
    public void initPayData(long id) {
        RetrofitUtil.getService().doBlanketPay(id).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                hideLoadingDialog();
                if (response.body() != null) {
                    Logger.d("统保保险支付的数据   %s ", response.body().toString());
                    InitPayData payData = response.body().getData();
                    // A false status or null payData shows the server message.
                    if (response.body().isStatus() && payData != null) {
                        Intent intent = new Intent(AddBlanketInsureActivity.this, PayActivity.class);
                        intent.putExtra("initPay", payData);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                Logger.d("统保保险支付的数据  url  %s ", call.request().body().toString());
                hideLoadingDialog();
            }
        });
    }

    /**
     * Sorts rateList in place by ascending tier amount. It then uses the rate of the first tier
     * whose amount is strictly above money times 10,000, and falls back to the highest tier.
     * Example: with tiers 500000 and 1000000, money 60 gives 600000, so the result is the 1000000
     * tier's rate times 600000. Money 120 exceeds both tiers and uses the last one.
     */
    public BigDecimal getFee(double money) {
        //根据营业额获取不同阶梯的费率
        Collections.sort(rateList, new Comparator<ConfigInsureRate>() {
            @Override
            public int compare(ConfigInsureRate o1, ConfigInsureRate o2) {
                return o1.getInsureMoney().compareTo(o2.getInsureMoney());
            }
        });

        for (ConfigInsureRate rate : rateList) {
            BigDecimal rateMoney = rate.getInsureMoney();
            // compareTo returning 1 means strictly greater, so an amount equal to a tier's amount
            // moves on to the next tier.
            if (rateMoney.compareTo(BigDecimal.valueOf(money * 10000)) == 1) {
                return rate.getInsureRate().multiply(new BigDecimal(money * 10000));
            }
        }

        return rateList.get(rateList.size() - 1).getInsureRate().multiply(new BigDecimal(money * 10000));
    }

    /**
     * Turns a parse failure into 0 instead of an exception, so callers need no try block of their
     * own.
     */
    private static double parseMoney(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Layout inflated by the base activity; its view ids must match the bindings.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_blanket_insure;
    }
}
