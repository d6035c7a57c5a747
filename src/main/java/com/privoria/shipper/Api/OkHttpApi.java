/*
 * Holds two relative service paths, for card listing and recharge, as mutable static strings.
 */
package com.privoria.shipper.Api;

/**
 * Description :会计中心模块的API接口
 */

public class OkHttpApi {
     public static String llpayCardList = "/services/payService/llpayCardList";//绑卡列表查询
     public static String acctRecharge = "/services/payService/acctRecharge";//充值申请
}
