/*
 * Shows agency invitation records as a paged list with pull-to-refresh and a load-more footer,
 * reloading from page 1 each time the screen resumes. Pull-to-refresh resets page to 1 and
 * load-more increments it; both then call loadData. The fields page, isRefresh and list are shared
 * between these paths and the request callbacks. The callbacks read page and isRefresh when the
 * response arrives, and those values decide whether the result replaces or extends the list and
 * whether a failure rolls back the page. Load-more stays enabled only while the server reports
 * more pages than the one just loaded.
 */
package com.privoria.shipper.activity.service.invite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.invite.AgencyInviteAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.invite.AgencyInvitationInfo;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AgencyInviteListActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.invite_recyclerview)
    RecyclerView inviteRecyclerview;
    @BindView(R.id.invite_ptr_classic_framelayout)
    PtrClassicFrameLayout invitePtrClassicFramelayout;
    /**
     * Wraps AgencyInviteAdapter so the pull-to-refresh layout can add its header and footer.
     * Change notifications go through this wrapper, not the inner adapter.
     */
    private RecyclerAdapterWithHF adapter;

    /**
     * The same list instance is held by AgencyInviteAdapter, so it is only changed in place with
     * clear and addAll and never replaced after initRecyclerView.
     */
    private List<AgencyInvitationInfo> list = new ArrayList<>();

    /**
     * Page number sent to the server, starting at 1; it is also compared with the server's page
     * count.
     */
    private int page = 1;

    /**
     * True when the current request came from pull-to-refresh. It makes a success clear the list
     * first, and it stops a failure from decrementing page.
     */
    private boolean isRefresh = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"邀请记录",false,0,null,null);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads page 1 and replaces the
        // list. The refresh starts 100 ms later instead of immediately.
        invitePtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                invitePtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    private void initRecyclerView(){
        // The list is recreated before the adapter is built, so the adapter and this activity
        // share the new instance.
        list = new ArrayList<>();
        AgencyInviteAdapter myAdapter = new AgencyInviteAdapter(this,list);
        adapter = new RecyclerAdapterWithHF(myAdapter);
        inviteRecyclerview.setAdapter(adapter);
        inviteRecyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        invitePtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                loadData();
            }
        });

        invitePtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Incremented before the request; a failed load-more rolls it back in onFail, so
                // the next attempt asks for the same page again.
                page++;
                isRefresh = false;
                loadData();
                // The footer is completed right after the request is queued, before any response
                // arrives.
                invitePtrClassicFramelayout.loadMoreComplete(true);
            }
        });

    }


        /**
         * 获取邀请记录数据
         */

        private void loadData(){
        // Sends the value of page at call time; every trigger sets page before calling here.
        Call<BaseBean<PageInfoBean<AgencyInvitationInfo>>> call = RetrofitUtil.getService().getAgencyInviteInfo(page);
        call.enqueue(new MyCallBack<BaseBean<PageInfoBean<AgencyInvitationInfo>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<AgencyInvitationInfo>> body) {
                // Called on both success and failure so the refresh header stops, even when the
                // request came from load-more.
                invitePtrClassicFramelayout.refreshComplete();
                PageInfoBean<AgencyInvitationInfo> data = body.getData();
                if (data!=null){
                    List<AgencyInvitationInfo> infoList = data.getList();
                    // Example: with 3 pages, a response for page 1 or 2 enables load-more, and at
                    // page 3 the check 3 > 3 fails and disables it.
                    if (data.getPages()>page){
                        invitePtrClassicFramelayout.setLoadMoreEnable(true);
                    }else{
                        invitePtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                    // A null list leaves the shown items unchanged, while load-more is still
                    // updated from the page count.
                    if (infoList!=null){
                        if (isRefresh){
                            list.clear();
                        }
                        list.addAll(infoList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.shortToast(error);
                // A failed refresh keeps page at 1, so no rollback is needed for it.
                if (!isRefresh){
                    page--;
                }
                invitePtrClassicFramelayout.refreshComplete();
            }

            @Override
            public void onReloadData() {
                // Retries with the current page and isRefresh, so the retried response is handled
                // the same way as the first attempt.
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<AgencyInvitationInfo>>> response) {

            }
        });

    }

    @Override
    public void initLisener() {

    }

    @Override
    public void onClick(View v) {

    }

}
