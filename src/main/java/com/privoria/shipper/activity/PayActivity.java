/*
 * Runs a checkout screen: it loads an order's payment details from the server, lets the user pick
 * balance, WeChat or a bound bank card plus optional coupons, and submits the payment. initView
 * registers on EventBus and calls initData, which replaces payType, businessId, code and money
 * with the server's values. onResume reloads the bound cards each time. All clicks, including
 * those inside the two dialogs, go through onClick. Coupons picked in UseCouponsActivity come back
 * as a CouponMoneyEvent that updates actuallyMoney and couponIdList, which are read by the next
 * isPasswordTrue request; a WeChat result is then passed on to goToWxPay.
 */
package com.privoria.shipper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.coupon.UseCouponsActivity;
import com.privoria.shipper.activity.wallet.FindPayPasswordActivity1;
import com.privoria.shipper.activity.yinlian.AddYinLianBankActivity;
import com.privoria.shipper.adapter.ChooseBankAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.PayInfoData;
import com.privoria.shipper.bean.coupon.CouponInfo;
import com.privoria.shipper.bean.yinlian.BindCard;
import com.privoria.shipper.eventbus.CouponMoneyEvent;
import com.privoria.shipper.utils.BankUtil;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class PayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Payment-way codes sent to the server as balanceWay. The pay button and the success switch in
     * isPasswordTrue both branch on these same values.
     */
    private static final int BALANCE_PAY_WAY = 1;
    private static final int WEIXIN_PAY_WAY = 32;
    private static final int BANK_PAY_WAY = 16;

    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.pay_balance)
    TextView payBalance;
    @BindView(R.id.pay_balance_checked_image)
    ImageView payBalanceCheckedImage;
    @BindView(R.id.pay_balance_layout)
    LinearLayout payBalanceLayout;
    @BindView(R.id.pay_wx_layout)
    LinearLayout payWxLayout;
    @BindView(R.id.pay_wx_checked_image)
    ImageView payWxCheckedImage;
    @BindView(R.id.yinlian_checked_image)
    ImageView yinlianCheckedImage;
    @BindView(R.id.yinlian_bank_image)
    ImageView yinlianBankImage;
    @BindView(R.id.yinlian_bank_name)
    TextView yinlianBankName;
    @BindView(R.id.yinlian_bank_list)
    LinearLayout yinlianBankList;
    @BindView(R.id.yinlian_bank_add)
    LinearLayout yinlianBankAdd;
    @BindView(R.id.yinlian_bank_layout)
    LinearLayout yinlianBankLayout;
    @BindView(R.id.pay_button)
    Button payButton;
    @BindView(R.id.pay_coupons_money)
    TextView payCouponsMoney;
    @BindView(R.id.pay_coupons)
    LinearLayout payCoupons;
    @BindView(R.id.pay_amount_actually)
    TextView payAmountActually;

    /**
     * Current payment way. It starts as balance and is changed only by selectPayWay.
     */
    private int balanceWay = BALANCE_PAY_WAY;

    /**
     * actuallyMoney is the amount after coupons and is shown in the password dialog. money is the
     * raw server amount as text; getCouponMoeny parses it, so initData must have filled it before
     * a coupon event arrives.
     */
    private double actuallyMoney;
    private String money;

    /**
     * dialog is the bank-card picker and pwdDialog is the password sheet; both are rebuilt on each
     * show.
     */
    private DialogPlus dialog;
    private DialogPlus pwdDialog;

    private ProgressDialog progress;
    private IWXAPI wxApi;

    /**
     * payType, businessId and code are taken from the initPayInfo response and sent back unchanged
     * in goToPay, together with coupon and coupinId.
     */
    private String payType;
    private boolean coupon;
    private String businessId;
    private String code;
    private String coupinId;
    private String password;

    /**
     * cardList is shared with the adapter, so it is cleared and refilled in place; couponList is
     * indexed by the positions in a CouponMoneyEvent map; couponIdList is rebuilt on each coupon
     * event.
     */
    private List<Long> couponIdList = new ArrayList<>();
    private List<BindCard> cardList = new ArrayList<>();
    private List<CouponInfo> couponList = new ArrayList<>();
    /**
     * Id of the card shown in the bank row. loadYinlianBank sets it to the first card and the
     * handler sets it to a picked card.
     */
    private Long yinlianCardId;
    private ChooseBankAdapter adapter;

    /**
     * Fully qualified activity name from the intent; it is opened after a balance or bank payment
     * and saved for the WeChat flow.
     */
    private String className;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "支付",false,0,"",null);
    }

    @Override
    public void initView() {
        // Needed for getCouponMoeny to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        className=getIntent().getStringExtra("className");
        // Payment info is requested only when the initPay extra is present; otherwise payType,
        // businessId and code stay null.
        InitPayData initPayData = (InitPayData) getIntent().getSerializableExtra("initPay");
        if (initPayData != null) {
            initData(initPayData.getPayType(), initPayData.getBusinessId(), initPayData.getCode());
        }
        // The handler is passed so the card list can post a Message whose arg1 is the tapped
        // position.
        adapter = new ChooseBankAdapter(this, cardList, handler);
        // The API is created and registered before goToWxPay can send any PayReq through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closing the picker and reloading on every resume means that a return from
        // AddYinLianBankActivity shows the fresh card list, with the first card selected again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        loadYinlianBank();
    }

    @Override
    public void initLisener() {
        payBalanceLayout.setOnClickListener(this);
        payWxLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        yinlianBankLayout.setOnClickListener(this);
        yinlianBankList.setOnClickListener(this);
        yinlianBankAdd.setOnClickListener(this);
        payCoupons.setOnClickListener(this);
    }

    /**
     * The response, not the intent, becomes the source of the order fields. For example, amt 100.0
     * gives money "100.0" and actuallyMoney 100.0, and the balance is shown in parentheses with
     * its unit.
     */
    private void initData(String payType, Long businessId, String code) {
        RetrofitUtil.getService().initPayInfo(payType, businessId, code)
                .enqueue(new MyCallBack<BaseBean<PayInfoData>>() {
                    @Override
                    public void onSuccess(BaseBean<PayInfoData> baseBean) {
                        PayInfoData data = baseBean.getData();
                        if (data != null) {
                            PayActivity.this.payType = data.getPayType();
                            PayActivity.this.businessId = String.valueOf(data.getBusinessId());
                            PayActivity.this.code = data.getCode();
                            PayActivity.this.money = String.valueOf(data.getAmt());
                            PayActivity.this.actuallyMoney = data.getAmt();

                            payAmount.setText(money);
                            payBalance.setText("(" + data.getBalanceNum() + "元)");
                            payAmountActually.setText(actuallyMoney+"");

                            // The coupon row is shown only when the server returns at least one
                            // coupon.
                            if (data.getCouponInfo() != null && data.getCouponInfo().size() > 0) {
                                couponList.addAll(data.getCouponInfo());
                                payCoupons.setVisibility(View.VISIBLE);
                            } else {
                                payCoupons.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onReloadData() {
                        // Retries with the original arguments, because the parameters shadow the
                        // fields of the same names.
                        initData(payType, businessId, code);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<PayInfoData>> response) {
                    }
                });
    }

    /**
     * Does nothing unless the status is true and the data is non-null. A non-empty list hides the
     * add button and shows the first card, while an empty list shows the add button instead. The
     * adapter is notified in both cases.
     */
    private void loadYinlianBank() {
        RetrofitUtil.getService().getBindCard().enqueue(new MyCallBack<BaseBean<List<BindCard>>>() {
            @Override
            public void onSuccess(BaseBean<List<BindCard>> listBaseBean) {
                if (listBaseBean.isStatus()) {
                    if (listBaseBean.getData() != null) {
                        cardList.clear();
                        cardList.addAll(listBaseBean.getData());
                        if (cardList.size() > 0) {
                            yinlianBankAdd.setVisibility(View.GONE);
                            yinlianBankList.setVisibility(View.VISIBLE);
                            BindCard api = cardList.get(0);
                            int bankIcon = BankUtil.getBankIcon(api.getBankName());
                            yinlianBankImage.setImageResource(bankIcon);
                            yinlianBankName.setText(api.getBankName() + "(" + api.getCardNo() + ")");
                            yinlianCardId = api.getId();
                        } else {
                            yinlianBankAdd.setVisibility(View.VISIBLE);
                            yinlianBankList.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                loadYinlianBank();
            }

            @Override
            public void onCertify(Response<BaseBean<List<BindCard>>> response) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_balance_layout://余额支付
                selectPayWay(payBalanceCheckedImage, BALANCE_PAY_WAY);// type=1
                // The shown card's id is kept; goToPay sends it only for a bank payment.
                break;
            case R.id.pay_wx_layout: //微信支付
                selectPayWay(payWxCheckedImage, WEIXIN_PAY_WAY);
                break;
            case R.id.yinlian_bank_layout://银联的选择框
                selectPayWay(yinlianCheckedImage, BANK_PAY_WAY);
                break;
            // Marks the bank way before leaving; onResume reloads the cards on return.
            case R.id.yinlian_bank_add://银联添加按钮
                selectPayWay(yinlianCheckedImage, BANK_PAY_WAY);
                startActivity(new Intent(this, AddYinLianBankActivity.class));
                break;
            case R.id.yinlian_bank_list://银联列表
                // The bank way is marked even if the user closes the picker without choosing a
                // card.
                showBankList();
                selectPayWay(yinlianCheckedImage, BANK_PAY_WAY);
                break;
            case R.id.pay_button: //确认支付按钮
                // WeChat skips the password sheet and sends a null password; balance and bank
                // payments first go through showPayPassword.
                if (balanceWay == WEIXIN_PAY_WAY) {
                    progress = new ProgressDialog(this);
                    progress.show();
                    isPasswordTrue(null);
                } else {
                    showPayPassword();
                }
                break;
            // This case and the ones below handle views inside the dialogs, which set this
            // activity as their listener in showBankList and showPayPassword.
            case R.id.pay_cancel: //密码框
                if (pwdDialog != null && pwdDialog.isShowing()) {
                    pwdDialog.dismiss();
                }
                break;
            case R.id.pay_forget:
                startActivity(new Intent(this, FindPayPasswordActivity1.class));
                break;
            case R.id.yinlian_cancel:
                if (dialog!= null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.add_yinlian_button:
                startActivity(new Intent(this, AddYinLianBankActivity.class));
                break;
            case R.id.pay_coupons:
                // The coupon screen reports its choice back through a CouponMoneyEvent, not
                // through an activity result.
                Intent intent = new Intent(this, UseCouponsActivity.class);
                intent.putExtra("couponList", (Serializable) couponList);
                startActivity(intent);
                break;
        }
    }

    /**
     * 选择银联的银行卡显示框
     */
    private void showBankList() {
        // A new picker is built on each open, and the handler dismisses it after a pick.
        dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_yinlian_bank))
                .setAdapter(adapter)
                .create();
        dialog.show();

        LinearLayout cancel = (LinearLayout) dialog.getHolderView().findViewById(R.id.yinlian_cancel);
        LinearLayout addBank = (LinearLayout) dialog.getHolderView().findViewById(R.id.add_yinlian_button);
        cancel.setOnClickListener(this);
        addBank.setOnClickListener(this);
        ListView listView = (ListView) dialog.getHolderView().findViewById(R.id.yinlian_bank_list);
        listView.setAdapter(adapter);
    }

    /**
     * 选择支付方式
     *
     * @param v       对应支付方式的图片标志
     * @param payWay  支付方式对应的 type
     */
    private void selectPayWay(View v, int payWay) {
        // All three check marks are hidden before one is shown, so the visible mark always matches
        // balanceWay.
        payBalanceCheckedImage.setVisibility(View.GONE);
        payWxCheckedImage.setVisibility(View.GONE);
        yinlianCheckedImage.setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);
        balanceWay = payWay;
    }

    /**
     * Position of the last picked card, passed to the adapter for highlighting; -1 means none.
     */
    int selected=-1;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A position of -1 is ignored. Any other value indexes cardList to update the bank row
            // and the card id, then closes the picker.
            if (msg.arg1 !=-1) {
                int bankIcon = BankUtil.getBankIcon(cardList.get(msg.arg1).getBankName());
                yinlianBankImage.setImageResource(bankIcon);
                yinlianBankName.setText(cardList.get(msg.arg1).getBankName() + "(" + cardList.get(msg.arg1).getCardNo() + ")");
                yinlianBankAdd.setVisibility(View.GONE);
                //点击后，将当前的银行卡id赋值给yinlianCardId
                yinlianCardId = cardList.get(msg.arg1).getId();
                dialog.dismiss();
                selected=msg.arg1;
                adapter.setSelected(selected);
            }
        }
    };

    private void showPayPassword() {
        // Only a negative amount is rejected. Zero passes, which is the value getCouponMoeny
        // clamps to.
        if(actuallyMoney < 0){
            ToastUtils.shortToast("支付金额必须大于0元！");
        }else {

            pwdDialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.pop_pay_password_view))
                    .create();
            pwdDialog.show();
            LinearLayout cancel = (LinearLayout) pwdDialog.getHolderView().findViewById(R.id.pay_cancel);

            TextView payMoney = (TextView) pwdDialog.getHolderView().findViewById(R.id.pay_money);

            final EditText payPwd = (EditText) pwdDialog.getHolderView().findViewById(R.id.pay_password);
            TextView forget = (TextView) pwdDialog.getHolderView().findViewById(R.id.pay_forget);
            // This local button shadows the field; it submits the typed password through its own
            // listener, not through onClick.
            Button payButton = (Button) pwdDialog.getHolderView().findViewById(R.id.pay_button);

            //把实际所要支付的总金额赋给dialog
            payMoney.setText("" + actuallyMoney);

            forget.setOnClickListener(this);
            cancel.setOnClickListener(this);
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = payPwd.getText().toString();
                    // An empty password only refocuses the field with a toast, and no request is
                    // sent.
                    if (TextUtils.isEmpty(s)) {
                        payPwd.requestFocus();
                        ToastUtils.shortToast("请输入密码");
                        return;
                    }
                    progress = new ProgressDialog(PayActivity.this);
                    progress.show();
                    isPasswordTrue(s);
                }
            });
        }
    }

    private void isPasswordTrue(final String password) {
        // The card id is sent only for a bank payment, and null otherwise. The coupon ids are sent
        // as an array.
        Long[] couponIds = couponIdList.toArray(new Long[couponIdList.size()]);
        RetrofitUtil.getService().goToPay(payType, businessId, code, balanceWay, coupon, coupinId, password, balanceWay == BANK_PAY_WAY ? yinlianCardId : null,couponIds)
                .enqueue(new MyCallBack<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> baseBean) {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                        // balanceWay is read again when the response arrives, not when the request
                        // was sent.
                        switch (balanceWay) {
                            case BALANCE_PAY_WAY:
                            case BANK_PAY_WAY:
                                ToastUtils.shortToast(baseBean.getMessage());

                                // className is resolved inside this app's package; without it the
                                // activity sets result code 0 and closes.
                                if(className !=null){
                                    Intent ite=new Intent();
                                    ite.setClassName (getPackageName() ,className);
                                    startActivity(ite);
                                    finish();
                                }else{
                                    setResult(0);
                                    finish();
                                }

                                break;
                            case WEIXIN_PAY_WAY:
                                // For WeChat the response data carries the signed order fields
                                // passed to goToWxPay.
                                Object data = baseBean.getData();
                                goToWxPay(data);
                                break;
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onReloadData() {
                        // A retry resends the same password.
                        isPasswordTrue(password);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<Object>> response) {
                    }
                });
    }

    private void goToWxPay(Object object) {
        if (object != null) {
            // A nested "data" map means a prepaid WeChat order. Its outTradeNo and className are
            // written to shared preferences, so they outlive this activity, and its fields fill
            // the PayReq handed to the WeChat app.
            Map<String, Object> map = (Map<String, Object>) object;
            if (map.get("data") != null) {
                Map<String, Object> data = (Map<String, Object>) map.get("data");
                ShipperApplication.saveSharedPreferences("outTradeNo", data.get("outTradeNo").toString());
                ShipperApplication.saveSharedPreferences("className",className);

                //调起支付
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = data.get("partnerid").toString();
                req.prepayId = data.get("prepayid").toString();//预创建订单后的返回数据
                req.nonceStr = data.get("noncestr").toString();
                req.packageValue = data.get("package").toString();
                req.timeStamp = data.get("timestamp").toString();
                req.sign = data.get("sign").toString();
                wxApi.sendReq(req);
            } else {
                // Without "data", the activity closes only if "success" reads "true". Any
                // exception here is swallowed, so the screen stays open.
                try {
                    String success = map.get("success").toString();
                    if ("true".equals(success)) {
                        ToastUtils.shortToast("支付完成！");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCouponMoeny(CouponMoneyEvent couponMoneyEvent) {
       // The list is cleared so it holds only the latest choice. Example: money "100.0" with a
       // coupon of 30 gives 70.0; a coupon of 120 drops below zero, is clamped to 0 and shows
       // "0.0".
       couponIdList.clear();
        payCouponsMoney.setText("-" + couponMoneyEvent.getCouponMoney());
        //设置"实际支付"金额：总金额减去优惠券金额
        actuallyMoney = Double.valueOf(money) - couponMoneyEvent.getCouponMoney();
        if (actuallyMoney <= 0){
            actuallyMoney = 0;
            payAmountActually.setText("0.0");
        }else {
            payAmountActually.setText(actuallyMoney+"");
        }
        Map<Integer, Boolean> map = couponMoneyEvent.getMap();
        // The map keys are positions 0 to size-1 in couponList. Checked coupons add their id, and
        // each coupon's checked flag is stored so the coupon screen reopens with the same choices.
        for (int i = 0;i<map.size();i++){
            CouponInfo couponInfo = couponList.get(i);
            if (map.get(i)){
                couponIdList.add(couponInfo.getId());
                couponInfo.setChecked(true);
            }else {
                couponInfo.setChecked(false);
            }
        }
    }
}
