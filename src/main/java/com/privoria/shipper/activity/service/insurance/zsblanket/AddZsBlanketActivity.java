/*
 * Runs a form for buying or editing one blanket insurance policy, then saves it or submits it and
 * starts payment. It loads product, rate tiers and applicant data from the server, in edit mode
 * along with the saved record. Two text watchers recompute the premium in dealFee whenever the
 * start date or the sum insured changes. verify() reads every field, checks them in order and
 * posts them to the add or edit endpoint, with submitType deciding what follows. A save opens the
 * insurance list; a submit fetches payment data and opens the pay screen.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.insurance.InsureListActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.blanketinsure.EditBlanketInsure;
import com.privoria.shipper.bean.service.blanketinsure.InitBlanketInsure;
import com.privoria.shipper.bean.service.blanketinsure.UserBlanketInsureInfo;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.bean.service.insureproduct.ConfigInsureRate;
import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AddZsBlanketActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.zs_blanket_name)
    TextView zsBlanketName;
    @BindView(R.id.zs_blanket_username)
    TextView zsBlanketUsername;
    @BindView(R.id.zs_blanket_benefit_person)
    EditText zsBlanketBenefitPerson;
    @BindView(R.id.zs_blanket_start_time)
    TextView zsBlanketStartTime;
    @BindView(R.id.zs_blanket_start_time_layout)
    LinearLayout zsBlanketStartTimeLayout;
    @BindView(R.id.zs_blanket_end_time)
    TextView zsBlanketEndTime;
    @BindView(R.id.zs_blanket_money)
    EditText zsBlanketMoney;
    @BindView(R.id.zs_blanket_invoice_title)
    EditText zsBlanketInvoiceTitle;
    @BindView(R.id.zs_blanket_invoice_info)
    EditText zsBlanketInvoiceInfo;
    @BindView(R.id.zs_blanket_link_man)
    EditText zsBlanketLinkMan;
    @BindView(R.id.zs_blanket_link_phone)
    EditText zsBlanketLinkPhone;
    @BindView(R.id.zs_blanket_link_address)
    EditText zsBlanketLinkAddress;
    @BindView(R.id.zs_blanket_fee)
    TextView zsBlanketFee;
    @BindView(R.id.zs_blanket_save_button)
    Button zsBlanketSaveButton;
    @BindView(R.id.zs_blanket_submit_button)
    Button zsBlanketSubmitButton;
    @BindView(R.id.insure_check_box)
    CheckBox insureCheckBox;
    @BindView(R.id.zs_blanket_protocol)
    TextView zsBlanketProtocol;

    /**
     * Read from the launching intent (0 when absent). It is sent as the product id on load and
     * submit, and handed to the list screen after a save.
     */
    private Long productId;
    private String insureBeginTime;
    private String insureEndTime;
    private String money;
    private String benefitMan;
    private String invoiceInfo;
    private String invoiceTitle;
    private String linkMan;
    private String linkPhone;
    private String linkAddress;
    /**
     * Set by the button pressed: 2 saves only, 3 submits and then pays. The add and edit callbacks
     * read it when the reply arrives, so it must still hold the button's value then.
     */
    private int submitType;

    /**
     * Tier list from the server, null until a load succeeds. dealFee does nothing while it is null
     * or empty.
     */
    private List<ConfigInsureRate> rateList;
    private boolean isEdit;
    /**
     * Record id, used only in edit mode, where it loads the record and is sent back as "id".
     */
    private long id;

    @BindView(R.id.zs_blanket_discount)
    TextView zsBlanketDiscount;

    // 是否有优惠
    private boolean hasDiscount;

    @BindView(R.id.zs_blanket_referrer)
    EditText zsBlanketReferrer;
    private String referrer;
    /**
     * Set only in edit mode, from the record's creation time. Edit-mode recalculations are skipped
     * while it is still null.
     */
    private Date gmtCreateTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_zs_blanket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "在线投保", false, 0, "", null);
    }

    @Override
    public void initView() {
        // The missing-extra defaults are 0 for the ids and false for edit mode.
        productId = getIntent().getLongExtra("productId", 0);
        id = getIntent().getLongExtra("insureInfoId", 0);
        isEdit = getIntent().getBooleanExtra("isUpdate", false);
        money = getIntent().getStringExtra("insureMoney");
        // Prefills the sum insured. rateList is still null here, so any fee calculation this
        // triggers returns early.
        zsBlanketMoney.setText(money);
        // The success and failure callbacks of the load request hide this dialog.
        showLoadingDialog();
        if (isEdit) {
            initEditData();
        } else {
            initData();
        }
    }

    @Override
    public void initLisener() {
        zsBlanketStartTimeLayout.setOnClickListener(this);
        zsBlanketSaveButton.setOnClickListener(this);
        zsBlanketSubmitButton.setOnClickListener(this);
        zsBlanketProtocol.setOnClickListener(this);

        // Start-date watcher: derives the end date, then recomputes the fee.
        zsBlanketStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                insureBeginTime = zsBlanketStartTime.getText().toString();
                money = zsBlanketMoney.getText().toString();
                // 投保结束时间
                Calendar c = Calendar.getInstance();
                // The end date is the start date plus one calendar year, in yyyy-MM-dd form, so a
                // start on the 5th of some month ends on the 5th of that month next year.
                c.setTime(DateUtils.stringToDate(insureBeginTime));
                c.add(Calendar.YEAR,1);
                Date enddate=c.getTime();
                SimpleDateFormat spd = new SimpleDateFormat("yyyy-MM-dd");
                String endDate = spd.format(enddate);
                zsBlanketEndTime.setText(endDate);
                // Discount months count from today for a new policy and from the record's creation
                // time when editing.
                if(isEdit){
                    if(   gmtCreateTime != null){
                        dealFee(gmtCreateTime);
                    }
                }else{
                    dealFee(new Date());
                }
            }
        });

        // Sum-insured watcher: it refreshes the cached start date and amount and then recomputes
        // the fee with the same anchor rule as the start-date watcher.
        zsBlanketMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                insureBeginTime = zsBlanketStartTime.getText().toString();
                money = zsBlanketMoney.getText().toString();
                if(isEdit){
                    if(   gmtCreateTime != null){
                        dealFee(gmtCreateTime);
                    }
                }else{
                    dealFee(new Date());
                }
            }
        });

    }

    /**
     * Adds whole months through Calendar, which clamps the day. For example, the 31st plus one
     * month lands on the last day of a shorter month. The result is formatted yyyy-MM-dd so it can
     * be compared as a string with the start date.
     */
    private String addMonth(Date date,int  month){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH,month);
        Date enddate=c.getTime();
        SimpleDateFormat spd = new SimpleDateFormat("yyyy-MM-dd");
        String endDate = spd.format(enddate);
        return endDate;
    }

    /**
     * Computes the premium from the cached insureBeginTime and money, and shows it in
     * zsBlanketFee. When hasDiscount is true it also applies an early-start discount based on how
     * many months the start date lies after the given anchor date.
     */
    private void dealFee(Date gmtCreateTime){

        // Skips the calculation while the start date or amount is blank or the amount begins with
        // a dot.
        if (TextUtils.isEmpty(insureBeginTime) || TextUtils.isEmpty(money) || money.startsWith(".")) return;
        if (rateList == null || rateList.size() <= 0) return;
        double fee = 0f;
        // The field holds the amount in units of ten thousand. For example, "3000" becomes
        // 30,000,000 here.
        double dMoney = Double.valueOf(money) * 10000;
        double rate = 0.0f;
        // Picks the rate of the first tier, in list order, whose insureMoney is greater than
        // dMoney. For example, with tiers (50,000,000, 0.0001) and (100,000,000, 0.00008), an
        // amount of 30,000,000 matches the first tier.
        for (int i = 0; i < rateList.size(); i++) {
            if (dMoney < rateList.get(i).getInsureMoney().doubleValue()) {
                rate = rateList.get(i).getInsureRate().doubleValue();
                break;
            }
        }
        // If no tier's limit exceeds the amount, or the matched rate is exactly zero, the last
        // tier's rate is used.
        if (rate == 0.0f) {
            rate = rateList.get(rateList.size() - 1).getInsureRate().doubleValue();
        }

        // Undiscounted premium: in the example, 30,000,000 × 0.0001 = 3000.
        fee = (1 - 0) * dMoney * rate;
        String currentToday = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if(hasDiscount) {
            String oneMonthAfter = addMonth(gmtCreateTime,1);
            String twoMonthAfter = addMonth(gmtCreateTime,2);
            // The checks run from three months down to one, so only the largest qualifying
            // discount applies: 5%, 4% or 3%. The dates are compared as strings, which follows
            // calendar order only when both are in yyyy-MM-dd form. For example, a start two
            // months and ten days after the anchor turns 3000 into 2880.
            String threeMonthAfter = addMonth(gmtCreateTime,3);

            //三个月之后
            if (insureBeginTime.compareTo(threeMonthAfter)>=0 ){
                fee = fee * 0.95;
            }else if (insureBeginTime.compareTo(twoMonthAfter)>=0) {//两个月之后
                fee = fee * 0.96;
            }else if (insureBeginTime.compareTo(oneMonthAfter)>=0) {//一个月之后
                fee = fee * 0.97;
            }
            // The premium is shown rounded by CommonUtils.round.
            zsBlanketFee.setText(CommonUtils.round(fee));

            // The saving is the undiscounted premium minus the discounted one, so it is positive
            // only when one of the three factors applied. In the example above it is 120.
            double discount = dMoney * rate - fee;
            if ( discount > 0) {
                zsBlanketDiscount.setVisibility(View.VISIBLE);
                zsBlanketDiscount.setText("已优惠" + CommonUtils.round(discount) + "元");
            } else {
                zsBlanketDiscount.setVisibility(View.GONE);
            }
        }else {
            // Without a discount the discount label is left as it was.
            zsBlanketFee.setText(CommonUtils.round(fee));
        }
    }

    /**
     * Loads the product, rate tiers and applicant info for a new policy, keyed by productId.
     */
    private void initData() {
        MyCallBack<BaseBean<InitBlanketInsure>> callBack = new MyCallBack<BaseBean<InitBlanketInsure>>() {
            @Override
            public void onSuccess(BaseBean<InitBlanketInsure> data) {
                InitBlanketInsure blanketInsure = data.getData();
                hideLoadingDialog();
                // If the data is null, the form stays unfilled and rateList stays null, so no fee
                // is shown.
                if (blanketInsure != null) {
                    UserInsureProduct insureProduct = blanketInsure.getInsureProduct();
                    UserInsureInfo insureInfo = blanketInsure.getInsureInfo();
                    zsBlanketName.setText(insureProduct.getProductName());
                    zsBlanketUsername.setText(insureInfo.getInsureUsername());
                    zsBlanketBenefitPerson.setText(insureInfo.getInsuredPerson());
                    // The invoice title defaults to the applicant's name and can be edited.
                    zsBlanketInvoiceTitle.setText(insureInfo.getInsureUsername());
                    rateList = insureProduct.getInsureRateList();
                    // No fee is computed here. It first appears when the user picks a start date
                    // or edits the amount.
                    hasDiscount = blanketInsure.isHasDiscount();
                }
            }

            @Override
            public void onFail(String data) {
                hideLoadingDialog();
                ToastUtils.shortToast(data);
            }

            @Override
            public void onReloadData() {
                // Reissues the same load request.
                initData();
            }

            @Override
            public void onCertify(Response<BaseBean<InitBlanketInsure>> response) {

            }
        };
        RetrofitUtil.getService().initZsBlanket(productId).enqueue(callBack);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zs_blanket_start_time_layout: {
                // Passes the start-date view to the picker helper. Any text written there fires
                // the start-date watcher.
                selectAfterCurrentDate(zsBlanketStartTime);
                break;
            }
            case R.id.zs_blanket_save_button: {
                submitType = 2;
                verify();
                break;
            }
            case R.id.zs_blanket_submit_button: {
                submitType = 3;
                verify();
                break;
            }
            case R.id.zs_blanket_protocol: {
                // Opens the protocol page in the web view, with its title and page path.
                Intent intent = new Intent(AddZsBlanketActivity.this, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险协议");
                intent.putExtra("webviewUrl", "/m/server/serverCenter/zsinsureAgreement.page");
                startActivity(intent);
                break;
            }
        }
    }


    /**
     * Reads the fields, checks them one at a time, stopping with a toast at the first failure,
     * then posts them to the add or edit endpoint.
     */
    private void verify() {
        // Every field is read again here, because the cached values are refreshed only by the two
        // watchers.
        money = zsBlanketMoney.getText().toString();
        benefitMan = zsBlanketBenefitPerson.getText().toString();
        insureBeginTime = zsBlanketStartTime.getText().toString();
        insureEndTime = zsBlanketEndTime.getText().toString();
        invoiceTitle = zsBlanketInvoiceTitle.getText().toString();
        invoiceInfo = zsBlanketInvoiceInfo.getText().toString();
        linkMan = zsBlanketLinkMan.getText().toString();
        linkPhone = zsBlanketLinkPhone.getText().toString();
        linkAddress = zsBlanketLinkAddress.getText().toString();
        referrer = zsBlanketReferrer.getText().toString();
        if (TextUtils.isEmpty(benefitMan)) {
            zsBlanketBenefitPerson.requestFocus();
            ToastUtils.shortToast("请输入受益人名称");
            return;
        }

        if (TextUtils.isEmpty(insureBeginTime)) {
            ToastUtils.shortToast("请选择投保开始时间");
            return;
        }

        if (TextUtils.isEmpty(money)) {
            zsBlanketMoney.requestFocus();
            ToastUtils.shortToast("请输入保额");
            return;
        }

        if(  money.startsWith(".") ){
            zsBlanketMoney.requestFocus();
            ToastUtils.shortToast("请输入正确的保额");
            return;
        }

        // The minimum is 3000 in field units, which is 30,000,000 after scaling, so a zero amount
        // also fails this check.
        if (Double.parseDouble(money) == 0||Double.parseDouble(money)<3000) {
            zsBlanketMoney.requestFocus();
            ToastUtils.shortToast("保额3000万起");
            return;
        }

        if (TextUtils.isEmpty(invoiceTitle)) {
            zsBlanketInvoiceTitle.requestFocus();
            ToastUtils.shortToast("请输入发票抬头");
            return;
        }

        if (TextUtils.isEmpty(linkMan)) {
            zsBlanketLinkMan.requestFocus();
            ToastUtils.shortToast("请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(linkPhone)) {
            zsBlanketLinkPhone.requestFocus();
            ToastUtils.shortToast("请输入手机号码");
            return;
        }

        if (TextUtils.isEmpty(linkAddress)) {
            zsBlanketLinkAddress.requestFocus();
            ToastUtils.shortToast("请输入联系地址");
            return;
        }

        // Submission is blocked until the agreement box is checked.
        if (!insureCheckBox.isChecked()) {
            ToastUtils.shortToast("请先仔细阅读《保险协议》");
            return;
        }

        final Map<String, Object> map = new HashMap<>();
        map.put("insureProductId", productId);
        map.put("insuredPerson", benefitMan);
        // The amount is sent as typed, in field units, not multiplied by 10000.
        map.put("money", money);
        map.put("invoiceTitle", invoiceTitle);
        map.put("invoiceInfo", invoiceInfo);
        map.put("linkMan", linkMan);
        map.put("linkPhone", linkPhone);
        map.put("address", linkAddress);
        map.put("insureBeginTime", insureBeginTime);
        map.put("insureEndTime", insureEndTime);
        // The referrer field is sent under the key logonName.
        map.put("logonName", referrer);
        map.put("submitType", submitType);
        // The dialog stays up until the add or edit callback, or the payment callback after it,
        // hides it.
        showLoadingDialog();
        // Edit mode adds the record id and calls the edit endpoint; otherwise a new record is
        // created.
        if (isEdit) {
            map.put("id", id);
            editBlanketInsure(map);
        } else {
            addBlanketInsure(map);
        }

    }

    /**
     * Posts a new policy. On success, a save (2) opens the list for this product and closes the
     * form. A submit (3) uses the returned string as the id for the payment request.
     */
    private void addBlanketInsure(final Map<String, Object> map) {
        MyCallBack<BaseBean<String>> callback = new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                if (submitType == 2) {
                    hideLoadingDialog();
                    Intent intent = new Intent(AddZsBlanketActivity.this, InsureListActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                    finish();
                } else if (submitType == 3) {
                    // The loading dialog is left up here and initPayData hides it.
                    initPayData(data.getData());
                }
            }

            @Override
            public void onFail(String data) {
                ToastUtils.shortToast(data);
                hideLoadingDialog();
            }

            @Override
            public void onReloadData() {
                // Reissues the same add request with the same map.
                addBlanketInsure(map);
            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {

            }
        };
        RetrofitUtil.getService().doZsBlanketAdd(map).enqueue(callback);
    }


    /**
     * Same flow as addBlanketInsure, but it posts to the edit endpoint with a map that also
     * carries "id".
     */
    private void editBlanketInsure(final Map<String, Object> map) {
        MyCallBack<BaseBean<String>> callback = new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                if (submitType == 2) {
                    hideLoadingDialog();
                    Intent intent = new Intent(AddZsBlanketActivity.this, InsureListActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                    finish();
                } else if (submitType == 3) {
                    initPayData(data.getData());
                }
            }

            @Override
            public void onFail(String data) {
                ToastUtils.shortToast(data);
                hideLoadingDialog();
            }

            @Override
            public void onReloadData() {
                // Reissues the same edit request with the same map.
                editBlanketInsure(map);
            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {

            }
        };
        RetrofitUtil.getService().doZsBlanketEdit(map).enqueue(callback);
    }

    /***
     * 投保数据提交之后，获取支付需要的数据，然后支付
     *
     * @param id 投保信息的id
     */
    public void initPayData(String id) {
        // Uses a plain Retrofit callback, so the body, its status flag and its data are checked
        // here rather than by MyCallBack.
        retrofit2.Callback<BaseBean<InitPayData>> insurePayCallBack = new retrofit2.Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                if (response.body() != null) {
                    Logger.d("统保保险支付的数据   %s ", response.body().toString());
                    InitPayData data = response.body().getData();
                    // The pay screen opens only when the status is true and data is present;
                    // otherwise the server message is shown.
                    if (response.body().isStatus() && data != null) {
                        hideLoadingDialog();
                        Intent intent = new Intent(AddZsBlanketActivity.this, PayActivity.class);
                        intent.putExtra("initPay", data);
                        // Gives the pay screen the fully qualified name of the insurance list
                        // activity.
                        intent.putExtra("className", "com.privoria.shipper.activity.service.insurance.InsureListActivity");
                        startActivity(intent);
                        // Closes the form so that going back does not return to a policy that was
                        // already submitted.
                        finish();
                    } else {
                        hideLoadingDialog();
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                // On a transport failure it logs the request body and shows its text in a toast.
                Logger.d("统保保险支付的数据  url  %s ", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        };
        RetrofitUtil.getService().doZsBlanketPay(id).enqueue(insurePayCallBack);
    }


    /**
     * Loads an existing record by id and fills every field from it, including the rate tiers and
     * the creation time used for the discount.
     */
    private void initEditData() {
        MyCallBack<BaseBean<EditBlanketInsure>> callBack = new MyCallBack<BaseBean<EditBlanketInsure>>() {
            @Override
            public void onSuccess(BaseBean<EditBlanketInsure> data) {
                hideLoadingDialog();
                EditBlanketInsure editBlanketInsure = data.getData();
                if (editBlanketInsure != null) {
                    UserInsureProduct insureProduct = editBlanketInsure.getInsureProduct();
                    UserInsureInfo insureInfo = editBlanketInsure.getInsureInfo();
                    UserBlanketInsureInfo blanketInsureInfo = editBlanketInsure.getBlanketInfo();
                    String logonName = editBlanketInsure.getReferrer();

                    rateList = insureProduct.getInsureRateList();

                    // Must be set before the setText calls below, because the watchers they fire
                    // skip the fee while it is null.
                    gmtCreateTime = new Date(insureInfo.getGmtCreate());

                    zsBlanketName.setText(insureProduct.getProductName());
                    zsBlanketUsername.setText(insureInfo.getInsureUsername());
                    zsBlanketBenefitPerson.setText(insureInfo.getInsuredPerson());
                    // Converts back to field units, for example 30,000,000 becomes "3000.0". This
                    // fires the amount watcher while hasDiscount still holds its previous value.
                    zsBlanketMoney.setText(String.valueOf(insureInfo.getMoney().doubleValue() / 10000));
                    // Shows the stored fee first. Any later dealFee run that gets past its guards
                    // overwrites it.
                    zsBlanketFee.setText(String.valueOf(insureInfo.getFee()));
                    zsBlanketInvoiceTitle.setText(insureInfo.getInvoiceTitle());
                    zsBlanketInvoiceInfo.setText(insureInfo.getInvoiceInfo());
                    zsBlanketLinkMan.setText(insureInfo.getLinkMan());
                    zsBlanketLinkPhone.setText(insureInfo.getLinkPhone());
                    zsBlanketLinkAddress.setText(insureInfo.getAddress());
                    zsBlanketReferrer.setText(logonName);

                    // Setting the start date fires its watcher, which replaces the end date with
                    // start plus one year and recomputes the fee.
                    zsBlanketStartTime.setText(DateUtils.formatDate2(insureInfo.getInsureBeginTime()));
                    zsBlanketEndTime.setText(DateUtils.formatDate2(insureInfo.getInsureEndTime()));
                    // The discount label starts from the stored discount amount. dealFee replaces
                    // it when hasDiscount is true.
                    if (blanketInsureInfo.getDiscountMoney() != null && blanketInsureInfo.getDiscountMoney() > 0) {
                        zsBlanketDiscount.setVisibility(View.VISIBLE);
                        zsBlanketDiscount.setText("已优惠" + blanketInsureInfo.getDiscountMoney() + "元");
                    } else {
                        zsBlanketDiscount.setVisibility(View.GONE);
                    }
                    // The flag is assigned only after the watchers ran, so this explicit dealFee
                    // call recomputes the fee with the correct discount setting.
                    hasDiscount = editBlanketInsure.isHasDiscount();
                    dealFee(gmtCreateTime);
                    // The agreement box is pre-checked for an existing record.
                    insureCheckBox.setChecked(true);
                }
            }

            @Override
            public void onFail(String data) {
                hideLoadingDialog();
                ToastUtils.shortToast(data);
            }

            @Override
            public void onReloadData() {
                initEditData();
            }

            @Override
            public void onCertify(Response<BaseBean<EditBlanketInsure>> response) {

            }
        };
        // The loading dialog shown in initView is hidden in this request's callbacks.
        RetrofitUtil.getService().toEditZsBlanket(id).enqueue(callBack);
    }

}
