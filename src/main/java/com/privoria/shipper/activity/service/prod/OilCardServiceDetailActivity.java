/*
 * Shows the details of an existing oil card service order. The "serviceOrder" intent extra
 * supplies the product name and price, and its id drives a request for the order detail. The
 * response body provides the card type, count and memo, while its details map provides the
 * delivery address. If the extra is missing, nothing loads and the fields stay as in the layout.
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
import com.privoria.shipper.bean.address.UserAddress;
import com.privoria.shipper.bean.prod.ProdDetialOilCard;
import com.privoria.shipper.bean.prod.ProdOrder;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.Map;

import retrofit2.Response;

public class OilCardServiceDetailActivity extends BaseActivity {

    @BindView(R.id.detail_service_name)
    TextView detailServiceName;
    @BindView(R.id.detail_service_price)
    TextView detailServicePrice;
    @BindView(R.id.oil_card_type)
    TextView oilCardType;
    @BindView(R.id.oil_card_number)
    TextView oilCardNumber;
    @BindView(R.id.detail_memo)
    TextView detailMemo;
    @BindView(R.id.oil_card_link_man)
    TextView oilCardLinkMan;
    @BindView(R.id.oil_card_link_phone)
    TextView oilCardLinkPhone;
    @BindView(R.id.oil_card_address)
    TextView oilCardAddress;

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
        return R.layout.activity_oil_card_service_detail;
    }

    @Override
    public void initView() {
        ProdOrder order = (ProdOrder) getIntent().getSerializableExtra("serviceOrder");
        if (order != null) {
            detailServiceName.setText(order.getProdName());
            // Concatenating with an empty string turns the price into text whatever its numeric
            // type.
            detailServicePrice.setText(order.getActPrice() + "");

            // The dialog is hidden in both onSuccess and onFail, so each request that is started
            // ends by closing it.
            showLoadingDialog();
            initData(order.getId());
        }
    }

    /**
     * Loads one order's detail and fills the card and address fields from the response.
     */
    private void initData(Long orderId) {
        RetrofitUtil.getService().getOrderDetail(orderId)
                .enqueue(new MyCallBack<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> response) {
                        hideLoadingDialog();
                        if (response.getData() != null) {
                            Gson gson = new Gson();
                            // Data arrives as a generic Object. Gson turns it into a JSON tree
                            // and reads that tree back as a ProdDetialOilCard.
                            ProdDetialOilCard detail = gson.fromJson(gson.toJsonTree(response.getData()), ProdDetialOilCard.class);
                            oilCardType.setText(detail.getTypeName());
                            // The count is followed by the word for cards, so a total of 3 shows
                            // as "3张".
                            oilCardNumber.setText(detail.getProdTotal() + "张");
                            detailMemo.setText(detail.getContent());
                        }
                        // Address details are read even when the data part is null, so the contact
                        // fields can still fill on their own.
                        Map<String, Object> details = response.getDetails();
                        if (details != null) {
                            Object addressObj = details.get("address");
                            if (addressObj != null) {
                                Gson gson = new Gson();
                                // A null result leaves the contact fields unchanged.
                                UserAddress address = gson.fromJson(gson.toJsonTree(addressObj), UserAddress.class);
                                if (address != null) {
                                    oilCardLinkMan.setText(address.getName());
                                    oilCardLinkPhone.setText(address.getMobile());
                                    oilCardAddress.setText(address.getAreaName() + address.getAddress());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(message);
                    }

                    @Override
                    public void onReloadData() {
                        // A reload repeats the request for the same order id.
                        initData(orderId);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<Object>> re) {

                    }
                });
    }

    @Override
    public void initLisener() {

    }
}
