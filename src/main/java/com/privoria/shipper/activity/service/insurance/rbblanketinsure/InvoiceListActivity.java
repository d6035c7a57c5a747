/*
 * Shows the invoice records of one insurance entry, whose id comes from the starting intent.
 * initView reads that id and builds the list. A short delay later it starts a pull-to-refresh, and
 * the refresh handler calls loadData. loadData fetches the entry and its invoices through Retrofit
 * and fills three amount labels. It also refills the list that the row adapter was given, then
 * tells the wrapping adapter to redraw. The list and the wrapping adapter are the state shared
 * between initRecycler and the network callback.
 */
package com.privoria.shipper.activity.service.insurance.rbblanketinsure;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.blanketinsure.InvoiceAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.blanketinsure.InvoiceBean;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInvoice;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发票记录
 */
@Deprecated
public class InvoiceListActivity extends BaseActivity {
    @BindView(R.id.invoice_recyclerview)
    RecyclerView invoiceRecyclerview;
    @BindView(R.id.invoice_ptr_classic_framelayout)
    PtrClassicFrameLayout invoicePtrClassicFramelayout;
    @BindView(R.id.invoice_opened_money)
    TextView invoiceOpenedMoney;
    @BindView(R.id.invoice_not_open_money)
    TextView invoiceNotOpenMoney;
    @BindView(R.id.invoice_all_money)
    TextView invoiceAllMoney;
    /**
     * This adapter wraps InvoiceAdapter. It is notified after the list changes, so it must be set
     * in initRecycler before any load completes.
     */
    private RecyclerAdapterWithHF adapter;
    /**
     * The insurance entry id sent with the request. It is 0 when the intent has no "insureInfoId"
     * extra.
     */
    private long id;
    /**
     * Filled in place and never reassigned, so the instance passed to InvoiceAdapter is the same
     * one loadData updates.
     */
    private List<UserInsureInvoice> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true,"发票记录",false,0,"",null);
    }

    @Override
    public void initView() {
        // The id has to be read before initRecycler, because the refresh started there calls
        // loadData with it.
        id = getIntent().getLongExtra("insureInfoId", 0L);
        initRecycler();
    }

    private void initRecycler(){
        InvoiceAdapter invoiceAdapter = new InvoiceAdapter(this,list);
        // The row adapter is wrapped by RecyclerAdapterWithHF, and the wrapper is what the
        // RecyclerView shows.
        adapter = new RecyclerAdapterWithHF(invoiceAdapter);
        invoiceRecyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        invoiceRecyclerview.setAdapter(adapter);
        // The refresh is posted for 100 ms later. The handler set just below runs on the same
        // thread before the posted task, so autoRefresh finds it in place and reaches loadData.
        invoicePtrClassicFramelayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                invoicePtrClassicFramelayout.autoRefresh();
            }
        }, 100);
        //设置下拉刷新监听器
        invoicePtrClassicFramelayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
    }

    private void loadData(){
        // Only the body's status and data decide success. The refresh spinner is ended on every
        // response, including one with a null body.
        RetrofitUtil.getService().toInvoiceDetailList(id).enqueue(new Callback<BaseBean<InvoiceBean>>() {
            @Override
            public void onResponse(Call<BaseBean<InvoiceBean>> call, Response<BaseBean<InvoiceBean>> response) {
                // Ends the spinner before any check, so it stops on success, a server-side error
                // message and an empty body.
                invoicePtrClassicFramelayout.refreshComplete();
                if (response.body() != null){
                    Logger.d("发票信息  %s",response.body().toString());
                    InvoiceBean data = response.body().getData();
                    // The data is used only when status is true and data is non-null. A true
                    // status with null data also goes to the toast branch and shows the body's
                    // message.
                    if (response.body().isStatus() && data != null){
                        UserInsureInfo userInsureInfo = data.getInsureInfo();
                        // The amount is joined with "元" through its own string form, so its
                        // printed format depends on that type's toString.
                        invoiceAllMoney.setText(userInsureInfo.getFee()+"元");
                        invoiceOpenedMoney.setText(userInsureInfo.getInvoiceRegister()+"元");
                        // The unopened amount is fee minus registered, computed in decimal, so
                        // 0.3 - 0.1 gives 0.2元. The other two amounts are printed as the values
                        // themselves.
                        invoiceNotOpenMoney.setText(BigDecimal.valueOf(userInsureInfo.getFee().doubleValue()).subtract(BigDecimal.valueOf(userInsureInfo.getInvoiceRegister().doubleValue())).toPlainString() + "元");
                        // The old rows are cleared before the new ones are added, so a repeated
                        // refresh replaces the list instead of appending to it.
                        list.clear();
                        list.addAll(data.getInvoiceList());
                        adapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InvoiceBean>> call, Throwable t) {
                // On failure, the log and the toast show the error.
                Logger.d("发票信息  error  %s",t.toString());
                invoicePtrClassicFramelayout.refreshComplete();
                // Some exceptions have a null message, and for those the toast shows toString
                // instead of an empty text.
                ToastUtils.shortToast(t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must hold every id bound in InvoiceListActivity_ViewBinding.
        return R.layout.activity_invoice_list;
    }

    @Override
    public void initLisener() {

    }
}
