/*
 * Lists the upgrade records of a blanket insurance policy. Each row shows the amounts in units of
 * ten thousand, the added fee and a paid or awaiting-payment state, and only rows awaiting payment
 * show their two action buttons. The upgrade button opens AscensionActivity with the record's ids
 * and an update flag. The pay button asks the server to set up payment for the record and, when
 * that succeeds, opens PayActivity with the returned data.
 */
package com.privoria.shipper.adapter.blanketinsure;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.AscensionActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureRecord;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AscensionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list, kept by reference; getItemCount and onBindViewHolder both read it
     * directly.
     */
    private List<UserInsureRecord> list;
    /**
     * Used to start the upgrade and pay screens from the click handlers, and held for the
     * adapter's lifetime.
     */
    private Context context;
    private LayoutInflater inflater;


    public AscensionAdapter(Context context, List<UserInsureRecord> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public AscebsuibViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false for attachToRoot leaves it to the RecyclerView to add the view.
        View view = inflater.inflate(R.layout.item_ascension, parent, false);
        AscebsuibViewHolder holder = new AscebsuibViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AscebsuibViewHolder viewHolder = (AscebsuibViewHolder) holder;
        final UserInsureRecord data = list.get(position);
        if (data != null) {
            viewHolder.time.setText(DateUtils.formatDate(data.getGmtCreate()));
            // Amounts are divided by 10000 and shown with 万元, e.g. 150000 is shown as 15.0万元.
            viewHolder.oldMoney.setText((double) data.getOldMoney() / 10000.0 + "万元");
            viewHolder.currentMoney.setText((double) data.getCurrentMoney() / 10000.0 + "万元");
            // The difference is taken before the division, e.g. a current amount of 200000 and an
            // old amount of 150000 give 5.0万元.
            viewHolder.addMoney.setText((data.getCurrentMoney() - data.getOldMoney()) / 10000.0 + "万元");
            viewHolder.addFee.setText(String.valueOf(data.getAddFee()));
            // Status 1 means awaiting payment and shows the buttons; every other value is shown as
            // paid and hides them.
            if (data.getStatus() == 1) {
                viewHolder.state.setText("待支付");
                viewHolder.buttonLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.state.setText("已支付");
                viewHolder.buttonLayout.setVisibility(View.GONE);
            }
        }

        // The listeners are set again on each bind, so a recycled row acts on the record it now
        // shows.
        viewHolder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AscensionActivity.class);
                // These extra keys are how the record's ids and the update flag reach
                // AscensionActivity.
                intent.putExtra("insureInfoId", data.getUserInsureInfoId());
                intent.putExtra("insureRecordId", data.getId());
                intent.putExtra("isUpdate", true);
                context.startActivity(intent);
            }
        });

        viewHolder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //初始化支付信息
                initPay(data.getId());

            }
        });

    }

    ///初始化支付信息
    private void initPay(long id) {
        // The call is asynchronous, so the pay screen is opened only from the callback.
        RetrofitUtil.getService().initAscensionPay(id).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                // A response with a null body is dropped with no message to the user.
                if (response.body() != null) {
                    Logger.d("初始化支付信息  %s", response.body().toString());
                    InitPayData data = response.body().getData();
                    // A true status flag and non-null data are both needed; otherwise the server's
                    // message is shown.
                    if (response.body().isStatus() && data != null) {
                        Intent intent = new Intent(context, PayActivity.class);
                        // Passing InitPayData as an extra requires it to be Serializable or
                        // Parcelable.
                        intent.putExtra("initPay", data);
                        context.startActivity(intent);
                    } else {
                        ToastUtils.shortToast(response.body().getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                // Logs the request body, then shows the error message.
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
