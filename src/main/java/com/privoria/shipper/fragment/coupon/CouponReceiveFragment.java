/*
 * Shows a paged list of received coupons for the string passed to newInstance, inside a
 * pull-to-refresh layout with load-more. onCreate keeps that string in mParam1. onCreateView binds
 * the views and calls initView, which builds the list and adapter, wires the refresh and load-more
 * listeners, and schedules one automatic refresh when the view is created. loadData sends mParam1
 * and page, then replaces or appends the results according to isRefresh. It shows the empty-state
 * layout when the merged list is empty and enables load-more only while pages remain.
 */
package com.privoria.shipper.fragment.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.privoria.shipper.adapter.CouponReceiveAdapter;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.wallet.Coupon;
import com.privoria.shipper.bean.wallet.CouponData;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 获取的抵用券
 */
public class CouponReceiveFragment extends Fragment {
    @BindView(R.id.no_data_image2)
    ImageView noDataImage2;
    @BindView(R.id.no_data_content2)
    TextView noDataContent2;
    @BindView(R.id.no_data_layout2)
    LinearLayout noDataLayout2;

    /**
     * Created in initView, so each new view gets an empty list and a fresh adapter around it;
     * loadData clears and appends to this same instance.
     */
    private List<Coupon> list;
    private RecyclerAdapterWithHF adapter;
    private int page =1;
    /**
     * Set by the listeners before each request; loadData's callback reads it to choose between
     * clearing and appending, and to decide whether to roll page back on failure.
     */
    private boolean isRefresh;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.coupon_receive_supply_recyclerview)
    RecyclerView receiveRecyclerview;
    @BindView(R.id.coupon_receive_ptr_classic_framelayout)
    PtrClassicFrameLayout receivePtrClassicFramelayout;
    private String mParam1;
    private String mParam2;

    public CouponReceiveFragment() {
        // Required empty public constructor
    }


    /**
     * Puts param1 in the arguments under ARG_PARAM1; onCreate copies it to mParam1, which is sent
     * with every request.
     */
    public static CouponReceiveFragment newInstance(String param1) {
        CouponReceiveFragment fragment = new CouponReceiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
           mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_coupon_receive, container, false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        // page and isRefresh are fields that survive when the view is rebuilt, but the scheduled
        // auto-refresh resets page to 1 before the first load.
        list = new ArrayList<>();
        CouponReceiveAdapter couponReceiveAdapter = new CouponReceiveAdapter(getContext(),list);
        adapter = new RecyclerAdapterWithHF(couponReceiveAdapter);
        receiveRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        receiveRecyclerview.setAdapter(adapter);
        // Scheduled before setPtrHandler is called, but it runs 100 ms later, after the handler
        // below is in place, so the refresh reaches onRefreshBegin.
        receivePtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                receivePtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);

        receivePtrClassicFramelayout.setPtrHandler(
                new PtrDefaultHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        page = 1;
                        isRefresh = true;
                        loadData();
                    }
                }
        );

        receivePtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is incremented before the request and restored on failure.
                page ++;
                isRefresh = false;
                loadData();
                // Called as soon as loadData has enqueued the request, not when the response
                // arrives.
                receivePtrClassicFramelayout.loadMoreComplete(true);
            }
        });
    }

    private void loadData() {
        RetrofitUtil.getService().getReceiveCouponList(mParam1, page).enqueue(new MyCallBack<BaseBean<CouponData>>() {
            @Override
            public void onSuccess(BaseBean<CouponData> baseBean) {
                // Closes the refresh indicator before checking data, so it also closes when
                // getData returns null.
                receivePtrClassicFramelayout.refreshComplete();
                CouponData couponData = baseBean.getData();
                // A null payload leaves the list, the empty-state layout and load-more unchanged.
                if (couponData!= null){
                    if (isRefresh){
                        list.clear();
                    }
                    list.addAll(couponData.getList());
                    adapter.notifyDataSetChanged();
                    // The check covers the whole merged list, so the empty state appears only when
                    // nothing has been loaded at all; for example, after a refresh that returns
                    // zero rows.
                    if (list.size() == 0){
                        noDataImage2.setImageResource(R.mipmap.no_coupon);
                        noDataContent2.setText("亲，您还没有任何抵用券哦~");
                        noDataLayout2.setVisibility(View.VISIBLE);

                    }else {
                        noDataLayout2.setVisibility(View.GONE);
                    }
                    // The current page is compared with the server's page count; for example, page
                    // 2 with 2 pages disables load-more, and page 1 with 0 pages also disables it.
                    if (page >= couponData.getPages()){
                        receivePtrClassicFramelayout.setLoadMoreEnable(false);
                    }else {
                        receivePtrClassicFramelayout.setLoadMoreEnable(true);
                    }
                }

            }

            @Override
            public void onReloadData() {
                // Resends the current page with the existing isRefresh value.
                loadData();
            }

            @Override
            public void onFail(String msg) {
                // The indicator is closed first, then page is moved back only for a failed
                // load-more, so a failed refresh keeps page at 1.
                receivePtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    page--;
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onCertify(Response<BaseBean<CouponData>> response) {

            }
        });
    }
}
