/*
 * Shows a paged list of insurance products with pull-to-refresh and load-more. initView() wraps
 * the product adapter for the refresh layout, hooks the adapter's progress callbacks to the
 * loading dialog, and starts a refresh shortly after the view is built. Refresh resets productPage
 * to 1 and load-more increments it. Both then call loadProductData(), whose callback either
 * replaces or extends productList depending on isProductRefresh, and switches load-more on or off
 * from the page count.
 */
package com.privoria.shipper.fragment.insurance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.InsureProductAdapter;
import com.privoria.shipper.base.BaseFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 保险产品
 */
public class GoodsInsureFragment extends BaseFragment {

    @BindView(R.id.product_recyclerview)
    RecyclerView productRecyclerview;
    @BindView(R.id.product_ptr_classic_framelayout)
    PtrClassicFrameLayout productPtrClassicFramelayout;
    Unbinder unbinder;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Rows shown through the adapter; grows by one server page with each successful load-more.
     */
    private List<UserInsureProduct> productList = new ArrayList<>();
    /**
     * One-based number of the page most recently requested; load-more moves it before the request
     * is sent, and onFail can move it back.
     */
    private int productPage = 1;
    private String mParam1;
    private String mParam2;

    public GoodsInsureFragment() {
        // Required empty public constructor
    }

    public static GoodsInsureFragment newInstance(){
        GoodsInsureFragment fragment = new GoodsInsureFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        Logger.d("fragment1 onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_insure_product, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Wrapper that the RecyclerView actually uses; onSuccess notifies this object, not the inner
     * product adapter.
     */
    private RecyclerAdapterWithHF adapter;

    private void initView() {
        InsureProductAdapter adapter2  = new InsureProductAdapter(getActivity(), productList);
        // Lets the product adapter show and hide this fragment's loading dialog.
        adapter2.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void startProgressBar() {
                showLoadingDialog();
            }

            @Override
            public void stopProgressBar() {
                hideLoadingDialog();
            }
        });
        adapter = new RecyclerAdapterWithHF(adapter2);
        productRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false));
        productRecyclerview.setAdapter(adapter);
        // autoRefresh is posted 100 ms later, by which time setPtrHandler below has run, so
        // onRefreshBegin is in place to load page 1.
        productPtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                productPtrClassicFramelayout.autoRefresh(true);
            }
        }, 100);
        productPtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always asks for page 1 and marks the reply to replace the list.
                productPage = 1;
                isProductRefresh = true;
                loadProductData();
            }
        });
        productPtrClassicFramelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                productPage++;
                isProductRefresh = false;
                loadProductData();
                // Called right after the request is queued, so the footer's loading state ends
                // before the reply arrives; whether more pages exist is set later, in onSuccess.
                productPtrClassicFramelayout.loadMoreComplete(true);
            }
        });
    }

    /**
     * Read when a reply arrives, not when the request was sent, so it reflects the most recently
     * started refresh or load-more.
     */
    private boolean isProductRefresh;

    private void loadProductData() {
        // Captured so that onFail can tell whether productPage has changed since this request was
        // sent.
        final int requestedPage = productPage;
        RetrofitUtil.getService().getInsureProduct(productPage)
                .enqueue(new MyCallBack<BaseBean<PageInfoBean<UserInsureProduct>>>() {
                    @Override
                    public void onSuccess(BaseBean<PageInfoBean<UserInsureProduct>> bean) {
                        productPtrClassicFramelayout.refreshComplete();
                        if (bean.getData() != null) {
                            List<UserInsureProduct> list = bean.getData().getList();
                            if (list != null) {
                                // A refresh replaces the rows; a load-more appends to them.
                                if (isProductRefresh) {
                                    productList.clear();
                                }
                                productList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                            // Load-more stays on while the server reports more pages than the
                            // current one: with 3 pages, page 2 enables it and page 3 turns it
                            // off.
                            if (bean.getData().getPages() > productPage) {
                                productPtrClassicFramelayout.setLoadMoreEnable(true);
                            } else {
                                productPtrClassicFramelayout.setLoadMoreEnable(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        productPtrClassicFramelayout.refreshComplete();
                        // Steps the page back only for a load-more whose page is still current and
                        // above 1. A failed page 3 returns productPage to 2, so the next load-more
                        // asks for 3 again; a failed refresh keeps page 1.
                        if (!isProductRefresh && productPage == requestedPage && productPage > 1) {
                            productPage--;
                        }
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        // Retries with the current productPage.
                        loadProductData();
                    }

                    @Override
                    public void onCertify(Response<BaseBean<PageInfoBean<UserInsureProduct>>> response) {
                        // Only the refresh indicator is stopped; the list and the page number are
                        // left as they are.
                        productPtrClassicFramelayout.refreshComplete();
                    }
                });
    }

}
