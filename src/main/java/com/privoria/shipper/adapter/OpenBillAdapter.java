/*
 * Shows invoice requests in a RecyclerView and wires each row's actions. Binding turns status and
 * invoice type into display text through the application-wide bill lists, then shows or hides
 * delete, copy, update and submit according to status. Copy and update both open the invoice form
 * with the bill id, told apart by a boolean extra. Submit opens the submit screen, and tapping the
 * row opens a web view of the invoice. Delete asks for confirmation, sends the request and, on
 * success, calls the success listener so the owner can refresh.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.bill.AddBillActivity;
import com.privoria.shipper.activity.service.bill.SubmitBillActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.openbill.OpenBillList;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<OpenBillList> list;
    /**
     * Optional. A successful delete does nothing further when it is unset.
     */
    private OnSuccessListener listener;

    public void setOnSuccessListener(OnSuccessListener listener){
        this.listener = listener;
    }

    public OpenBillAdapter(Context context, List<OpenBillList> list){
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The caller's list is held, not copied, so binding and getItemCount follow its current
        // contents.
        this.list = list;
    }

    @Override
    public OpenBillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_open_bill, parent, false);
        return new OpenBillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OpenBillViewHolder mHolder = (OpenBillViewHolder) holder;

        final OpenBillList data = list.get(position);

        // Text and visibility are set only for a non-null row. The listeners below are attached
        // either way.
        if (data != null){

            String time = DateUtils.formatDate2(data.getGmtCreate());
            // Status and invoice type are passed to dealState as strings. They are looked up in
            // lists held statically on ShipperApplication rather than passed into this adapter.
            String state = CommonUtils.dealState(data.getStatus(), ShipperApplication.billStateList);
            String type = CommonUtils.dealState(data.getInvoiceType(), ShipperApplication.billTypeList);

            mHolder.time.setText(time);
            mHolder.state.setText(state);
            mHolder.name.setText(data.getPurchasesName());
            mHolder.type.setText(type);
            mHolder.amount.setText(String.valueOf(data.getAmountTaxTotal()));

            // The checkbox in the row layout is not used in this list.
            mHolder.checkBox.setVisibility(View.GONE);

            // Status "0" shows every action. Status "2" allows update and copy but not submit or
            // delete. Statuses "3", "4" and "9" keep only copy. Status values outside these cases
            // set no visibility here.
            if ("0".equals(data.getStatus())){
                mHolder.buttonLayout.setVisibility(View.VISIBLE);
                mHolder.updateBtn.setVisibility(View.VISIBLE);
                mHolder.submitBtn.setVisibility(View.VISIBLE);
                mHolder.deleteLayout.setVisibility(View.VISIBLE);
                mHolder.copyLayout.setVisibility(View.VISIBLE);
            }else if ("2".equals(data.getStatus())){
                mHolder.buttonLayout.setVisibility(View.VISIBLE);
                mHolder.updateBtn.setVisibility(View.VISIBLE);
                mHolder.submitBtn.setVisibility(View.GONE);
                mHolder.deleteLayout.setVisibility(View.GONE);
                mHolder.copyLayout.setVisibility(View.VISIBLE);
            }else if ("3".equals(data.getStatus()) || "4".equals(data.getStatus()) || "9".equals(data.getStatus())){
                mHolder.buttonLayout.setVisibility(View.GONE);
                mHolder.deleteLayout.setVisibility(View.GONE);
                mHolder.copyLayout.setVisibility(View.VISIBLE);
            }
        }

        mHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showAlertDialog(context, null, "确定删除这个发票？", 0, "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(String.valueOf(data.getId()));
                    }
                }).show();
            }
        });

        mHolder.copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddBillActivity.class);
                // Copy and update open the same form with the same "openBillId" extra. Only the
                // boolean flag differs: "isCopy" here and "isUpdate" below.
                intent.putExtra("isCopy", true);
                intent.putExtra("openBillId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

        mHolder.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddBillActivity.class);
                intent.putExtra("isUpdate", true);
                intent.putExtra("openBillId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

        mHolder.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SubmitBillActivity.class);
                intent.putExtra("openBillId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

        mHolder.billLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("toolbar_title", "发票详情");
                // A relative path with the bill id appended. WebViewActivity receives it under
                // "webviewUrl" together with the page title.
                intent.putExtra("webviewUrl", "/m/invoice/userInvoice/toH5InvoiceView.page?id=" + String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });
    }

    /**
     * On a true status it calls the success listener, if one is set, and shows no toast. A false
     * status or a missing body does nothing, and a failure is only logged.
     */
    private void delete(String openBillId){
        RetrofitUtil.getService().deleteBill(openBillId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null){
                    Logger.d("删除发票  %s ", response.body().toString());
                    if (response.body().isStatus()){
                        if (listener != null){
                            listener.onSuccess();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("删除发票  url  %s ", call.request().body().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
