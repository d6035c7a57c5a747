/*
 * Screen for paying an amount under a chosen item. It shows a balance passed in the launching
 * Intent and lets the user pick the item from a bottom sheet. It then validates amount and
 * password and submits them through the Retrofit service, closing the screen on success. The
 * @BindView fields must be filled before initView and initLisener touch them. verifyInfo stores
 * the form values in fields, and goToPayHonest reads them, including on its own retries.
 */
package com.privoria.shipper.activity.wallet;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

/*
 *  TODO  诚信缴纳界面 (已废弃)
 */
@Deprecated
public class PayHonestActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.pay_honest_balance)
    TextView payHonestBalance;
    @BindView(R.id.pay_honest_project)
    TextView payHonestProject;
    @BindView(R.id.pay_honest_project_layout)
    LinearLayout payHonestProjectLayout;
    @BindView(R.id.pay_honest_money)
    EditText payHonestMoney;
    @BindView(R.id.pay_honest_password)
    EditText payHonestPassword;
    @BindView(R.id.pay_honest_remark)
    EditText payHonestRemark;
    @BindView(R.id.pay_honest_button)
    Button payHonestButton;

    /**
     * Read from the "sumMoney" Intent extra. It is null when the extra is absent.
     */
    private String balance;
    /**
     * money, password and remark are captured by verifyInfo and read by goToPayHonest. A retry
     * from onReloadData therefore resends the values from the last successful validation, not the
     * current field contents.
     */
    private String money;
    private String password;
    private String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "缴纳", false, 0, null, null);
    }

    @Override
    public void initView() {
        balance = getIntent().getStringExtra("sumMoney");
        payHonestBalance.setText(balance);
    }

    @Override
    public void initLisener() {
        payHonestProjectLayout.setOnClickListener(this);
        payHonestButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the item row and the submit button are registered, and any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.pay_honest_project_layout:
                showBottomDialog(v);
                break;
            case R.id.pay_honest_button:
                verifyInfo();
                break;
        }
    }

    private void verifyInfo() {
        money = payHonestMoney.getText().toString();
        password = payHonestPassword.getText().toString();
        remark = payHonestRemark.getText().toString();

        // Checks run in order and stop at the first failure, each showing a toast, and all but the
        // item check also focus the offending field. The remark is never checked, so it may be
        // empty. The item check passes once showBottomDialog has copied a choice into
        // payHonestProject.
        if (TextUtils.isEmpty(payHonestProject.getText().toString())) {
            ToastUtils.shortToast("请选择缴纳项目!");
        } else if (TextUtils.isEmpty(money)) {
            payHonestMoney.requestFocus();
            ToastUtils.shortToast("请输入缴纳金额!");
        } else if (Double.valueOf(money) < 500) {
            payHonestMoney.requestFocus();
            ToastUtils.shortToast("缴纳金额不得小于500元!");
        } else if (TextUtils.isEmpty(password)) {
            payHonestPassword.requestFocus();
            ToastUtils.shortToast("请输入支付密码!");
        } else {//信息验证完全,请求网络
            goToPayHonest();
        }
    }

    /*
     * TODO  网络请求:提交缴纳信息
     */
    private void goToPayHonest() {
        // The request carries a fixed "1" as its first argument, followed by the amount, password
        // and remark stored by verifyInfo.
        RetrofitUtil.getService().goToPayHonest("1", money, password, remark).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                ToastUtils.shortToast(response.getMessage());
                // The screen closes only on success, after the server's message is shown, and a
                // failure leaves the form open with the message as a toast.
                finish();
            }

            @Override
            public void onReloadData() {
                // Re-issues the same request with the same stored values.
                goToPayHonest();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            // Left empty, so a response routed to this callback produces no visible effect here.
            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_honest;
    }

    //弹出缴纳项目的底部弹窗
    private void showBottomDialog(View v) {
        // A new sheet is built on every tap of the item row. The inflated content has no parent,
        // and the sheet itself supplies one via setContentView.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_project, null);
        // Declared final so the anonymous click listeners below can use them.
        final TextView honest = (TextView) contentView.findViewById(R.id.project_honest);
        final TextView cancelView = (TextView) contentView.findViewById(R.id.project_cancel);
        honest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the option's text into the item field, which satisfies the first check in
                // verifyInfo.
                payHonestProject.setText(honest.getText().toString());
                dialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(contentView);
        //显示dialog
        dialog.show();
    }
}
