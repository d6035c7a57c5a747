/*
 * Lets the user withdraw wallet money to a bank card bound to the account, using two server calls.
 * Each resume reloads the bound cards into bankList. The card popup's adapter reports a tapped row
 * back through the handler, which records bankId and fills the card label. The withdraw button
 * validates the form and requests withdrawal parameters (payType, businessId, code), and only then
 * opens a pay-password popup whose confirm sends those parameters with the password; success
 * closes the screen. The single popupWindow field always holds the most recently shown popup, so
 * every dismiss acts on that one.
 */
package com.privoria.shipper.activity.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.adapter.ChooseLocalBankAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.bank.BankListData;
import com.privoria.shipper.bean.money.WithdrawData;
import com.privoria.shipper.utils.PopupWindowUtils;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.withdraw_bank)
    TextView withdrawBank;
    @BindView(R.id.withdraw_bank_part)
    LinearLayout withdrawBankPart;
    @BindView(R.id.withdraw_money)
    EditText withdrawMoney;
    @BindView(R.id.withdraw_remark)
    EditText withdrawRemark;
    @BindView(R.id.withdraw_phone)
    EditText withdrawPhone;
    @BindView(R.id.withdraw_button)
    Button withdrawButton;
    @BindView(R.id.withdraw_main)
    LinearLayout withdrawMain;
    @BindView(R.id.withdraw_handling_charge)
    TextView withdrawHandlingCharge;
    /**
     * The adapter holds this same list object, and loadBank clears and refills it in place;
     * assigning a new list here would leave the adapter showing stale rows.
     */
    private List<BankListData> bankList = new ArrayList<>();
    private ChooseLocalBankAdapter adapter;
    /**
     * Index into bankList of the chosen card, -1 meaning none; it is reset to -1 when the user
     * leaves to add a new card.
     */
    private int selected = -1;
    boolean isSelected = false;
    private PopupWindow popupWindow;
    private PopupWindowUtils utils;
    /**
     * Card id sent with the withdrawal request; it stays 0 until the handler sets it, and
     * verifyInfo checks the label text rather than this field.
     */
    private int bankId;
    private ProgressDialog progress;
    /**
     * payType, businessId and code come from the getWithdrawInfo response and are passed back
     * unchanged to doPay.
     */
    private String payType;
    private long businessId;
    private String code;
    /**
     * The adapter, built with this handler in initView, sends a message whose arg1 is the tapped
     * row index; a value of -1 is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                popupWindow.dismiss();
                String bankAccount = bankList.get(msg.arg1).getBankAccount();
                // Keeps the last four characters of the account for the label, e.g.
                // "6222020012345678" gives "5678".
                String substring = bankAccount.substring(bankAccount.length() - 4, bankAccount.length());
                withdrawBank.setText(bankList.get(msg.arg1).getBankName() + "(尾号" + substring + ")");
                bankId = bankList.get(msg.arg1).getId();
                selected = msg.arg1;
                // Lets the adapter mark the chosen row the next time the list is drawn.
                adapter.setSelected(selected);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "提现", false, 0, null, null);
    }

    @Override
    public void initView() {
        // One adapter serves every bank popup, so the selection mark carries over between
        // openings.
        adapter = new ChooseLocalBankAdapter(this, bankList, handler);
        utils = new PopupWindowUtils();

    }

    @Override
    public void initLisener() {
        withdrawBankPart.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        withdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the fee tier for the typed amount: up to 1000 is 3.00, under 5000 is 4.00,
            // otherwise 5.00. For example, 1000 gives 3.00, 1000.01 gives 4.00 and 5000 gives
            // 5.00. A value of 0 or below fails the first test and lands in the 4.00 tier. Text
            // such as "." does not parse and leaves the previous fee on screen.
            @Override
            public void afterTextChanged(Editable s) {
                String moneyString = withdrawMoney.getText().toString();
                if (!TextUtils.isEmpty(moneyString)) {
                    Double money;
                    try {
                        money = Double.valueOf(moneyString);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (money > 0 && money <= 1000) {
                        withdrawHandlingCharge.setText("3.00");
                    } else if (money < 5000) {
                        withdrawHandlingCharge.setText("4.00");
                    } else {
                        withdrawHandlingCharge.setText("5.00");
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes a card added in AddBankCardActivity show up on return.
        loadBank();
    }

    private void loadBank() {
        /**
         *查询用户绑定的银行卡信息
         */

        RetrofitUtil.getService().getBindBankCard().enqueue(new Callback<BaseBean<List<BankListData>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<BankListData>>> call, Response<BaseBean<List<BankListData>>> response) {
                // A response without a body, such as a non-2xx reply, changes nothing and shows no
                // message.
                if (response.body() != null) {
                    Logger.d("绑定的银行卡  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        bankList.clear();
                        bankList.addAll(response.body().getData());
                        // Needed because the list was changed in place and the adapter must
                        // redraw.
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<BankListData>>> call, Throwable t) {
                Logger.d("绑定的银行卡  url   %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_bank_part:
                showBank(v);
                break;
            case R.id.withdraw_button:
                verifyInfo(v);
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops; the remark may be empty,
     * and the amount is only checked for being non-empty and is sent as typed.
     */
    private void verifyInfo(View v) {
        String withdrawMoneyString = withdrawMoney.getText().toString();
        String phone = withdrawPhone.getText().toString();
        String info = withdrawRemark.getText().toString();
        // A card counts as chosen when its label holds text, which the handler sets on a pick.
        if (TextUtils.isEmpty(withdrawBank.getText().toString())) {
            ToastUtils.shortToast("请选择银行卡!");
        } else if (TextUtils.isEmpty(withdrawMoneyString)) {
            withdrawMoney.requestFocus();
            ToastUtils.shortToast("请输入提现金额!");
        } else if (TextUtils.isEmpty(phone)) {
            withdrawPhone.requestFocus();
            ToastUtils.shortToast("请输入手机号码!");
        } else if (!RegexUtils.isPhone(phone)) {
            withdrawPhone.requestFocus();
            ToastUtils.shortToast("手机号码有误，请检查!");
        } else {
            goToCommit(v, withdrawMoneyString, phone, info);
        }
    }

    private void goToCommit(View view, String withdrawMoneyString, String phone, String info) {
        // This first step only fetches payment parameters; no transfer happens until doPay
        // succeeds.
        RetrofitUtil.getService().getWithdrawInfo(bankId, info, phone, withdrawMoneyString).enqueue(new Callback<BaseBean<WithdrawData>>() {
            @Override
            public void onResponse(Call<BaseBean<WithdrawData>> call, Response<BaseBean<WithdrawData>> response) {
                if (response.body() != null) {
                    Logger.d("获取转账信息  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        payType = response.body().getData().getPayType();
                        businessId = response.body().getData().getBusinessId();
                        code = response.body().getData().getCode();
                        // The clicked button is passed on as the anchor for the password popup.
                        showPayPassword(view);
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<WithdrawData>> call, Throwable t) {
                Logger.d("获取转账信息 url %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });

    }

    private void showBank(View view) {
        // The popup layout is inflated anew on each tap, while the adapter and its data are
        // reused.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_choose_bank_card, null);
        ListView listView = (ListView) popView.findViewById(R.id.bank_card_listview);
        LinearLayout bank_cancel = (LinearLayout) popView.findViewById(R.id.bank_cancel);
        LinearLayout choose_bank_new = (LinearLayout) popView.findViewById(R.id.choose_bank_new);
        // With more than four cards the list height is capped at half the screen height minus 100
        // pixels, e.g. 1920 gives 860; with four or fewer it wraps its content.
        if (bankList.size () > 4) {
            listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ShipperApplication.SCREEN_HEIGHT / 2 - 100));
        } else {
            listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (isSelected) {
            adapter.setSelected(selected);
        }
        listView.setAdapter(adapter);
        bank_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        choose_bank_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(WithdrawActivity.this, AddBankCardActivity.class);
                startActivity(intent);
                // Clears the chosen index, since the list is reloaded on return and old indices
                // may no longer match.
                selected = -1;
            }
        });
        // Overwrites popupWindow, so later dismiss calls close this popup.
        popupWindow = utils.showPopupWindow(this, view, popView, false);
        utils.backgroundAlpha(0.5f);
    }

    private void showPayPassword(View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_pay_password_view, null);
        TextView findPayPassword = (TextView) popView.findViewById(R.id.pay_forget);
        TextView payMoney = (TextView) popView.findViewById(R.id.pay_money);
        TextView payTypeTitle = (TextView) popView.findViewById(R.id.pay_type_title);
        Button payButton = (Button) popView.findViewById(R.id.pay_button);
        EditText payPassword = (EditText) popView.findViewById(R.id.pay_password);
        LinearLayout payCancel = (LinearLayout) popView.findViewById(R.id.pay_cancel);
        payTypeTitle.setText("提现");
        // Shows the amount the user typed; the handling fee is not added.
        payMoney.setText(withdrawMoney.getText().toString());
        payPassword.requestFocus();
        payCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        findPayPassword.setClickable(true);
        findPayPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawActivity.this, FindPayPasswordActivity1.class);
                startActivity(intent);
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(payPassword.getText().toString())) {
                    ToastUtils.shortToast("请输入支付密码!");
                } else {
                    String password = payPassword.getText().toString();
                    // A fresh dialog is created for each press and dismissed in either callback.
                    progress = new ProgressDialog(WithdrawActivity.this);
                    progress.show();
                    isPasswordTrue(password);
                }
            }
        });
        popupWindow = utils.showPopupWindow(this, view, popView, true);
        utils.backgroundAlpha(0.5f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    private void isPasswordTrue(final String password) {
        // Second step: sends the stored parameters, with businessId turned into a string, plus the
        // password.
        RetrofitUtil.getService().doPay(payType, String.valueOf(businessId), code, password).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                ToastUtils.shortToast(response.getMessage());
                // Closing the activity on success also drops the stored parameters.
                finish();
            }

            @Override
            public void onFail(String error) {
                // On failure only the dialog closes; the password popup stays open so the user can
                // try again.
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                ToastUtils.shortToast(error);
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }

            @Override
            public void onReloadData() {
                // Repeats the same call with the same password whenever MyCallBack asks for a
                // reload.
                isPasswordTrue(password);
            }
        });

    }
}
