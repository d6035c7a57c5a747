/*
 * Shows the details of one service order. initView reads a ProdOrder from the intent extra
 * "serviceOrder" and shows its name and price at once. It keeps the order's memo in isPate, then
 * starts initData with the order id. initData fetches the order detail through Retrofit and
 * converts the untyped data into a ProdDetialAccount. It then fills the date range, the service
 * length, isPate and the content, and hides the loading dialog on both success and failure.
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
import com.privoria.shipper.bean.prod.ProdDetialAccount;
import com.privoria.shipper.bean.prod.ProdOrder;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

public class AcctServiceDetailActivity extends BaseActivity {
    @Override
    public void initLisener() {

    }

    @BindView(R.id.detail_service_name)
    TextView detailServiceName;
    @BindView(R.id.detail_service_price)
    TextView detailServicePrice;
    @BindView(R.id.acct_detail_date)
    TextView acctDetailDate;
    @BindView(R.id.acct_detail_time)
    TextView acctDetailTime;
    @BindView(R.id.acct_is_paste)
    TextView acctIsPaste;
    @BindView(R.id.detail_memo)
    TextView detailMemo;

    /**
     * Holds the order's prodMemo from initView until the detail response arrives; only then is it
     * written into acctIsPaste, so that view stays unchanged if the request fails or returns no
     * data.
     */
    private String isPate;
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
        // When the extra is missing, nothing is filled in and no request is sent, so every view
        // keeps its layout default.
        ProdOrder prodOrder = (ProdOrder) getIntent().getSerializableExtra("serviceOrder");
        if (prodOrder != null){
            isPate = prodOrder.getProdMemo();
            detailServiceName.setText(prodOrder.getProdName());
            // Appending an empty string turns the price into a String, so setText shows it as text
            // whatever numeric type the getter returns.
            detailServicePrice.setText(prodOrder.getActPrice()+"");
            // The dialog opened here is closed in both onSuccess and onFail of the request below.
            showLoadingDialog();
            initData(prodOrder.getId());
        }
    }

    /**
     * The id is final so onReloadData can repeat the same request.
     */
    private void initData(final Long id) {
        Call<BaseBean<Object>> call = RetrofitUtil.getService().getOrderDetail(id);
        call.enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> objectBaseBean) {
                hideLoadingDialog();
                // With null data the dialog is still hidden, but the date, length, memo and
                // content views keep their previous text.
                if (objectBaseBean.getData()!=null){
                    Gson gson = new Gson();
                    // The data arrives typed as Object, so it is written back to JSON and parsed
                    // again to get a typed ProdDetialAccount.
                    String deserializeData = gson.toJson(objectBaseBean.getData());
                    ProdDetialAccount prodAcct=
                            gson.fromJson(deserializeData, ProdDetialAccount.class);
                    // Both dates go through DateUtils.formatDate2 and are joined by "至"; the
                    // length is followed by the month suffix "个月".
                    acctDetailDate.setText(DateUtils.formatDate2(prodAcct.getBeginDate())+"至"+
                            DateUtils.formatDate2(prodAcct.getEndDate()));
                    acctDetailTime.setText(prodAcct.getServLength()+"个月");
                    acctIsPaste.setText(isPate);
                    detailMemo.setText(prodAcct.getContent());
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingDialog();
                ToastUtils.shortToast(msg);
            }

            @Override
            public void onReloadData() {
                initData(id);
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_acct_service_detail;
    }
}
