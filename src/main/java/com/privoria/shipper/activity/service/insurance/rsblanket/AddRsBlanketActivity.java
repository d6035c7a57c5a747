/*
 * A form screen for one blanket cargo-insurance policy, either new or an edit of an existing one,
 * chosen by the "isUpdate" extra. It first loads product and applicant data from the server,
 * through initData or initEditData. While the user edits the start date or the annual freight,
 * dealFee recomputes the premium from a tiered rate list. It can also take off a discount that
 * depends on how far the start date lies beyond a reference date. The load callbacks write
 * rateList, hasDiscount and gmtCreateTime, and the text watchers and dealFee read them. verify
 * then checks the fields, posts them as a save (submitType 2) or a submit (submitType 3), and a
 * submit goes on to fetch payment data and open the pay screen.
 */
package com.privoria.shipper.activity.service.insurance.rsblanket;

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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 统保投保页面
 */
public class AddRsBlanketActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.zs_blanket_name)
    TextView zsBlanketName;//产品名称
    @BindView(R.id.zs_blanket_username)
    TextView zsBlanketUsername;//投保人
    @BindView(R.id.zs_blanket_start_time)
    TextView zsBlanketStartTime;
    @BindView(R.id.zs_blanket_end_time)
    TextView zsBlanketEndTime;
    /**
     * Beneficiary name; verify requires it, and in new mode it is prefilled from the server's
     * insured person.
     */
    @BindView(R.id.zs_blanket_benefit_person)
    EditText zsBlanketBenefitPerson;

    /**
     * Annual freight in units of ten thousand yuan; dealFee multiplies it by 10000, and verify
     * rejects anything below 50.
     */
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
    @BindView(R.id.zs_blanket_referrer)
    EditText zsBlanketReferrer;
    @BindView(R.id.zs_blanket_save_button)
    Button zsBlanketSaveButton;
    @BindView(R.id.zs_blanket_submit_button)
    Button zsBlanketSubmitButton;
    @BindView(R.id.zs_blanket_protocol)
    TextView zsBlanketProtocol;
    @BindView(R.id.insure_check_box)
    CheckBox insureCheckBox;
    /**
     * Shows the premium computed by dealFee, rounded by CommonUtils.round, or blank when the date
     * or amount is missing.
     */
    @BindView(R.id.zs_blanket_fee)
    TextView zsBlanketFee;

    /**
     * Shown only when a positive discount applies; in the no-discount branch dealFee leaves its
     * visibility as it was.
     */
    @BindView(R.id.zs_blanket_discount)
    TextView zsBlanketDiscount;

    /**
     * Copies of field text, refreshed by the text watchers and by verify before they are used.
     */
    private String insureBeginTime, insureEndTime, benefitMan, linkPhone, money, linkMan,linkAddress;
    private String invoiceTitle, invoiceInfo, referrer;
    @BindView(R.id.zs_blanket_start_time_layout)
    LinearLayout zsBlanketStartTimeLayout;

    /**
     * Product whose rates and name are loaded; 0 when the intent carries no "productId".
     */
    private Long productId;
    /**
     * Existing record id, used only in edit mode, both to load the record and as the "id" key on
     * update.
     */
    private long id;
    private boolean isEdit;
    /**
     * Creation time of the edited record; in edit mode it is the reference date for the discount
     * months, and until it arrives the watchers skip the fee calculation.
     */
    private Date gmtCreateTime;
    /**
     * Rate tiers from the product; dealFee sorts this list in place by insured money, largest
     * first.
     */
    private List<ConfigInsureRate> rateList;
    /**
     * 2 means save only and 3 means submit and pay; set by the button pressed and read in the add
     * and edit callbacks.
     */
    private int submitType;
    /**
     * Whether the server grants the early-start discount; with it off, dealFee shows the
     * undiscounted premium.
     */
    private boolean hasDiscount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "在线投保", false, 0, "", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_rs_blanket;
    }

    @Override
    public void initView() {
        // Reads the launch extras; "insureMoney" may prefill the freight field before any server
        // data arrives.
        productId = getIntent().getLongExtra("productId", 0L);
        id = getIntent().getLongExtra("insureInfoId", 0L);
        isEdit = getIntent().getBooleanExtra("isUpdate", false);
        money = getIntent().getStringExtra("insureMoney");
        zsBlanketMoney.setText(money);
        // The dialog is hidden by whichever load callback finishes, success or failure.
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
        // Choosing a start date sets the end date one year later and refreshes the premium.
        zsBlanketStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                insureBeginTime = zsBlanketStartTime.getText().toString();
                money = zsBlanketMoney.getText().toString();

                Calendar c = Calendar.getInstance();
                // The date text must parse through DateUtils.stringToDate; the result is handed
                // straight to the Calendar.
                Date date = DateUtils.stringToDate(insureBeginTime);
                c.setTime(date);
                //+1表示的是加一年
                int month = 1;
                c.add(Calendar.YEAR, month);

                Date datenext = c.getTime();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String endTime = format.format(datenext);
                zsBlanketEndTime.setText(endTime);

                // In edit mode the fee waits for gmtCreateTime; a new policy uses the current
                // moment as the discount reference.
                if (isEdit) {
                    if (gmtCreateTime != null) {
                        dealFee(gmtCreateTime);
                    }
                } else {
                    dealFee(new Date());
                }

            }
        });
        // Typing in the freight field refreshes the premium with the same reference-date rule as
        // the start-date watcher.
        zsBlanketMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                insureBeginTime = zsBlanketStartTime.getText().toString();
                money = zsBlanketMoney.getText().toString();

                if (isEdit) {
                    if (gmtCreateTime != null) {
                        dealFee(gmtCreateTime);
                    }
                } else {
                    dealFee(new Date());
                }


            }
        });
    }

    /**
     * Returns date plus i calendar months as "yyyy-MM-dd", so dealFee can compare it as text
     * against the start date.
     */
    private String addMonth(Date date, int i) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        //加 i 个月
        int month = i;
        c.add(Calendar.MONTH, month);

        Date datenext = c.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String endTime = format.format(datenext);
        return endTime;
    }

    /**
     * 初始化投保页数据
     */
    private void initData() {
        // Loads the product and applicant for a new policy; the invoice title defaults to the
        // applicant name.
        RetrofitUtil.getService().initRsBlanket(productId).enqueue(new MyCallBack<BaseBean<InitBlanketInsure>>() {
            @Override
            public void onFail(String result) {
                hideLoadingDialog();
                ToastUtils.shortToast(result);
            }

            @Override
            public void onSuccess(BaseBean<InitBlanketInsure> body) {
                InitBlanketInsure data = body.getData();
                hideLoadingDialog();
                // Fields stay empty when the status is false or data is null; the loading dialog
                // is already hidden either way.
                if (body.isStatus() && data != null) {
                    UserInsureProduct insureProduct = data.getInsureProduct();
                    UserInsureInfo insureInfo = data.getInsureInfo();
                    zsBlanketName.setText(insureProduct.getProductName());
                    zsBlanketUsername.setText(insureInfo.getInsureUsername());
                    zsBlanketBenefitPerson.setText(insureInfo.getInsuredPerson());

                    zsBlanketInvoiceTitle.setText(insureInfo.getInsureUsername());
                    // Only the rates and discount flag are stored here; no fee is computed until a
                    // date or amount is entered.
                    rateList = insureProduct.getInsureRateList();
                    hasDiscount = data.isHasDiscount();
                }

            }

            @Override
            public void onCertify(Response<BaseBean<InitBlanketInsure>> response) {

            }

            @Override
            public void onReloadData() {
                // Reload hook from MyCallBack; it repeats the same request.
                initData();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zs_blanket_start_time_layout:
                // Opens a date picker limited to dates after today; its result reaches the
                // start-date watcher.
                selectAfterCurrentDate(zsBlanketStartTime);
                break;

            case R.id.zs_blanket_save_button:
                // Both buttons run the same checks and differ only in the submitType sent and in
                // what happens after success.
                submitType = 2;
                verify();

                break;
            case R.id.zs_blanket_submit_button:
                submitType = 3;
                verify();

                break;

            case R.id.zs_blanket_protocol:
                Intent intent = new Intent(AddRsBlanketActivity.this, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险协议");
                // Relative page path handed to WebViewActivity, which shows the insurance
                // agreement.
                intent.putExtra("webviewUrl", "/m/server/serverCenter/mobilrsagreement.page");
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * 校验提交数据
     */
    private void verify() {
        // Every field is read again here, so the submission never depends on a watcher having
        // fired.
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

        // The checks run in the order shown, and the first failure focuses its field (if any),
        // shows a toast and stops.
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
            ToastUtils.shortToast("请输入全年运费");
            return;
        }else if (money.startsWith(".") ){
            zsBlanketMoney.requestFocus();
            ToastUtils.shortToast("请输入正确的全年运费");
            return;
        }else if (Double.parseDouble(money) == 0d || Double.parseDouble(money) < 50d) {
            zsBlanketMoney.requestFocus();
            ToastUtils.shortToast("最低50万起");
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

        // The agreement checkbox must be ticked; in edit mode initEditData ticks it already.
        if (!insureCheckBox.isChecked()) {
            ToastUtils.shortToast("请先仔细阅读《保险协议》");
            return;
        }

        // Request body; the amount goes in as typed (ten-thousand units) and the referrer goes
        // under "logonName".
        Map<String, Object> map = new HashMap<>();
        map.put("insureProductId", productId);
        map.put("insuredPerson", benefitMan);
        map.put("money", money);
        map.put("invoiceTitle", invoiceTitle);
        map.put("invoiceInfo", invoiceInfo);
        map.put("linkMan", linkMan);
        map.put("linkPhone", linkPhone);
        map.put("address", linkAddress);

        map.put("insureBeginTime", insureBeginTime);
        map.put("insureEndTime", insureEndTime);
        map.put("logonName", referrer);
        map.put("submitType", submitType);

        showLoadingDialog();
        // Only an update carries "id"; without it the server call is a new record.
        if (isEdit) {
            map.put("id", id);
            editBlanketInsure(map);
        } else {
            addBlanketInsure(map);
        }
    }

    /**
     * 新增统投
     */
    private void addBlanketInsure(final Map<String, Object> map) {
        // Creates the record; the server's string data is the id passed on to payment when
        // submitting.
        RetrofitUtil.getService().doRsBlanketAdd(map).enqueue(new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> body) {
                // A save hides the dialog and opens the blanket list for this product, then closes
                // this screen.
                if (submitType == 2) {
                    hideLoadingDialog();
                    Intent intent1 = new Intent(AddRsBlanketActivity.this, RsBlanketListActivity.class);
                    intent1.putExtra("productId", productId);
                    startActivity(intent1);
                    finish();
                } else if (submitType == 3) {
                    initPayData(body.getData());
                }
            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {

            }

            @Override
            public void onFail(String result) {
                hideLoadingDialog();
                ToastUtils.shortToast(result);
            }

            @Override
            public void onReloadData() {
                // Reload retries with the same map, so nothing is re-read from the form.
                addBlanketInsure(map);
            }
        });

    }

    /**
     * 编辑统投
     */
    private void editBlanketInsure(final Map<String, Object> map) {
        // Updates the existing record; it works like addBlanketInsure except that a save opens
        // InsureListActivity.
        RetrofitUtil.getService().doRsBlanketEdit(map).enqueue(new MyCallBack<BaseBean<String>>() {
            @Override
            public void onFail(String result) {
                ToastUtils.shortToast(result);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean<String> body) {
                if (submitType == 2) {
                    hideLoadingDialog();
                    Intent intent1 = new Intent(AddRsBlanketActivity.this, InsureListActivity.class);
                    intent1.putExtra("productId", productId);
                    startActivity(intent1);
                    finish();
                } else if (submitType == 3) {
                    initPayData(body.getData());
                }
            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {

            }

            @Override
            public void onReloadData() {
                editBlanketInsure(map);
            }
        });
    }

    /**
     * 初始化支付页面初始数据
     */
    public void initPayData(String payId) {
        // Uses a plain Retrofit Callback, so there is no reload or certify hook; failures only log
        // and toast.
        RetrofitUtil.getService().doRsBlanketPay(payId).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                // The loading dialog closes on any response.
                hideLoadingDialog();
                if (response.body() != null) {
                    Logger.d("统保保险支付的数据   %s ", response.body().toString());

                    InitPayData data = response.body().getData();
                    if (response.body().isStatus() && data != null) {
                        Intent intent = new Intent(AddRsBlanketActivity.this, PayActivity.class);
                        intent.putExtra("initPay", data);
                        // Class name handed to PayActivity as a string extra.
                        intent.putExtra("className", "com.privoria.shipper.activity.service.insurance.InsureListActivity");

                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.shortToast(response.body().toString());
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                // Logs the request body, and the failure toast shows that same body text.
                Logger.d("统保保险支付的数据  url  %s ", call.request().body().toString());

                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    private void initEditData() {
        // Loads the stored policy, fills every field and recomputes the fee for edit mode.
        RetrofitUtil.getService().toEditRsBlanket(id).enqueue(new MyCallBack<BaseBean<EditBlanketInsure>>() {
            @Override
            public void onSuccess(BaseBean<EditBlanketInsure> body) {
                hideLoadingDialog();
                EditBlanketInsure data = body.getData();
                if (data != null) {
                    UserInsureProduct insureProduct = data.getInsureProduct();
                    UserInsureInfo insureInfo = data.getInsureInfo();
                    UserBlanketInsureInfo blanketInfo = data.getBlanketInfo();
                    String referrer = data.getReferrer();

                    // rateList and gmtCreateTime are set before any setText below, because setting
                    // the amount and start date fires the watchers, and they need both to compute
                    // a fee.
                    rateList = insureProduct.getInsureRateList();
                    // getGmtCreate is taken as epoch milliseconds, going by the Date(long)
                    // constructor.
                    gmtCreateTime = new Date(insureInfo.getGmtCreate());
                    zsBlanketName.setText(insureProduct.getProductName());
                    zsBlanketUsername.setText(insureInfo.getInsureUsername());
                    zsBlanketBenefitPerson.setText(insureInfo.getInsuredPerson());
                    // The stored money is in yuan; dividing by 10000 returns it to the form's
                    // unit, so 800000 shows as 80.0.
                    zsBlanketMoney.setText(String.valueOf(insureInfo.getMoney().doubleValue() / 10000.0));
                    zsBlanketFee.setText(String.valueOf(insureInfo.getFee()));
                    zsBlanketInvoiceTitle.setText(insureInfo.getInvoiceTitle());
                    zsBlanketInvoiceInfo.setText(insureInfo.getInvoiceInfo());
                    zsBlanketLinkMan.setText(insureInfo.getLinkMan());
                    zsBlanketLinkPhone.setText(insureInfo.getLinkPhone());
                    zsBlanketLinkAddress.setText(insureInfo.getAddress());
                    zsBlanketReferrer.setText(referrer);
                    // Setting the start date fires its watcher, which overwrites the end date with
                    // start plus one year.
                    zsBlanketStartTime.setText(DateUtils.formatDate2(insureInfo.getInsureBeginTime()));
                    // That is why the stored end date is written after the start date, so it is
                    // the value that remains.
                    zsBlanketEndTime.setText(DateUtils.formatDate2(insureInfo.getInsureEndTime()));

                    // Shows the stored discount, if any; dealFee may overwrite it when
                    // recalculating below.
                    if (blanketInfo.getDiscountMoney()!=null&&blanketInfo.getDiscountMoney() > 0) {
                        zsBlanketDiscount.setVisibility(View.VISIBLE);
                        zsBlanketDiscount.setText("已优惠" + blanketInfo.getDiscountMoney() + "元");
                    } else {
                        zsBlanketDiscount.setVisibility(View.GONE);
                    }

                     // The watchers ran before this flag was set, so the explicit dealFee below
                     // recomputes with the correct discount setting.
                     hasDiscount = data.isHasDiscount();


                    dealFee(gmtCreateTime);

                    // Editing an existing record means the agreement was already accepted.
                    insureCheckBox.setChecked(true);

                }
            }

            @Override
            public void onFail(String result) {
                hideLoadingDialog();
                ToastUtils.shortToast(result);
            }

            @Override
            public void onCertify(Response<BaseBean<EditBlanketInsure>> response) {
            }

            @Override
            public void onReloadData() {
                initEditData();

            }
        });
    }

    /**
     * date is the reference point for discount months, now for a new policy and creation time when
     * editing. Result: 0.95 of the base fee three months or more ahead, 0.96 at two, 0.97 at one.
     */
    private void dealFee(Date date) {


        // With no start date or no amount, the fee field is cleared instead.
        if (!TextUtils.isEmpty(insureBeginTime) && !TextUtils.isEmpty(money)) {
            // A bare leading dot would not parse, so the previous fee is left as it is.
            if (money.startsWith(".")){
                return;
            }
            double money2 = Double.valueOf(money);

            if (rateList != null && rateList.size() > 0) {
                // Sorting tiers by threshold, largest first, lets the loop below stop at the first
                // threshold the amount reaches, which is the highest one it qualifies for.
                Collections.sort(rateList, new Comparator<ConfigInsureRate>() {
                    @Override
                    public int compare(ConfigInsureRate o1, ConfigInsureRate o2) {

                        return o2.getInsureMoney().compareTo(o1.getInsureMoney());
                    }
                });
                //全年运费（万元）换算成元后，按对应费率算出保费
                double y = money2 * 10000;
                double money3 = 0d;
                double zsRate = 0d;
                for (int i = 0; i < rateList.size(); i++) {
                    // Example: thresholds 2,000,000 at 0.001 and 500,000 at 0.0015, amount 100 → y
                    // = 1,000,000; the first tier fails, the second matches, and the fee is 1,500.
                    if (y >= rateList.get(i).getInsureMoney().doubleValue()) {
                        zsRate = rateList.get(i).getInsureRate().doubleValue();
                        money3 = y * zsRate;
                        break;
                    }
                }
                // If no tier matched, for example when y is below every threshold or zero, the
                // rate of the smallest threshold is used.
                if (money3 == 0d) {
                    zsRate = rateList.get(rateList.size() - 1).getInsureRate().doubleValue();
                    money3 = y * zsRate;
                }

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                Date date1 = new Date();
                String currentDate = format.format(date1);

                if (hasDiscount) {
                    // The start date and these month marks are compared as text, which follows
                    // date order only when both are zero-padded "yyyy-MM-dd".
                    String after1Month = addMonth(date, 1);
                    String after2Month = addMonth(date, 2);
                    String after3Month = addMonth(date, 3);

                    // 投保起期满三个月打95折，满两个月打96折，满一个月打97折，否则不打折
                    if (insureBeginTime.compareTo(after3Month) >= 0) {
                        money3 = money3 * 0.95;
                    } else if (insureBeginTime.compareTo(after2Month) >= 0) {
                        money3 = money3 * 0.96;
                    } else if (insureBeginTime.compareTo(after1Month) >= 0) {
                        money3 = money3 * 0.97;
                    }
                    zsBlanketFee.setText(CommonUtils.round(money3));
                    // The discount shown is the gap between the base fee and the discounted fee: a
                    // base of 1,500 at 0.96 gives 1,440, so 60 is shown.
                    double discountMoney = y * zsRate -money3;
                    if (discountMoney>0){
                        zsBlanketDiscount.setVisibility(View.VISIBLE);
                        zsBlanketDiscount.setText("已优惠"+ CommonUtils.round(discountMoney)+"元");
                    }else {
                        zsBlanketDiscount.setVisibility(View.GONE);
                    }


                } else {

                    // Without a discount the base tier fee is shown and the discount label is left
                    // untouched.
                    zsBlanketFee.setText(CommonUtils.round(money3));
                }

            }

        }else {
            // Blanks the fee while the inputs are incomplete, so no old premium stays on screen.
            zsBlanketFee.setText("");
        }


    }

}
