/*
 * Creates or edits a blanket insurance order and shows its premium as the user fills the form.
 * initView reads the intent extras and calls initData when adding or initEditData when editing.
 * Those server callbacks fill rateList, hasDiscount and, when editing, gmtCreateTime, and dealFee
 * needs all three before it can price anything. Text watchers on the start time and the amount
 * re-run dealFee on every change. The save and submit buttons set submitType and call verify,
 * which sends the form to the add or edit request. When submitType is 3, success goes on to
 * initPayData and then to PayActivity.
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
 * 融商统保 添加/编辑界面
 */
public class AddRsBlanketActivity2 extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rs_blanket_name)                  //保险名称
            TextView rsBlanketName;
    @BindView(R.id.rs_blanket_username)              //投保人用户名
            TextView rsBlanketUsername;
    @BindView(R.id.rs_blanket_start_time_layout)     //保险开始时间（点击弹出时间选择框）
            LinearLayout rsBlanketStartTimeLayout;
    @BindView(R.id.rs_blanket_end_time)              //保险到期时间
            TextView rsBlanketEndTime;
    @BindView(R.id.rs_blanket_benefit_person)        //受益人
            EditText rsBlanketBenefitPerson;

    @BindView(R.id.rs_blanket_money)                 //保额    万元
            EditText rsBlanketMoney;
    @BindView(R.id.rs_blanket_fee)                   //保费    元/年
            TextView rsBlanketFee;

    @BindView(R.id.rs_blanket_invoice_title)         //发票抬头
            EditText rsBlanketInvoiceTitle;
    @BindView(R.id.rs_blanket_invoice_info)          //发票内容
            EditText rsBlanketInvoiceInfo;
    @BindView(R.id.rs_blanket_link_man)              //联系人
            EditText rsBlanketLinkMan;
    @BindView(R.id.rs_blanket_link_phone)            //联系方式
            EditText rsBlanketLinkPhone;
    @BindView(R.id.rs_blanket_link_address)          //联系地址
            EditText rsBlanketLinkAddress;
    @BindView(R.id.rs_blanket_referrer)              //推荐人
            EditText rsBlanketReferrer;
    @BindView(R.id.rs_blanket_save_button)           //保存按钮
            Button rsBlanketSaveButton;
    @BindView(R.id.rs_blanket_submit_button)         //提交并支付按钮
            Button rsBlanketSubmitButton;
    @BindView(R.id.rs_blanket_discount)              //优惠信息
            TextView rsBlanketDiscount;
    @BindView(R.id.rs_blanket_protocol)              //保险协议
            TextView rsBlanketProtocol;
    @BindView(R.id.rs_blanket_start_time)
    TextView rsBlanketStartTime;
    @BindView(R.id.rs_blanket_company)
    TextView rsBlanketCompany;
    @BindView(R.id.insure_check_box)             //同意保险条款复选框
            CheckBox insureCheckBox;

    private String insureBeginTime;
    private String insureEndTime;
    private String benefitMan;
    private String money;
    private String invoiceTitle;
    private String invoiceInfo;
    private String linkMan;
    private String linkPhone;
    private String linkAddress;
    private String referrer;
    /**
     * Read from the "productId" extra, defaulting to 0 when the extra is absent, and sent as
     * "insureProductId" when adding.
     */
    private Long productId;
    /**
     * Filled by initData or initEditData; dealFee sorts this list in place by threshold, highest
     * first, each time it runs.
     */
    private List<ConfigInsureRate> rateList;    //保费列表
    /**
     * Set only from the server's data; when false, dealFee shows the tier fee and does not touch
     * the discount label.
     */
    private boolean hasDiscount;        //是否有优惠政策
    private boolean isEdit;             //判断是添加还是编辑跳转过来的，默认为false（false增，true编辑）
    /**
     * From the "insureInfoId" extra; used to load the order in initEditData and added to the
     * request as "id" only when editing.
     */
    private long id;              //编辑的时候所需要的id
    /**
     * Set only by initEditData; in edit mode the watchers skip pricing until it exists, so no fee
     * is computed before the order has loaded.
     */
    private Date gmtCreateTime;         //下单的时间
    /**
     * Read by the asynchronous add and edit callbacks, so its value when the response arrives
     * decides between saving and paying.
     */
    private int submitType;             //提交类型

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
        return R.layout.activity_add_rs_blanket2;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Extras missing from the intent fall back to 0 or false, which selects add mode.
        productId = intent.getLongExtra("productId", 0);
        id = intent.getLongExtra("insureInfoId",0);
        isEdit = intent.getBooleanExtra("isUpdate", false);         //默认是false，false表示的添加,true表示的编辑
        // The amount extra is in ten-thousand-yuan units, the same unit the amount field uses
        // everywhere else on this screen.
        money = intent.getStringExtra("insureMoney");
        rsBlanketMoney.setText(money);
        // The dialog is closed by the success or failure callback of whichever load request
        // follows.
        showLoadingDialog();
        if (isEdit) {
            initEditData();//编辑时的初始化
        } else {
            initData();    //添加时的初始化
        }

    }


    @Override
    public void initLisener() {
        // One click handler serves all four views and dispatches on the view id.
        rsBlanketStartTimeLayout.setOnClickListener(this);
        rsBlanketSaveButton.setOnClickListener(this);
        rsBlanketSubmitButton.setOnClickListener(this);
        rsBlanketProtocol.setOnClickListener(this);
        /**
         * 动态监听开始时间并计算保费
         */
        rsBlanketStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change to the start-time text; the end time is derived first, then
                // the fee is recomputed from the fresh field values.
                insureBeginTime = rsBlanketStartTime.getText().toString();                  //获取投保开始时间
                money = rsBlanketMoney.getText().toString();                            //获取投保的金额
                //动态设置保险到期时间
                Calendar calendar = Calendar.getInstance();
                Date begin = DateUtils.stringToDate(insureBeginTime);
                calendar.setTime(begin);
                // Calendar.add on YEAR keeps month and day, so a start of year Y, month M, day D
                // gives an end of Y+1, M, D, clamped when that day does not exist.
                calendar.add(Calendar.YEAR, 1);
                Date plusYear = calendar.getTime();
                // The yyyy-MM-dd layout matches the one addMonth produces.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String endTime = sdf.format(plusYear);
                rsBlanketEndTime.setText(endTime);

                /**
                 * 如果为编辑保单跳转过来的，要用保单创建日期
                 */
                if (isEdit) {
                    // In edit mode, discount months are measured from the order's creation date;
                    // in add mode they are measured from today.
                    if (gmtCreateTime != null) {
                        dealFee(gmtCreateTime);                                                         //计算保费
                    }
                } else {
                    dealFee(new Date());                                                                //计算保费
                }
            }
        });
        /**
         * 动态监听保险金额并计算保费
         */
        rsBlanketMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-reads both fields because dealFee works on the shared fields, not on the
                // Editable. Unlike the start-time watcher, this one leaves the end time alone.
                insureBeginTime = rsBlanketStartTime.getText().toString();                  //获取投保开始时间

                money = rsBlanketMoney.getText().toString();                            //获取投保的金额

                /**
                 * 如果为编辑保单跳转过来的，要用保单创建日期
                 */
                if (isEdit) {
                    if (gmtCreateTime != null) {
                        dealFee(gmtCreateTime);                                                         //计算保费
                    }
                } else {
                    dealFee(new Date());
                }


            }
        });
    }

    private String addMonth(Date date, int month) {
        // Shifts the date by whole calendar months and formats it as yyyy-MM-dd. Calendar clamps
        // the day, so the 31st plus one month into a 30-day month gives the 30th.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.add(Calendar.MONTH, month);
        Date plusYear = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endTime = sdf.format(plusYear);
        return endTime;
    }

    /**
     * 计算保费
     */
    private void dealFee(Date gmtCreateTime) {
        // With either input empty, the fee text is cleared and the discount label keeps its last
        // state.
        if (TextUtils.isEmpty(insureBeginTime) || TextUtils.isEmpty(money)) {
            rsBlanketFee.setText("");
            return;
        }

        // A leading dot is treated as unfinished input, and the fee shown earlier stays on screen.
        if (money.startsWith(".")) {
            return;
        }

        double fee = 0;
        double totalFee = 0;
        double moneyDou = Double.valueOf(money);
        double discountMoney = 0;


        // Sorting by threshold, highest first, lets the loop below stop at the highest tier the
        // amount reaches. An empty or absent list returns before any pricing, leaving the fee text
        // unchanged.
        if (rateList != null && rateList.size() > 0) {
            Collections.sort(rateList, new Comparator<ConfigInsureRate>() { //将保费列表按照保额从高到低进行排序
                @Override
                public int compare(ConfigInsureRate o1, ConfigInsureRate o2) {
                    return o2.getInsureMoney().compareTo(o1.getInsureMoney());

                }
            });
        } else {
            return;
        }

        // Converts the amount from ten-thousand-yuan units to yuan, so an entry of 2000 becomes
        // 20,000,000.
        moneyDou = moneyDou * 10000;
        double rate = 0;
        // Example: with thresholds 5,000,000 and 1,000,000, an amount of 3,000,000 fails the first
        // test and takes the second tier's rate.
        for (int i = 0; i < rateList.size(); i++) {                   //找到对应的保险费率
            if (moneyDou >= rateList.get(i).getInsureMoney().doubleValue()) {       //判断投保金额是否达到该档保额
                rate = rateList.get(i).getInsureRate().doubleValue();               //获取到保险费率
                break;
            }
        }

        // Zero means no tier was reached, or the matched tier's rate is itself zero; either way
        // the last entry, which has the lowest threshold after sorting, supplies the rate.
        if (rate == 0) {    //未找到，使用最小费率进行计算保费
            rate = rateList.get(rateList.size() - 1).getInsureRate().doubleValue();
        }


        // The premium is amount in yuan times rate; for example, 20,000,000 at a rate of 0.0001
        // gives 2000.
        fee = moneyDou * rate;             //保费

        new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // The three boundaries are one, two and three months after the reference date. Comparing
        // them with compareTo is a string comparison, which follows date order only while
        // insureBeginTime uses the same zero-padded yyyy-MM-dd layout.
        String oneMonthFirstDay = addMonth(gmtCreateTime, 1);        //创建时间一个月后
        String twoMonthFirstDay = addMonth(gmtCreateTime, 2);       //创建时间两个月后
        String threeMonthFirstDay = addMonth(gmtCreateTime, 3);        //创建时间三个月后

        //判断投保时间
        if (hasDiscount) {  //如果有优惠
            // The latest boundary is tested first so the largest reduction wins. At three or more
            // months the rate is 95 percent, at two or more 96, at one or more 97. Example: a fee
            // of 2000 with a start two and a half months out gives 1920, with 80 shown as the
            // discount.
            if (insureBeginTime.compareTo(threeMonthFirstDay) >= 0) {
                totalFee = fee * 0.95;
            } else if (insureBeginTime.compareTo(twoMonthFirstDay) >= 0) {
                totalFee = fee * 0.96;
            } else if (insureBeginTime.compareTo(oneMonthFirstDay) >= 0) {
                totalFee = fee * 0.97;
            } else {//投保时间不在优惠期内
                totalFee = fee;
            }

            rsBlanketFee.setText(CommonUtils.round(totalFee));
            // The discount label appears only when the reduction is positive, so a start inside
            // the first month hides it.
            discountMoney = fee - totalFee;
            if (discountMoney > 0) {
                rsBlanketDiscount.setVisibility(View.VISIBLE);
                rsBlanketDiscount.setText("已优惠" + CommonUtils.round(discountMoney) + "元");
            } else {
                rsBlanketDiscount.setVisibility(View.GONE);
            }
        } else {//无优惠
            // This branch leaves the discount label's visibility as it was.
            rsBlanketFee.setText(CommonUtils.round(fee));
        }


    }

    /**
     * 投保时初始化数据
     */
    private void initData() {

        // The product id selects the product whose name, rate tiers and discount flag come back
        // with the user's default details.
        Call<BaseBean<InitBlanketInsure>> call = RetrofitUtil.getService().initRsBlanket2(productId);
        call.enqueue(new MyCallBack<BaseBean<InitBlanketInsure>>() {
            @Override
            public void onSuccess(BaseBean<InitBlanketInsure> basebean) {       //成功会返回一个实例化数据和保费列表
                InitBlanketInsure data = basebean.getData();
                // The dialog closes before the status check, so a failed status also dismisses it.
                hideLoadingDialog();
                // On a failed status or missing data, rateList stays null and dealFee keeps
                // returning early, so no fee is ever shown.
                if (!basebean.isStatus() || data == null) {
                    return;
                }
                UserInsureProduct insureProduct = data.getInsureProduct();
                UserInsureInfo insureInfo = data.getInsureInfo();
                rsBlanketName.setText(insureProduct.getProductName());
                rsBlanketUsername.setText(insureInfo.getInsureUsername());
                rsBlanketBenefitPerson.setText(insureInfo.getInsuredPerson());
                // The invoice title is prefilled with the insured user's name, and the user can
                // edit it.
                rsBlanketInvoiceTitle.setText(insureInfo.getInsureUsername());
                // No fee is computed here; it appears on the next change to the start time or the
                // amount.
                rateList = insureProduct.getInsureRateList();                                   //获取保费列表
                hasDiscount = data.isHasDiscount();                                                 //有无优惠判断
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Repeats the same load when the MyCallBack reload hook fires.
                initData();
            }

            @Override
            public void onCertify(Response<BaseBean<InitBlanketInsure>> response) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rs_blanket_start_time_layout://开始时间布局点击事件
                // The start-time view is passed to the base class picker; any text it sets there
                // fires the start-time watcher, which updates the end date and the fee.
                selectAfterCurrentDate(rsBlanketStartTime);      //选择投保开始时间
                break;
            case R.id.rs_blanket_save_button:   //保存按钮点击事件
                // Saving and submitting share verify and differ only in submitType, which the
                // request carries and the response handlers read back.
                submitType = 2; //操作种类：2表示保存保单
                verify();
                break;
            case R.id.rs_blanket_submit_button: //提交并支付按钮点击事件
                submitType = 3; //操作种类：3提交保单并支付
                verify();
                break;
            case R.id.rs_blanket_protocol:      //保险协议
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险协议");
                intent.putExtra("webviewUrl", "/m/server/serverCenter/rsHZAgreement.page");
                startActivity(intent);
                break;
        }
    }

    private void verify() {
        // Every field is read again here so the request matches the screen exactly, even for views
        // that have no watcher.
        money = rsBlanketMoney.getText().toString();                 //获取投保的金额
        benefitMan = rsBlanketBenefitPerson.getText().toString();           //受益人
        insureBeginTime = rsBlanketStartTime.getText().toString();          //投保开始日期
        insureEndTime = rsBlanketEndTime.getText().toString();              //投保到期日期
        invoiceTitle = rsBlanketInvoiceTitle.getText().toString();          //发票抬头
        invoiceInfo = rsBlanketInvoiceInfo.getText().toString();            //发票信息
        linkMan = rsBlanketLinkMan.getText().toString();                    //联系人
        linkPhone = rsBlanketLinkPhone.getText().toString();                //手机号码
        linkAddress = rsBlanketLinkAddress.getText().toString();            //联系地址
        referrer = rsBlanketReferrer.getText().toString();

        // Checks run in screen order, and only the first failure shows a message and moves focus;
        // nothing is sent until all of them pass.
        if (TextUtils.isEmpty(benefitMan)) {
            rsBlanketBenefitPerson.requestFocus();
            ToastUtils.shortToast("请输入受益人名称");
        } else if (TextUtils.isEmpty(insureBeginTime)) {
            ToastUtils.shortToast("请选择投保开始时间");
        } else if (TextUtils.isEmpty(money)) {
            rsBlanketMoney.requestFocus();
            ToastUtils.shortToast("请输入保额");
        } else if (money.startsWith(".")) {
            rsBlanketMoney.requestFocus();
            ToastUtils.shortToast("请输入正确的保额");
        } else if (Double.parseDouble(money) == 0 || Double.parseDouble(money) < 2000) {
            rsBlanketMoney.requestFocus();
            ToastUtils.shortToast("保额2000万起");
        } else if (TextUtils.isEmpty(invoiceTitle)) {
            rsBlanketInvoiceTitle.requestFocus();
            ToastUtils.shortToast("请输入发票抬头");
        } else if (TextUtils.isEmpty(linkMan)) {
            rsBlanketLinkMan.requestFocus();
            ToastUtils.shortToast("请输入联系人");
        } else if (TextUtils.isEmpty(linkPhone)) {
            rsBlanketLinkPhone.requestFocus();
            ToastUtils.shortToast("请输入手机号码");
        } else if (TextUtils.isEmpty(linkAddress)) {
            rsBlanketLinkAddress.requestFocus();
            ToastUtils.shortToast("请输入联系地址");

        } else {
            // The agreement box is checked only after every field is valid, and an unticked box
            // stops the request.
            if (!insureCheckBox.isChecked()) {
                ToastUtils.shortToast("请先仔细阅读《保险协议》");
                return;
            }
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("insureProductId", productId);
            paramMap.put("insuredPerson", benefitMan);
            // The amount is sent as typed, in ten-thousand-yuan units; the dates are sent as the
            // text shown in their views.
            paramMap.put("money", money);
            paramMap.put("invoiceTitle", invoiceTitle);
            paramMap.put("invoiceInfo", invoiceInfo);
            paramMap.put("linkMan", linkMan);
            paramMap.put("linkPhone", linkPhone);
            paramMap.put("address", linkAddress);
            paramMap.put("insureBeginTime", insureBeginTime);
            paramMap.put("insureEndTime", insureEndTime);
            paramMap.put("logonName", referrer);
            paramMap.put("submitType", submitType);
            // From here the dialog stays up until a request callback closes it; on the submit path
            // that is initPayData's callback.
            showLoadingDialog();
            if (isEdit) {
                // Only the edit request carries the order id; the add request omits it.
                paramMap.put("id", id);
                editBlanketInsure(paramMap);
            } else {
                addBlanketInsure(paramMap);
            }

        }
    }

    /**
     * 添加统保保险
     *
     * @param paramMap 请求参数
     */
    private void addBlanketInsure(final Map<String, Object> paramMap) {
        // A save (type 2) opens the order list on tab 1 and closes this screen. A submit (type 3)
        // treats the returned string as the order id and passes it to initPayData with the dialog
        // still showing.
        Call<BaseBean<String>> call = RetrofitUtil.getService().doRsBlanketAdd2(paramMap);
        call.enqueue(new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> basebean) {
                if (submitType == 2) {//保存保单
                    hideLoadingDialog();
                    Intent intent = new Intent(AddRsBlanketActivity2.this, InsureListActivity.class);
                    intent.putExtra("tabIndex", 1);    //成功后，转到保险列表
                    startActivity(intent);
                    finish();
                } else if (submitType == 3) {//提交保单并支付
                    initPayData(basebean.getData());
                }


            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // A retry resends the map built in verify, so edits made after the first attempt
                // are not included.
                addBlanketInsure(paramMap);
            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {

            }
        });
    }

    /**
     * 编辑统保保险
     *
     * @param paramMap 请求参数
     */
    private void editBlanketInsure(final Map<String, Object> paramMap) {
        // Same success routing as addBlanketInsure, but it sends the map that carries the order
        // id.
        Call<BaseBean<String>> call = RetrofitUtil.getService().doRsBlanketEdit2(paramMap);
        call.enqueue(new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> basebean) {
                if (submitType == 2) {//保存保单
                    hideLoadingDialog();
                    Intent intent = new Intent(AddRsBlanketActivity2.this, InsureListActivity.class);
                    intent.putExtra("tabIndex", 1);    //成功后，转到保险列表
                    startActivity(intent);
                    finish();
                } else if (submitType == 3) {//提交保单并支付
                    initPayData(basebean.getData());
                }

            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
                hideLoadingDialog();
            }

            @Override
            public void onReloadData() {
                // A retry resends the original map, id included.
                editBlanketInsure(paramMap);
            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {

            }
        });
    }

    /**
     * 获取统保支付数据并跳转到支付界面
     */
    public void initPayData(String orderId) {
        // Uses a plain Retrofit Callback rather than MyCallBack, so it checks the body and status
        // itself and closes the dialog on every path.
        Call<BaseBean<InitPayData>> call = RetrofitUtil.getService().doRsBlanketPay2(orderId);
        call.enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                // A response without a body only closes the loading dialog.
                if (response.body() != null) {

                    Logger.d("统保保险支付的数据   %s ", response.body().toString());
                    InitPayData initPayData = response.body().getData();

                    // On a failed status, the dialog is hidden before returning.
                    if (!response.body().isStatus() || initPayData == null) {
                        hideLoadingDialog();
                        // The toast shows the whole response body's string form rather than a
                        // single message field.
                        ToastUtils.shortToast(response.body().toString());

                        return;
                    }
                    hideLoadingDialog();

                    Intent intent = new Intent(AddRsBlanketActivity2.this, PayActivity.class);
                    intent.putExtra("initPay", initPayData);
                    // Passes the order list activity's class name to PayActivity together with the
                    // payment data; this screen then finishes.
                    intent.putExtra("className", "com.privoria.shipper.activity.service.insurance.InsureListActivity");
                    startActivity(intent);
                    finish();
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                // Transport failures log the request body's string form, show it in a toast and
                // close the dialog.
                Logger.d("统保保险支付的数据  url  %s ", call.request().body().toString());
                hideLoadingDialog();
                ToastUtils.shortToast(call.request().body().toString());
            }

        });
    }

    /**
     * 编辑时初始化数据
     */
    private void initEditData() {
        // Loads the saved order by id; the product tiers, the order details and the blanket
        // discount info all come back in one response.
        Call<BaseBean<EditBlanketInsure>> call = RetrofitUtil.getService().toEditRsBlanket2(id);
        call.enqueue(new MyCallBack<BaseBean<EditBlanketInsure>>() {
            @Override
            public void onSuccess(BaseBean<EditBlanketInsure> basebean) {
                // The dialog closes first, so missing data leaves a blank form without a spinner.
                hideLoadingDialog();
                EditBlanketInsure data = basebean.getData();
                if (data == null) {
                    return;
                }
                UserInsureProduct insureProduct = data.getInsureProduct();
                UserInsureInfo insureInfo = data.getInsureInfo();
                UserBlanketInsureInfo blanketInsureInfo = data.getBlanketInfo();
                String logonName = data.getReferrer();                       //推荐人获得
                // rateList and gmtCreateTime are set before any field text below, so the watchers
                // those setText calls fire can already compute a fee.
                rateList = insureProduct.getInsureRateList();                           //获取保费列表
                gmtCreateTime = new Date(insureInfo.getGmtCreate());                    //下单时间
                rsBlanketName.setText(insureProduct.getProductName());                  //保单名称
                rsBlanketUsername.setText(insureInfo.getInsureUsername());              //投保用户
                rsBlanketBenefitPerson.setText(insureInfo.getInsuredPerson());           //受益人
                // Stored yuan are shown in ten-thousand-yuan units, so 20,000,000 appears as
                // "2000.0". Setting it fires the amount watcher, which prices with the hasDiscount
                // value from before this load.
                rsBlanketMoney.setText(String.valueOf(insureInfo.getMoney().doubleValue() / 10000.0)); //保额（元转换成万元）
                // The server's fee shows only until dealFee runs below and replaces it, provided
                // rates exist.
                rsBlanketFee.setText(String.valueOf(insureInfo.getFee()));              //保费
                rsBlanketInvoiceTitle.setText(insureInfo.getInvoiceTitle());            //发票抬头
                rsBlanketInvoiceInfo.setText(insureInfo.getInvoiceInfo());              //发票内容
                rsBlanketLinkMan.setText(insureInfo.getLinkMan());                      //联系人
                rsBlanketLinkPhone.setText(insureInfo.getLinkPhone());                  //手机号码
                rsBlanketLinkAddress.setText(insureInfo.getAddress());                  //联系地址
                rsBlanketReferrer.setText(logonName);                                  //推荐人
                // Setting the start time fires its watcher, which writes start plus one year into
                // the end field; the next line then overwrites that with the server's end time.
                rsBlanketStartTime.setText(DateUtils.formatDate2(insureInfo.getInsureBeginTime())); //保险开始时间
                rsBlanketEndTime.setText(DateUtils.formatDate2(insureInfo.getInsureEndTime()));     //保险到期时间
                // The saved discount amount is shown as returned, without rounding, until dealFee
                // recalculates it when hasDiscount is true.
                Double discountMoney = blanketInsureInfo.getDiscountMoney();//统保优惠金额
                if (discountMoney != null && discountMoney > 0) {
                    rsBlanketDiscount.setVisibility(View.VISIBLE);
                    rsBlanketDiscount.setText("已优惠" + discountMoney + "元");              //已优惠金额
                } else {
                    rsBlanketDiscount.setVisibility(View.GONE);
                }
                // hasDiscount is only set here, after the watcher-driven pricing, so the explicit
                // dealFee call that follows is the one that uses the correct flag.
                hasDiscount = data.isHasDiscount();                                     //有无优惠判断
                dealFee(gmtCreateTime);                                                          //计算保费
                // The agreement box starts ticked because this order was already submitted once,
                // so verify will not block on it.
                insureCheckBox.setChecked(true);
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
}
