package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.CardDetail;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.TokenInfo;
import com.zenbevio.secure.request.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the card-authentication details as the TRANS_CARDAUTHSIGN transaction and routes failure
 * replies by return code. Callers pass five positional strings: the verification code, phone,
 * expiry, security code and user number. The order info's token is added, and bank card identity
 * fields are added when a BankItem was given. onSuccess does nothing; subclasses must implement
 * onMagicCode and may override onBinaryHelp.
 */
public abstract class CardAuthRequest extends ProgressTask {
	protected OrderInfo payContext = null;
	/**
	 * Holds the same context given to super, and is used to build and send this request.
	 */
	private Context context2 = null;
	private CardDetail order;
	private BankItem bankItem;

	public CardAuthRequest(Context context, OrderInfo payInfo,
			String messageInfo) {
		super(context, messageInfo);
		this.context2 = context;
		this.payContext = payInfo;
		// Both constructors dereference payInfo, so it must not be null.
		this.order = payInfo.getCardDetail();
	}

	public CardAuthRequest(Context context, OrderInfo payInfo,
			String messageInfo, BankItem bankItem) {
		super(context, messageInfo);
		this.context2 = context;
		this.payContext = payInfo;
		this.order = payInfo.getCardDetail();
		// With a null bankItem the field stays null and no card identity fields are sent.
		if (bankItem != null) {
			this.bankItem = bankItem;
		}
	}

	/*
	 * @see com.zenbevio.secure.task.PaymentTask#runInBackground(Object[])
	 */
	@Override
	protected Object runInBackground(Object[] params) {
		return buildCardAuthRequest((String[]) params);
	}

	protected JSONObject buildCardAuthRequest(String... params) {

		// params must hold at least five strings in this order, or an
		// ArrayIndexOutOfBoundsException is thrown.
		String verifyCode = params[0];// 短信验证码
		String bindPhone = params[1];// 手机号
		String dateOfExpire = params[2];// 有效期
		String safetycode = params[3];// 安全性代码
		String oidUserNo = params[4];// 用户号

		TokenInfo tokenInfo = payContext.getTokenInfo();
		JSONObject jsonObject = RequestSender.buildBaseParams(context2, order);
		try {
			jsonObject.put("oid_userno", oidUserNo);
			jsonObject.put("verify_code", verifyCode);
			jsonObject.put("bind_mob", bindPhone);
			jsonObject.put("validate", dateOfExpire);
			jsonObject.put("cvv2", safetycode);
			jsonObject.put("token", tokenInfo.token);
			// Only the four-argument constructor can supply these fields.
			if (bankItem != null) {
				jsonObject.put("card_no", bankItem.cardNo);
				jsonObject.put("cardtype", bankItem.cardType);
				jsonObject.put("id_type", bankItem.idType);
				jsonObject.put("id_no", bankItem.idNo);
				jsonObject.put("acct_name", bankItem.acctName);
				jsonObject.put("bankcode", bankItem.bankCode);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return RequestSender.sendRequest(context2, jsonObject, order,
				RequestInfo.TRANS_CARDAUTHSIGN);

	}

	/*
	 * @see com.zenbevio.secure.task.PaymentTask#onSuccess(JSONObject)
	 */
	@Override
	public void onSuccess(JSONObject response) {

	}

	@Override
	public void onFailure(JSONObject response, String retCode, String retMsg) {
		// retCode must be non-null. For example "01888888" ends with the suffix, so only
		// onMagicCode runs and the default failure handling is skipped.
		if (retCode.endsWith("888888")) {
			onMagicCode();
			return;
		}
		/** 二检测试 */
		String binary_help = response.optString("binary_help", "");
		// Any "1" in the value, such as "010", triggers the hook. A missing key gives "", which
		// does not. Default failure handling runs either way.
		if (binary_help.indexOf("1") >= 0) {
			onBinaryHelp(response);
		}
		super.onFailure(response, retCode, retMsg);
	}

	/**
	 * No-op by default.
	 */
	public void onBinaryHelp(JSONObject js) {
	}

	public abstract void onMagicCode();

}
