/*
 * Shows a paged list of bills with three formatted money totals above it. The list is filtered by
 * a status chosen from the "param1" argument and by search criteria that arrive as
 * BillSearchEvent. A resume, a search event or a success report from the row adapter each call
 * autoRefresh on the pull-to-refresh frame 100 ms later. The frame's handler then resets page to 1
 * and calls fetchData. Load-more raises page and fetches with isRefresh false, so its reply
 * appends rows instead of replacing them. The handlers and the response callbacks share the page
 * counter and the isRefresh flag.
 */
package com.privoria.shipper.fragment.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.privoria.shipper.adapter.OpenBillAdapter;
import com.privoria.shipper.base.BaseLazyFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.openbill.OpenBillData;
import com.privoria.shipper.bean.service.openbill.OpenBillList;
import com.privoria.shipper.bean.service.openbill.OpenBillTotal;
import com.privoria.shipper.eventbus.BillSearchEvent;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class OpenBillFragment extends BaseLazyFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    //设置布局的查询条件
    private String name;
    private String beginDate;
    private String endDate;
    private String type;
    private String taxRate;
    /**
     * state comes from search events, while status comes from the argument. Both go into the same
     * request.
     */
    private String state;
    @BindView(R.id.open_bill_supply_recyclerview)
    RecyclerView openBillSupplyRecyclerview;
    @BindView(R.id.open_bill_ptr_classic_framelayout)
    PtrClassicFrameLayout openBillPtrClassicFramelayout;
    @BindView(R.id.open_bill_sum_money1)
    TextView openBillSumMoney1;
    @BindView(R.id.open_bill_sum_money2)
    TextView openBillSumMoney2;
    @BindView(R.id.open_bill_sum_money3)
    TextView openBillSumMoney3;
    private int page = 1;
    private String status;
    /**
     * Set by the handler that started the request and read by its callback. When it is true, the
     * list is cleared before new rows are added.
     */
    private boolean isRefresh;
    private List<OpenBillList> list = new ArrayList<>();
    private RecyclerAdapterWithHF adapter;

    public OpenBillFragment() {
        // Required empty public constructor
    }

    public static OpenBillFragment newInstance(String param1) {
        OpenBillFragment fragment = new OpenBillFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription lasts for the whole
        // fragment rather than for one view.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_bill, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        initView();
        return view;
    }

    private void initView() {
        // "0" maps to "0", "1" maps to "2,3", "2" maps to "9" and "3" maps to an empty string. Any
        // other value leaves status null.
        switch (mParam1) {
            case "0":
                status = "0";
                break;
            case "1":
                status = "2,3";
                break;
            case "2":
                status = "9";
                break;
            case "3":
                status = "";
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 through the frame's refresh handler, 100 ms later.
        openBillPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                openBillPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    private void initRecyclerView() {
        //页面列表的设置
        list = new ArrayList<>();
        OpenBillAdapter adapter = new OpenBillAdapter(getContext(),list);
        // When the row adapter reports success, the whole list is reloaded from page 1.
        adapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                openBillPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openBillPtrClassicFramelayout.autoRefresh(true);
                    }
                }, 100);
            }

            @Override
            public void onFail() {

            }
        });
        // The row adapter is wrapped for header and footer support, and fetchData notifies the
        // wrapper.
        this.adapter = new RecyclerAdapterWithHF(adapter);
        openBillSupplyRecyclerview.setAdapter(this.adapter);

        openBillSupplyRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        openBillPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                fetchData();
            }
        });
        openBillPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                page++;
                isRefresh = false;
                fetchData();
                // Load-more completion is reported right after the request is queued, not when the
                // reply arrives.
                openBillPtrClassicFramelayout.loadMoreComplete(true);
            }
        });
    }


    /**
     * Requests the current page with every filter. The callbacks update the totals and the list
     * and decide whether more pages can load.
     */
    @Override
    public void fetchData() {
        RetrofitUtil.getService().getOpenBillData(name, beginDate, endDate, type, taxRate, state, status, page).enqueue(new MyCallBack<BaseBean<OpenBillData>>() {
                    @Override
                    public void onSuccess(BaseBean<OpenBillData> body) {
                        // Refresh is ended on every success, even when the body has no data.
                        openBillPtrClassicFramelayout.refreshComplete();
                        if (body.getData() != null) {
                            OpenBillData openBillData = body.getData();

                            //设置头部的统计的钱数；
                            OpenBillTotal total = openBillData.getTotal();
                            if (total != null) {
                                // The "0.00" pattern always shows two decimals, so 12.5 shows as
                                // "12.50".
                                DecimalFormat df = new DecimalFormat("0.00");
                                openBillSumMoney1.setText(df.format(total.getATT()));
                                openBillSumMoney2.setText(df.format(total.getAT()));
                                openBillSumMoney3.setText(df.format(total.getTAT()));
                            }
                            //设置列表
                            if (openBillData.getPageInfo() != null) {
                                List<OpenBillList> list1 = openBillData.getPageInfo().getList();
                                // A null row list leaves the rows unchanged, but the load-more
                                // state below is still updated.
                                if (list1 != null) {
                                    if (isRefresh) {
                                        list.clear();
                                    }
                                    list.addAll(list1);
                                    adapter.notifyDataSetChanged();
                                }
                                // With getPages() of 4, page 3 keeps load-more on and page 4 turns
                                // it off.
                                if (openBillData.getPageInfo().getPages() > page) {
                                    openBillPtrClassicFramelayout.setLoadMoreEnable(true);
                                } else {
                                    openBillPtrClassicFramelayout.setLoadMoreEnable(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtils.shortToast(error);
                        openBillPtrClassicFramelayout.refreshComplete();
                        // Only a failed load-more moves the page back. A failed refresh keeps page
                        // at 1.
                        if (!isRefresh && page > 1) page--;
                    }

                    @Override
                    public void onReloadData() {
                        fetchData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<OpenBillData>> body) {
                        openBillPtrClassicFramelayout.refreshComplete();
                        ToastUtils.shortToast(body.body().getMessage());
                    }
                }

        );


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Destroying this fragment also finishes its host activity.
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchBill(BillSearchEvent event) {
        // The criteria are kept so that later refreshes and load-more pages go on using them.
        name = event.getName();
        beginDate = event.getBeginDate();
        endDate = event.getEndDate();
        type = event.getType();
        taxRate = event.getTaxRate();
        state = event.getState();
        // A search starts again from page 1 through the frame's refresh handler, which clears the
        // list before the new rows come in.
        openBillPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                openBillPtrClassicFramelayout.autoRefresh(true);
            }
        }, (long) 100);
    }
}
