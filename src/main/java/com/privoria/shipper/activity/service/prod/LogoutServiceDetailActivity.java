/*
 * Shows the details of an existing company deregistration order. initView takes the order passed
 * under "serviceOrder" and shows its product name and price at once. initData then requests the
 * full order detail by id and fills the company, contact and memo fields from the reply. A failed
 * request hides the loading dialog and shows the message as a toast, and onReloadData repeats the
 * request with the same id.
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
import com.privoria.shipper.bean.prod.ProdDetialLogout;
import com.privoria.shipper.bean.prod.ProdOrder;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import retrofit2.Response;

public class LogoutServiceDetailActivity extends BaseActivity{
    @BindView(R.id.detail_service_name)
    TextView detailServiceName;
    @BindView(R.id.detail_service_price)
    TextView detailServicePrice;
    @BindView(R.id.logout_company_name)
    TextView logoutCompanyName;     //注销公司名
    @BindView(R.id.logout_company_address)
    TextView logoutCompanyAddress;      //注销公司工商局
    @BindView(R.id.logout_company_person)
    TextView logoutCompanyPerson;       //联系人
    @BindView(R.id.logout_company_phone)
    TextView logoutCompanyPhone;        //联系电话
    @BindView(R.id.detail_memo)
    TextView detailMemo;                //备注
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout_service_detail;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "服务详情", false, 0, null, null);
    }

    @Override
    public void initLisener() {

    }

    @Override
    public void initView() {
        ProdOrder data = (ProdOrder) getIntent().getSerializableExtra("serviceOrder");
        if (data!=null){
            detailServiceName.setText(data.getProdName());
            // Concatenating with "" turns the price into text, so a null price shows as "null".
            detailServicePrice.setText(""+data.getActPrice());
            // The dialog shown here is hidden in both onSuccess and onFail.
            showLoadingDialog();
            initData(data.getId());
        }
    }

    /**
     * id is final so that the callback's onReloadData can reuse it to retry.
     */
    private void initData(final Long id) {
        RetrofitUtil.getService().getOrderDetail(id).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                hideLoadingDialog();
                // A reply with null data leaves the fields as the layout set them, though the
                // dialog has already been hidden.
                if (bean.getData() != null) {
                    Gson gson = new Gson();
                    // The data arrives as an untyped Object, so it is serialised back to JSON
                    // and re-parsed into ProdDetialLogout.
                    String jsonStr = gson.toJson(bean.getData());
                    ProdDetialLogout data = gson.fromJson(jsonStr, ProdDetialLogout.class);
                    // Field mapping: the company name comes from userName, the office from
                    // redAddress and the memo from content.
                    logoutCompanyName.setText(data.getUserName());
                    logoutCompanyAddress.setText(data.getRedAddress());
                    logoutCompanyPerson.setText(data.getLinkMan());
                    logoutCompanyPhone.setText(data.getLinkPhone());
                    detailMemo.setText(data.getContent());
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

            // Left empty, so this callback does nothing with that response.
            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }
        });
    }
}
