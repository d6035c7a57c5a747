/*
 * Holds int status codes named by their numbers, plus one Chinese message text for the
 * review-pending case.
 */
package com.privoria.shipper.service;

public class ResponseCode {
    public static final int RESP_CODE_200 = 200;
    public static final int RESP_CODE_401 = 401;
    public static final int RESP_CODE_402 = 402;
    /**
     * 403:认证审核中
     */
    public static final int RESP_CODE_403 = 403;
    public static final String WAITING_MESSAGE = "您的认证正在审核中,请耐心等待！";
}
