/*
 * Shows one tab of paged orders with pull-to-refresh and load-more, filtered by a status code
 * taken from its arguments. A refresh resets page to 1 and replaces the list; a load-more advances
 * page and appends. Both go through loadData, which maps the tab code to a request type, and then
 * getOrderList, which sends the current search filters with that type and page. Search filters
 * come from an EventBus event and stay for all later requests. A refresh starts automatically on
 * each resume, after each search event and after the item adapter reports success.
 */
package com.privoria.shipper.fragment.deal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.adapter.OrderListAdapter;
import com.privoria.shipper.base.BaseFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.OrderSearchBean;
import com.privoria.shipper.bean.order.OrderData;
import com.privoria.shipper.bean.order.OrderList;
import com.privoria.shipper.bean.order.PageInfoBean;
import com.privoria.shipper.eventbus.OrderSearchEvent;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 订单列表（全部、进行中、已完成）
 */
public class OrderListFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.order_recyclerview)
    RecyclerView orderRecyclerview;
    @BindView(R.id.order_ptr_classic_framelayout)
    PtrClassicFrameLayout orderPtrClassicFramelayout;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    /**
     * 1-based page sent with each request; set back to 1 on refresh and rolled back by onFail when
     * a load-more fails.
     */
    private int page = 1;

    private RecyclerAdapterWithHF adapter;
    /**
     * Chooses how a successful response is used: true clears the list first, false appends to it.
     */
    private boolean isRefresh;
    /**
     * The same list instance is handed to OrderListAdapter, so it is changed in place and the
     * wrapper adapter is then notified.
     */
    private List<OrderList> list;

    //搜索条件参数
    private String orderNum;
    private String nearlyMonth;
    private String status;
    private String strProvince;
    private String strCity;
    private String strCounty;
    private String endProvince;
    private String endCity;
    private String endCounty;
    private String horFlag;
    private String orderSource;
    private String hostUserName;
    private String rendUserName;

    /**
     * Taken from each successful response and also written to shared preferences under "myUserId".
     */
    private String myUserId;

    public OrderListFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is the tab status code ("0", "1" or "2") that loadData switches on.
     */
    public static OrderListFragment newInstance(String param1) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, matching the unregister call there.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh is posted 100 ms later on the refresh layout; autoRefresh runs the handler
        // set in initView, so every return to this fragment reloads from page 1.
        orderPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                orderPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        list = new ArrayList<>();
        OrderListAdapter orderListAdapter = new OrderListAdapter(getContext(), list);
        // When the item adapter reports a successful action, the list reloads from page 1 in the
        // same delayed way as onResume.
        orderListAdapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                orderPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        orderPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
            }

            @Override
            public void onFail() {

            }
        });
        orderListAdapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                showLoadingDialog();
            }

            @Override
            public void stopProgressBar() {
                // Hides the dialog only while the fragment is still attached to an activity.
                if (isAdded())
                    hideLoadingDialog();
            }
        });
        // The header/footer wrapper is the adapter the RecyclerView uses, so getOrderList notifies
        // this wrapper and not orderListAdapter.
        adapter = new RecyclerAdapterWithHF(orderListAdapter);
        orderRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        orderRecyclerview.setAdapter(adapter);

        orderPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        orderPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page counter advances before the request finishes; a failed load rolls it
                // back, so the next load-more asks for that page again.
                page++;
                isRefresh = false;
                loadData();
                // Marks load-more finished as soon as the request is queued, before its response
                // or failure arrives.
                orderPtrClassicFramelayout.loadMoreComplete(true);
            }
        });
    }

    private void loadData() {
        // Maps the tab code to the request type: "0" sends an empty type, "1" sends "1", "2" sends
        // "66". Any other code sends no request.
        switch (mParam1) {
            case "0":   //全部
                getOrderList("");
                break;
            case "1":   //进行中
                getOrderList("1");
                break;
            case "2":   //已完成
                getOrderList("66");
                break;
        }

    }

    private void getOrderList(final String type) {
        // Every request carries all stored search filters, the type chosen by loadData and the
        // current page.
        Call<BaseBean<OrderData>> call = RetrofitUtil.getService().getOrder(orderNum, nearlyMonth, status,
                strProvince, strCity, strCounty, endProvince, endCity, endCounty,
                horFlag, hostUserName, rendUserName, type, orderSource, page);
        call.enqueue(new MyCallBack<BaseBean<OrderData>>() {
            @Override
            public void onSuccess(BaseBean<OrderData> model) {
                // Ends the pull-to-refresh indicator on both success and failure, so the header
                // never stays spinning.
                orderPtrClassicFramelayout.refreshComplete();

                OrderData data = model.getData();
                if (data != null) {
                    myUserId = data.getMyUserId();
                    ShipperApplication.saveSharedPreferences("myUserId", myUserId);

                    PageInfoBean infoBean = data.getPageInfo();
                    // When the page info or its list is missing, the shown list, the empty
                    // placeholder and the load-more state are all left unchanged.
                    if (infoBean != null && infoBean.getList() != null) {
                        if (isRefresh)
                            list.clear();
                        list.addAll(infoBean.getList());
                        adapter.notifyDataSetChanged();
                        // The placeholder depends on the whole accumulated list, so it shows only
                        // when a refresh brings back no orders.
                        if (list.size() == 0) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_order);
                            noDataContent.setText("暂时还没有运单，赶快去下个单吧！");
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                        }

                        // For example, pages = 3 keeps load-more on after pages 1 and 2, and
                        // switches it off once page reaches 3.
                        if (infoBean.getPages() > page) {
                            orderPtrClassicFramelayout.setLoadMoreEnable(true);
                        } else {
                            orderPtrClassicFramelayout.setLoadMoreEnable(false);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                orderPtrClassicFramelayout.refreshComplete();
                // Only a failed load-more past page 1 steps back: with page 3 it becomes 2. A
                // failed refresh leaves page at 1.
                if (!isRefresh && page > 1) page--;
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Retries with the same type and the current page and filters.
                getOrderList(type);
            }

            @Override
            public void onCertify(Response<BaseBean<OrderData>> response) {

            }
        });
    }

    //搜索订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchOrderEvent(OrderSearchEvent event) {
        // Every filter is replaced, so a value missing from the new search becomes null and is no
        // longer sent as the old value.
        OrderSearchBean orderSearchBean = event.getmOrder();

        orderNum = orderSearchBean.getOrderNum();
        nearlyMonth = orderSearchBean.getNearlyMonth();
        status = orderSearchBean.getStatus();
        strProvince = orderSearchBean.getStrProvince();
        strCity = orderSearchBean.getStrCity();
        strCounty = orderSearchBean.getStrCounty();
        endProvince = orderSearchBean.getEndProvince();
        endCity = orderSearchBean.getEndCity();
        endCounty = orderSearchBean.getEndCounty();
        horFlag = orderSearchBean.getHorFlag();
        orderSource = orderSearchBean.getOrderSource();
        hostUserName = orderSearchBean.getHostUserName();
        rendUserName = orderSearchBean.getRendUserName();

        // The refresh runs after the new filters are stored, so results restart from page 1 with
        // those filters.
        orderPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                orderPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }
}
