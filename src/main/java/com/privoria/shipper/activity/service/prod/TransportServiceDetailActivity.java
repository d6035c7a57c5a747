/*
 * Shows a transport service order. The fields that need no request are filled from the
 * serviceOrder extra at once, and then an asynchronous order-detail request by the order id fills
 * the car list. TransportDetailAdapter is given carList itself, so the response replaces that
 * list's contents in place and then notifies. Without the extra, nothing is shown or requested.
 */
package com.privoria.shipper.activity.service.prod;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.prod.TransportDetailAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.prod.ProdDetialTransportList;
import com.privoria.shipper.bean.prod.ProdOrder;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 运输服务订单详情：名称、价格和备注取自传入的订单，车辆及服务期取自订单详情接口。
 */
public class TransportServiceDetailActivity extends BaseActivity {

    TextView detailServiceName;
    TextView detailServicePrice;
    TextView detailMemo;
    RecyclerView transportDetailRecycler;

    /**
     * Shared with the adapter. It must be cleared and refilled, not reassigned, or the adapter
     * would keep showing the old list.
     */
    private List<ProdDetialTransportList> carList = new ArrayList<>();
    private TransportDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "服务详情", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transport_service_detail;
    }

    @Override
    public void initView() {
        detailServiceName = (TextView) findViewById(R.id.detail_service_name);
        detailServicePrice = (TextView) findViewById(R.id.detail_service_price);
        detailMemo = (TextView) findViewById(R.id.detail_memo);
        transportDetailRecycler = (RecyclerView) findViewById(R.id.transport_detail_recycler);
        adapter = new TransportDetailAdapter(R.layout.item_transport_detail, carList);
        transportDetailRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        transportDetailRecycler.setAdapter(adapter);

        ProdOrder order = (ProdOrder) getIntent().getSerializableExtra("serviceOrder");
        if (order != null) {
            detailServiceName.setText(order.getProdName());
            // Joining with an empty string turns the price into text for setText.
            detailServicePrice.setText(order.getActPrice() + "");
            detailMemo.setText(order.getMemo());
            showLoadingDialog();
            initData(order.getId());
        }
    }

    private void initData(final Long id) {
        RetrofitUtil.getService().getOrderDetail(id).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
                hideLoadingDialog();
                // Any other data shape, including null, leaves the list as it was; only the dialog
                // is hidden.
                if (baseBean.getData() instanceof List) {
                    Gson gson = new Gson();
                    // data是不定类型的车辆列表，转回JSON再解析
                    List<ProdDetialTransportList> list = gson.fromJson(gson.toJson(baseBean.getData()),
                            new TypeToken<List<ProdDetialTransportList>>() {
                            }.getType());
                    // Clearing first means a repeated success replaces the cars rather than
                    // appending duplicates.
                    carList.clear();
                    carList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            // Retries by sending the same request again with the captured id.
            @Override
            public void onReloadData() {
                initData(id);
            }

            // Only the dialog is hidden; the list is not touched on this path.
            @Override
            public void onCertify(Response<BaseBean<Object>> response) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void initLisener() {

    }
}
