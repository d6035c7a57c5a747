/*
 * Shows the share of income taken by input VAT across six expense categories. initView wires the
 * adapter to the shared list and shows the date passed in the intent. It then builds a map of
 * trial-balance entries either from the cached "acct" JSON object or, if there is none, from a
 * server request. Both paths end in updateData, which turns each tax debit into a tax-inclusive
 * amount and refills the six legend rows. It also writes the total amount and the total's
 * percentage of income.
 */
package com.privoria.shipper.activity.service.accounting;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.accounting.TaxProportionAdapter;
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

public class TaxProportionActivity extends BaseActivity {
    @BindView(R.id.income_listview)
    ListView incomeListview;
    @BindView(R.id.accounting_date)
    TextView accountingDate;
    @BindView(R.id.cost_money)
    TextView costMoney;
    @BindView(R.id.cost_percent)
    TextView costPercent;
    private TaxProportionAdapter adapter;
    /**
     * The adapter holds this same instance, so updateData must clear and refill it in place
     * instead of replacing it.
     */
    private List<LegendBean> list = new ArrayList<>();
    private double allIncome = 0;
    private double allDiscountMoney = 0;
    private double oilFee = 0;
    private double roadFee = 0;
    private double fixFee = 0;
    private double carryFee = 0;
    private double fixedAssets = 0;
    private double otherFee = 0;
    private int[] COLORS = new int[]{Color.rgb(0xff, 0x75, 06),
            Color.rgb(30, 199, 202),
            Color.rgb(0x34, 0x8f, 0xd6),
            Color.rgb(0x7e, 0xc8, 0x55),
            Color.rgb(182, 160, 224),
            Color.rgb(0xfd, 0xcf, 00)};
    private Acache acache;
    private String selectedMonth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "进项税额占比", false, 0, "", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accounting_tax_proportion;
    }

    @Override
    public void initView() {
        adapter = new TaxProportionAdapter(this, list);
        incomeListview.setAdapter(adapter);
        String acct_max_date = getIntent().getStringExtra("acct_max_date");
        accountingDate.setText(acct_max_date);
        acache = Acache.get(this);
        // A cached "acct" object takes priority, and no network request is made when it is
        // present.
        if (acache.getAsJSONObject("acct") != null) {
            Logger.d("进项占比正在使用缓存数据  %s", acache.getAsJSONObject("acct"));
            Map<String, AcctTrialBalance> cache_map = new HashMap<String, AcctTrialBalance>();
            JSONObject cache_acct = acache.getAsJSONObject("acct");
            Iterator<String> sIterator = cache_acct.keys();
            while (sIterator.hasNext()) {
                String key = sIterator.next();
                // If reading a key's JSON fails, value stays null and the key is still put in the
                // map with a null entry.
                AcctTrialBalance value = null;
                try {
                    value = new Gson().fromJson(cache_acct.get(key).toString(), AcctTrialBalance.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cache_map.put(key, value);
            }
            updateData(cache_map);
        } else {
            loadData();
        }
    }

    @Override
    public void initLisener() {

    }

    private void loadData() {
        RetrofitUtil.getService()
                .getAccountingData(selectedMonth,false)
                .enqueue(new MyCallBack<BaseBean<Map<String, AcctTrialBalance>>>() {
                    @Override
                    public void onSuccess(BaseBean<Map<String, AcctTrialBalance>> data) {
                        hideLoadingDialog();
                        Map<String, AcctTrialBalance> map = data.getData();
                        // When the response carries no map, updateData is skipped and the screen
                        // keeps whatever it showed before.
                        if (map != null) {
                            updateData(map);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        // A reload sends the same request again, with the same month and flag.
                        loadData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<Map<String, AcctTrialBalance>>> response) {

                    }
                });
    }

    private void updateData(Map<String, AcctTrialBalance> map) {
        // Income is the sum of the yearly credits under the two keys.
        allIncome = AcctUtils.getYearCreditByKey(map, "6001") + AcctUtils.getYearCreditByKey(map, "2221.01.02");//运输收入+增值税免抵额
        // Each fee grosses a tax debit up to a tax-inclusive amount: divide by the rate to get the
        // net base, then multiply by 1 plus the rate. For example, a tax debit of 17 at 0.17 gives
        // 100 net and 117 inclusive. Road fees use 0.03 and freight uses 0.11; the rest use 0.17.
        oilFee = (AcctUtils.getYearDebitByKey(map, "2221.01.01.01") / 0.17) * 1.17;//燃油费
        roadFee = (AcctUtils.getYearDebitByKey(map, "2221.01.01.02") / 0.03) * 1.03;//过桥路费
        fixFee = (AcctUtils.getYearDebitByKey(map, "2221.01.01.03") / 0.17) * 1.17;//维修费
        carryFee = (AcctUtils.getYearDebitByKey(map, "2221.01.01.05") / 0.11) * 1.11;//运费
        fixedAssets = (AcctUtils.getYearDebitByKey(map, "2221.01.01.04") / 0.17) * 1.17;//固定资产
        otherFee = (AcctUtils.getYearDebitByKey(map, "2221.01.01.06") / 0.17) * 1.17;//其他

        // Clearing first keeps repeated calls, from the cache or from a reload, from stacking
        // duplicate rows.
        list.clear();
        // A zero income would make every ratio a division by zero, so that case shows all six rows
        // with a zero ratio and a zero amount. Each row's ratio is a fraction of income, not a
        // percentage: 117 against an income of 1000 gives 0.117.
        if (allIncome != 0) {
            list.add(new LegendBean(R.drawable.circle_orange_bg_shape, "燃油费", oilFee / allIncome, oilFee));
            list.add(new LegendBean(R.drawable.circle_blue_bg_shape, "过桥路费", roadFee / allIncome, roadFee));
            list.add(new LegendBean(R.drawable.circle_drak_blue_bg_shape, "维修/配件费", fixFee / allIncome, fixFee));
            list.add(new LegendBean(R.drawable.circle_fruit_green_bg_shape, "运费", carryFee / allIncome, carryFee));
            list.add(new LegendBean(R.drawable.circle_purple_bg_shape, "固定资产", fixedAssets / allIncome, fixedAssets));
            list.add(new LegendBean(R.drawable.circle_yellow_bg_shape, "其他", otherFee / allIncome, otherFee));
        } else {
            list.add(new LegendBean(R.drawable.circle_orange_bg_shape, "燃油费", 0, 0));
            list.add(new LegendBean(R.drawable.circle_blue_bg_shape, "过桥路费", 0, 0));
            list.add(new LegendBean(R.drawable.circle_drak_blue_bg_shape, "维修/配件费", 0, 0));
            list.add(new LegendBean(R.drawable.circle_fruit_green_bg_shape, "运费", 0, 0));
            list.add(new LegendBean(R.drawable.circle_purple_bg_shape, "固定资产", 0, 0));
            list.add(new LegendBean(R.drawable.circle_yellow_bg_shape, "其他", 0, 0));
        }
        adapter.notifyDataSetChanged();
        // The total is summed from the fees themselves, so it can be non-zero even when the rows
        // show zero because income is zero.
        allDiscountMoney = oilFee + roadFee + fixFee + carryFee + fixedAssets + otherFee;
        costMoney.setText(CommonUtils.round(allDiscountMoney));
        if (allIncome != 0) {
            // The ratio is scaled to a percentage here. For example, a total of 234 against an
            // income of 1000 gives 23.4 before rounding.
            costPercent.setText(CommonUtils.round((allDiscountMoney / allIncome) * 100) + "%");
        } else {
            costPercent.setText("0%");
        }
    }
}
