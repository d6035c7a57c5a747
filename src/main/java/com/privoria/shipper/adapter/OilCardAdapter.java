/*
 * Shows oil card applications in a RecyclerView and drives the actions each row offers. Rows are
 * bound from the caller's list, and status and apply type are turned into display text through the
 * state and type maps. Tapping a row opens the detail screen. The update button opens the edit
 * screen, and delete asks for confirmation before sending a delete request. Submit chains two
 * requests: it starts the progress bar, posts the card, and only on success asks for payment data
 * and opens the pay screen; each end of that chain stops the progress bar.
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
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.service.oilcard.AddOilCardActivity;
import com.privoria.shipper.activity.service.oilcard.OilCardDetailActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.oilcard.OilCardList;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OilCardAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<OilCardList> list;
    /**
     * CommonUtils.dealState uses these maps to turn the numeric status into display text. typeList
     * does the same for apply type and also feeds typeNameList.
     */
    private List<Map<String, Object>> stateList;
    private List<Map<String, Object>> typeList;
    /**
     * A flat list of every value of every map in typeList. It is built once in the constructor and
     * handed to the detail screen as a string array list extra.
     */
    private ArrayList<String> typeNameList = new ArrayList<>();
    /**
     * Optional. Only delete reports to it, and a successful delete does nothing further when it is
     * unset.
     */
    private OnSuccessListener listener;
    /**
     * Optional. It is started when submit is tapped and stopped at each end of the submit-and-pay
     * chain.
     */
    private OnProgressBarListener barListener;

    public void setOnSuccessListener(OnSuccessListener listener){
        this.listener = listener;
    }

    public void setOnProgressBarListener(OnProgressBarListener barListener){
        this.barListener = barListener;
    }

    public OilCardAdapter(Context context, List<OilCardList> list, List<Map<String, Object>> stateList, List<Map<String, Object>> typeList){
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The caller's list is held, not copied, so binding and getItemCount follow whatever that
        // list holds.
        this.list = list;
        this.stateList = stateList;
        this.typeList = typeList;
        // Values are taken in each map's key-set iteration order, using each value's toString. For
        // example, if typeList holds two maps of one entry each, typeNameList gets two names in
        // list order.
        typeNameList.clear();
        for (int i = 0; i < typeList.size(); i++){
            Map<String, Object> map = typeList.get(i);
            Set<String> keys = map.keySet();
            for (String key : keys){
                typeNameList.add(map.get(key).toString());
            }
        }
    }

    @Override
    public OilCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_oil_card, parent, false);
        return new OilCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final OilCardViewHolder mHolder = (OilCardViewHolder) holder;

        // The listeners below are set on every bind and capture this row's data, so a recycled
        // holder acts on the row it currently shows.
        final OilCardList data = list.get(position);

        mHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OilCardDetailActivity.class);
                intent.putExtra("oilCard", String.valueOf(data.getId()));
                intent.putStringArrayListExtra("com.privoria.plantform.ecommercebase.enums.OilCardApplyTypeEnum", typeNameList);
                context.startActivity(intent);
            }
        });

        String time = DateUtils.formatDate2(data.getGmtCreate());
        String state = CommonUtils.dealState(String.valueOf(data.getStatus()), stateList);
        String type = CommonUtils.dealState(String.valueOf(data.getApplyType()), typeList);
        mHolder.time.setText(time);
        mHolder.state.setText(state);
        mHolder.name.setText(data.getCompanyName());
        mHolder.type.setText(type);
        mHolder.num.setText(String.valueOf(data.getOilCardNumber()));
        mHolder.money.setText(String.valueOf(data.getOilCardDeposit()));
        // Status decides the actions. Status 1 shows delete, update and the button with the submit
        // label. Status 21 hides delete and update and relabels the same button for paying. Any
        // other status hides both delete and the button row. Both 1 and 21 run the same submit
        // chain when the button is tapped.
        if (data.getStatus() == 1){
            mHolder.deleteLayout.setVisibility(View.VISIBLE);
            mHolder.buttonLayout.setVisibility(View.VISIBLE);
            mHolder.updateBtn.setVisibility(View.VISIBLE);
            mHolder.submitBtn.setText("提交");
        }else if (data.getStatus() ==  21){
            mHolder.deleteLayout.setVisibility(View.GONE);
            mHolder.buttonLayout.setVisibility(View.VISIBLE);
            mHolder.updateBtn.setVisibility(View.GONE);
            mHolder.submitBtn.setText("支付");
        }else {
            mHolder.deleteLayout.setVisibility(View.GONE);
            mHolder.buttonLayout.setVisibility(View.GONE);
        }
        mHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showAlertDialog(context, "", "是否删除该油卡？", 0, "是", "否", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        delete(String.valueOf(data.getId()));

                    }
                }).show();
            }
        });

        mHolder.updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddOilCardActivity.class);
                intent.putExtra("isUpdate", true);
                intent.putExtra("oilCard", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

        mHolder.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is stopped by submit or loadPayInfo once their requests end.
                if (barListener != null) {
                    barListener.startProgressBar();
                }
                submit(data);
            }
        });
    }

    /**
     * Posts the row's fields as strings. A true status moves on to loadPayInfo with the same id
     * and leaves the progress bar running. A false status toasts the server message, and a missing
     * body or network failure toasts a fixed failure text; both stop the bar.
     */
    private void submit(OilCardList data){
        RetrofitUtil.getService().submitOilCard(String.valueOf(data.getId()), data.getCompanyName(), String.valueOf(data.getApplyType()),
                String.valueOf(data.getOilCardNumber()), String.valueOf(data.getOilCardDeposit()), data.getExprRec(), data.getExprPhone(), data
                .getAddress()).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                if (response.body() != null){
                    Logger.d("油卡提交  %s", response.body().toString());
                    if (response.body().isStatus()){
                        loadPayInfo(String.valueOf(data.getId()));
                    }else {
                        stopProgress(response.body().getMessage());
                    }
                }else {
                    stopProgress("提交失败");
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                stopProgress("提交失败");
                Logger.d("油卡提交  url  %s", call.request().body().toString());
            }
        });
    }

    /**
     * Second step of the submit chain. The returned InitPayData goes to PayActivity as the
     * "initPay" extra, so it must be a type an Intent extra accepts.
     */
    private void loadPayInfo(String oilCard){
        RetrofitUtil.getService().initOilCardPay(oilCard).enqueue(new Callback<BaseBean<InitPayData>>() {
            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                if (response.body() != null) {
                    Logger.d("油卡支付初始化  %s", response.body().toString());
                    InitPayData data = response.body().getData();
                    // Navigation needs both a true status and non-null data. Otherwise the progress
                    // bar is stopped and a message is shown.
                    if (response.body().isStatus() && data != null){
                        if (barListener != null) {
                            barListener.stopProgressBar();
                        }
                        Intent intent = new Intent(context, PayActivity.class);
                        intent.putExtra("initPay", data);
                        context.startActivity(intent);
                    }else {
                        stopProgress(response.body().getMessage());
                    }
                }else {
                    stopProgress("支付初始化失败");
                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable t) {
                stopProgress("支付初始化失败");
                Logger.d("油卡支付初始化  url   %s", call.request().body().toString());
            }
        });
    }

    /**
     * Shared end for every failure path of submit and loadPayInfo. It stops the bar if a listener
     * is set, then toasts either the server message or a fixed text.
     */
    private void stopProgress(String message){
        if (barListener != null) {
            barListener.stopProgressBar();
        }
        ToastUtils.shortToast(message);
    }

    /**
     * Unlike submit, delete does not touch the progress bar. On a true status it calls the success
     * listener and toasts the server message, and does both only when a listener is set. A false
     * status, a missing body or a failure shows nothing to the user; a failure is only logged.
     */
    private void delete(String oilCard){
        RetrofitUtil.getService().deleteOilCard(oilCard).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null){
                    Logger.d("删除油卡 %s", response.body().toString());
                    if (response.body().isStatus()){
                        if (listener != null){
                            listener.onSuccess();
                            ToastUtils.shortToast(response.body().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("删除油卡  url %s", call.request().body().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
