/*
 * Shows the paged list of amount-increase records for one insurance entry, with pull-to-refresh,
 * load-more and a button that opens AscensionActivity for a new record. onResume triggers a
 * refresh each time the screen is shown, so returning from AscensionActivity reloads page 1. The
 * page and isRefresh fields are shared by both gestures and loadData: a refresh resets to page 1
 * and replaces the list, while load-more advances the page and appends. The same list object is
 * handed to AscensionAdapter at setup and is only cleared and appended after that, never replaced.
 */
package com.privoria.shipper.activity.service.insurance.rbblanketinsure;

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
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.blanketinsure.AscensionAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureRecord;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@Deprecated
public class AscensionListActivity extends BaseActivity {

    @BindView(R.id.ascension_recyclerview)
    RecyclerView ascensionRecyclerview;
    @BindView(R.id.ascension_ptr_classic_framelayout)
    PtrClassicFrameLayout ascensionPtrClassicFramelayout;
    @BindView(R.id.ascension_button)
    Button ascensionButton;
    private List<UserInsureRecord> list = new ArrayList<>();
    private RecyclerAdapterWithHF adapter;
    /**
     * Last page requested, counting from 1.
     */
    private int page = 1;
    /**
     * Tells loadData's callbacks whether the current request came from a refresh or from
     * load-more.
     */
    private boolean isRefresh = true;
    /**
     * Entry id from "insureInfoId", 0 when absent; used for the list request and passed on to
     * AscensionActivity.
     */
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ascension_list;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "提额记录", false, 0, "", null);
    }

    @Override
    public void initView() {
        id = this.getIntent().getLongExtra("insureInfoId", 0);
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // autoRefresh goes through the same onRefreshBegin path as a pull, so every resume,
        // including the first, reloads page 1 after a 100 ms delay.
        ascensionPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ascensionPtrClassicFramelayout.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void initLisener() {
        ascensionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "isUpdate" extra is sent, so AscensionActivity starts a new record rather
                // than editing one.
                Intent intent = new Intent(AscensionListActivity.this, AscensionActivity.class);
                intent.putExtra("insureInfoId", id);
                startActivity(intent);
            }
        });
    }

    private void initRecycler() {
        AscensionAdapter ascensionAdapter = new AscensionAdapter(this, list);
        // Change notifications go to this wrapper, not to AscensionAdapter directly.
        adapter = new RecyclerAdapterWithHF(ascensionAdapter);
        ascensionRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ascensionRecyclerview.setAdapter(adapter);

        ascensionPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                loadData();
            }
        });

        ascensionPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page number is advanced before the request. If the request fails it is
                // rolled back in onFail, so the next load-more requests that page again.
                page++;
                isRefresh = false;
                loadData();
            }
        });
    }

    private void loadData() {
        RetrofitUtil.getService().getAscensionList(id, page).enqueue(new MyCallBack<BaseBean<PageInfoBean<UserInsureRecord>>>() {

            @Override
            public void onSuccess(BaseBean<PageInfoBean<UserInsureRecord>> bean) {
                // Both the refresh and the load-more states are ended before the data is checked,
                // even when data is null.
                ascensionPtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    ascensionPtrClassicFramelayout.loadMoreComplete(true);
                }
                PageInfoBean<UserInsureRecord> data = bean.getData();
                if (data != null) {
                    List<UserInsureRecord> records = data.getList();
                    // A record with status 1 hides the button; a refresh without one shows it. A
                    // page with no records leaves it unchanged, and a further page can only hide it.
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).getStatus() == 1) {
                            ascensionButton.setVisibility(View.GONE);
                            break;
                        } else if (isRefresh) {
                            ascensionButton.setVisibility(View.VISIBLE);
                        }
                    }

                    if (isRefresh) {
                        list.clear();
                    }
                    list.addAll(records);
                    adapter.notifyDataSetChanged();
                    //上拉加载是否可用
                    int pages = data.getPages();
                    // Example: with pages 3, loading page 2 keeps load-more on, and loading page 3
                    // turns it off.
                    if (pages > page) {
                        ascensionPtrClassicFramelayout.setLoadMoreEnable(true);
                    } else {
                        ascensionPtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.shortToast(msg);
                if (!isRefresh) {
                    page--;
                    ascensionPtrClassicFramelayout.loadMoreComplete(true);
                }
                ascensionPtrClassicFramelayout.refreshComplete();
            }
            // Reissues the request with the current page and isRefresh unchanged.
            @Override
            public void onReloadData() {
                loadData();
            }

            // Left empty, so this callback does nothing on this screen.
            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<UserInsureRecord>>> response) {
            }
        });
    }
}
