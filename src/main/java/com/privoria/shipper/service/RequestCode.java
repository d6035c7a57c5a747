package com.privoria.shipper.service;

/**
 * RESULT_DEAL_CODE is a result code, while the others are request codes. These values overlap with
 * LocalDefine codes, so they should not share one result handler with them.
 */
public class RequestCode {
    public static final int RESULT_DEAL_CODE = 2;
    public static final int REQUEST_DEAL_CODE = 1;

    /**
     * 安装
     */
    public static final int REQUEST_INSTALL_PACKAGES = 3;
    /**
     * The value 4 is also the request code of ServiceOrderFragment's pay screen.
     */
    public static final int REQUEST_CODE_INVOICE_MORE_INFO = 4;

    /**
     * 设置
     */
    public static final int REQUEST_CODE_SETTING = 300;
    /**
     * 拨打电话
     */
    public static final int CALL_REQUEST_CODE = 0X1001;

    /**
     * 保存文件
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 0X1002;
}
