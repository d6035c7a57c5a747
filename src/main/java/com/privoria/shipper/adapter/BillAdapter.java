/*
 * Shows wallet transactions, one bill entry per row. Each row shows a reference number, the
 * counterparty, the formatted creation time, the purpose, the balance after the transaction, the
 * transaction cost and comments. Rows tied to an order are highlighted in orange. Other rows show
 * their business code in the normal title colour.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.wallet.BillData;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 账单适配器
 */

public class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<BillData> list;

    /**
     * Stored through the setter, but no shown method calls it.
     */
    private OnSuccessListener listener;

    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public BillAdapter(Context context, List<BillData> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bill, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillViewHolder h = (BillViewHolder) holder;
        BillData data = list.get(position);

        // An order number takes priority. Without one, the same view falls back to the business
        // code, and both the value and its title switch colour to match.
        if (data.getOrderNumber() != null) {
            h.orderNumber.setText(data.getOrderNumber());
            h.orderNumber.setTextColor(context.getResources().getColor(R.color.orange));
            h.orderNumberTitle.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            h.orderNumber.setText(data.getBusinessCode());
            h.orderNumber.setTextColor(context.getResources().getColor(R.color.title_color));
            h.orderNumberTitle.setTextColor(context.getResources().getColor(R.color.title_color));
        }
        h.account.setText(data.getRendCompany());
        String time = DateUtils.formatDate(data.getGmtCreate());
        h.dealTime.setText(time);
        h.info.setText(data.getApplication());

        // "#.00" would render zero as ".00", so zero is written out explicitly. Other values get
        // two decimals, for example 1234.5 becomes "1234.50".
        if (data.getBalance() == 0) {
            h.balance.setText("0.00");
        } else {
            String balance = String.valueOf(new DecimalFormat("#.00").format(data.getBalance()));
            h.balance.setText(balance);
        }
        // The cost is shown with String.valueOf, without the two-decimal formatting used for the
        // balance.
        h.dealMoney.setText(String.valueOf(data.getTransactionCost()));
        h.remark.setText(data.getComments());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
