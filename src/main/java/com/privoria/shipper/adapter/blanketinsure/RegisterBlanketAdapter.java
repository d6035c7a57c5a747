/*
 * Shows cargo-insurance records one per row, filling date, carrier, goods name, goods value and
 * freight cost. Each row wires two taps: the row opens RegisterDetailActivity with the whole
 * record in a Bundle under "registerInfo", and the look area opens a proof page in
 * WebViewActivity. The page path for that proof depends on the record's insurer code.
 */
package com.privoria.shipper.adapter.blanketinsure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.insurance.blanket.RegisterDetailActivity;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

/**
 * 统保投保的 货运险的列表的适配器
 */

public class RegisterBlanketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private Context context;

    private List<UserInsureT> list;

    public RegisterBlanketAdapter(Context context, List<UserInsureT> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public RegisterBlanketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_blanket_register, parent, false);
        return new RegisterBlanketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RegisterBlanketViewHolder registerHolder = (RegisterBlanketViewHolder) holder;
        // Final so both listeners use this row's record; they are set again on every bind, so
        // recycled rows do not keep an older one.
        final UserInsureT data = list.get(position);

        if (data != null) {
            registerHolder.time.setText(DateUtils.formatDate(data.getGmtCreate()));
            registerHolder.carrier.setText(data.getCarriagetool());
            registerHolder.goodsName.setText(data.getGoodsName());
            // The division happens in getInsuerpay()'s own type before String.valueOf: if that
            // type is integral the fraction is dropped, e.g. 25000 shows "2", while a double shows
            // "2.5".
            registerHolder.goodsValue.setText(String.valueOf(data.getInsuerpay() / 10000 ));
            registerHolder.carryMoney.setText(String.valueOf(data.getFreightCost()));
        }

        //投保详情的点击事件
        registerHolder.registerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RegisterDetailActivity.class);
                Bundle bundle = new Bundle();
                // putSerializable requires UserInsureT to implement Serializable.
                bundle.putSerializable("registerInfo", data);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        //查看保险证明的点击事件
        registerHolder.lookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险证明");
                // Insurer codes "4", "3" and "5" each pick a page path with the record id
                // appended; for any other code no webviewUrl extra is set, but WebViewActivity
                // still starts.
                if ("4".equals(data.getInsurerCode())) {
                    intent.putExtra("webviewUrl", "/autoServer/userInsureTZS/toView.page?id=" + data.getId());
                } else if ("3".equals(data.getInsurerCode())) {
                    intent.putExtra("webviewUrl", "/autoServer/userInsureT/details.page?insureId=" + data.getId());
                } else if ("5".equals(data.getInsurerCode())) {
                    intent.putExtra("webviewUrl", "/m/autoServer/userInsureRsBlanket/toRegisterDetail.page?id=" + data.getId());
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
