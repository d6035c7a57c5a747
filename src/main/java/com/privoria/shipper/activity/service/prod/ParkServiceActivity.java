/*
 * Enterprise services menu. initView fills a fixed list of ten tagged service tiles, shows them in
 * a two-column grid, and sends a tap to the screen for that tile. The click handler switches on
 * the tag string of each ParkService, so each tag written in initView must match a case label
 * exactly; a tag with no matching case does nothing on tap. Some tiles open their own screens,
 * four kinds open ServiceProductActivity with a product type and title, and two go through
 * LoginUtils.goToActivity.
 */
package com.privoria.shipper.activity.service.prod;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.bill.OpenBillActivity;
import com.privoria.shipper.activity.service.financial.FinancialActivity;
import com.privoria.shipper.activity.service.financial.NoFinancialActivity;
import com.privoria.shipper.activity.service.taxplanning.TaxPlanningActivity;
import com.privoria.shipper.adapter.prod.ParkServiceAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.prod.ParkService;
import com.privoria.shipper.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @fuction 企业服务列表页面
 *
 */

public class ParkServiceActivity extends BaseActivity {
    @BindView(R.id.top_image)
    ImageView topImage;

    @BindView(R.id.park_service_recycler)
    RecyclerView parkServiceRecycler;

    /**
     * This list is passed to the adapter and also indexed by the click position. initView appends
     * to it, so each call adds another ten entries.
     */
    private List<ParkService> serviceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_park_service;
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "企业管家服务", false, 0, null, null);
    }

    @Override
    public void initLisener() {

    }

    @Override
    public void initView() {
        scrollToTop();
        serviceList.add(new ParkService("TAX_PLANNING", R.mipmap.park_service_tax_planning, "税务筹划", "为企业量身定制税筹解决方案"));
        serviceList.add(new ParkService("FINANCIAL", R.mipmap.park_service_financial, "政府奖励", "帮企业持续获得政府奖励"));
        serviceList.add(new ParkService("COMPANY", R.mipmap.park_service_company, "注册公司", "办理营业执照等全套开业手续"));
        serviceList.add(new ParkService("APPROVAL", R.mipmap.park_service_approval, "前置审批", "协助企业办理前置审批事项"));
        serviceList.add(new ParkService("LICENSE", R.mipmap.park_service_license, "证照办理", "办理企业相关证照或变更登记等"));
        serviceList.add(new ParkService("OPEN_BILL", R.mipmap.park_service_bill, "开票服务", "园区负责领取/缴销/打印并邮寄发票"));
        serviceList.add(new ParkService("TRANSPORT", R.mipmap.park_service_transport, "运管服务", "只针对物流企业提供服务"));
        serviceList.add(new ParkService("LOGOUT", R.mipmap.park_service_logout, "企业注销", "为企业办理注销手续"));
        serviceList.add(new ParkService("ACCOUNT", R.mipmap.park_service_acct, "代理记帐", "提供智能记帐服务"));
        serviceList.add(new ParkService("TAX_RETURNS", R.mipmap.park_service_tax, "纳税申报", "提供一键报税服务"));


        initRecycler();
    }

    /**
     * Makes the header image able to take focus and requests it, so a scrolling parent brings the
     * header into view.
     */
    public void scrollToTop() {
        topImage.setFocusable(true);
        // Needed because on a touch screen a view that is only focusable does not take focus from
        // requestFocus.
        topImage.setFocusableInTouchMode(true);
        topImage.requestFocus();
    }

    private void initRecycler() {
        ParkServiceAdapter parkServiceAdapter = new ParkServiceAdapter(R.layout.item_park_service, serviceList);
        // Two columns, so the ten tiles form five rows.
        parkServiceRecycler.setLayoutManager(new GridLayoutManager(ParkServiceActivity.this, 2));
        parkServiceRecycler.setAdapter(parkServiceAdapter);
        parkServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes serviceList, the same list the adapter shows, so the tag
                // belongs to the tapped tile.
                ParkService data = serviceList.get(position);
                switch (data.getTag()) {
                    case "TAX_PLANNING"://税务服务
                        Intent intent = new Intent(ParkServiceActivity.this, TaxPlanningActivity.class);
                        startActivity(intent);
                        break;
                    case "FINANCIAL"://政府奖励
                        // FinancialActivity opens only when the stored isMember flag is true and a
                        // non-zero sysOrgId is stored. The defaults are false and 0, so a user
                        // with nothing stored goes to NoFinancialActivity.
                        Boolean isMember = ShipperApplication.mSharedPreferences.getBoolean("isMember", false);
                        Long sysOrgId = ShipperApplication.mSharedPreferences.getLong("sysOrgId", 0);
                        if (isMember && sysOrgId != 0) {
                            Intent intent1 = new Intent(ParkServiceActivity.this, FinancialActivity.class);
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(ParkServiceActivity.this, NoFinancialActivity.class);
                            startActivity(intent1);
                        }

                        break;
                    case "ACCOUNT"://记账和报税服务(隐藏)
                    case "TAX_RETURNS":
                        Intent intent2 = new Intent(ParkServiceActivity.this, ServiceProductActivity.class);
                        // Both ACCOUNT and TAX_RETURNS send the type ACCOUNT. They open the same
                        // product list and differ only in the toolbar title taken from the tile.
                        intent2.putExtra("serviceProductType", "ACCOUNT");// 将服务类型存储起来,统一传"ACCOUNT"
                        intent2.putExtra("isHidden", true);
                        intent2.putExtra("toolbar_title", data.getTitle());
                        startActivity(intent2);
                        break;
                    case "LICENSE"://证照办理(隐藏)
                    case "APPROVAL"://前置审批(隐藏)
                    case "TRANSPORT"://运管服务
                    case "LOGOUT"://企业注销
                        Intent intent5 = new Intent(ParkServiceActivity.this, ServiceProductActivity.class);
                        // Here the tile's own tag is the product type, for example "LOGOUT" for
                        // the deregistration tile. isHidden is true in this branch as well.
                        intent5.putExtra("serviceProductType", data.getTag());// 将服务类型存储起来
                        intent5.putExtra("isHidden", true);
                        intent5.putExtra("toolbar_title", data.getTitle());
                        startActivity(intent5);
                        break;
                    case "COMPANY"://注册公司
                        // Company registration and billing go through LoginUtils.goToActivity with
                        // an empty bundle instead of startActivity.
                        LoginUtils.goToActivity(ParkServiceActivity.this, CompanyServiceActivity.class, new Bundle());
                        break;
                    case "OPEN_BILL"://开票服务
                        LoginUtils.goToActivity(ParkServiceActivity.this, OpenBillActivity.class, new Bundle());
                        break;


                }
            }
        });
    }
}
