/*
 * Lists UserInsureT items for one insureId through getRegisterList2, one page at a time, with
 * pull-to-refresh, load-more and two totals. initView takes the id from the intent and schedules
 * an automatic refresh. The refresh handler and the load-more listener set the page and the
 * isRefresh flag, then call loadData. On success, loadData replaces or extends insureList, writes
 * the totals and decides whether more pages can be loaded. Because the callback reads page,
 * isRefresh and insureId when the response arrives, they must be set before each request.
 */
package com.privoria.shipper.activity.service.insurance.rsblanket;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

public class RegisterListActivity2 extends BaseActivity {

    @BindView(R.id.register_ptr_classic_framelayout)
    PtrClassicFrameLayout registerPtrClassicFramelayout;

    @BindView(R.id.register_recyclerview)
    RecyclerView registerRecyclerview;

    @BindView(R.id.register_total_goods_value)
    TextView registerTotalGoodsValue;

    @BindView(R.id.register_total_carry_money)
    TextView registerTotalCarryMoney;

    /**
     * Created in the constructor and never reassigned; loadData only clears and appends it, so
     * RegisterBlanketAdapter keeps receiving the same list object.
     */
    private List<UserInsureT> insureList;
    private RecyclerAdapterWithHF registerAdapter;
    /**
     * Initially the insureInfoId extra, defaulting to 0. Every successful response overwrites it
     * with the returned id, which is then used for following pages.
     */
    private long insureId;
    /**
     * Number of the page most recently requested. A refresh sets it to 1, and load-more increments
     * it first.
     */
    private int page = 1;
    /**
     * Marks the current request as a refresh (true) or a load-more (false). The response uses it
     * to clear or append the rows and to decide whether to close the load-more footer.
     */
    private boolean isRefresh;

    private String registerStartDate;
    private String registerEndDate;

    public RegisterListActivity2() {
        insureList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "登记列表", false, 0, "", null);
    }

    @Override
    public void initView() {
        insureId = getIntent().getLongExtra("insureInfoId",0);

        // The delayed autoRefresh runs on the UI thread after initView returns, so the handler
        // installed by initRegisterRecycler is already in place.
        registerPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                registerPtrClassicFramelayout.autoRefresh();
            }
        }, 100 );
        initRegisterRecycler();
    }

    private void initRegisterRecycler() {
        RegisterBlanketAdapter registerBlanketAdapter = new RegisterBlanketAdapter(this, insureList);
        // The header/footer wrapper is what the load-more footer needs, and it is the adapter that
        // gets notifyDataSetChanged.
        registerAdapter = new RecyclerAdapterWithHF(registerBlanketAdapter);
        registerRecyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        registerRecyclerview.setAdapter(registerAdapter);

        registerPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarting at page 1 in refresh mode makes the response replace the old rows.
                page = 1;
                isRefresh = true;
                loadData();
            }
        });


        registerPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Advances the page before the request; loadMoreComplete is called when the
                // response arrives.
                page++;
                isRefresh = false;
                loadData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_list;
    }

    @Override
    public void initLisener() {

    }

    private void loadData() {
        RetrofitUtil.getService().getRegisterList2(insureId,page).enqueue(new MyCallBack<BaseBean<RegisterBlanketListBean>>() {
            @Override
            public void onSuccess(BaseBean<RegisterBlanketListBean> baseBean) {
                // Every success ends the refresh indicator. The load-more footer is ended only
                // when this was a load-more request.
                registerPtrClassicFramelayout.refreshComplete();
                if (!isRefresh) {
                    registerPtrClassicFramelayout.loadMoreComplete(true);
                }
                RegisterBlanketListBean registerBlanketListBean = baseBean.getData();

                if(registerBlanketListBean != null) {

                    UserInsureInfo info = registerBlanketListBean.getInsureInfo();

                    PageInfoBean<UserInsureT> data = registerBlanketListBean.getPageInfo();

                    //计算总货值和总运费

                    Map<String,Object> total = registerBlanketListBean.getTotal();
                    if (total != null) {
                        Set<String> keys = total.keySet();
                        for (String key : keys) {
                            if ("INSUERPAYSUM".equals(key)) {
                                // Cast to double and divided by 10000 before showing, for example
                                // 80000.0 is displayed as 8.0.
                                double sum = (double) total.get(key);
                                registerTotalGoodsValue.setText(String.valueOf(sum / 10000d));
                            } else if ("FREIGHTCOSTSUM".equals(key)) {
                                // The "#" pattern drops fraction digits with half-even rounding,
                                // so 99.5 shows as 100 and 98.5 as 98.
                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                registerTotalCarryMoney.setText(String.valueOf(decimalFormat.format(total.get(key))));
                            }
                        }
                    }

                    insureId = info.getId();

                    // On refresh the earlier rows are removed first; on load-more the new page is
                    // added after the existing rows.
                    if (isRefresh) {
                        insureList.clear();
                    }
                    insureList.addAll(data.getList());
                    registerAdapter.notifyDataSetChanged();
                    // More pages are offered only while the page count is above the current page.
                    // For example, with 2 pages load-more turns off as soon as page 2 arrives.
                    if(data.getPages() > page) {
                        registerPtrClassicFramelayout.setLoadMoreEnable(true);
                    } else {
                        registerPtrClassicFramelayout.setLoadMoreEnable(false);
                    }
                }
            }

            @Override
            public void onCertify(Response<BaseBean<RegisterBlanketListBean>> response) {

            }

            @Override
            public void onFail(String message) {
                // A failed load-more returns the page counter to the last loaded page.
                if (!isRefresh) {
                    page--;
                    registerPtrClassicFramelayout.loadMoreComplete(true);
                }
                ToastUtils.shortToast(message);
                // The refresh indicator is stopped whether the failed request was a refresh or a
                // load-more.
                registerPtrClassicFramelayout.refreshComplete();
            }

            @Override
            public void onReloadData() {
                // Retries with the current page and mode, so the retry asks for the same page
                // again.
                loadData();
            }
        });
    }
}
