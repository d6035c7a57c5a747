/*
 * Shows the wallet screen, now deprecated. Each onResume shows a loading dialog and reloads wallet
 * data. A successful load fills in the balance, the deposit and the sent and received coupon
 * counts, and keeps values that taps later pass as intent extras. Recharge, withdraw, transfer and
 * bank go through gotoAnotherPage, which checks whether a payment password is set. The deposit and
 * unfreeze pages open directly with the stored amounts. The three coupon areas all open
 * CouponActivity, and the toolbar icon opens BillActivity.
 */
package com.privoria.shipper.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.my.SetPayPasswordActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.my.LogonUserBean;
import com.privoria.shipper.bean.wallet.MyWalletData;
import com.privoria.shipper.bean.wallet.VipCenter;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

@Deprecated
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.wallet_withdraw)
    LinearLayout walletWithdraw;
    @BindView(R.id.wallet_recharge)
    LinearLayout walletRecharge;
    @BindView(R.id.wallet_transfer)
    LinearLayout walletTransfer;
    @BindView(R.id.wallet_bank)
    LinearLayout walletBank;
    @BindView(R.id.wallet_pay_honest)
    LinearLayout walletPayHonest;
    @BindView(R.id.wallet_unfreeze)
    LinearLayout walletUnfreeze;
    @BindView(R.id.wallet_account_remain)
    TextView walletAccountRemain;
    @BindView(R.id.wallet_honest_remain)
    TextView walletHonestRemain;
    @BindView(R.id.wallet_coupon_layout)
    LinearLayout couponLayout;
    @BindView(R.id.wallet_coupon_send_layout)
    LinearLayout couponSendLayout;
    @BindView(R.id.wallet_coupon_send_all_num)
    TextView walletCouponSendAllNum;
    @BindView(R.id.wallet_coupon_send_used)
    TextView walletCouponSendUsed;
    @BindView(R.id.wallet_coupon_send_unused)
    TextView walletCouponSendUnused;
    @BindView(R.id.wallet_coupon_receive_layout)
    LinearLayout couponReceiveLayout;
    @BindView(R.id.wallet_coupon_receive_all_num)
    TextView walletCouponReceiveAllNum;
    @BindView(R.id.wallet_coupon_receive_used)
    TextView walletCouponReceiveUsed;
    @BindView(R.id.wallet_coupon_receive_unused)
    TextView walletCouponReceiveUnused;
    /**
     * sumMoney is the balance as text; it stays null until a load supplies VipCenter data, so
     * early taps pass a null extra.
     */
    private String sumMoney;
    /**
     * Deposit total as text, passed to UnfreezeActivity as "honestMoney".
     */
    private String honestRemain;
    /**
     * Boxed Boolean stays null until loadData succeeds with data; gotoAnotherPage ignores a tap
     * before then.
     */
    private Boolean isSetPassword;
    /**
     * userId and logonName come from the logon user in the wallet data and are passed only to the
     * password-gated pages.
     */
    private String userId;
    private String logonName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initToolbar() {
        // The right-hand icon's listener opens the bill list; the title's own click argument is
        // null.
        setToolBarTitle(true, "我的钱包", true, R.mipmap.icon_bill, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyWalletActivity.this, BillActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initView() {

    }




    @Override
    public void initLisener() {
        walletRecharge.setOnClickListener(this);
        walletWithdraw.setOnClickListener(this);
        walletTransfer.setOnClickListener(this);
        walletBank.setOnClickListener(this);
        walletPayHonest.setOnClickListener(this);
        walletUnfreeze.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        couponSendLayout.setOnClickListener(this);
        couponReceiveLayout.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the figures after the user returns from a page
        // opened here.
        showLoadingDialog();
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_recharge:
                gotoAnotherPage(RechargeActivity.class);
                break;
            case R.id.wallet_withdraw:
                gotoAnotherPage(WithdrawActivity.class);
                break;
            case R.id.wallet_transfer:
                gotoAnotherPage(TransferActivity.class);
                break;
            case R.id.wallet_bank:
                gotoAnotherPage(BankActivity.class);
                break;
            case R.id.wallet_pay_honest:
                // This page is not gated on the payment password and opens even before any data
                // has loaded.
                Intent intent = new Intent(MyWalletActivity.this, PayHonestActivity.class);
                intent.putExtra("sumMoney", sumMoney);
                startActivity(intent);
                break;
            case R.id.wallet_unfreeze:
                Intent unfreezeIntent = new Intent(MyWalletActivity.this, UnfreezeActivity.class);
                unfreezeIntent.putExtra("sumMoney", sumMoney);
                unfreezeIntent.putExtra("honestMoney", honestRemain);
                startActivity(unfreezeIntent);
                break;
            // All three coupon areas lead to the same screen.
            case R.id.wallet_coupon_layout:
            case R.id.wallet_coupon_send_layout:
            case R.id.wallet_coupon_receive_layout:
                startActivity(new Intent(this,CouponActivity.class));
                break;
        }
    }

    private void loadData() {
        RetrofitUtil.getService().getWalletData().enqueue(new MyCallBack<BaseBean<MyWalletData>>() {
            @Override
            public void onSuccess(BaseBean<MyWalletData> myWalletDataBaseBean) {
                MyWalletData myWalletData = myWalletDataBaseBean.getData();
                // Null data leaves the fields and the stored values as they were.
                if (myWalletData != null) {
                    isSetPassword = myWalletData.isSubPswFlag();
                    VipCenter vipCenter = myWalletData.getVipCenter();
                    LogonUserBean logonUserBean = myWalletData.getLogonUser();

                    if (vipCenter != null) {
                        // The balance and deposit are kept as String.valueOf text, so the stored
                        // extras match what is displayed.
                        sumMoney = String.valueOf(vipCenter.getBalanceNum());
                        walletAccountRemain.setText(sumMoney);
                        honestRemain = String.valueOf(vipCenter.getDepositTotal());
                        walletHonestRemain.setText(honestRemain);

                        // Each count gets the " 张" suffix; for example, a count of 3 shows "3 张".
                        walletCouponSendAllNum.setText(String.valueOf(vipCenter.getTotalsend()) + " 张");
                        walletCouponSendUsed.setText(String.valueOf(vipCenter.getUsedsend()) + " 张");
                        walletCouponSendUnused.setText(String.valueOf(vipCenter.getUnusedsend()) + " 张");

                        walletCouponReceiveAllNum.setText(String.valueOf(vipCenter.getTotalRec()) + " 张");
                        walletCouponReceiveUsed.setText(String.valueOf(vipCenter.getUsedRec()) + " 张");
                        walletCouponReceiveUnused.setText(String.valueOf(vipCenter.getUnusedRec()) + " 张");

                    }
                    // Without a logon user, userId and logonName keep any earlier values.
                    if (logonUserBean != null) {
                        userId =  logonUserBean.getUserId();
                        logonName = logonUserBean.getLogonName();
                    }

                    // The dialog is hidden only after the data has been applied.
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the dialog is closed and the earlier figures stay on screen.
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onCertify(Response<BaseBean<MyWalletData>> response) {

            }

            @Override
            public void onReloadData() {
                // A reload request simply runs the whole load again.
                loadData();
            }
        });
    }

    private void gotoAnotherPage(Class<?> clazz) {
        Intent intent;
        // Null means no load has yet supplied the flag, so the tap is ignored without a message.
        if (isSetPassword == null) {
            return;
        }
        // After the null check, unboxing is safe. With a password set, the chosen page opens with
        // the balance, user id and logon name. Otherwise a toast is shown and
        // SetPayPasswordActivity opens instead.
        if (isSetPassword) {
            intent = new Intent(MyWalletActivity.this, clazz);
            intent.putExtra("sumMoney", sumMoney);
            intent.putExtra("userId", userId);
            intent.putExtra("shipperUsername", logonName);
        } else {
            ToastUtils.shortToast("请先设置支付密码!");
            intent = new Intent(MyWalletActivity.this, SetPayPasswordActivity.class);
        }
        startActivity(intent);
    }
}
