/*
 * Reads repaymentId from the intent, requests that repayment record, and fills six read-only
 * labels from the response. They show the creation time formatted by DateUtils, the loan end date
 * as the server sends it, the loan, repaid and remaining amounts in yuan, and a status label. A
 * failed request shows the message and leaves the labels as laid out.
 */
package com.privoria.shipper.activity.service.repayment;

import android.os.Bundle;
import android.widget.TextView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.repayment.RepaymentList;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

/**
 * 一笔放款的还款详情。按RepaymentAdapter传入的repaymentId查询，金额从分换算成元显示。
 */
public class RepaymentDetailActivity extends BaseActivity {

    TextView detailCreateTime;
    TextView detailEndDate;
    TextView detailLoanAmount;
    TextView detailRepaidAmount;
    TextView detailRemainAmount;
    TextView detailState;

    private String repaymentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "还款详情", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment_detail;
    }

    @Override
    public void initView() {
        detailCreateTime = (TextView) findViewById(R.id.repayment_detail_create_time);
        detailEndDate = (TextView) findViewById(R.id.repayment_detail_end_date);
        detailLoanAmount = (TextView) findViewById(R.id.repayment_detail_loan_amount);
        detailRepaidAmount = (TextView) findViewById(R.id.repayment_detail_repaid_amount);
        detailRemainAmount = (TextView) findViewById(R.id.repayment_detail_remain_amount);
        detailState = (TextView) findViewById(R.id.repayment_detail_state);

        repaymentId = getIntent().getStringExtra("repaymentId");
        showLoadingDialog();
        loadData();
    }

    private void loadData() {
        RetrofitUtil.getService().getRepaymentDetail(repaymentId).enqueue(new MyCallBack<BaseBean<RepaymentList>>() {
            @Override
            public void onSuccess(BaseBean<RepaymentList> response) {
                hideLoadingDialog();
                RepaymentList data = response.getData();
                if (data != null) {
                    // 金额单位是分，例如 12345 显示为 123.45
                    double loanAmount = data.getOrderAmount() == null ? 0 : Double.valueOf(data.getOrderAmount()) / 100.0;
                    double repaidAmount = data.getRepayAmount() / 100.0;
                    // gmtCreate is formatted by DateUtils.formatDate3, while loanEndDate is shown
                    // exactly as returned.
                    detailCreateTime.setText(DateUtils.formatDate3(data.getGmtCreate()));
                    detailEndDate.setText(data.getLoanEndDate());
                    detailLoanAmount.setText(CommonUtils.round(loanAmount) + "元");
                    detailRepaidAmount.setText(CommonUtils.round(repaidAmount) + "元");
                    // The remainder is worked out here only for display and is not stored. For
                    // example, 123.45 minus 23.45 is shown through round(100.0).
                    detailRemainAmount.setText(CommonUtils.round(loanAmount - repaidAmount) + "元");
                    // Calling equals on the constant keeps a null status from throwing. Any value
                    // other than DONE or PART, null included, shows as pending.
                    if ("DONE".equals(data.getPayLoanStatus())) {
                        detailState.setText("已还款");
                    } else if ("PART".equals(data.getPayLoanStatus())) {
                        detailState.setText("部分已还");
                    } else {
                        detailState.setText("待还款");
                    }
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            // Retries by sending the same request with the same repaymentId.
            @Override
            public void onReloadData() {
                loadData();
            }

            // Only the dialog is hidden; the labels are not touched on this path.
            @Override
            public void onCertify(Response<BaseBean<RepaymentList>> response) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void initLisener() {

    }
}
