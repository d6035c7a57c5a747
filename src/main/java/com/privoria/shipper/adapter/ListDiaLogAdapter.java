/*
 * Feeds a dialog's list with one row per QueryRenderList entry, showing the name, phone and member
 * type. getView inflates a row only when no recycled view is offered, and stores a
 * ListDialogViewHolder in that view's tag. On reuse it reads the holder back, so each bind skips
 * the id lookups.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.order.QueryRenderList;
import com.privoria.shipper.utils.RegexUtils;

import java.util.List;

public class ListDiaLogAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<QueryRenderList> list;
    private Context context;

    public ListDiaLogAdapter(Context context,List<QueryRenderList> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // The caller's list is stored as is, not copied, so later edits to it show once the
        // adapter is asked to redraw.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ListDialogViewHolder listDialogViewHolder;

        if (convertView == null){
            // The row is inflated with no parent, so the layout parameters declared on the row's
            // root in XML are not applied.
            convertView = inflater.inflate(R.layout.item_listview_dialog,null);

            listDialogViewHolder = new ListDialogViewHolder();

            listDialogViewHolder.name = (TextView) convertView.findViewById(R.id.dialog_name);

            listDialogViewHolder.phone = (TextView) convertView.findViewById(R.id.dialog_phone);

            listDialogViewHolder.type = (TextView) convertView.findViewById(R.id.dialog_type);

            convertView.setTag(listDialogViewHolder);

        }else{
            // The tag was set when the view was first inflated, so a recycled view always carries
            // its holder.
            listDialogViewHolder = (ListDialogViewHolder) convertView.getTag();
        }


        QueryRenderList queryRenderList = list.get(position);

        listDialogViewHolder.name.setText(queryRenderList.getUserName());

        // The phone text is only filled when a cell value exists, and is cleared otherwise.
        if (!TextUtils.isEmpty(queryRenderList.getCell())){

            listDialogViewHolder.phone.setText(RegexUtils.dealPhone(queryRenderList.getCell()));
        }else{
            listDialogViewHolder.phone.setText("");
        }

        String type = queryRenderList.getMemberType();

        // Maps the member type code to a label: car becomes vehicle owner, person becomes
        // individual and company becomes enterprise.
        if ("car".equals(type)){
           listDialogViewHolder.type.setText("车主");
        }else  if ("person".equals(type)){
            listDialogViewHolder.type.setText("个人");
        }else if ("company".equals(type)){
            listDialogViewHolder.type.setText("企业");
        }

        return convertView;
    }


    class  ListDialogViewHolder{

        TextView name,phone,type;

    }

}
