/*
 * Builds and sends a request for the agreement list of the current card, then turns the reply into
 * AgreementItem objects for a subclass. runInBackground passes the String parameters to
 * buildPayProductRequest. That method adds a bank code and a product id chosen from the card's
 * pay-product flag to the base parameters from RequestSender. onSuccess reads "agreement_list" and
 * passes the items to the abstract onAgreementsLoaded.
 */
package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.AgreementItem;
import com.zenbevio.secure.model.CardDetail;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.request.RequestSender;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AgreementListRequest extends ProgressTask {

	private OrderInfo payContext;
	private String bankCode;
	/**
	 * Read only when the card's flag is "6". The constructor always sets it, so the initial true
	 * is replaced.
	 */
	private boolean altProductFlag = true;

	public AgreementListRequest(Context context, String messageInfo,
			OrderInfo payContext, String mBankcode,boolean altProductFlag) {
		super(context, messageInfo);
		this.payContext = payContext;
		this.bankCode = mBankcode;
		this.altProductFlag = altProductFlag;
	}

	/*
	 * @see com.zenbevio.secure.task.PaymentTask#runInBackground(Object[])
	 */
	@Override
	protected Object runInBackground(Object[] params) {
		return buildPayProductRequest((String[]) params);
	}

	/**
	 * The params are ignored. The method returns null before any network call when the order info,
	 * its card or the base parameters are missing.
	 */
	protected JSONObject buildPayProductRequest(String... params) {
		if (payContext == null) {
			return null;
		}
		CardDetail cardItem = payContext.getCardDetail();
		if (cardItem == null) {
			return null;
		}

		JSONObject jsonObject = RequestSender.buildBaseParams(context, cardItem);
		if (jsonObject == null) {
			return null;
		}

		try {
			jsonObject.put("api_version", "1.0");
			jsonObject.put("bank_code", bankCode);

			// flagPayProduct must be non-null because equals is called on it. For "6" the request
			// gets prod_id "45" and flag "A" or "B"; for "7" it gets prod_id "49" and flag "7";
			// for any other flag, such as "3", it gets prod_id "10" and the flag as given.
			if (cardItem.flagPayProduct.equals("6")) {
				jsonObject.put("prod_id", "45");
				jsonObject.put("flag_pay_product", altProductFlag ? "A" : "B");
			} else if (cardItem.flagPayProduct.equals("7")) {
				jsonObject.put("prod_id", "49");
				jsonObject.put("flag_pay_product", cardItem.flagPayProduct);
			} else {
				jsonObject.put("flag_pay_product", cardItem.flagPayProduct);
				jsonObject.put("prod_id", "10");
			}
		} catch (JSONException e) {
			// After a JSONException the request is still sent, with only the fields added before
			// the failure.
			e.printStackTrace();
		}

		// Passes null as the transaction argument, where the other tasks here pass a RequestInfo
		// constant.
		return RequestSender.sendRequest(context, jsonObject, cardItem, null);
	}

	/*
	 * @see com.zenbevio.secure.task.PaymentTask#onSuccess(JSONObject)
	 */
	@Override
	public void onSuccess(JSONObject response) {
		// A null response gives no callback at all.
		if (response != null) {
			List<AgreementItem> agreements = new ArrayList<AgreementItem>();
			if (agreements != null) {
				// If "agreement_list" is absent or is not an array, an empty list is still
				// delivered.
				JSONArray list = response.optJSONArray("agreement_list");
				if (list != null) {
					int len = list.length();
					JSONObject jsonObject = null;
					for (int i = 0; i < len; i++) {
						try {
							jsonObject = list.getJSONObject(i);
						} catch (JSONException e) {
							// Resetting to null keeps the previous element's values from being
							// reused for an element that is not an object.
							jsonObject = null;
							e.printStackTrace();
						}
						// Every element adds one item, so the list length matches the array.
						// Missing titles and URLs become "".
						AgreementItem agreement = new AgreementItem();
						if (jsonObject != null) {
							agreement.title = jsonObject.optString(
									"agreement_title", "");
							agreement.url = jsonObject.optString("agreement_url",
									"");
						}
						agreements.add(agreement);
					}
				}
			}

			onAgreementsLoaded(agreements);
		}
	}

	public abstract void onAgreementsLoaded(List<AgreementItem> agreements);

}
