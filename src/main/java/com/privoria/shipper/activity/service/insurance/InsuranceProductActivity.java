/*
 * Shows insurance products in a paged pull-to-refresh list and opens the calculator screen.
 * Pull-to-refresh resets productPage to 1 and replaces the list; load more moves to the next page
 * and appends. Both paths share loadProductData. Its callback reads isProductRefresh to choose
 * between clearing and appending and ends the matching animation. It enables load more only while
 * the server reports more pages than the current one. Failed or certification replies roll back a
 * load-more page step.
 */
package com.privoria.shipper.activity.service.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.InsureProductAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 保险产品（弃用）
 */
@Deprecated
public class InsuranceProductActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.product_recyclerview)
    RecyclerView productRecyclerview;
    @BindView(R.id.product_ptr_classic_framelayout)
    PtrClassicFrameLayout productPtrClassicFramelayout;
    @BindView(R.id.go_to_calculator)
    TextView goToCalculator;

    /**
     * Rows shown by InsureProductAdapter. They are changed in place, and each change is announced
     * through the wrapper adapter.
     */
    private List<UserInsureProduct> productList = new ArrayList<>();
    private RecyclerAdapterWithHF adapter;
    // 保险产品页码
    private int productPage = 1;
    // 保险产品下拉刷新判断
    private boolean isProductRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "保险产品", false, 0, "", null);
    }

    @Override
    public void initView() {
        initProductRecycler();
        // The delayed autoRefresh runs the handler installed in initProductRecycler just above, so
        // the first page loads through the same refresh path.
        productPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                productPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
    }

    @Override
    public void initLisener() {
        goToCalculator.setOnClickListener(this);
    }

    // 保险产品
    private void initProductRecycler() {
        InsureProductAdapter insureProductAdapter = new InsureProductAdapter(this, productList);
        // Lets the adapter show and hide the activity's loading dialog.
        insureProductAdapter.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                showLoadingDialog();
            }

            @Override
            public void stopProgressBar() {
                hideLoadingDialog();
            }
        });
        adapter = new RecyclerAdapterWithHF(insureProductAdapter);
        productRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productRecyclerview.setAdapter(adapter);
        productPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 1 together with the refresh flag makes the reply replace the whole list.
                productPage = 1;
                isProductRefresh = true;
                loadProductData();
            }
        });
        productPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is incremented before the reply arrives, and a failed request
                // rolls it back.
                productPage++;
                isProductRefresh = false;
                loadProductData();
                // Loading is reported as finished when the reply arrives.
            }
        });
    }

    private void loadProductData() {
        RetrofitUtil.getService()
                .getInsureProduct(productPage)
                .enqueue(new MyCallBack<BaseBean<PageInfoBean<UserInsureProduct>>>() {
                    @Override
                    public void onSuccess(BaseBean<PageInfoBean<UserInsureProduct>> baseBean) {
                        // refreshComplete is called for both kinds of request; loadMoreComplete is
                        // called only when the request came from load more.
                        productPtrClassicFramelayout.refreshComplete();
                        // isProductRefresh is read when the reply arrives, so it reflects the most
                        // recently started request.
                        if (!isProductRefresh) {
                            productPtrClassicFramelayout.loadMoreComplete(true);
                        }
                        if (baseBean.getData() != null) {
                            List<UserInsureProduct> list = baseBean.getData().getList();
                            if (list != null) {
                                // A refresh clears the old rows before adding page 1, while load
                                // more appends. A null page list leaves the rows unchanged.
                                if (isProductRefresh) {
                                    productList.clear();
                                }
                                productList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                            // Example: with 3 pages, pages 1 and 2 leave load more enabled; at
                            // page 3 the test 3 > 3 fails and turns it off. With null data this
                            // state is left as it was.
                            if (baseBean.getData().getPages() > productPage) {
                                productPtrClassicFramelayout.setLoadMoreEnable(true);
                            } else {
                                productPtrClassicFramelayout.setLoadMoreEnable(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        productPtrClassicFramelayout.refreshComplete();
                        if (!isProductRefresh) {
                            // Undoing the step made in loadMore lets the next load more ask for
                            // the same page again. A failed refresh keeps page 1.
                            productPage--;
                            productPtrClassicFramelayout.loadMoreComplete(true);
                        }
                        ToastUtils.shortToast(s);
                    }

                    @Override
                    public void onReloadData() {
                        // Retries with productPage and the flag unchanged.
                        loadProductData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<PageInfoBean<UserInsureProduct>>> response) {
                        // Handled like a failure but without a toast: the animations end and a
                        // load-more page step is rolled back.
                        productPtrClassicFramelayout.refreshComplete();
                        if (!isProductRefresh) {
                            productPage--;
                            productPtrClassicFramelayout.loadMoreComplete(true);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_product;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_to_calculator:
                startActivity(new Intent(this, InsureCalculatorActivity2.class));
                break;
        }

    }
}
