/*
 * Shows insurance invoices in a RecyclerView. Each row gets a creation time, an invoice name, an
 * insurer name chosen from a code, a month and a status text, and a tap opens that invoice's
 * detail screen by id.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.insurance.zsinsure.InsuranceBillDetailActivity;
import com.privoria.shipper.bean.service.insurance.InsureBillList;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.DateUtils;

import java.util.List;

public class InsuranceBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<InsureBillList> list;


    public InsuranceBillAdapter(Context context, List<InsureBillList> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public InsuranceBillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_insurance_bill, parent, false);
        return new InsuranceBillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        InsuranceBillViewHolder billHolder = (InsuranceBillViewHolder) holder;

        // Row data may be null; the row's text is then cleared.
        final InsureBillList data = list.get(position);
        if (data != null) {

            billHolder.time.setText(DateUtils.formatDate3(data.getGmtCreate()));
            billHolder.title.setText(data.getInvoiceName());
            String insurerCode = data.getInsurerCode();
            // Each code is compared as a string with the literal first, so a null code matches
            // nothing instead of throwing. A code outside 1 to 4 leaves companyName as it was,
            // which on a recycled holder is the earlier row's name.
            if ("1".equals(insurerCode)) {
                billHolder.companyName.setText("阳光");
            } else if ("2".equals(insurerCode)) {
                billHolder.companyName.setText("英大");
            } else if ("3".equals(insurerCode)){
                billHolder.companyName.setText("人保");
            } else if ("4".equals(insurerCode)){
                billHolder.companyName.setText("浙商财产保险股份有限公司");
            }

            billHolder.month.setText(data.getAptMonth());
            // The status text comes from CommonUtils.dealState, given the status and the list held
            // statically on ShipperApplication, and the returned string is shown as is.
            String state = CommonUtils.dealState(data.getStatus(), ShipperApplication.insureBillStateList);
            billHolder.state.setText(state);
        } else {
            billHolder.time.setText("");
            billHolder.title.setText("");
            billHolder.companyName.setText("");
            billHolder.month.setText("");
            billHolder.state.setText("");
        }



        // Set again on every bind so a recycled holder opens the detail for the row it now shows.
        billHolder.billLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null row has no id to open, so a tap on it is ignored.
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(context, InsuranceBillDetailActivity.class);
                // The numeric id is converted to a string and sent as the insureBillId extra.
                intent.putExtra("insureBillId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }



}
