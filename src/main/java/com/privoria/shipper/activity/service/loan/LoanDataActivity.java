/*
 * Shows the company's loan details on a screen titled "贷款情况". When the view is set up, it shows a
 * loading dialog and requests the bank loan statistics. From a non-empty result it fills in the
 * start date, the scaled loan amount and a derived remaining amount; a null or empty list hides
 * the loan section instead. A failure shows the error message, and a reload request opens the
 * login screen and calls the application's exit.
 */
package com.privoria.shipper.activity.service.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.login.LoginActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.loan.GcompanyLoanStatistics;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Response;

public class LoanDataActivity extends BaseActivity {
    @BindView(R.id.loan_bank)
    TextView loanBank;
    @BindView(R.id.loan_time)
    TextView loanTime;
    @BindView(R.id.loan_amount)
    TextView loanAmount;
    @BindView(R.id.loan_used_money)
    TextView loanUsedMoney;
    @BindView(R.id.loan_layout)
    RelativeLayout loanLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "贷款情况", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_data;
    }

    @Override
    public void initView() {
        // The dialog shown here is hidden only in `onSuccess` and `onFail`. The `onCertify`
        // callback below leaves it untouched.
        showLoadingDialog();
        RetrofitUtil.getService().getBankLoan().enqueue(new MyCallBack<BaseBean<List<GcompanyLoanStatistics>>>() {
            @Override
            public void onCertify(Response<BaseBean<List<GcompanyLoanStatistics>>> response) {

            }

            @Override
            public void onSuccess(BaseBean<List<GcompanyLoanStatistics>> gcompanyLoanStatisticsBaseBean) {
                hideLoadingDialog();
                // Only the first element of the returned list is shown; any further entries are
                // ignored.
                if (gcompanyLoanStatisticsBaseBean.getData() != null && gcompanyLoanStatisticsBaseBean.getData().size() > 0) {
                    loanLayout.setVisibility(View.VISIBLE);
                    GcompanyLoanStatistics loanStatistics = gcompanyLoanStatisticsBaseBean.getData().get(0);
                    loanTime.setText(DateUtils.formatDate2(loanStatistics.getLoanTermBegin()));
                    // The amount is scaled by 10000, so a loan amount of 12.5 shows as
                    // "125000.0元"; the decimal scale of the amount keeps its ".0".
                    loanAmount.setText(BigDecimal.valueOf(loanStatistics.getLoanAmount().doubleValue()).multiply(BigDecimal.valueOf(10000)).toPlainString() + "元");
                    // Subtracts (ljdke − ljhke) / 100 from the scaled amount. For example, with
                    // 125000.0 from the amount, an ljdke of 5000000 and an ljhke of 1000000, the
                    // difference is 4000000, which becomes 40000 after the division and leaves
                    // 85000 before the 元 suffix. Dividing by 100 always ends in a finite decimal,
                    // so `BigDecimal.divide` without a rounding mode does not throw here.
                    loanUsedMoney.setText(BigDecimal.valueOf(loanStatistics.getLoanAmount().doubleValue()).multiply(BigDecimal.valueOf(10000)).subtract(loanStatistics.getLjdke().subtract(loanStatistics.getLjhke()).divide(BigDecimal.valueOf(100))).toPlainString() + "元");
                } else {
                    // Both a null list and an empty list reach this branch, and the whole loan
                    // section is hidden.
                    loanLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // The login screen is started before the application's exit call.
                Intent intent = new Intent(LoanDataActivity.this, LoginActivity.class);
                startActivity(intent);
                ShipperApplication.getInstance().exit();
            }
        });
    }

    @Override
    public void initLisener() {

    }
}
