/*
 * Renders the user's waybill list in a RecyclerView and wires each row's actions. onBindViewHolder
 * fills an OrderViewHolder from one OrderList entry. It picks labels and visible buttons from the
 * waybill status, and from whether the stored user id matches the order's host or rend user id.
 * Cancel and pay go through Retrofit calls in cancelOrder and initPayInfo; copy, detail and a good
 * pay result open other activities through the context given at construction. The
 * OnSuccessListener hears of a successful cancel, and the OnProgressBarListener brackets the pay
 * request.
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
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.deal.PlaceTheOrderActivity;
import com.privoria.shipper.activity.deal.order.OrderDetailActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.order.OrderList;
import com.privoria.shipper.eventbus.PhoneEvent;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Notified only after a cancel request returns a true status; while null, nobody is told.
     */
    private OnSuccessListener listener;
    private List<OrderList> list;
    /**
     * Scratch array that each spliteArea call overwrites; it holds only the last split.
     */
    private String areaArr[] = {};


    public void setOnSuccessListener(OnSuccessListener listener){
        this.listener = listener;
    }

    /**
     * Started by the pay button and stopped in both initPayInfo callbacks; while null, both calls
     * are skipped.
     */
    private OnProgressBarListener barListener;

    public void setOnProgressBarListener(OnProgressBarListener onProgressBarListener){
        this.barListener = onProgressBarListener;
    }

    /**
     * Keeps the caller's list itself, not a copy; getItemCount and onBindViewHolder read it
     * directly.
     */
    public OrderListAdapter(Context context, List<OrderList> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;

    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the layout params resolve, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_order_list, parent, false);

        return new OrderViewHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder viewHolder = (OrderViewHolder) holder;
        final OrderList data = list.get(position);


        final int id = data.getId();
        String time = DateUtils.formatDate2(data.getGmtCreate());
        // The user id is read from shared preferences on every bind; when it is null, the role
        // block below is skipped and no name, phone or role icon is set on this bind.
        final String userId = ShipperApplication.mSharedPreferences.getString("myUserId",null);

        // Maps the status code to a label: "1" in progress, "66" completed, "99" closed, and
        // anything else, null included, a status-error label.
        String state = "";//状态处理
         if ("1".equals(data.getWaybillStatus())) {
             state = "进行中";
        }else if ("66".equals(data.getWaybillStatus())) {
             state = "已完成";
        }else if ("99".equals(data.getWaybillStatus())) {
             state = "运单已关闭";
        }else {
             state = "状态错误";
        }
        viewHolder.state.setText(state);
        if(userId!=null) {
            // The current user is the host of this order, so the row shows the send icon and the
            // rend user's name and phone.
            if(userId.equals(data.getHostUserId())){
                viewHolder.type.setImageResource(R.mipmap.icon_send);
                viewHolder.typeTitle.setText("承运人：");
                viewHolder.name.setText(data.getRendUserName());
                viewHolder.phone.setText(data.getRendCell());
                // Source 4 shows the picc image in place of the whole button row.
                if(4==data.getOrderSource()){
                    viewHolder.buttonLayout.setVisibility(View.GONE);
                    viewHolder.piccImage.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.piccImage.setVisibility(View.GONE);
                    // Status picks the buttons: "1" shows copy, cancel and pay, "66" shows only
                    // copy, and "99" hides the whole button row.
                    if ("1".equals(data.getWaybillStatus())) {
                        viewHolder.buttonLayout.setVisibility(View.VISIBLE);
                        viewHolder.copyBtn.setVisibility(View.VISIBLE);
                        viewHolder.cancelBtn.setVisibility(View.VISIBLE);
                        viewHolder.payBtn.setVisibility(View.VISIBLE);
                    } else if ("66".equals(data.getWaybillStatus())) {
                        viewHolder.buttonLayout.setVisibility(View.VISIBLE);
                        viewHolder.copyBtn.setVisibility(View.VISIBLE);
                        viewHolder.cancelBtn.setVisibility(View.GONE);
                        viewHolder.payBtn.setVisibility(View.GONE);
                    } else if ("99".equals(data.getWaybillStatus())) {
                        viewHolder.buttonLayout.setVisibility(View.GONE);
                    }
                }
            }else if(userId.equals(data.getRendUserId())){
                viewHolder.type.setImageResource(R.mipmap.icon_carry);
                viewHolder.typeTitle.setText("发货人：");
                viewHolder.name.setText(data.getHostUserName());
                viewHolder.buttonLayout.setVisibility(View.GONE);
                viewHolder.phone.setText(data.getHostCell());
            }
        }

        // Areas are shortened by spliteArea, e.g. "A-B-C" shows "B".
        String startArea = data.getStartArea();
        startArea = spliteArea(startArea);
        viewHolder.startArea.setText(startArea);

        String endArea = data.getEndArea();
        endArea = spliteArea(endArea);

        viewHolder.endArea.setText(endArea);

        // Only the first goods detail's name is shown.
        viewHolder.goodsName.setText(data.getDetails().get(0).getGoodsName());
        viewHolder.time.setText(time);

        // The total amount is shown as String.valueOf gives it, with no unit conversion or
        // formatting.
        String money = String.valueOf(data.getTotalAmount());

        viewHolder.sumMoney.setText(money);


        // Reads the phone from the view at click time, so it is whichever number the role block
        // set; the PhoneEvent goes to the default EventBus for a subscriber to handle.
        viewHolder.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String telephone = viewHolder.phone.getText().toString();
                EventBus.getDefault().post(new PhoneEvent(telephone));
            }
        });

        // Cancel sends the order id straight to the server with no confirmation step.
        viewHolder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cancelOrder(String.valueOf(data.getId()));
            }
        });

        // Copy passes the order id as the goodsId extra, with isCopyOrder set to true.
        viewHolder.copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlaceTheOrderActivity.class);
                intent.putExtra("goodsId",String.valueOf(data.getId()));
                intent.putExtra("isCopyOrder", true);
                context.startActivity(intent);

            }
        });

        viewHolder.payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar started here is stopped in initPayInfo once the request ends.
                if (barListener != null) {
                    barListener.startProgressBar();
                }
                initPayInfo(String.valueOf(data.getId()));

            }
        });
        // Tapping anywhere on the order layout opens the detail screen for this order id.
        viewHolder.orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("goodsId", String.valueOf(id));
                context.startActivity(intent);
            }
        });

    }
    /**
     *支付及运费入口
     * @param orderId 订单id
     */
    private void initPayInfo(String orderId) {
        // Retrofit delivers these callbacks on the main thread, so starting activities and showing
        // toasts here needs no thread switch.
        RetrofitUtil.getService().initOrderPay(orderId).enqueue(new Callback<BaseBean<InitPayData>>() {

            @Override
            public void onResponse(Call<BaseBean<InitPayData>> call, Response<BaseBean<InitPayData>> response) {
                // The bar stops first on every response, whether or not a body arrived.
                if (barListener != null) {
                    barListener.stopProgressBar();
                }
                // A null body, as Retrofit gives for a non-2xx reply, ends quietly once the bar
                // has stopped.
                if (response.body() != null) {
                    Logger.d("支付运费入口  %s", response.body().toString());
                    InitPayData data = response.body().getData();
                    // On a false status or null data the server message is shown and nothing
                    // opens.
                    if(response.body().isStatus() && data!=null){
                        Intent intent = new Intent(context, PayActivity.class);
                        // InitPayData goes in as a single extra, so it must be Serializable or
                        // Parcelable for this putExtra to compile.
                        intent.putExtra("initPay", data);
                        context.startActivity(intent);
                    }else{
                        ToastUtils.shortToast(response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseBean<InitPayData>> call, Throwable throwable) {
                if (barListener != null) {
                    barListener.stopProgressBar();
                }
                ToastUtils.shortToast("网络请求失败");
                Logger.d("支付运费入口 url  %s", call.request().body().toString());
            }
        });
    }

    /**
     * 取消运单
     * @param orderId 订单ID
     */
    private void cancelOrder(String orderId) {

        // The result reaches the screen only as a toast and, on a true status, through the
        // listener; the list held here is not changed.
        RetrofitUtil.getService().cancelOrder(orderId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() != null) {
                    Logger.d("取消运单  %s  ", response.body().toString());
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        if(listener!=null) {
                            listener.onSuccess();
                        }
                    }else{
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                // A failed cancel is only logged; no toast is shown.
                Logger.d("取消运单 url  %s  ", call.request().body().toString());
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Shortens an area string split on "-". With two or more segments it returns the second, e.g.
     * "Guangdong-Shenzhen-Nanshan" gives "Shenzhen". With no dash, text longer than four
     * characters is cut to four plus "...", e.g. "Abcdefg" gives "Abcd...", while "" or "Abcd"
     * come back unchanged.
     */
    private String spliteArea(String area){
        areaArr = area.split("-");
        if(areaArr.length==1){
            if(areaArr[0].length()>4){
                area = area.substring(0,4)+"...";
            }
        }else {
           area = areaArr[1];
        }
        return area;
    }

}
