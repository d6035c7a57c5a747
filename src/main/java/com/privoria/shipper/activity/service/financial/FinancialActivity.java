/*
 * Shows a financial-reward screen. On start it fetches an explanatory memo for the current year
 * and the stored organisation id and displays it. A local calculator turns three entered amounts
 * into one rounded total: two amounts go through banded rates and the third gets a flat rate. The
 * toolbar action opens ApplyListActivity, and the financial button opens ApplyFinancialActivity.
 * The loading dialog shown in initView is hidden by both the success callback and the failure
 * callback.
 */
package com.privoria.shipper.activity.service.financial;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.financial.FinancialData;
import com.privoria.shipper.bean.financial.FinancialInfo;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.Filter;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.Calendar;

import retrofit2.Response;

public class FinancialActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.financial_button)
    TextView financialButton;
    @BindView(R.id.financial_memo)
    TextView financialMemo;
    @BindView(R.id.added_tax)
    EditText addedTax;
    @BindView(R.id.company_income_tax)
    EditText companyIncomeTax;
    @BindView(R.id.personal_income_tax)
    EditText personalIncomeTax;
    @BindView(R.id.calculator_button)
    Button calculatorButton;
    @BindView(R.id.total_tax)
    TextView totalTax;
    /**
     * These hold the last raw field texts and the current calendar year, which is sent as text in
     * the info request.
     */
    private String addedTaxMoneyStr, companyTaxMoneyStr, personalTaxMoneyStr, curYear;
    /**
     * Each of these starts as the parsed amount and is overwritten in place by its computed tax.
     */
    private double addedTaxMoney, companyTaxMoney, personalTaxMoney;
    /**
     * Sent unchanged as the third argument of every getFinancialInfo request.
     */
    private int companyClass=1;
    private double totalTaxMoney=0;
    /**
     * Read from shared preferences; it is 0 when the "sysOrgId" key has never been stored.
     */
    private Long orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "申请政府奖励", true, R.mipmap.accounting_bill, "记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinancialActivity.this, ApplyListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        // The year is taken once here, so a retry through onReloadData still asks for the same
        // year.
        curYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        orgId = ShipperApplication.mSharedPreferences.getLong("sysOrgId", 0);
        showLoadingDialog();
        initData();
        addedTax.setFilters(new InputFilter[]{Filter.lengthfilter});
        companyIncomeTax.setFilters(new InputFilter[]{Filter.lengthfilter});
        personalIncomeTax.setFilters(new InputFilter[]{Filter.lengthfilter});
    }



    /**
     * Issues the info request and fills only the memo view. The other views are untouched, so on
     * failure the screen keeps its layout with an empty memo.
     */
    private void initData() {
        RetrofitUtil.getService().getFinancialInfo(curYear, orgId, companyClass)
                .enqueue(new MyCallBack<BaseBean<FinancialData>>() {
                    @Override
                    public void onSuccess(BaseBean<FinancialData> result) {
                        hideLoadingDialog();
                        FinancialData data = result.getData();
                        if (data != null) {
                            FinancialInfo financialInfo = data.getFinancialInfo();
                            if (financialInfo != null) {
                                // The server text carries the two characters backslash and n
                                // instead of line breaks, so each such pair is turned into a real
                                // newline before display.
                                financialMemo.setText(financialInfo.getMemo().replace("\\n", "\n"));
                                data.getGiveList();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(errMsg);
                    }

                    @Override
                    public void onReloadData() {
                        // Repeats the same request with the same year, org id and class.
                        initData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<FinancialData>> response) {

                    }
                });
    }



    @Override
    public void initLisener() {
        calculatorButton.setOnClickListener(this);
        financialButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.financial_button:
                startActivity(new Intent(this, ApplyFinancialActivity.class));
                break;
            case R.id.calculator_button:
                calculator();
                break;
        }
    }

    /**
     * Needs at least one filled field, and an empty field counts as 0. Each band in the two
     * ladders taxes only its own slice: 0–15, 15–30, 30–150 (width 120), 150–300 (width 150),
     * 300–500 (width 200) and above 500. Each branch adds the full cost of every lower band as
     * constants. Amounts of 0 or less match no branch and pass through unchanged.
     */
    private void calculator() {
        addedTaxMoneyStr = addedTax.getText().toString();
        companyTaxMoneyStr = companyIncomeTax.getText().toString();
        personalTaxMoneyStr = personalIncomeTax.getText().toString();
        if (TextUtils.isEmpty(addedTaxMoneyStr) && TextUtils.isEmpty(companyTaxMoneyStr) && TextUtils.isEmpty(personalTaxMoneyStr)){
            ToastUtils.shortToast("请输入金额");
        }else {
            addedTaxMoney = TextUtils.isEmpty(addedTaxMoneyStr) ? 0 : Double.parseDouble(addedTax.getText().toString());
            companyTaxMoney = TextUtils.isEmpty(companyTaxMoneyStr) ? 0 : Double.parseDouble(companyIncomeTax.getText().toString());
            personalTaxMoney = TextUtils.isEmpty(personalTaxMoneyStr) ? 0 : Double.parseDouble(personalIncomeTax.getText().toString());
            // With an added-tax amount of 400, the second branch applies: 100×0.3 + 150×0.28 +
            // 120×0.25 + 15×0.2 + 15×0.1 = 30 + 42 + 30 + 3 + 1.5 = 106.5.
            if (addedTaxMoney > 500) {
                addedTaxMoney = (addedTaxMoney - 500) * 0.35 + (200 * 0.3) + (150 * 0.28) + (120 * 0.25) + (15 * 0.2) + (15 * 0.1);
            } else if (addedTaxMoney > 300) {
                addedTaxMoney = (addedTaxMoney - 300) * 0.3 + (150 * 0.28) + (120 * 0.25) + (15 * 0.2) + (15 * 0.1);
            } else if (addedTaxMoney > 150) {
                addedTaxMoney = (addedTaxMoney - 150) * 0.28 + (120 * 0.25) + (15 * 0.2) + (15 * 0.1);
            } else if (addedTaxMoney > 30) {
                addedTaxMoney = (addedTaxMoney - 30) * 0.25 + 15 * 0.2 + 15 * 0.1;
            } else if (addedTaxMoney > 15) {
                addedTaxMoney = (addedTaxMoney - 15) * 0.2 + 15 * 0.1;
            } else if (addedTaxMoney > 0) {
                addedTaxMoney *= 0.1;
            }

            // This uses the same bands as above with lower rates. For example, 100 gives 70×0.2 +
            // 15×0.16 + 15×0.08 = 14 + 2.4 + 1.2 = 17.6.
            if (companyTaxMoney > 500) {
                companyTaxMoney = (companyTaxMoney - 500) * 0.28 + 200 * 0.24 + 150 * 0.224 + 120 * 0.2 + 15 * 0.16 + 15 * 0.08;
            } else if (companyTaxMoney > 300) {
                companyTaxMoney = (companyTaxMoney - 300) * 0.24 + 150 * 0.224 + 120 * 0.2 + 15 * 0.16 + 15 * 0.08;
            } else if (companyTaxMoney > 150) {
                companyTaxMoney = (companyTaxMoney - 150) * 0.224 + 120 * 0.2 + 15 * 0.16 + 15 * 0.08;
            } else if (companyTaxMoney > 30) {
                companyTaxMoney = (companyTaxMoney - 30) * 0.2 + 15 * 0.16 + 15 * 0.08;
            } else if (companyTaxMoney > 15) {
                companyTaxMoney = (companyTaxMoney - 15) * 0.16 + 15 * 0.08;
            } else if (companyTaxMoney > 0) {
                companyTaxMoney = companyTaxMoney * 0.08;
            }

            // The personal amount is not banded; it is taxed at a flat 0.28, so 50 adds 14.
            totalTaxMoney = addedTaxMoney + companyTaxMoney + (personalTaxMoney * 0.28);
            totalTax.setText(CommonUtils.round(totalTaxMoney) + "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_financial;
    }
}
