/*
 * Lists business contracts in a RecyclerView, one item_contract row per ContractList entry, with
 * actions on each row. Tapping a row opens the detail screen, and the update button opens
 * AddContractActivity in update mode; both pass the contract id as a string extra. Delete asks for
 * confirmation first, while submit sends at once. Both send a Retrofit request and, if the server
 * reports success, call the OnSuccessListener and show the server message. The status string
 * decides which buttons show, and CommonUtils.dealState turns it into the label using stateList.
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
import com.privoria.shipper.activity.service.contract.AddContractActivity;
import com.privoria.shipper.activity.service.contract.ContractDetailActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.contract.ContractList;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ContractList> list;
    /**
     * The status-to-label data that CommonUtils.dealState uses to fill each row's state text.
     */
    private List<Map<String, Object>> stateList;
    private LayoutInflater inflater;
    private Context context;
    private OnSuccessListener listener;

    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public ContractAdapter(Context context, List<ContractList> list, List<Map<String, Object>> stateList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.stateList = stateList;
    }

    /**
     * Only ContractViewHolder is ever created here, which is why onBindViewHolder can cast without
     * checking the view type.
     */
    @Override
    public ContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_contract, parent, false);
        return new ContractViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ContractViewHolder contractHolder = (ContractViewHolder) holder;

        // Final, so the click listeners below capture this row's record. Each bind sets new
        // listeners, so a recycled holder acts on the record bound to it now.
        final ContractList data = list.get(position);

        //跳转到详情
        contractHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ContractDetailActivity.class);
                intent.putExtra("contractId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

        // Status "0" shows delete and the button layout but hides the result. Status "5" shows all
        // three and fills the result with getDealInfo. Any other status hides all three, leaving
        // only the detail tap. Every branch sets all three views so a recycled holder does not
        // keep another row's state.
        if ("0".equals(data.getStatus())) {
            contractHolder.deleteBtn.setVisibility(View.VISIBLE);
            contractHolder.buttonLayout.setVisibility(View.VISIBLE);
            contractHolder.resultLayout.setVisibility(View.GONE);
        } else if ("5".equals(data.getStatus())) {
            contractHolder.deleteBtn.setVisibility(View.VISIBLE);
            contractHolder.buttonLayout.setVisibility(View.VISIBLE);
            contractHolder.resultLayout.setVisibility(View.VISIBLE);
            contractHolder.result.setText(data.getDealInfo());
        } else {
            contractHolder.deleteBtn.setVisibility(View.GONE);
            contractHolder.buttonLayout.setVisibility(View.GONE);
            contractHolder.resultLayout.setVisibility(View.GONE);
        }

        String state = CommonUtils.dealState(data.getStatus(), stateList);
        contractHolder.state.setText(state);
        contractHolder.time.setText(DateUtils.formatDate2(data.getGmtCreate()));
        contractHolder.name.setText(data.getDraweeName());
        contractHolder.beginDate.setText(DateUtils.formatDate2(data.getContractBeginDate()));
        contractHolder.endDate.setText(DateUtils.formatDate2(data.getContractEndDate()));

        contractHolder.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddContractActivity.class);
                intent.putExtra("isUpdate", true);
                intent.putExtra("contractId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

        contractHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted until the listener given to DialogUtils.showAlertDialog runs;
                // the two labels passed are its button texts.
                DialogUtils.showAlertDialog(context, "", "确定要将该业务数据删除吗？",
                        0, "是", "否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete(String.valueOf(data.getId()));
                            }
                        }).show();
            }
        });

        contractHolder.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike delete, submit has no confirmation step.
                submit(String.valueOf(data.getId()));
            }
        });
    }

    /**
     * Sends the contract id through submitContract3. On Android, Retrofit delivers callbacks on
     * the main thread, so the listener call and the toast run on the UI thread.
     */
    private void submit(String id) {
        RetrofitUtil.getService().submitContract3(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("列表提交业务合同  %s", response.body().toString());
                    // Success is judged by isStatus() in the body, not by the HTTP code. The toast
                    // appears only when a listener is also set, so with no listener a successful
                    // call shows nothing.
                    if (response.body().isStatus() && listener != null) {
                        listener.onSuccess();
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Failures are only logged. The user sees no message and the list is not
                // refreshed.
                Logger.d("列表提交业务合同  url %s", call.request().body().toString());
            }
        });
    }

    /**
     * Follows the same flow as submit but calls deleteContract. On success it calls the listener
     * and shows a toast of the server message.
     */
    private void delete(String id) {
        RetrofitUtil.getService().deleteContract(id).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("删除业务合同  %s", response.body().toString());
                    if (response.body().isStatus() && listener != null) {
                        listener.onSuccess();
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("删除业务合同  url %s", call.request().body().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
