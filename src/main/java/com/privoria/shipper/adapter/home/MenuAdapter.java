/*
 * Shows a fixed grid of menu buttons built from two parallel arrays of icon resource ids and
 * names, where position n takes iconList[n] and nameList[n]. Each button's layout gets one click
 * listener when its holder is created. Each bind stores the row position as that layout's tag, so
 * a listener set through setItemClickListener can read the clicked position from the view it
 * receives.
 */
package com.privoria.shipper.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.myinterface.OnItemClickListener;

/**
 * 首页布局 主界面的服务功能模块 adapter
 */

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String [] nameList;
    private int [] iconList;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;  //自定义点击事件

    /**
     * Can be called before or after holders exist, because the click handler reads this field at
     * click time; with a null listener, clicks do nothing.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MenuAdapter(Context context, int [] iconList, String [] nameList) {
        inflater = LayoutInflater.from(context);
        this.iconList = iconList;
        this.nameList = nameList;

    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_manager_grid_view,parent,false);

        MenuViewHolder holder = new MenuViewHolder(view);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(v);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MenuViewHolder mHolder = (MenuViewHolder) holder;
        mHolder.imageView.setImageResource(iconList[position]);
        mHolder.textView.setText(nameList[position]);

        mHolder.layout.setTag(position);

    }

    @Override
    public int getItemCount() {
        // The icon array sets the count, so nameList must be at least as long or binding throws an
        // index error.
        return iconList.length;
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;              //每一个按钮的线性布局
        //每一个按钮 包含一个图标和文字 图标
        ImageView imageView;
        TextView textView;
        public MenuViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.grid_layout);
            imageView = (ImageView) itemView.findViewById(R.id.grid_icon);
            textView = (TextView) itemView.findViewById(R.id.grid_text);
        }
    }
}
