/*
 * Asks the server for the payment channel of the card's fund. The request sends fundNo as the
 * TRANS_GET_FUND_TYPE transaction, and the "payChnl" reply goes to onPayChannelReceived.
 */
package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.CardDetail;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.request.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FundTypeRequest extends ProgressTask {

	private OrderInfo payContext;
	public FundTypeRequest(final Context context, final OrderInfo payContext) {
		super(context);
		this.payContext = payContext;
	}

	/*
	 * @see com.zenbevio.secure.task.PaymentTask#runInBackground(Object[])
	 */
	@Override
	protected Object runInBackground(Object[] params) {
		return buildFundTypeRequest((String[]) params);
	}

	/**
	 * The params are ignored. The method returns null without sending when the order info, the
	 * card or the base parameters are missing.
	 */
	protected JSONObject buildFundTypeRequest(String... params) {
		if (this.payContext == null) {
			return null;
		}
		CardDetail card = this.payContext.getCardDetail();
		if (card == null) {
			return null;
		}

		JSONObject jsonObject = RequestSender
				.buildBaseParams(context, card);
		if (jsonObject == null) {
			return null;
		}
		
		try {
			jsonObject.put("fund_no", card.fundNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return RequestSender.sendRequest(context, jsonObject, card,
				RequestInfo.TRANS_GET_FUND_TYPE);
	}

	/*
	 * @see com.zenbevio.secure.task.PaymentTask#onSuccess(JSONObject)
	 */
	@Override
	public void onSuccess(JSONObject response) {
		if (response != null) {
		    // A missing "payChnl" is delivered as "".
		    onPayChannelReceived(response.optString("payChnl", ""));
		}
	}

	public abstract void onPayChannelReceived(String chann);

}
