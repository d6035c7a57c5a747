package com.zenbevio.secure.task;

/**
 * The result codes the SDK checks or builds itself, each with its message.
 */
public enum ResultCode {
    /**
     * SUCCESS is four digits and SUCCESS_API is six. "0000" does not equal "000000", so a check
     * must compare with the right one.
     */
    SUCCESS("0000", "交易成功"),
    SUCCESS_API("000000", "请求成功"),
    SYSTEM_ERROR("9999", "系统繁忙，请稍后重试"),
    NETWORK_ERROR("9901", "网络连接异常，请检查网络"),
    NETWORK_CONN_TIMEOUT("9902", "网络连接超时，请稍后重试"),
    RET_DATA_FORMATE_ERROR("9903", "返回数据格式错误"),
    KEY_INVALIDE("9904", "会话密钥已失效"),
    PAY_TIMEOUT("9905", "支付超时"),
    NOT_SUPPORT_BANKCARD("9906", "暂不支持该银行卡");

    public final String code;

    public final String msg;

    ResultCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
