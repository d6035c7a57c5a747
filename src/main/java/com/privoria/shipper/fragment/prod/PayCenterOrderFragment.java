/*
 * Shows a paged, pull-to-refresh list of main orders for one status and lets the user delete, pay
 * for or open each one. The creation argument picks the status. fetchData requests the current
 * page, then either replaces the list (page 1) or appends to it, and tells the adapter whether
 * more pages exist. Refresh, a successful delete and load-more all set page and then call
 * fetchData, so page and list are the state every request reads and writes. Paying first asks the
 * server to prepare the payment, then hands the returned data to PayActivity.
 */
package com.privoria.shipper.fragment.prod;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.service.prod.ProdDetailActivity;
import com.privoria.shipper.adapter.prod.PayCenterOrderAdapter;
import com.privoria.shipper.base.BaseLazyFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.prod.ProdMainOrder;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 支付中心订单页面
 */
public class PayCenterOrderFragment extends BaseLazyFragment {
    /**
     * Key under which newInstance stores the value that onCreate reads back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    @BindView(R.id.service_order_recycler)
    RecyclerView serviceOrderRecycler;
    @BindView(R.id.service_order_swiperefresh)
    SwipeRefreshLayout serviceOrderSwiperefresh;
    /**
     * Holds the bindings made in onCreateView. onDestroyView releases them, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;
    private PayCenterOrderAdapter adpter;
    /**
     * Backing data for the adapter. fetchData changes this list in place and then notifies the
     * adapter, so it has to stay the same object the adapter was built with.
     */
    private List<ProdMainOrder> list = new ArrayList<>();
    //请求的订单状态，由页面参数决定
    private int status;
    /**
     * 1-based page of the latest request. Refresh and a delete reset it to 1, load-more raises it,
     * and a failed later page lowers it again.
     */
    private int page = 1;

    public PayCenterOrderFragment() {
    }

    /**
     * Stores the argument in a Bundle rather than a constructor parameter, so the value survives
     * Android recreating the fragment through its no-argument constructor.
     */
    public static PayCenterOrderFragment newInstance(String param1) {
        PayCenterOrderFragment fragment = new PayCenterOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null, and no status is chosen below.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Any other value, including null, leaves status at its default 0, which is then sent with
        // every request.
        if ("0".equals(mParam1)) {
            status = 1;
        } else if ("1".equals(mParam1)) {
            status = 2;
        }
        // The spinner shows before any data arrives. Both fetchData callbacks turn it off.
        serviceOrderSwiperefresh.setRefreshing(true);
        //设置刷新显示的颜色
        serviceOrderSwiperefresh.setColorSchemeColors(getContext().getResources().getColor(R.color.colorAccent));
        //设置刷新监听事件
        serviceOrderSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from the first page, so the reply replaces the rows
                // instead of being appended.
                page = 1;
                fetchData();
            }
        });
        initRecycler();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecycler() {
        // The adapter is built on the list field itself, so rows added or cleared there appear
        // after notifyDataSetChanged.
        adpter = new PayCenterOrderAdapter(R.layout.item_pay_center_data, list);
        serviceOrderRecycler.setAdapter(adpter);
        serviceOrderRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //加载更多
        adpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. If the request fails it is lowered again,
                // so the next load-more asks for the same page.
                page++;
                fetchData();
            }
        }, serviceOrderRecycler);
        //条目中按钮的点击事件
        adpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position indexes list directly, which holds because the adapter shows this same
                // list.
                final ProdMainOrder order = list.get(position);
                switch (view.getId()) {
                    case R.id.order_delete_layout:
                        // The listener handed to the dialog captures this row's order and position
                        // and passes them to delete.
                        DialogUtils.showAlertDialog(getContext(), null, "确定要删除该订单吗？", Gravity.NO_GRAVITY, "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                hideLoadingDialog();
                                delete(order.getId(), position);
                            }
                        }).show();
                        break;
                    case R.id.order_pay_button:
                        // The loading dialog stays up until a callback of initPay hides it, on
                        // success or on failure.
                        showLoadingDialog();
                        initPay(order.getId());
                        break;
                    default:
                        break;
                }
            }
        });
        //跳转详情
        adpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The order is cast to Serializable for the extra. If ProdMainOrder were not
                // Serializable, this click would throw ClassCastException.
                Intent intent = new Intent(getActivity(), ProdDetailActivity.class);
                intent.putExtra("payCenterOrder", (Serializable) list.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Deletes a main order on the server, then reloads from page 1 so the list shows the removal
     * rather than being patched locally. position is only passed along again on a retry.
     */
    private void delete(final Long id, final int position) {
        RetrofitUtil.getService().deleteMainOrderById(id).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> body) {
                hideLoadingDialog();
                ToastUtils.shortToast(body.getMessage());
                page = 1;
                // Reloading resets to the first page. Otherwise the reply would be appended to
                // rows that still include the deleted order.
                fetchData();
            }

            @Override
            public void onFail(String error) {
                hideLoadingDialog();
                ToastUtils.shortToast(error);
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }

            // Repeats the same delete with the same id and position.
            @Override
            public void onReloadData() {
                delete(id, position);
            }
        });
    }

    /**
     * Asks the server to prepare payment for one order and opens PayActivity with the returned
     * payment data.
     */
    private void initPay(final Long orderId) {
        RetrofitUtil.getService().mainOrderToPay(orderId).enqueue(new MyCallBack<BaseBean<InitPayData>>() {
            @Override
            public void onSuccess(BaseBean<InitPayData> body) {
                hideLoadingDialog();
                InitPayData data = body.getData();
                // Nothing opens if the reply carries no data or the fragment is no longer
                // attached. The loading dialog is already hidden either way.
                if (data != null && getActivity() != null) {
                    Intent intent = new Intent(getContext(), PayActivity.class);
                    intent.putExtra("initPay", data);
                    // Started through the host activity, so the result for request code 7 reaches
                    // the activity's onActivityResult, not this fragment's.
                    getActivity().startActivityForResult(intent, 7);
                }

            }

            @Override
            public void onFail(String error) {
                hideLoadingDialog();
                ToastUtils.shortToast(error);
            }

            @Override
            public void onCertify(Response<BaseBean<InitPayData>> response) {

            }

            @Override
            public void onReloadData() {
                initPay(orderId);
            }
        });
    }

    /**
     * Requests the orders for status on the current page and merges the reply into list, then
     * updates the spinner and the adapter's load-more state.
     */
    @Override
    public void fetchData() {
        RetrofitUtil.getService().getOrderListJson(status, page).enqueue(new MyCallBack<BaseBean<PageInfoBean<ProdMainOrder>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<ProdMainOrder>> body) {
                // The null check covers a reply that arrives after onDestroyView has cleared the
                // bound views.
                if (serviceOrderSwiperefresh != null && serviceOrderSwiperefresh.isRefreshing()) {
                    serviceOrderSwiperefresh.setRefreshing(false);
                }
                PageInfoBean<ProdMainOrder> data = body.getData();
                // When the reply has no data, the list and the adapter are left as they were.
                if (data != null) {
                    // Page 1 replaces the rows and later pages append to them. After a refresh,
                    // for example, page is 1, so the old rows are cleared before the new ones are
                    // added.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data.getList());
                    adpter.loadMoreComplete();
                    adpter.notifyDataSetChanged();
                    // Load-more stays on only while the server reports more pages than the one
                    // just loaded. With getPages() 3, pages 1 and 2 enable it, and page 3 disables
                    // it and shows the end footer.
                    if (data.getPages() > page) {
                        adpter.setEnableLoadMore(true);
                    } else {
                        adpter.setEnableLoadMore(false);
                        adpter.loadMoreEnd();
                    }
                }

            }

            @Override
            public void onFail(String error) {
                if (serviceOrderSwiperefresh != null && serviceOrderSwiperefresh.isRefreshing()) {
                    serviceOrderSwiperefresh.setRefreshing(false);
                }
                // Only a failed later page is rolled back, so the next load-more asks for it
                // again. A failed page 1 keeps page at 1 and leaves the current rows in place.
                if (page > 1) {
                    page--;
                    adpter.loadMoreFail();
                }
                ToastUtils.shortToast(error);
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<ProdMainOrder>>> response) {

            }

            @Override
            public void onReloadData() {
                // Re-sends the request for the same status and the current page.
                fetchData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Callbacks that arrive later see null views, which the
        // refresh checks in fetchData handle.
        unbinder.unbind();
    }

}
