/*
 * Lists the user's published lines in a RecyclerView, one PublishLineViewHolder per row.
 * onBindViewHolder shows the second segment of each start and end area, the reach mode and a label
 * for the audit status, and wires four taps. Copy and edit both open PublishLineActivity with the
 * line id and a different flag, and the row opens LineDetailActivity. Delete asks for confirmation
 * before calling delete. A successful delete is reported only through the OnSuccessListener; the
 * list held here is not changed.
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
import com.privoria.shipper.activity.deal.line.LineDetailActivity;
import com.privoria.shipper.activity.service.line.PublishLineActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.line.PublishLineList;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<PublishLineList> list;
    /**
     * Notified only when a delete returns a true status; while null, nothing follows a success.
     */
    private OnSuccessListener listener;

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.listener = onSuccessListener;
    }

    /**
     * Holds the caller's list itself; getItemCount reads its size.
     */
    public PublishLineAdapter(Context context, List<PublishLineList> list) {

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;

    }

    @Override
    public PublishLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_publish_line, parent, false);

        return new PublishLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PublishLineViewHolder viewHolder = (PublishLineViewHolder) holder;
        final PublishLineList data = list.get(position);

        // A null entry skips the area, mode and state setup.
        if (data != null) {
            String startArea = data.getStartArea();
            // Splits on "-" and shows the second segment when there are at least two, e.g.
            // "Hubei-Wuhan" shows "Wuhan"; otherwise it shows the whole string, with no truncation
            // as in OrderListAdapter.
            String areas[] = startArea.split("-");
            if (areas.length >= 2) {
                viewHolder.startArea.setText(areas[1]);
            } else {
                viewHolder.startArea.setText(data.getStartArea());
            }
            String endArea = data.getEndArea();
            String endAreas[] = endArea.split("-");
            if (endAreas.length >= 2) {
                viewHolder.endArea.setText(endAreas[1]);
            } else {
                viewHolder.endArea.setText(data.getEndArea());
            }

            // Reach mode "D" shows as direct and "T" as transit with the transit area in
            // parentheses; any other value sets no text.
            if ("D".equals(data.getReachMode())) {
                viewHolder.transport.setText("直达");
            } else if ("T".equals(data.getReachMode())) {
                viewHolder.transport.setText("中转（" + data.getTransitArea() + "）");
            }

            // Reset to hidden on every bind, so a recycled row shows delete only when its own
            // status is "2".
            viewHolder.deleteLayout.setVisibility(View.GONE);

            // Audit codes: "1" published, "2" pending review (the only state that offers delete),
            // "3" approved, "4" rejected.
            if ("1".equals(data.getAuditStatus())) {
                viewHolder.state.setText("发布");
            } else if ("2".equals(data.getAuditStatus())) {
                viewHolder.state.setText("待审核");
                viewHolder.deleteLayout.setVisibility(View.VISIBLE);
            } else if ("3".equals(data.getAuditStatus())) {
                viewHolder.state.setText("审核通过");
            } else if ("4".equals(data.getAuditStatus())) {
                viewHolder.state.setText("审核未通过");
            }
        }

        // Copy and edit open the same screen with the line id; only the isCopyLine or isEditLine
        // flag differs.
        viewHolder.copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PublishLineActivity.class);
                intent.putExtra("lineId", String.valueOf(data.getId()));
                intent.putExtra("isCopyLine", true);
                context.startActivity(intent);
            }
        });

        viewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PublishLineActivity.class);
                intent.putExtra("lineId", String.valueOf(data.getId()));
                intent.putExtra("isEditLine", true);
                context.startActivity(intent);
            }
        });

        viewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request starts only from this dialog's click callback, never directly
                // from the tap.
                DialogUtils.showAlertDialog(context, "", "确定要删除该条专线吗？", 0, "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(String.valueOf(data.getId()));
                    }
                }).show();


            }
        });

        viewHolder.lineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LineDetailActivity.class);
                intent.putExtra("lineId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

    }

    /**
     * Sends the delete request; a null body, a false status or a failure ends at most in a log
     * line, with no message to the user.
     */
    private void delete(String lineId) {

        RetrofitUtil.getService().deletePublishLine(lineId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("删除专线  %s ", response.body().toString());
                    if (response.body().isStatus()) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                Logger.d("删除专线   url  %s ", call.request().body().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
