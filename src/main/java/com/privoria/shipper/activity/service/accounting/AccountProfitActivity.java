/*
 * Builds a profit summary from a map of trial-balance entries keyed by account code. initView sets
 * up the list adapter and reads the date and two warning thresholds from the intent. It then takes
 * the map from the "acct" JSON cached in Acache or, when nothing is cached, from the accounting
 * request; both paths end in updateData. updateData sums income and cost groups through AcctUtils,
 * fills the summary views, and rebuilds two legend lists: a short one shown at once and a full one
 * that the more button swaps in.
 */
package com.privoria.shipper.activity.service.accounting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.adapter.accounting.ProfitAdapter;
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

public class AccountProfitActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.accounting_date)
    TextView accountingDate;
    @BindView(R.id.income_all)
    TextView incomeAll;
    @BindView(R.id.income_main)
    TextView incomeMain;
    @BindView(R.id.income_other)
    TextView incomeOther;
    @BindView(R.id.tax_profit)
    TextView taxProfit;
    @BindView(R.id.profit_rate)
    TextView profitRate;
    @BindView(R.id.cost_all)
    TextView coatAll;
    @BindView(R.id.profit_listview)
    ListView profitListview;
    @BindView(R.id.more_button)
    TextView moreButton;
    @BindView(R.id.profit_warning_layout)
    LinearLayout profitWarningLayout;
    @BindView(R.id.profit_go_to_charge_list)
    TextView goToChargeList;
    /**
     * Created once in initView over list and never replaced, so every change to the displayed rows
     * goes through list.
     */
    private ProfitAdapter adpter;

    private double mainIncome;//主营业务收入
    private double otherIncome;//其他业务收入
    private double allIncome;//全部收入
    private double oilFee;//燃油费
    private double materialCost;//运输耗材
    private double carRentalFee;//租赁费
    private double insureFee;//保险费
    /**
     * The sum of every cost group computed in updateData; no income is included in it.
     */
    private double allCost;
    /**
     * Income minus cost. It is shown as the profit figure and, divided by mainIncome, as the
     * profit rate.
     */
    private double profit;
    /**
     * Backs the adapter. It holds the first six cost rows until the more button copies allList
     * into it.
     */
    private List<LegendBean> list = new ArrayList<>();//显示列表
    /**
     * Holds all twenty cost rows. It is rebuilt on every update but shown only after the more
     * button is pressed.
     */
    private List<LegendBean> allList = new ArrayList<>();//全部列表
    private String month;
    private Acache acache;


    private double carryFee;//运费
    private double roadFee;//过路费
    private double fixFee;//维修费
    private double deprecition;//折旧费
    private double laborCost;//人工费用
    private double adFee;//广告费
    private double travelFee;//差旅费
    private double fentFee;//房租费
    private double linkFee;//通信费
    private double officeFee;//办公费
    private double goodWillCost;//招待费
    private double houseFitFee;//装修费
    private double developFee;//研发费用
    private double financeCost;//财务费用
    private double taxFee;//税金
    private double otherFee;//其他费用
    private double proRate;//利润率
    /**
     * Percent thresholds read from the intent, defaulting to 0. ryfMax is compared with fuel cost
     * and txfMax with road-and-bridge cost, each taken as a percent of main income. With the
     * default 0, any positive cost raises the warning.
     */
    private double ryfMax,txfMax;//费用上限预警

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_profit;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "利润率", false, 0, "", null);
    }

    @Override
    public void initView() {
            // The adapter is built over a list that is still empty, before any data arrives;
            // updateData later refills this same list object.
            adpter = new ProfitAdapter(this,list);
        profitListview.setAdapter(adpter);
        // The date is only displayed; it plays no part in fetching or computing the data here.
        String acctMaxDate = getIntent().getStringExtra("acct_max_date");
        ryfMax = getIntent().getDoubleExtra("maxRyf", 0);
        txfMax = getIntent().getDoubleExtra("maxTxf", 0);
        accountingDate.setText(acctMaxDate);
        acache = Acache.get(this);

        // Any cached "acct" object is used as it is, and the network is not contacted.
        if (acache.getAsJSONObject("acct") != null) {// 获取缓存数据
            Logger.d("会计服务正在使用缓存数据  %s", acache.getAsJSONObject("acct"));
            Map<String, AcctTrialBalance> acctData = new HashMap<>();
            JSONObject acctJson = acache.getAsJSONObject("acct");
            // Each JSON key becomes a map key, and its value is parsed into an AcctTrialBalance
            // with Gson. This rebuilds the same map shape that the network path returns.
            Iterator it = acctJson.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                AcctTrialBalance acctTrialBalance = null;
                try {
                    // If reading the value throws JSONException, the key is still stored below,
                    // with a null value.
                    acctTrialBalance = new Gson().fromJson(acctJson.get(key).toString(), AcctTrialBalance.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                acctData.put(key, acctTrialBalance);
            }
            updateData(acctData);
        } else {
            loadData();
        }
    }

    private void loadData() {
        // Only onSuccess with a non-null data map reaches updateData. A successful reply without
        // data leaves the views at their initial values.
        RetrofitUtil.getService().getAccountingData(month, false).enqueue(new MyCallBack<BaseBean<Map<String, AcctTrialBalance>>>() {
            @Override
            public void onSuccess(BaseBean<Map<String, AcctTrialBalance>> data) {
                // The dialog is hidden on success and on failure, so it is dismissed however the
                // call ends.
                hideLoadingDialog();
                Map<String, AcctTrialBalance> accountingData = data.getData();
                if (accountingData != null) {
                    updateData(accountingData);
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                // On failure the message is shown and the views keep whatever they already
                // display.
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onCertify(Response<BaseBean<Map<String, AcctTrialBalance>>> response) {

            }

            @Override
            public void onReloadData() {
                loadData();
            }
        });
    }

    @Override
    public void initLisener() {
        // Both buttons are handled in onClick, which tells them apart by view id.
        moreButton.setOnClickListener(this);
        goToChargeList.setOnClickListener(this);
    }

    /**
     * Turns the account map into display values. Incomes come from yearly credit amounts and costs
     * from yearly debit amounts, and several groups add up more than one account code. Every field
     * is overwritten on each call, so repeated calls do not accumulate.
     */
    private void updateData(Map<String, AcctTrialBalance> acctData) {
        mainIncome = AcctUtils.getYearCreditByKey(acctData, "6001");
        otherIncome = AcctUtils.getYearCreditByKey(acctData, "6051") + AcctUtils.getYearCreditByKey(acctData, "6301");
        allIncome = mainIncome + otherIncome;
        oilFee = AcctUtils.getYearDebitByKey(acctData, "6401.01");//燃油费
        roadFee = AcctUtils.getYearDebitByKey(acctData, "6401.02");//过路过桥费
        carryFee = AcctUtils.getYearDebitByKey(acctData, "6401.05");//运费
        materialCost = AcctUtils.getYearDebitByKey(acctData, "6401.99");//运输耗材
        carRentalFee = AcctUtils.getYearDebitByKey(acctData, "6401.08");//租赁费
        insureFee = AcctUtils.getYearDebitByKey(acctData, "6401.06");//保险费
        fixFee = AcctUtils.getYearDebitByKey(acctData, "6401.03");//维修费
        deprecition = AcctUtils.getYearDebitByKey(acctData, "6401.04") + AcctUtils.getYearDebitByKey(acctData, "6602.11");//折旧费
        laborCost = AcctUtils.getYearDebitByKey(acctData, "6401.07") + AcctUtils.getYearDebitByKey(acctData, "6602.06") + AcctUtils.getYearDebitByKey(acctData, "6602.07") + AcctUtils.getYearDebitByKey(acctData, "6602.09") + AcctUtils.getYearDebitByKey(acctData, "6602.18");//人工费用
        adFee = AcctUtils.getYearDebitByKey(acctData, "6602.13");//广告费
        travelFee = AcctUtils.getYearDebitByKey(acctData, "6602.03");//差旅费
        fentFee = AcctUtils.getYearDebitByKey(acctData, "6602.04") + AcctUtils.getYearDebitByKey(acctData, "6602.05") + AcctUtils.getYearDebitByKey(acctData, "6602.15");//房租费
        linkFee = AcctUtils.getYearDebitByKey(acctData, "6602.08");//通信费
        officeFee = AcctUtils.getYearDebitByKey(acctData, "6602.01");//办公费
        goodWillCost = AcctUtils.getYearDebitByKey(acctData, "6602.02");//招待费
        houseFitFee = AcctUtils.getYearDebitByKey(acctData, "6602.16");//房屋装修费
        developFee = AcctUtils.getYearDebitByKey(acctData, "6602.17");//研发费用
        financeCost = AcctUtils.getYearDebitByKey(acctData, "6603");//财务费用
        taxFee = AcctUtils.getYearDebitByKey(acctData, "6405") + AcctUtils.getYearDebitByKey(acctData, "6602.10");//税金
        otherFee = AcctUtils.getYearDebitByKey(acctData, "6602.12") + AcctUtils.getYearDebitByKey(acctData, "6602.99") + AcctUtils.getYearDebitByKey(acctData, "6602.14") + AcctUtils.getYearDebitByKey(acctData, "6711");//其他费用
        // Adds all twenty cost groups above. For example, fuel 400 plus road 100 plus 300 from the
        // other groups gives an allCost of 800.
        allCost = oilFee + roadFee + carryFee + materialCost + carRentalFee + insureFee + fixFee + deprecition + laborCost + adFee + travelFee + fentFee + linkFee + officeFee + goodWillCost + houseFitFee + developFee + financeCost + taxFee + otherFee;

        // Profit is measured against all income, but the rate below divides by main income only.
        // For example, main 1000, other 200 and cost 900 give a profit of 300 and a rate of 30%.
        profit = allIncome - allCost;
        incomeAll.setText(CommonUtils.round(allIncome));
        incomeMain.setText(CommonUtils.round(mainIncome));
        incomeOther.setText(CommonUtils.round(otherIncome));
        taxProfit.setText(CommonUtils.round(profit));

        // A main income of zero would make every ratio below divide by zero, so that case shows 0%
        // and lists zero ratios instead.
        if (mainIncome != 0) {
            // Fuel and road costs are turned into percents to match the thresholds. Fuel of 250 on
            // a main income of 1000 gives 25, which exceeds a threshold of 20 and shows the
            // warning.
            if((oilFee/mainIncome *100) > ryfMax || (roadFee/mainIncome)*100 > txfMax){
                profitWarningLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the layout's space, so the screen does not
                // shift when the warning toggles.
                profitWarningLayout.setVisibility(View.INVISIBLE);
            }
            profitRate.setText(CommonUtils.round(profit / mainIncome * 100) + "%");
        } else {
            profitRate.setText("0%");
        }
        coatAll .setText(CommonUtils.round(allCost));
        // The list is cleared and refilled in place rather than reassigned, because it is the
        // object passed to the adapter's constructor; notifyDataSetChanged follows the refill.
        list.clear();
        if(mainIncome != 0) {
            // Each row holds an icon (the warning resource, or 0 otherwise), a label, the cost as
            // a fraction of main income and the raw cost. The fraction is not multiplied by 100,
            // unlike in the threshold test. Only the fuel and road rows can carry the warning
            // icon.
            list.add(new LegendBean((oilFee/mainIncome)*100 > ryfMax  ? R.mipmap.accounting_warning : 0, "燃油费(标准" + ryfMax + "%)", oilFee / mainIncome, oilFee));//燃油费
            list.add(new LegendBean((roadFee/mainIncome)*100 > txfMax ? R.mipmap.accounting_warning : 0, "过路过桥费(标准" + txfMax + "%)", roadFee / mainIncome,roadFee));//过路过桥费
            list.add(new LegendBean(0, "运费", carryFee / mainIncome,carryFee));//运费
            list.add(new LegendBean(0, "运输耗材", materialCost / mainIncome,materialCost));//运输耗材
            list.add(new LegendBean(0, "车辆租赁费", carRentalFee / mainIncome,carRentalFee));//租赁费
            list.add(new LegendBean(0, "保险费", insureFee / mainIncome,insureFee));//保险费
        } else{//分母为0，全部为默认值
            // The labels still include the thresholds, but every ratio is 0 and no warning icon is
            // set.
            list.add(new LegendBean(0, "燃油费(标准" + ryfMax + "%)", 0,oilFee));//燃油费
            list.add(new LegendBean(0, "过路过桥费(标准" + txfMax + "%)", 0,roadFee));//过路过桥费
            list.add(new LegendBean(0, "运费", 0,carryFee));//运费
            list.add(new LegendBean(0, "运输耗材", 0,materialCost));//运输耗材
            list.add(new LegendBean(0, "车辆租赁费", 0,carRentalFee));//租赁费
            list.add(new LegendBean(0, "保险费",0,insureFee));//保险费
        }
        adpter.notifyDataSetChanged();
        // The full list starts with the same six rows as list and is followed by the fourteen
        // remaining cost groups.
        allList.clear();
        if(mainIncome != 0) {
            allList.add(new LegendBean((oilFee/mainIncome)*100 > ryfMax  ? R.mipmap.accounting_warning : 0, "燃油费(标准" + ryfMax + "%)", oilFee / mainIncome, oilFee));//燃油费
            allList.add(new LegendBean((roadFee/mainIncome)*100 > txfMax ? R.mipmap.accounting_warning : 0, "过路过桥费(标准" + txfMax + "%)", roadFee / mainIncome,roadFee));//过路过桥费
            allList.add(new LegendBean(0, "运费", carryFee / mainIncome,carryFee));//运费
            allList.add(new LegendBean(0, "运输耗材", materialCost / mainIncome,materialCost));//运输耗材
            allList.add(new LegendBean(0, "车辆租赁费", carRentalFee / mainIncome,carRentalFee));//租赁费
            allList.add(new LegendBean(0, "保险费", insureFee / mainIncome,insureFee));//保险费
            allList.add(new LegendBean(0, "维修费", fixFee / mainIncome,fixFee));//维修费
            allList.add(new LegendBean(0, "折旧费", deprecition / mainIncome,deprecition));//折旧
            allList.add(new LegendBean(0, "人工成本", laborCost / mainIncome,laborCost));//人工费用
            allList.add(new LegendBean(0, "广告费", adFee / mainIncome,adFee));//广告费
            allList.add(new LegendBean(0, "差旅费", travelFee / mainIncome,travelFee));//差旅费
            allList.add(new LegendBean(0, "房租费", fentFee / mainIncome,fentFee));//房租费
            allList.add(new LegendBean(0, "通讯费", linkFee / mainIncome,linkFee));//通讯费
            allList.add(new LegendBean(0, "办公费", officeFee / mainIncome,officeFee));//办公费
            allList.add(new LegendBean(0, "业务招待费", goodWillCost / mainIncome,goodWillCost));//招待费
            allList.add(new LegendBean(0, "房屋装修费", houseFitFee / mainIncome,houseFitFee));//装修费
            allList.add(new LegendBean(0, "研发费用", developFee / mainIncome,developFee));//研发费用
            allList.add(new LegendBean(0, "财务费用", financeCost / mainIncome,financeCost));//财务费用
            allList.add(new LegendBean(0, "税金及附加", taxFee / mainIncome,taxFee));//税金
            allList.add(new LegendBean(0, "其它费用", otherFee / mainIncome,otherFee));//其他费用
        } else{
            allList.add(new LegendBean(0, "燃油费(标准" + ryfMax + "%)", 0,oilFee));//燃油费
            allList.add(new LegendBean(0, "过路过桥费(标准" + txfMax + "%)", 0,roadFee));//过路过桥费
            allList.add(new LegendBean(0, "运费", 0,carryFee));//运费
            allList.add(new LegendBean(0, "运输耗材", 0,materialCost));//运输耗材
            allList.add(new LegendBean(0, "车辆租赁费", 0,carRentalFee));//租赁费
            allList.add(new LegendBean(0, "保险费", 0,insureFee));//保险费
            allList.add(new LegendBean(0, "维修费", 0,fixFee));//维修费
            allList.add(new LegendBean(0, "折旧费", 0,deprecition));//折旧
            allList.add(new LegendBean(0, "人工成本", 0,laborCost));//人工费用
            allList.add(new LegendBean(0, "广告费", 0,adFee));//广告费
            allList.add(new LegendBean(0, "差旅费", 0,travelFee));//差旅费
            allList.add(new LegendBean(0, "房租费", 0,fentFee));//房租费
            allList.add(new LegendBean(0, "通讯费", 0,linkFee));//通讯费
            allList.add(new LegendBean(0, "办公费", 0,officeFee));//办公费
            allList.add(new LegendBean(0, "业务招待费", 0,goodWillCost));//招待费
            allList.add(new LegendBean(0, "房屋装修费", 0,houseFitFee));//装修费
            allList.add(new LegendBean(0, "研发费用", 0,developFee));//研发费用
            allList.add(new LegendBean(0, "财务费用", 0,financeCost));//财务费用
            allList.add(new LegendBean(0, "税金及附加", 0,taxFee));//税金
            allList.add(new LegendBean(0, "其它费用", 0,otherFee));//其他费用
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.more_button:
                // Copies all twenty rows into the adapter's list and then hides the button, since
                // no further rows remain to reveal.
                list.clear();
                list.addAll(allList);
                adpter.notifyDataSetChanged();
                moreButton.setVisibility(View.GONE);
                break;
            case R.id.profit_go_to_charge_list:
                // Opens WebViewActivity with a title and a relative page path, not a full URL,
                // under the "webviewUrl" extra.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("toolbar_title","费用清单");
                intent.putExtra("webviewUrl","/m/acct/acctTrialBalance/toChargeList.page");
                startActivity(intent);
                break;
        }
    }
}
