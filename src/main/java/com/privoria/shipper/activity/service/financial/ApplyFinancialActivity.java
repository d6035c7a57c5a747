/*
 * An application form for an advance payment. On opening it sends two requests: one fetches the
 * current year's VAT figure for display, and the other is initApply, whose success is ignored but
 * whose failure closes the screen. Submitting sends the entered amount and memo, then opens
 * ApplyListActivity and finishes this form. Each request uses MyCallBack, where onReloadData
 * simply sends the same call again.
 */
package com.privoria.shipper.activity.service.financial;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.Filter;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

public class ApplyFinancialActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.apply_financial_fee)
    EditText applyFinancialFee;
    @BindView(R.id.order_memo)
    EditText orderMemo;
    @BindView(R.id.apply_financial_info)
    TextView applyFinancialInfo;
    @BindView(R.id.apply_financial_button)
    TextView applyFinancialButton;


    /**
     * Year string from DateUtils, passed to getCurYearCredit.
     */
    private String curYear;
    /**
     * The amount and memo are stored in fields at click time, so doApply and its retry through
     * onReloadData send the same values.
     */
    private String fee;

    private String memo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "垫付申请", false, 0, null, null);
    }

    @Override
    public void initView() {
        // curYear must be set before initData, which reads it.
        curYear = DateUtils.getCurrentYear();
        initData();
        initApply();
    }

    private void initApply() {
        RetrofitUtil.getService().initApply().enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {

            }

            @Override
            public void onFail(String message) {
                // The dialog has no title and only a confirm button, which finishes the activity.
                // A failed initApply therefore ends the screen once the user acknowledges it.
                DialogUtils.showAlertDialog(ApplyFinancialActivity.this, null, message,
                        0, "确定", null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }

            @Override
            public void onReloadData() {
                initApply();
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }
        });
    }

    private void initData() {
        RetrofitUtil.getService().getCurYearCredit(curYear).enqueue(new MyCallBack<BaseBean<Double>>() {
            @Override
            public void onSuccess(BaseBean<Double> doubleBaseBean) {
                Double data = doubleBaseBean.getData();
                // The figure is shown only when it is not null; otherwise the info text keeps its
                // layout value. For example, 1250.5 gives "注：您本年增值税1250.5元".
                if (data != null)
                    applyFinancialInfo.setText("注：您本年增值税" + data + "元");

            }

            @Override
            public void onFail(String message) {
                // A failure here only shows a toast; the form stays usable.
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                initData();
            }

            @Override
            public void onCertify(Response<BaseBean<Double>> response) {

            }
        });
    }

    @Override
    public void initLisener() {
        applyFinancialFee.setFilters(new InputFilter[]{Filter.lengthfilter});
        applyFinancialButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.apply_financial_button) {
            String text = applyFinancialFee.getText().toString();
            fee = text;
            memo = orderMemo.getText().toString();
            //先做非空判断
            if (TextUtils.isEmpty(fee)) {
                ToastUtils.shortToast("请输入申请金额");
                return;
            }
            // Both the success and failure callbacks of doApply hide this dialog.
            showLoadingDialog();
            //发送申请
            doApply();
        }
    }


    private void doApply() {
        RetrofitUtil.getService().doFinancialApply(fee, memo).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> objectBaseBean) {
                hideLoadingDialog();
                // Opens the list and finishes this form so Back does not return to it, then shows
                // the server's message.
                Intent intent = new Intent(ApplyFinancialActivity.this, ApplyListActivity.class);
                startActivity(intent);
                finish();
                String message = objectBaseBean.getMessage();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onFail(String message) {
                // On failure the form stays open with the entered values, ready to resubmit.
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                doApply();
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_financial;
    }
}
