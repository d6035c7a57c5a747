/*
 * Loads one repayment record by the repaymentId extra and converts its amounts from hundredths to
 * yuan. It fills the three labels and puts the remaining sum into the amount field. remainAmount,
 * set by the load callback, is the upper limit verify checks; until a load succeeds it is 0, so
 * every positive amount is refused. goToRepayment sends the amount text and password exactly as
 * verify captured them, and closes the screen on success.
 */
package com.privoria.shipper.activity.service.repayment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.repayment.RepaymentList;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

/**
 * 还款。按repaymentId查出放款金额和已还金额，待还金额作为默认还款金额；
 * 输入还款金额（元）和支付密码后提交，成功后关闭本页。
 */
public class RepaymentActivity extends BaseActivity implements View.OnClickListener {

    TextView repaymentLoanAmount;
    TextView repaymentRepaidAmount;
    TextView repaymentRemainAmount;
    EditText repaymentAmount;
    EditText repaymentPassword;
    Button repaymentButton;

    /**
     * Read once in initView and used by both requests. getStringExtra gives null when the extra is
     * missing.
     */
    private String repaymentId;
    /**
     * 待还金额（元），查询到详情之前为0
     */
    private double remainAmount;
    /**
     * Captured in verify and sent unchanged by goToRepayment, so a retry resends the same values.
     */
    private String amount;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "还款", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment;
    }

    @Override
    public void initView() {
        repaymentLoanAmount = (TextView) findViewById(R.id.repayment_loan_amount);
        repaymentRepaidAmount = (TextView) findViewById(R.id.repayment_repaid_amount);
        repaymentRemainAmount = (TextView) findViewById(R.id.repayment_remain_amount);
        repaymentAmount = (EditText) findViewById(R.id.repayment_amount);
        repaymentPassword = (EditText) findViewById(R.id.repayment_password);
        repaymentButton = (Button) findViewById(R.id.repayment_button);

        repaymentId = getIntent().getStringExtra("repaymentId");
        showLoadingDialog();
        loadData();
    }

    @Override
    public void initLisener() {
        repaymentButton.setOnClickListener(this);
    }

    private void loadData() {
        RetrofitUtil.getService().getRepaymentDetail(repaymentId).enqueue(new MyCallBack<BaseBean<RepaymentList>>() {
            @Override
            public void onSuccess(BaseBean<RepaymentList> response) {
                hideLoadingDialog();
                RepaymentList data = response.getData();
                if (data != null) {
                    // 金额单位是分，换算成元
                    double loanAmount = data.getOrderAmount() == null ? 0 : Double.valueOf(data.getOrderAmount()) / 100.0;
                    double repaidAmount = data.getRepayAmount() / 100.0;
                    // remainAmount is parsed back from the rounded text, so the limit in verify
                    // equals the figure shown rather than an unrounded floating-point difference.
                    remainAmount = Double.valueOf(CommonUtils.round(loanAmount - repaidAmount));
                    repaymentLoanAmount.setText(CommonUtils.round(loanAmount) + "元");
                    repaymentRepaidAmount.setText(CommonUtils.round(repaidAmount) + "元");
                    repaymentRemainAmount.setText(CommonUtils.round(remainAmount) + "元");
                    // The amount field is pre-filled with the whole remainder, so paying it off
                    // needs only the password.
                    repaymentAmount.setText(CommonUtils.round(remainAmount));
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<RepaymentList>> response) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.repayment_button:
                verify();
                break;
        }
    }

    /**
     * 依次检查金额和密码，遇到第一个不通过的就提示并停止
     */
    private void verify() {
        amount = repaymentAmount.getText().toString();
        password = repaymentPassword.getText().toString();
        // Empty text, or text that starts with a dot, counts as no amount entered.
        if (TextUtils.isEmpty(amount) || amount.startsWith(".")) {
            repaymentAmount.requestFocus();
            ToastUtils.shortToast("请输入还款金额!");
            return;
        }
        double money = Double.valueOf(amount);
        // With remainAmount 100.0, an entry of 0 or -1 stops here, 100.01 stops at the next check,
        // and 100 passes both.
        if (money <= 0) {
            repaymentAmount.requestFocus();
            ToastUtils.shortToast("还款金额必须大于0!");
            return;
        }
        if (money > remainAmount) {
            repaymentAmount.requestFocus();
            ToastUtils.shortToast("还款金额不能大于待还金额" + CommonUtils.round(remainAmount) + "元!");
            return;
        }
        // The password is checked only after the amount passes, so only the first problem is
        // reported.
        if (TextUtils.isEmpty(password)) {
            repaymentPassword.requestFocus();
            ToastUtils.shortToast("请输入支付密码!");
            return;
        }
        // The dialog stays up until one of the callbacks hides it.
        showLoadingDialog();
        goToRepayment();
    }

    private void goToRepayment() {
        RetrofitUtil.getService().goToRepayment(repaymentId, amount, password).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // The server's message is shown and the screen closes. The amount field is not
                // cleared, because the activity ends.
                hideLoadingDialog();
                ToastUtils.shortToast(response.getMessage());
                finish();
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            // Retries with the same repaymentId, amount and password.
            @Override
            public void onReloadData() {
                goToRepayment();
            }

            @Override
            public void onCertify(Response<BaseBean> response) {
                hideLoadingDialog();
            }
        });
    }
}
