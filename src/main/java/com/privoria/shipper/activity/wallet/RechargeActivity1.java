/*
 * Runs the recharge screen, where the user enters an amount, picks one of two card routes (yinlian
 * or lianlian) and confirms with a pay password. On start, initView reads the user extras from the
 * intent and starts loading the lianlian card list, and onResume reloads the yinlian cards on
 * every return. Taps toggle balanceWay and open a card picker dialog whose adapter reports the
 * chosen row to a Handler. A recharge then runs verify, showPayPassword and isPasswordTrue, and
 * ends either in goToYinlianPay or in getReChargeInfo followed by goToRecharge. The lianlian
 * result comes back through mHandler.
 */
package com.privoria.shipper.activity.wallet;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.Api.OkHttpApi;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.lianlian.AddLianLianBankActivity;
import com.privoria.shipper.activity.yinlian.AddYinLianBankActivity;
import com.privoria.shipper.adapter.ChooseBankAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.AliPayParamBean;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.wallet.CardBinBean;
import com.privoria.shipper.bean.wallet.CardBinList;
import com.privoria.shipper.bean.yinlian.BindCard;
import com.privoria.shipper.utils.BankUtil;
import com.privoria.shipper.utils.Filter;
import com.privoria.shipper.utils.PopupWindowUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.privoria.shipper.utils.pay.BaseHelper;
import com.privoria.shipper.utils.pay.MobileSecurePayer;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 充值界面
 */

public class RechargeActivity1 extends BaseActivity implements View.OnClickListener {
    /**
     * Amount input: initLisener limits it with Filter.lengthfilter, verify copies it into money,
     * and getReChargeInfo reads it again directly.
     */
    @BindView(R.id.add_recharge_money)
    EditText addRechargeMoney;
    @BindView(R.id.yinlian_bank_image)
    ImageView yinlianBankImage;
    @BindView(R.id.yinlian_bank_name)
    TextView yinlianBankName;
    @BindView(R.id.yinlian_checked_image)
    ImageView yinlianCheckedImage;
    @BindView(R.id.yinlian_bank_add)
    LinearLayout yinlianBankAdd;
    @BindView(R.id.lianlian_bank_image)
    ImageView lianlianBankImage;
    @BindView(R.id.lianlian_bank_name)
    TextView lianlianBankName;
    @BindView(R.id.lianlian_checked_image)
    ImageView lianlianCheckedImage;
    @BindView(R.id.yinlian_bank_list)
    LinearLayout yinlianBankList;
    @BindView(R.id.lianlian_bank_list)
    LinearLayout lianlianBankList;
    @BindView(R.id.lianlian_bank_add)
    LinearLayout lianlianBankAdd;
    @BindView(R.id.yinlian_bank_layout)
    LinearLayout yinlianBankLayout;
    @BindView(R.id.lianlian_bank_layout)
    LinearLayout lianlianBankLayout;
    @BindView(R.id.recharge_button)
    Button rechargeButton;
    private String sumMoney;
    private String userId;
    private String logonName;
    private String memberType;
    /**
     * Amount text captured by verify; it is shown in the pay-password dialog and sent by
     * goToYinlianPay.
     */
    private String money;
    private PopupWindowUtils utils;
    private PopupWindow popupWindow;
    private ProgressDialog progress;
    private DialogPlus pwdDialog;
    /**
     * Id of the yinlian card to charge. loadYinlianBank sets it to the first card and
     * yinlianHandler overwrites it with the picked one; while it is empty, verify refuses route 1.
     */
    private String yinlianCardId;
    /**
     * Shared by both launches of AddLianLianBankActivity; onActivityResult acts only when this
     * code comes back with result code 101.
     */
    private final int lianlianRequestCode = 100;
    /**
     * Selected route: 1 is yinlian and 2 is lianlian. The default of 1 matches the yinlian check
     * mark that initView makes visible.
     */
    private int balanceWay = 1;
    boolean isSelected = false;
    /**
     * Index of the last picked row, shared by both handlers and passed to whichever adapter was
     * used; -1 means nothing has been picked.
     */
    int selected = -1;
    /**
     * Set to true when a lianlian card comes back from the add screen and cleared when a listed
     * lianlian card is picked. It makes getReChargeInfo send the card label instead of an
     * agreement number.
     */
    boolean isNewCard = false;
    /**
     * Agreement number of the chosen lianlian card. If it is empty and isNewCard is false, verify
     * refuses route 2.
     */
    private String noArgee = "";
    private List<CardBinList> lianlianList = new ArrayList<>();
    private List<BindCard> yinlianList = new ArrayList<>();
    /**
     * Card picker most recently built by showBankList; both handlers and onResume dismiss it.
     */
    private DialogPlus dialog;
    private ChooseBankAdapter yinlianAdapter;
    private ChooseBankAdapter lianlianAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "充值", false, 0, "", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge1;
    }

    @Override
    public void initView() {
        // 获取金额
        Intent intent = getIntent();
        sumMoney = intent.getStringExtra("sumMoney");
        userId = intent.getStringExtra("userId");
        logonName = intent.getStringExtra("shipperUsername");
        memberType = intent.getStringExtra("memberType");
        yinlianCheckedImage.setVisibility(View.VISIBLE);
        // The adapter holds yinlianList itself, so later clear/addAll calls show up after
        // notifyDataSetChanged.
        yinlianAdapter = new ChooseBankAdapter<>(this, yinlianList, yinlianHandler);
        // Needs userId, logonName and memberType, which are assigned above. The request is
        // asynchronous, so lianlianAdapter, assigned on the next line, exists when the response
        // callback uses it.
        initLianLianData();
        lianlianAdapter = new ChooseBankAdapter<>(this, lianlianList, lianlianHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, so a card added in AddYinLianBankActivity
        // (started without a result) appears when the user comes back.
        loadYinlianBank();
        // Closes a picker left open when another screen was launched from its add button.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void initLisener() {
        addRechargeMoney.setFilters(new InputFilter[]{Filter.lengthfilter});
        yinlianBankLayout.setOnClickListener(this);
        yinlianBankAdd.setOnClickListener(this);
        yinlianBankList.setOnClickListener(this);
        lianlianBankLayout.setOnClickListener(this);
        lianlianBankAdd.setOnClickListener(this);
        lianlianBankList.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
    }

    /**
     * 单击事件
     */
    @Override
    public void onClick(View v) {
        // Also handles views inside the two dialogs (yinlian_cancel, add_yinlian_button,
        // pay_cancel, pay_forget), because showBankList and showPayPassword register this activity
        // as their click listener.
        switch (v.getId()) {
            //充值
            case R.id.recharge_button:
                verify();
                break;
            //选择银行支付方式
            case R.id.lianlian_bank_layout:
                selectLianlianPay();
                break;
            case R.id.lianlian_bank_list:
                // Opens the picker with the lianlian adapter and also switches the route to 2, so
                // the picker's add button leads to the lianlian add screen.
                showBankList(lianlianAdapter);
                selectLianlianPay();
                break;
            case R.id.lianlian_bank_add:
                selectLianlianPay();
                startActivityForResult(new Intent(this, AddLianLianBankActivity.class), lianlianRequestCode);
                break;
            //添加银行卡
            case R.id.yinlian_cancel:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.yinlian_bank_list:
                showBankList(yinlianAdapter);
                selectYinlianPay();
                break;
            // The picker's add button is shared, so balanceWay decides the target. For example,
            // after tapping lianlian_bank_list, balanceWay is 2 and AddLianLianBankActivity opens
            // for a result.
            case R.id.add_yinlian_button:
                if (balanceWay == 1) {
                    // No result is expected here; the new card is picked up by the reload in
                    // onResume.
                    startActivity(new Intent(this, AddYinLianBankActivity.class));
                } else if (balanceWay == 2) {
                    startActivityForResult(new Intent(this, AddLianLianBankActivity.class), lianlianRequestCode);
                }
                break;
            case R.id.yinlian_bank_layout:
                selectYinlianPay();
                break;
            case R.id.yinlian_bank_add:
                selectYinlianPay();
                startActivity(new Intent(this, AddYinLianBankActivity.class));
                break;
            //支付密码弹框
            case R.id.pay_cancel:
                if (pwdDialog != null && pwdDialog.isShowing()) {
                    pwdDialog.dismiss();
                }
                break;
            case R.id.pay_forget:
                startActivity(new Intent(this, FindPayPasswordActivity1.class));
                break;
            default:
                break;
        }
    }

    /**
     * Receives the picked row index from ChooseBankAdapter in msg.arg1 and ignores -1. For arg1 =
     * 2 it shows yinlianList.get(2) as "bankName(cardNo)", hides the add row, stores that card's
     * id as yinlianCardId, closes the picker and marks row 2 in the adapter.
     */
    @SuppressLint("HandlerLeak")
    private Handler yinlianHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //获取对应pos
            if (msg.arg1 == -1) {
                return;
            }
            int bankDrawableId = BankUtil.getBankIcon(yinlianList.get(msg.arg1).getBankName());
            yinlianBankImage.setImageResource(bankDrawableId);
            yinlianBankName.setText(yinlianList.get(msg.arg1).getBankName() + "(" + yinlianList.get(msg.arg1).getCardNo() + ")");
            yinlianBankAdd.setVisibility(View.GONE); //隐藏添加银行布局
            yinlianCardId = yinlianList.get(msg.arg1).getId().toString();
            dialog.dismiss();
            selected = msg.arg1;
            yinlianAdapter.setSelected(selected);
        }
    };


    /**
     * Same as yinlianHandler but for lianlian: it stores the row's agreement number in noArgee and
     * clears isNewCard, so the next charge uses the agreement instead of a card number.
     */
    @SuppressLint("HandlerLeak")
    private Handler lianlianHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            int bankDrawableId = BankUtil.getBankIcon(lianlianList.get(msg.arg1).getBankName());
            lianlianBankImage.setImageResource(bankDrawableId);
            lianlianBankName.setText(lianlianList.get(msg.arg1).getBankName() + "(" + lianlianList.get(msg.arg1).getCardNo() + ")");
            noArgee = lianlianList.get(msg.arg1).getNoAgree();
            isNewCard = false;
            dialog.dismiss();
            selected = msg.arg1;
            lianlianAdapter.setSelected(selected);
        }
    };

    /**
     * 获取连连银行
     */
    private void initLianLianData() {
        // The JSON is sent as the form parameter "src" rather than as the request body; a
        // JSONException leaves the fields put so far.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("logonName", logonName);
            object.put("memberType", memberType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .post()
                .url(BaseUrlApi.SERVICE + OkHttpApi.llpayCardList)
                .addParams("src", object.toString())
                .addParams("sign", "")
                .addHeader("Content-Type", "application/json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.d("okhttp 获取银行卡  %s", call.request().body().toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d("okhttp 获取银行卡  %s", response.toString());
                        // Keeps only the text from the first '{' to the last '}' before Gson
                        // parsing. For example, "x{\"a\":1}y" becomes "{\"a\":1}".
                        String jsonResult = response.substring(response.indexOf('{'), response.lastIndexOf('}') + 1);
                        CardBinBean dataList = new Gson().fromJson(jsonResult, CardBinBean.class);
                        // A non-empty list shows the card row and hides the add row. Cards are
                        // appended without clearing; in this file the method is called only from
                        // initView.
                        if (dataList.getCardBinList() != null && dataList.getCardBinList().size() > 0) {
                            lianlianBankList.setVisibility(View.VISIBLE);
                            lianlianBankAdd.setVisibility(View.GONE); //添加银行布局
                            lianlianList.addAll(dataList.getCardBinList());
                            lianlianAdapter.notifyDataSetChanged();
                            // The first LianLian card is shown as the default and its agreement
                            // number is the one charged until another card is picked.
                            CardBinList cardBean = dataList.getCardBinList().get(0); //获取第一个银行卡
                            noArgee = cardBean.getNoAgree();
                            int bankDrawableId = BankUtil.getBankIcon(cardBean.getBankName());
                            lianlianBankImage.setImageResource(bankDrawableId);
                            lianlianBankName.setText(cardBean.getBankName() + "(" + cardBean.getCardNo() + ")");
                        } else {
                            // A null or empty list leaves only the add-card row visible.
                            lianlianBankList.setVisibility(View.GONE);
                            lianlianBankAdd.setVisibility(View.VISIBLE); //添加银行布局
                        }

                        Logger.d("银行列表 %s", dataList.getCardBinList());

                    }
                });
    }

    /**
     * 获取已经绑定的银联银行卡
     */
    private void loadYinlianBank() {
        // The Retrofit service call returns the user's bound yinlian cards, and MyCallBack routes
        // the result to onSuccess, onFail or onReloadData.
        retrofit2.Call<BaseBean<List<BindCard>>> cardCall = RetrofitUtil.getService().getBindCard();

        cardCall.enqueue(new MyCallBack<BaseBean<List<BindCard>>>() {
            @Override
            public void onCertify(Response<BaseBean<List<BindCard>>> response) {

            }

            @Override
            public void onSuccess(BaseBean<List<BindCard>> data) {
                // The list is replaced only when status is true and data is non-null; clearing
                // first stops repeated onResume reloads from duplicating entries.
                if (data.isStatus() && data.getData() != null) {
                    yinlianList.clear();
                    yinlianList.addAll(data.getData());
                    // 判断是否有已绑定的银联钱包的银行卡
                    if (yinlianList.size() > 0) {
                        yinlianBankAdd.setVisibility(View.GONE); //隐藏添加银行布局
                        yinlianBankList.setVisibility(View.VISIBLE); //显示默认一张绑定的银行卡
                        // Each reload makes the first card the default and resets yinlianCardId to
                        // it, replacing an earlier pick.
                        BindCard card = yinlianList.get(0);
                        int bankDrawableId = BankUtil.getBankIcon(card.getBankName());
                        yinlianBankImage.setImageResource(bankDrawableId);
                        yinlianBankName.setText(card.getBankName() + "(" + card.getCardNo() + ")");
                        yinlianCardId = card.getId().toString();
                    } else {
                        yinlianBankAdd.setVisibility(View.VISIBLE); //显示添加银行布局
                        yinlianBankList.setVisibility(View.GONE); //隐藏默认一张绑定的银行卡
                    }
                    // 刷新列表
                    yinlianAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String fail) {
                ToastUtils.shortToast(fail);
            }

            @Override
            public void onReloadData() {
                // Sends the same request again.
                loadYinlianBank();
            }
        });
    }

    /**
     * 弹出银行列表
     */
    private void showBankList(ChooseBankAdapter adapter) {

        // A new dialog is built on each call, and the dialog field is overwritten so that the
        // handlers dismiss this latest picker.
        dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_yinlian_bank))
                .setAdapter(adapter)
                .create();
        dialog.show();
        // The cancel and add buttons inside the dialog are routed to onClick, where yinlian_cancel
        // and add_yinlian_button are handled.
        LinearLayout linearLayout = (LinearLayout) dialog.getHolderView().findViewById(R.id.yinlian_cancel);
        LinearLayout addBankLayout = (LinearLayout) dialog.getHolderView().findViewById(R.id.add_yinlian_button);
        linearLayout.setOnClickListener(this);
        addBankLayout.setOnClickListener(this);
        // The dialog layout reuses the id yinlian_bank_list for its ListView, so this lookup is
        // scoped to the holder view and not to the activity layout.
        ListView listView = (ListView) dialog.getHolderView().findViewById(R.id.yinlian_bank_list);
        listView.setAdapter(adapter);
    }

    /**
     * 选择银联支付
     */
    private void selectYinlianPay() {
        // The check marks mirror balanceWay, which verify, the picker's add button and
        // isPasswordTrue read to choose the route.
        yinlianCheckedImage.setVisibility(View.VISIBLE);
        lianlianCheckedImage.setVisibility(View.GONE);
        balanceWay = 1;
    }

    /**
     * 选择连连支付
     */
    private void selectLianlianPay() {
        yinlianCheckedImage.setVisibility(View.GONE);
        lianlianCheckedImage.setVisibility(View.VISIBLE);
        balanceWay = 2;
    }

    /**
     * 支付密码
     */
    private void showPayPassword() {
        // Shows the amount captured by verify. Cancel and forget-password go through onClick,
        // while the pay button has its own listener.
        pwdDialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(R.layout.pop_pay_password_view)).create();
        pwdDialog.show();

        LinearLayout cancelLayout = (LinearLayout) pwdDialog.getHolderView().findViewById(R.id.pay_cancel);
        TextView moneyText = (TextView) pwdDialog.getHolderView().findViewById(R.id.pay_money);
        final EditText pwdText = (EditText) pwdDialog.getHolderView().findViewById(R.id.pay_password);
        TextView forgetText = (TextView) pwdDialog.getHolderView().findViewById(R.id.pay_forget);
        Button button = (Button) pwdDialog.getHolderView().findViewById(R.id.pay_button);
        moneyText.setText(money);

        forgetText.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = pwdText.getText().toString();
                // An empty password stops here with a prompt; no progress dialog is shown and no
                // request is sent.
                if (TextUtils.isEmpty(password)) {
                    pwdText.requestFocus();
                    ToastUtils.shortToast("请输入密码");
                    return;
                }
                // A new progress dialog is made on every tap; isPasswordTrue dismisses it on
                // success or failure.
                progress = new ProgressDialog(RechargeActivity1.this);
                progress.show();
                isPasswordTrue(password);
            }
        });
    }

    /**
     * 支付密码验证 并提交充值
     */
    private void isPasswordTrue(final String password) {
        // Verifies the pay password on the server first. On success it branches on balanceWay: 1
        // sends the same password on to goToYinlianPay, and any other value goes to
        // getReChargeInfo.
        retrofit2.Call<BaseBean<Object>> call = RetrofitUtil.getService().isPayPasswordTrue(password);
        call.enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }

            @Override
            public void onSuccess(BaseBean<Object> data) {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                if (balanceWay == 1) {
                    goToYinlianPay(password);
                } else {
                    getReChargeInfo();
                }
            }

            @Override
            public void onFail(String fail) {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                ToastUtils.shortToast(fail);
            }

            @Override
            public void onReloadData() {
                isPasswordTrue(password);
            }
        });
    }

    /**
     * 银联支付
     */
    private void goToYinlianPay(String password) {
        // Sends money, yinlianCardId and the password. When the body is non-null, the server
        // message is toasted and the screen finishes only if the status is true, so a failed
        // charge leaves the user here to retry.
        retrofit2.Call<BaseBean> call = RetrofitUtil.getService().goToYinlianPay(money, yinlianCardId, password);

        call.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(retrofit2.Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    ToastUtils.shortToast(response.body().getMessage());
                    if (response.body().isStatus()) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseBean> call, Throwable t) {
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * 输入金额判空
     */
    private void verify() {
        // Checks that an amount was entered, then checks the card for the current route before
        // asking for the password. For example, with balanceWay 2, an empty noArgee and isNewCard
        // false, it shows a toast; with isNewCard true it proceeds even though noArgee is empty.
        money = addRechargeMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            addRechargeMoney.requestFocus();
            ToastUtils.shortToast("请输入充值金额");
            return;
        }

        //获取选择的选择的支付方式
        if (balanceWay == 1) {
            if (TextUtils.isEmpty(yinlianCardId)) {
                ToastUtils.shortToast("请先添加银行卡或选择其他支付方式");
            } else {
                showPayPassword();
            }
        } else if (balanceWay == 2) {
            //选择连连支付

            if (TextUtils.isEmpty(noArgee) && !isNewCard) {
                ToastUtils.shortToast("请先添加银行卡或选择其他支付方式");
            } else {
                showPayPassword();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 101 from the lianlian add screen marks a new, unbound card: the card row is
        // shown with the default icon and the "lianlianCard" extra as its label. That label text
        // is later sent as cardNo. Other codes change nothing.
        if (requestCode == lianlianRequestCode && resultCode == 101) {
            lianlianBankAdd.setVisibility(View.GONE);
            lianlianBankList.setVisibility(View.VISIBLE);
            lianlianBankImage.setImageResource(R.mipmap.bank_default);
            lianlianBankName.setText(data.getStringExtra("lianlianCard"));
            isNewCard = true;
        }
    }

    String order_bankID = "";
    /**
     * Receives the agreement number returned in a successful lianlian payment result by mHandler.
     */
    String xieyihao = "";

    /**
     * Builds the lianlian recharge request. For a new card, noAgree is empty and cardNo is the
     * label text from onActivityResult; otherwise noAgree is the chosen agreement and cardNo is
     * empty. tradingAmt is read again from the input field.
     */
    private void getReChargeInfo() {
        JSONObject object = new JSONObject();
        try {
            if (isNewCard) {
                object.put("userId", userId);
                object.put("logonName", logonName);
                object.put("memberType", memberType);
                object.put("tradingAmt", addRechargeMoney.getText().toString());
                object.put("noAgree", "");
                object.put("cardNo", lianlianBankName.getText().toString());
            } else {
                object.put("userId", userId);
                object.put("logonName", logonName);
                object.put("memberType", memberType);
                object.put("tradingAmt", addRechargeMoney.getText().toString());
                object.put("noAgree", noArgee);
                object.put("cardNo", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.d("打印充值接口传的json  : %s", object);
        OkHttpUtils
                .post()
                .url(BaseUrlApi.SERVICE + OkHttpApi.acctRecharge)
                .addParams("src", object.toString())
                .addParams("sign", "")
                .addHeader("Content-Type", "application/json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.d("充值情况  url  %s", call.request().body().toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d("充值情况  %s", response.toString());
                        // Uses the same brace trimming as the card list. The llpayApply string
                        // becomes pay_param; if it is null, the server message is shown and no
                        // payment starts.
                        String jsonResult = response.substring(response.indexOf('{'), response.lastIndexOf('}') + 1);
                        AliPayParamBean payParamBean = new Gson().fromJson(jsonResult, AliPayParamBean.class);
                        pay_param = payParamBean.getLlpayApply();
                        if (pay_param != null) {
                            goToRecharge();
                        } else {
                            ToastUtils.shortToast(payParamBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Filled by the getReChargeInfo response and passed unchanged to MobileSecurePayer.pay by
     * goToRecharge.
     */
    String pay_param = "";
    /**
     * Created when the field is initialised. The handler acts only on msg.what 1, the same value
     * that goToRecharge passes to pay.
     */
    private Handler mHandler = createHandler();

    public void goToRecharge() {
        // start the pay.

        MobileSecurePayer mspApp = new MobileSecurePayer();
        Logger.d("pay_param >>>> %s", pay_param);
        // The result comes back asynchronously through mHandler, so the log line after this call
        // does not mean the payment has finished.
        mspApp.pay(pay_param, mHandler, 1, this, false);
        Logger.d("调用支付方法结束 >>>> %s");
    }

    /**
     * Parses msg.obj as JSON with BaseHelper.string2JSON and branches on ret_code. "0000" stores
     * the agreementno, confirms and finishes; "2008" only logs, leaving the user on this screen;
     * any other code shows ret_msg in an alert dialog.
     */
    private Handler createHandler() {
        return new Handler() {
            public void handleMessage(Message msg) {
                Logger.d("I am in handle");
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        if ("0000".equals(retCode)) {

                            //支付成功后续处理；
                            xieyihao = objContent.optString("agreementno", "");
                            ToastUtils.shortToast("充值成功!");
                            // setResult(3) is reached only on the "0000" branch, so a caller that
                            // used startActivityForResult gets 3 only after a confirmed recharge.
                            setResult(3);
                            finish();

                        } else if ("2008".equals(retCode)) {
                            // 支付状态未知
                            if ("PROCESSING".equalsIgnoreCase(objContent
                                    .optString("result_pay"))) {

                            }
                            Logger.d("掉单的情形  %s");
                        } else {
                            BaseHelper.showDialog(RechargeActivity1.this, "提示", retMsg,
                                    android.R.drawable.ic_dialog_alert);
                            Logger.d("充值失败  %s");

                        }
                    }
                    break;
                }
                // Runs for every message, including ones whose what is not 1 and which the switch
                // skips.
                super.handleMessage(msg);
            }
        };
    }
}
