/*
 * Shows the user's blanket insurance records as a paged list with pull-to-refresh and load-more,
 * and turns each row's buttons into screens or server calls. Most row actions pick their target
 * from the product's insure class string, one of "rbcx_tb", "ZSTB", "RSTB" or "RSTB_HZ". The
 * fields page and insureInfoList are shared by fetchData, the refresh and load-more listeners, the
 * click handlers and the cancel callbacks. A submit runs as a chain: the submit call succeeds, a
 * loading dialog is shown, the matching pay-data request runs, its callback hides the dialog, and
 * PayActivity opens if the server accepted.
 */
package com.privoria.shipper.fragment.insurance;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.insurance.blanket.BlanketInsureDetailActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.AddBlanketInsureActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.AscensionListActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.AddRsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.AddRsBlanketActivity2;
import com.privoria.shipper.activity.service.insurance.rsblanket.RegisterListActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.RsAscensionListActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.RsAscensionListActivity2;
import com.privoria.shipper.activity.service.insurance.zsblanket.AddZsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.ZsAscensionListActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.ZsRegisterListActivity;
import com.privoria.shipper.adapter.insure.InsureBlanketAdapter;
import com.privoria.shipper.base.BaseLazyFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.helper.WrapContentLinearLayoutManager;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment on the lazy-loading base class; fetchData overrides the base hook and is also called
 * directly after refresh, load-more and successful cancels.
 */
public class InsureBlanketFragment extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    Unbinder unbinder;
    @BindView(R.id.blanket_recyclerview)
    RecyclerView blanketRecyclerview;
    @BindView(R.id.blanket_swiperefresh)
    SwipeRefreshLayout blanketSwiperefresh;
    /**
     * Page number of the latest list request, starting at 1. Refresh and successful cancels reset
     * it to 1, load-more raises it by one, and a failed load-more lowers it again.
     */
    private int page = 1;
    private InsureBlanketAdapter adapter;
    /**
     * The same list object the adapter renders, so click positions index straight into it. A
     * page-1 reply clears it and later pages append to it.
     */
    private List<UserInsureInfo> insureInfoList = new ArrayList<>();


    public static InsureBlanketFragment newInstance() {
        return new InsureBlanketFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_insure_blanket, container, false);
        // Binding must happen before initRecycler and the refresh setup, because both use the
        // views injected here.
        unbinder = ButterKnife.bind(this, inflate);
        initRecycler();
        // The spinner shows at once and is cleared only in fetchData's success or failure
        // callback.
        blanketSwiperefresh.setRefreshing(true);
        blanketSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        blanketSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next reply replace the list instead of appending
                // to it.
                page = 1;
                fetchData();
            }
        });
        return inflate;
    }

    private void initRecycler() {
        // The adapter is built over insureInfoList itself, so the addAll and clear calls in
        // fetchData, followed by notifyDataSetChanged, are enough to update the rows.
        adapter = new InsureBlanketAdapter(R.layout.item_zs_blanket, insureInfoList);
        blanketRecyclerview.setAdapter(adapter);
        blanketRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The page number rises before the request. If that page fails, onFail in fetchData lowers
        // it again. For example, after page 2 has loaded, a scroll asks for page 3; if page 3
        // fails, page drops back to 2, so the next attempt asks for page 3 again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 更多数据
                page++;
                fetchData();
            }
        }, blanketRecyclerview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserInsureInfo insureInfo = insureInfoList.get(position);
                // The company name sent to the detail screen is read from the row's displayed
                // text, not from the record.
                TextView textView = (TextView) view.findViewById(R.id.blanket_insure_company);
                String companyName = textView.getText().toString();
                Intent intent = new Intent(getContext(), BlanketInsureDetailActivity.class);
                // Only company codes "3", "4" and "5" set isHideImage. Any other code adds no such
                // extra, and the detail screen then gets whatever default it reads.
                if ("3".equals(insureInfo.getInsureCompany())) {
                    intent.putExtra("isHideImage", false);
                } else if ("4".equals(insureInfo.getInsureCompany())) {
                    intent.putExtra("isHideImage", true);
                } else if ("5".equals(insureInfo.getInsureCompany())) {
                    intent.putExtra("isHideImage", true);
                }
                intent.putExtra("insureInfoId", insureInfo.getId());
                intent.putExtra("blanket_type", insureInfo.getInsureProduct().getProductName());
                // The extra key is a long dotted string, and the detail screen must read it with
                // exactly this key.
                intent.putExtra("com.privoria.plantform.autoServer.enums.InsureCompanyEnum", companyName);
                getContext().startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final UserInsureInfo insureInfo = insureInfoList.get(position);
                // Every branch below compares this product class string; a class matching none of
                // the four values falls through each if-chain without action.
                final String className = insureInfo.getInsureProduct().getInsureClass();
                Intent intent = null;
                switch (view.getId()) {
                    // The listener handed to the dialog picks the cancel endpoint by class. Each
                    // cancel reloads the list from page 1 only when the server reports success.
                    case R.id.blanket_delete_layout:
                        //删除投保信息
                        DialogUtils.showAlertDialog(getContext(), "", "确定要取消该条投保信息么？", 0,
                                "确定", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if ("rbcx_tb".equals(className)) {
                                            deleteRb(insureInfo.getId());
                                        } else if ("ZSTB".equals(className)) {
                                            deleteZs(insureInfo.getId());
                                        } else if ("RSTB".equals(className)) {
                                            deleteRs(insureInfo.getId());
                                        } else if ("RSTB_HZ".equals(className)) {
                                            deleteRs2(insureInfo.getId());
                                        }
                                    }
                                }).show();
                        break;
                    // Editing reuses the add screen of each class, opened in update mode with both
                    // the record id and the product id.
                    case R.id.blanket_update_button:
                        //编辑 更改
                        if ("rbcx_tb".equals(className)) {
                            intent = new Intent(getContext(), AddBlanketInsureActivity.class);
                        } else if ("ZSTB".equals(className)) {
                            intent = new Intent(getContext(), AddZsBlanketActivity.class);
                        } else if ("RSTB".equals(className)) {
                            intent = new Intent(getContext(), AddRsBlanketActivity.class);
                        } else if ("RSTB_HZ".equals(className)) {
                            intent = new Intent(getContext(), AddRsBlanketActivity2.class);
                        }
                        intent.putExtra("insureInfoId", insureInfo.getId());
                        intent.putExtra("productId", insureInfo.getInsureProductId());
                        intent.putExtra("isUpdate", true);
                        getContext().startActivity(intent);

                        break;
                    // Adding goods opens the class-specific list screen, which receives only the
                    // record id.
                    case R.id.blanket_add_to_button:
                        //增加货物
                        if ("rbcx_tb".equals(className)) {
                            intent = new Intent(getContext(), AscensionListActivity.class);
                        } else if ("ZSTB".equals(className)) {
                            intent = new Intent(getContext(), ZsAscensionListActivity.class);
                        } else if ("RSTB".equals(className)) {
                            intent = new Intent(getContext(), RsAscensionListActivity.class);
                        } else if ("RSTB_HZ".equals(className)) {
                            intent = new Intent(getContext(), RsAscensionListActivity2.class);
                        }
                        intent.putExtra("insureInfoId", insureInfo.getId());
                        getContext().startActivity(intent);

                        break;
                    // RSTB and RSTB_HZ both open RegisterListActivity, while ZSTB has its own
                    // screen; rbcx_tb does nothing here.
                    case R.id.blanket_register_list:
                        //报出出运列表
                        if ("rbcx_tb".equals(className)) {
                            //rbcx_tb 无此操作
                        } else if ("ZSTB".equals(className)) {
                            intent = new Intent(getContext(), ZsRegisterListActivity.class);
                            intent.putExtra("insureInfoId", insureInfo.getId());
                            getContext().startActivity(intent);
                        } else if ("RSTB".equals(className)) {
                            intent = new Intent(getContext(), RegisterListActivity.class);
                            intent.putExtra("insureInfoId", insureInfo.getId());
                            getContext().startActivity(intent);
                        } else if ("RSTB_HZ".equals(className)) {
                            intent = new Intent(getContext(), RegisterListActivity.class);
                            intent.putExtra("insureInfoId", insureInfo.getId());
                            getContext().startActivity(intent);
                        }
                        break;

                    // Each submit, on success, moves straight on to fetching pay data for the same
                    // id. rbcx_tb has no submit.
                    case R.id.blanket_submit_button:
                        //提交申请
                        if ("rbcx_tb".equals(className)) {
                            //rbcx_tb 无此操作
                        } else if ("ZSTB".equals(className)) {
                            doZsSubmit(insureInfo.getId());
                        } else if ("RSTB".equals(className)) {
                            doRsSubmit(insureInfo.getId());
                        } else if ("RSTB_HZ".equals(className)) {
                            doRsSubmit2(insureInfo.getId());
                        }

                        break;
                    // Paying skips the submit step and requests pay data directly. The id is
                    // turned into a String because the pay calls take a String.
                    case R.id.blanket_pay_button:
                        //支付
                        if ("rbcx_tb".equals(className)) {
                            //rbcx_tb 无此操作
                        } else if ("ZSTB".equals(className)) {
                            initZsPayData(String.valueOf(insureInfo.getId()));
                        } else if ("RSTB".equals(className)) {
                            initRsPayData(String.valueOf(insureInfo.getId()));
                        } else if ("RSTB_HZ".equals(className)) {
                            initRsPayData2(String.valueOf(insureInfo.getId()));
                        }
                        break;

                    // The URL is a relative path plus the record id. rbcx_tb and ZSTB share one
                    // path. A class matching none of the four still opens the web view, only
                    // without a webviewUrl extra.
                    case R.id.blanket_look_layout:
                        //查看保险
                        intent = new Intent(getContext(), WebViewActivity.class);
                        if ("rbcx_tb".equals(className)) {
                            intent.putExtra("webviewUrl", "/m/autoServer/userBlanketInsureInfo/toBlanketDetail.page?id=" + insureInfo.getId());
                        } else if ("ZSTB".equals(className)) {
                            intent.putExtra("webviewUrl", "/m/autoServer/userBlanketInsureInfo/toBlanketDetail.page?id=" + insureInfo.getId());
                        } else if ("RSTB".equals(className)) {
                            intent.putExtra("webviewUrl", "/m/autoServer/userInsureRsBlanket/toDetails.page?id=" + insureInfo.getId());
                        } else if ("RSTB_HZ".equals(className)) {
                            intent.putExtra("webviewUrl", "/m/autoServer/userInsureRsBlanket2/toDetails.page?id=" + insureInfo.getId());
                        }
                        intent.putExtra("toolbar_title", "保险证明");
                        getContext().startActivity(intent);

                        break;

                    default:
                        break;

                }
            }
        });
    }

    /**
     * Cancels a ZSTB record and, only when the server reports success, reloads from page 1.
     */
    private void deleteZs(Long id) {
        RetrofitUtil.getService().doZsCancel(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("取消投保信息  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        // Reloads from page 1, whose reply replaces the list.
                        page = 1;
                        fetchData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Logs the request body only; unlike the RS cancels, no toast is shown.
                Logger.d("取消投保信息 url %s", call.request().body().toString());
            }
        });

    }

    /**
     * Cancels an RSTB record through doRsCancel. On success it reloads from page 1, like deleteZs;
     * a network failure is also shown as a toast with the throwable's message.
     */
    private void deleteRs(Long id) {
        RetrofitUtil.getService().doRsCancel(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("取消投保信息  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        page = 1;
                        fetchData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("取消投保信息 url %s", call.request().body().toString());
                ToastUtils.shortToast(t.getMessage());
            }
        });
    }

    /**
     * Same flow as deleteRs for RSTB_HZ records, calling doRsCancel2 instead.
     */
    private void deleteRs2(Long id) {
        RetrofitUtil.getService().doRsCancel2(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("取消投保信息  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        page = 1;
                        fetchData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("取消投保信息 url %s", call.request().body().toString());
                ToastUtils.shortToast(t.getMessage());
            }
        });
    }

    /**
     * Cancels an rbcx_tb record through doCacel. It takes a primitive long, so the boxed id is
     * unboxed at the call site. On success it reloads from page 1, and a failure is only logged.
     */
    private void deleteRb(long id) {
        RetrofitUtil.getService().doCacel(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("取消投保信息  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        page = 1;
                        fetchData();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("取消投保信息 url %s", call.request().body().toString());
            }
        });
    }

    /**
     * Submits a ZSTB record. MyCallBack splits the reply into onSuccess, onFail, onReloadData and
     * onCertify. Here onReloadData resends the same id, and onCertify does nothing.
     */
    private void doZsSubmit(final long id) {
        RetrofitUtil.getService().doZsSubmit(id).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The dialog opened here is closed in both callbacks of initZsPayData, so the show
                // and hide calls pair up whether the pay request succeeds or fails.
                showLoadingDialog();
                //申请认证 成功后可以去支付，根据保单id去获取 数据
                initZsPayData(String.valueOf(id));
            }

            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                doZsSubmit(id);
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }
        });
    }

    /**
     * Fetches ZSTB pay data for a record id. It opens PayActivity with the data under "initPay"
     * only when status is true, the data is non-null and the fragment still has a context.
     */
    private void initZsPayData(String id) {
        RetrofitUtil.getService().doZsBlanketPay(id).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                // Hiding comes first, so the dialog also closes when the body is null or the
                // status is false.
                hideLoadingDialog();
                if (response.body() != null) {
                    Logger.d("统保保险支付的数据   %s ", response.body().toString());
                    InitPayData initPayData = response.body().getData();
                    // A null context means the reply came after the fragment detached, and then no
                    // screen is started.
                    if (response.body().isStatus() && initPayData != null && getContext() != null) {
                        //统保保险投保支付页面
                        Intent intent = new Intent(getContext(), PayActivity.class);
                        intent.putExtra("initPay", initPayData);
                        getContext().startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                Logger.d("统保保险支付的数据  url  %s ", call.request().body().toString());
                hideLoadingDialog();
            }
        });
    }


    /**
     * Same submit flow as doZsSubmit for RSTB records: on success a loading dialog is shown and
     * initRsPayData runs with the id as a String, and onReloadData resubmits the same id.
     */
    private void doRsSubmit(final Long id) {
        RetrofitUtil.getService().doRsSubmit(id).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                showLoadingDialog();
                //申请认证 成功后可以去支付，根据保单id去获取 数据
                initRsPayData(String.valueOf(id));
            }

            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                doRsSubmit(id);
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }
        });
    }

    /**
     * RSTB_HZ version of the submit chain, calling doRsSubmit2 and then initRsPayData2.
     */
    private void doRsSubmit2(final Long id) {
        RetrofitUtil.getService().doRsSubmit2(id).enqueue(new MyCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                showLoadingDialog();
                //申请认证 成功后可以去支付，根据保单id去获取 数据
                initRsPayData2(String.valueOf(id));
            }

            @Override
            public void onFail(String message) {
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                doRsSubmit2(id);
            }

            @Override
            public void onCertify(Response<BaseBean> response) {

            }
        });
    }

    /**
     * RSTB pay-data request through doRsBlanketPay. Its reply handling is the same as
     * initZsPayData: it hides the dialog first, then opens PayActivity only on status true,
     * non-null data and an attached fragment.
     */
    private void initRsPayData(String id) {
        RetrofitUtil.getService().doRsBlanketPay(id).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                hideLoadingDialog();
                if (response.body() != null) {
                    Logger.d("统保保险支付的数据   %s ", response.body().toString());
                    InitPayData initPayData = response.body().getData();
                    if (response.body().isStatus() && initPayData != null && getContext() != null) {
                        //统保保险投保支付页面
                        Intent intent = new Intent(getContext(), PayActivity.class);
                        intent.putExtra("initPay", initPayData);
                        getContext().startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                Logger.d("统保保险支付的数据  url  %s ", call.request().body().toString());
                hideLoadingDialog();
            }
        });
    }


    /**
     * RSTB_HZ pay-data request through doRsBlanketPay2, with the same dialog and PayActivity
     * handling as initRsPayData.
     */
    private void initRsPayData2(String id) {
        RetrofitUtil.getService().doRsBlanketPay2(id).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                hideLoadingDialog();
                if (response.body() != null) {
                    Logger.d("统保保险支付的数据   %s ", response.body().toString());
                    InitPayData initPayData = response.body().getData();
                    if (response.body().isStatus() && initPayData != null && getContext() != null) {
                        //统保保险投保支付页面
                        Intent intent = new Intent(getContext(), PayActivity.class);
                        intent.putExtra("initPay", initPayData);
                        getContext().startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                Logger.d("统保保险支付的数据  url  %s ", call.request().body().toString());
                hideLoadingDialog();
            }
        });
    }

    /**
     * Loads the current page of insurance records. Page 1 replaces the list, and any higher page
     * is appended to it. Load-more stays on while the server's page count is above the current
     * page. For example, with 3 pages in all, page 2 keeps it on and page 3 calls loadMoreEnd.
     */
    @Override
    public void fetchData() {
        RetrofitUtil.getService().getInsureList(page).enqueue(new MyCallBack<BaseBean<PageInfoBean<UserInsureInfo>>>() {
            @Override
            public void onSuccess(BaseBean<PageInfoBean<UserInsureInfo>> bean) {
                // The null check matters because unbinding in onDestroyView sets the bound views
                // to null, and a reply can arrive after that.
                if (blanketSwiperefresh != null && blanketSwiperefresh.isRefreshing()) {
                    blanketSwiperefresh.setRefreshing(false);
                }
                PageInfoBean<UserInsureInfo> pageInfo = bean.getData();
                // A null page body leaves the list, the load-more state and the page number
                // unchanged.
                if (pageInfo != null) {
                    List<UserInsureInfo> userInsureInfoList = pageInfo.getList();
                    //数据设置
                    if (page == 1) {
                        insureInfoList.clear();
                    }
                    insureInfoList.addAll(userInsureInfoList);
                    // Load-more is marked complete before it is re-enabled or ended, so the footer
                    // leaves its loading state either way.
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    if (pageInfo.getPages() > page) {
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.setEnableLoadMore(false);
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String message) {
                if (blanketSwiperefresh != null && blanketSwiperefresh.isRefreshing()) {
                    blanketSwiperefresh.setRefreshing(false);
                }
                // Only a failed load-more is rolled back. A failed page-1 load keeps page at 1,
                // and the existing rows stay in place.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Retries with the current page value, so a retry after a load-more asks for the
                // same page again.
                fetchData();
            }

            @Override
            public void onCertify(Response<BaseBean<PageInfoBean<UserInsureInfo>>> response) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the injected views, which is why fetchData's callbacks check
        // the refresh layout for null.
        unbinder.unbind();
    }
}
