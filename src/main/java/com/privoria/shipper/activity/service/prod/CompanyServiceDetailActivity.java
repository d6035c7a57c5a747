/*
 * Shows the detail of a company service order: the ProdOrder passed in the "serviceOrder" extra
 * supplies the id for a getCompanyByBusiId request. When the request succeeds, the WfMatter's
 * process steps go into a list shown by the recycler, and the "company" entry of the response
 * details fills the text fields. The recycler, its adapter and the shared list are set up in
 * initView before the request is queued, so the callback only has to append to the list and notify
 * the adapter. A loading dialog covers the request until either callback hides it.
 */
package com.privoria.shipper.activity.service.prod;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.applyservice.ProcessAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.prod.ProdDetialCompany;
import com.privoria.shipper.bean.prod.ProdOrder;
import com.privoria.shipper.bean.service.applyservice.WfMatter;
import com.privoria.shipper.bean.service.applyservice.WfMatterProcess;
import com.privoria.shipper.helper.WrapContentLinearLayoutManager;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class CompanyServiceDetailActivity extends BaseActivity {

    @BindView(R.id.company_industry) TextView companyIndustry;  // 行业
    @BindView(R.id.company_address) TextView companyAddress;    // 经营区域
    @BindView(R.id.company_tax_type) TextView companyTaxType;   // 纳税类型
    @BindView(R.id.company_link_man) TextView companyLinkMan;   // 联系人
    @BindView(R.id.company_link_phone) TextView companyLinkPhone;   // 电话
    @BindView(R.id.company_name) TextView companyName;  // 公司名称
    @BindView(R.id.company_code) TextView companyCode;  // 公司代码
    @BindView(R.id.company_type_name) TextView companyTypeName; // 企业类型
    @BindView(R.id.tax_collection) TextView taxCollection;      // 税务机关名称
    @BindView(R.id.accounting_name) TextView accountingName;    // 会计师事务所名称
    @BindView(R.id.detail_memo) TextView detailMemo;    // 备注
    @BindView(R.id.company_recycler) RecyclerView companyRecycler;  // 服务进程列表

    /**
     * Displays the same list object the callback appends to, so adding to list and then notifying
     * the adapter is what refreshes the rows.
     */
    private ProcessAdapter adapter;
    private List<WfMatterProcess> list = new ArrayList<>();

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
        // Its id is the only value taken from the order; no text fields are filled from it.
        ProdOrder order = (ProdOrder) getIntent().getSerializableExtra("serviceOrder");
        initRecycler();
        // Hidden again in onSuccess or onFail.
        showLoadingDialog();
        initData(order.getId());
    }

    private void initRecycler(){
        adapter = new ProcessAdapter(R.layout.item_service_process, list);
        // Vertical and not reversed, so process steps show top to bottom in response order.
        companyRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false));
        companyRecycler.setAdapter(adapter);
    }

    private void initData(Long id){
        // Runs asynchronously; its callbacks update the views, and onReloadData issues the same
        // request again with the same id.
        RetrofitUtil.getService().getCompanyByBusiId(id).enqueue(new MyCallBack<BaseBean<WfMatter>>() {
            @Override
            public void onSuccess(BaseBean<WfMatter> baseBean) {
                hideLoadingDialog();
                WfMatter wfMatter = baseBean.getData();
                Map<String, Object> details = baseBean.getDetails();
                // Steps are added only when there is at least one, and they are appended to what
                // the list already holds rather than replacing it.
                if (wfMatter != null && wfMatter.getProcessList() != null && wfMatter.getProcessList().size() > 0){
                    list.addAll(wfMatter.getProcessList());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                }

                // Without details, the company fields keep whatever text the layout gives them.
                if (details != null) {
                    // The "company" entry arrives as a loosely typed map value; it is serialized
                    // back to JSON and parsed again by Gson. If the key is missing, bean is null
                    // and the first getter call throws.
                    Object o = details.get("company");
                    Gson gson = new Gson();
                    ProdDetialCompany bean = gson.fromJson(gson.toJson(o), ProdDetialCompany.class);
                    companyIndustry.setText(bean.getIndustryName());    // 行业
                    companyAddress.setText(bean.getRedAddressName());   // 经营区域
                    companyTaxType.setText(bean.getTaxableTypeName());  // 纳税类型
                    companyLinkMan.setText(bean.getLinkMan());  // 联系人
                    companyLinkPhone.setText(bean.getLinkPhone());  // 电话
                    companyName.setText(bean.getEnterpriseName());  // 公司名称
                    companyCode.setText(bean.getEnterpriseCode());  // 公司代码
                    detailMemo.setText(bean.getContent());  // 备注
                    companyTypeName.setText(bean.getCompanyTypeName()); // 企业类型
                    taxCollection.setText(bean.getTaxCollection()); // 税务机关
                    accountingName.setText(bean.getAccountingName());   // 会计师事务所
                }
            }

            @Override
            public void onFail(String message) {
                // The server's message is shown as is, and the process list and fields stay
                // unchanged.
                hideLoadingDialog();
                ToastUtils.shortToast(message);
            }

            @Override
            public void onReloadData() {
                initData(id);
            }

            // The response passed here is ignored.
            @Override
            public void onCertify(Response<BaseBean<WfMatter>> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_service_detail;
    }

    @Override
    public void initLisener() {

    }
}
