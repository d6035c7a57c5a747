/*
 * Shows a paged list of issued coupons for the string passed to newInstance, inside a
 * pull-to-refresh layout with load-more. onCreate stores that string in mParam1, and onCreateView
 * binds the views before initView sets up the list, the adapter, both listeners and a delayed
 * automatic refresh. Refresh resets page to 1, load-more advances it, and both call loadData. Its
 * callback replaces or appends rows, toggles the empty-state layout based on the merged list, and
 * enables load-more while the page count exceeds the current page.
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
import com.privoria.shipper.adapter.CouponSendAdapter;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.wallet.Coupon;
import com.privoria.shipper.bean.wallet.CouponData;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 发放的抵用券
 */
public class CouponSendFragment extends Fragment {
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;

    /**
     * Created fresh in initView for each view; the callback clears and appends to this same
     * instance before notifying the adapter.
     */
    private List<Coupon> list;
    private RecyclerAdapterWithHF adapter;
    private int page=1;
    /**
     * Chosen by the listener that started the request; it controls both clearing on success and
     * page rollback on failure.
     */
    private boolean isRefresh;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.coupon_send_supply_recyclerview)
    RecyclerView sendRecyclerview;
    @BindView(R.id.coupon_send_ptr_classic_framelayout)
    PtrClassicFrameLayout sendPtrClassicFramelayout;
    private String mParam1;
    private String mParam2;

    public CouponSendFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param1 under ARG_PARAM1 in the arguments; onCreate copies it into mParam1, which
     * every request sends.
     */
    public static CouponSendFragment newInstance(String param1) {
        CouponSendFragment fragment = new CouponSendFragment();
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
        View view = inflater.inflate(R.layout.fragment_coupon_send, container, false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        // page and isRefresh persist as fields if the view is rebuilt, but the auto-refresh
        // scheduled below resets page to 1 first.
        list = new ArrayList<>();
        CouponSendAdapter couponSendAdapter = new CouponSendAdapter(getContext(),list);
        adapter = new RecyclerAdapterWithHF(couponSendAdapter);
        sendRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        sendRecyclerview.setAdapter(adapter);
        // Runs 100 ms later, after setPtrHandler below has installed the refresh handler, so the
        // first load goes through onRefreshBegin.
        sendPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);

        sendPtrClassicFramelayout.setPtrHandler(
                new PtrDefaultHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        page = 1;
                        isRefresh = true;
                        loadData();
                    }
                }
        );

        sendPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page advances before the request and is rolled back if the request fails.
                page ++;
                isRefresh = false;
                loadData();
                // Called right after the request is enqueued, before any response is received.
                sendPtrClassicFramelayout.loadMoreComplete(true);
            }
        });
    }

    private void loadData() {
        RetrofitUtil.getService().getSendCouponList(mParam1,page).enqueue(new MyCallBack<BaseBean<CouponData>>() {
            @Override
            public void onSuccess(BaseBean<CouponData> baseBean) {
                // With no payload only the refresh indicator is closed; the list, the empty state
                // and load-more stay unchanged.
                if (baseBean.getData() == null){
                    sendPtrClassicFramelayout.refreshComplete();
                    return;
                }
                // A refresh replaces all rows while load-more appends; for example, 15 shown rows
                // plus a page-2 response of 15 give 30 rows.
                if (isRefresh){
                    list.clear();
                }
                list.addAll(baseBean.getData().getList());
                adapter.notifyDataSetChanged();
                sendPtrClassicFramelayout.refreshComplete();

                // The test uses the merged list, so the empty state shows only when no rows have
                // been loaded at all.
                if (list.size() == 0){
                    noDataImage.setImageResource(R.mipmap.no_coupon);
                    noDataContent.setText("亲，您还没有任何抵用券哦~");
                    noDataLayout.setVisibility(View.VISIBLE);

                }else {
                    noDataLayout.setVisibility(View.GONE);
                }
                // For example, page 3 of 3 disables load-more, and page 1 of 4 enables it; a page
                // count of 0 also disables it, because page is at least 1.
                if (page >= baseBean.getData().getPages()){
                    sendPtrClassicFramelayout.setLoadMoreEnable(false);
                }else {
                    sendPtrClassicFramelayout.setLoadMoreEnable(true);
                }

            }

            @Override
            public void onReloadData() {
                // Sends the same page again with the current isRefresh value.
                loadData();
            }

            @Override
            public void onFail(String msg) {
                // Only a failed load-more moves page back; a failed refresh keeps page at 1.
                if (!isRefresh) {
                    page--;
                }
                sendPtrClassicFramelayout.refreshComplete();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onCertify(Response<BaseBean<CouponData>> response) {

            }
        });
    }
}
