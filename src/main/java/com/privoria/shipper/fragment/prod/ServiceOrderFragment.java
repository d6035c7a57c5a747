/*
 * Shows a paged, pull-to-refresh list of service orders for one status, optionally narrowed to a
 * product id, and lets the user delete, pay for or open each order. fetchData sends status, prodId
 * and page, then replaces or extends list and updates the adapter's load-more state. Refresh,
 * delete, load-more and a ServiceOrderEvent all set page before calling it. The fragment
 * subscribes to the default EventBus in onCreate, again when its view is recreated, and
 * unsubscribes in onDestroyView. Opening an order chooses a detail screen from the prodType inside
 * its JSON paramInfo.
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
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.service.prod.AcctServiceDetailActivity;
import com.privoria.shipper.activity.service.prod.CompanyServiceDetailActivity;
import com.privoria.shipper.activity.service.prod.LicenseServiceDetailActivity;
import com.privoria.shipper.activity.service.prod.LogoutServiceDetailActivity;
import com.privoria.shipper.activity.service.prod.MemberServiceDetailActivity;
import com.privoria.shipper.activity.service.prod.OilCardServiceDetailActivity;
import com.privoria.shipper.activity.service.prod.OtherServiceDetailActivity;
import com.privoria.shipper.activity.service.prod.TransportServiceDetailActivity;
import com.privoria.shipper.adapter.prod.ServiceOrderAdapter;
import com.privoria.shipper.base.BaseLazyFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.prod.ProdOrder;
import com.privoria.shipper.eventbus.ServiceOrderEvent;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 服务订单页面
 */
public class ServiceOrderFragment extends BaseLazyFragment {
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
    private ServiceOrderAdapter adpter;
    /**
     * Backing data for the adapter. fetchData changes this list in place before notifying the
     * adapter, so it has to stay the same object the adapter was built with.
     */
    private List<ProdOrder> list = new ArrayList<>();
    //请求的订单状态，由页面参数决定
    private int status;
    /**
     * 1-based page of the latest request. Refresh, delete and a search reset it to 1, load-more
     * raises it, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Product filter sent with every list request. It is null until a ServiceOrderEvent sets it,
     * and it is kept across refreshes, deletes and load-more.
     */
    private String prodId;

    public ServiceOrderFragment() {
    }

    /**
     * Stores the argument in a Bundle so the value survives Android recreating the fragment
     * through its no-argument constructor.
     */
    public static ServiceOrderFragment newInstance(String param1) {
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistration happens in onDestroyView, so a view recreated on the same instance
        // registers again in onCreateView, only if not yet registered: registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
                // A pull restarts from the first page but keeps the current prodId filter.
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
        adpter = new ServiceOrderAdapter(R.layout.item_service_order, list);
        serviceOrderRecycler.setAdapter(adpter);
        serviceOrderRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //加载更多
        adpter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. If the request fails it is lowered again.
                page++;
                fetchData();
            }
        }, serviceOrderRecycler);
        //条目中按钮的点击事件
        adpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which holds because the adapter shows this same
                // list.
                final ProdOrder prodOrder = list.get(position);
                switch (view.getId()) {
                    case R.id.order_delete_layout:
                        // The listener handed to the dialog captures this row's order and passes
                        // its id to delete.
                        DialogUtils.showAlertDialog(getContext(), null, "确定要删除该订单吗？", Gravity.NO_GRAVITY, "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                hideLoadingDialog();
                                delete(prodOrder.getId());
                            }
                        }).show();
                        break;
                    case R.id.order_pay_button:
                        // The loading dialog stays up until a callback of initPay hides it.
                        showLoadingDialog();
                        initPay(prodOrder.getId());
                        break;
                    default:
                        break;
                }
            }
        });
        //跳详情，需判断
        adpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final ProdOrder order = list.get(position);
                // An order without paramInfo opens no detail screen.
                if (order.getParamInfo() != null) {
                    try {
                        // This parse and the getString call below both throw JSONException, for
                        // text that is not a JSON object or an object without prodType. Either
                        // case falls to the catch, which opens the transport detail screen.
                        JSONObject jsonObject = new JSONObject(order.getParamInfo());
                        if (jsonObject != null) {
                            String prodType = jsonObject.getString("prodType");
                            Intent intent = null;
                            // Each known prodType opens one detail activity. For example,
                            // paramInfo {"prodType":"OIL_CARD"} opens
                            // OilCardServiceDetailActivity.
                            switch (prodType) {
                                case "COMPANY":
                                    //工商注册
                                    intent = new Intent(getContext(), CompanyServiceDetailActivity.class);
                                    break;
                                case "MEMBER":
                                    //会员注册
                                    intent = new Intent(getContext(), MemberServiceDetailActivity.class);
                                    break;
                                case "ACCOUNT":
                                    //金融进户
                                    intent = new Intent(getContext(), AcctServiceDetailActivity.class);
                                    break;
                                case "LICENSE":
                                    //许可证办理
                                    intent = new Intent(getContext(), LicenseServiceDetailActivity.class);
                                    break;
                                case "OIL_CARD":
                                    //办油卡
                                    intent = new Intent(getContext(), OilCardServiceDetailActivity.class);
                                    break;
                                case "LOGOUT":
                                    //注销公司
                                    intent = new Intent(getContext(), LogoutServiceDetailActivity.class);
                                    break;
                                case "OTHER":
                                    //其他
                                    intent = new Intent(getContext(), OtherServiceDetailActivity.class);
                                    break;
                                // An unrecognised prodType leaves intent null, so the click opens
                                // nothing.
                                default:
                                    break;
                            }
                            if (intent != null) {
                                // The whole order is passed under serviceOrder for the chosen
                                // detail screen to read.
                                intent.putExtra("serviceOrder", order);
                                startActivity(intent);
                            }
                        }
                    } catch (JSONException e) {
                        //运输服务
                        Intent intent = new Intent(getContext(), TransportServiceDetailActivity.class);
                        intent.putExtra("serviceOrder", order);
                        startActivity(intent);
                        ThrowableExtension.printStackTrace(e);
                    }
                }

            }
        });
    }

    /**
     * Deletes a service order on the server, then reloads from page 1 so the list shows the
     * removal with the current status and prodId applied.
     */
    private void delete(final Long id) {
        RetrofitUtil.getService().deleteOrderById(id).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> body) {
                hideLoadingDialog();
                ToastUtils.shortToast(body.getMessage());
                page = 1;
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

            @Override
            public void onReloadData() {
                // Repeats the same delete with the same id.
                delete(id);
            }
        });
    }

    /**
     * Asks the server to prepare payment for one order and opens PayActivity with the returned
     * payment data.
     */
    private void initPay(final Long orderId) {
        RetrofitUtil.getService().initPay(orderId).enqueue(new MyCallBack<BaseBean<InitPayData>>() {
            @Override
            public void onSuccess(BaseBean<InitPayData> body) {
                hideLoadingDialog();
                InitPayData data = body.getData();
                // Nothing opens if the reply carries no data or the fragment is no longer
                // attached. The loading dialog is already hidden either way.
                if (data != null && getActivity() != null) {
                    Intent intent = new Intent(getContext(), PayActivity.class);
                    intent.putExtra("initPay", data);
                    // Started through the host activity, so the result for request code 4 reaches
                    // the activity's onActivityResult, not this fragment's.
                    getActivity().startActivityForResult(intent, 4);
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

    @Override
    public void fetchData() {
        // prodId is sent as it stands, which is null before any search event.
        RetrofitUtil.getService().getOrderList(status, prodId, page).enqueue(new MyCallBack<BaseBean<PageInfoBean<ProdOrder>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<ProdOrder>> body) {
                // The null check covers a reply that arrives after onDestroyView has cleared the
                // bound views.
                if (serviceOrderSwiperefresh != null && serviceOrderSwiperefresh.isRefreshing()) {
                    serviceOrderSwiperefresh.setRefreshing(false);
                }
                PageInfoBean<ProdOrder> data = body.getData();
                if (data != null) {
                    // Page 1 replaces the rows and later pages append to them. A search sets page
                    // to 1, so its results replace the previous filter's rows.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(data.getList());
                    adpter.loadMoreComplete();
                    adpter.notifyDataSetChanged();
                    // With getPages() 2, page 1 keeps load-more on, and page 2 turns it off and
                    // shows the end footer.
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
                // again. A failed page 1 keeps the current rows.
                if (page > 1) {
                    page--;
                    adpter.loadMoreFail();
                }
                ToastUtils.shortToast(error);
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<ProdOrder>>> response) {

            }

            @Override
            public void onReloadData() {
                // Re-sends the request with the current status, prodId and page.
                fetchData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, search events are not delivered, and so trigger no fetch, until
        // onCreateView registers again.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread, so it can change prodId, page and the list the adapter reads.
     * It restarts from page 1 so the new filter's results replace the old ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchBill(ServiceOrderEvent event) {
        prodId = event.getProdId();
        page = 1;
        fetchData();
    }
}
