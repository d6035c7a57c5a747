/*
 * Shows a selectable list of bank items, greying out those whose status is not "0" and marking the
 * one that matches the current selection. Callers supply the list with setItems and the selection
 * with setSelected; getView binds each row through a ViewHolder kept in the view's tag.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevio.secure.view.ResourceTables;
import com.zenbevio.secure.view.BankItemView;
import com.zenbevio.secure.model.BankItem;

import java.util.List;

public class BankItemAdapter extends BaseAdapter {

	private Context context = null;

	public List items;

	/**
	 * Compared by cardType and bankCode, not by reference, so an equal item from a fresh list
	 * still shows as selected.
	 */
	public BankItem selected;

	public void setSelected(BankItem selected) {
		this.selected = selected;
	}

	public BankItemAdapter(Context context) {
		this.context = context;
	}

	private void bindView(ViewHolder holder, int position) {
		BankItem item = getItemAt(position);
		if (isEnabled(position)) {
			holder.statusView.setVisibility(View.GONE);
			holder.itemView.setEnabled(true);
		} else {
			holder.statusView.setVisibility(View.VISIBLE);
			holder.itemView.setEnabled(false);
		}
		// Both fields must match; a null selection hides every check mark.
		if (selected != null && selected.cardType.equals(item.cardType)
				&& selected.bankCode.equals(item.bankCode)) {
			holder.selectedIcon.setVisibility(View.VISIBLE);
		} else {
			holder.selectedIcon.setVisibility(View.GONE);
		}
		holder.titleView.setText(item.name);
	}

	class ViewHolder {
		TextView titleView;
		TextView statusView;
		ImageView selectedIcon;
		View itemView;

		public ViewHolder(View view) {
			itemView = view;
			titleView = (TextView) view.findViewById(ResourceTables.Ids.bankItemName);

			statusView = (TextView) view.findViewById(ResourceTables.Ids.bankItemStatus);

			selectedIcon = (ImageView) view.findViewById(ResourceTables.Ids.bankItemCheck);
		}
	}

	public BankItem getItemAt(int position) {
		return (BankItem) items.get(position);
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list change what
	 * the adapter reports.
	 */
	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (items == null)
			return 0;

		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = new BankItemView(context);
			holder = new ViewHolder(convertView);

			convertView.setTag(holder);
		} else {
			// Only one row type exists, so any recycled view carries a ViewHolder.
			holder = (ViewHolder) convertView.getTag();
		}
		bindView(holder, position);
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		BankItem item = getItemAt(position);
		return item.status.equals("0");
	}
}
