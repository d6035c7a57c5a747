/*
 * Searchable, paged list of goods codes loaded from the server. Tapping a row registers that code
 * under the tax rate from the intent, then opens GoodsInfoActivity and posts a GoodsInfoEvent.
 * Pull-to-refresh, the search button and the adapter's load-more all share one page counter and
 * one list. A response for page 1 replaces the list, and later pages are appended. Failures on
 * later pages roll the counter back so that the next load-more asks for the same page again.
 */
package com.privoria.shipper.activity.service.bill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.bill.AllProductNameAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.bill.SystemInvoiceCode;
import com.privoria.shipper.eventbus.GoodsInfoEvent;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AllGoodsNameActivity extends BaseActivity {

    /**
     * 1-based page to request next. Refresh and search set it to 1 and load-more increments it
     * before each request.
     */
    private int page = 1;
    /**
     * The same list object is handed to the adapter and changed in place, with the adapter
     * notified after each change.
     */
    private List<SystemInvoiceCode> list = new ArrayList<>();
    private AllProductNameAdapter adapter;
    /**
     * Both stay null until the search button is pressed, so the first load and any refresh before
     * a search send null filters.
     */
    private String name, code;
    /**
     * Kept as text and parsed only when a row is chosen. A missing or non-numeric extra makes
     * Integer.valueOf throw at that point.
     */
    private String pos;
    private String taxRate;
    @BindView(R.id.all_goods_name)
    EditText allGoodsName;
    @BindView(R.id.all_goods_code)
    EditText allGoodsCode;
    @BindView(R.id.all_goods_search)
    LinearLayout allGoodsSearch;
    @BindView(R.id.all_swiperefresh)
    SwipeRefreshLayout allSwiperefresh;
    @BindView(R.id.all_recycler_view)
    RecyclerView allRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "商品总库", false, 0, null, null);
    }

    @Override
    public void initView() {
        taxRate = getIntent().getStringExtra("taxRate");
        pos = getIntent().getStringExtra("goodsNamePosition");
        // The spinner is turned on before the first load. onSuccess and onFail turn it off
        // whenever it is still showing.
        allSwiperefresh.setRefreshing(true);
        allSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        allSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });

        // The adapter must exist before loadData, because its callbacks call methods on it.
        initRecyclerView();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_goods_name;
    }

    @Override
    public void initLisener() {
        allGoodsSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = allGoodsName.getText().toString();
                code = allGoodsCode.getText().toString();
                allSwiperefresh.setRefreshing(true);
                // Resetting to page 1 makes the response replace the old results instead of being
                // appended to them.
                page = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        RetrofitUtil.getService().getAllProductNameJSON(name, code, page).enqueue(new MyCallBack<BaseBean<PageInfoBean<SystemInvoiceCode>>>() {
            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<SystemInvoiceCode>>> response) {

            }

            @Override
            public void onSuccess(BaseBean<PageInfoBean<SystemInvoiceCode>> response) {
                // unbind nulls this field, so the check covers a response that arrives after the
                // views have been released.
                if (allSwiperefresh != null && allSwiperefresh.isRefreshing()) {
                    allSwiperefresh.setRefreshing(false);
                }
                if (response.getData() != null) {
                    // This local list hides the field, which is why the field is reached through
                    // AllGoodsNameActivity.this below.
                    List<SystemInvoiceCode> list = response.getData().getList();
                    if (list != null) {
                        // Only the first page clears old rows. For example, a refresh loads page 1
                        // and wipes earlier pages, while load-more of page 2 keeps them.
                        if (page == 1) AllGoodsNameActivity.this.list.clear();
                        AllGoodsNameActivity.this.list.addAll(list);
                        adapter.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                        // Example: with 3 pages in total, page 2 keeps load-more enabled, while
                        // page 3 disables it and shows the end marker.
                        if (response.getData().getPages() > page) {
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.setEnableLoadMore(false);
                            adapter.loadMoreEnd();
                        }
                    }
                }

            }

            @Override
            public void onFail(String msg) {
                if (allSwiperefresh != null && allSwiperefresh.isRefreshing()) {
                    allSwiperefresh.setRefreshing(false);
                }
                // A failed page-1 load leaves page at 1. A failed later page undoes the increment
                // made in onLoadMoreRequested, so the next load-more retries that page.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                loadData();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new AllProductNameAdapter(R.layout.item_all_product_name, list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is incremented before the request and rolled back if it fails.
                page++;
                loadData();
            }
        }, allRecyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row before the request starts, and the loading dialog blocks
                // further taps until the dialog is hidden.
                ImageView imageView = (ImageView) adapter.getViewByPosition(position, R.id.goods_checked_image);
                imageView.setVisibility(View.VISIBLE);
                showLoadingDialog();
                // position indexes the shared field list, which holds the same rows the adapter
                // shows.
                SystemInvoiceCode invoiceCode = list.get(position);
                String code = invoiceCode.getCode();
                addProductName(code);
            }
        });
        allRecyclerView.setAdapter(adapter);
        allRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void addProductName(String code) {
        RetrofitUtil.getService().addUserProductNameJSON(taxRate, code).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }

            @Override
            public void onSuccess(BaseBean<Object> response) {
                hideLoadingDialog();
                if (response.getData() != null) {
                    // The data's toString() text is what gets split, so the parsing below depends
                    // on the server's data type printing as the delimited string.
                    String str = response.getData().toString();
                    // The server data is split on a literal "||". Fewer than three parts give an
                    // empty code.
                    String[] parts = str.split("\\|\\|", -1);
                    Intent intent = new Intent(AllGoodsNameActivity.this, GoodsInfoActivity.class);
                    // The event is posted right after startActivity. It goes to whatever
                    // subscribers EventBus has registered at the moment of posting.
                    startActivity(intent);
                    // The first part and the third part (or "") are sent together with the row
                    // position taken from the "goodsNamePosition" extra.
                    EventBus.getDefault().post(new GoodsInfoEvent(Integer.valueOf(pos), parts[0], parts.length > 2 ? parts[2] : ""));
                }
            }

            @Override
            public void onFail(String msg) {
                // The loading dialog is hidden on failure too.
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                // The retry resends the same code that was passed to this call.
                addProductName(code);
            }
        });
    }
}
