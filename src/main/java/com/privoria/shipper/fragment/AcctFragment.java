/*
 * Drives an accounting dashboard screen. It binds the views, loads a banner, and, when two stored
 * flags show the user is logged in and certified, fetches warning thresholds, the month's
 * accounting figures and two receivable/payable totals over Retrofit. The warning request runs
 * first, and only its success starts the main data request, so the thresholds are set before the
 * oil and toll warnings are judged. Results land in fields that the click handlers later pass on
 * to detail screens. Two half-ring pie charts are styled up front and filled once data arrives,
 * and pull-to-refresh reloads the banner and, under the same flags, the main data.
 */
package com.privoria.shipper.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.accounting.AccountInfoActivity;
import com.privoria.shipper.activity.service.accounting.AccountProfitActivity;
import com.privoria.shipper.activity.service.accounting.AcctReportActivity;
import com.privoria.shipper.activity.service.accounting.BillReadyActivity;
import com.privoria.shipper.activity.service.accounting.BillingListActivity;
import com.privoria.shipper.activity.service.accounting.PayTaxesRecordActivity;
import com.privoria.shipper.activity.service.accounting.SocialSecurityActivity;
import com.privoria.shipper.activity.service.accounting.TaxBearingRateActivity;
import com.privoria.shipper.activity.service.accounting.TaxProportionActivity;
import com.privoria.shipper.activity.service.financial.FinancialDataActivity;
import com.privoria.shipper.activity.service.prod.ServiceProductActivity;
import com.privoria.shipper.adapter.BannerAdapter;
import com.privoria.shipper.adapter.accounting.AcctWarningAdapter;
import com.privoria.shipper.adapter.home.MenuAdapter;
import com.privoria.shipper.base.BaseFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.app.AppBanner;
import com.privoria.shipper.bean.service.accounting.AcctTrialBalance;
import com.privoria.shipper.bean.service.accounting.Warning;
import com.privoria.shipper.myinterface.OnItemClickListener;
import com.privoria.shipper.utils.Acache;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.LoginUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for the menu tiles and the summary panels; each handler picks a target
 * screen by tile position or view id.
 */
public class AcctFragment extends BaseFragment implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.acct_convenientBanner)
    ConvenientBanner acctConvenientBanner;

    @BindView(R.id.acct_menu_recycler)
    RecyclerView acctMenuRecycler;

    @BindView(R.id.acct_payable_num)
    TextView acctPayableNum;

    @BindView(R.id.acct_receive_num)
    TextView acctReceiveNum;

    @BindView(R.id.accounting_income)
    TextView accountingIncome;
    @BindView(R.id.accounting_total_taxes)
    TextView accountingTotalTaxes;
    @BindView(R.id.accounting_added_tax)
    TextView accountingAddedTax;

    @BindView(R.id.accounting_added_tax_rate)
    TextView accountingAddedTaxRate;

    @BindView(R.id.accounting_profit)
    TextView accountingProfit;

    @BindView(R.id.accounting_receivable)
    TextView accountingReceivable;

    @BindView(R.id.accounting_payable)
    TextView accountingPayable;

    @BindView(R.id.accounting_total_tax_rate)
    TextView accountingTotalTaxRate;

    @BindView(R.id.accounting_profit_rate)
    TextView accountingProfitRate;

    @BindView(R.id.accounting_capital)
    TextView accountingCapital;

    @BindView(R.id.accounting_had_capital)
    TextView accountingHadCapital;

    @BindView(R.id.accounting_not_have_capital)
    TextView accountingNotHaveCapital;

    @BindView(R.id.accounting_progressbar)
    ProgressBar accountingProgressbar;

    @BindView(R.id.accounting_register_date)
    TextView accountingRegisterDate;

    @BindView(R.id.accounting_date)
    TextView accountingDate;

    @BindView(R.id.accounting_end_date)
    TextView accountingEndDate;

    @BindView(R.id.acct_swipe_refresh)
    SwipeRefreshLayout acctSwipeRefresh;

    /**
     * MenuAdapter reads iconList and nameList in parallel, and each index is the menu position
     * that onItemClick switches on, so both arrays must keep the same length and the same order as
     * the cases there.
     */
    private int[] iconList = {R.mipmap.icon_bill_note, R.mipmap.icon_bill_list,
            R.mipmap.icon_taxes_list, R.mipmap.icon_acct_report, R.mipmap.icon_acct_award, R.mipmap.icon_social_security};
    private String[] nameList = {"票据准备", "开票清单", "交税记录", "财务报表", "奖励记录", "代办社保"};

    /**
     * Shares arrive from the server as fractions, so 0.3 means 30 percent; they are multiplied by
     * 100 both for the charts and for the comparison against ryfMax and txfMax.
     */
    private float oilPrecent = 0;
    private float tollPrecent = 0;

    /**
     * In each pair, setData uses the first color for the value slice and the second, a light gray,
     * for the remainder of the half ring.
     */
    public static final int[] LEFT_COLOR = new int[]{Color.rgb(253, 54, 109),Color.rgb(228,228,228)};
    public static final int[] RIGHT_COLOR = new int[]{Color.rgb(78,150,250),Color.rgb(228,228,228)};

    /**
     * Holds the banners now shown; the banner click handler indexes into this same list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<AppBanner> bannerList = new ArrayList<>();

    @BindView(R.id.oil_warning_layout)
    LinearLayout oilWarningLayout;

    @BindView(R.id.road_warning_layout)
    LinearLayout roadWarningLayout;

    private double profitRate;
    private double taxBearing;
    private double income;
    private double profit;
    private double receivable;
    private double payable;
    private double vatRate;
    private double taxFee;
    private double sflMin;
    private String maxMonth;
    private String month;
    private Acache acache;

    @BindView(R.id.go_to_profit)
    RelativeLayout goToProfit;

    @BindView(R.id.go_to_tax_bearing_rate)
    RelativeLayout goToTaxBearingRate;

    @BindView(R.id.go_to_tax_rate)
    LinearLayout goToTaxRate;

    @BindView(R.id.go_to_tax_proportion)
    LinearLayout goToTaxProportion;

    @BindView(R.id.go_to_income)
    LinearLayout goToIncome;

    @BindView(R.id.added_tax_layout)
    LinearLayout addedTaxLayout;

    @BindView(R.id.profit_layout)
    LinearLayout profitLayout;

    @BindView(R.id.warning_recycler)
    RecyclerView warningRecycler;

    @BindView(R.id.warning_layout)
    LinearLayout warningLayout;

    @BindView(R.id.go_to_account_info)
    LinearLayout goToAccountInfo;

    private double payableTotal;//应付
    private double receiveTotal;//应收

    /**
     * Row counts from the paged totals responses, shown as "count/amount" beside each total.
     */
    private int receiveNum;
    private int payableNum;

    /**
     * Thresholds from the warning request; each defaults to 0 when the server leaves it out.
     * ryfMax and txfMax are in percent units because they are compared with a fraction times 100,
     * and they, along with zzsflMin, are handed to detail screens on click.
     */
    private double zzsflMin;
    private double zzsflMax;

    private double lrlMax;
    private double lrlMin;
    private double ryfMax;
    private double txfMax;

    private List<String> warningList = new ArrayList<>();

    @BindView(R.id.left_chart)
    PieChart leftChart;

    @BindView(R.id.right_chart)
    PieChart rightChart;
    @BindView(R.id.activity_accounting_service)
    LinearLayout activityAccountingService;

    /**
     * Keys read in onCreate; newInstance stores an empty Bundle, so both params stay null when the
     * fragment is made that way.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public AcctFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment AcctFragment.
     */
    public static AcctFragment newInstance() {
        // The system recreates fragments through the empty constructor, so arguments travel in a
        // Bundle rather than as constructor parameters.
        AcctFragment fragment = new AcctFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_acct, container, false);
        // ButterKnife fills every @BindView field from this view. The Unbinder is kept so
        // onDestroyView can clear them, and the callbacks check a bound field for null to tell
        // whether the view is gone.
        unbinder = ButterKnife.bind(this, view);


        // Both flags are read once per view creation, and the refresh listener captures these
        // locals, so a later login or certification takes effect only when the view is made again.
        // A missing isNeedLogin counts as needing login, so nothing loads until it has been stored
        // as false.
        boolean isNeedLogin =  ShipperApplication.mSharedPreferences.getBoolean("isNeedLogin",true);
        boolean isNeedCertify =  ShipperApplication.mSharedPreferences.getBoolean("isNeedCertify",false);
        acctSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        acctSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initImages();
                // The banner always reloads, while account data needs both flags clear.
                if (!isNeedLogin&&!isNeedCertify) {
                    loadData();
                }
            }
        });
        initListener();
        initImages();
        initTopView();
        initRecycler();
        // Only this first load shows the blocking dialog, and the warn-info or data callbacks hide
        // it, not this method. The charts are styled before the requests go out, so setData later
        // only swaps in entries. "1122" feeds the receivable counter and "2202.02" the payable
        // one, matching the branches in loadAcctTotal.
        if (!isNeedLogin&&!isNeedCertify) {
            showLoadingDialog();
            loadWarnInfo();
            setHalfPie(leftChart);
            setHalfPie(rightChart);
            loadAcctTotal("1122");
            loadAcctTotal("2202.02");
        }
        return view;
    }

    private void initRecycler() {

        // These three placeholder entries only set how many warning tiles appear, and every tile
        // opens the same fixed alert. A view made again starts from an empty list.
        warningList.clear();
        warningList.add("1");
        warningList.add("2");
        warningList.add("3");

        // The adapter is given warningList itself, so the clear and adds above must happen before
        // it is built.
        AcctWarningAdapter adapter = new AcctWarningAdapter(R.layout.item_acct_warning, warningList);

        // Two columns, so the three tiles fill one full row and half of a second.
        warningRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        warningRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                DialogUtils.showAlertDialog(getContext(), "提示", "本年超6个月应收帐款000.00元，占总应收账款000.00元的71%，有虚开发票风险。", R.mipmap.icon_circle_warning, null, "知道了", null).show();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here releases the view references bound in onCreateView; network callbacks
        // that arrive after this point find no view and leave the fields alone.
        unbinder.unbind();
    }

    private void initImages() {

        // Runs on each view creation and on every pull-to-refresh, whatever the login flags say.
        Call<BaseBean<List<AppBanner>>> bannerCall = RetrofitUtil.getService().getBannerList(2);
        bannerCall.enqueue(new Callback<BaseBean<List<AppBanner>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<AppBanner>>> call, Response<BaseBean<List<AppBanner>>> response) {
                // The refresh spinner is stopped on every response; an error response with no body,
                // or one that comes after the view is gone, leaves the banner as it was.
                hideSwipeRefresh(acctSwipeRefresh);
                if (acctConvenientBanner == null) return;
                if (response.body() != null && response.body().getData() != null) {
                    bannerList.clear();
                    bannerList.addAll(response.body().getData());
                    acctConvenientBanner.setPages(
                            new CBViewHolderCreator() {
                                @Override
                                public Object createHolder() {
                                    return new BannerAdapter();
                                }
                            }, bannerList)
                            .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The banner library supplies position, which indexes
                                    // bannerList, the same list passed to setPages.
                                    AppBanner mBanner = bannerList.get(position);

                                    //h5类型
                                    if (mBanner.getType() == 0) {
                                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                                        intent.putExtra("toolbar_title", mBanner.getTitle());
                                        intent.putExtra("webviewUrl", mBanner.getUrl());
                                        startActivity(intent);

                                    } else {
                                        String nativeType = mBanner.getNativeType();
                                        if (!TextUtils.isEmpty(nativeType)) {
                                            switch (nativeType) {
                                                case "ACCOUNT":

                                                    Intent intent = new Intent(getActivity(), ServiceProductActivity.class);
                                                    intent.putExtra("isHidden", true);
                                                    intent.putExtra("toolbar_title", "代理记帐");
                                                    intent.putExtra("serviceProductType", "ACCOUNT");
                                                    startActivity(intent);
                                                    break;
                                            }
                                        }
                                    }

                                }
                            });
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<AppBanner>>> call, Throwable t) {

                // Failure also stops the spinner, so a pull-to-refresh does not stay spinning.
                hideSwipeRefresh(acctSwipeRefresh);
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    private void initTopView() {


        // MenuAdapter draws one tile per index of iconList and nameList, and clicks come back to
        // onItemClick on this fragment.
        MenuAdapter adapter = new MenuAdapter(getContext(), iconList, nameList);
        adapter.setItemClickListener(this);
        // Four columns, so the six tiles take one full row plus two on the second.
        acctMenuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        acctMenuRecycler.setAdapter(adapter);
    }


    @Override
    public void onItemClick(View view) {

        // getChildLayoutPosition maps the clicked tile back to its adapter index, which matches
        // the index in iconList and nameList. A position outside 0 to 5 matches no case and does
        // nothing. Each target opens through LoginUtils.goToActivity with an empty Bundle.
        switch (acctMenuRecycler.getChildLayoutPosition(view)) {
            case 0:
                LoginUtils.goToActivity(getActivity(), BillReadyActivity.class, new Bundle());
                break;
            case 1:
                LoginUtils.goToActivity(getActivity(), BillingListActivity.class, new Bundle());
                break;
            case 2:

                LoginUtils.goToActivity(getActivity(), PayTaxesRecordActivity.class, new Bundle());
                break;
            case 3:

                LoginUtils.goToActivity(getActivity(), AcctReportActivity.class, new Bundle());

                break;
            case 4:
                LoginUtils.goToActivity(getActivity(), FinancialDataActivity.class, new Bundle());

                break;
            case 5:
                LoginUtils.goToActivity(getActivity(), SocialSecurityActivity.class, new Bundle());
                break;
        }
    }

    @Override
    public void onItemLongClick(View view) {

    }

    /**
     * First link of the initial load chain. Only a response that carries data goes on to loadData,
     * which then hides the dialog; every other outcome hides the dialog here. onReloadData repeats
     * the same request.
     */
    private void loadWarnInfo() {
        Call<BaseBean<Warning>> call = RetrofitUtil.getService().getWarnInfo();


        call.enqueue(new MyCallBack<BaseBean<Warning>>() {
            @Override
            public void onSuccess(BaseBean<Warning> response) {

                if (response.getData() != null) {
                    Warning warning = response.getData();

                    if (warning != null) {
                        // Each threshold is a nullable wrapper, and a missing one becomes 0. With
                        // ryfMax at 0 the oil warning shows for any share of zero or more, because
                        // the hide test is strictly less-than.
                        zzsflMin = warning.getZzsflMin() == null ? 0 : warning.getZzsflMin();
                        zzsflMax = warning.getZzsflMax() == null ? 0 : warning.getZzsflMax();
                        lrlMin = warning.getLrlMin() == null ? 0 : warning.getLrlMin();
                        lrlMax = warning.getLrlMax() == null ? 0 : warning.getLrlMax();

                        ryfMax = warning.getRyfMax() == null ? 0 : warning.getRyfMax();
                        txfMax = warning.getTxfMax() == null ? 0 : warning.getTxfMax();
                    }

                    // Chained here rather than started in parallel, so the thresholds above are
                    // set before loadData compares the oil and toll shares against them.
                    loadData();

                } else {
                    hideLoadingDialog();
                }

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
     * Fetches a paged account list for one account code and turns it into a "count/balance" label.
     * The code string decides which fields are written and how the balance is signed, while the
     * other two arguments are fixed. onReloadData repeats the call with the same code.
     */
    private void loadAcctTotal(final String code) {
        Call<BaseBean<PageInfoBean<AcctTrialBalance>>> response = RetrofitUtil.getService().getLongTimeAcct(6, code, 1);

        response.enqueue(new MyCallBack<BaseBean<PageInfoBean<AcctTrialBalance>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<AcctTrialBalance>> response) {
                // acctReceiveNum stands in for the whole bound view: null means onDestroyView has
                // unbound it, so the result is dropped.
                if (acctReceiveNum == null) return;

                BaseBean<PageInfoBean<AcctTrialBalance>> children = response;

                Map<String, Object> details = children.getDetails();
                // The "total" entry is cast without checking; if it is not a map of doubles, the
                // error shows up only when a value is read from it. No details map means no totals.
                Map<String, Double> total = details != null ? (Map<String, Double>) details.get("total") : null;

                // Receivables are debit minus credit: totals of 1500.0 debit and 400.0 credit give
                // 1100.0, and with 3 rows the label reads "3/1100.0". Payables flip the sign to
                // credit minus debit. With no totals map, the amount keeps its previous value (0.0
                // on first load) while the count still updates.
                if (code.equals("1122")) {

                    receiveNum = children.getData().getTotal();

                    if (total != null) {
                        receiveTotal = total.get("TOTAL_DEBIT") - total.get("TOTAL_CREDIT");
                    }

                    acctReceiveNum.setText(receiveNum + "/" + receiveTotal);

                } else if (code.equals("2202.02")) {

                    payableNum = children.getData().getTotal();

                    if (total != null) {
                        payableTotal = total.get("TOTAL_CREDIT") - total.get("TOTAL_DEBIT");
                    }
                    acctPayableNum.setText(payableNum + "/" + payableTotal);

                }

            }

            // Failures here only toast; the loading dialog belongs to the warn-info and data
            // chain, though the certify branch below also hides it.
            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                loadAcctTotal(code);
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<AcctTrialBalance>>> response) {

                hideLoadingDialog();
            }
        });
    }

    /**
     * Called at the end of the initial chain and directly by pull-to-refresh, so a refresh reuses
     * the thresholds from the last warn-info success.
     */
    private void loadData() {

        Call<BaseBean<Map<String, Object>>> call = RetrofitUtil.getService().getAcctData(month, false);

        call.enqueue(new MyCallBack<BaseBean<Map<String, Object>>>() {
            @Override
            public void onSuccess(BaseBean<Map<String, Object>> response) {

                // The dialog and spinner stop before the null check, so neither stays up when the
                // view has gone.
                hideLoadingDialog();
                hideSwipeRefresh(acctSwipeRefresh);
                if (accountingIncome == null) return;
                Map<String, Object> map = response.getData();
                Map<String, Object> details = response.getDetails();

                if (map != null) {

                    // String.valueOf turns a missing maxMonth (or a missing details map) into the
                    // text "null", so the check further down compares against that text and leaves
                    // the date label unchanged when no month came back.
                    maxMonth = String.valueOf(details != null ? details.get("maxMonth") : null);
                    // Every key read from data here is expected to be present; each value is shown
                    // through toString with the 元 suffix.
                    accountingIncome.setText(map.get("income").toString() + "元");
                    accountingProfit.setText(map.get("profit").toString() + "元");
                    accountingTotalTaxes.setText(map.get("totalTaxes").toString() + "元");
                    accountingAddedTax.setText(map.get("addedTax").toString() + "元");
                    accountingReceivable.setText(map.get("receivables").toString() + "元");
                    accountingPayable.setText(map.get("payable").toString() + "元");
                    // Rates arrive as fractions: a totalTaxRate of 0.035 becomes 3.5 before
                    // CommonUtils.round formats it and "%" is appended.
                    accountingTotalTaxRate.setText(CommonUtils.round(Double.valueOf(map.get("totalTaxRate").toString()) * 100) + "%");
                    accountingProfitRate.setText(CommonUtils.round(Double.valueOf(map.get("profitRate").toString()) * 100) + "%");
                    accountingAddedTaxRate.setText(CommonUtils.round(Double.valueOf(map.get("addedTaxRate").toString()) * 100) + "%");

                    // Parsing through toString lets the value work whether it came as a number or
                    // as text.
                    oilPrecent = Float.valueOf(map.get("oilPrecent").toString());
                    tollPrecent = Float.valueOf(map.get("roadTollPrecent").toString());

                    // Each chart gets its own share and color pair; setHalfPie has already styled
                    // both.
                    setData(leftChart, oilPrecent, LEFT_COLOR);
                    setData(rightChart, tollPrecent, RIGHT_COLOR);

                    // The comparison is in percent: an oil share of 0.3 is 30, so with ryfMax 35
                    // the warning is hidden, and with ryfMax 30 or 25 it shows. INVISIBLE rather
                    // than GONE keeps the layout's space, so the views around it do not shift.
                    if (oilPrecent * 100 < ryfMax) {
                        oilWarningLayout.setVisibility(View.INVISIBLE);
                    } else {
                        oilWarningLayout.setVisibility(View.VISIBLE);
                    }

                    // The toll share follows the same rule against txfMax.
                    if (tollPrecent * 100 < txfMax) {
                        roadWarningLayout.setVisibility(View.INVISIBLE);
                    } else {
                        roadWarningLayout.setVisibility(View.VISIBLE);
                    }

                    if (!("null".equals(maxMonth))) {

                        accountingDate.setText(maxMonth);
                    }

                }

                // Details are read whether or not data was present; string concatenation renders a
                // missing capital value as the text null before the suffix.
                if (details != null) {
                    accountingCapital.setText(details.get("registerAmount") + "元");
                    accountingHadCapital.setText(details.get("hadRegisterAmount") + "元");
                    accountingNotHaveCapital.setText(details.get("noRegisterAmount") + "元");

                    if (details.get("progress") != null) {
                        // progress is a fraction: 0.42 becomes 42 on the bar, and the cast drops
                        // any remainder, so 0.429 also gives 42.
                        accountingProgressbar.setProgress((int) (Double.valueOf(details.get("progress").toString()) * 100));
                    }

                    if (details.get("workDateBegin") != null) {
                        // The timestamp arrives as a number whose plain toString could come out in
                        // scientific notation, such as 1.5E12, which Long.valueOf cannot parse.
                        // Formatting with grouping turned off yields the digits alone,
                        // "1500000000000", ready for DateUtils.formatDate2.
                        NumberFormat nf = NumberFormat.getInstance();
                        nf.setGroupingUsed(false);
                        String workDateBegin = DateUtils.formatDate2(Long.valueOf(nf.format(details.get("workDateBegin"))));
                        accountingRegisterDate.setText(workDateBegin);
                    }

                    if (details.get("capitalEndDate") != null) {

                        // Same number-to-long conversion as for workDateBegin.
                        NumberFormat nf = NumberFormat.getInstance();
                        nf.setGroupingUsed(false);
                        String capitalEndDate = DateUtils.formatDate2(Long.valueOf(nf.format(details.get("capitalEndDate"))));
                        accountingEndDate.setText(capitalEndDate);
                    }
                }

            }

            @Override
            public void onFail(String msg) {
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

    /**
     * Turns a pie chart into a half ring: a max angle of 180 with a 180 rotation draws the upper
     * half starting from the left, an 85 percent hole leaves a thin band, and the negative bottom
     * offset pulls in the empty lower half. Rotation and the legend are off.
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
        pieChart.setMaxAngle(180f);
        pieChart.setRotationAngle(180f);
        pieChart.setCenterTextOffset(0, -2);


        Legend l = pieChart.getLegend();
        l.setEnabled(false);

        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);

        // A tap on a slice and a tap that selects nothing both open the tax proportion screen.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {

                Intent intent = new Intent(getContext(), TaxProportionActivity.class);
                // maxMonth is read at tap time, so it holds whatever the last loadData success
                // stored: null before the first one, or the text "null" when that response had no
                // month.
                intent.putExtra("acct_max_date", maxMonth);
                startActivity(intent);
            }


            @Override
            public void onNothingSelected() {


                Intent intent = new Intent(getContext(), TaxProportionActivity.class);
                intent.putExtra("acct_max_date", maxMonth);
                startActivity(intent);
            }

        });

    }

    /**
     * Registers the summary panels with this fragment's onClick. The fields must already be bound,
     * so this runs after ButterKnife.bind in onCreateView.
     */
    public void initListener() {

        goToTaxProportion.setOnClickListener(this);
        goToProfit.setOnClickListener(this);
        goToTaxBearingRate.setOnClickListener(this);
        goToAccountInfo.setOnClickListener(this);

    }

    /**
     * Each target screen gets the month and thresholds it needs from fields filled by the
     * requests; until those succeed, the doubles are still 0 and maxMonth is null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.go_to_tax_proportion:
                Intent intent = new Intent(getContext(), TaxProportionActivity.class);
                intent.putExtra("acct_max_date", maxMonth);
                startActivity(intent);
                break;

            case R.id.go_to_profit:

                Intent intentProfitRate = new Intent(getContext(), AccountProfitActivity.class);
                intentProfitRate.putExtra("acct_max_date", maxMonth);
                intentProfitRate.putExtra("maxRyf", ryfMax);
                intentProfitRate.putExtra("maxTxf", txfMax);
                startActivity(intentProfitRate);
                break;

            case R.id.go_to_tax_bearing_rate:
                Intent intentTaxRate = new Intent(getContext(), TaxBearingRateActivity.class);
                intentTaxRate.putExtra("acct_max_date", maxMonth);
                intentTaxRate.putExtra("minzzsfl", zzsflMin);
                startActivity(intentTaxRate);
                break;
            case R.id.go_to_account_info:


                Intent intentAccountInfo = new Intent(getContext(), AccountInfoActivity.class);
                // These are the signed balances computed in loadAcctTotal, 0.0 until each totals
                // response arrives.
                intentAccountInfo.putExtra("receiveTotal", receiveTotal);
                intentAccountInfo.putExtra("payableTotal", payableTotal);
                startActivity(intentAccountInfo);
                break;

            case R.id.go_to_charge_list:
                Intent intentCharge = new Intent(getContext(), WebViewActivity.class);
                intentCharge.putExtra("toolbar_title", "费用清单");
                intentCharge.putExtra("webviewUrl", "/m/acct/acctTrialBalance/toChargeList.page");
                startActivity(intentCharge);

                break;

        }
    }

    /**
     * Builds two entries, the share and its remainder, so the pair sums to 100 and fills the half
     * ring. The rate is value times 100, passed through CommonUtils.round and parsed back to
     * float. If round returns "25.6" for 0.256, the slices are 25.6 and 74.4 and the center text
     * reads "25.6%".
     */
    private void setData(PieChart mChart, float value, int[] color) {


        ArrayList<PieEntry> entries = new ArrayList<>();

        float rate = Float.parseFloat(CommonUtils.round(value*100));

        entries.add(new PieEntry(rate));

        entries.add(new PieEntry(100 - rate));
        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        // Zero slice space and zero selection shift keep the band seamless and stop a tapped slice
        // from popping out.
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);


        dataSet.setColors(color);


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // A value text size of 0 hides the slice labels, so the percentage appears only as center
        // text.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);

        mChart.setDrawCenterText(true);

        mChart.setCenterText(rate + "%");
        mChart.setCenterTextSize(18);
        mChart.setCenterTextColor(R.color.colorAccent);


        // setData replaces the chart's previous data, and invalidate redraws it at once; without
        // that, the new shares would not appear until the next redraw.
        mChart.setData(data);


        mChart.invalidate();
    }
}
