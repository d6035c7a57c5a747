/*
 * Shows line listings in a RecyclerView and handles the actions on each row. onBindViewHolder
 * fills the route cities, company, waybill count, price and images, and wires four taps. The card
 * opens LineDetailActivity and the order button opens PlaceTheOrderActivity, both with the line id
 * as a string. The phone icon posts a PhoneEvent on the default EventBus. The favorite button
 * toggles the saved state through doCollectLine or doCancelCollectLine. Those two requests start
 * the progress listener on click, stop it in each callback and, on success, update the same
 * holder's favorite views.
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
import com.privoria.shipper.activity.deal.PlaceTheOrderActivity;
import com.privoria.shipper.activity.deal.line.LineDetailActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.line.LineListBean;
import com.privoria.shipper.eventbus.PhoneEvent;
import com.privoria.shipper.myinterface.OnProgressBarListener;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 专线列表adapter
 */
public class LineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Every inflation, resource color lookup, Glide request and startActivity call in this adapter
     * goes through this Context.
     */
    private Context context;
    private Activity activity;
    private List<LineListBean> list;
    /**
     * Must be set before any favorite tap, because the click handler and all four request
     * callbacks call it without a null check.
     */
    private OnProgressBarListener listener;

    public void setOnProgressBarListener(OnProgressBarListener listener) {
        this.listener = listener;
    }
    /**
     * The inflater is built once from context, and the list is kept by reference, so getItemCount
     * follows outside changes.
     */
    public LineAdapter(Activity activity,Context context, List<LineListBean> list) {
        inflater = LayoutInflater.from(context);
        this.activity = activity;
        this.context = context;
        this.list = list;
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_line, parent, false);
        return new LineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the favorite click handler and the request callbacks it starts can
        // update this holder.
        final LineViewHolder viewHolder = (LineViewHolder) holder;
        final LineListBean data = list.get(position);
        //跳转专线详情
        viewHolder.lineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LineDetailActivity.class);
                // The numeric id is sent as a string under "lineId", the same key and form the
                // order screen below receives.
                intent.putExtra("lineId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });
        //收藏
        viewHolder.favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.startProgressBar();
                // The label currently shown decides the request. "收藏" sends a collect request with
                // the line id; any other text sends a cancel request with the favoritesId bound at
                // this position.
                if ("收藏".equals(viewHolder.favoriteText.getText().toString())) {
                    doCollectLine(viewHolder, data.getId());
                } else {
                    doCancelCollectLine(viewHolder, data.getFavoritesId());
                }
            }
        });
        //下单
        viewHolder.orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PlaceTheOrderActivity.class);
                intent.putExtra("lineId", String.valueOf(data.getId()));
                context.startActivity(intent);
            }
        });
        // reachMode "T" shows 中转; any other value, including null, shows 直达.
        if ("T".equals(data.getReachMode())) {
            viewHolder.transType.setText("中转");
        } else {
            viewHolder.transType.setText("直达");
        }

        //服务类型icon
        if ("公路运输".equals(data.getServerName())) {
            // Only "铁路运输" gets the railway icon; every other server name, including null or an
            // unknown one, falls back to the bus icon.
            viewHolder.serverImage.setImageResource(R.mipmap.icon_bus);
        } else if ("铁路运输".equals(data.getServerName())) {
            viewHolder.serverImage.setImageResource(R.mipmap.icon_railway);
        } else if ("公铁联运".equals(data.getServerName())) {
            viewHolder.serverImage.setImageResource(R.mipmap.icon_bus);
        } else {
            viewHolder.serverImage.setImageResource(R.mipmap.icon_bus);
        }
        viewHolder.strArea.setText(data.getStrCityName());
        viewHolder.endArea.setText(data.getEndCityName());
        viewHolder.companyName.setText(data.getCompanyName());
        // Both numbers are turned into strings so that setText does not receive an int, which
        // would be read as a string resource id rather than as a number.
        viewHolder.dealNum.setText(String.valueOf(data.getWaybillCount()));
        viewHolder.price.setText(String.valueOf(data.getSonghuoPrice()));
        // favoritesId 0 means not saved. Any other value means saved and is the id that a later
        // cancel sends. Both branches set the image, label and color, so a recycled row never
        // keeps the old state.
        if (data.getFavoritesId() == 0) {
            //未收藏
            viewHolder.favoriteImage.setImageResource(R.mipmap.icon_favorite);
            viewHolder.favoriteText.setText("收藏");
            viewHolder.favoriteText.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            //已经收藏
            viewHolder.favoriteImage.setImageResource(R.mipmap.icon_unfavorite);
            viewHolder.favoriteText.setText("取消收藏");
            viewHolder.favoriteText.setTextColor(context.getResources().getColor(R.color.title_color2));
        }
        //打电话
        viewHolder.callImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the first non-null of the contact, goods-check and complaint numbers; if
                // all three are null, the event carries a null number.
                String tel = null;
                if (data.getContactTel() != null) {
                    tel = data.getContactTel();
                } else if (data.getGoodsChkTel() != null) {
                    tel = data.getGoodsChkTel();
                } else if (data.getComplaintTel() != null) {
                    tel = data.getComplaintTel();
                }
                // The dial itself is left to whatever subscribes to PhoneEvent on the default bus.
                EventBus.getDefault().post(new PhoneEvent(tel));
            }
        });
        //线路图片
        Glide.with(context)
                .load(BaseUrlApi.SERVICE + "/sharedata/import/images" + data.getFacadePicUrl())
                .centerCrop()
                .placeholder(R.mipmap.default_line)
                .into(viewHolder.lineImage);
    }


    /**
     * 收藏专线
     */
    private void doCollectLine(final LineViewHolder viewHolder, int id) {
        // Sends the line id as a string. On success it toasts the message and flips this holder to
        // the saved look. When the status is false, code 403 shows nothing and any other code
        // toasts the server message. A null body only stops the progress bar.
        RetrofitUtil.getService().doCollectLine(String.valueOf(id)).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Stopped first so that every response, including one with a null body, ends the
                // progress started by the click.
                listener.stopProgressBar();
                if (response.body() != null) {
                    Logger.d("收藏专线  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        viewHolder.favoriteImage.setImageResource(R.mipmap.icon_unfavorite);
                        viewHolder.favoriteText.setText("取消收藏");
                        viewHolder.favoriteText.setTextColor(context.getResources().getColor(R.color.title_color2));
                    } else if (response.body().getCode() != 403) {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable e) {
                // Logs the request url, stops the progress bar and tells the user.
                Logger.d("收藏专线 url  %s", call.request().url());
                listener.stopProgressBar();
                ToastUtils.shortToast("收藏失败");
            }
        });
    }

    /**
     * 取消收藏专线
     */
    private void doCancelCollectLine(final LineViewHolder viewHolder, int itemId) {
        // Mirror of doCollectLine, but it sends the favorite id rather than the line id and
        // restores the unsaved look on success.
        RetrofitUtil.getService().doCancelCollectLine(String.valueOf(itemId)).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                listener.stopProgressBar();
                if (response.body() != null) {
                    Logger.d("取消收藏专线  %s", response.body().toString());
                    if (response.body().isStatus()) {
                        ToastUtils.shortToast(response.body().getMessage());
                        viewHolder.favoriteImage.setImageResource(R.mipmap.icon_favorite);
                        viewHolder.favoriteText.setText("收藏");
                        viewHolder.favoriteText.setTextColor(context.getResources().getColor(R.color.orange));
                    } else if(response.body().getCode() != 403) {
                        ToastUtils.shortToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable e) {
                // A failure logs the request URL, stops the progress bar and shows a fixed message
                // instead of the exception.
                Logger.d("取消收藏专线 url  %s", call.request().url());
                listener.stopProgressBar();
                ToastUtils.shortToast("取消收藏失败");
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts the shared list directly, so it reflects outside changes once the adapter is
        // notified.
        return list.size();
    }


}
