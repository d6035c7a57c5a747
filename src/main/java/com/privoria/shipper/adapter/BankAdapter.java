/*
 * Lists the user's bound bank cards, each row showing the bank icon, the bank name and a short
 * account suffix. Tapping unbind opens a confirmation dialog. Confirming sends an asynchronous
 * unbind request through Retrofit. When the server reports success, the server's message is
 * toasted and the optional OnSuccessListener is told, so the owning screen can react. The adapter
 * does not remove the row itself.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.bank.BankListData;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.BankUtil;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 银行卡管理适配器
 */

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<BankListData> list;

    /**
     * Optional; it is only called after a successful unbind and may stay null.
     */
    private OnSuccessListener listener;

    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public BankAdapter(Context context, List<BankListData> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bank_list, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        // Captured as final so the dialog callback, which runs later, unbinds the card this row
        // was bound to.
        final int id = list.get(position).getId();
        String bankName = list.get(position).getBankName();
        holder.bankName.setText(bankName);
        // The icon resource is chosen by bank name through BankUtil.
        int resId = BankUtil.getBankIcon(bankName);
        holder.bankIcon.setImageResource(resId);
        String account = list.get(position).getBankAccount();
        String code;
        // Only the last four characters are shown. For example "6222001234567890" shows "7890",
        // while an account of four characters or fewer is shown whole.
        if (account.length() > 4) {
            code = account.substring(account.length() - 4, account.length());
        } else {
            code = account;
        }
        holder.bankCode.setText(code);
        holder.unbindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showAlertDialog(context, "", "确定要解绑该银行卡么？", 0, "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToUnbindBank(id);
                    }
                }).show();
            }
        });
    }

    /**
     * 解绑银行卡
     */
    private void goToUnbindBank(int id) {
        Call<BaseBean> call = RetrofitUtil.getService().unbindBank(id);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // A null body produces no toast and no callback. A body whose status is false is
                // only logged.
                if (response.body() != null) {
                    Logger.d("解绑银行卡 %s", response.body().toString());
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // On a network failure the user sees nothing. Only the request body is logged.
                Logger.d("解绑银行卡 url %s", call.request().body().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four views of one card row, found once per holder.
     */
    public class BankViewHolder extends RecyclerView.ViewHolder {
        ImageView bankIcon;
        TextView bankName;
        TextView bankCode;
        Button unbindBtn;

        public BankViewHolder(View view) {
            super(view);
            this.bankIcon = (ImageView) view.findViewById(R.id.bank_icon);
            this.bankName = (TextView) view.findViewById(R.id.bank_name);
            this.bankCode = (TextView) view.findViewById(R.id.bank_code);
            this.unbindBtn = (Button) view.findViewById(R.id.bank_unbind_button);
        }
    }
}
