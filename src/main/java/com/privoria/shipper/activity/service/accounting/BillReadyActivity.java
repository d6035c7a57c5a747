/*
 * Builds a screen that projects this year's VAT rate and profit rate from figures fetched from the
 * server plus invoice and expense amounts the user types in. loadData fetches year-to-date and
 * this-month totals, along with local floor and ceiling ratios, and stores them in fields. It also
 * fills the read-only labels. Each input's TextWatcher parses its text into a matching fee field
 * and may show an over-limit hint. It then calls caculateVatTaxRate and/or caculateProfitTate,
 * which read both the loaded fields and the fee fields. Until a response arrives, every loaded
 * figure is 0 and both results fall back to 0%.
 */
package com.privoria.shipper.activity.service.accounting;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.Filter;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 票据准备
 */
public class BillReadyActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Read-only labels filled once by loadData's success callback from the server figures.
     */
    @BindView(R.id.added_tax_rate)
    TextView addedTaxRate;//本年累计应缴增值税率
    @BindView(R.id.profit_rate)
    TextView profitRate;//本年累计利润率
    @BindView(R.id.cur_month_income)
    TextView curMonthIncome;//本月承运额
    @BindView(R.id.cur_month_vat_amount)
    TextView curMonthVatAmount;//本月应纳增值税
    @BindView(R.id.last_month_tax_retained)
    TextView lastMonthTaxRetained;//上月留抵税额
    /**
     * Output of caculateVatTaxRate, rewritten on every relevant edit and turned red when below
     * zzsflMin.
     */
    @BindView(R.id.added_tax_rate_result)
    TextView addedTaxRateResult;//增值税率计算结果
    /**
     * Output of caculateProfitTate, turned red when below lrlMin.
     */
    @BindView(R.id.profit_rate_result)
    TextView profitRateResult;//利润率计算结果
    /**
     * Tapping this layout opens the notice dialog in onClick; the listener is set in initLisener.
     */
    @BindView(R.id.hint_layout)
    LinearLayout hintLayout;
    /**
     * Each of the fourteen inputs feeds one fee field below. The number in an invoice field's name
     * is the rate the calculations use to strip its tax.
     */
    @BindView(R.id.oil_16)
    EditText oil16;//16%:
    @BindView(R.id.repair_16)
    EditText repair16;
    @BindView(R.id.product_16)
    EditText product16;
    @BindView(R.id.fixed_assets_16)
    EditText fixedAssets16;
    @BindView(R.id.transport_fee_10)
    EditText transportFee10;//10%:
    @BindView(R.id.service_6)
    EditText service6;//6%:
    @BindView(R.id.road_toll_3)
    EditText roadToll3;//3%:
    @BindView(R.id.product_3)
    EditText product3;
    /**
     * Expense inputs from here down affect only the profit rate, not the VAT rate.
     */
    @BindView(R.id.ad_rate)
    EditText adRate;
    @BindView(R.id.entertainment)
    EditText entertainment;
    @BindView(R.id.other)
    EditText other;
    @BindView(R.id.manager)
    EditText manager;
    @BindView(R.id.financial_cost)
    EditText financialCost;
    @BindView(R.id.development_fee)
    EditText developmentFee;
    /**
     * Shows zzsflMin as a percentage; lrlMin goes in the next label.
     */
    @BindView(R.id.local_zzsfl)
    TextView localZzsfl;
    @BindView(R.id.local_lrl)
    TextView localLrl;
    /**
     * Hint labels show "超<amount>元" when the matching input pushes the yearly total past its
     * limit, and are blank otherwise.
     */
    @BindView(R.id.ad_rate_hint)
    TextView adRateHint;
    @BindView(R.id.entertainment_hint)
    TextView entertainmentHint;
    @BindView(R.id.oil_16_hint)
    TextView oil16Hint;
    @BindView(R.id.repair_16_hint)
    TextView repair16Hint;
    @BindView(R.id.road_toll_3_hint)
    TextView roadToll3Hint;

    /**
     * Figures loaded by loadData. They stay 0 until a successful response, so before that the
     * income sum used as divisor is 0 and both results show 0%.
     */
    private double monthIncome = 0;
    private double monthIncomeNoTax = 0;
    private double monthTax = 0;
    private double lastTaxRetained = 0;
    private double curYearAddedTaxRate = 0;
    private double curYearProfitRate = 0;
    private double curYearIncome = 0;
    private double curYearProfit = 0;
    private double curYearAddedTax = 0;
    private double curYearOilFee = 0;//本年累计油费
    private double curYearRepairFee = 0;//本年累计修理费
    private double curYearRoadFee = 0;//本年累计道桥费
    private double curYearADFee = 0;//本年累计广告费
    private double curYearEntertainFee = 0;//本年累计招待费
    private double zzsflMin = 0;//本地增值税率下限
    private double lrlMin = 0;//本地利润率下限
    private double ryfMax = 0;//本地燃油费占收入比例上限
    private double txfMax = 0;//本地道桥费占收入比例上限

    /**
     * Amounts typed by the user, one per input. Each watcher resets its own field to 0 when the
     * input is cleared, so the totals drop that term again.
     */
    private double oilFee = 0;
    private double repairFee = 0;
    private double product16Fee = 0;
    private double fixedAssetsFee = 0;
    private double transFee = 0;
    private double serviceFee = 0;
    private double roadFee = 0;
    private double product3Fee = 0;
    private double adFee = 0;
    private double entertainFee = 0;
    private double otherFee = 0;
    private double managerFee = 0;
    private double acctFee = 0;
    private double developFee = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "票据准备", false, 0, null,null);
    }

    /**
     * Shows the loading dialog before the request; onSuccess and onFail each hide it.
     */
    @Override
    public void initView() {
        showLoadingDialog();
        loadData();
    }

    private void loadData() {
        // A new Call is built on every loadData run, because a Retrofit Call can be enqueued only
        // once; onReloadData relies on this.
        Call<BaseBean<Map<String, Object>>> call = RetrofitUtil.getService().getBillReadyData();
        call.enqueue(new MyCallBack<BaseBean<Map<String, Object>>>() {

            @Override
            public void onSuccess(BaseBean<Map<String, Object>> data) {
                hideLoadingDialog();

                // With null data, nothing is parsed and no label changes, so every figure keeps
                // its earlier value, 0 on the first load.
                Map<String, Object> objectMap = data.getData();
                if (objectMap != null) {
                    // toString followed by Double.valueOf accepts any value type the map holds,
                    // provided its text reads as a number.
                    monthIncome = Double.valueOf(objectMap.get("monthIncome").toString());
                    monthIncomeNoTax = Double.valueOf(objectMap.get("monthIncomeNoTax").toString());
                    monthTax = Double.valueOf(objectMap.get("monthTax").toString());
                    lastTaxRetained = Double.valueOf(objectMap.get("lastTaxRetained").toString());
                    curYearAddedTaxRate = Double.valueOf(objectMap.get("curYearAddedTaxRate").toString());
                    curYearProfitRate = Double.valueOf(objectMap.get("curYearProfitRate").toString());
                    curYearIncome = Double.valueOf(objectMap.get("curYearIncome").toString());
                    // Derived from the two values parsed just above, so it must stay after both.
                    // For example, an income of 90000 at a rate of 0.1 gives a profit of 9000.
                    curYearProfit = curYearIncome * curYearProfitRate;
                    curYearAddedTax = Double.valueOf(objectMap.get("curYearAddedTax").toString());
                    curYearOilFee = Double.valueOf(objectMap.get("curYearOilFee").toString());
                    curYearRepairFee = Double.valueOf(objectMap.get("curYearRepairFee").toString());
                    curYearRoadFee = Double.valueOf(objectMap.get("curYearRoadFee").toString());
                    curYearADFee = Double.valueOf(objectMap.get("curYearADFee").toString());
                    curYearEntertainFee = Double.valueOf(objectMap.get("curYearEntertainFee").toString());
                    zzsflMin = Double.valueOf(objectMap.get("zzsflMin").toString());
                    lrlMin = Double.valueOf(objectMap.get("lrlMin").toString());
                    ryfMax = Double.valueOf(objectMap.get("ryfMax").toString());
                    txfMax = Double.valueOf(objectMap.get("txfMax").toString());

                    // Amounts are shown as raw doubles with the unit 元; rates are stored as
                    // fractions and multiplied by 100 for display.
                    curMonthIncome.setText(monthIncome + "元");
                    curMonthVatAmount.setText(monthTax + "元");
                    lastMonthTaxRetained.setText(lastTaxRetained + "元");
                    addedTaxRate.setText(curYearAddedTaxRate * 100 + "%");
                    profitRate.setText(curYearProfitRate * 100 + "%");
                    // Shows the local floor ratios beside the results they are compared against.
                    localZzsfl.setText("(当地标准" + zzsflMin * 100 + "%)");
                    localLrl.setText("(当地标准" + lrlMin * 100 + "%)");

                }
            }

            @Override
            public void onCertify(Response<BaseBean<Map<String, Object>>> data) {

            }

            @Override
            public void onFail(String errorMes) {
                hideLoadingDialog();
                ToastUtils.shortToast(errorMes);
            }

            // Repeats the whole request by calling loadData again, which builds a fresh Call.
            @Override
            public void onReloadData() {
                loadData();
            }

        });
    }

    @Override
    public void initLisener() {
        // Routes taps on the hint layout to onClick below.
        hintLayout.setOnClickListener(this);
        // setFilters replaces any filters from the layout, so each of the fourteen inputs ends up
        // with exactly this one shared filter.
        oil16.setFilters(new InputFilter[]{Filter.lengthfilter});
        repair16.setFilters(new InputFilter[]{Filter.lengthfilter});
        product16.setFilters(new InputFilter[]{Filter.lengthfilter});
        fixedAssets16.setFilters(new InputFilter[]{Filter.lengthfilter});
        transportFee10.setFilters(new InputFilter[]{Filter.lengthfilter});
        service6.setFilters(new InputFilter[]{Filter.lengthfilter});
        roadToll3.setFilters(new InputFilter[]{Filter.lengthfilter});
        product3.setFilters(new InputFilter[]{Filter.lengthfilter});
        adRate.setFilters(new InputFilter[]{Filter.lengthfilter});
        entertainment.setFilters(new InputFilter[]{Filter.lengthfilter});
        other.setFilters(new InputFilter[]{Filter.lengthfilter});
        manager.setFilters(new InputFilter[]{Filter.lengthfilter});
        financialCost.setFilters(new InputFilter[]{Filter.lengthfilter});
        developmentFee.setFilters(new InputFilter[]{Filter.lengthfilter});

        // The watchers read the EditText's current text rather than the callback arguments. By the
        // time onTextChanged runs, the new text is already in place, so using onTextChanged or
        // afterTextChanged gives the same value.
        oil16.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(oil16.getText().toString())) {
                    oilFee = Double.valueOf(oil16.getText().toString());
                    // The overage is this year's oil total plus the new amount, minus ryfMax times
                    // total income. For example, 5000 + 2000 − (90000 + 10000) × 0.05 = 2000 shows
                    // "超2000.0元". A result of zero or less clears the hint.
                    double hintFee = curYearOilFee + oilFee - (curYearIncome + monthIncome) * ryfMax;
                    if (hintFee > 0) {
                        oil16Hint.setText("超" + hintFee + "元");
                    } else {
                        oil16Hint.setText("");
                    }
                } else {
                    oilFee = 0;
                    oil16Hint.setText("");
                }

                // An oil invoice enters both the deductible tax and the profit, so both rates are
                // recomputed.
                caculateVatTaxRate();
                caculateProfitTate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        repair16.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(repair16.getText().toString())) {
                    repairFee = Double.valueOf(repair16.getText().toString());
                    // Same overage rule as oil, with a fixed 0.15 ratio instead of a loaded
                    // ceiling. For example, 12000 + 5000 − 100000 × 0.15 = 2000 over.
                    double hintFee = curYearRepairFee + repairFee - (curYearIncome + monthIncome) * 0.15;
                    if (hintFee > 0) {
                        repair16Hint.setText("超" + hintFee + "元");
                    } else {
                        repair16Hint.setText("");
                    }
                } else {
                    repairFee = 0;
                    repair16Hint.setText("");
                }

                caculateVatTaxRate();
                caculateProfitTate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        product16.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Invoices at this rate have no limit, so there is no hint; only the fee field is
                // updated before both recalculations.
                if (!TextUtils.isEmpty(product16.getText().toString())) {
                    product16Fee = Double.valueOf(product16.getText().toString());
                } else {
                    product16Fee = 0;

                }

                caculateVatTaxRate();
                caculateProfitTate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fixedAssets16.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The fixed-asset amount enters only the deductible tax, though caculateProfitTate
                // is still called after it changes.
                if (!TextUtils.isEmpty(fixedAssets16.getText().toString())) {
                    fixedAssetsFee = Double.valueOf(fixedAssets16.getText().toString());
                } else {
                    fixedAssetsFee = 0;
                }

                caculateVatTaxRate();
                caculateProfitTate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        transportFee10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same parse-or-zero handling as above, placed in afterTextChanged; both
                // recalculations follow.
                if (!TextUtils.isEmpty(transportFee10.getText().toString())) {
                    transFee = Double.valueOf(transportFee10.getText().toString());
                } else {
                    transFee = 0;

                }

                caculateVatTaxRate();
                caculateProfitTate();
            }
        });

        service6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(service6.getText().toString())) {
                    serviceFee = Double.valueOf(service6.getText().toString());
                } else {
                    serviceFee = 0;
                }

                caculateVatTaxRate();
                caculateProfitTate();
            }
        });

        roadToll3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(roadToll3.getText().toString())) {
                    roadFee = Double.valueOf(roadToll3.getText().toString());
                    // Uses txfMax as the ceiling ratio against total income. For example, 3000 +
                    // 1000 − 100000 × 0.03 = 1000 over.
                    double hintFee = curYearRoadFee + roadFee - (curYearIncome + monthIncome) * txfMax;
                    if (hintFee > 0) {
                        roadToll3Hint.setText("超" + hintFee + "元");
                    } else {
                        roadToll3Hint.setText("");
                    }
                } else {
                    roadFee = 0;
                    roadToll3Hint.setText("");
                }

                caculateVatTaxRate();
                caculateProfitTate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        product3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(product3.getText().toString())) {
                    product3Fee = Double.valueOf(product3.getText().toString());
                } else {
                    product3Fee = 0;
                }

                caculateVatTaxRate();
                caculateProfitTate();
            }
        });

        adRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(adRate.getText().toString())) {
                    adFee = Double.valueOf(adRate.getText().toString());
                    // Unlike the oil and road hints, this limit uses monthIncomeNoTax rather than
                    // monthIncome. For example, 8000 + 2000 − (90000 + 10000) × 0.15 = −5000, so
                    // the hint stays blank.
                    double hintFee = curYearADFee + adFee - (curYearIncome + monthIncomeNoTax) * 0.15;
                    if (hintFee > 0) {
                        adRateHint.setText("超" + hintFee + "元");
                    } else {
                        adRateHint.setText("");
                    }
                } else {
                    adFee = 0;
                    adRateHint.setText("");
                }

                // Advertising is not part of the deductible tax, so only the profit rate is
                // recomputed.
                caculateProfitTate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        entertainment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(entertainment.getText().toString())) {
                    entertainFee = Double.valueOf(entertainment.getText().toString());
                    // Only 0.6 of the combined entertainment total is counted, against 0.005 of
                    // income. For example, (1000 + 1000) × 0.6 − 100000 × 0.005 = 700 shows
                    // "超700.0元".
                    double hintFee = (curYearEntertainFee + entertainFee) * 0.6 - (curYearIncome + monthIncomeNoTax) * 0.005;
                    if (hintFee > 0) {
                        entertainmentHint.setText("超" + hintFee + "元");
                    } else {
                        entertainmentHint.setText("");
                    }
                } else {
                    entertainFee = 0;
                    entertainmentHint.setText("");
                }

                caculateProfitTate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Other, management, financial and development costs have no hint; each only
                // updates its fee field and the profit rate.
                if (!TextUtils.isEmpty(other.getText().toString())) {
                    otherFee = Double.valueOf(other.getText().toString());
                } else{
                    otherFee = 0;
                }

                caculateProfitTate();
            }
        });

        manager.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(manager.getText().toString())) {
                    managerFee = Double.valueOf(manager.getText().toString());
                } else{
                    managerFee = 0;
                }

                caculateProfitTate();
            }
        });

        financialCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(financialCost.getText().toString())) {
                    acctFee = Double.valueOf(financialCost.getText().toString());
                } else{
                    acctFee = 0;
                }

                caculateProfitTate();
            }
        });

        developmentFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(developmentFee.getText().toString())) {
                    developFee = Double.valueOf(developmentFee.getText().toString());
                } else{
                    developFee = 0;
                }

                caculateProfitTate();
            }
        });


    }

    //计算本年度的预计增值税率
    private void caculateVatTaxRate() {
        // Input tax held in each gross invoice amount, extracted at the rate its field name shows.
        // For example, 1160 at 16% gives 1160 / 1.16 × 0.16 = 160, and 103 at 3% gives 103 / 1.03
        // × 0.03 = 3. Every term is added, so each invoice lowers the result.
        double deductibleTax = (oilFee / 1.16) * 0.16 + repairFee / 1.16 * 0.16
                + (product16Fee / 1.16) * 0.16
                + (fixedAssetsFee / 1.16) * 0.16 + (transFee / 1.1) * 0.1
                + (serviceFee / 1.06) * 0.06 + roadFee / 1.03 * 0.03
                + (product3Fee / 1.03) * 0.03;
        // Stays 0 when the income sum is 0, avoiding a floating division by zero that would give
        // Infinity or NaN.
        double addedTaxRateResultNum = 0;
        if (monthIncome + curYearIncome != 0) {
            // For example, (8000 + 1000 − 500 − 160) / (10000 + 90000) = 0.0834, shown as about
            // 8.34%. A larger deductible tax or a larger carried-over retained amount lowers the
            // rate.
            addedTaxRateResultNum = (curYearAddedTax + monthTax - lastTaxRetained - deductibleTax) / (monthIncome + curYearIncome);
        }

        // Both sides are fractions, so the comparison needs no ×100 scaling.
        if (addedTaxRateResultNum < zzsflMin) {
            addedTaxRateResult.setTextColor(getResources().getColor(R.color.red));
        } else {
            addedTaxRateResult.setTextColor(getResources().getColor(R.color.title_color));
        }

        // The raw product is shown without rounding, so it can carry many decimal places.
        addedTaxRateResult.setText(addedTaxRateResultNum * 100 + "%");
    }

    //计算本年度的预计利润率
    private void caculateProfitTate() {
        // Projected profit for the year. This month's income is taken excluding tax, and each
        // invoice amount has its tax removed at the rate of its field. The expense fields at the
        // end are subtracted at face value. fixedAssetsFee counts only toward deductible tax, not
        // here. curYearProfit is the year's profit so far, its income times its profit rate.
        double thisYearProfit = curYearProfit + monthIncomeNoTax - oilFee / 1.16
                - repairFee / 1.16
                - product16Fee / 1.16 - transFee / 1.1
                - serviceFee / 1.06 - roadFee / 1.03 - product3Fee / 1.03
                - adFee - entertainFee - otherFee - managerFee - acctFee - developFee;

        // Falls back to 0 on a zero income sum, as in the VAT calculation.
        double profitRateNum = 0;
        if (monthIncome + curYearIncome != 0) {
            // The divisor is total income including this month's gross figure. For example,
            // curYearProfit 9000 plus 9000 net monthly income, minus 1160 / 1.16 = 1000 of oil and
            // 500 of advertising, leaves 16500; 16500 / 100000 gives 0.165, shown as about 16.5%.
            profitRateNum = thisYearProfit / (monthIncome + curYearIncome);
        }

        // The result turns red when it falls below the local floor lrlMin, and goes back to the
        // title color otherwise.
        if (profitRateNum < lrlMin) {
            profitRateResult.setTextColor(getResources().getColor(R.color.red));
        } else {
            profitRateResult.setTextColor(getResources().getColor(R.color.title_color));
        }

        profitRateResult.setText(profitRateNum * 100 + "%");
    }

    @Override
    public void onClick(View v) {
        // Only the hint layout is registered with this listener, so the switch has a single case.
        switch (v.getId()) {
            case R.id.hint_layout:
                // The dialog advises entering special VAT invoices in the fields that match their
                // rate.
                DialogUtils.showAlertDialog(this, "提示",
                        "若是增值税专用发票，则根据税率填入上面专票一栏", 0, null,
                        "知道了", null)
                        .show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_ready;
    }
}
