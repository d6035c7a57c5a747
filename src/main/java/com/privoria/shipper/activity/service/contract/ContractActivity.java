/*
 * Lists business contracts page by page with pull-to-refresh and load-more, filtered by a name,
 * date and status chosen in a side drawer. Status options are fetched when the view is built and
 * kept in stateList; the status popup reports a picked index through the handler, which writes
 * that status's key into state. The search and reset buttons copy or clear name, date and state
 * and then start an automatic refresh, whose handler resets page to 1 and calls loadData. loadData
 * sends the filters and page, then replaces or extends the shared list depending on isRefresh and
 * decides whether more pages can be loaded.
 */
package com.privoria.shipper.activity.service.contract;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.ContractAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.search.MapBean;
import com.privoria.shipper.bean.service.contract.ContractData;
import com.privoria.shipper.bean.service.contract.ContractList;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToListUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 业务合同
 */
public class ContractActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.contract_recyclerview)
    RecyclerView contractRecyclerview;
    @BindView(R.id.contract_ptr_classic_framelayout)
    PtrClassicFrameLayout contractPtrClassicFramelayout;
    @BindView(R.id.contract_add_button)
    Button contractAddButton;
    @BindView(R.id.contract_name)
    EditText contractName;
    @BindView(R.id.contract_time)
    TextView contractTime;
    @BindView(R.id.contract_time_layout)
    LinearLayout contractTimeLayout;
    @BindView(R.id.contract_state)
    TextView contractState;
    @BindView(R.id.contract_state_layout)
    LinearLayout contractStateLayout;
    @BindView(R.id.contract_reset_button)
    Button contractResetButton;
    @BindView(R.id.contract_search_button)
    Button contractSearchButton;
    @BindView(R.id.contract_search_view)
    LinearLayout contractSearchView;
    @BindView(R.id.contract_drawerLayout)
    DrawerLayout contractDrawerLayout;
    //搜索条件
    private String name;
    private String date;
    /**
     * Holds the status key, not its label: only the handler sets it from a stateList map key,
     * while the label goes into contractState; reset makes it an empty string.
     */
    private String state;

    //当前页
    private int page = 1;
    //数据的集合
    private List<ContractList> list;
    //是否是下拉刷新
    private boolean isRefresh;
    //适配器
    private RecyclerAdapterWithHF adapter;
    //状态列表
    private List<Map<String, Object>> stateList = new ArrayList<>();
    //通用弹框
    private PopupWindow popupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initToolbar() {
        // The search drawer's background is a blurred bitmap that ImageUtils builds from this
        // activity, wrapped in a drawable so it can serve as a view background.
        contractSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));

        // The toolbar's search icon opens the drawer that holds contractSearchView.
        setToolBarTitle(true, "业务合同", true, R.mipmap.icon_search, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contractDrawerLayout.openDrawer(contractSearchView);
                //抽屉打开后让其自身接收点击
                contractDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {

                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {
                        // Making the opened drawer clickable lets it consume taps on its empty
                        // areas, so they do not reach the list behind it.
                        drawerView.setClickable(true);
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {

                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {

                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        // The status request is asynchronous, so stateList stays empty until it answers, and the
        // status popup shows no options before then.
        loadTypeList();
        initRecyclerView();
        initSearchView();
    }

    @Override
    public void initLisener() {
        contractAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user returns from the add screen, onResume refreshes the list, so a
                // newly added contract can appear.
                Intent it = new Intent(ContractActivity.this, AddContractActivity.class);
                startActivity(it);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1: autoRefresh starts the
        // pull-to-refresh, whose handler in initRecyclerView resets page and calls loadData. The
        // call is posted with a 100 ms delay rather than run inline.
        contractPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                contractPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    private void loadTypeList() {
        // The enum class name is sent as the lookup key, and ToListUtils turns the answer into the
        // list of maps that the status popup and the handler use.
        RetrofitUtil.getService().toMap("com.privoria.plantform.ecommercebase.enums.ContractStatusEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    List<Map<String, Object>> list1 = ToListUtils.toList(response.body().getData());
                    // Clearing and refilling in place keeps the same stateList object that was
                    // given to the adapter; a null body leaves the previous options as they were.
                    stateList.clear();
                    stateList.addAll(list1);
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                //写入日志
                Logger.d("业务合同状态 url  %s", call.request().body().toString());

            }
        });
    }

    /**
     * Receives the status picked in the popup and uses msg.what as an index into stateList, so it
     * must lie within its size. For each entry of that map, the key becomes the state filter and
     * the value is shown as the label; if a map has several entries, the last one iterated wins.
     * popupWindow must already have been set by the status click in onClick before it is dismissed
     * here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Map<String, Object> map = stateList.get(msg.what);
            for (String s : map.keySet()) {
                //取key值
                state = s;
                contractState.setText(map.get(s).toString());
            }
            popupWindow.dismiss();
        }
    };

    private void initSearchView() {
        contractTimeLayout.setOnClickListener(this);
        contractStateLayout.setOnClickListener(this);
        contractResetButton.setOnClickListener(this);
        contractSearchButton.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // list is later only cleared and refilled in place, never reassigned, so the object given
        // to ContractAdapter here stays the one that loadData fills.
        list = new ArrayList<>();
        ContractAdapter adapter = new ContractAdapter(this, list, stateList);
        // When the adapter reports success, the list reloads from page 1 through the same delayed
        // autoRefresh used elsewhere.
        adapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                contractPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contractPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
            }

            @Override
            public void onFail() {

            }
        });
        // The field holds the RecyclerAdapterWithHF wrapper, not the inner ContractAdapter, so
        // loadData's notifyDataSetChanged goes to the wrapper.
        this.adapter = new RecyclerAdapterWithHF(adapter);
        contractRecyclerview.setAdapter(this.adapter);
        contractRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        contractPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts at page 1 and marks the answer to replace the list
                // rather than add to it.
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        contractPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The load-more footer is marked complete when the response arrives.
                page++;
                // Load-more asks for the next page and appends the result; if the request fails,
                // onFail steps page back so the same page is asked for again next time.
                isRefresh = false;
                loadData();
            }
        });
    }

    private void loadData() {
        // Sends the current filters and page: the filters are null before any search and empty
        // strings after a reset. isRefresh is read when the answer arrives, not when the call is
        // made.
        RetrofitUtil.getService().getContactData(name, date, state, page).enqueue(new MyCallBack<BaseBean<ContractData>>() {
            @Override
            public void onSuccess(BaseBean<ContractData> result) {
                // The refresh indicator is always stopped, and the load-more footer only after a
                // load-more call.
                contractPtrClassicFramelayout.refreshComplete();
                if (!isRefresh) contractPtrClassicFramelayout.loadMoreComplete(true);
                // A null data or list leaves the shown list unchanged, while a refresh that
                // returns an empty list clears it.
                if (result.getData() != null) {
                    List<ContractList> list = result.getData().getList();
                    if (list != null) {
                        if (isRefresh) {
                            ContractActivity.this.list.clear();
                        }
                        ContractActivity.this.list.addAll(list);
                        ContractActivity.this.adapter.notifyDataSetChanged();
                    }
                    // Load-more stays on only while the server reports more pages than the one
                    // just loaded. With getPages() at 3, page 2 turns it on and page 3 turns it
                    // off. With null data this step is skipped and the last setting stays.
                    if (result.getData().getPages() > page) {
                        contractPtrClassicFramelayout.setLoadMoreEnable(true);
                    } else {
                        contractPtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                }
            }

            @Override
            public void onFail(String message) {
                contractPtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    // Undoes the page++ from loadMore: after a failed request for page 3, page
                    // goes back to 2, so the next load-more asks for page 3 again. A failed
                    // refresh leaves page at 1.
                    page--;
                    contractPtrClassicFramelayout.loadMoreComplete(true);
                }
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Repeats the request with the same filters, page and isRefresh value.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<ContractData>> response) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contract_time_layout://时间
                // selectDate fills contractTime; the text becomes the date filter only when search
                // is pressed.
                selectDate(contractTime);
                break;
            case R.id.contract_state_layout://状态
                // The popup is kept so the handler can dismiss it after a status is picked.
                popupWindow = showMapPopView(view, stateList, handler);
                break;
            case R.id.contract_reset_button://重置
                contractName.setText("");
                contractTime.setText("");
                contractState.setText("");
                // The filters become empty strings, not null, and the list reloads at once while
                // the drawer stays open.
                name = "";
                date = "";
                state = "";
                contractPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contractPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
                break;
            case R.id.contract_search_button://搜索
                // Name and date are read from the fields here, while state was already set by the
                // handler when a status was picked.
                name = contractName.getText().toString();
                date = contractTime.getText().toString();
                contractPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contractPtrClassicFramelayout.autoRefresh(true);

                    }
                }, 100);
                contractDrawerLayout.closeDrawers();
                break;
        }
    }
}
