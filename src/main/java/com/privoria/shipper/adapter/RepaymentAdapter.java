/*
 * Lists repayment records in a RecyclerView, one RepaymentViewHolder per row. Each bind shows the
 * created and loan end dates and divides the loan and repaid amounts by 100 to turn fen into the
 * shown unit. It also picks a label, colour and repay-button visibility from the repayment status.
 * The repay button opens RepaymentActivity and the row opens RepaymentDetailActivity, both given
 * the record id as a string.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.repayment.RepaymentActivity;
import com.privoria.shipper.activity.service.repayment.RepaymentDetailActivity;
import com.privoria.shipper.bean.service.repayment.RepaymentList;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class RepaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<RepaymentList> list;
    private String areaArr[] = {};
    private OnSuccessListener listener;

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.listener = onSuccessListener;
    }

    public RepaymentAdapter(Context context, List<RepaymentList> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public RepaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_repayment, parent, false);

        return new RepaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RepaymentViewHolder viewHolder = (RepaymentViewHolder) holder;
        final RepaymentList data = list.get(position);

        if (data != null) {
            // The creation time goes through DateUtils.formatDate3; the loan end date is shown as
            // the bean returns it.
            viewHolder.time1.setText(DateUtils.formatDate3(data.getGmtCreate()));
            viewHolder.time2.setText(data.getLoanEndDate());

            // The amount is in fen, so 12345 shows as 123.45.
            double allNumber = Double.valueOf(data.getOrderAmount()) / 100.0;//放款金额（分）
            viewHolder.allMoney.setText(String.valueOf(allNumber));

            // Zero repaid shows "0.0"; any other value is divided by 100, e.g. 5000 shows 50.0.
            if (data.getRepayAmount() == 0.0) {
                viewHolder.money.setText("0.0");
            } else {
                viewHolder.money.setText(String.valueOf(data.getRepayAmount() / 100.0));
            }

            // DONE hides the repay button and uses the base colour. PART and any other value, null
            // included, keep the button visible in orange, with a partial or pending label.
            if ("DONE".equals(data.getPayLoanStatus())) {//还款状态(PART部分还，DONE全部还)
                viewHolder.paymentBtn.setVisibility(View.GONE);
                viewHolder.state.setText("已还款");
                viewHolder.state.setTextColor(context.getResources().getColor(R.color.baseColor));
            } else if ("PART".equals(data.getPayLoanStatus())) {
                viewHolder.paymentBtn.setVisibility(View.VISIBLE);
                viewHolder.state.setText("部分已还");
                viewHolder.state.setTextColor(context.getResources().getColor(R.color.orange));
            } else {
                viewHolder.paymentBtn.setVisibility(View.VISIBLE);
                viewHolder.state.setText("待还款");
                viewHolder.state.setTextColor(context.getResources().getColor(R.color.orange));
            }
        }

        // The repay and row taps pass the same record id as the repaymentId extra, but to
        // different screens.
        viewHolder.paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RepaymentActivity.class);
                intent.putExtra("repaymentId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

        viewHolder.paymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RepaymentDetailActivity.class);
                intent.putExtra("repaymentId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
