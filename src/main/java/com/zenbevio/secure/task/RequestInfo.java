/*
 * Names each pay-server transaction as a fixed pair of a transcode and a URL path. The constructor
 * is private, so the constants below are the only instances, and callers pass them around rather
 * than building their own.
 */
package com.zenbevio.secure.task;

/**
 * A transaction of the pay server: the code sent as "transcode" and the path added to the server
 * address of UrlConfig.
 */
public class RequestInfo {
    /**
     * Each constant pairs a code with a path that is added to the server address. For example,
     * TRANS_PAYSDK_INIT goes to that address followed by paysdk/init.
     */
    public static final RequestInfo TRANS_PAYSDK_INIT = new RequestInfo("PAYSDK_INIT",
            "paysdk/init");

    public static final RequestInfo TRANS_CARDAUTHSIGN_INIT = new RequestInfo("CARDAUTHSIGN_INIT",
            "cardauthsign/init");

    public static final RequestInfo TRANS_CARDAUTHSIGN = new RequestInfo("CARDAUTHSIGN",
            "cardauthsign/submit");

    public static final RequestInfo TRANS_CARDNO_CHECK = new RequestInfo("CARDNO_CHECK",
            "card/check");

    public static final RequestInfo TRANS_BANKCARD_SIGN_PAY = new RequestInfo("BANKCARD_SIGN_PAY",
            "bankcard/signpay");

    public static final RequestInfo TRANS_MODIFY_PHONE_NUM = new RequestInfo("MODIFY_PHONE_NUM",
            "phone/modify");

    public static final RequestInfo TRANS_VERIFYCODE_MODIY_PHONE_NUM = new RequestInfo(
            "VERIFYCODE_MODIFY_PHONE_NUM", "phone/verify");

    public static final RequestInfo TRANS_GET_FUND_TYPE = new RequestInfo("GET_FUND_TYPE",
            "fund/type");

    public final String transcode;

    public final String urlPath;

    private RequestInfo(String transcode, String urlPath) {
        this.transcode = transcode;
        this.urlPath = urlPath;
    }
}
