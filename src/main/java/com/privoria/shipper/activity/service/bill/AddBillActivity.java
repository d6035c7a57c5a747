/*
 * Runs the form that creates, edits or copies an invoice. initView reads intent extras and either
 * loads an existing invoice into the screen through updateView, or starts a blank form using
 * server defaults from initData and getSkrAndFhr. The invoice type and tax rate pickers use lists
 * held by ShipperApplication. Each popup gets a Handler that writes the chosen map key into type
 * or taxRate. Buyer details and goods lines come back from other screens as EventBus events, which
 * refill the fields, goodsList and the flattened request map. The save button runs verify, which
 * checks fields according to isCommonBill and then calls save to post everything.
 */
package com.privoria.shipper.activity.service.bill;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.bill.BillContentBean;
import com.privoria.shipper.bean.service.openbill.InvoiceDetailBean;
import com.privoria.shipper.bean.service.openbill.OpenBillList;
import com.privoria.shipper.eventbus.BillCommonInfoEvent;
import com.privoria.shipper.eventbus.BillInfoEvent;
import com.privoria.shipper.eventbus.GoodsAllEvent;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBillActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.open_bill_common_info)
    TextView openBillCommonInfo;
    @BindView(R.id.open_bill_type)
    TextView openBillType;
    @BindView(R.id.open_bill_type_layout)
    LinearLayout openBillTypeLayout;
    @BindView(R.id.open_bill_tax_rate)
    TextView openBillTaxRate;
    @BindView(R.id.open_bill_tax_rate_layout)
    LinearLayout openBillTaxRateLayout;
    @BindView(R.id.open_bill_tax_payer)
    EditText openBillTaxPayer;
    @BindView(R.id.open_bill_tax_payer_number)
    EditText openBillTaxPayerNumber;
    @BindView(R.id.open_bill_address)
    EditText openBillAddress;
    @BindView(R.id.open_bill_phone)
    EditText openBillPhone;
    @BindView(R.id.open_bill_opening_bank)
    EditText openBillOpeningBank;
    @BindView(R.id.open_bill_opening_bank_number)
    EditText openBillOpeningBankNumber;
    @BindView(R.id.open_bill_more_info)
    TextView openBillMoreInfo;
    @BindView(R.id.open_bill_more_info_layout)
    LinearLayout openBillMoreInfoLayout;
    @BindView(R.id.open_bill_skr)
    EditText openBillSkr;
    @BindView(R.id.open_bill_fhr)
    EditText openBillFhr;
    @BindView(R.id.open_bill_goods_info)
    TextView openBillGoodsInfo;
    @BindView(R.id.open_bill_goods_info_layout)
    LinearLayout openBillGoodsInfoLayout;
    @BindView(R.id.open_bill_memo)
    EditText openBillMemo;
    @BindView(R.id.open_bill_cancel_button)
    Button openBillCancelButton;
    @BindView(R.id.open_bill_save_button)
    Button openBillSaveButton;
    @BindView(R.id.open_bill_type_view)
    LinearLayout openBillTypeView;

    /**
     * Replaced on every getHandler call, so only the handler of the most recently opened popup is
     * kept here.
     */
    private Handler handler;
    /**
     * Dismissed by the handler after a pick. onClick assigns it from showMapPopView before the
     * user can tap a row, so it is set when a message arrives.
     */
    private PopupWindow popView;
    /**
     * Set together with type. It decides which layout is visible and which fields verify reads
     * from the screen and requires. Its default of false matches the default type "10".
     */
    private boolean isCommonBill;//是否是普通发票
    /**
     * Each entry is a map whose key is the value stored in type or taxRate, and whose value is the
     * label shown to the user.
     */
    private List<Map<String, Object>> typeList = new ArrayList<>();//发票类型
    private List<Map<String, Object>> taxList = new ArrayList<>();//税率列表
    //发票信息
    private String name, number, address;
    private String phone, bank, bankNum, skr, fhr, goodsInfo, remark;
    private String taxRate, type = "10";//默认专用
    /**
     * Sent to the server as strings. They are reset to "0.0" whenever the tax rate popup opens and
     * replaced by the sums carried in GoodsAllEvent.
     */
    private String taxAmountTotal, amountTaxTotal;//发票总额和总税额
    /**
     * Read from the "lsb" entry of the response details. When false, the "0.0" rate is removed
     * from the tax rate popup.
     */
    private boolean lsbFlag;
    /**
     * Request parameters for the goods lines, keyed like "invoiceDetailList[0].productName", with
     * one group of keys per line index. It is passed whole to saveOpenBill and filled by
     * updateView and getGoodsInfo.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Sent to GoodsInfoActivity as the "goodsInfo" extra so existing lines can be edited. It is
     * cleared whenever the type or tax rate popup is opened.
     */
    private ArrayList<BillContentBean> goodsList = new ArrayList<>();//商品数据
    /**
     * Server id of the invoice being edited. It is set to empty after a copy load, so the save
     * request carries an empty id instead of the source invoice's id.
     */
    private String id;
    private boolean isUpdate;//更新发票数据
    private boolean isCopy;

    /**
     * getHandler
     *
     * @param textView 操作的控件
     * @param list     list
     * @return 返回一个handle
     */
    public Handler getHandler(final TextView textView, final List<Map<String, Object>> list) {
        // msg.what is the index of the tapped row in list, which must be the same list given to
        // showMapPopView. Every key of that row's map is shown in textView and, depending on the
        // view's id, stored in type or taxRate.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Map<String, Object> map = list.get(msg.what);
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    textView.setText(map.get(key).toString());
                    switch (textView.getId()) {
                        case R.id.open_bill_type:
                            // Allowed rates differ by type, so picking a type blanks the shown
                            // rate. onClick has already cleared the taxRate field itself.
                            openBillTaxRate.setText("");
                            type = key;
                            // Only the label "专用" makes the invoice special, which shows
                            // openBillTypeView and hides the more-info row. Any other label makes
                            // it common and does the reverse.
                            if ("专用".equals(map.get(key))) {
                                isCommonBill = false;
                                openBillMoreInfoLayout.setVisibility(View.GONE);
                                openBillTypeView.setVisibility(View.VISIBLE);
                            } else {
                                isCommonBill = true;
                                openBillMoreInfoLayout.setVisibility(View.VISIBLE);
                                openBillTypeView.setVisibility(View.GONE);
                            }
                            break;
                        case R.id.open_bill_tax_rate:
                            taxRate = key;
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
        setToolBarTitle(true, "开具发票", false, 0, null, null);
    }

    @Override
    public void initView() {
        // Registered before any request starts, so events posted by the screens opened from here
        // reach this activity.
        EventBus.getDefault().register(this);
        // Copies the type list first so the type popup has entries in every mode.
        getBillType();
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        id = getIntent().getStringExtra("openBillId");
        // Hidden by the success or failure callback of initData or initUpdateData. getSkrAndFhr
        // never touches the dialog.
        showLoadingDialog();
        if (isUpdate) {
            initUpdateData();
        } else if (isCopy) {
            initUpdateData();
            id = "";
        } else {
            // A new invoice starts two independent requests: initData for the lsb flag and
            // getSkrAndFhr to prefill skr and fhr.
            initData();
            getSkrAndFhr();
        }

    }

    @Override
    public void initLisener() {
        openBillCommonInfo.setOnClickListener(this);
        openBillTypeLayout.setOnClickListener(this);
        openBillTaxRateLayout.setOnClickListener(this);
        openBillMoreInfo.setOnClickListener(this);
        openBillGoodsInfoLayout.setOnClickListener(this);
        openBillCancelButton.setOnClickListener(this);
        openBillSaveButton.setOnClickListener(this);
    }

    /**
     * 获取data.details的值：lsbFlag，然后用于做判断
     */
    private void initData() {
        // Any data in the reply is only shown as a toast; the details carry the lsb flag. On
        // failure the screen is closed, and onReloadData repeats the same request.
        RetrofitUtil.getService().initBill().enqueue(new MyCallBack<BaseBean<Object>>() {

            @Override
            public void onSuccess(BaseBean<Object> body) {
                hideLoadingDialog();
                if (body.getData() != null) {
                    ToastUtils.shortToast(body.getData().toString());
                }
                if (body.getDetails() != null) {
                    Map<String, Object> map = body.getDetails();
                    // The "lsb" value in the details map is cast to boolean and unboxed into
                    // lsbFlag.
                    lsbFlag = (boolean) map.get("lsb");
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
                hideLoadingDialog();
                finish();
            }

            @Override
            public void onReloadData() {
                // Repeats the whole request; it does not show the loading dialog again.
                initData();
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }
        });
    }

    private void getSkrAndFhr() {
        // Uses a plain Retrofit Callback instead of MyCallBack. A reply with a false status shows
        // the server message, a null body is ignored, and a network failure shows a toast and
        // logs.
        RetrofitUtil.getService().initSkrAndFhr().enqueue(new Callback<BaseBean<OpenBillList>>() {
            @Override
            public void onResponse(Call<BaseBean<OpenBillList>> call, Response<BaseBean<OpenBillList>> response) {
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        OpenBillList data = response.body().getData();
                        if (data != null) {
                            openBillSkr.setText(data.getSkr());
                            openBillFhr.setText(data.getFhr());
                        }
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseBean<OpenBillList>> call, Throwable t) {
                ToastUtils.shortToast(call.request().body().toString());
                Logger.d("获取收款人和复核人失败");
            }
        });
    }

    private void initUpdateData() {
        // Fetches the invoice for the current id. On success it fills the form through updateView
        // and reads lsb the same way initData does. On failure the screen is closed.
        RetrofitUtil.getService().updateBillData(id).enqueue(new MyCallBack<BaseBean<OpenBillList>>() {

            @Override
            public void onSuccess(BaseBean<OpenBillList> body) {
                hideLoadingDialog();
                if (body.getData() != null) {
                    updateView(body.getData());
                }
                if (body.getDetails() != null) {
                    Map<String, Object> map = body.getDetails();
                    lsbFlag = (boolean) map.get("lsb");
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
                finish();
            }

            @Override
            public void onReloadData() {
                initUpdateData();
            }

            @Override
            public void onCertify(Response<BaseBean<OpenBillList>> response) {

            }
        });
    }

    /**
     * Copies a loaded invoice into the form. The buyer values are also kept in fields, so save and
     * the more-info screen see them even for common invoices, where verify does not read them back
     * from the edit texts.
     */
    private void updateView(OpenBillList data) {
        type = data.getInvoiceType();
        // Only the codes "10" and "20" change the label and visibility. Any other code is still
        // stored in type but leaves the form as it was.
        if ("10".equals(type)) {
            openBillType.setText("专用");
            isCommonBill = false;
            openBillMoreInfoLayout.setVisibility(View.GONE);
            openBillTypeView.setVisibility(View.VISIBLE);
        } else if ("20".equals(type)) {
            isCommonBill = true;
            openBillType.setText("普通");
            openBillMoreInfoLayout.setVisibility(View.VISIBLE);
            openBillTypeView.setVisibility(View.GONE);
            // For common invoices these four values live behind the more-info link, which is
            // marked "已填写" when at least one of them is non-empty.
            if (!TextUtils.isEmpty(data.getPurchasesAddr()) ||
                    !TextUtils.isEmpty(data.getPurchasesPhone()) ||
                    !TextUtils.isEmpty(data.getPurchasesBank()) ||
                    !TextUtils.isEmpty(data.getPurchasesAccount())) {
                openBillMoreInfo.setText("已填写");
                openBillMoreInfo.setTextColor(getResources().getColor(R.color.baseColor));
            }
        }
        // The text form of the rate is passed with billTaxRateList to CommonUtils.dealState, and
        // the result is shown as the rate label.
        taxRate = String.valueOf(data.getTaxRate());
        String s = CommonUtils.dealState(taxRate, ShipperApplication.billTaxRateList);
        openBillTaxRate.setText(s);
        openBillTaxPayer.setText(data.getPurchasesName());
        number = data.getPurchasesTaxId();
        address = data.getPurchasesAddr();
        phone = data.getPurchasesPhone();
        bank = data.getPurchasesBank();
        bankNum = data.getPurchasesAccount();
        openBillTaxPayerNumber.setText(number);
        openBillAddress.setText(address);
        openBillPhone.setText(phone);
        openBillOpeningBank.setText(bank);
        openBillOpeningBankNumber.setText(bankNum);

        openBillSkr.setText(data.getSkr());
        openBillFhr.setText(data.getFhr());
        openBillMemo.setText(data.getMemo());
        // Totals are kept as text so save can send them unchanged if the goods screen is never
        // reopened.
        amountTaxTotal = String.valueOf(data.getAmountTaxTotal());
        taxAmountTotal = String.valueOf(data.getTaxAmountTotal());
        List<InvoiceDetailBean> detailList = data.getInvoiceDetailList();
        if (detailList != null && detailList.size() > 0) {
            openBillGoodsInfo.setText("已填写");
            openBillGoodsInfo.setTextColor(getResources().getColor(R.color.baseColor));
            // Only goodsList is cleared here; the map entries below are written over by index.
            goodsList.clear();
            for (int i = 0; i < detailList.size(); i++) {
                InvoiceDetailBean bean = detailList.get(i);
                BillContentBean billBean = new BillContentBean();
                billBean.setName(bean.getProductName());
                billBean.setCode(bean.getProductCode());
                billBean.setModel(bean.getSpecification());
                billBean.setUnit(bean.getUnit());
                // A zero quantity or price becomes an empty string, so that line gets no quantity
                // or priceTax key. For example, quantity 0 gives count "", and
                // "invoiceDetailList[i].quantity" is never put.
                if (bean.getQuantity() == 0) {
                    billBean.setCount("");
                } else {
                    billBean.setCount(String.valueOf(bean.getQuantity()));
                }
                if (bean.getPriceTax() == 0) {
                    billBean.setPrice("");
                } else {
                    billBean.setPrice(String.valueOf(bean.getPriceTax()));
                }
                billBean.setMoney(String.valueOf(bean.getAmountTax()));
                billBean.setTaxRate(String.valueOf(bean.getTaxRate()));
                billBean.setTaxMoney(String.valueOf(bean.getTaxAmount()));

                // Uses the same key layout as getGoodsInfo, so a loaded invoice can be saved
                // without reopening the goods screen.
                map.put("invoiceDetailList[" + i + "].productName", billBean.getName());
                map.put("invoiceDetailList[" + i + "].productCode", billBean.getCode());
                map.put("invoiceDetailList[" + i + "].amountTax", billBean.getMoney());
                map.put("invoiceDetailList[" + i + "].taxRate", billBean.getTaxRate());
                map.put("invoiceDetailList[" + i + "].taxAmount", billBean.getTaxMoney());
                if (!TextUtils.isEmpty(billBean.getModel())) {
                    map.put("invoiceDetailList[" + i + "].specification", billBean.getModel());
                }
                if (!TextUtils.isEmpty(billBean.getUnit())) {
                    map.put("invoiceDetailList[" + i + "].unit", billBean.getUnit());
                }
                if (!TextUtils.isEmpty(billBean.getCount())) {
                    map.put("invoiceDetailList[" + i + "].quantity", billBean.getCount());
                }
                if (!TextUtils.isEmpty(billBean.getPrice())) {
                    map.put("invoiceDetailList[" + i + "].priceTax", billBean.getPrice());
                }
                goodsList.add(billBean);
            }
        }
    }

    /**
     * 开票类型
     */
    private void getBillType() {
        // Copied into this screen's own list so showMapPopView and the handler index the same
        // entries.
        typeList.clear();
        typeList.addAll(ShipperApplication.billTypeList);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Goods lines and the rate depend on the type, so opening the type picker discards
            // them. taxRate is cleared at once, while the rate label is cleared only when a type
            // is actually picked.
            case R.id.open_bill_type_layout:
                popView = showMapPopView(openBillTypeLayout, typeList, getHandler(openBillType, typeList));
                goodsList.clear();
                openBillGoodsInfo.setText("");
                taxRate = "";
                break;
            case R.id.open_bill_tax_rate_layout:
                // Rebuilt from ShipperApplication on every open, so entries removed for one type
                // do not stay missing after the type changes.
                taxList.clear();
                taxList.addAll(ShipperApplication.billTaxRateList);
                // Goods lines carry the old rate, so the totals and lines are dropped before a new
                // rate is chosen.
                taxAmountTotal = "0.0";
                amountTaxTotal = "0.0";
                goodsList.clear();
                openBillGoodsInfo.setText("");
                // Common invoices drop the "0.16" rate, and also "0.0" unless lsbFlag is set.
                // Special invoices drop only "0.0", and only when lsbFlag is false. For example,
                // with keys "0.0", "0.13" and "0.16", lsb false and a common invoice, the list
                // ends as "0.13".
                if (isCommonBill) {//普通发票不显示0.16税率
                    for (int i = 0; i < taxList.size(); i++) {
                        Set<Map.Entry<String, Object>> entry = taxList.get(i).entrySet();
                        for (Map.Entry<String, Object> taxEntry : entry) {
                            String taxRate = taxEntry.getKey().toString();
                            if (!lsbFlag) {//不是lsb用户，则不显示0
                                if ("0.0".equals(taxRate)) {
                                    taxList.remove(i);
                                }
                            }
                            if ("0.16".equals(taxRate)) {
                                taxList.remove(i);
                            }
                        }
                    }
                } else {
                    goodsList.clear();
                    openBillGoodsInfo.setText("");
                    if (!lsbFlag) {
                        for (int i = 0; i < taxList.size(); i++) {
                            Set<Map.Entry<String, Object>> entry = taxList.get(i).entrySet();
                            for (Map.Entry<String, Object> taxEntry : entry) {
                                String taxRate = taxEntry.getKey().toString();
                                if ("0.0".equals(taxRate)) {
                                    taxList.remove(i);
                                }
                            }
                        }
                    }
                }
                popView = showMapPopView(openBillTaxRateLayout, taxList, getHandler(openBillTaxRate, taxList));
                break;
            // The fields here are filled by getCommonInfo whenever a BillCommonInfoEvent is
            // posted.
            case R.id.open_bill_common_info:
                startActivity(new Intent(this, CommonInfoActivity.class));
                break;
            case R.id.open_bill_more_info:
                // Sends the current values so the screen can prefill them. getBillOtherInfo
                // updates the same fields when a BillInfoEvent arrives.
                Intent intent = new Intent(this, BillMoreInfoActivity.class);
                intent.putExtra("invoiceNumber", number);
                intent.putExtra("invoiceAddress", address);
                intent.putExtra("invoicePhone", phone);
                intent.putExtra("invoiceBank", bank);
                intent.putExtra("invoiceBankNumber", bankNum);
                startActivity(intent);
                break;
            case R.id.open_bill_goods_info_layout:
                // Goods lines are tied to a rate, so the goods screen stays closed until one is
                // chosen.
                if (TextUtils.isEmpty(taxRate)) {
                    ToastUtils.shortToast("请选择税率！");
                    return;
                }
                Intent goodsIntent = new Intent(this, GoodsInfoActivity.class);
                // The rate, type, current lines and totals are all sent so the goods screen can
                // continue from the present state.
                goodsIntent.putExtra("taxRate", taxRate);
                goodsIntent.putExtra("openBillType", type);
                goodsIntent.putExtra("goodsInfo", goodsList);
                goodsIntent.putExtra("invoiceAmountTotal", amountTaxTotal);
                goodsIntent.putExtra("invoiceTaxTotal", taxAmountTotal);
                startActivity(goodsIntent);
                break;
            // Leaves without saving; nothing on the form is kept.
            case R.id.open_bill_cancel_button://取消
                finish();
                break;
            case R.id.open_bill_save_button://保存
                // Checks run first; save is reached only when verify finds no empty required
                // field.
                verify();
                break;
        }

    }

    /**
     * 获取输入框的数据
     */
    private void verify() {
        // Reads the form and checks it in a fixed order. The first empty field gets focus and a
        // toast, and the method stops, so at most one message appears per tap. For common invoices
        // the four buyer contact values are not read from the edit texts.
        name = openBillTaxPayer.getText().toString();
        number = openBillTaxPayerNumber.getText().toString();
        skr = openBillSkr.getText().toString();
        fhr = openBillFhr.getText().toString();
        if (!isCommonBill) {
            address = openBillAddress.getText().toString();
            phone = openBillPhone.getText().toString();
            bank = openBillOpeningBank.getText().toString();
            bankNum = openBillOpeningBankNumber.getText().toString();
        }
        // This is the label text, which is "已填写" after goods come back and empty after the type or
        // rate popup opens, so it works as a flag that goods were entered.
        goodsInfo = openBillGoodsInfo.getText().toString();
        remark = openBillMemo.getText().toString();
        // Checked before the text fields because an empty rate also blocks the goods screen.
        if (TextUtils.isEmpty(taxRate)) {
            ToastUtils.shortToast("请选择税率!");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            openBillTaxPayer.requestFocus();
            ToastUtils.shortToast("请输入纳税人名称!");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            openBillTaxPayerNumber.requestFocus();
            ToastUtils.shortToast("请输入纳税人识别号!");
            return;
        }
        //普通发票显示信息
        if (isCommonBill) {
            if (TextUtils.isEmpty(skr)) {
                openBillSkr.requestFocus();
                ToastUtils.shortToast("请输入收款人!");
                return;
            }
            if (TextUtils.isEmpty(fhr)) {
                openBillFhr.requestFocus();
                ToastUtils.shortToast("请输入复核人!");
                return;
            }
            if (TextUtils.isEmpty(goodsInfo)) {
                ToastUtils.shortToast("请填写商品信息!");
                return;
            }
            if (TextUtils.isEmpty(remark)) {
                openBillMemo.requestFocus();
                ToastUtils.shortToast("请输入备注信息!");
                return;
            }
            // The dialog is hidden by save's callbacks.
            showLoadingDialog();
            save();

        } else {//专用发票显示信息
            if (TextUtils.isEmpty(address)) {
                openBillAddress.requestFocus();
                ToastUtils.shortToast("请输入地址信息!");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                openBillPhone.requestFocus();
                ToastUtils.shortToast("请输入联系电话!");
                return;
            }
            if (TextUtils.isEmpty(bank)) {
                openBillOpeningBank.requestFocus();
                ToastUtils.shortToast("请输入开户行!");
                return;
            }
            if (TextUtils.isEmpty(bankNum)) {
                openBillOpeningBankNumber.requestFocus();
                ToastUtils.shortToast("请输入开户行账号!");
                return;
            }
            if (TextUtils.isEmpty(skr)) {
                openBillSkr.requestFocus();
                ToastUtils.shortToast("请输入收款人!");
                return;
            }
            if (TextUtils.isEmpty(fhr)) {
                openBillFhr.requestFocus();
                ToastUtils.shortToast("请输入复核人!");
                return;
            }
            if (TextUtils.isEmpty(goodsInfo)) {
                ToastUtils.shortToast("请填写商品信息!");
                return;
            }
            if (TextUtils.isEmpty(remark)) {
                openBillMemo.requestFocus();
                ToastUtils.shortToast("请输入备注信息!");
                return;
            }
            showLoadingDialog();
            save();
        }
    }

    private void save() {
        // Posts every field plus the goods map. On success it shows the server message and closes
        // the screen. On failure the form stays open with its input intact, and onReloadData sends
        // the same values again.
        RetrofitUtil.getService().saveOpenBill(id, type, taxRate, name, number, address, phone, bank, bankNum, skr, fhr, remark, amountTaxTotal, taxAmountTotal, map).enqueue(new MyCallBack<BaseBean<Object>>() {

            @Override
            public void onSuccess(BaseBean<Object> body) {
                hideLoadingDialog();
                ToastUtils.shortToast(body.getMessage());
                finish();
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                save();
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCommonInfo(BillCommonInfoEvent event) {
        openBillTaxPayer.setText(event.getName());
        openBillTaxPayerNumber.setText(event.getTaxerId());
        openBillAddress.setText(event.getAddress());
        openBillPhone.setText(event.getPhone());
        openBillOpeningBank.setText(event.getBank());
        openBillOpeningBankNumber.setText(event.getBankNum());
        number = event.getTaxerId();
        address = event.getAddress();
        phone = event.getPhone();
        bank = event.getBank();
        bankNum = event.getBankNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBillOtherInfo(BillInfoEvent event) {
        address = event.getAddress();
        phone = event.getPhone();
        bank = event.getBank();
        bankNum = event.getBankNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoodsInfo(GoodsAllEvent event) {
        openBillGoodsInfo.setText("已填写");
        openBillGoodsInfo.setTextColor(getResources().getColor(R.color.baseColor));
        List<BillContentBean> list = event.getList();
        map.clear();
        for (int i = 0; i < list.size(); i++) {
            BillContentBean bean = list.get(i);
            map.put("invoiceDetailList[" + i + "].productName", bean.getName());
            map.put("invoiceDetailList[" + i + "].productCode", bean.getCode());
            map.put("invoiceDetailList[" + i + "].amountTax", bean.getMoney());
            map.put("invoiceDetailList[" + i + "].taxRate", bean.getTaxRate());
            map.put("invoiceDetailList[" + i + "].taxAmount", bean.getTaxMoney());
            if (!TextUtils.isEmpty(bean.getModel())) {
                map.put("invoiceDetailList[" + i + "].specification", bean.getModel());
            }
            if (!TextUtils.isEmpty(bean.getUnit())) {
                map.put("invoiceDetailList[" + i + "].unit", bean.getUnit());
            }
            if (!TextUtils.isEmpty(bean.getCount())) {
                map.put("invoiceDetailList[" + i + "].quantity", bean.getCount());
            }
            if (!TextUtils.isEmpty(bean.getPrice())) {
                map.put("invoiceDetailList[" + i + "].priceTax", bean.getPrice());
            }
        }
        // goodsList is replaced so that reopening the goods screen shows the lines just returned.
        // The totals are taken from the event's strings.
        goodsList.clear();
        goodsList.addAll(list);
        amountTaxTotal = event.getSumAmount();
        taxAmountTotal = event.getSumFee();
    }


    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so a closed screen no longer receives events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        // Layout that the bound views above are looked up in.
        return R.layout.activity_add_bill;
    }
}
