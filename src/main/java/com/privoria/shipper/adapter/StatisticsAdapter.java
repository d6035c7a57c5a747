/*
 * Binds vehicle-capacity records to rows. Each row shows the creation time, the status and car
 * type as text looked up in code tables, the plate, the owner and the load. Tapping a row opens
 * the detail screen, and the upload button opens the upload screen, both with the record id.
 * Delete and submit call the server asynchronously through Retrofit. When the server reports
 * success, they notify the optional OnSuccessListener so the owner can reload; the adapter never
 * removes or changes items itself.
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
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.statistics.StatisticsDetailActivity;
import com.privoria.shipper.activity.service.statistics.UploadDealActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.statistics.StatisticsList;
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

/**
 * 服务->统计的列表适配器
 */
public class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May stay null. Server calls then still run, but no refresh is triggered after a success.
     */
    private OnSuccessListener listener;
    private Context context;
    private LayoutInflater inflater;
    private List<StatisticsList> list;
    /**
     * Code table passed to CommonUtils.dealState to turn a numeric status into the text shown in
     * the state column.
     */
    private List<Map<String,Object>> stateList;

    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public StatisticsAdapter(Context context, List<StatisticsList> list, List<Map<String, Object>> stateList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.stateList = stateList;
    }

    @Override
    public StatisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_statistics, parent, false);
        return new StatisticsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StatisticsList data = list.get(position);
        // The cast holds because onCreateViewHolder only ever creates StatisticsViewHolder.
        StatisticsViewHolder statisticsHolder = (StatisticsViewHolder) holder;

        statisticsHolder.upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UploadDealActivity.class);
                // The id is sent as a String under "statisticsId", the same key the detail screen
                // receives.
                intent.putExtra("statisticsId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

        statisticsHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StatisticsDetailActivity.class);
                intent.putExtra("statisticsId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

        statisticsHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteStatistics runs only from the positive "是" button. Choosing "否" just
                // closes the dialog.
                DialogUtils.showAlertDialog(context, "", "删除车辆会减少运力，确定删除吗？", 0, "是",
                        "否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteStatistics(String.valueOf(data.getId()));
                            }
                        }).show();
            }
        });

        statisticsHolder.time.setText(DateUtils.formatDate2(data.getGmtCreate()));
        // Only status 1 or 4 shows the submit button; for example, status 2 hides it. Both
        // branches set the visibility because a recycled holder keeps whatever the previous row
        // left.
        if(data.getStatus() == 1 || data.getStatus() == 4){
            statisticsHolder.submitBtn.setVisibility(View.VISIBLE);
        }else {
            statisticsHolder.submitBtn.setVisibility(View.GONE);
        }

        // The status is turned into a String before lookup, so it is matched as text against the
        // table's codes.
        String stateText = CommonUtils.dealState(String.valueOf(data.getStatus()), stateList);
        statisticsHolder.state.setText(stateText);
        statisticsHolder.carLicense.setText(data.getCarNumber());
        statisticsHolder.carOwner.setText(data.getOwnerName());
        // Car type codes are resolved against the application-wide car type table rather than a
        // table passed to this adapter.
        String carTypeText = CommonUtils.dealState(data.getCarType(), ShipperApplication.carTypeList);
        statisticsHolder.carType.setText(carTypeText);
        statisticsHolder.carWeight.setText(String.valueOf(data.getActualLoad())); //载重

        statisticsHolder.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null list and an empty list both show the same prompt. Only a record with at
                // least one lease file is submitted.
                if(data.getLeaseFiles() != null){
                    if(data.getLeaseFiles().size() == 0){
                        DialogUtils.showAlertDialog(context, "", "请先上传租赁协议再提交！", 0, null,
                                "确定", null).show();
                    }else {
                        submit(String.valueOf(data.getId()));
                    }
                }else {
                    DialogUtils.showAlertDialog(context, "", "请先上传租赁协议再提交！", 0, null,
                            "确定", null).show();
                }
            }
        });
    }

    /**
     * Posts the record to the server without blocking. On a success status it shows the server's
     * message as a toast and then notifies the listener.
     */
    private void submit(String statisticsId) {
        RetrofitUtil.getService().submitStatistics(statisticsId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // A missing body or a false status ends silently, with no toast and no callback.
                if (response.body() != null) {
                    Logger.d("提交运力  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());

                        if(listener != null){
                            listener.onSuccess();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // On a network failure the request body is only logged; the user sees nothing and
                // the list is not refreshed.
                Logger.d("提交运力  url  %s", call.request().body().toString());
            }
        });
    }

    /**
     * Runs after the user confirms in the dialog. A successful response toasts the server message
     * and asks the listener to reload, since the deleted row stays in the list until the owner
     * replaces the data.
     */
    private void deleteStatistics(String statisticsId){
        RetrofitUtil.getService().deleteStatistics(statisticsId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("删除运力  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        //刷新本地的数据
                        if(listener != null){
                            listener.onSuccess();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("删除运力  url  %s", call.request().body().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor. The owner must call
        // notifyDataSetChanged after reloading it.
        return list.size();
    }
}
