/*
 * Shows two paged lists for one product, register records and insurance records, on tabs switched
 * by a radio group, each with pull-to-refresh, load-more and a date filter in a shared side
 * drawer. A pull or autoRefresh resets that tab's page to 1 and sets its refresh flag. The load
 * method then sends the product id, filter dates and page to the service, and the success callback
 * clears or appends to the list the adapter was given, enabling load-more only while more pages
 * remain. Filter dates move from the drawer's text views into fields only when search or reset is
 * pressed, and both lists reload on every resume. Any insurance record with status 2 or 3 switches
 * to the insurance tab; when the first record has it, isUpdate is set so later resumes open that
 * tab too.
 */
package com.privoria.shipper.activity.service.insurance.rbblanketinsure;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.insurance.rbinsure.TbInsureActivity;
import com.privoria.shipper.adapter.blanketinsure.BlanketInsureAdapter;
import com.privoria.shipper.adapter.blanketinsure.RegisterBlanketAdapter;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.blanketinsure.RegisterBlanketListBean;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Each tab keeps its own list, page counter, refresh flag and filter dates, and only productId is
 * shared by the requests of both lists.
 */
@Deprecated
public class BlanketInsureListActivity extends TbInsureActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_back_layout)
    LinearLayout toolbarBackLayout;
    @BindView(R.id.left_radio_button)
    RadioButton leftRadioButton;
    @BindView(R.id.right_radio_button)
    RadioButton rightRadioButton;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.toolbar_layout)
    LinearLayout toolbarLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.register_total_goods_value)
    TextView registerTotalGoodsValue;
    @BindView(R.id.register_total_carry_money)
    TextView registerTotalCarryMoney;
    @BindView(R.id.register_insure_button)
    Button registerInsureButton;
    @BindView(R.id.register_recyclerview)
    RecyclerView registerRecyclerview;
    @BindView(R.id.register_ptr_classic_framelayout)
    PtrClassicFrameLayout registerPtrClassicFramelayout;
    @BindView(R.id.register_blanket_layout)
    FrameLayout registerBlanketLayout;
    @BindView(R.id.blanket_insure_layout)
    FrameLayout blanketInsureLayout;
    @BindView(R.id.blanket_insure_drawerlayout)
    DrawerLayout blanketInsureDrawerlayout;
    /**
     * True while the register tab is selected; only the search-layout click reads it, to choose
     * which filter panel the drawer shows.
     */
    private boolean isRegister = true;
    /**
     * Filled in place by loadRegisterData and handed to the register adapter at setup; the field
     * is never reassigned, and the wrapper adapter is notified after each change.
     */
    private List<UserInsureT> insureList = new ArrayList<>();
    /**
     * Same role for the insurance list, filled in place by loadBlanketData.
     */
    private List<UserInsureInfo> insureInfoList = new ArrayList<>();

    /**
     * Header/footer wrappers around the two inner adapters; these, not the inner adapters, are
     * attached to the RecyclerViews and get notifyDataSetChanged after each load.
     */
    private RecyclerAdapterWithHF registerAdapter;
    private RecyclerAdapterWithHF blanketAdapter;
    @BindView(R.id.register_blanket_search_view)
    LinearLayout registerBlanketSearchView;
    @BindView(R.id.blanket_insure_ptr_classic_framelayout)
    PtrClassicFrameLayout blanketInsurePtrClassicFramelayout;
    @BindView(R.id.blanket_insure_recyclerview)
    RecyclerView blanketInsureRecyclerview;
    @BindView(R.id.blanket_search_view_layout)
    LinearLayout blanketSearchViewLayout;

    /**
     * Read from the productId extra, 0 when absent, and sent with every request of both lists and
     * to goToPage.
     */
    private long productId;
    /**
     * Set from the id of the insure info returned with each successful register page.
     */
    private long insureId;
    @BindView(R.id.blanket_start_time)
    TextView blanketStartTime;
    @BindView(R.id.blanket_end_time)
    TextView blanketEndTime;
    @BindView(R.id.blanket_reset_button)
    Button blanketResetButton;
    @BindView(R.id.blanket_search_button)
    Button blanketSearchButton;
    @BindView(R.id.blanket_search_view)
    LinearLayout blanketSearchView;
    @BindView(R.id.register_start_time)
    TextView registerStartTime;
    @BindView(R.id.register_end_time)
    TextView registerEndTime;
    @BindView(R.id.register_reset_button)
    Button registerResetButton;
    @BindView(R.id.register_search_button)
    Button registerSearchButton;
    /**
     * Filter dates passed to the requests: null until the first search or reset, empty strings
     * after a reset, otherwise the text views' text at the last search.
     */
    private String blanketStartDate;
    private String blanketEndDate;
    private String registerStartDate;
    private String registerEndDate;
    /**
     * 1-based page numbers: refresh sets 1, load-more adds one, and a failed load-more takes it
     * back.
     */
    private int registerPage = 1;
    private int blanketPage = 1;
    /**
     * True for a refresh, false for a load-more; decides whether success clears the list first,
     * whether loadMoreComplete is called, and whether failure rolls the page back.
     */
    private boolean isRegisterRefresh;
    private boolean isBlanketRefresh;
    /**
     * Starts from the isUpdate extra and is set true when the first insurance record has status 2
     * or 3; while true, each resume checks the insurance tab.
     */
    private boolean isUpdate;
    private UserInsureInfo insureInfo;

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

        leftRadioButton.setText("登记记录");
        rightRadioButton.setText("保险记录");

        // Checking a button only swaps text colours and which list layout is visible; it doesn't
        // reload either list.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.left_radio_button) {
                    isRegister = true;
                    leftRadioButton.setTextColor(getResources().getColor(R.color.white));
                    rightRadioButton.setTextColor(getResources().getColor(R.color.baseColor));
                    registerBlanketLayout.setVisibility(View.VISIBLE);
                    blanketInsureLayout.setVisibility(View.GONE);

                } else {
                    isRegister = false;
                    leftRadioButton.setTextColor(getResources().getColor(R.color.baseColor));
                    rightRadioButton.setTextColor(getResources().getColor(R.color.white));

                    registerBlanketLayout.setVisibility(View.GONE);
                    blanketInsureLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Both filter panels get a blurred bitmap made by ImageUtils from this activity as
        // background.
        registerBlanketSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));
        blanketSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));
        blanketInsureDrawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Making the open drawer clickable lets it consume taps on its empty areas instead
                // of passing them to the list beneath.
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
                // Both branches open the same drawer view; they differ only in which filter panel
                // is visible inside it.
                if (isRegister) {
                    blanketInsureDrawerlayout.openDrawer(blanketSearchViewLayout);
                    registerBlanketSearchView.setVisibility(View.VISIBLE);
                    blanketSearchView.setVisibility(View.GONE);
                } else {
                    blanketInsureDrawerlayout.openDrawer(blanketSearchViewLayout);
                    registerBlanketSearchView.setVisibility(View.GONE);
                    blanketSearchView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {

        // Missing extras give productId 0 and isUpdate false.
        productId = getIntent().getLongExtra("productId", 0);
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        initRegisterRecycler();
        initBlanketRecycler();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // When isUpdate is true, from the extra or from an earlier insurance load, the insurance
        // tab is checked on each resume.
        if (isUpdate) {
            rightRadioButton.setChecked(true);
        }
        // Both lists reload from page 1 on every resume: autoRefresh, posted 100 ms later, starts
        // the refresh that each handler turns into a page-1 request.
        registerPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                registerPtrClassicFramelayout.autoRefresh();
            }
        }, 100);

        blanketInsurePtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                blanketInsurePtrClassicFramelayout.autoRefresh();
            }
        }, 100);

    }

    private void initRegisterRecycler() {
        // The wrapper, not the inner adapter, is attached to the RecyclerView, so later changes
        // are announced on the wrapper.
        RegisterBlanketAdapter registerBlanketAdapter = new RegisterBlanketAdapter(this, insureList);
        registerAdapter = new RecyclerAdapterWithHF(registerBlanketAdapter);
        registerRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        registerRecyclerview.setAdapter(registerAdapter);

        // Pull-down and autoRefresh both land here: the page goes back to 1 and the refresh flag
        // is set, so a successful reply replaces the list instead of appending to it.
        registerPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                registerPage = 1;
                isRegisterRefresh = true;
                loadRegisterData();
            }
        });
        registerPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page number is raised before the request. If the request fails, the counter
                // is rolled back and the next load-more asks for the same page again.
                registerPage++;
                isRegisterRefresh = false;
                loadRegisterData();
            }
        });
    }

    private void initBlanketRecycler() {
        BlanketInsureAdapter blanketInsureAdapter = new BlanketInsureAdapter(this, insureInfoList);
        // The adapter's own actions drive this activity's loading dialog through this listener.
        blanketInsureAdapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                showLoadingDialog();
            }

            @Override
            public void stopProgressBar() {
                hideLoadingDialog();
            }
        });
        // After the adapter reports success, the insurance list reloads from page 1 after 100 ms;
        // a failure leaves the list as it is.
        blanketInsureAdapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                blanketInsurePtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        blanketInsurePtrClassicFramelayout.autoRefresh();
                    }
                }, 100);
            }

            @Override
            public void onFail() {

            }
        });
        blanketAdapter = new RecyclerAdapterWithHF(blanketInsureAdapter);
        blanketInsureRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        blanketInsureRecyclerview.setAdapter(blanketAdapter);

        blanketInsurePtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                blanketPage = 1;
                isBlanketRefresh = true;
                loadBlanketData();
            }
        });
        blanketInsurePtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Same scheme as the register list: the page is raised first and undone in
                // loadBlanketData's onFail.
                blanketPage++;
                isBlanketRefresh = false;
                loadBlanketData();
            }
        });
    }

    private void loadBlanketData() {
        // Sends the product id, the current insurance filter dates and blanketPage; the reply is a
        // page of UserInsureInfo.
        RetrofitUtil.getService().toBlanketList(productId, blanketStartDate, blanketEndDate, blanketPage)
                .enqueue(new MyCallBack<BaseBean<PageInfoBean<UserInsureInfo>>>() {
                    @Override
                    public void onSuccess(BaseBean<PageInfoBean<UserInsureInfo>> bean) {
                        // The refresh header is always closed; the load-more footer is closed only
                        // for a load-more, while isBlanketRefresh is false.
                        blanketInsurePtrClassicFramelayout.refreshComplete();
                        if (!isBlanketRefresh) {
                            blanketInsurePtrClassicFramelayout.loadMoreComplete(true);
                        }
                        PageInfoBean<UserInsureInfo> data = bean.getData();
                        // A null data leaves the list, the page counter and the load-more setting
                        // as they were.
                        if (data != null) {
                            List<UserInsureInfo> insureInfos = data.getList();
                            // Any record on this page with status 2 or 3 switches to the insurance
                            // tab; the loop stops at the first one found.
                            for (int i = 0; i < insureInfos.size(); i++) {
                                if (insureInfos.get(i).getStatus() == 2 || insureInfos.get(i).getStatus() == 3) {
                                    rightRadioButton.setChecked(true);
                                    break;
                                }
                            }
                            // Clearing only on success keeps the old rows visible until the new
                            // page arrives.
                            if (isBlanketRefresh) {
                                insureInfoList.clear();
                            }

                            // Only the first record counts here: statuses 1 then 2 switch the tab
                            // in the loop above but leave isUpdate unchanged.
                            if (insureInfos.size() > 0 && (insureInfos.get(0).getStatus() == 2 || insureInfos.get(0).getStatus() == 3)) {
                                isUpdate = true;
                            }

                            insureInfoList.addAll(insureInfos);
                            blanketAdapter.notifyDataSetChanged();
                            // Load-more stays on while pages remain: with 3 pages, page 1 or 2
                            // enables it and page 3 disables it.
                            if (data.getPages() > blanketPage) {
                                blanketInsurePtrClassicFramelayout.setLoadMoreEnable(true);
                            } else {
                                blanketInsurePtrClassicFramelayout.setLoadMoreEnable(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(String throwable) {
                        // A failed load-more from blanketPage 3 puts the counter back to 2, so the
                        // next load-more asks for page 3 again; a failed refresh keeps page 1.
                        blanketInsurePtrClassicFramelayout.refreshComplete();
                        if (!isBlanketRefresh) {
                            blanketPage--;
                            blanketInsurePtrClassicFramelayout.loadMoreComplete(true);
                        }
                        ToastUtils.shortToast(throwable);
                    }

                    @Override
                    public void onReloadData() {
                        // Runs the same request again with the fields' current values.
                        loadBlanketData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<PageInfoBean<UserInsureInfo>>> response) {

                    }
                });
    }

    private void loadRegisterData() {
        // Register request: the reply carries the insure info, a page of UserInsureT and a map of
        // totals.
        RetrofitUtil.getService().toDetailList(productId, registerStartDate, registerEndDate, registerPage)
                .enqueue(new MyCallBack<BaseBean<RegisterBlanketListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<RegisterBlanketListBean> bean) {
                        registerPtrClassicFramelayout.refreshComplete();
                        if (!isRegisterRefresh) {
                            registerPtrClassicFramelayout.loadMoreComplete(true);
                        }
                        RegisterBlanketListBean data = bean.getData();
                        if (data != null) {
                            UserInsureInfo userInsureInfo = data.getInsureInfo();
                            PageInfoBean<UserInsureT> pageInfo = data.getPageInfo();

                            Map<String, Object> total = data.getTotal();

                            // Only two keys of the totals map are used and any others are ignored;
                            // if a key is missing, its TextView keeps its previous text.
                            for (String key : total.keySet()) {
                                if ("INSUERPAYSUM".equals(key)) {
                                    // The value is cast to double, so it has to arrive as a
                                    // Double; it is divided by 10000 before display, so 250000.0
                                    // shows as 25.0.
                                    registerTotalGoodsValue.setText(String.valueOf((double) total.get(key) / 10000));
                                } else if ("FREIGHTCOSTSUM".equals(key)) {
                                    // The "#" pattern prints no decimals and DecimalFormat rounds
                                    // half-even, so 1234.5 shows 1234 and 1235.5 shows 1236.
                                    DecimalFormat decimalFormat = new DecimalFormat("#");
                                    registerTotalCarryMoney.setText(String.valueOf(decimalFormat.format(total.get(key))));
                                }
                            }
                            insureId = userInsureInfo.getId();

                            if (isRegisterRefresh) {
                                insureList.clear();
                            }
                            insureList.addAll(pageInfo.getList());
                            registerAdapter.notifyDataSetChanged();
                            // Same paging rule as the insurance list, using the page count from
                            // the page info.
                            if (pageInfo.getPages() > registerPage) {
                                registerPtrClassicFramelayout.setLoadMoreEnable(true);
                            } else {
                                registerPtrClassicFramelayout.setLoadMoreEnable(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(String throwable) {
                        // Failure mirrors loadBlanketData: close the header and, for a load-more,
                        // undo the page increase.
                        registerPtrClassicFramelayout.refreshComplete();
                        if (!isRegisterRefresh) {
                            registerPage--;
                            registerPtrClassicFramelayout.loadMoreComplete(true);
                        }
                        ToastUtils.shortToast(throwable);
                    }

                    @Override
                    public void onReloadData() {
                        loadRegisterData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<RegisterBlanketListBean>> response) {

                    }
                });
    }


    @Override
    public void initLisener() {
        // Every button and date field here goes through this activity's onClick, dispatched by
        // view id.
        registerInsureButton.setOnClickListener(this);
        blanketStartTime.setOnClickListener(this);
        blanketEndTime.setOnClickListener(this);
        blanketResetButton.setOnClickListener(this);
        blanketSearchButton.setOnClickListener(this);
        registerStartTime.setOnClickListener(this);
        registerEndTime.setOnClickListener(this);
        registerResetButton.setOnClickListener(this);
        registerSearchButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_insure_button:
                // The loading dialog is shown before the inherited goToPage runs with this product
                // id; this method doesn't hide it.
                showLoadingDialog();
                goToPage(productId, this);
                break;
            case R.id.blanket_start_time:
                // The insurance filter fields aren't changed here; they are read from these text
                // views only when search is pressed.
                selectDate(blanketStartTime);
                break;
            case R.id.blanket_end_time:
                selectDate(blanketEndTime);
                break;
            case R.id.blanket_reset_button:
                // Reset empties the text views, sets the filter to empty strings and reloads page
                // 1 after 100 ms, leaving the drawer open.
                blanketStartTime.setText("");
                blanketEndTime.setText("");
                blanketStartDate = "";
                blanketEndDate = "";
                blanketInsurePtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        blanketInsurePtrClassicFramelayout.autoRefresh();
                    }
                }, 100);
                break;
            case R.id.blanket_search_button:
                // Search copies the text views into the filter, closes the drawer and reloads from
                // page 1 after 100 ms.
                blanketStartDate = blanketStartTime.getText().toString();
                blanketEndDate = blanketEndTime.getText().toString();
                blanketInsureDrawerlayout.closeDrawers();
                blanketInsurePtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        blanketInsurePtrClassicFramelayout.autoRefresh();
                    }
                }, 100);
                break;
            case R.id.register_start_time:
                // Register date fields follow the same pattern, read only by the register search
                // button.
                selectDate(registerStartTime);
                break;
            case R.id.register_end_time:
                selectDate(registerEndTime);
                break;
            case R.id.register_reset_button:
                // Register reset and search mirror the insurance ones, using the register fields
                // and list.
                registerStartTime.setText("");
                registerEndTime.setText("");
                registerStartDate = "";
                registerEndDate = "";
                registerPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerPtrClassicFramelayout.autoRefresh();
                    }
                }, 100);
                break;
            case R.id.register_search_button:
                registerStartDate = registerStartTime.getText().toString();
                registerEndDate = registerEndTime.getText().toString();
                blanketInsureDrawerlayout.closeDrawers();
                registerPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerPtrClassicFramelayout.autoRefresh();
                    }
                }, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Returned to the base class as this screen's layout.
        return R.layout.activity_blanket_insure_list;
    }
}
