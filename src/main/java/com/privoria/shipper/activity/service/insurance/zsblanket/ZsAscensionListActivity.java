/*
 * Shows a paged list of records for the insurance entry whose id arrives in the intent, and lets
 * the user open a screen to add one. Pull-to-refresh and load-more both set the shared page and
 * isRefresh fields and then call loadData. Its callback reads those fields to decide whether to
 * replace or append rows and whether to end the load-more state. A refresh is triggered on every
 * resume, so the list reloads after returning from the add screen.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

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
import com.privoria.shipper.adapter.zsblanket.ZsAscensionAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.zsblanket.ZsBlanketRecord;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ZsAscensionListActivity extends BaseActivity {

    @BindView(R.id.ascension_recyclerview)
    RecyclerView ascensionRecyclerview;
    @BindView(R.id.ascension_ptr_classic_framelayout)
    PtrClassicFrameLayout ascensionPtrClassicFramelayout;
    @BindView(R.id.ascension_button)
    Button ascensionButton;

    /**
     * Read from the "insureInfoId" extra, defaulting to 0 when absent. It is sent with each list
     * request and forwarded to the add screen.
     */
    private long id;
    /**
     * Handed to ZsAscensionAdapter; loadData clears and appends to this same instance, then
     * notifies the wrapping adapter.
     */
    private List<ZsBlanketRecord> list = new ArrayList<>();
    private RecyclerAdapterWithHF adapter;

    /**
     * Page numbers start at 1; refresh resets to 1 and load-more increments before requesting.
     */
    private int page = 1;
    /**
     * True for a pull-to-refresh request, false for load-more; the response callback reads it to
     * choose between replacing and appending.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "提额记录", false, 0, "", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zs_ascension_list;
    }

    @Override
    public void initView() {
        id = getIntent().getLongExtra("insureInfoId", 0L);
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The 100 ms delay runs autoRefresh after resume, which calls onRefreshBegin and so loads
        // page 1.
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
                Intent intent = new Intent(ZsAscensionListActivity.this, AddZsAscensionActivity.class);
                intent.putExtra("insureInfoId", id);
                startActivity(intent);
            }
        });
    }

    private void initRecycler() {
        ZsAscensionAdapter mAdapter = new ZsAscensionAdapter(this, list);
        // The header/footer wrapper is what the RecyclerView holds, so change notifications go to
        // it, not to mAdapter.
        adapter = new RecyclerAdapterWithHF(mAdapter);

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
                // The page is advanced before the request. A failed load-more rolls it back, so
                // the next attempt asks for the same page again.
                page++;
                isRefresh = false;
                loadData();
            }
        });
    }

    private void loadData() {
        // Requests the current page for id; the anonymous callback runs once per request and reads
        // page and isRefresh as they are when the response arrives.
        RetrofitUtil.getService().getZsAscensionList(id, page).enqueue(new MyCallBack<BaseBean<PageInfoBean<ZsBlanketRecord>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<ZsBlanketRecord>> basebean) {
                //关闭刷新
                ascensionPtrClassicFramelayout.refreshComplete();
                // Only a load-more request has a load-more state to end.
                if (!isRefresh) {
                    ascensionPtrClassicFramelayout.loadMoreComplete(true);
                }
                PageInfoBean<ZsBlanketRecord> bean = basebean.getData();
                // A null data body leaves the list, the button and the load-more setting
                // untouched.
                if (bean != null) {
                    List<ZsBlanketRecord> records = bean.getList();

                    // Hide the button once any record has status 1
                    for (int i = 0; i < records.size(); i++) {
                        // The loop stops at the first record with status 1 and hides the button.
                        // Otherwise, on a refresh, the last record checked leaves it visible. An
                        // empty page leaves the button as it was; a further page can only hide it.
                        if (records.get(i).getStatus() == 1) {
                            ascensionButton.setVisibility(View.GONE);
                            break;
                        } else if (isRefresh) {
                            ascensionButton.setVisibility(View.VISIBLE);
                        }
                    }

                    // Refresh replaces the rows, load-more appends them after the existing ones.
                    if (isRefresh) {
                        list.clear();
                    }

                    list.addAll(records);
                    adapter.notifyDataSetChanged();

                    // With 3 pages in total, load-more stays on after page 2 (3 > 2) and turns off
                    // after page 3 (3 > 3 is false).
                    if (bean.getPages() > page) {
                        ascensionPtrClassicFramelayout.setLoadMoreEnable(true);
                    } else {
                        ascensionPtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // Ends the refresh indicator whichever kind of request failed, then shows the
                // error text as a toast.
                ascensionPtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    page--;
                    ascensionPtrClassicFramelayout.loadMoreComplete(true);
                }
                ToastUtils.shortToast(error);
            }

            @Override
            public void onReloadData() {
                // Repeats the request with the current page and isRefresh values unchanged.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<ZsBlanketRecord>>> response) {

            }
        });
    }


}
