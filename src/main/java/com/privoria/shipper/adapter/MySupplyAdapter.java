/*
 * Lists the user's saved lines. Each row shows the start area, the end area and a count of
 * matching goods. Tapping a row opens WantGoodsActivity for that line when the count is positive;
 * otherwise an alert says nothing is available yet. The delete area asks for confirmation, calls
 * deleteLine through Retrofit and, on a successful status, calls the OnSuccessListener. The
 * adapter never edits its own list, so the listener's owner must reload it.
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
import com.privoria.shipper.activity.deal.supply.WantGoodsActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.supply.MySupplyData;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySupplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    private Context context;

    private OnSuccessListener listener;

    private List<MySupplyData> list;

    private String [] areaArr = new String[]{};

    public MySupplyAdapter(Context context,List<MySupplyData> list){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * The listener is optional. When it is unset, a successful delete still shows its toast, but
     * nothing refreshes the list.
     */
    public void setOnSuccessListener(OnSuccessListener listener){
        this.listener = listener;
    }

    @Override
    public MySupplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so the RecyclerView can
        // add it itself and the row's XML layout parameters still apply.
        View view = inflater.inflate(R.layout.item_my_supply,parent,false);
        return new MySupplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MySupplyViewHolder mySupplyViewHolder = (MySupplyViewHolder) holder;

        final int id = list.get(position).getId();
        String strArea = list.get(position).getStrArea();
        String endArea = list.get(position).getEndArea();
        final int countNum = list.get(position).getCountNum();

        mySupplyViewHolder.startArea.setText(strArea);

        mySupplyViewHolder.endArea.setText(endArea);

        mySupplyViewHolder.num.setText(String.valueOf(countNum));

        mySupplyViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countNum > 0){
                    Intent intent = new Intent(context, WantGoodsActivity.class);
                    // The id is passed as a string extra, so 42 arrives as "42" under the key
                    // customizeId.
                    intent.putExtra("customizeId",String.valueOf(id));
                    context.startActivity(intent);
                }else{

                    // A count of zero or less shows a "no goods you want yet" message with only a
                    // confirm button and no action attached.
                    DialogUtils.showAlertDialog(context,"","暂无您想要的货源",0,null,"确定",null).show();
                }

            }
        });

        mySupplyViewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogUtils.showAlertDialog(context, "", "是否删除此线路？", 0, "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The request runs asynchronously, and Retrofit delivers its callbacks on
                        // Android's main thread, so the toast and the listener may touch the UI.
                        RetrofitUtil.getService().deleteLine(id).enqueue(new Callback<BaseBean>() {
                            @Override
                            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {

                                // A null body, as with an HTTP error status, skips both the toast
                                // and the listener.
                                if (response.body() != null) {
                                    Logger.d("删除线路 %s", response.body().toString());
                                    ToastUtils.shortToast(response.body().getMessage());
                                    if (response.body().isStatus() && listener !=null){
                                        listener.onSuccess();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseBean> call, Throwable t) {
                                // A network failure is only logged. The user sees no message and
                                // the list is not refreshed.
                                Logger.d("删除线路 url %s", call.request().body().toString());
                            }
                        });
                    }
                }).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
