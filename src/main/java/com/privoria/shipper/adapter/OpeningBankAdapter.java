/*
 * Lists opening banks in a ListView as radio buttons that act as a single choice. The states map,
 * keyed by position as a string, records which row is checked. A tap sets every recorded entry to
 * false, stores the tapped row's checked state, rebinds the list and sends the position to the
 * caller's handler as arg1. getView reads the same map to set each button's checked state and text
 * colour.
 */
package com.privoria.shipper.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.privoria.shipper.R;
import com.privoria.shipper.bean.bank.OpeningBank;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class OpeningBankAdapter extends BaseAdapter{

	private Context context;
	private List<OpeningBank> list;
	Handler handler;
	/**
	 * A row that has never been bound has no entry until getView records false for it.
	 */
	HashMap<String, Boolean> states=new HashMap<String, Boolean>();
	
	public OpeningBankAdapter(Context context, List<OpeningBank> list, Handler handler){
		this.context = context;
		this.list = list;
		this.handler = handler;
	}
	
	 /**
	  * Marks a row as checked without clearing the others or rebinding. Rows already drawn change
	  * only on their next getView.
	  */
	 public void setSelected(int position){
	    states.put(String.valueOf(position), true); 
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_opening_bank, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The button is looked up on every bind, not only when the view is created, and held as
		// final so the listener can read its checked state.
		final RadioButton radio = holder.rdBtn = (RadioButton)convertView.findViewById(R.id.listview_choose_bank_button);
		
		holder.rdBtn.setText(list.get(position).getName());
        holder.rdBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
		        // For example, with entries for rows 0, 1 and 2 and row 2 tapped, the map becomes
		        // 0 false, 1 false, 2 true, and the handler receives a message with arg1 = 2.
		        Iterator<String> iterator=states.keySet().iterator();
		        String index;
		        while(iterator.hasNext()){
		         index=iterator.next().toString();
		         states.put(index, false);
		        }
		        states.put(String.valueOf(position), radio.isChecked());
		        notifyDataSetChanged(); 
		        Message msg=new Message(); 
		        msg.arg1=position;
		        handler.sendMessage(msg);
			}
        });
        boolean res = false;
        if(states.get(String.valueOf(position)) == null){
            states.put(String.valueOf(position), false);
        	res = false;
        	// Unchecked rows use black text; the checked row uses title_color.
        	holder.rdBtn.setTextColor(context.getResources().getColor(R.color.black));
        }else if(!states.get(String.valueOf(position)))
        {
        	res = false;
        	System.out.println("is false ");
        	holder.rdBtn.setTextColor(context.getResources().getColor(R.color.black));
        }else{
        	res = true;
        	System.out.println("is true ");
        	holder.rdBtn.setTextColor(context.getResources().getColor(R.color.title_color));
        }
        holder.rdBtn.setChecked(res);
        return convertView;
	}
	 

	 class ViewHolder{
		 RadioButton rdBtn;
	 }
 
}
