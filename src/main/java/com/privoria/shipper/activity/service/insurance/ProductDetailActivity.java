/*
 * Shows one insurance product passed in through the launching Intent and sends the user to the add
 * screen that matches the product's insureClass. initView reads the serialized "product" extra,
 * keeps its id in productId and fills the bound views through updateView, which also stores
 * insureClass. Those two fields are the state onClick reads when the add button is tapped. Four
 * header layouts act as tabs: tapping one shows its detail text and hides the other three, and
 * updateView starts with only the range text showing. The code relies on the views being bound
 * before initView and initLisener run.
 */
package com.privoria.shipper.activity.service.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.insurance.rbinsure.AddInsuranceActivity;
import com.privoria.shipper.activity.service.insurance.rbinsure.TbInsureActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.AddRsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.AddRsBlanketActivity2;
import com.privoria.shipper.activity.service.insurance.rsinsure.AddRsInsureActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.AddZsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.zsinsure.AddZsInsureActivity;
import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;
import com.privoria.shipper.bean.sys.SysAttachment;

import java.util.List;
import java.util.Map;

/**
 *  产品详情
 */
public class ProductDetailActivity extends TbInsureActivity implements View.OnClickListener{

    @BindView(R.id.product_detail_image)
    ImageView productDetailImage;
    @BindView(R.id.product_detail_name)
    TextView productDetailName;
    @BindView(R.id.product_detail_price)
    TextView productDetailPrice;
    @BindView(R.id.product_detail_ensure_people)
    TextView productDetailEnsurePeople;
    @BindView(R.id.product_detail_ensure_time)
    TextView productDetailEnsureTime;
    @BindView(R.id.product_detail_advantage)
    TextView productDetailAdvantage;
    @BindView(R.id.product_detail_range)
    TextView productDetailRange;
    @BindView(R.id.product_detail_area)
    TextView productDetailArea;
    @BindView(R.id.product_detail_indemnity_limit)
    TextView productDetailIndemnityLimit;
    @BindView(R.id.product_detail_franchise)
    TextView productDetailFranchise;
    @BindView(R.id.product_detail_price2)
    TextView productDetailPrice2;
    @BindView(R.id.product_detail_add_button)
    TextView productDetailAddButton;
    @BindView(R.id.range_layout)
    LinearLayout rangeLayout;
    @BindView(R.id.area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.indemnity_limit_layout)
    LinearLayout indemnityLimitLayout;
    @BindView(R.id.franchise_layout)
    LinearLayout franchiseLayout;
    /**
     * Stays 0 when no product extra arrives; sent to goToPage or as the "productId" extra for some
     * targets.
     */
    private long productId;
    /**
     * Null when no product was passed, and then the add button matches no branch and does nothing.
     */
    private String insureClass;// 险种标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "产品详情", false, 0, "", null);
    }

    @Override
    public void initView() {
        // A missing extra leaves every view unfilled and productId at 0.
        UserInsureProduct product = (UserInsureProduct) getIntent().getSerializableExtra("product");
        if (product!=null){
            productId = product.getId();
            updateView(product);
        }
    }

    private void updateView(UserInsureProduct product){
        // The image is loaded only when the attachment map is non-empty and holds the
        // "app_productImg" key. Its URL is BaseUrlApi.SERVICE, then the first attachment's url,
        // then its id, joined with no separator. For example, SERVICE "S", url "u/" and id 7 give
        // "Su/7".
        if (product.getSysAttachments()!=null&&product.getSysAttachments().size()>0){
            Map<String, List<SysAttachment>> map = product.getSysAttachments();
            // Every other key in the map is ignored.
            for (String s : map.keySet()){
                if ("app_productImg".equals(s)){
                    List<SysAttachment> attachmentList = map.get(s);
                    Glide.with(this).load(BaseUrlApi.SERVICE
                            +attachmentList.get(0).getUrl()+attachmentList.get(0).getId())
                            .into(productDetailImage);
                }
            }
        }
        insureClass = product.getInsureClass();
        productDetailName.setText(product.getProductName());
        // The same memo text fills both price views.
        productDetailPrice.setText(product.getMemo());
        productDetailPrice2.setText(product.getMemo());
        productDetailEnsurePeople.setText(product.getEnsureCrowd());
        productDetailEnsureTime.setText(product.getEnsureTime());
        // The advantage text is parsed as HTML so that its markup renders as styled text.
        productDetailAdvantage.setText(Html.fromHtml(product.getAdvantage()));
        productDetailRange.setText(product.getEnsureRange());
        productDetailArea.setText(product.getEnsureArea());
        productDetailIndemnityLimit.setText(product.getIndemnityLimit());
        productDetailFranchise.setText(product.getFranchise());
        // Hides three of the four detail texts so the range tab starts selected, the same state a
        // tap on range_layout produces.
        productDetailArea.setVisibility(View.GONE);
        productDetailIndemnityLimit.setVisibility(View.GONE);
        productDetailFranchise.setVisibility(View.GONE);
    }

    @Override
    public void initLisener() {
        // One listener serves the add button and all four tab headers; onClick tells them apart by
        // view id.
        productDetailAddButton.setOnClickListener(this);
        rangeLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        indemnityLimitLayout.setOnClickListener(this);
        franchiseLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tab case sets exactly one of the four detail views to VISIBLE and the other three
        // to GONE, so only one section shows at a time.
        switch (view.getId()){
            case R.id.range_layout:
                productDetailRange.setVisibility(View.VISIBLE);
                productDetailArea.setVisibility(View.GONE);
                productDetailIndemnityLimit.setVisibility(View.GONE);
                productDetailFranchise.setVisibility(View.GONE);
                break;
            case R.id.area_layout:
                productDetailRange.setVisibility(View.GONE);
                productDetailArea.setVisibility(View.VISIBLE);
                productDetailIndemnityLimit.setVisibility(View.GONE);
                productDetailFranchise.setVisibility(View.GONE);
                break;
            case R.id.indemnity_limit_layout:
                productDetailRange.setVisibility(View.GONE);
                productDetailArea.setVisibility(View.GONE);
                productDetailIndemnityLimit.setVisibility(View.VISIBLE);
                productDetailFranchise.setVisibility(View.GONE);
                break;
            case R.id.franchise_layout:
                productDetailRange.setVisibility(View.GONE);
                productDetailArea.setVisibility(View.GONE);
                productDetailIndemnityLimit.setVisibility(View.GONE);
                productDetailFranchise.setVisibility(View.VISIBLE);
                break;
            case R.id.product_detail_add_button: //添加
               // 按险种标识跳转到对应的投保页面
               if ("rbcx_tb".equals(insureClass)){
                   // The loading dialog is shown before goToPage, which receives this product's id
                   // and this activity.
                   showLoadingDialog();
                   goToPage(productId,this);
               } else if ("rbcx_dc".equals(insureClass)){
                    // rbcx_dc, ZSHYX and RSDC open their screens with no extras. ZSTB, RSTB and
                    // RSTB_HZ pass productId. Any other insureClass value starts nothing.
                    startActivity(new Intent(this,AddInsuranceActivity.class));
               } else if ("ZSTB".equals(insureClass)){
                   Intent intent = new Intent(this,AddZsBlanketActivity.class);
                   intent.putExtra("productId",productId);
                   startActivity(intent);
               } else if ("ZSHYX".equals(insureClass)){
                   startActivity(new Intent(this,AddZsInsureActivity.class));
               } else if ("RSTB".equals(insureClass)){
                   Intent intent = new Intent(this,AddRsBlanketActivity.class);
                   intent.putExtra("productId",productId);
                   startActivity(intent);
               } else if ("RSTB_HZ".equals(insureClass)){
                   Intent intent = new Intent(this,AddRsBlanketActivity2.class);
                   intent.putExtra("productId",productId);
                   startActivity(intent);
               } else if ("RSDC".equals(insureClass)){
                   startActivity(new Intent(this,AddRsInsureActivity.class));
               }
                // Ends the add-button case, so a click on this view never runs any of the tab
                // cases.
                break;
        }
    }
}
