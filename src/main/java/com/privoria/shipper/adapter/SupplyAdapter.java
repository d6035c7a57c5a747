/*
 * Binds the user's published supply records to rows: creation and shipment times, goods name,
 * start and end areas, and the goods type label. The amount is shown as volume or weight depending
 * on the type. Taps open the edit or detail screen, start a copy-publish, ask to delete, or post a
 * PhoneEvent on the default EventBus. A successful delete notifies the optional OnSuccessListener,
 * which lets the owner reload the list.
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
import com.privoria.shipper.activity.deal.supply.SupplyDetailActivity;
import com.privoria.shipper.activity.service.supply.PublishSupplyActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.service.supply.PublishSupplyList;
import com.privoria.shipper.eventbus.PhoneEvent;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RegexUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 服务->货源服务列表的数据适配器
 */
public class SupplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May stay null. A successful delete then updates nothing on screen.
     */
    private OnSuccessListener listener;
    private String[] areaArr = new String[]{};
    private Context context;
    private LayoutInflater inflater;
    private List<PublishSupplyList> list;

    public SupplyAdapter(Context context, List<PublishSupplyList> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public SupplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_supply, parent, false);
        return new SupplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SupplyViewHolder.
        SupplyViewHolder supplyHolder = (SupplyViewHolder) holder;
        final PublishSupplyList data = list.get(position);

        if (data != null) {
            supplyHolder.time1.setText(DateUtils.formatDate2(data.getGmtCreate()));
            supplyHolder.time2.setText(DateUtils.formatDate2(data.getShipmentTime()));
            supplyHolder.goodsName.setText(data.getGoodsName());
            // Area strings go through RegexUtils.dealArea before display rather than being shown
            // raw.
            supplyHolder.startArea.setText(RegexUtils.dealArea(data.getStrArea()));
            supplyHolder.endArea.setText(RegexUtils.dealArea(data.getEndArea()));

            // Each map in the application's goods type table has type codes as keys and labels as
            // values. The first key equal to this record's type sets the label and the amount, and
            // the isOK flag then stops the outer loop as well. If no key matches, type, amount and
            // unit are left as the recycled view had them.
            if (ShipperApplication.goodsTypeList != null) {
                for (int i = 0; i < ShipperApplication.goodsTypeList.size(); i++) {
                    boolean isOK = false;
                    Map map = ShipperApplication.goodsTypeList.get(i);
                    for (Object key : map.keySet()) {
                        if (data.getGoodsType().equals(key)) {
                            supplyHolder.goodsType.setText(map.get(key).toString());
                            //货物量 +  信息的匹配
                            if("LF".equals(data.getGoodsType())){
                                supplyHolder.goodsWeight.setText(data.getGoodsVolume());
                                supplyHolder.goodsUnit.setText("方");
                            }else {
                                supplyHolder.goodsWeight.setText(data.getGoodsWeight());
                                supplyHolder.goodsUnit.setText("吨");
                            }
                            isOK = true;
                            break;
                        }
                    }
                    if (isOK) {
                        break;
                    }
                }
            }
        }

        supplyHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A record with status "W" reopens the publish screen for editing, with
                // isNewPublish false. Any other status opens the detail screen. Both screens
                // receive the id as a String under "goodsId".
                if ("W".equals(data.getFstatus())) {
                    Intent intent = new Intent(context, PublishSupplyActivity.class);
                    intent.putExtra("goodsId", String.valueOf(data.getId()));
                    intent.putExtra("isNewPublish", false);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SupplyDetailActivity.class);
                    intent.putExtra("goodsId", String.valueOf(data.getId()));
                    context.startActivity(intent);
                }
            }
        });

        supplyHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteSupply runs only when the user chooses "确定".
                DialogUtils.showAlertDialog(context, null, "确定要删除该货源么？", 0, "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deleteSupply(String.valueOf(data.getId()));
                    }
                }).show();
            }
        });

        supplyHolder.copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying reuses the publish screen, marked by isCopyPublish, with the source
                // record's id.
                Intent intent = new Intent(context, PublishSupplyActivity.class);
                intent.putExtra("goodsId", String.valueOf(data.getId()));
                intent.putExtra("isCopyPublish", true);
                context.startActivity(intent);
            }
        });

        supplyHolder.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone value stays null when the record has none. The event is still posted,
                // and the subscriber must handle the null.
                String phone = null;
                if(data.getGoodsPhone() != null){
                    phone = data.getGoodsPhone();
                }
                // The adapter only posts the event; whatever subscribes to PhoneEvent acts on the
                // number.
                EventBus.getDefault().post(new PhoneEvent(phone));
            }
        });

    }

    /**
     * Sends the delete to the server asynchronously. A success status only notifies the listener,
     * with no toast.
     */
    private void deleteSupply(final String goodsId) {
        RetrofitUtil.getService()
                .deleteSupply(goodsId)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // A missing body or a false status changes nothing, so the row stays
                        // visible.
                        if (response.body() != null) {
                            Logger.d("删除货源 %s", response.body().toString());
                            if (response.body().isStatus()) {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // A network failure is only logged. The user gets no message.
                        Logger.d("删除货源  url  %s", call.request().body().toString());
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, so the owner must notify the
        // adapter after replacing its contents.
        return list.size();
    }
}
