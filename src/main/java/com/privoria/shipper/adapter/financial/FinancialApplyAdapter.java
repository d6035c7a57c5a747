/*
 * Binding decides each row from procDate: 0 means pending, shown with a delete button, while any
 * other value is printed as the processing date and hides the button. Delete asks for confirmation
 * in a dialog, and the dialog's callback calls delete, which brings up the progress bar, sends
 * doApplyDelete and hides the bar again on success, failure or onCertify. Only success shows the
 * server's message and calls the success listener; the adapter never changes list itself, so the
 * deleted row stays until the list is updated and refreshed.
 */
package com.privoria.shipper.adapter.financial;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.financial.FinancialApply;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

/**
 * Lists the user's reward applications: amount, date and memo, and whether they have been
 * processed (procDate set). An application not yet processed can be deleted; the progress
 * listener runs while the request is out and the success listener is told once it is deleted.
 */
public class FinancialApplyAdapter extends RecyclerView.Adapter<FinancialApplyAdapter.FinancialApplyViewHolder> {

    /**
     * Needed to build the confirmation dialog.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<FinancialApply> list;
    /**
     * Both listeners are optional and null-checked before each use.
     */
    private OnProgressBarListener progressBarListener;
    private OnSuccessListener successListener;

    public void setProgressBarListener(OnProgressBarListener progressBarListener) {
        this.progressBarListener = progressBarListener;
    }

    public void setSuccessListener(OnSuccessListener successListener) {
        this.successListener = successListener;
    }

    public FinancialApplyAdapter(Context context, List<FinancialApply> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public FinancialApplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_financial_apply, parent, false);
        return new FinancialApplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FinancialApplyViewHolder holder, int position) {
        final FinancialApply data = list.get(position);

        // A null fee or memo gives empty text, clearing what a recycled holder showed before.
        holder.fee.setText(data.getFee() == null ? "" : String.valueOf(data.getFee()));
        holder.time.setText(DateUtils.formatDate2(data.getGmtDate()));
        holder.memo.setText(data.getMemo() == null ? "" : data.getMemo());

        if (data.getProcDate() == 0) {
            holder.state.setText("待处理");
            holder.delete.setVisibility(View.VISIBLE);
            // Set on every pending bind and cleared in the other branch, so a recycled holder
            // never keeps a delete action for another row.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showAlertDialog(context, "", "是否删除该申请？", 0, "是", "否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the id of the row that was bound when this listener was set.
                            delete(data.getId());
                        }
                    }).show();
                }
            });
        } else {
            // The processed label is followed by the formatted processing date.
            holder.state.setText("已处理 " + DateUtils.formatDate2(data.getProcDate()));
            holder.delete.setVisibility(View.GONE);
            holder.delete.setOnClickListener(null);
        }
    }

    private void delete(final long id) {
        if (progressBarListener != null) {
            // Started before the request so it covers the whole network wait.
            progressBarListener.startProgressBar();
        }
        RetrofitUtil.getService().doApplyDelete(id).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> result) {
                if (progressBarListener != null) {
                    progressBarListener.stopProgressBar();
                }
                // Shows the message the server sent back with the result.
                ToastUtils.shortToast(result.getMessage());
                if (successListener != null) {
                    // Called last, after the progress bar is gone and the toast is shown.
                    successListener.onSuccess();
                }
            }

            @Override
            public void onFail(String message) {
                if (progressBarListener != null) {
                    progressBarListener.stopProgressBar();
                }
                ToastUtils.shortToast(message);
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {
                // Only hides the progress bar; no message is shown here.
                if (progressBarListener != null) {
                    progressBarListener.stopProgressBar();
                }
            }

            @Override
            public void onReloadData() {
                // Sends the delete again for the same id, through the same path that shows the
                // progress bar.
                delete(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FinancialApplyViewHolder extends RecyclerView.ViewHolder {
        TextView fee;
        TextView time;
        TextView state;
        TextView memo;
        TextView delete;

        public FinancialApplyViewHolder(View view) {
            super(view);
            fee = (TextView) view.findViewById(R.id.financial_apply_fee);
            time = (TextView) view.findViewById(R.id.financial_apply_time);
            state = (TextView) view.findViewById(R.id.financial_apply_state);
            memo = (TextView) view.findViewById(R.id.financial_apply_memo);
            delete = (TextView) view.findViewById(R.id.financial_apply_delete);
        }
    }
}
