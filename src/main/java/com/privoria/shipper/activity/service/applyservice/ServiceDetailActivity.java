/*
 * Shows one service request and its processing steps. The id comes from the intent's "serviceId"
 * extra and is loaded through getMatterById. The matter label is taken from the intent's
 * "serviceEvent" extra, not from the response. The other text fields are filled from the returned
 * WfMatter, with the creation time formatted by DateUtils.formatDate2. Process steps are added to
 * the list that ProcessAdapter was built over, and the adapter is then notified. The screen does
 * one fetch when the view is set up, plus a repeat on retry.
 */
package com.privoria.shipper.activity.service.applyservice;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.applyservice.ProcessAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.applyservice.WfMatter;
import com.privoria.shipper.bean.service.applyservice.WfMatterProcess;
import com.privoria.shipper.helper.WrapContentLinearLayoutManager;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ServiceDetailActivity extends BaseActivity {
    @BindView(R.id.service_detail_custom_name)
    TextView serviceDetailCustomName;
    @BindView(R.id.service_detail_link_man)
    TextView serviceDetailLinkMan;
    @BindView(R.id.service_detail_link_phone)
    TextView serviceDetailLinkPhone;
    @BindView(R.id.service_detail_event)
    TextView serviceDetailEvent;
    @BindView(R.id.service_detail_content)
    TextView serviceDetailContent;
    @BindView(R.id.service_detail_date)
    TextView serviceDetailDate;
    @BindView(R.id.service_detail_recycler)
    RecyclerView serviceDetailRecycler;
    private List<WfMatterProcess> list = new ArrayList<>();
    private ProcessAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"服务申请",false,0,null,null);
    }

    @Override
    public void initView() {
        // If the extra is missing, id 0 is still requested.
        Long serviceId = getIntent().getLongExtra("serviceId",0L);
        String serviceEvent = getIntent().getStringExtra("serviceEvent");
        serviceDetailEvent.setText(serviceEvent);
        initRecycler();
        showLoadingDialog();
        loadData(serviceId);
    }

    private void initRecycler(){
        adapter = new ProcessAdapter(R.layout.item_service_process,list);
        serviceDetailRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL,false));
        serviceDetailRecycler.setAdapter(adapter);
    }

    private void loadData(final Long id){
        RetrofitUtil.getService().getMatterById(id).enqueue(new MyCallBack<BaseBean<WfMatter>>() {
            @Override
            public void onSuccess(BaseBean<WfMatter> response) {
                hideLoadingDialog();
                // A reply with null data leaves every field as it was, but the loading dialog is
                // already hidden.
                if(response.getData() != null){
                    final WfMatter data = response.getData();
                    serviceDetailCustomName.setText(data.getCustomerName());
                    serviceDetailLinkMan.setText(data.getCustomerLinkman());
                    serviceDetailLinkPhone.setText(data.getCustomerPhone());
                    serviceDetailContent.setText(data.getContent());
                    serviceDetailDate.setText(DateUtils.formatDate2(data.getGmtCreate()));
                    // Steps are added only when the response has at least one. The list is not
                    // cleared first, so each successful response adds its steps after any already
                    // shown.
                    if(data.getProcessList() != null && data.getProcessList().size() > 0){
                        list.addAll(data.getProcessList());
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    }

                }
            }

            @Override
            public void onFail(String desc) {
                hideLoadingDialog();
                ToastUtils.shortToast(desc);
            }

            // A retry requests the same id again.
            @Override
            public void onReloadData() {
                loadData(id);
            }

            @Override
            public void onCertify(Response<BaseBean<WfMatter>> response) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    /**
     * This screen has no interactive views, so there are no listeners to attach.
     */
    @Override
    public void initLisener() {

    }
}
