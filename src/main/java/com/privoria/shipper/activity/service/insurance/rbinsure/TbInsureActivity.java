/*
 * Asks the server which step of a blanket-insurance flow the user has reached and opens the
 * matching screen: page 0 opens the add screen, 1 the register screen, and 2 the list screen with
 * isUpdate set to true. goToPage sends a product id supplied by the caller, while goToZsPage sends
 * no id and forwards the product id it gets back in the response. Both callbacks call
 * hideLoadingDialog, so a loading dialog shown before either call is dismissed when the reply
 * arrives. The layout hooks are empty and getLayoutId returns 0.
 */
package com.privoria.shipper.activity.service.insurance.rbinsure;

import android.app.Activity;
import android.content.Intent;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.AddBlanketInsureActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.BlanketInsureListActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.RegisterBlanketInsureActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.AddZsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.RegisterZsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.ZsBlanketListActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.blanketinsure.PageIdBean;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 已废弃
 */
@Deprecated
public class TbInsureActivity extends BaseActivity {
    public TbInsureActivity() {
        // Required empty public constructor
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLisener() {

    }

    /**
     * The caller's productId is sent with the request and forwarded unchanged in every intent. A
     * body with a false status shows the server message, and a null body shows a generic failure
     * toast. Null data or a page id other than 0, 1 or 2 opens nothing.
     */
    public void goToPage(long productId, Activity activity) {
        Call<BaseBean<PageIdBean>> pageId = RetrofitUtil.getService().toAdd(productId);
        pageId.enqueue(new Callback<BaseBean<PageIdBean>>() {
            @Override
            public void onResponse(Call<BaseBean<PageIdBean>> call, Response<BaseBean<PageIdBean>> response) {
                if (response.body() != null) {
                    // The dialog is hidden before the status is checked, so it is dismissed on
                    // every branch that has a body.
                    Logger.d("统保跳转页面  %s", response.body().toString());
                    hideLoadingDialog();
                    PageIdBean pageIdBean = response.body().getData();
                    if (response.body().isStatus()) {
                        if (pageIdBean != null) {
                            // Example: productId 7 with page id 2 opens BlanketInsureListActivity
                            // with productId 7 and isUpdate true. Page ids 0 and 1 send only
                            // productId.
                            if (pageIdBean.getPageId() == 0) {
                                Intent intent = new Intent(activity, AddBlanketInsureActivity.class);
                                intent.putExtra("productId", productId);
                                startActivity(intent);
                            } else if (pageIdBean.getPageId() == 1) {
                                Intent intent = new Intent(activity, RegisterBlanketInsureActivity.class);
                                intent.putExtra("productId", productId);
                                startActivity(intent);
                            } else if (pageIdBean.getPageId() == 2) {
                                Intent intent = new Intent(activity, BlanketInsureListActivity.class);
                                intent.putExtra("productId", productId);
                                intent.putExtra("isUpdate", true);
                                startActivity(intent);
                            }
                        }
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.shortToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<BaseBean<PageIdBean>> call, Throwable t) {
                // A transport failure only logs the request body and hides the dialog, so the user
                // sees no message.
                Logger.d("统保跳转页面  url %s", call.request().body().toString());
                hideLoadingDialog();
            }
        });
    }

    public void goToZsPage() {
        // MyCallBack decides which of its four hooks runs. onSuccess receives the parsed body, and
        // the page id there chooses among the zs add, register and list screens.
        RetrofitUtil.getService().toZsAdd().enqueue(new MyCallBack<BaseBean<PageIdBean>>() {
            @Override
            public void onSuccess(BaseBean<PageIdBean> baseBean) {
                hideLoadingDialog();
                PageIdBean pageIdBean = baseBean.getData();
                if (pageIdBean != null) {
                    // Unlike goToPage, the product id put into each intent comes from the
                    // response, not from the caller.
                    Long productId = pageIdBean.getProductId();
                    if (pageIdBean.getPageId() == 0) {
                        Intent intent = new Intent(TbInsureActivity.this, AddZsBlanketActivity.class);
                        intent.putExtra("productId", productId);
                        startActivity(intent);
                    } else if (pageIdBean.getPageId() == 1) {
                        Intent intent = new Intent(TbInsureActivity.this, RegisterZsBlanketActivity.class);
                        intent.putExtra("productId", productId);
                        startActivity(intent);
                    } else if (pageIdBean.getPageId() == 2) {
                        Intent intent = new Intent(TbInsureActivity.this, ZsBlanketListActivity.class);
                        intent.putExtra("productId", productId);
                        intent.putExtra("isUpdate", true);
                        startActivity(intent);
                        // Only the list branch closes this screen and toasts the server message.
                        // The add and register branches leave this screen open.
                        finish();
                        ToastUtils.shortToast(baseBean.getMessage());
                    }
                }
            }

            @Override
            public void onCertify(Response<BaseBean<PageIdBean>> response) {

            }

            @Override
            public void onFail(String errorStr) {
                // A failed call toasts the error text from MyCallBack before hiding the dialog.
                ToastUtils.shortToast(errorStr);
                hideLoadingDialog();
            }

            @Override
            public void onReloadData() {
                // A reload request repeats the whole call from the start, with no limit on how
                // many times.
                goToZsPage();
            }
        });
    }
}
