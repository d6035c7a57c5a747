/*
 * Shows the remaining deposit amount passed in by the caller and a paged, pull-to-refresh list of
 * deposit entries fetched with getHonestList. Each resume posts an auto-refresh that resets to
 * page 1 and replaces the list, while load-more raises the page and appends to it. The page
 * counter and the isRefresh flag are shared between the refresh handler, the load-more handler and
 * the network callback, which reads them when the response arrives. Toolbar actions open a blurred
 * search drawer or the history screen, and the pay button forwards the total amount to the pay
 * screen.
 */
package com.privoria.shipper.activity.wallet;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.UnfreezeAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.wallet.Unfreeze;
import com.privoria.shipper.bean.wallet.UnfreezeData;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class UnfreezeActivity extends BaseActivity implements View.OnClickListener, DrawerLayout.DrawerListener {
    @BindView(R.id.unfreeze_remained)
    TextView unfreezeRemained;
    @BindView(R.id.unfreeze_go_to_pay)
    Button unfreezeGoToPay;
    @BindView(R.id.unfreeze_supply_recyclerview)
    RecyclerView unfreezeSupplyRecyclerview;
    @BindView(R.id.unfreeze_ptr_classic_framelayout)
    PtrClassicFrameLayout unfreezePtrClassicFramelayout;
    @BindView(R.id.unfreeze_search_view)
    LinearLayout unfreezeSearchView;
    @BindView(R.id.unfreeze_drawerLayout)
    DrawerLayout unfreezeDrawerlayout;

    /**
     * 剩余金额
     */
    private String honestMoney;
    /**
     * 保证金总额
     */
    private String sumMoney;

    /**
     * Wraps the UnfreezeAdapter that shares list, so every change to list must be followed by
     * notifyDataSetChanged on this wrapper.
     */
    private RecyclerAdapterWithHF adapter;

    /**
     * 保证金列表
     */
    private List<Unfreeze> list;
    /**
     * Page to request next, starting at 1; load-more increments it before the call and onFailure
     * decrements it back so the same page is asked for again.
     */
    private int page = 1;
    /**
     * True when the running request came from pull-to-refresh; it decides whether the response
     * clears list first and whether loadMoreComplete is called.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "解冻", true, R.mipmap.icon_search, "", this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unfreeze;
    }

    @Override
    public void initView() {
        unfreezeSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(UnfreezeActivity.this)));
        // Both amounts arrive as string extras and are null if the caller did not put them;
        // honestMoney is shown as-is, while sumMoney is only passed on to PayHonestActivity.
        sumMoney = getIntent().getStringExtra("sumMoney");
        honestMoney = getIntent().getStringExtra("honestMoney");
        // The list and adapter must exist before any refresh runs, because the loadData callback
        // adds into list.
        initRecyclerView();
        unfreezeRemained.setText(honestMoney);

    }

    @Override
    public void initLisener() {
        unfreezeGoToPay.setOnClickListener(this);
        // The two toolbar slots are looked up directly because they are not bound fields; onClick
        // tells them apart by id.
        findViewById(R.id.toolbar_right_layout1).setOnClickListener(this);
        findViewById(R.id.toolbar_right_layout2).setOnClickListener(this);
        unfreezePtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh always restarts from the first page and marks the request as a
                // refresh so the response replaces the list instead of appending.
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        //加载更多
        unfreezePtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request: after pages 1 and 2 are loaded,
                // load-more asks for page 3.
                page++;
                isRefresh = false;
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including coming back from the pay or history screen, starts a refresh,
        // which runs onRefreshBegin and reloads from page 1.
        unfreezePtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                unfreezePtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        list = new ArrayList<>();
        UnfreezeAdapter unfreezeAdapter = new UnfreezeAdapter(this, list);
        adapter = new RecyclerAdapterWithHF(unfreezeAdapter);
        unfreezeSupplyRecyclerview.setAdapter(adapter);
        unfreezeSupplyRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


    }

    /**
     * Fetches one page into list. Nothing changes when the body is null or its status is false;
     * refreshComplete is still called in every case.
     */
    private void loadData() {
        Call<BaseBean<UnfreezeData>> call = RetrofitUtil.getService().getHonestList(page);
        call.enqueue(new Callback<BaseBean<UnfreezeData>>() {
            @Override
            public void onResponse(Call<BaseBean<UnfreezeData>> call, Response<BaseBean<UnfreezeData>> response) {
                // The refresh header and, for load-more, the footer are released before the body
                // is checked, so the spinners stop even when the body is null or its status is
                // false.
                unfreezePtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    unfreezePtrClassicFramelayout.loadMoreComplete(true);
                }
                if (response.body() != null) {
                    Logger.d("保证金 %s", response.body());
                    if (response.body().isStatus()) {
                        if (isRefresh) {
                            list.clear();
                        }
                        // Relies on getData() and its list being non-null whenever the status is
                        // true.
                        list.addAll(response.body().getData().getList());
                        adapter.notifyDataSetChanged();
                        //所有数据加载完成不开启加载更多
                        if (page >= response.body().getData().getPages()) {
                            unfreezePtrClassicFramelayout.setLoadMoreEnable(false);
                        } else {
                            unfreezePtrClassicFramelayout.setLoadMoreEnable(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<UnfreezeData>> call, Throwable t) {
                unfreezePtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    // Undoes the increment from loadMore so the next load-more retries the same
                    // page; a failed refresh leaves page at 1.
                    page--;
                    unfreezePtrClassicFramelayout.loadMoreComplete(true);
                }
                Logger.d("保证金 url  %s", call.request().body().toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.toolbar_right_layout1:
                // Opens the search drawer and registers this activity as its listener so
                // onDrawerOpened runs for it.
                unfreezeDrawerlayout.openDrawer(unfreezeSearchView);
                unfreezeDrawerlayout.addDrawerListener(this);
                break;
            case R.id.toolbar_right_layout2:
                intent = new Intent(this, UnfreezeHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.unfreeze_go_to_pay:
                intent = new Intent(this, PayHonestActivity.class);
                // The pay screen receives the total amount, not the remaining one shown on this
                // screen.
                intent.putExtra("sumMoney", sumMoney);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // A clickable drawer consumes touches on itself, so they are not passed to the list
        // beneath it.
        drawerView.setClickable(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
