/*
 * Makes the two network calls of an order screen on the shared Retrofit service and passes each
 * outcome to a subclass hook; every callback, onCertify included, calls hideLoadingDialog first,
 * and onReloadData resends the same request with the captured arguments.
 */
package com.privoria.shipper.base;

import android.app.Activity;
import android.content.Intent;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.activity.service.prod.ServiceOrderActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.prod.ProdAttrProce;
import com.privoria.shipper.utils.RetrofitUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Description :产品下单页面的基类。initData按产品ID取产品属性，依次交给setMapData、dealAttr，
 * 再把返回的details交给dealDetails；doSubmit提交订单，成功后打开服务订单列表并关闭本页。
 * 取数据或提交失败时交给doFail。
 */
public abstract class BaseOrderActivity extends BaseActivity {

    // 从产品属性树里取出本页用到的属性
    public abstract List<ProdAttrProce> setMapData(List<ProdAttrProce> attrProces);

    // 根据取出的属性计算价格等
    protected abstract void dealAttr();

    // 处理产品属性请求返回的details
    public abstract void dealDetails(Map<String, Object> resultDto);

    // 取数据或提交订单失败
    public abstract void doFail(String msg);

    protected void initData(final Long prodId) {
        RetrofitUtil.getService().initAttrInfo(prodId).enqueue(new MyCallBack<BaseBean<List<ProdAttrProce>>>() {
            @Override
            public void onSuccess(BaseBean<List<ProdAttrProce>> data) {
                hideLoadingDialog();
                if (data.getData() != null) {
                    // The list that setMapData returns is not used here, and dealAttr below runs
                    // even when data is null, so it has to cope with nothing having been picked.
                    setMapData(data.getData());
                }
                dealAttr();
                if (data.getDetails() != null) {
                    dealDetails(data.getDetails());
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                doFail(msg);
            }

            @Override
            public void onCertify(Response<BaseBean<List<ProdAttrProce>>> response) {
                // Only the dialog is hidden and doFail is not called, so the subclass gets no
                // callback for this outcome.
                hideLoadingDialog();
            }

            @Override
            public void onReloadData() {
                // Sends the request again with the same prodId and a new callback.
                initData(prodId);
            }
        });
    }

    /**
     * The order list is started from the activity passed in, and that activity is finished; it
     * need not be this one.
     */
    protected void doSubmit(final Map<String, Object> map, final Activity activity) {
        RetrofitUtil.getService().submitOrder(map).enqueue(new MyCallBack<BaseBean<Long>>() {
            @Override
            public void onSuccess(BaseBean<Long> data) {
                hideLoadingDialog();
                activity.startActivity(new Intent(activity, ServiceOrderActivity.class));
                // Finishing after startActivity leaves the order list on top, so Back does not
                // return to the filled-in order form.
                activity.finish();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                doFail(msg);
            }

            @Override
            public void onCertify(Response<BaseBean<Long>> response) {
                hideLoadingDialog();
            }

            @Override
            public void onReloadData() {
                doSubmit(map, activity);
            }
        });
    }
}
