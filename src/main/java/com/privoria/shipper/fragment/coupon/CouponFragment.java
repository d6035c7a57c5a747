/*
 * Shows a paged list of coupons filtered by the status string passed to newInstance, inside a
 * pull-to-refresh layout that also supports load-more. onCreate reads that status from the
 * arguments. onCreateView binds the views and wires the adapter and both listeners, and every
 * onResume triggers an automatic refresh. A refresh resets page to 1 and sets isRefresh, while
 * load-more advances page and clears isRefresh. fetchData then sends status and page, and its
 * callback either replaces or appends to the shared list before deciding whether more pages
 * remain.
 */
package com.privoria.shipper.fragment.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.coupon.CouponAdapter;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.coupon.CouponInfo;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 优惠券
 */
public class CouponFragment extends Fragment {

    @BindView(R.id.coupon_recyclerview)
    RecyclerView couponRecyclerview;
    @BindView(R.id.coupon_ptr_classic_framelayout)
    PtrClassicFrameLayout couponPtrClassicFramelayout;
    /**
     * Kept so onDestroyView can clear the bound view fields; after that the fetchData callback
     * sees a null layout and stops.
     */
    Unbinder unbinder;
    private RecyclerAdapterWithHF adapter;
    /**
     * The single list shown by the adapter: a refresh clears it and each successful response
     * appends to it, so it is never reassigned.
     */
    private List<CouponInfo> list = new ArrayList<>();
    /**
     * Set by the refresh and load-more listeners before each request; the callback reads it to
     * choose between replacing and appending, and to decide whether a failure rolls page back.
     */
    private boolean isRefresh;
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;

    // 参数
    private String status;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;


    /**
     * Stores param1 in the arguments Bundle under ARG_PARAM1, which the framework keeps when it
     * recreates the fragment; onCreate reads it back into status.
     */
    public static CouponFragment newInstance(String param1) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; any
     * values come only from the arguments.
     */
    public CouponFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on the layout with a 100 ms delay rather than called directly, so the refresh
        // starts after this resume pass; because this runs on every resume, returning to the
        // screen reloads from page 1.
        couponPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                couponPtrClassicFramelayout.autoRefresh();
            }
        }, 100);
    }

    /**
     * 初始化
     */
    private void initRecyclerView() {
        // The list field is passed to CouponAdapter; fetchData later changes that same field and
        // then notifies the wrapper adapter.
        CouponAdapter couponAdapter = new CouponAdapter(getContext(), list, false);
        // The wrapper, not couponAdapter, is set on the RecyclerView and is the object that
        // fetchData notifies.
        adapter = new RecyclerAdapterWithHF(couponAdapter);
        couponRecyclerview.setAdapter(adapter);
        couponRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        couponPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                fetchData();
            }
        });
        couponPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is advanced before the request and is rolled back in onFail if the request fails.
                page++;
                isRefresh = false;
                fetchData();
                // Called as soon as the request is enqueued, without waiting for the response.
                couponPtrClassicFramelayout.loadMoreComplete(true);
            }
        });
    }

    /**
     * 发送请求
     */
    private void fetchData() {
        RetrofitUtil.getService().getCouponList(status, page).enqueue(new MyCallBack<BaseBean<PageInfoBean<CouponInfo>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<CouponInfo>> baseBean) {
                // unbind sets this field to null once the view is destroyed, so a response that
                // arrives later exits here without touching views.
                if (couponPtrClassicFramelayout == null) {
                    return;
                }
                // The refresh indicator is closed even when the response carries no data.
                couponPtrClassicFramelayout.refreshComplete();
                PageInfoBean<CouponInfo> pageInfoBean = baseBean.getData();
                // With null data the list and the load-more state stay as they were.
                if (pageInfoBean != null) {
                    // A refresh replaces the contents while load-more appends; for example, with
                    // 10 rows shown, a page-2 response of 10 gives 20 rows, and a refresh response
                    // of 10 gives 10 rows.
                    if (isRefresh) {
                        list.clear();
                    }
                    list.addAll(pageInfoBean.getList());
                    adapter.notifyDataSetChanged();
                    // Load-more stays enabled only while pages still exceed the page just loaded;
                    // for example, pages 3 and page 2 enable it, and page 3 disables it.
                    if (pageInfoBean.getPages() > page) {
                        couponPtrClassicFramelayout.setLoadMoreEnable(true);
                    } else {
                        couponPtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                }
            }

            @Override
            public void onReloadData() {
                // Repeats the request with the current page and isRefresh values unchanged.
                fetchData();
            }

            @Override
            public void onFail(String msg) {
                // Only a failed load-more moves page back; a failed refresh leaves page at 1.
                if (!isRefresh) {
                    page--;
                }
                if (couponPtrClassicFramelayout != null) {
                    couponPtrClassicFramelayout.refreshComplete();
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<CouponInfo>>> response) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is what the null check in onSuccess relies on.
        unbinder.unbind();
    }
}
