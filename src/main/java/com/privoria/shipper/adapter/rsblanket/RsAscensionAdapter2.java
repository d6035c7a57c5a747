/*
 * Shows the same record rows as RsAscensionAdapter, but with its own nested RsAscensionViewHolder,
 * which also holds three column-title views. Those titles are written on every bind as original,
 * current and added amount (原保额, 现保额, 增加保额). Editing opens AddRsAscensionActivity2 and payment
 * calls initRsAscensionPay2. The reply is handled the same way, ending in PayActivity or a toast.
 * The caller's list is held by reference and never changed here.
 */
package com.privoria.shipper.adapter.rsblanket;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.AddRsAscensionActivity2;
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

public class RsAscensionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<ZsBlanketRecord> list;

    public RsAscensionAdapter2(Context context, List<ZsBlanketRecord> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public RsAscensionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The nested holder looks up the three title ids in this layout. If any is missing, its
        // field stays null and the title setText calls in onBindViewHolder fail.
        View view = inflater.inflate(R.layout.item_rs_ascension, parent, false);
        return new RsAscensionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Inside this class the name refers to the nested holder below, which shadows the
        // package-level class of the same name.
        RsAscensionViewHolder ascensionHolder = (RsAscensionViewHolder) holder;
        final ZsBlanketRecord data = list.get(position);
        // Titles are set before the null check, so even a row whose record is null gets its
        // labels.
        ascensionHolder.oldMoneyTitle.setText("原保额");
        ascensionHolder.currentMoneyTitle.setText("现保额");
        ascensionHolder.addMoneyTitle.setText("增加保额");
        if (data != null) {
            ascensionHolder.time.setText(DateUtils.formatDate(data.getGmtCreate()));
            // Scaling by the double 10000.0 turns 500000 into "50.0万元".
            ascensionHolder.oldMoney.setText(data.getOldMoney() / 10000.0 + "万元");
            ascensionHolder.currentMoney.setText(data.getCurrentMoney() / 10000.0 + "万元");
            // Old 500000 and current 800000 differ by 300000, shown as "30.0万元".
            ascensionHolder.addMoney.setText((data.getCurrentMoney() - data.getOldMoney()) / 10000.0 + "万元");
            ascensionHolder.addFee.setText(String.valueOf(data.getAddFee()));
            // Visibility is set in both branches because holders are recycled. Only status 1
            // counts as unpaid and shows the edit and pay buttons.
            if (data.getStatus() == 1) {
                ascensionHolder.state.setText("待支付");
                ascensionHolder.buttonLayout.setVisibility(View.VISIBLE);
            } else {
                ascensionHolder.state.setText("已支付");
                ascensionHolder.buttonLayout.setVisibility(View.GONE);
            }
        }
        // Rebinding replaces the listeners, so a recycled row always opens or pays for the record
        // it now shows.
        ascensionHolder.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddRsAscensionActivity2.class);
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
     * The record id is sent asynchronously; the row's state text is not updated here whatever the
     * outcome.
     */
    private void initPay(long insureid) {
        RetrofitUtil.getService().initRsAscensionPay2(insureid)
                .enqueue(new Callback<BaseBean<InitPayData>>() {
                    @Override
                    public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                        // A null body, which Retrofit returns for non-2xx replies, is dropped
                        // without any message.
                        if (response.body() != null) {
                            Logger.d("初始化支付信息  %s", response.body().toString());
                            InitPayData data = response.body().getData();
                            // Both the server's success flag and non-null data are needed before
                            // PayActivity opens; otherwise the server message is toasted.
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
                        // Network or parse failures log the request body and toast the exception
                        // message.
                        Logger.d("初始化支付信息 url %s", call.request().body().toString());
                        ToastUtils.shortToast(t.getMessage());
                    }
                });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. It carries the same
     * nine views as the package-level holder plus the three title views.
     */
    class RsAscensionViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView oldMoney;
        TextView currentMoney;
        TextView addMoney;
        TextView addFee;
        TextView state;
        Button updateButton;
        Button payButton;
        LinearLayout buttonLayout;
        TextView oldMoneyTitle;
        TextView currentMoneyTitle;
        TextView addMoneyTitle;

        public RsAscensionViewHolder(View view) {
            super(view);
            // Lookups run once per created row, so binding only writes text and visibility.
            time = (TextView) view.findViewById(R.id.ascension_create_time);
            oldMoney = (TextView) view.findViewById(R.id.ascension_old_money);
            currentMoney = (TextView) view.findViewById(R.id.ascension_current_money);
            addMoney = (TextView) view.findViewById(R.id.ascention_add_money);
            addFee = (TextView) view.findViewById(R.id.ascension_add_fee);
            state = (TextView) view.findViewById(R.id.ascension_state);
            updateButton = (Button) view.findViewById(R.id.ascension_update_button);
            payButton = (Button) view.findViewById(R.id.ascention_pay_button);
            buttonLayout = (LinearLayout) view.findViewById(R.id.ascension_button_layout);
            oldMoneyTitle=(TextView)view.findViewById(R.id.old_money_title);
            currentMoneyTitle=(TextView)view.findViewById(R.id.current_money_title);
            addMoneyTitle=(TextView)view.findViewById(R.id.add_money_title);
        }
    }
}
