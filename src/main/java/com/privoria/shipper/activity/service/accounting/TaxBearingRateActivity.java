/*
 * Shows the year's value-added tax burden. initView sets up the list adapter and bar chart and
 * reads the latest accounting month and the minimum rate from the intent; loadBeginData then
 * fetches opening balances to derive the retained tax. initData takes trial balances from the
 * Acache entry "acct" when one is present, and otherwise requests them through loadData. Both
 * paths feed updateData, which computes income, output, input and payable tax, the burden rate,
 * four legend rows and four chart bars. retainedTax is shared state, so loadBeginData must set it
 * before updateData reads it. The loading dialog opened in initView is closed by whichever step
 * ends the chain.
 */
package com.privoria.shipper.activity.service.accounting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.accounting.TaxBearingRateAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.accounting.AcctTrialBalance;
import com.privoria.shipper.bean.service.accounting.LegendBean;
import com.privoria.shipper.utils.Acache;
import com.privoria.shipper.utils.AcctUtils;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class TaxBearingRateActivity extends BaseActivity {

    @BindView(R.id.tax_listview)
    ListView taxListview;
    private TaxBearingRateAdapter adapter;
    @BindView(R.id.chart2)
    HorizontalBarChart chart2;

    private double income; //本年累计收入额
    /**
     * Held as a fraction, not a percent, and reassigned only when income is non-zero.
     */
    private double taxbearing; //税负率
    private double payableTax; //应纳税额
    /**
     * Set from the opening balance in loadBeginData and subtracted in updateData, so that request
     * has to finish first.
     */
    private double retainedTax; //留抵税额
    private double inputTax;//进项税额
    private double outputTax;//销项税额

    /**
     * One colour per bar, in the order setData receives them: output, input, retained, payable.
     */
    public final static int[] COLOR = {
            Color.rgb(126, 200, 85), Color.rgb(255, 117, 6), Color.rgb(182, 160, 224), Color.rgb(30, 199, 202)
    };

    /**
     * Reused buffers that updateData clears and refills on each call. legendList is the same list
     * the adapter was built with, so notifyDataSetChanged picks up the new rows.
     */
    private List<Float> dataList = new ArrayList<>();
    private List<LegendBean> legendList = new ArrayList<>();
    @BindView(R.id.accounting_date)
    TextView accountingDate;
    @BindView(R.id.all_income)
    TextView allIncome;
    @BindView(R.id.tax_rate)
    TextView taxRate;
    private String month;
    private String maxMonth;
    @BindView(R.id.tax_bearing_icon)
    ImageView taxBearingIcon;
    /**
     * A threshold in percent taken from the intent, 0 when absent; a rate below it shows the
     * warning icon.
     */
    private double minZzsfl;
    private Acache acache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"增值税税负率",false,0,"",null);
    }

    @Override
    public void initView() {
        adapter = new TaxBearingRateAdapter(this, legendList);
        taxListview.setAdapter(adapter);
        // The chart is configured before any data arrives, so setData only has to supply values.
        setChart();
        maxMonth = getIntent().getStringExtra("acct_max_date");
        minZzsfl = getIntent().getDoubleExtra("minzzsfl", 0);
        accountingDate.setText(maxMonth);
        showLoadingDialog();
        loadBeginData();
    }

    private void loadBeginData(){
        RetrofitUtil.getService().getAccountingData(month, true).enqueue(new MyCallBack<BaseBean<Map<String, AcctTrialBalance>>>() {
            @Override
            public void onSuccess(BaseBean<Map<String, AcctTrialBalance>> bean) {
                Map<String, AcctTrialBalance> data = bean.getData();
                if(data != null){
                    // The initial credit or debit of key 2221.02 becomes retainedTax. A negative
                    // initial credit is flipped to a positive amount, so -1200 gives 1200;
                    // otherwise a non-negative initial debit is used as is. If neither applies, or
                    // data is null, retainedTax keeps its previous value.
                    AcctTrialBalance acctTrialBalance = data.get("2221.02");
                    if (acctTrialBalance != null) {
                        if (acctTrialBalance.getInitialCredit() != null && acctTrialBalance.getInitialCredit() < 0) {
                            retainedTax = acctTrialBalance.getInitialCredit() * -1;
                        } else if (acctTrialBalance.getInitialDebit() != null && acctTrialBalance.getInitialDebit() >= 0) {
                            retainedTax = acctTrialBalance.getInitialDebit();
                        }
                    } else {
                        retainedTax = 0;
                    }
                }
                // The figures load even when no opening balance came back.
                initData();
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                loadBeginData();
            }

            @Override
            public void onCertify(Response<BaseBean<Map<String, AcctTrialBalance>>> baseBeanResponse) {

            }
        });
    }

    private void initData(){
        // A cached "acct" object skips the network. Each key's value is parsed back into an
        // AcctTrialBalance with Gson; if a value cannot be read, null is stored under that key.
        acache = Acache.get(this);
        if (acache.getAsJSONObject("acct") != null) {
            hideLoadingDialog();
            Logger.d("税负率正在使用缓存数据  %s",acache.getAsJSONObject("acct"));
            Map<String, AcctTrialBalance> data = new HashMap<>();
            JSONObject jsonObject = acache.getAsJSONObject("acct");
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                AcctTrialBalance trialBalance = null;
                try {
                    trialBalance = new Gson().fromJson(jsonObject.get(key).toString(), AcctTrialBalance.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                data.put(key, trialBalance);
            }
            updateData(data);
        }else{
            loadData();
        }
    }

    private void loadData() {
        RetrofitUtil.getService().getAccountingData(month, false).enqueue(new MyCallBack<BaseBean<Map<String, AcctTrialBalance>>>() {
            @Override
            public void onSuccess(BaseBean<Map<String, AcctTrialBalance>> bean) {
                hideLoadingDialog();
                Map<String, AcctTrialBalance> data = bean.getData();
                updateData(data);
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
            public void onCertify(Response<BaseBean<Map<String, AcctTrialBalance>>> baseBeanResponse) {

            }
        });
    }

    private void updateData(Map<String, AcctTrialBalance> data){
        // Income is the year credit of account 6001 plus the output tax. Example: 100000 plus
        // 13000 gives 113000. With input 8000 and retained 1000, payable is 4000, and the rate is
        // 4000 / 113000 ≈ 0.0354, which is rounded from 3.54 for display.
        income = AcctUtils.getYearCreditByKey(data, "6001") + AcctUtils.getYearCreditByKey(data, "2221.01.02");
        //获取销项
        outputTax = AcctUtils.getYearCreditByKey(data, "2221.01.02");
        //获取进项
        inputTax = AcctUtils.getYearDebitByKey(data, "2221.01.01");
        //应纳税额 = 销项 - 进项 -留抵
        payableTax = outputTax - inputTax - retainedTax;

        allIncome.setText(CommonUtils.round(income));
        // Zero income would divide by zero, so the text falls back to 0% and taxbearing keeps the
        // value it already held, which the threshold check below then uses.
        if (income != 0) {
            taxbearing = payableTax / income;
            taxRate.setText(CommonUtils.round(taxbearing * 100) + "%");
        } else {
            taxRate.setText("0%");
        }
        // The comparison is in percent: a rate of 0.0354 against a minZzsfl of 4 compares 3.54 < 4
        // and shows the icon.
        if(taxbearing * 100 < minZzsfl) {
            taxBearingIcon.setVisibility(View.VISIBLE);
        }
        else {
            taxBearingIcon.setVisibility(View.GONE);
        }

        // Legend values pass through CommonUtils.round, so the list shows rounded amounts while
        // the chart below uses unrounded ones.
        legendList.clear();
        legendList.add(new LegendBean(R.drawable.circle_blue_bg_shape, "销项税额", Double.valueOf(CommonUtils.round(outputTax))));
        legendList.add(new LegendBean(R.drawable.circle_purple_bg_shape, "进项税额", Double.valueOf(CommonUtils.round(inputTax))));
        legendList.add(new LegendBean(R.drawable.circle_orange_bg_shape, "留抵税额", Double.valueOf(CommonUtils.round(retainedTax))));
        legendList.add(new LegendBean(R.drawable.circle_fruit_green_bg_shape, "应纳税额", Double.valueOf(CommonUtils.round(payableTax))));
        adapter.notifyDataSetChanged();

        dataList.clear();
        // Bars are in units of 10,000 to match the description text set in setChart, so 13000
        // becomes 1.3.
        dataList.add((float) outputTax/10000);
        dataList.add((float) inputTax/10000);
        dataList.add((float) retainedTax/10000);
        dataList.add((float) payableTax/10000);
        // setData reads count entries, so count must not exceed dataList's size.
        setData(4, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tax_bearing_rate;
    }

    @Override
    public void initLisener() {

    }

    private void setChart(){

        chart2.setDrawBarShadow(false);
        chart2.setDrawValueAboveBar(true);
        chart2.setMaxVisibleValueCount(5);
        chart2.setPinchZoom(false);
        chart2.setDrawGridBackground(false);
        Description description = new Description();
        description.setText("万元");
        chart2.setDescription(description);

        // With touch disabled, the chart is display-only.
        chart2.setTouchEnabled(false);

        XAxis xAxis = chart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);

        YAxis leftAxis = chart2.getAxisLeft();
        // Value labels appear only on the right axis, which starts at 0.
        leftAxis.setEnabled(false);

        YAxis rightAxis = chart2.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(10);
        rightAxis.setAxisMinimum(0);


        Legend l = chart2.getLegend();
        l.setEnabled(false);

        chart2.setFitBars(true);
        chart2.animateY(2500);
    }

    private void setData(int count, List<Float> yVals) {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // Bars sit at x = 5, 10, 15 and 20, and with the bar width of 3 set below this leaves
            // gaps of 2 between them.
            values.add(new BarEntry((i + 1) * 5f, yVals.get(i)));
        }

        BarDataSet set1;

        // Once the chart holds a data set, later calls swap in the new entries and notify the
        // chart; the first call builds the set with its colours, text size and bar width.
        if (chart2.getData() != null &&
                chart2.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart2.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart2.getData().notifyDataChanged();
            chart2.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "DataSet 1");
            set1.setDrawIcons(true);
            set1.setColors(COLOR);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10);
            data.setBarWidth(3);
            chart2.setData(data);
        }
        // The chart is redrawn in both branches.
        chart2.invalidate();
    }
}
