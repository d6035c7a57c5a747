/*
 * Shows a list of coverage-increase records in a RecyclerView and turns each row's buttons into
 * actions. Binding formats the amounts and the creation date, and shows the button bar only while
 * a record is unpaid. The update button opens the edit screen for that record. The pay button asks
 * the server for payment data through Retrofit and, on a good reply, opens the payment screen with
 * it.
 */
package com.privoria.shipper.adapter.zsblanket;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.AddZsAscensionActivity;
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

public class ZsAscensionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private Context context;

    private List<ZsBlanketRecord> list;


    /**
     * The list is kept as passed, so later changes to it show once the adapter is notified; the
     * context is used both to inflate rows and to start activities.
     */
    public ZsAscensionAdapter(Context context, List<ZsBlanketRecord> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }


    @Override
    public ZsAscebsuibViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ascension, parent, false);
        ZsAscebsuibViewHolder viewHolder = new ZsAscebsuibViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ZsAscebsuibViewHolder viewHolder = (ZsAscebsuibViewHolder) holder1;
        final ZsBlanketRecord data = list.get(position);
        if (data != null) {
            viewHolder.time.setText(DateUtils.formatDate(data.getGmtCreate().longValue()));
            // Amounts are divided by 10000 to show units of 万元. For example, 150000 is shown as
            // "15.0万元".
            viewHolder.oldMoney.setText((data.getOldMoney().doubleValue() / 10000.0) + "万元");
            viewHolder.currentMoney.setText((data.getCurrentMoney().doubleValue() / 10000.0) + "万元");
            // The increase is current minus old, converted the same way. For example, 200000 −
            // 150000 gives "5.0万元".
            viewHolder.addMoney.setText(((data.getCurrentMoney().doubleValue() - data.getOldMoney().doubleValue()) / 10000.0) + "万元");
            viewHolder.addFee.setText(String.valueOf(data.getAddFee()));
            // Status 1 counts as awaiting payment and shows the buttons; every other status value
            // is shown as paid, with the buttons hidden.
            if (data.getStatus() == 1) {
                viewHolder.state.setText("待支付");
                viewHolder.buttonLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.state.setText("已支付");
                viewHolder.buttonLayout.setVisibility(View.GONE);
            }
        }

        // Listeners are set again on each bind, replacing those of a recycled holder, so each
        // click acts on the record captured for this position.
        viewHolder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddZsAscensionActivity.class);
                intent.putExtra("insureInfoId", data.getInsureId());
                intent.putExtra("insureRecordId", data.getId());
                intent.putExtra("isUpdate", true);
                context.startActivity(intent);
            }
        });

        viewHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPay(data.getId());
            }
        });

    }

    /**
     * On a reply whose status is true and whose data is present, opens PayActivity with that data.
     * Otherwise it shows the server's message. A reply with no body does nothing.
     */
    private void initPay(long id) {
        RetrofitUtil.getService().initZsAscensionPay(id).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                if (response.body() != null) {
                    Logger.d("初始化支付信息  %s", response.body().toString());
                    InitPayData data = response.body().getData();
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
                // On a network failure, the request body is logged and the exception message is
                // shown as a toast.
                Logger.d("初始化支付信息 url %s", call.request().body().toString());
                ToastUtils.shortToast(t.getMessage());

            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


}
