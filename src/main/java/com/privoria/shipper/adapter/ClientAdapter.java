/*
 * Shows introduced clients in a RecyclerView, one card per Client with name, phone, follow-up
 * text, creation date, company and a status label. The status code picks the label and the action
 * buttons shown. Taps open the detail screen or the edit form, or, after a confirmation dialog,
 * ask the server to introduce the client again. A successful server call notifies the optional
 * OnSuccessListener so the owner can refresh.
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
import com.privoria.shipper.activity.service.client.AddClientActivity;
import com.privoria.shipper.activity.service.client.ClientDetailActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.client.Client;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Client> list;
    /**
     * Optional; stays null unless setOnSuccessListener is called, and then success is shown only
     * as a toast.
     */
    private OnSuccessListener listener;

    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public ClientAdapter(Context context, List<Client> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_client, parent, false);
        ClientViewHolder holder = new ClientViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClientViewHolder clientHolder = (ClientViewHolder) holder;
        // Final so the click listeners below can capture this row's client.
        final Client data  =  list.get(position);
        clientHolder.name.setText(data.getClientName());
        clientHolder.phone.setText(data.getClientPhone());
        clientHolder.dealMsg.setText(data.getDealContent());
        clientHolder.time.setText(DateUtils.formatDate(data.getGmtCreate()));
        clientHolder.company.setText(data.getOrgName());
        // Status 1 (处理中, in progress) shows only the update button, and 3 (放弃, abandoned) only the
        // again button. Statuses 2, 4 and 5 hide the button area. Any other code sets neither
        // label nor visibility, so a recycled holder keeps what its previous row showed.
        if (data.getStatus() == 1) {
            clientHolder.state.setText("处理中");
            clientHolder.btnLayout.setVisibility(View.VISIBLE);
            clientHolder.updateBtn.setVisibility(View.VISIBLE);
            clientHolder.againBtn.setVisibility(View.GONE);
        } else if (data.getStatus() == 2) {
            clientHolder.state.setText("成功");
            clientHolder.btnLayout.setVisibility(View.GONE);
        } else if (data.getStatus() == 3) {
            clientHolder.state.setText("放弃");
            clientHolder.btnLayout.setVisibility(View.VISIBLE);
            clientHolder.updateBtn.setVisibility(View.GONE);
            clientHolder.againBtn.setVisibility(View.VISIBLE);
        } else if (data.getStatus() == 4) {
            clientHolder.state.setText("审核");
            clientHolder.btnLayout.setVisibility(View.GONE);
        } else if (data.getStatus() == 5) {
            clientHolder.state.setText("已支付");
            clientHolder.btnLayout.setVisibility(View.GONE);
        }
        // Only null hides the company; an empty name still leaves the view visible.
        if (data.getOrgName() == null) {
            clientHolder.company.setVisibility(View.GONE);
        } else {
            clientHolder.company.setVisibility(View.VISIBLE);
        }
        clientHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClientDetailActivity.class);
                // The id is passed as a string extra under "clientId", so the receiving screen
                // must read a String, not a number.
                intent.putExtra("clientId",String.valueOf(data.getId()));
                context.startActivity(intent);

            }
        });
        clientHolder.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  intent  =  new Intent(context, AddClientActivity.class);
                intent.putExtra("clientId",String.valueOf( data.getId()));
                // The same form screen receives the client id plus isUpdate set to true.
                intent.putExtra("isUpdate",true);
                context.startActivity(intent);
            }
        });
        clientHolder.againBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question reads "Do you want to introduce this client again?". Only the 是
                // (yes) choice has a listener, so 否 (no) just closes the dialog.
                DialogUtils.showAlertDialog(context, "", "您要再次介绍该客户么？", 0, "是", "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        againClient(String.valueOf(data.getId()));
                    }
                }).show();
            }
        });
    }

    private void againClient(String clientId) {

        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, so toasts and the listener can touch the UI.
        RetrofitUtil.getService().againClient(clientId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                BaseBean bean = response.body();
                // A null body, as with a non-2xx HTTP response, ends the callback silently.
                if (bean != null) {

                    Logger.d("再次介绍客户  %s", response.body().toString());
                    if (bean.isStatus()) {
                        ToastUtils.shortToast(bean.getMessage());
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else if (bean.getCode() != 403) {
                        ToastUtils.shortToast(bean.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("再次介绍客户  url  %s", call.request().body().toString());


            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
