/*
 * Shows a paged, pull-to-refresh list of registrations for one insurance record, plus two totals
 * read from the same response. initView reads the record id, posts an automatic refresh, and then
 * builds the list. Its refresh and load-more handlers set the shared page and refresh flag before
 * calling loadData. The callback fills the totals from a key/value map, replaces or extends
 * insureList depending on the flag, and enables load-more while pages remain.
 */
package com.privoria.shipper.activity.service.insurance.zsblanket;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.blanketinsure.RegisterBlanketAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.blanketinsure.RegisterBlanketListBean;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ZsRegisterListActivity extends BaseActivity {

    @BindView(R.id.register_recyclerview)
    RecyclerView registerRecyclerview;
    @BindView(R.id.register_ptr_classic_framelayout)
    PtrClassicFrameLayout registerPtrClassicFramelayout;
    @BindView(R.id.register_total_goods_value)
    TextView registerTotalGoodsValue;
    @BindView(R.id.register_total_carry_money)
    TextView registerTotalCarryMoney;


    /**
     * Header/footer wrapper around RegisterBlanketAdapter; loadData notifies this one because it
     * is the adapter set on the RecyclerView.
     */
    private RecyclerAdapterWithHF registerAdapter;

    /**
     * 1-based page last requested. It resets to 1 on refresh, goes up before each load-more and
     * comes back down if that load-more fails.
     */
    private int page = 1;
    private boolean isRefresh;//是否是刷新操作
    /**
     * Handed to RegisterBlanketAdapter; only cleared and appended to here, never replaced.
     */
    private List<UserInsureT> insureList = new ArrayList<>();

    /**
     * Starts from the intent extra "insureInfoId" (0 if absent). Each successful response
     * overwrites it with the id of the record the server returned, so later pages use that id.
     */
    private long insureId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_list;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "登记列表", false, 0, "", null);
    }

    @Override
    public void initView() {
        insureId = getIntent().getLongExtra("insureInfoId",0);


        // Scheduled before initRegisterRecycler but run only after initView returns, so the
        // refresh handler is already installed when the auto-refresh fires. Unlike the blanket
        // list, this happens once per creation, not on every resume.
        registerPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                registerPtrClassicFramelayout.autoRefresh();
            }
        }, 100);

        initRegisterRecycler();
    }

    private void initRegisterRecycler() {
        RegisterBlanketAdapter adapter = new RegisterBlanketAdapter(this, insureList);
        registerAdapter = new RecyclerAdapterWithHF(adapter);
        registerRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        registerRecyclerview.setAdapter(registerAdapter);

        // A pull-down always starts again at page 1, and the set flag makes the response clear the
        // old rows.
        registerPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                isRefresh = true;
                loadData();
            }
        });
        registerPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Page is advanced before the request; a failed request rolls it back.
                page++;
                isRefresh = false;
                loadData();
            }
        });
    }

    private void loadData() {
        RetrofitUtil.getService().getRegisterList(insureId,page).enqueue(new MyCallBack<BaseBean<RegisterBlanketListBean>>() {
            @Override
            public void onSuccess(BaseBean<RegisterBlanketListBean> baseBean) {
                // The refresh indicator is ended first on every successful response, whether or
                // not it carries data.
                registerPtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    registerPtrClassicFramelayout.loadMoreComplete(true);
                }
                RegisterBlanketListBean data = baseBean.getData();
                if (data != null) {

                    UserInsureInfo insureInfo = data.getInsureInfo();
                    PageInfoBean<UserInsureT> pageInfo = data.getPageInfo();
                    Map<String, Object> total = data.getTotal();
                    // Only the two known keys are shown; other keys in the map are ignored, and a
                    // missing map leaves both texts unchanged.
                    if(total != null){
                        Iterator<String> iterator = total.keySet().iterator();
                        while(iterator.hasNext()){
                            String key = iterator.next();
                            if("INSUERPAYSUM".equals(key)){
                                // The value is cast to Double and divided by 10000 before display,
                                // so 250000.0 shows as "25.0".
                                registerTotalGoodsValue.setText((String.valueOf((Double)total.get(key)/10000)));
                            }else if("FREIGHTCOSTSUM".equals(key)){
                                // The "#" pattern prints no decimals and rounds, so 1234.6 shows
                                // as "1235".
                                DecimalFormat df = new DecimalFormat("#");
                                registerTotalCarryMoney.setText(String.valueOf(df.format(total.get(key))));
                            }
                        }
                    }
                    insureId = insureInfo.getId();
                    if (isRefresh) {
                        insureList.clear();
                    }
                    // On load-more the new page is appended after the rows already shown; on
                    // refresh the list was just cleared.
                    insureList.addAll(pageInfo.getList());
                    registerAdapter.notifyDataSetChanged();
                    // With 4 pages in total, load-more stays on through page 3 and turns off once
                    // page 4 is loaded.
                    if (pageInfo.getPages() > page) {
                        registerPtrClassicFramelayout.setLoadMoreEnable(true);
                    }else{
                        registerPtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                }
            }

            @Override
            public void onFail(String s) {
                ToastUtils.shortToast(s);
                // Every failure ends the refresh indicator. Only a load-more undoes its page
                // increment and closes the footer, so the next attempt fetches the same page.
                registerPtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    page--;
                    registerPtrClassicFramelayout.loadMoreComplete(true);
                }
            }

            @Override
            public void onReloadData() {
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<RegisterBlanketListBean>> response) {

            }
        });
    }

    @Override
    public void initLisener() {

    }
}
