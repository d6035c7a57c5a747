/*
 * Shows a financial report in a WebView for a chosen month and report type. initView fills the
 * type list, then takes the month from the launching intent or, when that extra is empty, asks the
 * server for the latest month before loading. Every change of month, through the year-month
 * picker, or of type, through a popup whose selection reaches MyHandler as a list index, ends in
 * loadReport. loadReport rebuilds the page URL from the shared maxMonth and type fields and
 * reloads the page, and the progress of each load drives the progress bar.
 */
package com.privoria.shipper.activity.service.accounting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.accounting.AcctTrialBalance;
import com.privoria.shipper.utils.CookieUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 财务模块--财务报表
 */
public class AcctReportActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.acct_report_date_image)
    ImageView acctReportDateImage;
    @BindView(R.id.acct_report_date)
    TextView acctReportDate;
    @BindView(R.id.acct_report_type)
    TextView acctReportType;
    @BindView(R.id.acct_report_type_layout)
    RelativeLayout acctReportTypeLayout;
    @BindView(R.id.acct_report_progressBar)
    ProgressBar acctReportProgressBar;
    @BindView(R.id.acct_report_webview)
    WebView acctReportWebview;

    /**
     * Ends with the month query key, so loadReport appends the month directly and then the type;
     * for month M and type 2 the request is this prefix + M + "&type=2".
     */
    private String baseUrl = BaseUrlApi.SERVICE + "/m/acct/acctTrialBalance/toReport.page?month=" ;

    /**
     * Month used for every load. It is written by the intent extra, by the server reply in
     * loadMonth or by the picker, and the type handler reloads with its current value.
     */
    private String maxMonth;
    /**
     * Holds one single-entry map per report type, with the type code as key and the label as
     * value, in the order of typeKey; its positions are the indexes MyHandler receives.
     */
    private List<Map<String, Object>> typeList = new ArrayList<>();
    /**
     * Report type code sent with each load; it starts at 1, the first entry of typeKey.
     */
    private int type = 1;
    private PopupWindow popView;
    private Handler handler = new MyHandler(this);

    /**
     * Parallel arrays: index i pairs label typeValue[i] with code typeKey[i], so code 1 is the
     * balance sheet and code 2 the profit statement. loadType relies on both arrays having the
     * same length.
     */
    private String[] typeValue = new String[]{"资产负债表", "利润表"};
    private String[] typeKey = new String[]{"1", "2"};

    /**
     * 处理类型弹窗的选择结果
     */
    public class MyHandler extends Handler {
        private WeakReference<AcctReportActivity> mActivity;

        public MyHandler(AcctReportActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        /**
         * msg.what is taken as an index into typeList. Each map there has one entry, so the loop
         * runs once, showing the label and parsing the key into type; for example, what 1 gives
         * the profit statement label and type 2.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, Object> map = typeList.get(msg.what);
            Set<String> set = map.keySet();
            for (String key : set) {
                acctReportType.setText(map.get(key).toString());
                type = Integer.valueOf(key);
            }

            // popView is assigned in onClick when the popup is shown, so a selection message is
            // expected only after that; the report is then reloaded with the current month.
            popView.dismiss();
            loadReport(maxMonth, type);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "财务报表", false, 0, null, null);
    }

    /**
     * loadType runs first so the type list exists before any popup can open. The report then loads
     * either at once from the acct_max_date extra or after loadMonth answers.
     */
    @Override
    public void initView() {
        loadType();

        maxMonth = getIntent().getStringExtra("acct_max_date");
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as absent.
        if (TextUtils.isEmpty(maxMonth)) {
            loadMonth();
        } else {
            acctReportDate.setText(maxMonth);
            loadReport(maxMonth, type);
        }

    }

    private void loadMonth() {
        // Fetches accounting data only to read details.maxMonth, the latest month the server
        // reports. The label and report are updated inside the success callback, so nothing loads
        // until the reply arrives.
        Call<BaseBean<Map<String, AcctTrialBalance>>> call = RetrofitUtil.getService().getAccountingData(null, false);
        call.enqueue(new MyCallBack<BaseBean<Map<String, AcctTrialBalance>>>() {
            @Override
            public void onSuccess(BaseBean<Map<String, AcctTrialBalance>> bean) {
                Map<String, AcctTrialBalance> accountData = bean.getData();
                Map<String, Object> details = bean.getDetails();
                maxMonth = (String) details.get("maxMonth");

                acctReportDate.setText(maxMonth);
                loadReport(maxMonth, type);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.shortToast(error);
            }

            @Override
            public void onReloadData() {
                // Retries by issuing the same request again.
                loadMonth();
            }

            @Override
            public void onCertify(Response<BaseBean<Map<String, AcctTrialBalance>>> response) {

            }
        });
    }

    /**
     * 加载网页
     *
     * @param month
     * @param type
     */
    private void loadReport(String month, int type) {
        String url = baseUrl + month + "&type=" + type;

        // Settings are applied on every call. Each call reuses the same WebView, replaces its
        // clients and loads the new URL over the previous page.
        WebSettings settings = acctReportWebview.getSettings();
        settings.setJavaScriptEnabled(true);//支持js访问
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //用WebView显示图片，可使用这个参数。设置网页布局类型为：适应内容
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each switch of month or type fetch the report from the network
        // instead of showing a cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Done before loadUrl so that any cookies it sets for this URL are present when the page
        // request is sent.
        CookieUtils.synCookies(this, url);

        acctReportWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            // Mirrors load progress from 0 to 100 on the bar and hides the bar once a load reports
            // 100.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                acctReportProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    acctReportProgressBar.setVisibility(View.GONE);
                }
            }
        });
        // A plain WebViewClient keeps links opened by the report inside this WebView rather than
        // handing them to another app.
        acctReportWebview.setWebViewClient(new WebViewClient());

        acctReportWebview.loadUrl(url);
    }

    /**
     * 加载类型列表
     */
    private void loadType() {
        // Builds typeList from the two arrays with one pair per map, which MyHandler depends on
        // when it iterates the key set.
        for (int i = 0; i < typeKey.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put(typeKey[i], typeValue[i]);
            typeList.add(map);
        }
    }

    @Override
    public void initLisener() {
        acctReportDateImage.setOnClickListener(this);
        acctReportDate.setOnClickListener(this);
        acctReportTypeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The calendar icon and the date text both open the month picker. The type row opens the
        // popup and keeps the returned window so MyHandler can dismiss it.
        switch (view.getId()) {
            case R.id.acct_report_date_image:
            case R.id.acct_report_date:
                showMonthPicker();
                break;
            case R.id.acct_report_type_layout:
                popView = showMapPopView(acctReportTypeLayout, typeList, handler);
                break;
        }
    }

    /**
     * 月份年份选择器
     */
    private void showMonthPicker() {
        // Calendar.MONTH is zero-based, so 1 is added to preselect the current month in the
        // picker's 1–12 range. The preselection uses today, not maxMonth.
        final Calendar c = Calendar.getInstance();

        DatePicker picker = new DatePicker(this, DatePicker.Mode.YEAR_MONTH);
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The picked year and month form the new maxMonth as year-month, which goes into
                // the URL unchanged; the type chosen earlier is kept.
                acctReportDate.setText(year + "-" + month);
                maxMonth = year + "-" + month;
                loadReport(maxMonth, type);
            }
        });
        picker.show();
    }

    /**
     * Layout resource that holds the views bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_acct_report;
    }
}
