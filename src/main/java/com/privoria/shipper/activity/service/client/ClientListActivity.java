/*
 * List of development clients with pull-to-refresh, paging and a search drawer. Each refresh
 * resets page to 1 and sets isRefresh, and each load-more increments page. Both then call
 * loadData, which sends the current name, phone, date and status filters together with the page.
 * Refresh results replace list, load-more results are appended to it, and load-more stays enabled
 * only while the server reports more pages than the current one. Filters come from the search
 * drawer, the status popup through handler, and the reset button; search and reset trigger an
 * auto-refresh. loadState fills the status options that the popup offers.
 */
package com.privoria.shipper.activity.service.client;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.privoria.shipper.adapter.ClientAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.client.Client;
import com.privoria.shipper.bean.client.ClientData;
import com.privoria.shipper.bean.search.MapBean;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.ImageUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToListUtils;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 说明： 意向客户列表
 */

@SuppressWarnings("ALL")
public class ClientListActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.client_supply_recyclerview)
    RecyclerView clientSupplyRecyclerview;
    @BindView(R.id.client_ptr_classic_framelayout)
    PtrClassicFrameLayout clientPtrClassicFramelayout;
    @BindView(R.id.client_add_button)
    Button clientAddButton;
    @BindView(R.id.client_reset_button)
    Button clientResetButton;
    @BindView(R.id.client_search_name)
    EditText clientSearchName;
    @BindView(R.id.client_search_phone)
    EditText clientSearchPhone;
    @BindView(R.id.client_search_state)
    TextView clientSearchState;
    @BindView(R.id.client_search_state_layout)
    LinearLayout clientSearchStateLayout;
    @BindView(R.id.client_search_time)
    TextView clientSearchTime;
    @BindView(R.id.client_search_time_layout)
    LinearLayout clientSearchTimeLayout;
    @BindView(R.id.client_search_button)
    Button clientSearchButton;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.client_search_view)
    LinearLayout clientSearchView;
    @BindView(R.id.business_manager_name)
    TextView businessManagerName;
    @BindView(R.id.business_manager_phone)
    TextView businessManagerPhone;
    @BindView(R.id.business_phone_image_layout)
    LinearLayout businessPhoneImageLayout;
    /**
     * Popup showing the status options; assigned on each tap of the status row and dismissed by
     * handler.
     */
    private PopupWindow popupWindow;
    /**
     * Header/footer wrapper around ClientAdapter; loadData notifies this wrapper after changing
     * list.
     */
    private RecyclerAdapterWithHF adapter;
    /**
     * Backing list shared with ClientAdapter. It is changed in place, never replaced, so the
     * adapter sees every change.
     */
    private List<Client> list = new ArrayList<>();
    /**
     * Page number starting at 1. loadMore increments it, onFail rolls it back after a failed
     * load-more, and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * The name, phone and date filters are copied from the views only when search is tapped. They
     * stay null until the first search or reset and are sent as they are.
     */
    private String name;
    private String phone;
    private String date;
    /**
     * Tells loadData's callbacks whether the reply belongs to a refresh (replace the list) or a
     * load-more (append, and finish the footer).
     */
    private boolean isRefresh;
    /**
     * Status options from loadState, one map per option; handler reads the entry at the index it
     * receives.
     */
    private List<Map<String, Object>> statusList = new ArrayList<>();
    /**
     * Key of the chosen status. It is set only by handler and cleared by reset, never read back
     * from a view.
     */
    private String status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        clientSearchView.setBackground(new BitmapDrawable(getResources(), ImageUtils.getBlurBitmap(this)));
        setToolBarTitle(true, "发展客户", true, R.mipmap.icon_search, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(clientSearchView);
                drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {
                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {
                        // A clickable drawer consumes touches, so taps on it do not fall through
                        // to the list beneath.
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
        initRecyclerView();
        loadState();
    }

    @Override
    public void initLisener() {
        clientAddButton.setOnClickListener(this);
        clientSearchButton.setOnClickListener(this);
        clientResetButton.setOnClickListener(this);
        clientSearchTimeLayout.setOnClickListener(this);
        clientSearchStateLayout.setOnClickListener(this);
        businessManagerPhone.setOnClickListener(this);
        businessPhoneImageLayout.setOnClickListener(this);
    }

    // msg.what is the index of the status picked in the popup
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            popupWindow.dismiss();
            // Each map is expected to hold one entry. The loop leaves status and the label set to
            // the last entry it visits, so a map {"2" -> "Visited"} sets status to "2" and shows
            // Visited. Choosing a status does not refresh the list; it takes effect on the next
            // search.
            Map<String,Object> map = statusList.get(msg.what);
            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                status =  key;
                clientSearchState.setText(map.get(key).toString());
            }
        }
    };

    private void loadState() {
        // The enum class name is the request argument. The reply's data is turned into the list of
        // single-entry maps that handler and the popup use.
        RetrofitUtil.getService().toMap("com.privoria.plantform.user.enums.IntroduceStatusEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                // A null body is ignored, which leaves any earlier options in place.
                if (response.body() != null){
                    Logger.d("意向客户状态 %s",statusList.toString());
                    if (response.body().isStatus()){
                        List<Map<String,Object>> list = ToListUtils.toList(response.body().getData());
                        statusList.clear();
                        statusList.addAll(list);
                    }else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                Logger.d("意向客户状态  url  %s",statusList.toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1 after 100 ms, including the first display and
        // the return from AddClientActivity.
        clientPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                clientPtrClassicFramelayout.autoRefresh();
            }
        }, 100);
    }


    private void initRecyclerView() {
        // The inner adapter shares list. When it reports a successful action, the same delayed
        // refresh reloads page 1.
        ClientAdapter adapter = new ClientAdapter(this,list);
        adapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                clientPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clientPtrClassicFramelayout.autoRefresh();
                    }
                }, 100);
            }

            @Override
            public void onFail() {

            }
        });
        this.adapter = new RecyclerAdapterWithHF(adapter);
        clientSupplyRecyclerview.setAdapter(this.adapter);
        clientSupplyRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        clientPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        clientPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                page = page + 1;
                isRefresh = false;
                loadData();
                // Load-more is marked complete in loadData, once the page has arrived or failed.
            }
        });
    }


    private void loadData() {
        RetrofitUtil.getService().getClientList(name, phone, date, status, page).enqueue(new MyCallBack<BaseBean<ClientData>>() {

            @Override
            public void onSuccess(BaseBean<ClientData> bean) {
                // refreshComplete runs on every reply; loadMoreComplete runs only in load-more
                // mode, the only mode that started the footer.
                clientPtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    clientPtrClassicFramelayout.loadMoreComplete(true);
                }
                ClientData clientData = bean.getData();
                if (clientData != null) {
                    businessManagerPhone.setText(clientData.getSalesmanPhone());
                    if (clientData.getIntroduce() != null){
                        businessManagerName.setText(clientData.getIntroduce().getSalesmanUserName());
                    }
                    if (clientData.getPageInfo() != null) {
                        // Refresh replaces the rows and load-more appends. Rows are added only
                        // when pageInfo is present, so a reply without it leaves the list as it
                        // was.
                        if (isRefresh) {
                            list.clear();
                        }
                        list.addAll(clientData.getPageInfo().getList());
                        adapter.notifyDataSetChanged();
                        // With pages = 3, page 2 keeps load-more on and page 3 turns it off, so
                        // the footer never asks for page 4.
                        if (clientData.getPageInfo().getPages() > page) {
                            clientPtrClassicFramelayout.setLoadMoreEnable(true);
                        } else {
                            clientPtrClassicFramelayout.setLoadMoreEnable(false);
                        }
                    }

                }
            }

            @Override
            public void onFail(String message) {
                clientPtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    // A failed load-more undoes its increment. If page 3 fails, page goes back to
                    // 2 and the next load-more asks for 3 again.
                    page = page - 1;
                    clientPtrClassicFramelayout.loadMoreComplete(true);
                }
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Re-sends the request with the current page, filters and isRefresh when
                // MyCallBack asks for a reload.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<ClientData>> response) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.client_add_button:
                startActivity(new Intent(this, AddClientActivity.class));
                break;
            case R.id.client_search_time_layout:
                selectDate(clientSearchTime);
                break;
            case R.id.client_search_state_layout:
                // The popup lists whatever statusList holds at this moment, which is empty if
                // loadState has not succeeded.
                popupWindow = showMapPopView(clientSearchStateLayout, statusList, handler);
                break;
            case R.id.client_reset_button:
                // Reset clears both the views and the filter fields to empty strings, then reloads
                // page 1. The drawer stays open.
                clientSearchName.setText("");
                clientSearchPhone.setText("");
                clientSearchState.setText("");
                clientSearchTime.setText("");
                name = "";
                phone = "";
                date = "";
                status = "";
                clientPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clientPtrClassicFramelayout.autoRefresh();
                    }
                }, 100);
                break;
            case R.id.client_search_button:
                // Search copies the three text filters. status was already set by handler, so it
                // is not read here. The drawer closes before the delayed refresh.
                name = clientSearchName.getText().toString();
                phone = clientSearchPhone.getText().toString();
                date = clientSearchTime.getText().toString();
                drawerLayout.closeDrawers();
                clientPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clientPtrClassicFramelayout.autoRefresh();
                    }
                }, 100);
                break;
            case R.id.business_manager_phone:
            case R.id.business_phone_image_layout:
                // The call dialog appears only after loadData has filled in the manager's phone.
                if (!TextUtils.isEmpty(businessManagerPhone.getText())){
                    CommonUtils.showPhoneDialog(this,businessManagerPhone.getText().toString());
                }
                break;
        }
    }

    @Override
    public void doYourNeedDo() {
        // Dials the text shown in businessManagerPhone, which is whatever the last successful
        // loadData put there.
        CommonUtils.callPhone(this, businessManagerPhone.getText().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_list;
    }
}
