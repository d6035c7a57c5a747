/*
 * Sets up a list of strings in a RecyclerView wrapped in a PtrClassicFrameLayout. It uses the same
 * page and isRefresh scheme as the other message screens. Refresh resets page to 1, load-more
 * advances it, and both then call loadData. initRecyclerView posts an automatic refresh 100 ms
 * after setup, and onResume calls loadData directly as well.
 */
package com.privoria.shipper.activity.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.SupplyMessageAdapter;
import com.privoria.shipper.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SupplyMessageActivity extends BaseActivity {
    @BindView(R.id.message_recyclerview)
    RecyclerView messageRecyclerview;
    @BindView(R.id.message_ptr_classic_framelayout)
    PtrClassicFrameLayout messagePtrClassicFramelayout;

    /**
     * 1-based page cursor, reset by refresh and advanced by load-more.
     */
    int page = 1;
    private boolean isRefresh;
    private RecyclerAdapterWithHF adapter;
    private List<String> supplyMessagelist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void initView() {
        initRecyclerView();

    }

    private void initRecyclerView() {
        // A fresh list is made here and given to the adapter, so the field and the adapter share
        // this instance.
        supplyMessagelist = new ArrayList<>();
        SupplyMessageAdapter supplyMessageAdapter = new SupplyMessageAdapter(this, supplyMessagelist);
        adapter = new RecyclerAdapterWithHF(supplyMessageAdapter);
        messageRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageRecyclerview.setAdapter(adapter);
        // The delayed post runs after this method returns, so the refresh handler registered below
        // is already in place when autoRefresh fires.
        messagePtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                messagePtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
        messagePtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        messagePtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                page++;
                isRefresh = false;
                loadData();
                // The footer is finished right after loadData returns, with true passed as the
                // argument.
                messagePtrClassicFramelayout.loadMoreComplete(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with the current page, alongside the posted auto-refresh.
        loadData();
    }

    private void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_message;
    }

    @Override
    public void initLisener() {

    }
}
