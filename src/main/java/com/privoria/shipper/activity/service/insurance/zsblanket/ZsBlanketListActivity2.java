/*
 * Shows a paged, pull-to-refresh list of insurance records for one product id taken from the
 * launching intent. initView reads the id and wires the list, and onResume schedules a refresh.
 * The refresh handler and the load-more handler both set the shared page number and refresh flag
 * before calling loadData. Its network callback reads that flag to decide whether the response
 * replaces or extends insureInfoList. It then notifies the wrapping adapter and turns load-more on
 * or off by comparing the server's page count with the current page.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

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
import com.privoria.shipper.adapter.zsblanket.ZsBlanketAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@Deprecated
public class ZsBlanketListActivity2 extends BaseActivity {

    @BindView(R.id.rs_supply_recyclerview)
    RecyclerView rsSupplyRecyclerview;
    @BindView(R.id.rs_ptr_classic_framelayout)
    PtrClassicFrameLayout rsPtrClassicFramelayout;

    /**
     * Handed to ZsBlanketAdapter when the list is built; loadData only clears and appends to this
     * same object, then notifies the wrapper adapter.
     */
    private List<UserInsureInfo> insureInfoList = new ArrayList<>();


    /**
     * Product id read from the intent extra "productId", 0 when the extra is absent; sent with
     * every list request.
     */
    private long productId;

    /**
     * Date range sent with every list request along with the product id and page.
     */
    private String blanketStartDate;
    private String blanketEndDate;

    /**
     * Header/footer wrapper around ZsBlanketAdapter; it is the adapter set on the RecyclerView, so
     * loadData notifies this one.
     */
    private RecyclerAdapterWithHF blanketAdapter;

    /**
     * 1-based number of the page last requested. Refresh resets it to 1 and load-more increments
     * it before the request. A failed load-more decrements it, so a failure while asking for page
     * 3 leaves it at 2.
     */
    private int blanketPage = 1;
    /**
     * True when the pending request came from pull-to-refresh. loadData reads it to choose between
     * replacing and appending rows, and to decide whether the load-more footer must be closed.
     */
    private boolean isBlanketRefresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_rs_blanket_list;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "保险订单", false, 0, "", null);
    }

    @Override
    public void initView() {
        productId = getIntent().getLongExtra("productId",0);

        initRecycler();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list reloads from page 1 after coming
        // back from another screen. Posting with a 100 ms delay runs it after onResume has
        // returned rather than inside it.
        rsPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                rsPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    private void initRecycler() {
        ZsBlanketAdapter adapter = new ZsBlanketAdapter(this, insureInfoList);
        // Lets adapter rows show and hide the activity's loading dialog around their own work.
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
        // When a row action reports success, the whole list is reloaded through a delayed
        // auto-refresh; a failure leaves the list as it is.
        adapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                rsPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rsPtrClassicFramelayout.autoRefresh();
                    }
                },100);
            }

            @Override
            public void onFail() {

            }
        });
        blanketAdapter = new RecyclerAdapterWithHF(adapter);
        rsSupplyRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rsSupplyRecyclerview.setAdapter(blanketAdapter);

        // A pull-down always restarts at page 1 with the flag set, so the next response clears the
        // old rows.
        rsPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                blanketPage = 1;
                isBlanketRefresh = true;
                loadData();
            }
        });
        // The page is advanced before the request; onFail in loadData steps it back.
        rsPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                blanketPage++;
                isBlanketRefresh = false;
                loadData();
            }
        });
    }

    private void loadData() {
        RetrofitUtil.getService().toZsBlanketList(productId,blanketStartDate,blanketEndDate,blanketPage).enqueue(new MyCallBack<BaseBean<PageInfoBean<UserInsureInfo>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<UserInsureInfo>> baseBean) {
                // The load-more footer is closed as soon as any successful response for a
                // load-more arrives, before its data is examined.
                if (!isBlanketRefresh) {
                    rsPtrClassicFramelayout.loadMoreComplete(true);
                }
                PageInfoBean<UserInsureInfo> data = baseBean.getData();
                if(data != null) {
                    List<UserInsureInfo> list = data.getList();
                    if(isBlanketRefresh) {
                        insureInfoList.clear();
                    }
                    // An empty page shows the server message instead of adding rows; the adapter is
                    // notified either way so a cleared list is shown.
                    if(list.size() > 0) {
                        insureInfoList.addAll(list);
                    }else{
                        ToastUtils.shortToast(baseBean.getMessage());
                    }
                    blanketAdapter.notifyDataSetChanged();
                    rsPtrClassicFramelayout.refreshComplete();
                    // With 3 pages in total, a response for page 1 or 2 keeps load-more on, and
                    // the response for page 3 turns it off.
                    if(data.getPages() > blanketPage) {
                        rsPtrClassicFramelayout.setLoadMoreEnable(true);
                    }else {
                        rsPtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                } else {
                    // A response without data still ends the refresh indicator, so it does not
                    // keep spinning.
                    rsPtrClassicFramelayout.refreshComplete();
                }
            }

            @Override
            public void onFail(String s) {
                ToastUtils.shortToast(s);
                // The refresh indicator is ended on every failure. Only a load-more rolls the page
                // back and closes the footer, so a retry asks for the same page again.
                rsPtrClassicFramelayout.refreshComplete();
                if (!isBlanketRefresh) {
                    blanketPage--;
                    rsPtrClassicFramelayout.loadMoreComplete(true);
                }
            }

            @Override
            public void onReloadData() {
                // Repeats the request with the current page and refresh flag unchanged.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<UserInsureInfo>>> response) {

            }
        });
    }

    @Override
    public void initLisener() {

    }
}
