/*
 * Shows monthly insurance totals for one selected year, plus a footer row with that year's totals.
 * initView builds the year choices from the current year down to 2010, sets up the adapter and
 * loads the current year. Tapping the date label opens a popup over yearList. The Handler receives
 * the chosen index, updates the label and currentYear, dismisses the popup and reloads. loadData
 * fetches the months for currentYear, replaces list and rebuilds the footer from the response
 * details.
 */
package com.privoria.shipper.activity.service.insurance;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.insure.InsureAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 保险情况
 */
public class InsuranceDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.insure_data_date)
    TextView insureDataDate;
    @BindView(R.id.insure_data_recycler)
    RecyclerView insureDataRecycler;
    private InsureAdapter adapter;
    private PopupWindow popView;
    /**
     * Month rows shown by InsureAdapter; each successful load replaces its contents in place.
     */
    private List<Map<String, Object>> list = new ArrayList<>();
    private List<String> yearStr = new ArrayList<>();
    /**
     * One single-entry map per year, with key and value both the year string, in the same order as
     * yearStr. The popup reports a position in this list.
     */
    private List<Map<String, Object>> yearList;
    /**
     * Year sent to the server. It is set from the calendar in initView and from the chosen key in
     * the handler.
     */
    private int currentYear;
    /**
     * Footer texts. When a response has no details, they keep the values from the previous load.
     */
    private String payTotal, feeTotal;

    /**
     * Created with no Looper argument on the thread that builds the activity, so handleMessage
     * runs there and may touch views. msg.what carries an index into yearList.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int year = msg.what;
            Map<String, Object> map = yearList.get(year);
            // Each map holds one entry, so this loop runs once: the value becomes the label, and
            // the key, parsed as an int, becomes currentYear.
            for (String key : map.keySet()) {
                insureDataDate.setText(map.get(key).toString());
                currentYear = Integer.valueOf(key);
            }
            // 先将弹出的框关闭，再请求数据
            popView.dismiss();
            loadData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "保险情况", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_data;
    }


    @Override
    public void initView() {
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        insureDataDate.setText(String.valueOf(currentYear));
        int i = currentYear;
        // The do-while adds the current year before testing, so the list always has at least one
        // entry. For a current year at or above 2010 it holds currentYear - 2009 years, newest
        // first.
        do {
            String y = i + "";
            yearStr.add(y);
        } while (--i >= 2010);
        yearList = new ArrayList<>();
        for (int j = 0; j < yearStr.size(); j++) {
            Map<String, Object> map = new HashMap<>();
            map.put(yearStr.get(j), yearStr.get(j));
            yearList.add(map);
        }
        initRecycler();
        // The dialog is hidden again in onSuccess or onFail.
        showLoadingDialog();
        loadData();
    }


    private void initRecycler() {
        adapter = new InsureAdapter(R.layout.item_bill_total, list);
        insureDataRecycler.setAdapter(adapter);
        insureDataRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void loadData() {
        RetrofitUtil.getService()
                .getInsureMonthTotal(String.valueOf(currentYear))
                .enqueue(new MyCallBack<BaseBean<List<Map<String, Object>>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<Map<String, Object>>> baseBean) {
                        hideLoadingDialog();
                        // With null data nothing is updated, and the previous rows and footer stay
                        // on screen.
                        if (baseBean.getData() != null) {
                            list.clear();
                            list.addAll(baseBean.getData());
                            // bottom view
                            if (baseBean.getDetails() != null) {
                                // The "total" entry is cast to a string map. When present, it must
                                // hold both PAY_TOTAL and FEE_TOTAL, since both are read without a
                                // null check.
                                Map<String, String> map = (Map<String, String>) baseBean.getDetails().get("total");
                                if (map != null) {
                                    // PAY_TOTAL is divided by 10000.0 and concatenated as a
                                    // double, so 25000 becomes "2.5" and 20000 becomes "2.0".
                                    // FEE_TOTAL is shown as sent.
                                    payTotal = "" + (Double
                                            .valueOf(map.get("PAY_TOTAL").toString()))/10000.0;
                                    feeTotal = map.get("FEE_TOTAL").toString();
                                } else {
                                    payTotal = "0";
                                    feeTotal = "0";
                                }
                            }
                            // The view is inflated with no parent, so its layout params are set
                            // explicitly: full width and a height of 120 pixels. A new footer view
                            // is built on every successful load and handed to the adapter.
                            View view = LayoutInflater.from(InsuranceDataActivity.this)
                                    .inflate(R.layout.item_bill_total, null);
                            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams
                                    (LinearLayoutCompat.LayoutParams.MATCH_PARENT, 120);
                            view.setLayoutParams(params);
                            TextView title = (TextView) view.findViewById(R.id.bill_month);
                            TextView total = (TextView) view.findViewById(R.id.bill_at);
                            TextView zzs = (TextView) view.findViewById(R.id.bill_zzs);
                            title.setText("本年累计");
                            title.setTextColor(getResources().getColor(R.color.orange_button));
                            total.setText(payTotal);
                            total.setTextColor(getResources().getColor(R.color.orange_button));
                            zzs.setText(feeTotal);
                            zzs.setTextColor(getResources().getColor(R.color.orange_button));
                            adapter.setFooterView(view);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        // Repeats the request for the same currentYear.
                        loadData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<List<Map<String, Object>>>> response) {

                    }

                });
    }

    @Override
    public void initLisener() {
        insureDataDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.insure_data_date:
                // The returned popup is stored so the handler can dismiss it after a year is
                // picked.
                popView = showMapPopView(insureDataDate,yearList,handler);
                break;
        }
    }
}
