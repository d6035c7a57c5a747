/*
 * Lists car routes as cards and lets the user favourite or unfavourite a route, place an order or
 * call. Binding copies route, plate, size, load, order count and price from each CarListBean,
 * loads the car photo with Glide, and resolves the car type name from the shared carTypeList. The
 * favourite button sends a Retrofit request wrapped in the progress listener's start and stop, and
 * on success changes the card's own views rather than the bean. Tapping the card or the order
 * button opens a screen keyed by the line id, and the phone icon posts a PhoneEvent through
 * EventBus.
 */
package com.privoria.shipper.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.deal.PlaceTheOrderActivity;
import com.privoria.shipper.activity.deal.car.CarDetailActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.car.CarListBean;
import com.privoria.shipper.eventbus.PhoneEvent;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private Activity activity;
    private List<CarListBean> list;
    /**
     * Must be set through setOnProgressBarListener before any favourite tap, because the click
     * handler and both request callbacks call it without a null check.
     */
    private OnProgressBarListener listener;


    public void setOnProgressBarListener(OnProgressBarListener listener) {
        this.listener = listener;
    }

    /**
     * When true, each card shows a label that tells the user's own car apart from a favourited
     * one.
     */
    private boolean isShowIcon;

    public CarAdapter(Activity activity, Context context, List<CarListBean> list, boolean isShowIcon) {
        this.inflater = LayoutInflater.from(context);
        this.activity = activity;
        this.context = context;

        this.list = list;
        this.isShowIcon = isShowIcon;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_car, parent, false);
        CarViewHolder carViewHolder = new CarViewHolder(view);
        return carViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CarViewHolder viewHolder = (CarViewHolder) holder;
        final CarListBean data = list.get(position);
        viewHolder.carLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CarDetailActivity.class);
                intent.putExtra("carLineId", data.getId());
                context.startActivity(intent);
            }
        });
        //我的车与收藏车
        if (isShowIcon) {
            viewHolder.iconInfo.setVisibility(View.VISIBLE);
            if(data.getFavoritesCarType() ==1) {
                if (data.getMcStatus() == 0) {
                    viewHolder.iconInfo.setText("收藏车");
                } else {
                    viewHolder.iconInfo.setText("我的车");
                }
            }else {
                viewHolder.iconInfo.setText("收藏车");
            }
        } else {
            viewHolder.iconInfo.setVisibility(View.GONE);
        }

        if (data != null) {
            viewHolder.startArea.setText(data.getStrCityName());
            viewHolder.endArea.setText(data.getEndCityName());
            viewHolder.carLincese.setText(data.getCarNum());
            viewHolder.carLength.setText(String.valueOf(data.getCarLength()));
            viewHolder.carWeight.setText(data.getActualLoad());
            viewHolder.dealNum.setText(String.valueOf(data.getWaybillCount()));
            viewHolder.price.setText(String.valueOf(data.getReferencePrice()));

            // lineType 1 shows "常运". lineType 2 shows "预约" plus the car_full or car_sharing image
            // for goods source type 1 or 2.
            if (data.getLineType() == 1) {
                viewHolder.transType.setText("常运");
            } else if (data.getLineType() == 2) {
                viewHolder.transType.setText("预约");
                if (data.getGoodsSourceType() == 1) {
                    viewHolder.transImage.setImageResource(R.mipmap.car_full);
                } else if (data.getGoodsSourceType() == 2) {
                    viewHolder.transImage.setImageResource(R.mipmap.car_sharing);
                }
            }
            // The bean's image path is appended to the fixed images directory as it is.
            // default_car shows while the image loads, and centerCrop fills the view.
            Glide.with(context)
                    .load(BaseUrlApi.SERVICE + "/sharedata/import/images" + data.getCarImg())
                    .centerCrop()
                    .placeholder(R.mipmap.default_car)
                    .into(viewHolder.carImage);

            // Each carTypeList entry is a map from type code to display name. The first key equal
            // to the bean's car type sets the label, and the flag then ends the outer loop too.
            // With no match, the label is not set.
            for (int j = 0; j < ShipperApplication.carTypeList.size(); j++) {
                boolean flag = false;
                Map<String, Object> map = ShipperApplication.carTypeList.get(j);
                Iterator<String> keyIterator = map.keySet().iterator();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    if (key.equals(data.getCarType())) {
                        viewHolder.carType.setText(map.get(key).toString());
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    break;
                }
            }

            //获得是否收藏字段
            if (data.getFavoritesId() > 0) {
                viewHolder.favoriteImage.setImageResource(R.mipmap.icon_unfavorite);
                viewHolder.favoriteText.setText("取消收藏");
                viewHolder.favoriteText.setTextColor(context.getResources().getColor(R.color.title_color2));
            } else {
                viewHolder.favoriteImage.setImageResource(R.mipmap.icon_favorite);
                viewHolder.favoriteText.setText("收藏");
                viewHolder.favoriteText.setTextColor(context.getResources().getColor(R.color.orange));
            }

        }

        viewHolder.favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress starts before the request and is stopped when the request completes
                // or fails.
                listener.startProgressBar();
                // The action follows the button text, not the bean. After a successful toggle, the
                // next tap therefore does the opposite, even though the bean is unchanged.
                String favoriteText = viewHolder.favoriteText.getText().toString();
                if ("收藏".equals(favoriteText)) {
                    // Favouriting sends the line id and the line type; unfavouriting sends only
                    // the favourite record id.
                    doCollectLine(viewHolder, data.getId(), String.valueOf(data.getLineType()));
                } else {
                    doCancelCollectLine(viewHolder, String.valueOf(data.getFavoritesId()));
                }
            }
        });

        viewHolder.placeOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlaceTheOrderActivity.class);
                intent.putExtra("carLineId", data.getId());
                intent.putExtra("lineType", String.valueOf(data.getLineType()));
                context.startActivity(intent);
            }
        });
        viewHolder.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cell;
                // The event carries null when the bean has no number; what happens then is left to
                // the subscriber.
                if(data.getCell() !=null){
                    cell = data.getCell();
                }else{
                    cell = null;
                }
                EventBus.getDefault().post(new PhoneEvent(cell));
            }
        });
    }

    private void doCollectLine(final CarViewHolder viewHolder, String lineId, String lineType) {
        // enqueue returns at once and the callback runs later. On Android, Retrofit delivers
        // callbacks on the main thread, which lets them change views. Every path stops the
        // progress bar first.
        Call<BaseBean> call = RetrofitUtil.getService().doCollectCar(lineId, lineType);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                listener.stopProgressBar();
                // A null body, as Retrofit gives for an unsuccessful HTTP status, ends silently.
                if (response.body() != null) {
                    Logger.d("收藏车辆线路  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        viewHolder.favoriteImage.setImageResource(R.mipmap.icon_unfavorite);
                        viewHolder.favoriteText.setText("取消收藏");
                        viewHolder.favoriteText.setTextColor(context.getResources().getColor(R.color.title_color2));
                    } else if(response.body().getCode() !=403){
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                listener.stopProgressBar();
                // Network and conversion errors show a generic retry toast and log the request
                // URL.
                ToastUtils.shortToast("网络异常，请稍后重试");
                Logger.d("收藏车辆线路 url  %s", call.request().url().toString());
            }
        });
    }

    private void doCancelCollectLine(final CarViewHolder viewHolder, String id) {
        // Mirror of doCollectLine: on success the button returns to "收藏" in orange. The same
        // null-body, 403 and failure rules apply.
        Call<BaseBean> call = RetrofitUtil.getService().doCancelCollectCar(id);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                listener.stopProgressBar();
                if (response.body() != null) {
                    Logger.d("取消收藏车辆线路  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        viewHolder.favoriteImage.setImageResource(R.mipmap.icon_favorite);
                        viewHolder.favoriteText.setText("收藏");
                        viewHolder.favoriteText.setTextColor(context.getResources().getColor(R.color.orange));
                    } else if(response.body().getCode() !=403){
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                listener.stopProgressBar();
                ToastUtils.shortToast("网络异常，请稍后重试");
                Logger.d("取消收藏车辆线路 url  %s", call.request().url().toString());
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }
}
