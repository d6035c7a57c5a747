/*
 * Shows the detail of a license service order: the name and price come from the ProdOrder in the
 * "serviceOrder" extra, then a getOrderDetail request by its id fills the license type and memo.
 * The loading dialog covers the request until either callback hides it.
 */
package com.privoria.shipper.activity.service.prod;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.prod.ProdDetialLicense;
import com.privoria.shipper.bean.prod.ProdOrder;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

public class LicenseServiceDetailActivity extends BaseActivity {

    @BindView(R.id.detail_service_name) TextView detailServiceName;
    @BindView(R.id.detail_service_price) TextView detailServicePrice;
    @BindView(R.id.license_type) TextView licenseType;
    @BindView(R.id.detail_memo) TextView detailMemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "服务详情", false, 0, null, null);
    }

    @Override
    public void initView() {
        ProdOrder order = (ProdOrder) getIntent().getSerializableExtra("serviceOrder");
        // Without an order, nothing is filled and no request is made.
        if (order != null){
            detailServiceName.setText(order.getProdName());
            // The price is concatenated with an empty string to become text.
            detailServicePrice.setText(order.getActPrice() + "");
            showLoadingDialog();
            initData(order.getId());
        }
    }

    private void initData(Long id){
        RetrofitUtil.getService().getOrderDetail(id).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
                hideLoadingDialog();
                // With no data the type and memo fields keep their layout text.
                if (baseBean.getData() != null){
                    Gson gson = new Gson();
                    // The data comes back untyped, so it is serialized back to JSON and parsed
                    // again as ProdDetialLicense.
                    ProdDetialLicense bean = gson.fromJson(gson.toJson(baseBean.getData()), ProdDetialLicense.class);
                    licenseType.setText(bean.getTypeName());
                    detailMemo.setText(bean.getContent());
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                // Repeats the request with the same id.
                initData(id);
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_license_service_detail;
    }

    @Override
    public void initLisener() {

    }
}
