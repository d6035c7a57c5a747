/*
 * Binds a list of AcctTrialBalance rows into a RecyclerView, one item_account_info row per entry,
 * showing the assist name, a net amount and the month. The sign of the amount depends on the param
 * string passed to the constructor. onCreateViewHolder builds an AccountInfolViewHolder and
 * onBindViewHolder casts the holder back to it, so this adapter must only ever receive its own
 * holders.
 */
package com.privoria.shipper.adapter.accounting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.service.accounting.AcctTrialBalance;
import com.privoria.shipper.utils.CommonUtils;

import java.util.List;

public class AccountInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    //定义返回的数据list, 字符串
    private List<AcctTrialBalance> list;
    private String param;

    public AccountInfoAdapter(Context context, List<AcctTrialBalance> mlist, String param){
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = mlist;
        this.param = param;
    }

    @Override
    public AccountInfolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_account_info,parent, false);

        return new AccountInfolViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AcctTrialBalance acctTrialBalance = list.get(position);

        AccountInfolViewHolder accountInfolViewHolder = (AccountInfolViewHolder) holder;

        // Any param other than the two handled codes leaves the amount at zero.
        double money = 0.00;
        // param must be non-null because equals is called on it. For example, with debit 500 and
        // credit 200, "1122" gives 300 and "2202.02" gives -300.
        if(param.equals("1122")){

            money = acctTrialBalance.getTotalDebit().doubleValue() - acctTrialBalance.getTotalCredit().doubleValue();

        } else if(param.equals("2202.02")){

            money = acctTrialBalance.getTotalCredit().doubleValue() - acctTrialBalance.getTotalDebit().doubleValue();

        }
        accountInfolViewHolder.name.setText(acctTrialBalance.getAssistName());

        // The net amount is passed through CommonUtils.round and shown with a yuan suffix.
        accountInfolViewHolder.money.setText(CommonUtils.round(money) + "元");

        accountInfolViewHolder.date.setText(acctTrialBalance.getDataMonth());

    }

    @Override
    public int getItemCount() {

        // The row count always equals the list size; a null list would fail here.
        return list.size();
    }

}
