/*
 * Shows two paged lists for one product, registration records and insurance records, in two frames
 * that a two-button radio group swaps between. Each list has its own pull-to-refresh frame, page
 * counter, refresh-or-append flag and start/end date filter. Pull-to-refresh resets the page to 1
 * and load-more advances it; both then call the matching load method, which queries the service by
 * product id, date range and page. The result replaces or extends that list's rows, and load-more
 * stays enabled while the server reports more pages. One drawer holds both filter panels, and each
 * resume reloads both lists.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.privoria.shipper.adapter.blanketinsure.RegisterBlanketAdapter;
import com.privoria.shipper.adapter.zsblanket.ZsBlanketAdapter;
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
 * Tab state, page counters and filters are kept in separate register and blanket field sets, so
 * the two lists load and page independently of each other.
 */
@Deprecated
public class ZsBlanketListActivity extends TbInsureActivity implements View.OnClickListener {

    @BindView(R.id.left_radio_button)
    RadioButton leftRadioButton;
    @BindView(R.id.right_radio_button)
    RadioButton rightRadioButton;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.toolbar_back_layout)
    LinearLayout toolbarBackLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.register_insure_button)
    Button registerInsureButton;
    @BindView(R.id.register_recyclerview)
    RecyclerView registerRecyclerview;
    @BindView(R.id.blanket_insure_recyclerview)
    RecyclerView blanketInsureRecyclerview;

    /**
     * Header/footer wrappers around the row adapters; the load callbacks notify these wrappers,
     * not the inner adapters, after changing the backing lists.
     */
    private RecyclerAdapterWithHF registerAdapter;
    private RecyclerAdapterWithHF blanketAdapter;
    /**
     * True while the left "登记记录" tab is checked; the search button reads it to pick which filter
     * panel to show in the drawer.
     */
    private boolean isRegister = true;
    /**
     * Rows of the registration list, handed to RegisterBlanketAdapter at setup; later loads clear
     * and append to this same object and never reassign it, then notify the wrapper.
     */
    private List<UserInsureT> insureList = new ArrayList<>();
    /**
     * Rows of the insurance list, handed to ZsBlanketAdapter and refilled in place in the same
     * way.
     */
    private List<UserInsureInfo> insureInfoList = new ArrayList<>();
    /**
     * One-based page numbers sent with each request; a failed load-more steps back one, so the
     * next attempt asks for the same page again (page 2, load-more makes it 3, failure returns it
     * to 2).
     */
    private int registerPage = 1;
    private int blanketPage = 1;
    /**
     * Set to the id of the insure info that arrives with each successful registration load.
     */
    private long insureId;
    private long productId;
    /**
     * True for a pull-to-refresh load and false for load-more; the callbacks use it to choose
     * between clearing and appending, and to decide whether to finish load-more and roll back the
     * page on failure.
     */
    private boolean isRegisterRefresh;
    private boolean isBlanketRefresh;
    /**
     * Starts from the "isUpdate" intent extra and is also set by a blanket load; when true,
     * onResume checks the right tab.
     */
    private boolean isUpdate;
    private UserInsureInfo insureInfo;

    /**
     * Date filters sent to the service; they stay null until a search copies the text views into
     * them, and reset assigns empty strings.
     */
    private String registerEndDate;
    private String registerStartDate;
    private String blanketEndDate;
    private String blanketStartDate;
    @BindView(R.id.register_total_goods_value)
    TextView registerTotalGoodsValue;
    @BindView(R.id.register_total_carry_money)
    TextView registerTotalCarryMoney;
    @BindView(R.id.register_start_time)
    TextView registerStartTime;
    @BindView(R.id.register_end_time)
    TextView registerEndTime;
    @BindView(R.id.register_reset_button)
    Button registerResetButton;
    @BindView(R.id.register_search_button)
    Button registerSearchButton;
    @BindView(R.id.register_blanket_search_view)
    LinearLayout registerBlanketSearchView;
    @BindView(R.id.blanket_start_time)
    TextView blanketStartTime;
    @BindView(R.id.blanket_end_time)
    TextView blanketEndTime;
    @BindView(R.id.blanket_reset_button)
    Button blanketResetButton;
    @BindView(R.id.blanket_search_button)
    Button blanketSearchButton;
    @BindView(R.id.register_ptr_classic_framelayout)
    PtrClassicFrameLayout registerPtrClassicFramelayout;
    @BindView(R.id.blanket_insure_ptr_classic_framelayout)
    PtrClassicFrameLayout blanketInsurePtrClassicFramelayout;
    @BindView(R.id.blanket_search_view)
    LinearLayout blanketSearchView;
    @BindView(R.id.blanket_insure_drawerlayout)
    DrawerLayout blanketInsureDrawerlayout;
    @BindView(R.id.blanket_search_view_layout)
    LinearLayout blanketSearchViewLayout;
    @BindView(R.id.register_blanket_layout)
    FrameLayout registerBlanketLayout;
    @BindView(R.id.blanket_insure_layout)
    FrameLayout blanketInsureLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        //返回键
        toolbarBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置切换登记保单menu
        leftRadioButton.setText("登记记录");
        rightRadioButton.setText("保险记录");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Besides swapping which frame is visible, the selected button gets white text and
                // the other gets the base color, and isRegister follows the choice.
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

        // 设置探屉监听
        registerBlanketSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));
        blanketSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));
        blanketInsureDrawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Making the open drawer clickable lets it take the touches, so taps on the panel
                // do not fall through to the list behind it.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        //搜索
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same drawer child opens on either tab; only which of the two inner panels is
                // visible depends on isRegister.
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

        // Defaults to 0 when the extra is absent; both list requests send this value.
        productId = getIntent().getLongExtra("productId", 0);
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);

        // Both lists are set up before any load; onResume triggers their first refresh.
        initRegisterRecycler();
        initBlanketRecycler();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking the right button fires the radio group listener, which shows the insurance
        // frame and clears isRegister.
        if (isUpdate) {
            rightRadioButton.setChecked(true);
        }
        // Both lists reload on every resume, not just the first, each posted 100 ms later on its
        // frame so autoRefresh runs from the UI queue rather than inline in onResume.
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

        RegisterBlanketAdapter adapter = new RegisterBlanketAdapter(this, insureList);
        registerAdapter = new RecyclerAdapterWithHF(adapter);
        registerRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        registerRecyclerview.setAdapter(registerAdapter);

        //设置刷新监听
        registerPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page and flag are set before the request, so its callback sees a refresh and
                // clears the old rows.
                registerPage = 1;
                isRegisterRefresh = true;
                loadRegisterData();
            }
        });
        //设置加载更多监听
        registerPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before loading, so the request asks for the new page.
                registerPage++;
                isRegisterRefresh = false;
                loadRegisterData();
            }
        });

    }

    private void initBlanketRecycler() {

        ZsBlanketAdapter adapter = new ZsBlanketAdapter(this, insureInfoList);
        // The adapter's progress calls map straight onto this activity's loading dialog.
        adapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                showLoadingDialog();
            }

            @Override
            public void stopProgressBar() {
                hideLoadingDialog();
            }
        });
        // When the adapter reports success, the insurance list refreshes after 100 ms; failure
        // triggers no action here.
        adapter.setOnSuccessListener(new OnSuccessListener() {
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
        blanketAdapter = new RecyclerAdapterWithHF(adapter);
        blanketInsureRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        blanketInsureRecyclerview.setAdapter(blanketAdapter);

        //设置刷新监听
        blanketInsurePtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                blanketPage = 1;
                isBlanketRefresh = true;
                loadBlanketData();
            }
        });
        //设置加载更多监听
        blanketInsurePtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                blanketPage++;
                isBlanketRefresh = false;
                loadBlanketData();
            }
        });

    }

    /**
     * Sends the insurance-list filters and current page; onReloadData repeats the request with
     * whatever page and filters are current at that moment.
     */
    private void loadBlanketData() {
        RetrofitUtil.getService().toZsBlanketList(productId, blanketStartDate, blanketEndDate, blanketPage)
                .enqueue(new MyCallBack<BaseBean<PageInfoBean<UserInsureInfo>>>() {
                    @Override
                    public void onSuccess(BaseBean<PageInfoBean<UserInsureInfo>> infoBean) {
                        // The refresh indicator is always stopped, load-more only for a load-more
                        // call; this happens before the null check, so an empty response still
                        // ends the spinners.
                        blanketInsurePtrClassicFramelayout.refreshComplete();
                        if (!isBlanketRefresh) {
                            blanketInsurePtrClassicFramelayout.loadMoreComplete(true);
                        }
                        PageInfoBean<UserInsureInfo> resultBean = infoBean.getData();
                        if (resultBean == null) {
                            return;
                        }
                        List<UserInsureInfo> list = resultBean.getList();
                        // If any row on this page has status 2 or 3, the right tab is checked,
                        // which switches the screen to the insurance list.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getStatus() == 2 || list.get(i).getStatus() == 3) {
                                rightRadioButton.setChecked(true);
                                break;
                            }
                        }
                        // Clearing happens only for a refresh; a load-more appends the new page
                        // below the rows already shown.
                        if (isBlanketRefresh) {
                            insureInfoList.clear();
                        }
                        // Only the first row is tested here, unlike the loop above; a match sets
                        // isUpdate so the next resume opens the insurance tab.
                        if (list.size() > 0 && (list.get(0).getStatus() == 2 || list.get(0).getStatus() == 3)) {
                            isUpdate = true;
                        }
                        insureInfoList.addAll(list);
                        blanketAdapter.notifyDataSetChanged();
                        // Load-more stays on while pages remain: with 3 pages, page 2 enables it
                        // and page 3 disables it.
                        if (resultBean.getPages() > blanketPage) {
                            blanketInsurePtrClassicFramelayout.setLoadMoreEnable(true);
                        } else {
                            blanketInsurePtrClassicFramelayout.setLoadMoreEnable(false);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        blanketInsurePtrClassicFramelayout.refreshComplete();
                        if (!isBlanketRefresh) {
                            // Rolls back the page advanced by loadMore so the failed page is
                            // requested again; a failed refresh keeps page 1.
                            blanketPage--;
                            blanketInsurePtrClassicFramelayout.loadMoreComplete(true);
                        }
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<PageInfoBean<UserInsureInfo>>> response) {

                    }

                    @Override
                    public void onReloadData() {
                        loadBlanketData();
                    }
                });
    }

    /**
     * The response carries three parts: an insure info whose id is stored, a page of registration
     * rows, and a totals map shown in the search panel.
     */
    private void loadRegisterData() {
        RetrofitUtil.getService().toZsRegisterList(productId, registerStartDate, registerEndDate, registerPage)
                .enqueue(new MyCallBack<BaseBean<RegisterBlanketListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<RegisterBlanketListBean> infoBean) {
                        registerPtrClassicFramelayout.refreshComplete();
                        if (!isRegisterRefresh) {
                            registerPtrClassicFramelayout.loadMoreComplete(true);
                        }

                        RegisterBlanketListBean resultBean = infoBean.getData();
                        if (resultBean == null) {
                            return;
                        }
                        UserInsureInfo list = resultBean.getInsureInfo();
                        PageInfoBean<UserInsureT> pageInfoBean = resultBean.getPageInfo();
                        Map<String, Object> total = resultBean.getTotal();

                        if (total != null) {
                            for (String key : total.keySet()) {
                                // The insured sum is divided by 10000 and shown as a double, so
                                // 25000.0 is displayed as "2.5".
                                if ("INSUERPAYSUM".equals(key)) {
                                    registerTotalGoodsValue.setText(String.valueOf((double) total.get(key) / 10000));
                                } else if ("FREIGHTCOSTSUM".equals(key)) {
                                    // The "#" pattern prints no fraction digits and rounds
                                    // half-even, so 1234.5 shows "1234" and 1235.5 shows "1236".
                                    DecimalFormat df = new DecimalFormat("#");
                                    registerTotalCarryMoney.setText(String.valueOf(df.format(total.get(key))));
                                }
                            }
                        }
                        insureId = list.getId();

                        // A refresh replaces the rows and a load-more appends to them, the same
                        // pattern as the insurance list.
                        if (isRegisterRefresh) {
                            insureList.clear();
                        }
                        insureList.addAll(pageInfoBean.getList());
                        registerAdapter.notifyDataSetChanged();
                        // With 3 pages, page 2 keeps load-more enabled and page 3 turns it off.
                        if (pageInfoBean.getPages() > registerPage) {
                            registerPtrClassicFramelayout.setLoadMoreEnable(true);
                        } else {
                            registerPtrClassicFramelayout.setLoadMoreEnable(false);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        registerPtrClassicFramelayout.refreshComplete();
                        if (!isRegisterRefresh) {
                            // Undoes the increment from loadMore so the same page is retried next
                            // time.
                            registerPage--;
                            registerPtrClassicFramelayout.loadMoreComplete(true);
                        }
                        ToastUtils.shortToast(msg);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<RegisterBlanketListBean>> response) {

                    }

                    @Override
                    public void onReloadData() {
                        loadRegisterData();
                    }
                });
    }

    @Override
    public void initLisener() {
        // Every filter and action button routes to onClick below, which tells them apart by view
        // id.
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
    public void onClick(View v) {
        switch (v.getId()) {
            //去保险页面
            case R.id.register_insure_button:
                // The loading dialog is shown here, before goToZsPage runs.
                showLoadingDialog();
                goToZsPage();
                break;
            case R.id.blanket_start_time:
                // Picked dates are passed to selectDate with the text view; the search case later
                // reads the filter back from that view's text.
                selectDate(blanketStartTime);
                break;
            case R.id.blanket_end_time:
                selectDate(blanketEndTime);
                break;
            // Reset clears both the shown dates and the stored filters, then refreshes, but leaves
            // the drawer open.
            case R.id.blanket_reset_button:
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
            // Chosen dates only reach the request here: this copies the text views into the filter
            // fields, closes the shared drawer and refreshes the insurance list.
            case R.id.blanket_search_button:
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
                selectDate(registerStartTime);
                break;
            case R.id.register_end_time:
                selectDate(registerEndTime);
                break;
            // Same as the insurance reset, applied to the registration filters and list.
            case R.id.register_reset_button:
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
            // Copies the registration dates into its filters, closes the shared drawer and
            // refreshes only the registration list.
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

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zs_blanket_list;
    }
}
