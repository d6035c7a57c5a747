/*
 * Lists frozen-deposit records and lets the user request an unfreeze for each row. Binding maps
 * each record's string codes for frozen type and business type to fixed labels, formats the
 * creation time with DateUtils.formatDate2, and shows the frozen amount. Pressing a row's button
 * calls goToUnfreeze with the record id. That sends the request through the Retrofit service and
 * hides the row's button area when the call succeeds. Holders are the package-level
 * UnfreezeViewHolder.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.wallet.Unfreeze;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

public class UnfreezeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<Unfreeze> list;

    public UnfreezeAdapter(Context context, List<Unfreeze> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public UnfreezeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_unfreeze, parent, false);
        return new UnfreezeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UnfreezeViewHolder viewHolder = (UnfreezeViewHolder) holder;
        Unfreeze unfreeze = list.get(position);
        // The id is copied into a final local so the click listener sends the id of the record
        // bound at that moment.
        final int id = unfreeze.getId();
        // Only the codes "0", "1" and "2" set the type label. Any other code, null included,
        // leaves the text unchanged, which on a recycled holder is the previous record's label.
        // Calling equals on the literal keeps a null code from throwing.
        if ("0".equals(unfreeze.getDepositFrozenType())){
            viewHolder.type.setText("解冻");
        }else if ("1".equals(unfreeze.getDepositFrozenType())){
            viewHolder.type.setText("申请解冻");
        }else if ("2".equals(unfreeze.getDepositFrozenType())){
            viewHolder.type.setText("缴纳");
        }
        viewHolder.time.setText(DateUtils.formatDate2(unfreeze.getGmtCreate()));
        // Codes "1" to "4" get their own labels, and every other value, null included, falls to
        // the final label, so this text is rewritten on every bind.
        if ("1".equals(unfreeze.getBusinessType())){
            viewHolder.project.setText("平台保证金");
        }else if ("2".equals(unfreeze.getBusinessType())){
            viewHolder.project.setText("个人保证金");
        }else if ("3".equals(unfreeze.getBusinessType())){
            viewHolder.project.setText("车主保证金");
        }else if ("4".equals(unfreeze.getBusinessType())){
            viewHolder.project.setText("疯狂星期六");
        }else {
            viewHolder.project.setText("未知");
        }
        viewHolder.money.setText(String.valueOf(unfreeze.getDepositFrozenNum()));
        viewHolder.buttonLayout.setVisibility(View.VISIBLE);
        viewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUnfreeze(id, viewHolder);
            }
        });
    }

    private void goToUnfreeze(int id, final UnfreezeViewHolder viewHolder) {
        // enqueue runs the call asynchronously and reports through one of the MyCallBack methods.
        // The holder passed in is the one that was bound when the button was pressed.
        RetrofitUtil.getService().gotoUnfreeze(id).enqueue(new MyCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> body) {
                ToastUtils.shortToast(body.getMessage());
                // This is set only on success; binding shows the button row again when the
                // holder is reused.
                viewHolder.buttonLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCertify(Response<BaseBean<Object>> response) {

            }

            // On failure the message is shown as a short toast, and the button row stays visible
            // so the user can press again.
            @Override
            public void onFail(String s) {
                ToastUtils.shortToast(s);
            }

            @Override
            public void onReloadData() {
                goToUnfreeze(id, viewHolder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
