/*
 * Shows one service product: a banner image, its name, summary and HTML content, plus a call row
 * and an apply button. The product comes from the "serviceProduct" extra; when that is absent, it
 * is fetched using the "serviceProductType" extra. Either way it ends up in data, which is passed
 * on to the next screen. Tapping apply asks the server whether this type can be bought. On
 * success, goToOtherPage opens the screen for that type; on failure, a dialog offers to call the
 * service line.
 */
package com.privoria.shipper.activity.service.prod;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.prod.ProdInfo;
import com.privoria.shipper.bean.sys.SysAttachment;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ServiceProductActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.prod_banner)
    ImageView prodBanner;
    @BindView(R.id.prod_name)
    TextView prodName;
    @BindView(R.id.prod_summary)
    TextView prodSummary;
    @BindView(R.id.prod_content)
    TextView prodContent;
    @BindView(R.id.prod_service_phone)
    LinearLayout prodServicePhone;
    @BindView(R.id.prod_button)
    TextView prodButton;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    /**
     * The product shown on screen, set either from the Intent or from the fetch, and handed to the
     * application screen.
     */
    private ProdInfo data;
    /**
     * Product type taken from data in initView; canBuyProd sends it to the server and
     * goToOtherPage switches on it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        // The title text comes from the "toolbar_title" extra.
        setToolBarTitle(true, getIntent().getStringExtra("toolbar_title"), false, 0, null, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Stores the current product under the key "serviceProduct", the same name used for the
        // Intent extra.
        outState.putSerializable("serviceProduct", data);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void initView() {
        // The "isHidden" extra, which defaults to false, hides the button bar with GONE so it
        // takes no space.
        if (getIntent().getBooleanExtra("isHidden", false)) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
        }
        data = (ProdInfo) getIntent().getSerializableExtra("serviceProduct");
        if (data != null) {
            // Only the "prodHeadImg" attachment list is used, and only its first item. The banner
            // URL is the service base URL followed by that item's url and id, joined as text.
            if (data.getSysAttachments() != null && data.getSysAttachments().size() > 0) {
                Map<String, List<SysAttachment>> map = data.getSysAttachments();
                for (String code : map.keySet()) {
                    if ("prodHeadImg".equals(code)) {
                        List<SysAttachment> list = map.get(code);
                        Glide.with(ShipperApplication.mApplcationContext)
                                .load(BaseUrlApi.SERVICE + list.get(0).getUrl() + list.get(0).getId())
                                .centerCrop()
                                .placeholder(R.mipmap.default_service_product_banner)
                                .into(prodBanner);
                        // A map holds each key once, so nothing more can match after the head
                        // image key.
                        break;
                    }
                }
            }
            prodName.setText(data.getName());
            prodSummary.setText(data.getSummary());
            // The content field holds HTML markup, which Html.fromHtml renders as styled text.
            prodContent.setText(Html.fromHtml(data.getContext()));
            type = data.getProdType();
            // The button label changes only for COMPANY; other types keep the text from the
            // layout.
            if ("COMPANY".equals(type)) {
                prodButton.setText("立即申请");
            }
        } else {
            // With no product in the Intent, a loading dialog stays up until the fetch by type
            // returns; the fetch hides it on both success and failure.
            showLoadingDialog();
            getDataInfo(getIntent().getStringExtra("serviceProductType"));
        }


    }

    /**
     * Loads the product for prodType and fills the same views as the Intent path. onReloadData
     * repeats the request with the same type.
     */
    private void getDataInfo(final String prodType) {
        RetrofitUtil.getService().getProductByProdType(prodType).enqueue(new MyCallBack<BaseBean<ProdInfo>>() {
            @Override
            public void onSuccess(BaseBean<ProdInfo> response) {
                hideLoadingDialog();
                // A response without data leaves both data and the views unchanged.
                if (response.getData() != null) {
                    data = response.getData();
                    prodName.setText(data.getName());
                    prodSummary.setText(data.getSummary());
                    prodContent.setText(Html.fromHtml(data.getContext()));
                    if (data.getSysAttachments() != null && data.getSysAttachments().size() > 0) {
                        Map<String, List<SysAttachment>> map = data.getSysAttachments();
                        for (String code : map.keySet()) {
                            if ("prodHeadImg".equals(code)) {
                                List<SysAttachment> list = map.get(code);
                                Glide.with(ShipperApplication.mApplcationContext)
                                        .load(BaseUrlApi.SERVICE + list.get(0).getUrl() + list.get(0).getId())
                                        .centerCrop()
                                        .placeholder(R.mipmap.default_service_product_banner)
                                        .into(prodBanner);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onCertify(Response<BaseBean<ProdInfo>> response) {

            }

            @Override
            public void onFail(String message) {
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                getDataInfo(prodType);
            }
        });
    }

    @Override
    public void initLisener() {
        prodServicePhone.setOnClickListener(this);
        prodButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_product;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prod_service_phone:
                // The number to dial comes from the service_phone string resource.
                CommonUtils.callPhone(this, getResources().getString(R.string.service_phone));
                break;
            case R.id.prod_button:
                canBuyProd();
                break;
        }
    }

    /**
     * 查询当前是否可以购买该服务产品，可以则进入对应的申请页面
     */
    private void canBuyProd() {
        // The reply body is not read; any success moves straight on to goToOtherPage.
        RetrofitUtil.getService().canBuyProdService(type).enqueue(new MyCallBack<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> response) {
                goToOtherPage();

            }

            @Override
            public void onFail(String message) {
                // The failure message becomes the dialog body, and the listener passed here dials
                // the service line.
                DialogUtils.showAlertDialog(ServiceProductActivity.this, null, message, 0,
                        "拨打", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonUtils.callPhone(ServiceProductActivity.this, getResources().getString(R.string.service_phone));
                            }
                        }
                ).show();
            }

            @Override
            public void onReloadData() {
                // The retry repeats the same eligibility check with the current type.
                canBuyProd();

            }

            @Override
            public void onCertify(Response<BaseBean<String>> response) {

            }
        });
    }

    /**
     * Maps each product type to its application screen; for example, "LICENSE" opens
     * LicenseServiceActivity. A type outside the eight listed leaves intent null, and nothing is
     * opened.
     */
    private void goToOtherPage() {
        Intent intent = null;
        switch (type) {
            case "COMPANY":
                intent = new Intent(this, CompanyServiceActivity.class);
                break;
            case "MEMBER":
                intent = new Intent(this, MemberServiceActivity.class);
                break;
            case "ACCOUNT":
                intent = new Intent(this, AcctServiceActivity.class);
                break;
            case "LICENSE":
                intent = new Intent(this, LicenseServiceActivity.class);
                break;
            case "OIL_CARD":
                intent = new Intent(this, OilCardServiceActivity.class);
                break;
            case "LOGOUT":
                intent = new Intent(this, LogoutServiceActivity.class);
                break;
            case "TRANSPORT":
                intent = new Intent(this, TransportServiceActivity.class);
                break;
            case "OTHER":
                intent = new Intent(this, OtherServiceActivity.class);
                break;
        }
        if (intent == null) {
            return;
        }
        // The chosen screen receives the whole product under the "serviceProduct" key.
        intent.putExtra("serviceProduct", data);
        startActivity(intent);
    }
}
