/*
 * Lists identity entries in a pull-to-refresh RecyclerView and opens IdentityVerifyActivity from
 * the search button. The shared list field feeds an IdentityAdapter, which is wrapped in a
 * RecyclerAdapterWithHF. initRecyclerView installs a refresh handler that calls loadData. onResume
 * fires that refresh 100 ms later, so the list is rebuilt each time the screen comes back to the
 * foreground.
 */
package com.privoria.shipper.activity.service.identity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.IdentityAdapter;
import com.privoria.shipper.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IdentityListActivity extends BaseActivity {

    @BindView(R.id.identity_recyclerview)
    RecyclerView identityRecyclerview;
    @BindView(R.id.identity_ptr_classic_framelayout)
    PtrClassicFrameLayout identityPtrClassicFramelayout;
    @BindView(R.id.identity_search_button)
    Button identitySearchButton;

    /**
     * Backing data shared with the IdentityAdapter. loadData changes it in place and then notifies
     * the wrapper, so the reference itself must not be replaced.
     */
    private List<String > list = new ArrayList<>();
    /**
     * Header/footer wrapper around the IdentityAdapter. loadData sends its change notification
     * through this wrapper.
     */
    private RecyclerAdapterWithHF adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "身份验证", false, 0, null, null);
    }

    @Override
    public void initView() {
        initRecyclerView();
    }

    @Override
    public void initLisener() {
        identitySearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IdentityListActivity.this, IdentityVerifyActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting through the view delays the refresh until 100 ms after resume. autoRefresh then
        // runs the handler set in initRecyclerView, so that handler must already be installed.
        identityPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                identityPtrClassicFramelayout.autoRefresh(true);
            }
        },100);
    }

    private void initRecyclerView(){
        IdentityAdapter adapter = new IdentityAdapter(this,list);
        this.adapter = new RecyclerAdapterWithHF(adapter);
        identityRecyclerview.setAdapter(this.adapter);
        identityRecyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        identityPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
    }

    /**
     * Runs inside onRefreshBegin. It clears the list, refills it with four fixed entries, notifies
     * the wrapper and then ends the pull-to-refresh animation, so every refresh leaves exactly
     * four rows.
     */
    private void loadData(){
        list.clear();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        adapter.notifyDataSetChanged();
        identityPtrClassicFramelayout.refreshComplete();
    }
}
