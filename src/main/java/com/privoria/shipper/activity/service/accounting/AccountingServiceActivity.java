/*
 * Shows a bookkeeping summary: income, profit, taxes, tax and VAT burden, profit margin,
 * receivables and payables, registered capital progress, and two half-ring charts for the oil and
 * road-toll shares. initView styles both charts, then starts three requests. The warning-threshold
 * request chains into loadData on success, so the rate comparisons there see the loaded limits.
 * The two account-total requests for codes 1122 and 2202.02 run independently and each fills only
 * its own text and field. The values received (maxMonth, the thresholds, receiveTotal,
 * payableTotal) are kept in fields and passed as extras to the detail screens opened from onClick
 * or from a chart tap.
 */
package com.privoria.shipper.activity.service.accounting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.accounting.AcctTrialBalance;
import com.privoria.shipper.bean.service.accounting.Warning;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;

/**
 * 代理记账：本期收入、利润、税费、税负率、增值税负率、利润率、应收应付、注册资本，
 * 油费和路桥费占比的半圆饼图，以及按预警值显示的各项预警。各栏点进对应的明细页面。
 */
public class AccountingServiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These four rows and goToChargeList are the click targets registered in initLisener and
     * dispatched by id in onClick.
     */
    @BindView(R.id.go_to_tax_proportion)
    LinearLayout goToTaxProportion;
    @BindView(R.id.go_to_tax_bearing_rate)
    LinearLayout goToTaxBearingRate;
    @BindView(R.id.go_to_account_info)
    LinearLayout goToAccountInfo;
    @BindView(R.id.go_to_profit)
    LinearLayout goToProfit;
    /**
     * Both charts are styled once by setHalfPie and refilled by setData on each successful
     * loadData.
     */
    @BindView(R.id.left_chart)
    PieChart leftChart;
    @BindView(R.id.right_chart)
    PieChart rightChart;
    @BindView(R.id.accounting_date)
    TextView accountingDate;
    @BindView(R.id.accounting_income)
    TextView accountingIncome;
    @BindView(R.id.accounting_profit)
    TextView accountingProfit;
    @BindView(R.id.accounting_tax_fee)
    TextView accountingTaxFee;
    @BindView(R.id.accounting_tax_bearing)
    TextView accountingTaxBearing;
    @BindView(R.id.accounting_receivable)
    TextView accountingReceive;
    @BindView(R.id.accounting_payable)
    TextView accountingPayable;
    @BindView(R.id.accounting_vat_rate)
    TextView accountingVatRate;
    @BindView(R.id.accounting_profit_rate)
    TextView accountingProfitRate;
    @BindView(R.id.accounting_capital)
    TextView accountingCapital;
    @BindView(R.id.accounting_progressbar)
    ProgressBar accountingProgressbar;
    @BindView(R.id.accounting_had_capital)
    TextView accountingHadCapital;
    @BindView(R.id.accounting_not_have_capital)
    TextView accountingNotHaveCapital;
    @BindView(R.id.accounting_register_date)
    TextView accountingRegisterDate;
    @BindView(R.id.accounting_end_date)
    TextView accountingEndDate;
    /**
     * Filled by loadAcctTotal as "count/amount", for example "3/2000".
     */
    @BindView(R.id.acct_receive_num)
    TextView acctReceiveNum;
    @BindView(R.id.acct_payable_num)
    TextView acctPayableNum;
    /**
     * Shows the lower VAT-rate threshold as loaded; the low and high warning rows below are
     * toggled in loadData.
     */
    @BindView(R.id.min_zzsfl)
    TextView minZzsfl;
    @BindView(R.id.low_zzsfl_warn_layout)
    LinearLayout lowZzsflWarnLayout;
    @BindView(R.id.high_zzsfl_warn_layout)
    LinearLayout highZzsflWarnLayout;
    @BindView(R.id.min_lrl)
    TextView minLrl;
    @BindView(R.id.low_lrl_warn_layout)
    LinearLayout lowLrlWarnLayout;
    @BindView(R.id.hight_lrl_warn_layout)
    LinearLayout hightLrlWarnLayout;
    /**
     * Visible whenever either profit-margin warning row is visible.
     */
    @BindView(R.id.lrl_fee_warn_layout)
    LinearLayout lrlFeeWarnLayout;
    @BindView(R.id.go_to_charge_list)
    TextView goToChargeList;
    /**
     * These two rows are hidden with INVISIBLE rather than GONE, so they keep their space in the
     * layout.
     */
    @BindView(R.id.oil_warning_layout)
    LinearLayout oilWarningLayout;
    @BindView(R.id.road_warning_layout)
    LinearLayout roadWarningLayout;

    /**
     * 第一种颜色画占比，第二种浅灰色画其余部分
     */
    public static final int[] LEFT_COLOR = new int[]{Color.rgb(253, 54, 109), Color.rgb(228, 228, 228)};
    /**
     * Index 0 colours the share slice and index 1 the remainder, matching the order in which
     * setData adds its two entries.
     */
    public static final int[] RIGHT_COLOR = new int[]{Color.rgb(78, 150, 250), Color.rgb(228, 228, 228)};

    /**
     * Holds the latest accounting month from the loadData details and stays null until then; it is
     * passed as "acct_max_date" even when still null.
     */
    private String maxMonth;

    // 预警值，均为百分数；未取到时为0
    private double zzsflMin;
    private double zzsflMax;
    private double lrlMin;
    private double lrlMax;
    /**
     * ryfMax and txfMax are the upper limits for the oil and toll shares; the shares are scaled to
     * percent before being compared with them.
     */
    private double ryfMax;
    private double txfMax;

    /**
     * Set only by loadAcctTotal and 0 until its response arrives; AccountInfoActivity receives
     * whatever value is present at click time.
     */
    private double receiveTotal;//应收
    private double payableTotal;//应付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "代理记账", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accounting_service;
    }

    @Override
    public void initView() {
        setHalfPie(leftChart);
        setHalfPie(rightChart);
        // Only loadData and the failure paths of loadWarnInfo hide this dialog; loadAcctTotal
        // never touches it.
        showLoadingDialog();
        // 先取预警值，成功后再取账务数据，预警按取到的值比较
        loadWarnInfo();
        // These run alongside the warning request, and the order of their replies does not matter
        // because each code writes its own field and text.
        loadAcctTotal("1122");
        loadAcctTotal("2202.02");
    }

    @Override
    public void initLisener() {
        goToTaxProportion.setOnClickListener(this);
        goToTaxBearingRate.setOnClickListener(this);
        goToAccountInfo.setOnClickListener(this);
        goToProfit.setOnClickListener(this);
        goToChargeList.setOnClickListener(this);
    }

    /**
     * Missing thresholds become 0, while a null data object leaves the earlier values untouched.
     * On failure loadData never runs and the dialog is closed, and onReloadData repeats only this
     * request.
     */
    private void loadWarnInfo() {
        RetrofitUtil.getService().getWarnInfo().enqueue(new MyCallBack<BaseBean<Warning>>() {
            @Override
            public void onSuccess(BaseBean<Warning> response) {
                Warning warning = response.getData();
                if (warning != null) {
                    zzsflMin = warning.getZzsflMin() == null ? 0 : warning.getZzsflMin();
                    zzsflMax = warning.getZzsflMax() == null ? 0 : warning.getZzsflMax();
                    lrlMin = warning.getLrlMin() == null ? 0 : warning.getLrlMin();
                    lrlMax = warning.getLrlMax() == null ? 0 : warning.getLrlMax();
                    ryfMax = warning.getRyfMax() == null ? 0 : warning.getRyfMax();
                    txfMax = warning.getTxfMax() == null ? 0 : warning.getTxfMax();
                }
                // Thresholds are already percentages, so they get a % sign without scaling. They
                // are shown even when the response carried no data.
                minZzsfl.setText(CommonUtils.round(zzsflMin) + "%");
                minLrl.setText(CommonUtils.round(lrlMin) + "%");
                loadData();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                loadWarnInfo();
            }

            @Override
            public void onCertify(Response<BaseBean<Warning>> response) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 科目1122为应收(借方减贷方)，2202.02为应付(贷方减借方)；显示为"笔数/金额"
     */
    private void loadAcctTotal(final String code) {
        RetrofitUtil.getService().getLongTimeAcct(6, code, 1).enqueue(new MyCallBack<BaseBean<PageInfoBean<AcctTrialBalance>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<AcctTrialBalance>> response) {
                // Row count from the page info, or 0 when the data is missing.
                int num = response.getData() == null ? 0 : response.getData().getTotal();
                Map<String, Object> details = response.getDetails();
                Map<String, Object> total = null;
                // The instanceof check skips both an absent key and a non-map value; total then
                // stays null, and debit and credit fall back to 0.
                if (details != null && details.get("total") instanceof Map) {
                    total = (Map<String, Object>) details.get("total");
                }
                // Parsing the string form accepts numbers that arrive either as numbers or as
                // strings. For example, TOTAL_DEBIT 5000 with TOTAL_CREDIT 3000 gives receiveTotal
                // 2000 for 1122, or payableTotal -2000 for 2202.02.
                double debit = total != null && total.get("TOTAL_DEBIT") != null ? Double.valueOf(total.get("TOTAL_DEBIT").toString()) : 0;
                double credit = total != null && total.get("TOTAL_CREDIT") != null ? Double.valueOf(total.get("TOTAL_CREDIT").toString()) : 0;
                // Any code other than "1122" is treated as the payable side.
                if ("1122".equals(code)) {
                    receiveTotal = debit - credit;
                    acctReceiveNum.setText(num + "/" + CommonUtils.round(receiveTotal));
                } else {
                    payableTotal = credit - debit;
                    acctPayableNum.setText(num + "/" + CommonUtils.round(payableTotal));
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Retries with the same code, which the callback captures as the final parameter.
                loadAcctTotal(code);
            }

            // Nothing to hide here, because this request does not own the loading dialog.
            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<AcctTrialBalance>>> response) {

            }
        });
    }

    private void loadData() {
        RetrofitUtil.getService().getAcctData(null, false).enqueue(new MyCallBack<BaseBean<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseBean<Map<String, Object>> response) {
                // The dialog is hidden before parsing starts, so it closes even if a value below
                // fails to parse.
                hideLoadingDialog();
                Map<String, Object> map = response.getData();
                Map<String, Object> details = response.getDetails();
                // Without a data map, the texts, charts and warnings keep their previous or layout
                // values.
                if (map != null) {
                    accountingIncome.setText(text(map.get("income")) + "元");
                    accountingProfit.setText(text(map.get("profit")) + "元");
                    accountingTaxFee.setText(text(map.get("totalTaxes")) + "元");
                    accountingReceive.setText(text(map.get("receivables")) + "元");
                    accountingPayable.setText(text(map.get("payable")) + "元");

                    // 比率是小数，显示为百分数，例如0.0312显示为3.12%
                    double taxBearing = number(map.get("totalTaxRate")) * 100;
                    double vatRate = number(map.get("addedTaxRate")) * 100;
                    double profitRate = number(map.get("profitRate")) * 100;
                    accountingTaxBearing.setText(CommonUtils.round(taxBearing) + "%");
                    accountingVatRate.setText(CommonUtils.round(vatRate) + "%");
                    accountingProfitRate.setText(CommonUtils.round(profitRate) + "%");

                    // With zzsflMin 0, a non-negative rate never shows the low warning, and a max
                    // of 0 turns the high warning off. For example, a vatRate of 2.5 with a min of
                    // 3 shows the low row.
                    lowZzsflWarnLayout.setVisibility(vatRate < zzsflMin ? View.VISIBLE : View.GONE);
                    highZzsflWarnLayout.setVisibility(zzsflMax > 0 && vatRate > zzsflMax ? View.VISIBLE : View.GONE);
                    boolean lowLrl = profitRate < lrlMin;
                    boolean highLrl = lrlMax > 0 && profitRate > lrlMax;
                    lowLrlWarnLayout.setVisibility(lowLrl ? View.VISIBLE : View.GONE);
                    hightLrlWarnLayout.setVisibility(highLrl ? View.VISIBLE : View.GONE);
                    // Shown when the margin falls outside the limits. For example, a margin of 12
                    // with lrlMax 10 makes both the high row and this row visible.
                    lrlFeeWarnLayout.setVisibility(lowLrl || highLrl ? View.VISIBLE : View.GONE);

                    // The shares stay as fractions here because setData does its own scaling by
                    // 100.
                    float oilPrecent = (float) number(map.get("oilPrecent"));
                    float tollPrecent = (float) number(map.get("roadTollPrecent"));
                    setData(leftChart, oilPrecent, LEFT_COLOR);
                    setData(rightChart, tollPrecent, RIGHT_COLOR);
                    // 占比是小数，预警值是百分数，先乘100再比较
                    oilWarningLayout.setVisibility(oilPrecent * 100 < ryfMax ? View.INVISIBLE : View.VISIBLE);
                    // For example, a toll share of 0.08 becomes 8, which hides the road warning
                    // when txfMax is 10; with txfMax 0, any non-negative share shows it.
                    roadWarningLayout.setVisibility(tollPrecent * 100 < txfMax ? View.INVISIBLE : View.VISIBLE);
                }

                // The details are read independently of the data map, so the capital figures and
                // dates can appear even when the data map is null.
                if (details != null) {
                    if (details.get("maxMonth") != null) {
                        // Overwritten only when present, so an earlier month survives a response
                        // without it.
                        maxMonth = details.get("maxMonth").toString();
                        accountingDate.setText(maxMonth);
                    }
                    accountingCapital.setText(text(details.get("registerAmount")) + "元");
                    accountingHadCapital.setText(text(details.get("hadRegisterAmount")) + "元");
                    accountingNotHaveCapital.setText(text(details.get("noRegisterAmount")) + "元");
                    if (details.get("progress") != null) {
                        // The fraction becomes a percent and is truncated by the int cast; for
                        // example, 0.456 becomes 45.6 and then 45.
                        accountingProgressbar.setProgress((int) (number(details.get("progress")) * 100));
                    }
                    if (details.get("workDateBegin") != null) {
                        // Timestamps pass through time() to become a long before
                        // DateUtils.formatDate2 formats them.
                        accountingRegisterDate.setText(DateUtils.formatDate2(time(details.get("workDateBegin"))));
                    }
                    if (details.get("capitalEndDate") != null) {
                        accountingEndDate.setText(DateUtils.formatDate2(time(details.get("capitalEndDate"))));
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // The earlier texts stay as they were; onReloadData retries only loadData, not the
                // warning request.
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<Map<String, Object>>> response) {
                hideLoadingDialog();
            }
        });
    }

    // 空值显示为空串
    private String text(Object value) {
        return value == null ? "" : value.toString();
    }

    // 空值按0计
    private double number(Object value) {
        // The value is parsed from its string form, so a non-numeric value throws
        // NumberFormatException.
        return value == null ? 0 : Double.valueOf(value.toString());
    }

    // JSON里的时间戳可能是带小数的数字(如1.5E12)，去掉分组符后转成毫秒数
    private long time(Object value) {
        // Worked through: "1.5E12" parses to 1.5E12, which is formatted with no grouping and no
        // fraction digits as "1500000000000" and then parsed to a long. Any fractional
        // milliseconds are rounded by the formatter.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(0);
        return Long.valueOf(nf.format(Double.valueOf(value.toString())));
    }

    /**
     * Styles a chart once, before any data arrives. A hole radius of 85 with a 1% transparent
     * circle leaves a thin ring, and the negative bottom offset removes the space the unused lower
     * half would take.
     */
    private void setHalfPie(PieChart pieChart) {
        pieChart.setBackgroundColor(Color.WHITE);
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(85f);
        pieChart.setTransparentCircleRadius(1f);
        pieChart.setExtraOffsets(0, 5, 0, -25);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        // 180度起画180度，只显示上半个圆环
        pieChart.setMaxAngle(180f);
        pieChart.setRotationAngle(180f);
        pieChart.setCenterTextOffset(0, -2);
        pieChart.getLegend().setEnabled(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);
        // Both selecting and deselecting open the tax-proportion screen, so any tap on either
        // chart navigates there.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                goToTaxProportion();
            }

            @Override
            public void onNothingSelected() {
                goToTaxProportion();
            }
        });
    }

    private void setData(PieChart chart, float value, int[] color) {
        // The rate is scaled to percent, passed through CommonUtils.round and parsed back, so the
        // centre text and the slices use the same figure. For example, a share of 0.35 gives
        // slices of 35 and 65.
        float rate = Float.parseFloat(CommonUtils.round(value * 100));
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(rate));
        entries.add(new PieEntry(100 - rate));
        PieDataSet dataSet = new PieDataSet(entries, "");
        // With no gap and no selection shift, a tap does not pop the slice out.
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        dataSet.setColors(color);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // 字号为0不显示各块的数值，只显示中间的占比
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        chart.setDrawCenterText(true);
        // The float is concatenated directly, so a rate of exactly 35 reads "35.0%".
        chart.setCenterText(rate + "%");
        chart.setCenterTextSize(18);
        chart.setCenterTextColor(getResources().getColor(R.color.colorAccent));
        chart.setData(data);
        // Forces a redraw with the new data set.
        chart.invalidate();
    }

    /**
     * Shared by the tax-proportion row and both chart listeners; maxMonth may still be null here.
     */
    private void goToTaxProportion() {
        Intent intent = new Intent(this, TaxProportionActivity.class);
        intent.putExtra("acct_max_date", maxMonth);
        startActivity(intent);
    }

    /**
     * Each detail screen receives only the values it uses: the profit screen gets the oil and toll
     * limits, the tax-rate screen gets zzsflMin, and the account screen gets the two totals.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_to_tax_proportion:
                goToTaxProportion();
                break;
            case R.id.go_to_profit:
                Intent intentProfit = new Intent(this, AccountProfitActivity.class);
                intentProfit.putExtra("acct_max_date", maxMonth);
                intentProfit.putExtra("maxRyf", ryfMax);
                intentProfit.putExtra("maxTxf", txfMax);
                startActivity(intentProfit);
                break;
            case R.id.go_to_tax_bearing_rate:
                Intent intentTaxRate = new Intent(this, TaxBearingRateActivity.class);
                intentTaxRate.putExtra("acct_max_date", maxMonth);
                intentTaxRate.putExtra("minzzsfl", zzsflMin);
                startActivity(intentTaxRate);
                break;
            case R.id.go_to_account_info:
                Intent intentAccountInfo = new Intent(this, AccountInfoActivity.class);
                intentAccountInfo.putExtra("receiveTotal", receiveTotal);
                intentAccountInfo.putExtra("payableTotal", payableTotal);
                startActivity(intentAccountInfo);
                break;
            case R.id.go_to_charge_list:
                Intent intentCharge = new Intent(this, WebViewActivity.class);
                intentCharge.putExtra("toolbar_title", "费用清单");
                // The path is passed as is under "webviewUrl" along with the toolbar title.
                intentCharge.putExtra("webviewUrl", "/m/acct/acctTrialBalance/toChargeList.page");
                startActivity(intentCharge);
                break;
        }
    }
}
