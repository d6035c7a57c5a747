/*
 * Shows a paged, pull-to-refresh list of UserInsureT items for one insureId, with a goods-value
 * total and a freight total above it. initView reads the id from the intent and schedules an
 * automatic refresh. The refresh handler resets to page 1, the load-more listener advances the
 * page, and both call loadData. The loadData callback fills insureList, updates the totals and
 * turns load-more on or off. The page, isRefresh and insureId fields carry state from a request to
 * its response, so they must be set before loadData is called.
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

public class RegisterListActivity extends BaseActivity {

    @BindView(R.id.register_ptr_classic_framelayout)
    PtrClassicFrameLayout registerPtrClassicFramelayout;

    @BindView(R.id.register_recyclerview)
    RecyclerView registerRecyclerview;

    @BindView(R.id.register_total_goods_value)
    TextView registerTotalGoodsValue;

    @BindView(R.id.register_total_carry_money)
    TextView registerTotalCarryMoney;

    /**
     * Assigned once in the constructor. After that it is only cleared or appended to, never
     * reassigned, so the list handed to RegisterBlanketAdapter is the one that loadData fills.
     */
    private List<UserInsureT> insureList;
    private RecyclerAdapterWithHF registerAdapter;
    /**
     * Starts as the insureInfoId intent extra, or 0 if the extra is absent. Each successful
     * response replaces it with the id it returns, so later pages are requested with that id.
     */
    private long insureId;
    /**
     * Page number of the latest request, starting at 1. A refresh resets it to 1, and load-more
     * increments it before sending.
     */
    private int page = 1;
    /**
     * True for a pull-to-refresh request and false for load-more. The callback reads it to choose
     * between replacing and appending the rows, and to decide whether to end the load-more footer.
     */
    private boolean isRefresh;

    private String registerStartDate;
    private String registerEndDate;

    public RegisterListActivity() {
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

        // The auto refresh runs 100 ms later on the UI thread. initView is also running on that
        // thread, so initRegisterRecycler below installs the refresh handler before the posted
        // runnable fires.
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
        // The wrapper adapter lets the pull-to-refresh layout add its load-more footer. Changes
        // are signalled by calling notifyDataSetChanged on this wrapper.
        registerAdapter = new RecyclerAdapterWithHF(registerBlanketAdapter);
        registerRecyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        registerRecyclerview.setAdapter(registerAdapter);

        registerPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Going back to page 1 and marking the request as a refresh makes the response
                // clear the old rows instead of appending to them.
                page = 1;
                isRefresh = true;
                loadData();
            }
        });


        registerPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request, and loadMoreComplete is called when the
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
        RetrofitUtil.getService().getRegisterList(insureId,page).enqueue(new MyCallBack<BaseBean<RegisterBlanketListBean>>() {
            @Override
            public void onSuccess(BaseBean<RegisterBlanketListBean> baseBean) {
                // The refresh indicator is stopped on every success. The load-more footer is
                // stopped only for a load-more request.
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
                                // The value is cast to double and divided by 10000 for display, so
                                // 250000.0 is shown as 25.0.
                                double sum = (double) total.get(key);
                                registerTotalGoodsValue.setText(String.valueOf(sum / 10000d));
                            } else if ("FREIGHTCOSTSUM".equals(key)) {
                                // The pattern "#" prints no fraction digits and rounds half-even:
                                // 1234.5 becomes 1234 and 1235.5 becomes 1236.
                                DecimalFormat decimalFormat = new DecimalFormat("#");
                                registerTotalCarryMoney.setText(String.valueOf(decimalFormat.format(total.get(key))));
                            }
                        }
                    }

                    insureId = info.getId();

                    // A refresh replaces the whole list. Load-more keeps the rows already shown
                    // and adds the new page after them.
                    if (isRefresh) {
                        insureList.clear();
                    }
                    insureList.addAll(data.getList());
                    registerAdapter.notifyDataSetChanged();
                    // Load-more stays enabled only while pages remain. With 3 pages it is enabled
                    // after page 1 or 2 and disabled once page 3 has loaded.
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
                // On a failed load-more the page counter is rolled back, so the same page is
                // requested again next time.
                if (!isRefresh) {
                    page--;
                    registerPtrClassicFramelayout.loadMoreComplete(true);
                }
                ToastUtils.shortToast(message);
                // Called for both refresh and load-more, so a failed pull-to-refresh also stops
                // its indicator.
                registerPtrClassicFramelayout.refreshComplete();
            }

            @Override
            public void onReloadData() {
                loadData();
            }
        });
    }
}
