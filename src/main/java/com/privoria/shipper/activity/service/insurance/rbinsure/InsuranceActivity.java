/*
 * Shows two paged lists on one screen, insurance policies and insurance invoices, and a radio
 * group switches which one is visible. Each list has its own pull-to-refresh frame, page counter,
 * refresh flag and filter fields. The search button in the side drawer copies the drawer's inputs
 * into those fields and starts an auto refresh. The refresh handler resets the page to 1 and calls
 * the loader, while load-more moves to the next page. The loader replaces or appends rows and
 * enables load-more only while pages remain. The invoice response also sets couldSub, which
 * decides whether the add-invoice button opens its form.
 */
package com.privoria.shipper.activity.service.insurance.rbinsure;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.insurance.zsinsure.AddInsuranceBillActivity;
import com.privoria.shipper.adapter.InsuranceAdapter;
import com.privoria.shipper.adapter.InsuranceBillAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.insurance.InsureAll;
import com.privoria.shipper.bean.service.insurance.InsureBillData;
import com.privoria.shipper.bean.service.insurance.InsureBillList;
import com.privoria.shipper.bean.service.insurance.InsureData;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen controller that keeps two independent list states side by side, one for policies and one
 * for invoices, and sends each click through the single onClick switch.
 */
@Deprecated
public class InsuranceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_back_layout)
    LinearLayout toolbarBackLayout;
    @BindView(R.id.left_radio_button)
    RadioButton leftRadioButton;
    @BindView(R.id.right_radio_button)
    RadioButton rightRadioButton;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.insurance_sum_amount)
    TextView insuranceSumAmount;
    @BindView(R.id.insurance_sum_fee)
    TextView insuranceSumFee;
    @BindView(R.id.insurance_send_money)
    TextView insuranceSendMoney;
    @BindView(R.id.insurance_own_money)
    TextView insuranceOwnMoney;
    @BindView(R.id.insurance_layout)
    FrameLayout insuranceLayout;
    @BindView(R.id.insurance_recyclerview)
    RecyclerView insuranceRecyclerview;
    @BindView(R.id.insurance_ptr_classic_framelayout)
    PtrClassicFrameLayout insurancePtrClassicFramelayout;
    @BindView(R.id.insurance_order_id)
    TextView insuranceOrderId;
    @BindView(R.id.insurance_start_time)
    TextView insuranceStartTime;
    @BindView(R.id.insurance_end_time)
    TextView insuranceEndTime;
    @BindView(R.id.insurance_carrier)
    EditText insuranceCarrier;
    @BindView(R.id.insurance_reset_button)
    Button insuranceResetButton;
    @BindView(R.id.insurance_search_button)
    Button insuranceSearchButton;
    @BindView(R.id.insurance_search_view)
    LinearLayout insuranceSearchView;
    @BindView(R.id.search_view_layout)
    LinearLayout searchViewLayout;
    @BindView(R.id.insurance_drawerlayout)
    DrawerLayout insuranceDrawerlayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.add_insurance_button)
    Button addInsuranceButton;
    @BindView(R.id.insurance_bill_month)
    TextView insuranceBillMonth;
    @BindView(R.id.insurance_bill_recyclerview)
    RecyclerView insuranceBillRecyclerview;
    @BindView(R.id.insurance_bill_ptr_classic_framelayout)
    PtrClassicFrameLayout insuranceBillPtrClassicFramelayout;
    @BindView(R.id.insurance_bill_layout)
    FrameLayout insuranceBillLayout;
    @BindView(R.id.insurance_bill_state)
    TextView insuranceBillState;
    @BindView(R.id.insurance_bill_receiver)
    EditText insuranceBillReceiver;
    @BindView(R.id.insurance_bill_reset_button)
    Button insuranceBillResetButton;
    @BindView(R.id.insurance_bill_search_button)
    Button insuranceBillSearchButton;
    @BindView(R.id.insurance_bill_search_view)
    LinearLayout insuranceBillSearchView;
    @BindView(R.id.insurance_bill_state_layout)
    LinearLayout insuranceBillStateLayout;
    @BindView(R.id.add_insurance_bill_button)
    Button addInsuranceBillButton;

    /**
     * Backing list shared with InsuranceAdapter, so changes show up only after
     * adapter.notifyDataSetChanged() is called on the wrapper. A refresh clears it before
     * appending, and load-more only appends.
     */
    private List<UserInsureT> insuranceList = new ArrayList<>();
    /**
     * Backing list shared with InsuranceBillAdapter and kept under the same clear-or-append rule
     * as insuranceList.
     */
    private List<InsureBillList> billList = new ArrayList<>();

    /**
     * Set by the radio group, true for the policy tab. The search bar reads it to choose which
     * filter panel the drawer shows.
     */
    private boolean isInsurance = true;

    /**
     * Local copy of the application's invoice-state entries. The popup handler uses each map's key
     * as the state value sent to the server and its value as the label shown.
     */
    private List<Map<String, Object>> stateList = new ArrayList<>();
    /**
     * Kept so the state handler can dismiss the popup once an entry is picked.
     */
    private PopupWindow statePopView;

    /**
     * One-based page numbers. Refresh resets them to 1, load-more increments them, and a failed
     * load-more decrements them again.
     */
    private int insurePage = 1;
    private int billPage = 1;
    private RecyclerAdapterWithHF adapter;
    private RecyclerAdapterWithHF billAdapter;
    /**
     * Policy filters sent with every policy request. They stay null until the first search or
     * reset and hold raw field text after that.
     */
    private String orderNum;
    private String beginDate;
    private String endDate;
    private String carrier;
    /**
     * Invoice filters sent with every invoice request, under the same null-until-search rule as
     * the policy filters.
     */
    private String month;
    private String state;
    private String receiver;
    /**
     * Comes from the latest successful invoice response. It stays false until one arrives, so the
     * add-invoice button only shows the toast before then.
     */
    private boolean couldSub;
    /**
     * True during pull-to-refresh, which replaces the list, and false during load-more, which
     * appends. Each callback reads it to decide whether to clear the list and whether to complete
     * load-more.
     */
    private boolean isBillRefresh;
    private boolean isInsureRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires the back button, the tab toggle, the blurred drawer backgrounds and the search button
     * that opens the drawer.
     */
    @Override
    public void initToolbar() {
        toolbarBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        leftRadioButton.setText("投保");
        rightRadioButton.setText("保险发票");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the left button counts as the invoice tab. Swapping the white
                // and base text colours marks the selected button.
                if (checkedId == R.id.left_radio_button) {
                    isInsurance = true;
                    leftRadioButton.setTextColor(getResources().getColor(R.color.white));
                    rightRadioButton.setTextColor(getResources().getColor(R.color.baseColor));
                    insuranceLayout.setVisibility(View.VISIBLE);
                    insuranceBillLayout.setVisibility(View.GONE);

                } else {
                    isInsurance = false;
                    leftRadioButton.setTextColor(getResources().getColor(R.color.baseColor));
                    rightRadioButton.setTextColor(getResources().getColor(R.color.white));
                    insuranceLayout.setVisibility(View.GONE);
                    insuranceBillLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each panel gets its own BitmapDrawable built from a separate getBlurBitmap call on this
        // activity.
        insuranceSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));
        insuranceBillSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));

        insuranceDrawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // A clickable drawer consumes its touches, so taps on empty drawer space do not
                // reach the list underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open the same drawer. They differ only in which filter panel is
                // visible inside it.
                if (isInsurance) {
                    insuranceDrawerlayout.openDrawer(searchViewLayout);
                    insuranceSearchView.setVisibility(View.VISIBLE);
                    insuranceBillSearchView.setVisibility(View.GONE);

                } else {
                    insuranceDrawerlayout.openDrawer(searchViewLayout);
                    insuranceSearchView.setVisibility(View.GONE);
                    insuranceBillSearchView.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * The recyclers and their refresh handlers are set up here, and onResume's auto refresh relies
     * on those handlers to load anything.
     */
    @Override
    public void initView() {
        initInsureRecycler();
        initBillRecycler();
        initSearchView();
        loadSearchData();

    }

    @Override
    public void initLisener() {
        addInsuranceButton.setOnClickListener(this);
        addInsuranceBillButton.setOnClickListener(this);

    }

    /**
     * Every resume, including a return from either add screen, refreshes both lists from page 1.
     * Each auto refresh is posted with a 100 ms delay and then runs the frame's onRefreshBegin
     * handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        insurancePtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                insurancePtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);

        insuranceBillPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                insuranceBillPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    /**
     * Clears before copying, so calling it again does not duplicate entries. Later changes to the
     * application list are not picked up until it runs again.
     */
    private void loadSearchData() {
        stateList.clear();
        stateList.addAll(ShipperApplication.insureBillStateList);
    }

    private void initSearchView() {
        insuranceStartTime.setOnClickListener(this);
        insuranceEndTime.setOnClickListener(this);
        insuranceResetButton.setOnClickListener(this);
        insuranceSearchButton.setOnClickListener(this);

        insuranceBillMonth.setOnClickListener(this);
        insuranceBillStateLayout.setOnClickListener(this);
        insuranceBillResetButton.setOnClickListener(this);
        insuranceBillSearchButton.setOnClickListener(this);
    }

    /**
     * The wrapper adapter is what the RecyclerView and the loader notify, while
     * InsuranceBillAdapter holds billList itself. Refresh sets page 1, and each load-more asks for
     * 2, 3 and so on.
     */
    private void initBillRecycler() {
        InsuranceBillAdapter insuranceBillAdapter = new InsuranceBillAdapter(this, billList);
        billAdapter = new RecyclerAdapterWithHF(insuranceBillAdapter);

        insuranceBillRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        insuranceBillRecyclerview.setAdapter(billAdapter);

        insuranceBillPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                billPage = 1;
                isBillRefresh = true;
                loadBillData();
            }
        });
        insuranceBillPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                billPage++;
                isBillRefresh = false;
                loadBillData();
            }
        });
    }

    private void initInsureRecycler() {
        InsuranceAdapter insuranceAdapter = new InsuranceAdapter(this, insuranceList);
        // After the adapter reports a successful action on a row, the policy list is refreshed
        // from page 1 so it shows the server's current data.
        insuranceAdapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                insurancePtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        insurancePtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
            }

            @Override
            public void onFail() {

            }
        });
        // Lets the adapter show and hide this activity's loading dialog around its own work.
        insuranceAdapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                showLoadingDialog();
            }

            @Override
            public void stopProgressBar() {
                hideLoadingDialog();
            }
        });
        adapter = new RecyclerAdapterWithHF(insuranceAdapter);

        insuranceRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        insuranceRecyclerview.setAdapter(adapter);

        // Refresh and load-more share loadInsuranceData, and the isInsureRefresh flag set here
        // tells the callback which of the two it is answering.
        insurancePtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                insurePage = 1;
                isInsureRefresh = true;
                loadInsuranceData();
            }
        });
        insurancePtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                insurePage++;
                isInsureRefresh = false;
                loadInsuranceData();

            }
        });
    }

    /**
     * Requests one page of policies with the current filters. Besides the list, the response
     * carries totals for the summary row. The amount totals are divided by 10000 and shown with
     * two decimals, so 1250000 shows as 125.00. The fee total is shown with two decimals but is
     * not divided.
     */
    private void loadInsuranceData() {
        RetrofitUtil.getService().getInsureData(orderNum, beginDate, endDate, carrier, insurePage).enqueue(new Callback<BaseBean<InsureData>>() {
            @Override
            public void onResponse(Call<BaseBean<InsureData>> call, Response<BaseBean<InsureData>> response) {
                // The pull-to-refresh indicator is stopped first, so a null body, such as a
                // non-2xx response, does not leave it spinning.
                insurancePtrClassicFramelayout.refreshComplete();
                // Load-more is completed only for a load-more request, and a refresh leaves that
                // state alone.
                if (!isInsureRefresh) {
                    insurancePtrClassicFramelayout.loadMoreComplete(true);
                }
                if (response.body() != null) {
                    Logger.d("投保信息  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        if (response.body().getData() != null) {
                            List<UserInsureT> insureList = response.body().getData().getPageInfo().getList();
                            InsureAll insureAll = response.body().getData().getMapAll();
                            if (insureAll != null) {
                                DecimalFormat df = new DecimalFormat("0.00");
                                insuranceSendMoney.setText(df.format(insureAll.getFAVOURABLEINSURANCE() / 10000.0));
                                insuranceOwnMoney.setText(df.format(insureAll.getINSUERPAYSUM() / 10000.0));
                                // The total amount is the sum of both raw totals before dividing.
                                // For example, 1250000 and 750000 give 2000000 / 10000 = 200.00.
                                insuranceSumAmount.setText(df.format((insureAll.getFAVOURABLEINSURANCE() + insureAll.getINSUERPAYSUM()) / 10000.0));
                                insuranceSumFee.setText(df.format(insureAll.getINSUERFEESUM()));
                            }
                            // A null list keeps the rows already shown, but the load-more setting
                            // below is still updated.
                            if (insureList != null) {
                                if (isInsureRefresh) {
                                    insuranceList.clear();
                                }
                                insuranceList.addAll(insureList);
                                adapter.notifyDataSetChanged();
                            }
                            // Load-more stays on only while pages remain. With 3 pages, page 2
                            // enables it, and page 3 turns it off.
                            if (response.body().getData().getPageInfo().getPages() > insurePage) {
                                insurancePtrClassicFramelayout.setLoadMoreEnable(true);
                            } else {
                                insurancePtrClassicFramelayout.setLoadMoreEnable(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InsureData>> call, Throwable t) {
                // Rolling the page back makes the next load-more ask for the same page again. A
                // failed refresh leaves the page at 1.
                if (!isInsureRefresh) {
                    insurePage--;
                    insurancePtrClassicFramelayout.loadMoreComplete(true);
                }
                Logger.d("投保信息  url  %s", call.request().body().toString());
                insurancePtrClassicFramelayout.refreshComplete();
            }
        });
    }

    /**
     * Requests one page of invoices with the month, state and receiver filters. It follows the
     * same refresh, append and page rules as loadInsuranceData.
     */
    private void loadBillData() {
        RetrofitUtil.getService().getInsureBillData(month, state, receiver, billPage).enqueue(new Callback<BaseBean<InsureBillData>>() {
            @Override
            public void onResponse(Call<BaseBean<InsureBillData>> call, Response<BaseBean<InsureBillData>> response) {
                insuranceBillPtrClassicFramelayout.refreshComplete();
                if (!isBillRefresh) {
                    insuranceBillPtrClassicFramelayout.loadMoreComplete(true);
                }
                if (response.body() != null) {
                    Logger.d("保险发票信息  %s", response.body().toString());
                    if (response.body().isStatus() && response.body().getData() != null) {
                        // Updated on every successful response, refresh or load-more, and read
                        // when the add-invoice button is pressed.
                        couldSub = response.body().getData().isCouldSub();
                        List<InsureBillList> insureList = response.body().getData().getPageInfo().getList();
                        if (insureList != null) {
                            if (isBillRefresh) {
                                billList.clear();
                            }
                            billList.addAll(insureList);
                            billAdapter.notifyDataSetChanged();
                        }
                        // Same rule as the policy list. For example, 4 pages with billPage 4
                        // disables load-more.
                        if (response.body().getData().getPageInfo().getPages() > billPage) {
                            insuranceBillPtrClassicFramelayout.setLoadMoreEnable(true);
                        } else {
                            insuranceBillPtrClassicFramelayout.setLoadMoreEnable(false);
                        }
                    } else {
                        // The refresh indicator is also completed when the status is false or the
                        // data is null. The call above the body check has already done this.
                        insuranceBillPtrClassicFramelayout.refreshComplete();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InsureBillData>> call, Throwable t) {
                // The failed page is taken back so the next load-more asks for it again.
                if (!isBillRefresh) {
                    billPage--;
                    insuranceBillPtrClassicFramelayout.loadMoreComplete(true);
                }
                Logger.d("保险发票信息  url  %s", call.request().body().toString());
                insuranceBillPtrClassicFramelayout.refreshComplete();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance;
    }

    /**
     * Single click handler for the add buttons, the date fields, the state selector and both
     * drawer panels' reset and search buttons.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.add_insurance_button:
                intent = new Intent(InsuranceActivity.this, AddInsuranceActivity.class);
                startActivity(intent);
                break;
            case R.id.add_insurance_bill_button:
                // couldSub comes from the last invoice response. When it is false the form is not
                // opened and a toast is shown instead.
                if (couldSub) {
                    intent = new Intent(InsuranceActivity.this, AddInsuranceBillActivity.class);
                    // Passes a fixed companyCode extra to the invoice form.
                    intent.putExtra("companyCode", "3");
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast("本月已申请过保险发票,不允许再申请！");
                }

                break;
            case R.id.insurance_start_time:
                selectDate(insuranceStartTime);
                break;
            case R.id.insurance_end_time:
                selectDate(insuranceEndTime);
                break;
            // Clears the policy filter views and fields to empty strings rather than null, then
            // reloads from page 1. The drawer stays open.
            case R.id.insurance_reset_button:
                insuranceOrderId.setText("");
                insuranceStartTime.setText("");
                insuranceEndTime.setText("");
                insuranceCarrier.setText("");
                orderNum = "";
                beginDate = "";
                endDate = "";
                carrier = "";
                insurancePtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        insurancePtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                break;
            case R.id.insurance_search_button:
                // Field text is taken as is, so an untouched field sends an empty string. The
                // dates are whatever selectDate wrote into the views.
                orderNum = insuranceOrderId.getText().toString();
                beginDate = insuranceStartTime.getText().toString();
                endDate = insuranceEndTime.getText().toString();
                carrier = insuranceCarrier.getText().toString();
                insurancePtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        insurancePtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                // The drawer closes right away, and the delayed refresh follows 100 ms later.
                insuranceDrawerlayout.closeDrawers();
                break;
            case R.id.insurance_bill_month:
                showMonthPicker();
                break;
            case R.id.insurance_bill_state_layout:
                // The popup posts the picked index to stateHandler, which needs statePopView set
                // here to dismiss it.
                statePopView = showMapPopView(v, stateList, stateHandler);
                break;
            // Clears the invoice filters to empty strings and reloads the invoice list from page
            // 1.
            case R.id.insurance_bill_reset_button:
                insuranceBillMonth.setText("");
                insuranceBillState.setText("");
                insuranceBillReceiver.setText("");
                month = "";
                state = "";
                receiver = "";
                insuranceBillPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        insuranceBillPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                break;
            case R.id.insurance_bill_search_button:
                // The month text comes from the picker as "year-month". The state sent is the map
                // key that the popup handler set.
                month = insuranceBillMonth.getText().toString();
                receiver = insuranceBillReceiver.getText().toString();
                insuranceBillPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        insuranceBillPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                insuranceDrawerlayout.closeDrawers();
                break;

            default:
                break;
        }
    }

    /**
     * Opens a year-month picker preset to the current month. Calendar.MONTH is zero-based, so
     * March gives 2 + 1 = 3. The picked values are written as text in the form "year-month", which
     * the search button later sends as the month filter.
     */
    private void showMonthPicker() {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this, DatePicker.Mode.YEAR_MONTH);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                insuranceBillMonth.setText(year + "-" + month);
            }
        });
        picker.show();
    }

    // msg.what is the index of the state entry picked in the popup
    private Handler stateHandler = new Handler() {
        // If a map has more than one key, the loop keeps the last key and its label. A one-entry
        // map sets state to its key and shows its value. Dismissing needs the popup stored by
        // onClick.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, Object> dataMap = stateList.get(msg.what);
            for (String key : dataMap.keySet()) {
                state = key;
                insuranceBillState.setText(dataMap.get(key).toString());
            }
            statePopView.dismiss();
        }
    };
}
