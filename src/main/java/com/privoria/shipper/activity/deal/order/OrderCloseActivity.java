/*
 * Lists closed orders in a pull-to-refresh list that can load more pages. initView wires an
 * adapter over a shared list, starts an automatic refresh, and installs the refresh and load-more
 * handlers. Refresh resets page to 1 and sets isRefresh. Load more advances page and clears
 * isRefresh. Both call loadData, whose callbacks use isRefresh to decide whether to replace or
 * append the list, and page to decide whether more pages remain. Each successful response also
 * stores the user id in shared preferences.
 */
package com.privoria.shipper.activity.deal.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.adapter.OrderListAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.order.OrderData;
import com.privoria.shipper.bean.order.OrderList;
import com.privoria.shipper.bean.order.PageInfoBean;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

//已关闭
public class OrderCloseActivity extends BaseActivity{
    @BindView(R.id.order_recyclerview)
    RecyclerView orderRecyclerview;
    @BindView(R.id.order_ptr_classic_framelayout)
    PtrClassicFrameLayout orderPtrClassicFramelayout;
    private RecyclerAdapterWithHF adapter;
    /**
     * The same list instance is shared with OrderListAdapter; it is changed in place and the
     * wrapping adapter is notified.
     */
    private List<OrderList> list;
    /**
     * The 1-based number of the page last requested.
     */
    private int page = 1;
    /**
     * True for a pull refresh and false for load more; the request callbacks read it, so it must
     * describe the request in flight.
     */
    private boolean isRefresh;
    private String myUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "运单回收站", false, 0, null, null);
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        OrderListAdapter orderListAdapter = new OrderListAdapter(this, list);
        // The wrapping adapter, not orderListAdapter, is set on the RecyclerView and is the one
        // notified of changes.
        adapter = new RecyclerAdapterWithHF(orderListAdapter);
        orderRecyclerview.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        orderRecyclerview.setAdapter(adapter);
        // Posting the auto-refresh defers it until after initView returns, so the handler set just
        // below is already in place when the refresh starts.
        orderPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                orderPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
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
                // The page is incremented before the request, and rolled back if the request
                // fails.
                page++;
                isRefresh = false;
                loadData();
            }
        });
    }

    private void loadData(){
        // Sends the fixed first argument "99" together with the current page.
        RetrofitUtil.getService().getOrderClose("99", page).
                enqueue(new MyCallBack<BaseBean<OrderData>>() {
                    @Override
                    public void onSuccess(BaseBean<OrderData> bean) {
                        // The refresh indicator is always stopped, even after a load-more request.
                        orderPtrClassicFramelayout.refreshComplete();
                        if (!isRefresh) {
                            orderPtrClassicFramelayout.loadMoreComplete(true);
                        }
                        if(bean.getData() != null){
                            myUserId = bean.getData().getMyUserId();
                            ShipperApplication.saveSharedPreferences("myUserId", myUserId);
                            PageInfoBean info = bean.getData().getPageInfo();
                            // A null list leaves the items and the load-more state as they were.
                            if(info.getList() != null){
                                if (isRefresh) {
                                    list.clear();
                                }
                                list.addAll(info.getList());
                                adapter.notifyDataSetChanged();

                                // Example: with 3 pages in total, loading page 3 disables load
                                // more; a later pull refresh loads page 1 and enables it again.
                                if(page >= info.getPages()){
                                    orderPtrClassicFramelayout.setLoadMoreEnable(false);
                                }else {
                                    orderPtrClassicFramelayout.setLoadMoreEnable(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // A failed refresh leaves page at 1 and keeps the items already shown.
                        orderPtrClassicFramelayout.refreshComplete();
                        if (!isRefresh) {
                            page--;
                            orderPtrClassicFramelayout.loadMoreComplete(true);
                        }
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        // Retries with the current page and isRefresh unchanged.
                        loadData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<OrderData>> response) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_close;
    }

    @Override
    public void initLisener() {

    }
}
