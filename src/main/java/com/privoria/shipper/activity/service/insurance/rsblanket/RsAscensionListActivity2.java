/*
 * Lists the ZsBlanketRecord pages that getRsAscensionList2 returns for the id in the insureInfoId
 * extra, with pull to refresh and load more. Its button opens AddRsAscensionActivity2 with the
 * same id. An auto refresh is posted on each resume; its handler sets page to 1 and isRefresh to
 * true before loadData, while load more increments page and clears isRefresh. The network callback
 * reads those two fields to choose between replacing and appending the list, to undo a failed page
 * step, and to set the add button's visibility.
 */
package com.privoria.shipper.activity.service.insurance.rsblanket;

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
import com.privoria.shipper.adapter.rsblanket.RsAscensionAdapter2;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.zsblanket.ZsBlanketRecord;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * rs提额
 */

public class RsAscensionListActivity2 extends BaseActivity {
    @BindView(R.id.ascension_recyclerview)
    RecyclerView ascensionRecyclerview;
    @BindView(R.id.ascension_ptr_classic_framelayout)
    PtrClassicFrameLayout ascensionPtrClassicFramelayout;
    @BindView(R.id.ascension_button)
    Button ascensionButton;
    /**
     * The same instance is cleared or appended to by the callback, never replaced, and the wrapper
     * adapter is notified afterwards.
     */
    private List<ZsBlanketRecord> list = new ArrayList<>();
    private RecyclerAdapterWithHF adapter;
    /**
     * Page requested next, starting at 1. Refresh sets it to 1 and load more increments it; a
     * failed load more decrements it again.
     */
    private int page = 1;
    /**
     * Tells the callback whether to clear before adding, whether it may make the button visible,
     * and whether a failure should undo the page step.
     */
    private boolean isRefresh = true;
    /**
     * Zero if the extra is absent; it is used for both the list request and the add screen's
     * intent.
     */
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "提额记录", false, 0, "", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Since this fires on every resume, coming back from the add screen shows page 1 again
        // with any new record.
        ascensionPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ascensionPtrClassicFramelayout.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void initView() {
        id = getIntent().getLongExtra("insureInfoId", 0);
        initRecycler();
    }

    @Override
    public void initLisener() {
        ascensionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RsAscensionListActivity2.this, AddRsAscensionActivity2.class);
                intent.putExtra("insureInfoId", id);
                startActivity(intent);
            }
        });
    }

    private void initRecycler() {
        RsAscensionAdapter2 adapter = new RsAscensionAdapter2(this, list);
        // The RecyclerView gets only the wrapper, and notifyDataSetChanged is called on it, not on
        // the inner adapter.
        this.adapter = new RecyclerAdapterWithHF(
                adapter
        );
        ascensionRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ascensionRecyclerview.setAdapter(this.adapter);
        ascensionPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts paging so the response replaces the whole list.
                page = 1;
                isRefresh = true;
                loadData();
            }
        });

        ascensionPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Advanced before the request is sent; onFail undoes the step so a retry fetches
                // the same page.
                page++;
                isRefresh = false;
                loadData();
                ascensionPtrClassicFramelayout.loadMoreComplete(true);
            }
        });
    }

    private void loadData() {
        Call<BaseBean<PageInfoBean<ZsBlanketRecord>>> call = RetrofitUtil.getService().getRsAscensionList2(id, page);
        call.enqueue(new MyCallBack<BaseBean<PageInfoBean<ZsBlanketRecord>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<ZsBlanketRecord>> response) {
                // Stops the pull header whether or not data is null.
                ascensionPtrClassicFramelayout.refreshComplete();
                PageInfoBean<ZsBlanketRecord> data = response.getData();
                if (data != null) {
                    List<ZsBlanketRecord> list = data.getList();
                    // The add button is hidden as soon as one record on this page has status 1 and
                    // shown otherwise on a refresh; a later page can only hide it, and an empty
                    // page leaves it as it was.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getStatus() == 1) {
                            ascensionButton.setVisibility(View.GONE);
                            break;
                        } else if (isRefresh) {
                            ascensionButton.setVisibility(View.VISIBLE);
                        }
                    }
                    if (isRefresh) {
                        RsAscensionListActivity2.this.list.clear();
                    }
                    RsAscensionListActivity2.this.list.addAll(list);
                    adapter.notifyDataSetChanged();
                    // With getPages() at 2, page 1 enables load more and page 2 disables it; a
                    // single page disables it at once.
                    if (data.getPages() > page) {
                        ascensionPtrClassicFramelayout.setLoadMoreEnable(true);
                    } else {
                        ascensionPtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // The header is stopped before the page is rolled back, and only a failed load
                // more rolls it back.
                ascensionPtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    page--;
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // Retries with whatever page and isRefresh currently hold.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<ZsBlanketRecord>>> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rs_ascension_list;
    }
}
