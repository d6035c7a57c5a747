/*
 * Shows one year's monthly tax payments in a scrollable table, with a year picker. initView builds
 * the picker from the current year and the five before it, attaches the adapter and calls
 * loadData. loadData fetches the selected year's figures and, on success, rebuilds six columns for
 * twelve month rows plus an optional totals row. Choosing a year in the popup sends its index to
 * the handler, which sets currentYear and the label and calls loadData again. Every request and
 * row label reads the shared currentYear.
 */
package com.privoria.shipper.activity.service.accounting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.accounting.ScrollablePanelAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.privoria.shipper.views.MyScrollablePanel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class PayTaxesRecordActivity extends BaseActivity implements View.OnClickListener {
    private List<String> yearStr = new ArrayList<>();
    /**
     * Six column headings, in the same order as the cells loadData adds to each row.
     */
    private String[] headArr = {"交税合计", "增值税", "企业所得税", "个人所得税", "地方税费", "其它"};
    private List<String> headList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    /**
     * One inner list of six cell strings per row label in monthList, matched by index.
     */
    private List<List<String>> contentList = new ArrayList<>();

    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.taxes_scroll_panel)
    MyScrollablePanel taxesScrollPanel;
    private ScrollablePanelAdapter adapter;
    private PopupWindow popView;
    /**
     * Single-entry maps keyed and valued by a year string, newest first, so an index from the
     * popup maps back to a year.
     */
    private List<Map<String, Object>> yearList;
    private int currentYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "交税记录", false, 0, null, null);
    }

    @Override
    public void initView() {

        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        year.setText(String.valueOf(currentYear));
        int maxY = currentYear;
        int minY = currentYear - 5;
        // For a current year Y this adds Y down to Y-5, six entries, since the decrement comes
        // after each add.
        do {
            yearStr.add(maxY + "");
        } while (--maxY >= minY);
        yearList = new ArrayList<>();
        for (int i = 0; i < yearStr.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put(yearStr.get(i), yearStr.get(i));
            yearList.add(map);
        }
        adapter = new ScrollablePanelAdapter();
        taxesScrollPanel.setPanelAdapter(adapter);
        // The adapter is attached before the dialog is shown; onSuccess or onFail hides the dialog
        // again.
        showLoadingDialog();
        loadData();

    }

    private void loadData() {
        RetrofitUtil.getService().getEveryTaxTotal(String.valueOf(currentYear)).enqueue(new MyCallBack<BaseBean<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseBean<Map<String, Object>> response) {
                hideLoadingDialog();

                Map<String, Object> map = response.getData();
                if (map != null) {

                    // Emptied first so a reload for another year replaces the rows instead of
                    // adding to them.
                    headList.clear();
                    contentList.clear();
                    monthList.clear();

                    for (int i = 0; i < headArr.length; i++) {

                        headList.add(headArr[i]);
                    }

                    int thisYear = currentYear;

                    int month = 0;

                    while (month < 12) {

                        // Pre-increment inside the condition yields months 1 to 12, padded to two
                        // digits: 5 gives "05", 11 gives "11".
                        String m = ++month < 10 ? "0" + month : month + "";

                        monthList.add(thisYear + "-" + m);

                        List<String> monthData = new ArrayList<>();

                        // Each key is a column prefix plus the padded month, so for May the first
                        // is TOTAL_TAX05; the order matches headArr.
                        monthData.add(map.get("TOTAL_TAX" + m) + "");
                        monthData.add(map.get("ADDED_TAX" + m) + "");
                        monthData.add(map.get("CORPORATE_TAX" + m) + "");
                        monthData.add(map.get("PERSONAL_TAX" + m) + "");
                        monthData.add(map.get("LOCAL_TAX" + m) + "");
                        monthData.add(map.get("OTHER_TAX" + m) + "");

                        contentList.add(monthData);
                    }
                    // The totals row uses the same prefixes with no month suffix and is added only
                    // when details are present.
                    if (response.getDetails() != null) {
                        monthList.add("本年累计");

                        Map<String, Object> total = (Map<String, Object>) response.getDetails().get("total");

                        List<String> monthData = new ArrayList<>();

                        monthData.add(total.get("TOTAL_TAX") + "");
                        monthData.add(total.get("ADDED_TAX") + "");
                        monthData.add(total.get("CORPORATE_TAX") + "");
                        monthData.add(total.get("PERSONAL_TAX") + "");
                        monthData.add(total.get("LOCAL_TAX") + "");
                        monthData.add(total.get("OTHER_TAX") + "");

                        contentList.add(monthData);
                    }

                    // The new lists take effect on screen only after notifyDataSetChanged.
                    adapter.setMonthList(monthList);
                    adapter.setContentList(contentList);
                    adapter.setHeadList(headList);
                    taxesScrollPanel.notifyDataSetChanged();

                }

            }

            @Override
            public void onReloadData() {
                // Retries the request using currentYear as it is at retry time.
                loadData();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onCertify(Response<BaseBean<Map<String, Object>>> response) {

            }
        });
    }

    @Override
    public void initLisener() {
        year.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.year:
                // The window is kept so the handler can dismiss it after a choice.
                popView = showMapPopView(year, yearList, handler);
                break;
        }
    }

    // Receives the index of the year picked in the popup and reloads that year's data
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what indexes yearList directly, so only 0 to 5 are valid.
            Map<String, Object> map = yearList.get(msg.what);
            // One entry per map, so this sets the label and parses the year once.
            for (String key : map.keySet()) {
                year.setText(map.get(key).toString());
                currentYear = Integer.valueOf(key);
            }
            // Relies on onClick having stored popView before any message arrives.
            popView.dismiss();
            loadData();
        }
    };

    @Override
    public int getLayoutId() {
        // The layout must provide the ids year and taxes_scroll_panel, both required by the
        // binding.
        return R.layout.activity_pay_taxes_record;
    }
}
