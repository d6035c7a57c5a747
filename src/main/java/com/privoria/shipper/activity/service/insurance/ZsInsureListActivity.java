/*
 * Shows two paged lists, one for insurance records and one for insurance invoices, on one screen,
 * switched by a radio group; each list has its own pull-to-refresh layout that drives a Retrofit
 * call. Pull-to-refresh sets the page to 1 and raises a refresh flag, while load-more moves to the
 * next page. The async callbacks read that flag to decide whether to replace or append rows and
 * whether to finish load-more. One drawer holds two search forms, and their buttons copy form text
 * into filter fields that the next request sends. The invoice response also sets whether a new
 * invoice may be added, which the add button checks.
 */
package com.privoria.shipper.activity.service.insurance;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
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
import com.privoria.shipper.activity.service.insurance.zsinsure.AddZsInsureActivity;
import com.privoria.shipper.adapter.InsuranceBillAdapter;
import com.privoria.shipper.adapter.ZsInsureAdapter;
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

@Deprecated
public class ZsInsureListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_back_layout)
    LinearLayout toolbarBackLayout;
    @BindView(R.id.zs_insure_sum_money)
    TextView zsInsureSumMoney;
    @BindView(R.id.zs_insure_sum_fee)
    TextView zsInsureSumFee;
    @BindView(R.id.zs_insure_recyclerview)
    RecyclerView zsInsureRecyclerview;
    @BindView(R.id.add_zs_insure_button)
    Button addZsInsureButton;
    @BindView(R.id.zs_insure_ptr_classic_framelayout)
    PtrClassicFrameLayout zsInsurePtrClassicFramelayout;
    @BindView(R.id.insurance_drawerlayout)
    DrawerLayout insuranceDrawerlayout;
    @BindView(R.id.left_radio_button)
    RadioButton leftRadioButton;
    @BindView(R.id.right_radio_button)
    RadioButton rightRadioButton;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.insurance_layout)
    FrameLayout insuranceLayout;
    @BindView(R.id.zs_insure_bill_recyclerview)
    RecyclerView zsInsureBillRecyclerview;
    @BindView(R.id.add_zs_insure_bill_button)
    Button addZsInsureBillButton;
    @BindView(R.id.zs_insure_bill_ptr_classic_framelayout)
    PtrClassicFrameLayout zsInsureBillPtrClassicFramelayout;
    @BindView(R.id.insurance_bill_layout)
    FrameLayout zsInsureBillLayout;
    @BindView(R.id.insurance_search_view)
    LinearLayout insuranceSearchView;
    @BindView(R.id.insurance_bill_search_view)
    LinearLayout zsInsureBillSearchView;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.search_view_layout)
    LinearLayout searchViewLayout;
    @BindView(R.id.insurance_order_id)
    EditText insuranceOrderId;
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
    @BindView(R.id.insurance_bill_month)
    TextView zsInsureBillMonth;
    @BindView(R.id.insurance_bill_state)
    TextView zsInsureBillState;
    @BindView(R.id.insurance_bill_state_layout)
    LinearLayout zsInsureBillStateLayout;
    @BindView(R.id.insurance_bill_receiver)
    EditText zsInsureBillReceiver;
    @BindView(R.id.insurance_bill_reset_button)
    Button zsInsureBillResetButton;
    @BindView(R.id.insurance_bill_search_button)
    Button zsInsureBillSearchButton;

    /**
     * Header/footer wrapper around ZsInsureAdapter; row changes are announced through this
     * wrapper, not the inner adapter.
     */
    private RecyclerAdapterWithHF adapter;
    private RecyclerAdapterWithHF billAdapter;
    /**
     * The same list object is handed to ZsInsureAdapter, so it is changed in place (clear/addAll)
     * and never reassigned, or the adapter would keep showing the old list.
     */
    private List<UserInsureT> insuranceList = new ArrayList<>();
    private List<InsureBillList> billList = new ArrayList<>();
    /**
     * Tracks the checked tab so the search button knows which of the two search forms to show in
     * the drawer.
     */
    private boolean isInsurance = true;
    /**
     * Each map is read as holding a single entry whose key is the state value sent to the server
     * and whose value is the label shown; stateHandler picks one by index.
     */
    private List<Map<String, Object>> stateList = new ArrayList<>();
    private PopupWindow statePopView;
    /**
     * Invoice filters, null until a reset or search sets them; state is set by stateHandler when a
     * popup item is picked, not by the search button.
     */
    private String state, month, receiver;
    /**
     * Stays false until a successful invoice response arrives, so the add-invoice button refuses
     * until the invoice list has loaded once.
     */
    private boolean couldSub;
    /**
     * Insurance filters, copied from the search form only when search is pressed, so typing alone
     * does not change the next request.
     */
    private String orderNum;
    private String beginDate;
    private String endDate;
    private String carrier;
    /**
     * 1-based page for the insurance list; it is reset on refresh, raised before a load-more
     * request and lowered again if that request fails.
     */
    private int insurePage = 1;
    /**
     * Set before each request and read in the callback, so only one insurance request should be in
     * flight at a time, or the flag may not match the response.
     */
    private boolean isInsureRefresh;
    private int billPage = 1;
    private boolean isBillRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        toolbarBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tab labels: the left button selects the insurance list and the right one the invoice
        // list.
        leftRadioButton.setText("投保");
        rightRadioButton.setText("保险发票");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only the visibility of the two list layouts and the text colours change; neither
                // list is reloaded when the tab switches.
                if (checkedId == R.id.left_radio_button) {
                    isInsurance = true;
                    leftRadioButton.setTextColor(getResources().getColor(R.color.white));
                    rightRadioButton.setTextColor(getResources().getColor(R.color.baseColor));
                    insuranceLayout.setVisibility(View.VISIBLE);
                    zsInsureBillLayout.setVisibility(View.GONE);
                } else {
                    isInsurance = false;
                    leftRadioButton.setTextColor(getResources().getColor(R.color.baseColor));
                    rightRadioButton.setTextColor(getResources().getColor(R.color.white));
                    insuranceLayout.setVisibility(View.GONE);
                    zsInsureBillLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //背景模糊处理
        insuranceSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));
        // Each search panel gets its own BitmapDrawable built from ImageUtils.getBlurBitmap(this).
        zsInsureBillSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));

        // Only onDrawerOpened does anything; the other three callbacks are left empty.
        insuranceDrawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                //拦截点击，防止穿透到下层
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Both branches open the same drawer; they differ only in which of the two search forms is
        // visible, chosen by the tab checked at tap time.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInsurance) {
                    insuranceDrawerlayout.openDrawer(searchViewLayout);
                    insuranceSearchView.setVisibility(View.VISIBLE);
                    zsInsureBillSearchView.setVisibility(View.GONE);
                } else {
                    insuranceDrawerlayout.openDrawer(searchViewLayout);
                    insuranceSearchView.setVisibility(View.GONE);
                    zsInsureBillSearchView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {
        //初始化投保信息的RecyclerView
        initInsureRecycler();
        //初始化保险发票的RecyclerView
        initBillRecycler();
        //加载查询需要的信息
        loadSearchData();
    }

    /**
     * Every view registered here goes to this activity's onClick, which tells them apart by view
     * id.
     */
    @Override
    public void initLisener() {
        addZsInsureButton.setOnClickListener(this);
        addZsInsureBillButton.setOnClickListener(this);
        insuranceStartTime.setOnClickListener(this);
        insuranceEndTime.setOnClickListener(this);
        insuranceResetButton.setOnClickListener(this);
        insuranceSearchButton.setOnClickListener(this);
        zsInsureBillMonth.setOnClickListener(this);
        zsInsureBillStateLayout.setOnClickListener(this);
        zsInsureBillResetButton.setOnClickListener(this);
        zsInsureBillSearchButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists reload every time the activity comes to the front, for example on return from
        // an add screen. The auto refresh is posted on the layout with a 100 ms delay instead of
        // being started directly.
        zsInsurePtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                zsInsurePtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
        zsInsureBillPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                zsInsureBillPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    /**
     * Copies the application-wide state list into stateList; clearing first keeps a repeat call
     * from adding duplicates.
     */
    private void loadSearchData() {
        stateList.clear();
        stateList.addAll(ShipperApplication.insureBillStateList);
    }

    /**
     * msg.what is read as an index into stateList; for example what = 2 picks the third map. The
     * loop sets state to the key and the label to the value, so if a map held several entries the
     * last one looped over would win. statePopView must already hold the popup, which onClick
     * assigns.
     */
    private Handler stateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, Object> map = stateList.get(msg.what);
            for (String s : map.keySet()) {
                state = s;
                zsInsureBillState.setText(map.get(s).toString());
            }
            statePopView.dismiss();
        }
    };

    /**
     * Same wiring as initInsureRecycler, but for the invoice list, its page counter and its
     * refresh flag.
     */
    private void initBillRecycler() {
        InsuranceBillAdapter insuranceBillAdapter = new InsuranceBillAdapter(this, billList);
        billAdapter = new RecyclerAdapterWithHF(insuranceBillAdapter);
        zsInsureBillRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        zsInsureBillRecyclerview.setAdapter(billAdapter);
        zsInsureBillPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // onRefreshBegin starts the load, so refresh is also how searches, resets and
                // onResume reload the invoice list from page 1.
                billPage = 1;
                isBillRefresh = true;
                loadBillData();
            }
        });
        zsInsureBillPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request, and loadMoreComplete is called when
                // the response arrives.
                billPage++;
                isBillRefresh = false;
                loadBillData();
            }
        });
    }

    private void initInsureRecycler() {
        ZsInsureAdapter insureAdapter = new ZsInsureAdapter(this, insuranceList);
        // When the adapter reports a successful item action, the insurance list reloads from page
        // 1 so the rows show the server state; a failure triggers no reload.
        insureAdapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                zsInsurePtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zsInsurePtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
            }

            @Override
            public void onFail() {

            }
        });
        // Lets the adapter show and hide the activity's loading dialog during its own requests.
        insureAdapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                showLoadingDialog();
            }

            @Override
            public void stopProgressBar() {
                hideLoadingDialog();
            }
        });
        adapter = new RecyclerAdapterWithHF(insureAdapter);
        zsInsureRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        zsInsureRecyclerview.setAdapter(adapter);
        zsInsurePtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 1 together with the refresh flag tells the callback to clear the list
                // before adding rows.
                insurePage = 1;
                isInsureRefresh = true;
                loadInsuranceData();
            }
        });
        zsInsurePtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request, and loadMoreComplete is called when
                // the response arrives.
                insurePage++;
                isInsureRefresh = false;
                loadInsuranceData();
            }
        });
    }

    /**
     * Sends the current filter fields (null before any search or reset) with insurePage; the
     * result arrives on the Retrofit callback and updates the list there.
     */
    private void loadInsuranceData() {
        RetrofitUtil.getService()
                .getZsInsureData(orderNum, beginDate, endDate, carrier, insurePage)
                .enqueue(new Callback<BaseBean<InsureData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<InsureData>> call, Response<BaseBean<InsureData>> response) {
                        // refreshComplete runs on every response, while loadMoreComplete runs only
                        // when the request came from load-more.
                        zsInsurePtrClassicFramelayout.refreshComplete();
                        if (!isInsureRefresh) {
                            zsInsurePtrClassicFramelayout.loadMoreComplete(true);
                        }
                        if (response.body() != null) {
                            Logger.d("投保信息  %s", response.body().toString());
                            // The totals and list update only when the status is true and data is
                            // present; the refresh indicator stops either way.
                            if (response.body().isStatus() && response.body().getData() != null) {
                                List<UserInsureT> list = response.body().getData().getPageInfo().getList();
                                InsureAll all = response.body().getData().getMapAll();
                                if (all != null) {
                                    DecimalFormat format = new DecimalFormat("0.00");
                                    // The two insured sums are added and divided by 10000.0 before
                                    // formatting to two decimals, but the fee is shown without
                                    // scaling. Example: 150000 + 50000 = 200000, which shows as
                                    // 20.00.
                                    zsInsureSumMoney.setText(format.format((all.getFAVOURABLEINSURANCE() + all.getINSUERPAYSUM()) / 10000.0));
                                    zsInsureSumFee.setText(format.format(all.getINSUERFEESUM()));
                                }
                                // A refresh replaces the rows, and load-more appends them; if the
                                // list is null, the old rows stay, even on refresh.
                                if (list != null) {
                                    if (isInsureRefresh) {
                                        insuranceList.clear();
                                    }
                                    insuranceList.addAll(list);
                                    adapter.notifyDataSetChanged();
                                }
                                // Load-more stays on only while the server reports more pages than
                                // the current one. Example: pages = 3 and insurePage = 3 turns it
                                // off.
                                if (response.body().getData().getPageInfo().getPages() > insurePage) {
                                    zsInsurePtrClassicFramelayout.setLoadMoreEnable(true);
                                } else {
                                    zsInsurePtrClassicFramelayout.setLoadMoreEnable(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<InsureData>> call, Throwable t) {
                        // A failed load-more moves the page back, so the next load-more asks for
                        // the same page again. Example: page 2 fails, insurePage returns to 1, and
                        // the next attempt asks for 2.
                        if (!isInsureRefresh) {
                            insurePage--;
                            zsInsurePtrClassicFramelayout.loadMoreComplete(true);
                        }
                        Logger.d("投保信息  url  %s", call.request().body().toString());
                        zsInsurePtrClassicFramelayout.refreshComplete();
                    }
                });
    }

    /**
     * Sends month, state and receiver with billPage; as with the insurance list, the filters are
     * whatever was last stored by search or reset.
     */
    private void loadBillData() {
        RetrofitUtil.getService()
                .getZsInsureBillData(month, state, receiver, billPage)
                .enqueue(new Callback<BaseBean<InsureBillData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<InsureBillData>> call, Response<BaseBean<InsureBillData>> response) {
                        zsInsureBillPtrClassicFramelayout.refreshComplete();
                        if (!isBillRefresh) {
                            zsInsureBillPtrClassicFramelayout.loadMoreComplete(true);
                        }
                        if (response.body() != null) {
                            Logger.d("保险发票信息  %s", response.body().toString());
                            if (response.body().isStatus() && response.body().getData() != null) {
                                // couldSub is overwritten by every successful invoice response,
                                // load-more pages included, so the last response received decides
                                // the add button.
                                couldSub = response.body().getData().isCouldSub();
                                List<InsureBillList> list = response.body().getData().getPageInfo().getList();
                                if (list != null) {
                                    if (isBillRefresh) {
                                        billList.clear();
                                    }
                                    billList.addAll(list);
                                    billAdapter.notifyDataSetChanged();
                                }
                                // Load-more stays on only while the server reports more pages than
                                // billPage.
                                if (response.body().getData().getPageInfo().getPages() > billPage) {
                                    zsInsureBillPtrClassicFramelayout.setLoadMoreEnable(true);
                                } else {
                                    zsInsureBillPtrClassicFramelayout.setLoadMoreEnable(false);
                                }
                            } else {
                                // Unlike the insurance list, a false status or missing data shows
                                // the server message as a toast.
                                ToastUtils.shortToast(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<InsureBillData>> call, Throwable t) {
                        // Moves the page back after a failed load-more, so the same page is
                        // requested on the next try.
                        if (!isBillRefresh) {
                            billPage--;
                            zsInsureBillPtrClassicFramelayout.loadMoreComplete(true);
                        }
                        Logger.d("保险发票信息  url  %s", call.request().body().toString());
                        zsInsureBillPtrClassicFramelayout.refreshComplete();
                        ToastUtils.shortToast(call.request().body().toString());
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_zs_insure_list;
    }

    /**
     * Dispatches all the clicks registered in initLisener by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The date text is only put in the form here; it becomes beginDate or endDate when
            // search is pressed.
            case R.id.insurance_start_time:
                selectDate(insuranceStartTime);
                break;
            case R.id.insurance_end_time:
                selectDate(insuranceEndTime);
                break;
            // Clears both the form and the stored filters, then reloads page 1. The drawer stays
            // open, unlike after a search.
            case R.id.insurance_reset_button:
                insuranceOrderId.setText("");
                insuranceStartTime.setText("");
                insuranceEndTime.setText("");
                insuranceCarrier.setText("");
                orderNum = "";
                beginDate = "";
                endDate = "";
                carrier = "";
                zsInsurePtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zsInsurePtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                break;
            // Empty fields are sent as empty strings, not null, once search has been pressed.
            case R.id.insurance_search_button:
                orderNum = insuranceOrderId.getText().toString();
                beginDate = insuranceStartTime.getText().toString();
                endDate = insuranceEndTime.getText().toString();
                carrier = insuranceCarrier.getText().toString();
                zsInsurePtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zsInsurePtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                insuranceDrawerlayout.closeDrawers();
                break;
            case R.id.insurance_bill_month:
                showMonthPicker();
                break;
            // The returned popup is kept so stateHandler can dismiss it after a pick.
            case R.id.insurance_bill_state_layout:
                statePopView = showMapPopView(v, stateList, stateHandler);
                break;
            // Clears the invoice filters, including the state picked from the popup, and reloads
            // from page 1.
            case R.id.insurance_bill_reset_button:
                zsInsureBillMonth.setText("");
                zsInsureBillState.setText("");
                zsInsureBillReceiver.setText("");
                month = "";
                state = "";
                receiver = "";
                zsInsureBillPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zsInsureBillPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                break;
            // The refresh is queued before the drawer closes, but it reads the month and receiver
            // just stored.
            case R.id.insurance_bill_search_button:
                // The state is the map key that the popup pick stored.
                month = zsInsureBillMonth.getText().toString();
                receiver = zsInsureBillReceiver.getText().toString();
                zsInsureBillPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zsInsureBillPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                insuranceDrawerlayout.closeDrawers();
                break;
            // A newly added record shows up because onResume reloads both lists on return.
            case R.id.add_zs_insure_button:
                startActivity(new Intent(this, AddZsInsureActivity.class));
                break;
            case R.id.add_zs_insure_bill_button:
                // couldSub comes from the last invoice response, so this also refuses while no
                // successful response has arrived.
                if (couldSub) {
                    Intent intent = new Intent(this, AddInsuranceBillActivity.class);
                    intent.putExtra("companyCode", "4");
                    startActivity(intent);
                } else {
                    ToastUtils.shortToast("本月已申请过保险发票,不允许再申请！");
                }
                break;
        }
    }

    /**
     * Opens a year-month picker that starts on the current month; the pick only fills the month
     * field.
     */
    private void showMonthPicker() {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this, DatePicker.Mode.YEAR_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added for the picker. Example: March is 2 in
        // Calendar and goes to the picker as 3.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The field shows the year and month strings joined by a dash; this text becomes
                // the month filter only when the invoice search button is pressed.
                zsInsureBillMonth.setText(year + "-" + month);
            }
        });
        picker.show();
    }
}
