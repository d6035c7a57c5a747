/*
 * Shows a pull-to-refresh list in a vertical RecyclerView that sits inside a header/footer wrapper
 * adapter, with the layout and toolbar handed to the base activity. initView builds the list, the
 * adapters and two handlers, then schedules an automatic refresh 100 ms later. Both the refresh
 * handler and the load-more listener set the paging state and call loadData, which fills the
 * shared list and ends the refresh. The list given to TheUseAdapter is the same instance that
 * loadData appends to, so it must be mutated in place and never replaced.
 */
package com.privoria.shipper.activity.service.use;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.TheUseAdapter;
import com.privoria.shipper.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TheUseActivity extends BaseActivity {


    @BindView(R.id.use_recyclerview)
    RecyclerView useRecyclerview;
    @BindView(R.id.use_ptr_classic_framelayout)
    PtrClassicFrameLayout usePtrClassicFramelayout;

    private RecyclerAdapterWithHF adapter;
    private List<String> list;
    private int page = 1;
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_the_use;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "支用", false, R.mipmap.icon_search, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initView() {

        initRecyclerView();
    }

    private void initRecyclerView() {
        list = new ArrayList<>();

        TheUseAdapter useAdapter = new TheUseAdapter(TheUseActivity.this, list);

        // Later notifications in loadData go to this wrapper, not to useAdapter directly.
        adapter = new RecyclerAdapterWithHF(useAdapter);
        useRecyclerview.setAdapter(adapter);
        useRecyclerview.setLayoutManager(new LinearLayoutManager(TheUseActivity.this, LinearLayoutManager.VERTICAL, false));
        // The posted task runs after initRecyclerView returns, so the PtrHandler set below is
        // already registered when autoRefresh fires onRefreshBegin.
        usePtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                usePtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
        usePtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        usePtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // loadMoreComplete(true) runs after loadData has appended and notified, and tells
                // the layout that more items may follow.
                page++;
                isRefresh = false;
                loadData();
                usePtrClassicFramelayout.loadMoreComplete(true);
            }
        });
    }

    /**
     * Each call appends six placeholder entries without clearing, so one refresh followed by two
     * load-mores leaves 18 items. refreshComplete then closes the pull header.
     */
    private void loadData() {
        //填充占位数据

        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");

        adapter.notifyDataSetChanged();
        usePtrClassicFramelayout.refreshComplete();
    }

    @Override
    public void initLisener() {

    }
}
