/*
 * Shows the details of one insurance invoice. initView reads the invoice id from the
 * "insureBillId" extra and calls loadData, which sends an asynchronous request for that id. The
 * Retrofit callback then writes the title, month, contact, phone, address and insurer name into
 * six TextViews. These TextViews are filled by InsuranceBillDetailActivity_ViewBinding, so they
 * must be bound before the response arrives. A failed request or an unsuccessful status shows a
 * toast; a missing body or missing invoice leaves the views blank.
 */
package com.privoria.shipper.activity.service.insurance.zsinsure;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.insurance.InitInsureBillData;
import com.privoria.shipper.bean.service.insurance.InsureBillList;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 保险发票详情
 */
public class InsuranceBillDetailActivity extends BaseActivity {

    /**
     * Package-private, not private, so the generated binding class in the same package can assign
     * it directly.
     */
    @BindView(R.id.bill_detail_name)
    TextView billDetailName;
    @BindView(R.id.bill_detail_month)
    TextView billDetailMonth;
    @BindView(R.id.bill_detail_invoice_man)
    TextView billDetailInvoiceMan;
    @BindView(R.id.bill_detail_invoice_phone)
    TextView billDetailInvoicePhone;
    @BindView(R.id.bill_detail_invoice_address)
    TextView billDetailInvoiceAddress;
    @BindView(R.id.bill_detail_invoice_company)
    TextView billDetailInvoiceCompany;
    /**
     * Stays null if the launching intent has no "insureBillId" extra, and is then passed to the
     * request as is.
     */
    private String id; //保险发票id

    //Activity生命周期开始回调
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

    }

    //初始化toolbar
    @Override
    protected void initToolbar() {
        // Sets the page title to the invoice-detail caption; the other arguments are passed
        // through to the base class toolbar helper.
        setToolBarTitle(true, "保险发票详情", false, 0, null, null);
    }

    @Override
    public void initView() {
        // The id has to be read before loadData runs, because the request is built from this
        // field.
        id = getIntent().getStringExtra("insureBillId");
        loadData();
    }

    //按id获取保险发票详情
    private void loadData() {
        // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on the
        // main thread, which allows the callbacks to set view text directly.
        RetrofitUtil.getService().getInsureBillDetail(id).enqueue(new Callback<BaseBean<InitInsureBillData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitInsureBillData>> call, Response<BaseBean<InitInsureBillData>> response) {
                // Retrofit returns a null body for non-2xx responses, so that case falls through
                // with no toast and no change to the views.
                if (response.body() != null){
                    Logger.d("保险发票详情  %s", response.body().toString());
                    InitInsureBillData initInsureBillData = response.body().getData();
                    // Both conditions must hold. For example, status true with null data still
                    // takes the else branch and shows the server message.
                    if (response.body().isStatus() == true && initInsureBillData != null){
                        InsureBillList invoice = initInsureBillData.getInvoice();

                        // A missing invoice leaves every field blank and shows no message.
                        if (invoice != null){
                            //发票抬头
                            String invoiceName = invoice.getInvoiceName();
                            billDetailName.setText(invoiceName);

                            //发票月份
                            String aptMonth = invoice.getAptMonth();
                            billDetailMonth.setText(aptMonth);

                            //发票联系人
                            String invoiceMan = invoice.getInvoiceMan();
                            billDetailInvoiceMan.setText(invoiceMan);

                            //发票联系人电话
                            String invoicePhone = invoice.getInvoicePhone();
                            billDetailInvoicePhone.setText(invoicePhone);

                            //发票邮寄地址
                            String invoiceAddress = invoice.getInvoiceAddress();
                            billDetailInvoiceAddress.setText(invoiceAddress);

                            //开发票的保险公司
                            String insurerCode = invoice.getInsurerCode();
                            // Maps insurer codes "1" to "4" to display names. Calling equals on
                            // the literal handles a null code, and any other code leaves the
                            // company view showing its layout default.
                            if ("1".equals(insurerCode)){
                                billDetailInvoiceCompany.setText("阳光");
                            }else if ("2".equals(insurerCode)){
                                billDetailInvoiceCompany.setText("英大");
                            }else if ("3".equals(insurerCode)){
                                billDetailInvoiceCompany.setText("人保");
                            }else if ("4".equals(insurerCode)){
                                billDetailInvoiceCompany.setText("浙商财产保险股份有限公司");
                            }
                        }
                    }else {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }

            }

            // Both the log and the toast use the request body's text, not the Throwable.
            @Override
            public void onFailure(Call<BaseBean<InitInsureBillData>> call, Throwable t) {
                Logger.d("保险发票详情  url  %s", call.request().body().toString());
                ToastUtils.shortToast(call.request().body().toString());
            }
        });
    }

    /**
     * Required by BaseActivity; this screen registers no listeners.
     */
    @Override
    public void initLisener() {

    }

    //返回布局id
    @Override
    public int getLayoutId() {
        // Its ids must match the six bound ids, or the binding constructor throws.
        return R.layout.activity_insurance_bill_detail;
    }
}
