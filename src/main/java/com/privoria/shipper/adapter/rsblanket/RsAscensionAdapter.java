/*
 * Shows a list of records, one row each with creation time, old, current and added amount, added
 * fee and a paid or unpaid state. Rows with status 1 expose two buttons. One reopens
 * AddRsAscensionActivity in update mode for that record. The other asks the server through
 * RetrofitUtil to start payment and, on a good reply, hands the returned InitPayData to
 * PayActivity. The list is read but never changed here, so callers that change it must notify the
 * adapter themselves.
 */
package com.privoria.shipper.adapter.rsblanket;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.AddRsAscensionActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.zsblanket.ZsBlanketRecord;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RsAscensionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept by reference, not copied, so counting and binding see whatever the caller's list holds
     * now.
     */
    private List<ZsBlanketRecord> list;

    public RsAscensionAdapter(Context context, List<ZsBlanketRecord> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public RsAscensionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rs_ascension, parent, false);
        return new RsAscensionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast resolves to the package-level RsAscensionViewHolder, the only holder type this
        // adapter creates.
        RsAscensionViewHolder ascensionHolder = (RsAscensionViewHolder) holder;
        final ZsBlanketRecord data = list.get(position);
        if (data != null) {
            ascensionHolder.time.setText(DateUtils.formatDate(data.getGmtCreate()));
            // Dividing by the double 10000.0 forces floating-point text, so 500000 prints as
            // "50.0万元".
            ascensionHolder.oldMoney.setText(data.getOldMoney() / 10000.0 + "万元");
            ascensionHolder.currentMoney.setText(data.getCurrentMoney() / 10000.0 + "万元");
            // The difference is taken before scaling: old 500000 and current 800000 give 300000,
            // shown as "30.0万元".
            ascensionHolder.addMoney.setText((data.getCurrentMoney() - data.getOldMoney()) / 10000.0 + "万元");
            ascensionHolder.addFee.setText(String.valueOf(data.getAddFee()));
            // Both branches set visibility because holders are recycled. Status 1 means unpaid and
            // shows the buttons; any other value shows paid and hides them.
            if (data.getStatus() == 1) {
                ascensionHolder.state.setText("待支付");
                ascensionHolder.buttonLayout.setVisibility(View.VISIBLE);
            } else {
                ascensionHolder.state.setText("已支付");
                ascensionHolder.buttonLayout.setVisibility(View.GONE);
            }
        }
        // Listeners are reassigned on every bind, so a recycled row acts on its current record,
        // captured by the final local.
        ascensionHolder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddRsAscensionActivity.class);
                intent.putExtra("insureInfoId", data.getInsureId());
                intent.putExtra("insureRecordId", data.getId());
                intent.putExtra("isUpdate", true);
                context.startActivity(intent);
            }
        });
        ascensionHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPay(data.getId());
            }
        });
    }

    /**
     * Called with the record's own id from getId. The request is enqueued, so the click returns at
     * once and the outcome arrives in the callback.
     */
    private void initPay(long insureid) {
        RetrofitUtil.getService().initRsAscensionPay(insureid)
                .enqueue(new Callback<BaseBean<InitPayData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                        // Retrofit gives a null body for non-2xx replies, so those end here with
                        // no message to the user.
                        if (response.body() != null) {
                            Logger.d("初始化支付信息  %s", response.body().toString());
                            InitPayData data = response.body().getData();
                            // Payment opens only when the server flags success and also sends
                            // data; a success flag with no data still toasts the message.
                            if (response.body().isStatus() && data != null) {
                                Intent intent = new Intent(context, PayActivity.class);
                                intent.putExtra("initPay", data);
                                context.startActivity(intent);
                            } else {
                                ToastUtils.shortToast(response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                        // Transport and conversion failures land here: the request body is logged
                        // and the exception text is toasted.
                        Logger.d("初始化支付信息 url %s", call.request().body().toString());
                        ToastUtils.shortToast(t.getMessage());
                    }
                });

    }


    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return list.size();
    }

}
