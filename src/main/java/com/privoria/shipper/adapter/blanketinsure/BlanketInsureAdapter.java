/*
 * Shows one row per blanket-insurance record, picking which action views are visible from the
 * record's numeric status, and turns taps into screen launches or server calls. onBindViewHolder
 * fills the text fields and then attaches listeners that capture that row's record. Most launches
 * pass the record id under the extra key "insureInfoId", while the proof tap builds a web page
 * path from it. Server work goes through three private methods on the shared Retrofit service:
 * delete cancels a record and reports to the OnSuccessListener, submit sends a record and on a
 * true status chains into initPayData, and initPayData fetches payment data and opens PayActivity.
 * The OnProgressBarListener is started by the pay button and stopped in both of initPayData's
 * callbacks.
 */
package com.privoria.shipper.adapter.blanketinsure;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.insurance.blanket.BlanketInsureDetailActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.AddBlanketInsureActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.AscensionListActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.InvoiceListActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 统保 --> 投保信息列表的适配器
 */

public class BlanketInsureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    /**
     * Used to start every activity launched from a row and as the owner of the cancel confirmation
     * dialog.
     */
    private Context context;

    /**
     * Held by reference: positions are read from it at bind time and its size in getItemCount, so
     * a caller that changes it must notify the adapter.
     */
    private List<UserInsureInfo> list;

    /**
     * Stopped in both callbacks of initPayData, whichever tap led to that request.
     */
    private OnProgressBarListener barListener;

    /**
     * Notified only after a cancel request returns a body with a true status, so the owner can
     * reload the list.
     */
    private OnSuccessListener listener;

    /**
     * The field is read when the cancel result arrives, so setting it any time before then is
     * enough.
     */
    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Read when the pay button is tapped and again when the payment request answers.
     */
    public void setOnProgressBarListener(OnProgressBarListener barListener) {
        this.barListener = barListener;
    }

    public BlanketInsureAdapter(Context context, List<UserInsureInfo> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public BlanketInsureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.item_blanket_insure, parent, false);
        return new BlanketInsureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BlanketInsureViewHolder.
        final BlanketInsureViewHolder blanketHolder = (BlanketInsureViewHolder) holder;
        // Final so every listener below acts on this row's record; the listeners are set again on
        // each bind, so a recycled row never keeps an older record.
        final UserInsureInfo data = list.get(position);
        if (data != null) {
            blanketHolder.benefitMan.setText(data.getInsuredPerson());
            // getMoney() must not be null; the amount is divided by 10000 before display, e.g.
            // 50000 shows as "5.0" and 12345 as "1.2345".
            blanketHolder.money.setText(String.valueOf(data.getMoney().doubleValue() / 10000.0));
            blanketHolder.fee.setText(String.valueOf(data.getFee()));
            blanketHolder.payStartTime.setText(DateUtils.formatDate2(data.getInsureBeginTime()));
            blanketHolder.payEndTime.setText(DateUtils.formatDate2(data.getInsureEndTime()));
            // Statuses 1 to 4 each set their own label and visibilities; any other value leaves
            // the row as its previous binding left it, because rows are recycled.
            if (data.getStatus() == 1){
                //已承保
                blanketHolder.state.setText("已承保");
                // A zero update time counts as unset, so payTime keeps its current text.
                if (data.getGmtUpdate() != 0) {
                    blanketHolder.payTime.setText(DateUtils.formatDate2(data.getGmtUpdate()));
                }
                blanketHolder.orderNum.setText(data.getInsureNumber());
                blanketHolder.payTimeLayout.setVisibility(View.VISIBLE);
                blanketHolder.imageView.setVisibility(View.VISIBLE);
                blanketHolder.deleteLayout.setVisibility(View.GONE);
                blanketHolder.lookLayout.setVisibility(View.VISIBLE);
                blanketHolder.addToButton.setVisibility(View.VISIBLE);
                blanketHolder.addToButton.setVisibility(View.GONE);
                // For status 1, invoiceButton is the only button left visible.
                blanketHolder.invoiceButton.setVisibility(View.VISIBLE);
                blanketHolder.updateButton.setVisibility(View.GONE);
                blanketHolder.payButton.setVisibility(View.GONE);
                blanketHolder.buttonLayout.setVisibility(View.VISIBLE);
                blanketHolder.submitButton.setVisibility(View.GONE);
            }else if(data.getStatus() == 2){
                //待提交
                blanketHolder.state.setText("待提交");
                // The number and pay time are cleared so text from a recycled row of another
                // status does not show; of the buttons, only updateButton and submitButton are
                // visible.
                blanketHolder.orderNum.setText("");
                blanketHolder.payTime.setText("");
                blanketHolder.payTimeLayout.setVisibility(View.GONE);
                blanketHolder.imageView.setVisibility(View.GONE);
                blanketHolder.deleteLayout.setVisibility(View.GONE);
                blanketHolder.lookLayout.setVisibility(View.GONE);
                blanketHolder.updateButton.setVisibility(View.VISIBLE);
                blanketHolder.payButton.setVisibility(View.GONE);
                blanketHolder.addToButton.setVisibility(View.GONE);
                blanketHolder.invoiceButton.setVisibility(View.GONE);
                blanketHolder.buttonLayout.setVisibility(View.GONE);
                blanketHolder.submitButton.setVisibility(View.VISIBLE);
            }else if(data.getStatus() == 3){
                //待支付
                blanketHolder.state.setText("待支付");
                // Every action view is hidden for status 3, payButton included, so only the
                // insureLayout tap stays active on such a row.
                blanketHolder.orderNum.setText("");
                blanketHolder.payTimeLayout.setVisibility(View.GONE);
                blanketHolder.imageView.setVisibility(View.GONE);
                blanketHolder.deleteLayout.setVisibility(View.GONE);
                blanketHolder.lookLayout.setVisibility(View.GONE);
                blanketHolder.payButton.setVisibility(View.GONE);
                blanketHolder.addToButton.setVisibility(View.GONE);
                blanketHolder.updateButton.setVisibility(View.GONE);
                blanketHolder.invoiceButton.setVisibility(View.GONE);
                blanketHolder.buttonLayout.setVisibility(View.GONE);
                blanketHolder.submitButton.setVisibility(View.GONE);

            }else if(data.getStatus() == 4){
                //完结
                blanketHolder.state.setText("完结");
                if (data.getGmtUpdate() != 0) {
                    blanketHolder.payTime.setText(DateUtils.formatDate2(data.getGmtUpdate()));
                }
                // lookLayout is shown only when the record has an insure number.
                if (data.getInsureNumber() != null) {
                    blanketHolder.lookLayout.setVisibility(View.VISIBLE);
                    blanketHolder.imageView.setVisibility(View.VISIBLE);
                } else {
                    blanketHolder.lookLayout.setVisibility(View.GONE);
                    blanketHolder.imageView.setVisibility(View.GONE);
                }
                blanketHolder.orderNum.setText(data.getInsureNumber());
                blanketHolder.payTimeLayout.setVisibility(View.VISIBLE);
                blanketHolder.imageView.setVisibility(View.VISIBLE);
                blanketHolder.deleteLayout.setVisibility(View.GONE);
                blanketHolder.buttonLayout.setVisibility(View.GONE);
                blanketHolder.updateButton.setVisibility(View.GONE);
                blanketHolder.submitButton.setVisibility(View.GONE);
            }
        }

        //待提交点击 取消项的点击事件
        blanketHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request is sent only after the user confirms in the dialog; the list
                // itself is not changed here.
                DialogUtils.showAlertDialog(context, "", "确定要取消该条投保信息么？", 0, "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(data.getId());
                    }
                }).show();
            }
        });

        // 承保 --> 查看保险证明的点击事件
        blanketHolder.lookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险证明");
                // The path is relative and ends with the record id, e.g. id 42 gives
                // "...toBlanketDetail.page?id=42".
                intent.putExtra("webviewUrl", "/m/autoServer/userBlanketInsureInfo/toBlanketDetail.page?id=" + data.getId());
                context.startActivity(intent);
            }
        });

        //待提交的修改操作
        blanketHolder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddBlanketInsureActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                intent.putExtra("productId", data.getInsureProductId());
                // Passes the record id and its product id along with isUpdate set to true.
                intent.putExtra("isUpdate", true);
                context.startActivity(intent);
            }
        });

        //提交投保信息，成功后进入支付
        blanketHolder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Payment only follows when the server accepts the submit, because submit calls
                // initPayData only on a true status.
                submit(data.getId());

            }
        });

        //添加成员的点击事件
        blanketHolder.addToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AscensionListActivity.class);

                intent.putExtra("insureInfoId", data.getId());

                context.startActivity(intent);
            }
        });

        //申请明细的点击事件
        blanketHolder.invoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InvoiceListActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                context.startActivity(intent);
            }
        });

        // 投保详情
        blanketHolder.insureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BlanketInsureDetailActivity.class);
                intent.putExtra("insureInfoId", data.getId());
                // The company map is keyed by the codes as the server sends them, strings like this one.
                intent.putExtra("com.privoria.plantform.autoServer.enums.InsureCompanyEnum", ShipperApplication.insureCompanyMap.get(data.getInsureCompany()));
                // getInsureProduct() must not be null when the row is tapped, because its product
                // name is read here.
                intent.putExtra("blanket_type", data.getInsureProduct().getProductName());
                context.startActivity(intent);
            }
        });

        blanketHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null-checked, so the pay request is still sent when no progress listener is set.
                if (barListener != null) {
                    barListener.startProgressBar();
                }
                initPayData(data.getId());
            }
        });

    }

    /**
     * Enqueues the payment-preparation request; PayActivity starts only when the body is present,
     * its status is true and it carries data, which goes in under "initPay". Retrofit on Android
     * delivers the callbacks on the main thread, so starting an activity from them is allowed.
     */
    private void initPayData(long id) {
        RetrofitUtil.getService().doBlanketPay(id).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                // Stopped before the body is checked, so the indicator also ends for error
                // responses, where Retrofit's body() is null.
                barListener.stopProgressBar();
                if (response.body() != null) {
                    Logger.d("统保保险支付的数据   %s ", response.body().toString());

                    InitPayData payData = response.body().getData();
                    // If the body is null or status is false, nothing opens; the progress bar is
                    // already stopped above.
                    if (response.body().isStatus() && payData != null) {
                        Intent intent = new Intent(context, PayActivity.class);
                        intent.putExtra("initPay", payData);
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                Logger.d("统保保险支付的数据  url  %s ", call.request().body().toString());
                // A failed request stops the indicator as well, so it ends on every outcome.
                barListener.stopProgressBar();
            }
        });
    }

    //提交投保信息
    private void submit(final long id) {
        // On a true status the same id is passed to initPayData; a false status or a failure
        // changes nothing on screen.
        RetrofitUtil.getService().doSubmit(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("提交投保信息  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        initPayData(id);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("取消投保信息 url %s", call.request().body().toString());
            }
        });
    }

    //待提交页面的删除
    private void delete(long id) {
        // Only a non-null body with a true status reaches the OnSuccessListener, which is left to
        // refresh the list.
        RetrofitUtil.getService().doCacel(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("取消投保信息  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("取消投保信息 url %s", call.request().body().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Taken from the list each time, so it follows changes to the shared list once the adapter
        // has been notified.
        return list.size();
    }

}
