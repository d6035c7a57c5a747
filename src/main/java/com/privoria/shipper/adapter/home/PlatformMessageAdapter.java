/*
 * Shows the message-centre list from a list given at construction and makes each row open its
 * message. Binding sets the title's visibility from the push action, the new badge from the check
 * flag, the icon from the service type, and the text fields. It also attaches a click listener
 * that first reports the message as read through an asynchronous Retrofit call. Then, without
 * waiting for that call, the listener starts either the repayment list or the message detail
 * screen.
 */
package com.privoria.shipper.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.message.PlatformMsgDetailActivity;
import com.privoria.shipper.activity.service.repayment.RepaymentListActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.message.PlatformMsgList;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息中心通知消息适配器
 */

public class PlatformMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Kept for starting activities from row clicks, as well as for building the inflater.
     */
    private Context context;
    private LayoutInflater inflater;

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so any
     * change to it needs a matching notify call on the adapter.
     */
    private List<PlatformMsgList> list;
    public PlatformMessageAdapter(Context context, List<PlatformMsgList> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.item_platform_message,parent,false);

        return new messageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final messageViewHolder viewHolder = (messageViewHolder) holder;

        PlatformMsgList platformMsgList = list.get(position);

        // Push action 2 shows the title; any other value hides it with GONE, so the row collapses
        // instead of leaving a blank space.
        if (platformMsgList.getPushAction() == 2){
            viewHolder.title.setVisibility(View.VISIBLE);

        } else {
            viewHolder.title.setVisibility(View.GONE);
        }

        // Flag 0 shows the new badge and 1 hides it; any other value keeps whatever visibility the
        // recycled holder had.
        if (platformMsgList.getCheckFlag() == 0){
            viewHolder.newMessageIcon.setVisibility(View.VISIBLE);
        } else if (platformMsgList.getCheckFlag() == 1){
            viewHolder.newMessageIcon.setVisibility(View.GONE);
        }

        // Final so the click listener can read it. Type 11 and anything unlisted, including 40,
        // fall to icon_message_other.
        final int serviceType = platformMsgList.getServiceType();
        if (serviceType == 21 ){ //信用服务
            viewHolder.icon.setImageResource(R.mipmap.icon_message_service);
        }else if (serviceType == 22) { //还款管理
            viewHolder.icon.setImageResource(R.mipmap.icon_message_payment);
        } else if (serviceType == 31) { //保险服务
            viewHolder.icon.setImageResource(R.mipmap.icon_message_insurance);
        } else if (serviceType == 32) { //账单服务
            viewHolder.icon.setImageResource(R.mipmap.icon_message_bill);
        } else if (serviceType == 11) { //平台消息
            viewHolder.icon.setImageResource(R.mipmap.icon_message_other);
        } else if (serviceType == 12) { //个人消息
            viewHolder.icon.setImageResource(R.mipmap.icon_message_person);
        } else {
            viewHolder.icon.setImageResource(R.mipmap.icon_message_other);
        }

        String formatTime = DateUtils.formatDate2(platformMsgList.getGmtCreate());

        // Captured as final for the click listener. Because each bind sets a new listener, a
        // recycled row always acts on the item it currently shows.
        final int id = platformMsgList.getId();
        String titleString = platformMsgList.getTitle();
        viewHolder.title.setText(titleString);
        viewHolder.content.setText(platformMsgList.getContent());
        viewHolder.time.setText(formatTime);

        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                //改变数据中的状态
                changeMessageState(id);

                // Type 22 opens the repayment list with no extras. Every other type opens the
                // detail screen, which gets the id as the string extra messageId; for example, id
                // 57 becomes "57".
                if (serviceType == 22) {//还款管理消息 传到待还款列表

                    Intent intent = new Intent(context, RepaymentListActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context,PlatformMsgDetailActivity.class);
                    intent.putExtra("messageId", String.valueOf(id));
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Sends the read-state change for one message id and only logs the outcome; the adapter's data
     * and views stay unchanged either way.
     */
    private void changeMessageState(final int id) {

        //更改消息的状态
        Call<BaseBean> call = RetrofitUtil.getService().changeMessageState(id);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Retrofit gives a null body for non-success responses, so only a parsed body is
                // logged.
                if (response.body() != null) {

                    Logger.d("读消息  %s", response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Logger.d("读消息  url %s", call.request().body().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class messageViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;                //消息图标
        TextView title;  //消息标题
        TextView content;    //消息内容
        TextView time;      //消息时间
        LinearLayout linearLayout;

        TextView newMessageIcon; //新消息图标

        public messageViewHolder(View itemView) {
            super(itemView);
            icon =(ImageView) itemView.findViewById(R.id.message_platform_icon);
            title = (TextView) itemView.findViewById(R.id.message_platform_title);
            content = (TextView) itemView.findViewById(R.id.message_platform_content);
            time = (TextView) itemView.findViewById(R.id.message_platform_time);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.message_platform_layout);

            newMessageIcon = (TextView) itemView.findViewById(R.id.message_platform_new);
        }
    }
}
