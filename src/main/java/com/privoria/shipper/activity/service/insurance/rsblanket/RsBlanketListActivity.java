/*
 * Shows a paged, pull-to-refresh list of insurance policy records for one product id taken from
 * the launching intent. initView reads the id and wires the recycler. Its pull handler resets to
 * page 1 and its load-more listener advances the page, and both call loadData to fetch one page
 * through the Retrofit service. The shared fields blanketPage and isBlanketRefresh tell the
 * callback whether to replace or append rows in insureInfoList, which the wrapped adapter
 * displays. Each onResume triggers a refresh, and so does a successful action reported by an item.
 */
package com.privoria.shipper.activity.service.insurance.rsblanket;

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
import com.privoria.shipper.adapter.rsblanket.RsBlanketAdapter;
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

/**
 * 保险总包的保险单列表
 *
 */
@Deprecated
public class RsBlanketListActivity extends BaseActivity {

    @BindView(R.id.rs_supply_recyclerview)
    RecyclerView rsSupplyRecyclerview;
    @BindView(R.id.rs_ptr_classic_framelayout)
    PtrClassicFrameLayout rsPtrClassicFramelayout;

    /**
     * Handed to RsBlanketAdapter at construction and afterwards only cleared or appended, never
     * reassigned.
     */
    private List<UserInsureInfo> insureInfoList = new ArrayList<>();
    /**
     * One-based page number sent with the next request; a failed load-more steps it back so the
     * same page is asked for again.
     */
    private int blanketPage = 1;
    /**
     * True while the pending request came from pull-to-refresh and false when it came from
     * load-more; the callback reads it to choose between replacing and appending rows.
     */
    private boolean isBlanketRefresh;
    private RecyclerAdapterWithHF blanketAdapter;
    private long productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "保险订单", false, 0, "", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rs_blanket_list;
    }

    @Override
    public void initView() {
        // Falls back to 0 when the intent carries no productId extra, and that 0 is then sent
        // as-is with every list request.
        productId = getIntent().getLongExtra("productId", 0);
        initRecycler();

    }

    @Override
    public void initLisener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen reloads from page 1; the call
        // is posted with a 100 ms delay rather than made directly.
        rsPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                rsPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    //初始化recycler
    private void initRecycler() {
        RsBlanketAdapter rsBlanketAdapter = new RsBlanketAdapter(this, insureInfoList);
        // Routes the adapter's progress requests to the activity's loading dialog.
        rsBlanketAdapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                showLoadingDialog();
            }

            @Override
            public void stopProgressBar() {
                hideLoadingDialog();
            }
        });
        //操作成功后刷新数据
        rsBlanketAdapter.setOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess() {
                rsPtrClassicFramelayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rsPtrClassicFramelayout.autoRefresh();
                    }
                }, 100);
            }

            @Override
            public void onFail() {

            }
        });
        // The RecyclerView holds this header/footer wrapper, so data-change notifications are sent
        // through blanketAdapter rather than rsBlanketAdapter.
        blanketAdapter = new RecyclerAdapterWithHF(rsBlanketAdapter);
        rsSupplyRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rsSupplyRecyclerview.setAdapter(blanketAdapter);
        rsPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts from page 1 and sets the mode so the callback clears the old
                // rows before adding new ones.
                blanketPage = 1;
                isBlanketRefresh = true;
                loadData();
            }
        });
        rsPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request; if it fails, onFail undoes the step, so
                // a failed request for page 3 leaves blanketPage at 2.
                blanketPage++;
                isBlanketRefresh = false;
                loadData();
            }
        });
    }

    private void loadData() {

        RetrofitUtil.getService().getRsBlanketList(productId, blanketPage).enqueue(new MyCallBack<BaseBean<PageInfoBean<UserInsureInfo>>>() {

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<UserInsureInfo>>> response) {

            }

            @Override
            public void onSuccess(BaseBean<PageInfoBean<UserInsureInfo>> baseBean) {
                // On a successful load-more the footer is released first, whatever data came back.
                if (!isBlanketRefresh) {
                    rsPtrClassicFramelayout.loadMoreComplete(true);
                }
                // A null data object leaves the list untouched and only releases the refresh
                // header.
                PageInfoBean<UserInsureInfo> insurancePageInfoBean = baseBean.getData();
                if (insurancePageInfoBean != null) {
                    List<UserInsureInfo> newInsureInfoList = insurancePageInfoBean.getList();
                    if (isBlanketRefresh) {
                        insureInfoList.clear();
                        blanketAdapter.notifyDataSetChanged();
                    }
                    // An empty page keeps the list but shows the server message; after a refresh
                    // the list was already cleared and the adapter notified.
                    if (newInsureInfoList.size() > 0) {
                        insureInfoList.addAll(newInsureInfoList);
                        blanketAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.shortToast(baseBean.getMessage());
                    }
                    rsPtrClassicFramelayout.refreshComplete();
                    // Load-more stays enabled only while more pages remain: with 3 pages it is
                    // enabled after page 2 and disabled after page 3.
                    if (insurancePageInfoBean.getPages() > blanketPage) {
                        rsPtrClassicFramelayout.setLoadMoreEnable(true);
                    } else {
                        rsPtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                } else {
                    rsPtrClassicFramelayout.refreshComplete();
                }

            }

            // Failure shows the error text and releases the pull header.
            @Override
            public void onFail(String ex) {
                ToastUtils.shortToast(ex);
                rsPtrClassicFramelayout.refreshComplete();
                // Only a load-more attempt rolls the page back; a refresh stays at page 1.
                if (!isBlanketRefresh) {
                    blanketPage--;
                    rsPtrClassicFramelayout.loadMoreComplete(true);
                }
            }

            @Override
            public void onReloadData() {
                // Retries with the current blanketPage and isBlanketRefresh left unchanged.
                loadData();
            }
        });

    }
}
