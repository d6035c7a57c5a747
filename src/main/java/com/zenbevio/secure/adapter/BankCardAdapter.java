/*
 * Lists bank cards in two groups, each under a header row, for an Android list. setData splits the
 * cards by cardType and rebuilds one flat list of CardItem rows. A header carries a title and no
 * card, and a card row carries an empty title and its card. getItemViewType, isEnabled and getView
 * all tell the two kinds apart from that title or card, and getView reuses a recycled view only
 * after checking the holder type in its tag.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbevio.secure.view.ResourceTables;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.ui.ViewUtils;
import com.zenbevio.secure.ui.CardChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BankCardAdapter extends BaseAdapter {

	private Context context = null;

	/**
	 * May be null; when set, its card is compared with each listed card to mark a match with the
	 * same-card label.
	 */
	private OrderInfo orderInfo;

	public class CardItem {
		public String title = "";

		public BankCard card = null;

		public CardItem(String title, BankCard card) {
			this.title = title;
			this.card = card;
		}
	}

	/**
	 * Flat list of headers and card rows in display order, rebuilt whenever setData runs.
	 */
	private List items = new ArrayList();

	public BankCardAdapter(Context context, OrderInfo orderInfo) {
		this.context = context;
		this.orderInfo = orderInfo;
	}

	private String formatCard(BankCard card) {
		String lastFour = ViewUtils.getLastFour(card.cardNo);
		return String.format(Locale.getDefault(), ResourceTables.Strings.cardTailFormat, lastFour);
	}

	
	private void bindCard(CardHolder holder, CardItem item) {
		BankCard card = item.card;
		holder.bankName.setText(card.bankName);
		holder.cardNumber.setText(formatCard(card));
		// The same-card label wins over the highlighted label when both checks match; otherwise
		// the status view is hidden so a recycled row keeps no old label.
		if (orderInfo != null && CardChecker.isSameCard(orderInfo.getCard(), card)) {
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setText(ResourceTables.Strings.sameCardLabel);
		} else if (CardChecker.isHighlighted(card)) {
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setText(ResourceTables.Strings.highlightedCardLabel);
		} else {
			holder.statusView.setVisibility(View.GONE);
		}
	}

	private void bindHeader(HeaderHolder holder, CardItem item) {
		holder.titleView.setText(item.title);
	}

	class CardHolder {
		public TextView statusView;

		public TextView bankName;

		public TextView cardNumber;

		public CardHolder(View convertView) {
			bankName = (TextView) convertView.findViewById(ResourceTables.Ids.bankNameText);

			cardNumber = (TextView) convertView.findViewById(ResourceTables.Ids.cardNumberText);

			statusView = (TextView) convertView.findViewById(ResourceTables.Ids.cardStatusText);
		}
	}

	class HeaderHolder {
		public TextView titleView;

		public HeaderHolder(View convertView) {
			titleView = (TextView) convertView.findViewById(ResourceTables.Ids.headerTitleText);
		}
	}

	public CardItem getCardItem(int position) {
		return (CardItem) items.get(position);
	}

	/**
	 * Example: cards of types 1, 2, 1 give five rows: first-group header, card one, card three,
	 * other-group header, card two. A group with no cards gets no header.
	 */
	public void setData(List cards) {
		items.clear();

		List typeOneItems = new ArrayList();
		List otherItems = new ArrayList();
		for (int i = 0; i < cards.size(); i++) {
			BankCard card = (BankCard) cards.get(i);
			// Every cardType other than "1" falls into the second group.
			if (card.cardType.equals("1")) {
				typeOneItems.add(new CardItem("", card));
			} else {
				otherItems.add(new CardItem("", card));
			}
		}
		if (typeOneItems.size() != 0) {
			items.add(new CardItem(ResourceTables.Strings.groupOneTitle, null));
			items.addAll(typeOneItems);
		}
		if (otherItems.size() != 0) {
			items.add(new CardItem(ResourceTables.Strings.groupOtherTitle, null));
			items.addAll(otherItems);
		}
		typeOneItems.clear();
		otherItems.clear();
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
		return getCardItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Card rows report type 1 and headers type 0, inside the two types getViewTypeCount declares;
	 * the list recycles views only between rows of the same type.
	 */
	@Override
	public int getItemViewType(int position) {
		CardItem item = getCardItem(position);
		if (TextUtils.isEmpty(item.title))
			return 1;
		return 0;
	}

	/**
	 * Headers have no card, so they cannot be clicked or selected.
	 */
	@Override
	public boolean isEnabled(int position) {
		CardItem item = getCardItem(position);
		return (item.card != null);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardItem item = getCardItem(position);
		if (TextUtils.isEmpty(item.title)) {
			CardHolder holder = null;
			// The instanceof check makes sure a recycled view holds the right holder before reuse;
			// otherwise a fresh card view is built and tagged.
			if (convertView != null && convertView.getTag() != null
					&& convertView.getTag() instanceof CardHolder)
				holder = (CardHolder) convertView.getTag();
			else {
				convertView = new com.zenbevio.secure.view.CardItemView(context);
				holder = new CardHolder(convertView);
				convertView.setTag(holder);
			}
			bindCard(holder, item);
		} else {
			HeaderHolder holder = null;
			if (convertView != null && convertView.getTag() != null
					&& convertView.getTag() instanceof HeaderHolder)
				holder = (HeaderHolder) convertView.getTag();
			else {
				convertView = new com.zenbevio.secure.view.CardHeaderView(context);
				holder = new HeaderHolder(convertView);
				convertView.setTag(holder);
			}
			bindHeader(holder, item);
		}
		return convertView;
	}
}
