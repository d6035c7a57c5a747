/*
 * Shows the user's saved product names for one tax rate as a paged list fetched through Retrofit.
 * Tapping a name posts a GoodsInfoEvent with the row position this screen was started with, plus
 * the displayed name and code, then finishes, so GoodsInfoActivity can fill that row. A long press
 * removes a name on the server after confirmation, and two entry points open screens that add
 * names. The page field drives paging: refresh and resume reset it to 1, load-more raises it, and
 * a failed later page lowers it again.
 */
package com.privoria.shipper.activity.service.bill;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.bill.CustomProductNameAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.bill.UserCustom;
import com.privoria.shipper.eventbus.GoodsInfoEvent;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class GoodsNameActivity extends BaseActivity {

    @BindView(R.id.product_name_recycler_view)
    RecyclerView productNameRecyclerView;
    @BindView(R.id.product_name_swiperefresh)
    SwipeRefreshLayout productNameSwiperefresh;
    @BindView(R.id.add_custom_product_name)
    Button addCustomProductName;

    private CustomProductNameAdapter adapter;
    private List<UserCustom> list = new ArrayList<>();
    /**
     * 1-based; loading page 1 replaces the list, later pages append to it.
     */
    private int page = 1;
    private String taxRate;
    /**
     * Row index of the invoice line being filled, kept as text from the Intent; it is parsed with
     * Integer.valueOf when a name is picked and forwarded to AllGoodsNameActivity.
     */
    private String pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_name;
    }

    @Override
    protected void initToolbar() {
        // The toolbar action opens AllGoodsNameActivity with the tax rate and the row position.
        setToolBarTitle(true, "常用库", true, 0, "添加", new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsNameActivity.this, AllGoodsNameActivity.class);
                intent.putExtra("taxRate", taxRate);
                intent.putExtra("goodsNamePosition", pos);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        taxRate = getIntent().getStringExtra("taxRate");
        pos = getIntent().getStringExtra("goodsNamePosition");
        // The spinner is shown at start and cleared by the callback of the first load.
        productNameSwiperefresh.setRefreshing(true);
        productNameSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // Pull-to-refresh restarts at page 1, so the fetched page replaces the list.
        productNameSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so names added on the pushed screens appear. Paging restarts at
        // page 1 so the list is replaced.
        page = 1;
        loadData();
    }

    @Override
    public void initLisener() {
        addCustomProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tax rate is passed; names added there show up through the reload in
                // onResume.
                Intent intent = new Intent(GoodsNameActivity.this, AddCustomProcutNameActivity
                        .class);
                intent.putExtra("taxRate", taxRate);
                startActivity(intent);
            }
        });
    }


    private void loadData() {
        // Requests one page of names for the current taxRate and page value.
        RetrofitUtil.getService().getCustomProductNameJSON(taxRate, page).enqueue(new MyCallBack<BaseBean<PageInfoBean<UserCustom>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<UserCustom>> result) {
                // Either outcome stops the spinner if it is showing.
                if (null != productNameSwiperefresh && productNameSwiperefresh.isRefreshing()) {
                    productNameSwiperefresh.setRefreshing(false);
                }
                // A null data object or a null list leaves the rows and the load-more state
                // unchanged.
                if (null != result.getData()) {
                    List<UserCustom> bean = result.getData().getList();
                    if (null != bean) {
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(bean);
                        adapter.loadMoreComplete();
                        adapter.notifyDataSetChanged();
                        // Load-more stays enabled while more pages remain; with 3 pages, page 2
                        // enables it and page 3 ends it.
                        if (result.getData().getPages() > page) {
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.setEnableLoadMore(false);
                            adapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.shortToast(errorMsg);
                if (null != productNameSwiperefresh && productNameSwiperefresh.isRefreshing()) {
                    productNameSwiperefresh.setRefreshing(false);
                }
                // A failed later page moves page back so the next load-more asks for the same page
                // again; a failure on page 1 only shows the toast.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onReloadData() {
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<UserCustom>>> response) {

            }
        });

    }

    private void initRecyclerView() {
        adapter = new CustomProductNameAdapter(R.layout.item_custom_product_name, list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, and onFail lowers it again if the request
                // fails.
                page++;
                loadData();
            }
        }, productNameRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The name and code sent are read from the row's displayed TextViews.
                ImageView image = (ImageView) adapter.getViewByPosition(position, R.id
                        .goods_checked_image);
                TextView name = (TextView) adapter.getViewByPosition(position, R.id.goods_name);
                TextView code = (TextView) adapter.getViewByPosition(position, R.id.goods_code);
                final UserCustom bean = list.get(position);

                // Shows the check mark on the picked row just before the screen closes.
                image.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new GoodsInfoEvent(Integer.valueOf(pos), name.getText()
                        .toString(), code.getText().toString()));
                finish();
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                final UserCustom data = list.get(position);
                // Only after confirmation is the loading dialog shown and the deletion sent, with
                // the item's id and the position captured at the long press.
                DialogUtils.showAlertDialog(GoodsNameActivity.this, null, "确定要把该商品从常用库移除么？", 0,
                        "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoadingDialog();
                                deleteProduceName(data.getId(), position);
                            }
                        }).show();
                return false;
            }
        });
        productNameRecyclerView.setAdapter(adapter);
        productNameRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false));
    }

    /**
     * On success removes the local row at the given position and redraws; on failure hides the
     * loading dialog and shows the error; a reload retries with the same id and position.
     */
    private void deleteProduceName(final Long id, final int pos) {
        RetrofitUtil.getService().doDeleteProductNameJSON(id).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> result) {
                hideLoadingDialog();
                list.remove(pos);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg) {
                hideLoadingDialog();
                ToastUtils.shortToast(errorMsg);
            }

            @Override
            public void onReloadData() {
                deleteProduceName(id, pos);
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }
        });
    }
}
