/*
 * Declares the app's server calls as one Retrofit interface. Retrofit generates the
 * implementation, and each method maps a fixed path to a lazy Call whose JSON reply is parsed into
 * the declared type, usually a BaseBean wrapper around a bean, list, page or map. Arguments travel
 * in one of three shapes: form fields from @Field or @FieldMap under @FormUrlEncoded, URL query
 * parameters plus body parts under @Multipart, or no body values at all. The interface holds no
 * state; a Call sends nothing until execute or enqueue, and each Call instance runs once, so a
 * retry needs clone or a fresh method call. Every fixed path starts with a slash, so Retrofit
 * resolves it against the host root of the base URL and drops any path the base URL carries.
 * Several paths are declared more than once with different arguments or result types, so picking
 * the method picks how the same reply is read.
 */
package com.privoria.shipper.Api;

import com.google.gson.JsonObject;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.PageInfoBean;
import com.privoria.shipper.bean.PayInfoData;
import com.privoria.shipper.bean.address.UserAddress;
import com.privoria.shipper.bean.app.AppBanner;
import com.privoria.shipper.bean.app.UpdateData;
import com.privoria.shipper.bean.bank.BankCity;
import com.privoria.shipper.bean.bank.BankListData;
import com.privoria.shipper.bean.bank.BankProvince;
import com.privoria.shipper.bean.bank.HistoryData;
import com.privoria.shipper.bean.bank.OpeningBank;
import com.privoria.shipper.bean.bill.BillTotal;
import com.privoria.shipper.bean.bill.SystemInvoiceCode;
import com.privoria.shipper.bean.bill.UserCustom;
import com.privoria.shipper.bean.car.CarData;
import com.privoria.shipper.bean.car.CarLength;
import com.privoria.shipper.bean.car.CarType;
import com.privoria.shipper.bean.certification.CertificationData;
import com.privoria.shipper.bean.certification.InitCompanyData;
import com.privoria.shipper.bean.certification.InitPersonData;
import com.privoria.shipper.bean.client.Client;
import com.privoria.shipper.bean.client.ClientData;
import com.privoria.shipper.bean.coupon.CouponInfo;
import com.privoria.shipper.bean.financial.FinancialApply;
import com.privoria.shipper.bean.financial.FinancialData;
import com.privoria.shipper.bean.financial.FinancialGive;
import com.privoria.shipper.bean.info.CompanyInfoData;
import com.privoria.shipper.bean.info.PersonInfoData;
import com.privoria.shipper.bean.invite.AgencyInvitationInfo;
import com.privoria.shipper.bean.invite.InvitationCommission;
import com.privoria.shipper.bean.invite.InvitationIntroduce;
import com.privoria.shipper.bean.line.LineData;
import com.privoria.shipper.bean.line.LineDetailData;
import com.privoria.shipper.bean.line.LinePageInfo;
import com.privoria.shipper.bean.loan.GcompanyLoanStatistics;
import com.privoria.shipper.bean.login.FindPwdCodeData;
import com.privoria.shipper.bean.login.FindPwdData;
import com.privoria.shipper.bean.login.LoginData;
import com.privoria.shipper.bean.message.Gnotice;
import com.privoria.shipper.bean.message.HomeData;
import com.privoria.shipper.bean.message.MessageCountData;
import com.privoria.shipper.bean.message.News;
import com.privoria.shipper.bean.message.PlatformMsgData;
import com.privoria.shipper.bean.message.PlatformMsgList;
import com.privoria.shipper.bean.money.VerifyNameData;
import com.privoria.shipper.bean.money.WithdrawData;
import com.privoria.shipper.bean.my.BusinessData;
import com.privoria.shipper.bean.my.DataBean;
import com.privoria.shipper.bean.my.PersonalData;
import com.privoria.shipper.bean.order.CopyOrderData;
import com.privoria.shipper.bean.order.ManageData;
import com.privoria.shipper.bean.order.OrderData;
import com.privoria.shipper.bean.order.OrderDetailData;
import com.privoria.shipper.bean.order.QueryRenderData;
import com.privoria.shipper.bean.order.VerifyOrder;
import com.privoria.shipper.bean.placeorder.PlaceOrderData;
import com.privoria.shipper.bean.prod.ProdAttrProce;
import com.privoria.shipper.bean.prod.ProdInfo;
import com.privoria.shipper.bean.prod.ProdMainOrder;
import com.privoria.shipper.bean.prod.ProdOrder;
import com.privoria.shipper.bean.referrer.Reference;
import com.privoria.shipper.bean.referrer.ReferrerData;
import com.privoria.shipper.bean.referrer.VerifyReferData;
import com.privoria.shipper.bean.search.MapBean;
import com.privoria.shipper.bean.service.accounting.AcctTrialBalance;
import com.privoria.shipper.bean.service.accounting.Warning;
import com.privoria.shipper.bean.service.applyservice.WfMatter;
import com.privoria.shipper.bean.service.blanketinsure.BlanketInsureDetail;
import com.privoria.shipper.bean.service.blanketinsure.EditBlanketInsure;
import com.privoria.shipper.bean.service.blanketinsure.InitBlanketInsure;
import com.privoria.shipper.bean.service.blanketinsure.InitInsureRecord;
import com.privoria.shipper.bean.service.blanketinsure.InsureCalculator;
import com.privoria.shipper.bean.service.blanketinsure.InvoiceBean;
import com.privoria.shipper.bean.service.blanketinsure.PageIdBean;
import com.privoria.shipper.bean.service.blanketinsure.RegisterBlanketListBean;
import com.privoria.shipper.bean.service.blanketinsure.RegisterFeeBean;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureInfo;
import com.privoria.shipper.bean.service.blanketinsure.UserInsureRecord;
import com.privoria.shipper.bean.service.car.CarDetailData;
import com.privoria.shipper.bean.service.car.LineListData;
import com.privoria.shipper.bean.service.contract.ContractData;
import com.privoria.shipper.bean.service.contract.EditContractData;
import com.privoria.shipper.bean.service.insurance.InitInsureBillData;
import com.privoria.shipper.bean.service.insurance.InsureBillData;
import com.privoria.shipper.bean.service.insurance.InsureData;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;
import com.privoria.shipper.bean.service.line.PublishLineData;
import com.privoria.shipper.bean.service.line.PublishLineList;
import com.privoria.shipper.bean.service.oilcard.AddressData;
import com.privoria.shipper.bean.service.oilcard.InitOilCardData;
import com.privoria.shipper.bean.service.oilcard.OilCardData;
import com.privoria.shipper.bean.service.oilcard.OilCardList;
import com.privoria.shipper.bean.service.openbill.BillAddressData;
import com.privoria.shipper.bean.service.openbill.BillCommonInfoData;
import com.privoria.shipper.bean.service.openbill.GoodsNameData;
import com.privoria.shipper.bean.service.openbill.InitBillData;
import com.privoria.shipper.bean.service.openbill.InitInsureData;
import com.privoria.shipper.bean.service.openbill.InsureAddressData;
import com.privoria.shipper.bean.service.openbill.OpenBillData;
import com.privoria.shipper.bean.service.openbill.OpenBillList;
import com.privoria.shipper.bean.service.repayment.RepaymentData;
import com.privoria.shipper.bean.service.repayment.RepaymentList;
import com.privoria.shipper.bean.service.statistics.StatisticsData;
import com.privoria.shipper.bean.service.statistics.StatisticsList;
import com.privoria.shipper.bean.service.supply.InitSupplyBean;
import com.privoria.shipper.bean.service.supply.PublishSupplyData;
import com.privoria.shipper.bean.service.zsblanket.ZsBlanketRecord;
import com.privoria.shipper.bean.service.zsinsure.ZsInsure;
import com.privoria.shipper.bean.supply.AllSupplyList;
import com.privoria.shipper.bean.supply.MySupplyList;
import com.privoria.shipper.bean.supply.SupplyDetailData;
import com.privoria.shipper.bean.sys.SystemConfig;
import com.privoria.shipper.bean.user.Guser;
import com.privoria.shipper.bean.wallet.BillList;
import com.privoria.shipper.bean.wallet.CouponData;
import com.privoria.shipper.bean.wallet.MyWalletData;
import com.privoria.shipper.bean.wallet.UnfreezeData;
import com.privoria.shipper.bean.wantsupply.WantSupplyData;
import com.privoria.shipper.bean.yinlian.BindCard;
import com.privoria.shipper.bean.yinlian.ValidCardNo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 接口管理
 */

public interface ApiService {
    //用户模块
    //登录
    @FormUrlEncoded
    @POST("/m/user/owner_user_login_submit.page")
    Call<BaseBean<LoginData>> checkLogin(@Field("logonName") String logonName,
                                        @Field("password") String password);
    //切换子账号登录
    @POST("/m/user/doSwitchToLogin.page")
    @FormUrlEncoded
    Call<BaseBean<LoginData>> doSwitchToLogin(@Field("userId") String userId);

    //注册 获取验证码
    @FormUrlEncoded
    @POST("/m/user/reg_send_verify.page")
    Call<BaseBean> registerCode(@Field("phone") String phone,
                               @Field("validCode") String validCode);

    //个人注册提交
    @FormUrlEncoded
    @POST("/m/user/owner_user_register_submit.page")
    Call<BaseBean> registerPerson(@Field("memberType") String memberType,
                                  @Field("realName") String realName,
                                  @Field("cell") String cell,
                                  @Field("userActkey") String userActkey,
                                  @Field("password") String password,
                                  @Field("confirm_password") String confirmPassword);

    //公司注册提交
    @FormUrlEncoded
    @POST("/m/user/owner_user_register_submit.page")
    Call<BaseBean> registerCompany(@Field("memberType") String memberType,
                                   @Field("logonName") String logonName,
                                   @Field("companyName") String companyName,
                                   @Field("password") String password,
                                   @Field("confirm_password") String confirmPassword,
                                   @Field("cell") String cell,
                                   @Field("userActkey") String userActkey);
    //获取系统基础数据  车型
    @FormUrlEncoded
    @POST("/m/user/getSystemConfigByType.page")
    Call<BaseBean<List<CarType>>> getCarType(@Field("type") String type);
    //获取系统基础数据  车长
    @FormUrlEncoded
    @POST("/m/user/getSystemConfigByType.page")
    Call<BaseBean<List<CarLength>>> getCarLength(@Field("type") String type);

    //获取首页头部日程信息、底部公告
    @POST("/m/message/getAllTypeList.page")
    Call<BaseBean<HomeData>> getAllTypeList();

    //上传接收消息的regId
    @FormUrlEncoded
    @POST("/m/user/doSaveRegId.page")
    Call<BaseBean<String>> sendRegId(@Field("regId") String regId,
                                    @Field("appType") String appType,
                                    @Field("appSys") String appSys);

    //绑定手机
    @FormUrlEncoded
    @POST("/m/user/phone_bind_submit.page")
    Call<BaseBean> bindPhone(@Field("phone") String phone,
                             @Field("verifyCode") String verifyCode,
                             @Field("logonPwd") String logonPwd);
    //是否绑定手机
    @POST("/m/user/phoneBinding.page")
    Call<BaseBean> getBindPhone();
    //重新绑定 获取验证码
    @POST("/m/user/phone_bind_send_verify.page")
    Call<BaseBean> getBindPhoneCode();

    //首页分页显示公告或者新闻或更多日程
    @FormUrlEncoded
    @POST("/m/message/getList.page")
    Call<BaseBean<PageInfoBean<PlatformMsgList>>> getMessageList(@Field("pageNum") int pageNum,
                                                      @Field("pushActionList_ARR") String pushActionList,
                                                      @Field("contentLike_L") String search);
    //首页点击更多获取数据
    @FormUrlEncoded
    @POST("/m/message/getList.page")
    Call<BaseBean<PlatformMsgData>> getMoreMessageList(@Field("pageNum") int pageNum,
                                               @Field("pushAction") String pushAction,
                                               @Field("gmtCreateBegin_DATE") String beginTime,
                                               @Field("gmtCreateEnd_DATE") String endTime);

    //获取新闻列表
    @FormUrlEncoded
    @POST("/m/message/getNewsList.page")
    Call<BaseBean<PageInfoBean<News>>> getNewsList(@Field("pageNum") int page,
                                         @Field("contentLike_L") String search,
                                         @Field("pageSize") int pageSize);

    //获取新闻详情
    @FormUrlEncoded
    @POST("/m/message/getMessageDetail.page")
    Call<BaseBean<PlatformMsgList>> getPlatformMsgDetail(@Field("id") String id);
    //获取系统通知
    @FormUrlEncoded
    @POST("/m/message/getNoticeList.page")
    Call<BaseBean<PageInfoBean<Gnotice>>> getNoticeList(@Field("pageNum") int page,
                                                @Field("contentLike_L") String search,
                                                @Field("pageSize") int pageSize);

    //获取系统通知详情
    @FormUrlEncoded
    @POST("/m/message/getNoticeDetail.page")
    Call<BaseBean<Gnotice>> getNoticeDetail(@Field("id") String id);

    //标记消息已读
    @FormUrlEncoded
    @POST("/m/user/readMessage.page")
    Call<BaseBean> changeMessageState(@Field("id") int id);

    //获取信息详情数量
    @POST("/m/message/getTotalByType.page")
    Call<BaseBean<MessageCountData>> getMessageCount();
    //是否有新消息
    @POST("/m/message/hasNewMessage.page")
    Call<BaseBean<String>> hasNewMessage();
    //获取用户信息
    @POST("/m/user/accountMsg.page")
    Call<JsonObject> getUserInfo();
    //获取公司信息
    @POST("/m/user/gcompany/user_verify_company.page")
    Call<BaseBean<InitCompanyData>> getCompanyData();
    @POST("/m/user/accountMsg.page")
    Call<BaseBean<CompanyInfoData>> getCompanyInfo();
    /**
     * Sends company verification data as a multipart POST: the nine scalar arguments go into the
     * URL query string, not the body, and each entry of params becomes one body part named by its
     * key. A null scalar is left out of the URL entirely, while a null map, a null key or a null
     * value in params makes request building fail before anything is sent, so execute throws and
     * enqueue reports onFailure. An empty params map also fails, because a multipart body needs at
     * least one part. Each part header carries only name="key", so any file name must come through
     * the key string.
     */
    @Multipart
    @POST("/m/user/gcompany/user_verify_company_submit.page")
    Call<BaseBean> submitCompanyInfo(
            @Query("id") String id,
            @Query("companyName") String companyName,
            @Query("workProvinceCode") String workProvinceCode,
            @Query("workCityCode") String workCityCode,
            @Query("workCountyCode") String workCountyCode,
            @Query("workAreaName") String workAreaName,
            @Query("workAddress") String workAddress,
            @Query("contactMan") String contactMan,
            @Query("contactCell") String contactCell,
            @PartMap Map<String, RequestBody> params);

    //获取个人信息
    @POST("/m/user/gperson/user_verify_person.page")
    Call<BaseBean<InitPersonData>> getPersonData();
    /**
     * Reads the shared accountMsg.page reply as PersonInfoData, whereas getPersonData above posts
     * to user_verify_person.page and reads InitPersonData. No fields are sent and the POST body is
     * empty. Whether the person or the company view of the account is wanted is decided only by
     * which of these same-path methods the caller picks.
     */
    @POST("/m/user/accountMsg.page")
    Call<BaseBean<PersonInfoData>> getPersonInfo();
    /**
     * Multipart twin of submitPersonInfo2 on the same path: the nine identity and address values
     * travel as URL query parameters, and params supplies the body parts, one per map entry, keyed
     * by part name. A null query argument is dropped from the URL, while a null map, key or value
     * in params fails the call before it is sent. Because a multipart body must contain at least
     * one part, an empty params map also fails; when no attachment exists, submitPersonInfo2 is
     * the declaration that sends the same values without a body.
     */
    @Multipart
    @POST("/m/user/gperson/user_verify_person_submit.page")
    Call<BaseBean> submitPersonInfo(@Query("id") String id,
                                    @Query("personName") String personName,
                                    @Query("idNumber") String idNumber,
                                    @Query("liveCountry") String liveCountry,
                                    @Query("liveProvince") String liveProvince,
                                    @Query("liveCity") String liveCity,
                                    @Query("liveCnCity") String liveCnCity,
                                    @Query("liveArea") String liveArea,
                                    @Query("liveAddress") String liveAddress,
                                    @PartMap Map<String, RequestBody> params);
    @POST("/m/user/gperson/user_verify_person_submit.page")
    Call<BaseBean> submitPersonInfo2(@Query("id") String id,
                                    @Query("personName") String personName,
                                    @Query("idNumber") String idNumber,
                                    @Query("liveCountry") String liveCountry,
                                    @Query("liveProvince") String liveProvince,
                                    @Query("liveCity") String liveCity,
                                    @Query("liveCnCity") String liveCnCity,
                                    @Query("liveArea") String liveArea,
                                    @Query("liveAddress") String liveAddress);

    //搜索公告和新闻
    @FormUrlEncoded
    @POST("/m/message/searchInfo.page")
    Call<BaseBean<HomeData>> searchInfo(@Field("keyword") String keyword);

    //获取运单信息
    @FormUrlEncoded
    @POST("/m/order/ftWaybill/toOrderList.page")
    Call<BaseBean<OrderData>> getOrder(@Field("waybillNumberLike_L") String orderNum,
                                                 @Field("NearlyMonth") String time,
                                                 @Field("waybillStatus") String type,
                                                 @Field("strProvince") String strProvince,
                                                 @Field("strCity") String startCity,
                                                 @Field("strCounty") String strCounty,
                                                 @Field("endProvince") String endProvince,
                                                 @Field("endCity") String endCity,
                                                 @Field("endCounty") String endCounty,
                                                 @Field("horFlag") String horFlag,
                                                 @Field("hostUserNameLike_L") String start,
                                                 @Field("rendUserNameLike_L") String end,
                                                 @Field("waybillStatusType_ARR") String statusType,
                                                 @Field("orderSource") String orderSource,
                                                 @Field("pageNum") int pageNum);
    //首页近期关闭订单
    @FormUrlEncoded
    @POST("/m/order/ftWaybill/toOrderList.page")
    Call<BaseBean<OrderData>> getOrderClose(@Field("waybillStatusType_ARR") String status,
                                            @Field("pageNum") int pageNum);
    //获取车人信息
    @FormUrlEncoded
    @POST("/m/order/ftWaybill/doUserQuery.page")
    Call<BaseBean<QueryRenderData>> queryUser(@Field("rendUserName") String mobile);

    //查询可以购买的产品
    @FormUrlEncoded
    @POST("/m/prod/prodInfo/canBuyProdService.page")
    Call<BaseBean<String>> canBuyProdService(@Field("prodType") String prodType);

    //通过产品类型查询产品
    @FormUrlEncoded
    @POST("/m/prod/prodInfo/getProductByProdType.page")
    Call<BaseBean<ProdInfo>> getProductByProdType(@Field("prodType") String prodType);

    //通过产品ID查询产品属性
    @FormUrlEncoded
    @POST("/m/prod/prodAttrProce/initAttrInfo.page")
    Call<BaseBean<List<ProdAttrProce>>> initAttrInfo(@Field("prodId") Long prodId);

    //计算登记费用
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureInfo/getRegistrationFeeJSON.page")
    Call<BaseBean<ArrayList<RegisterFeeBean>>> getRegisterFee(@Field("insuerpay") String insuerpay,
                                                        @Field("freightCost") String freightCost);

    //初始化下单信息
    @FormUrlEncoded
    @POST("/m/order/ftWaybill/toOrderAdd.page")
    Call<BaseBean<PlaceOrderData>> initPlaceOrder(@Field("lineId") String lineId,
                                                        @Field("carLineId") String carLineId,
                                                        @Field("lineType") String lineType,
                                                        @Field("addFlag") String addFlag);
    //查询车辆在保信息
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureT/queryInsure.page")
    Call<BaseBean<List<UserInsureT>>> queryInsure(@Field("carriagetool") String carriagetool,
                                                        @Field("startdate") String startdate);
    //现金理财 详情信息
    @FormUrlEncoded
    @POST("/m/financial/financialInfo/getFinancialInfo.page")
    Call<BaseBean<FinancialData>> getFinancialInfo(@Field("year") String year,                                              @Field("orgId") Long orgId,
                                              @Field("companyClass") int state);
    //获取投资人信息
    @FormUrlEncoded
    @POST("/m/agency/agencyRelationship/getUserInfo.page")
    Call<BaseBean<String>> getUserInfo(@Field("cell") String cell);

    /**
     * Sends month as given and isInitial as the literal text true or false, since Retrofit turns a
     * primitive boolean into its String form; the boolean is always present, never omitted. The
     * reply is left untyped as Map<String, Object>, so callers must cast each value themselves.
     * With Gson parsing into Object, JSON numbers arrive as Double, so a count of 3 reads back as
     * 3.0. getAccountingData posts the same two fields to getInfo.page and gets typed
     * AcctTrialBalance values instead.
     */
    @FormUrlEncoded
    @POST("/m/acct/acctTrialBalance/getAcctData.page")
    Call<BaseBean<Map<String, Object>>> getAcctData(@Field("month") String month, @Field("isInitial") boolean isInitial);
    //判断是不是服务商
    @POST("/m/sys/sysOrg/isMemberCompany.page")
    @FormUrlEncoded
    Call<BaseBean<String>> isMemberCompany(@Field("userId") String userId);
    //获取运单业务数据
    @POST("/m/order/ftWaybill/doBussinessDataQuery.page")
    Call<ManageData> getOrderManageData();

    //下单前保险校验
    @FormUrlEncoded
    @POST("/m/order/ftWaybill/doOrdeSubmitInsuranceValidate.page")
    Call<VerifyOrder> verifyOrder(@Field("hostUserId") String hostUserId,
                                  @Field("rendUserName") String rendUserName,
                                  @Field("transportStartDateYMD") String transportStartDateYMD);

    //订单提交
    @FormUrlEncoded
    @POST("/m/order/ftWaybill/doOrdeAddSubmit.page")
    Call<BaseBean<String>> submitOrder(@Field("hostUserId") String hostUserId,
                                                 @Field("hostUserName") String hostUserName,
                                                 @Field("rendUserId") String rendUserId,
                                                 @Field("rendUserName") String rendUserName,
                                                 @Field("carLineId") String carLineId,
                                                 @Field("orderSource") String orderSource,
                                                 @Field("strCountry") String strCountry,
                                                 @Field("strProvince") String strProvince,
                                                 @Field("strCity") String strCity,
                                                 @Field("strCounty") String strCounty,
                                                 @Field("startArea") String startArea,
                                                 @Field("endCountry") String endCountry,
                                                 @Field("endProvince") String endProvince,
                                                 @Field("endCity") String endCity,
                                                 @Field("endCounty") String endCounty,
                                                 @Field("endArea") String endArea,
                                                 @Field("transportStartDate") String transportStartDate,
                                                 @Field("details[0].goodsName") String goodsType,
                                                 @Field("details[0].goodsType") String goodsSize,
                                                 @Field("details[0].goodsWeight") String goodsWeight,
                                                 @Field("details[0].goodsVolume") String goodsVolume,
                                                 @Field("goodsValue") String goodsPrice,
                                                 @Field("freightCost") String freightCost,
                                                 @Field("balanceWay") String balanceWay,
                                                 @Field("memo") String memo,
                                                 @Field("verifyFlag") int flag);


    //添加线路定制
    @FormUrlEncoded
    @POST("/m/order/freightCustomize/freight_customize_submit.page")
    Call<BaseBean> addLine(@Field("strCountry") String strCountry,
                           @Field("strProvince") String strProvince,
                           @Field("strCity") String strCity,
                           @Field("strCounty") String strCounty,
                           @Field("endCountry") String endCountry,
                           @Field("endProvince") String endProvince,
                           @Field("endCity") String endCity,
                           @Field("endCounty") String endCounty,
                           @Field("strArea") String startArea,
                           @Field("endArea") String endArea);
    //查询订单详情
    @FormUrlEncoded
    @POST("/m/order/ftWaybill/toOrderView.page")
    Call<BaseBean<OrderDetailData>> getOrderDetail(@Field("id") String orderId);

    //获取运单支付信息
    @FormUrlEncoded
    @POST("/m/order/ftWaybill/toOrderPay.page")
    Call<BaseBean<InitPayData>> initOrderPay(@Field("id") String orderId);

    //取消运单订单
    @FormUrlEncoded
    @POST("/m/order/ftWaybill/doOrderCancel.page")
    Call<BaseBean> cancelOrder(@Field("id") String orderId);

    //植入订单支付信息(验证)
    @FormUrlEncoded
    @POST("/m/user/userBalanceT/toPay.page")
    Call<BaseBean<PayInfoData>> initPayInfo(@Field("payType") String payType,
                                            @Field("businessId") Long businessId,
                                            @Field("code") String code);

    //支付订单
    @FormUrlEncoded
    @POST("/m/user/userBalanceT/doPay.page")
    Call<BaseBean<Object>> goToPay(@Field("payType") String payType,
                                   @Field("businessId") String businessId,
                                   @Field("code") String code,
                                   @Field("balance") int balance,
                                   @Field("coupon") boolean coupon,
                                   @Field("couponId") String couponId,
                                   @Field("password") String password,
                                   @Field("unionpayBindId") Long unionpayBindId,
                                   @Field("couponIdList") Long[] unionpayBinds);

    //查询微信支付结果
    @FormUrlEncoded
    @POST("/m/user/userBalanceT/queryWeiXinPayInfo.page")
    Call<BaseBean<Object>> queryWeiXinPayInfo(@Field("outTradeNo") String outTradeNo);
    //提现
    @FormUrlEncoded
    @POST("/m/user/purse/doCashBalan.page")
    Call<BaseBean<WithdrawData>> getWithdrawInfo(@Field("backinfo") int backinfo,
                                                 @Field("comments") String comments,
                                                 @Field("sendMobile") String sendMobile,
                                                 @Field("acceptSum") String acceptSum);

    //验证账户名称
    @FormUrlEncoded
    @POST("/m/user/purse/getAccountInfo.page")
    Call<BaseBean<VerifyNameData>> verifyName(@Field("logonName") String logonName);

    //获取邀请码
    @POST("/m/invitation/invitationIntroduce/doInviteInit.page")
    Call<BaseBean<Map<String, String>>> doInviteInit();

    //添加银行卡
    @FormUrlEncoded
    @POST("/m/user/purse/doAddBankCard.page")
    Call<BaseBean<Object>> addBank(@Field("bankAccountType") int bankAccountType,
                             @Field("bankCode") String bankCode,
                             @Field("bankName") String bankName,
                             @Field("bankProvinceCode") String bankProvinceCode,
                             @Field("bankProvinceName") String bankProvinceName,
                             @Field("bankCityCode") String bankCityCode,
                             @Field("bankCityName") String bankCityName,
                             @Field("bankSubbranchName") String bankSubbranchName,
                             @Field("bankAccount") String bankAccount,
                             @Field("bankAccountName") String bankAccountName,
                             @Field("remarks") String remarks);
    //取消绑定银行卡
    @FormUrlEncoded
    @POST("/m/user/purse/doDeleteBankCard.page")
    Call<BaseBean> unbindBank(@Field("id") int bankAccount);

    //获取省
    @POST("/pay/tenpayAreaCode/getAllProvince.page")
    Call<BaseBean<List<BankProvince>>> getBankProvince();

    //获取市
    @FormUrlEncoded
    @POST("/pay/tenpayAreaCode/getCity.page")
    Call<BaseBean<List<BankCity>>> getBankCity(@Field("provincecode") String code);

    //查询已绑定的银行卡
    @POST("/m/user/purse/getBankCard.page")
    Call<BaseBean<List<BankListData>>> getBindBankCard();

    //获取首页banner
    @FormUrlEncoded
    @POST("/m/app/appBanner/getListJson.page")
    Call<BaseBean<List<AppBanner>>> getBannerList(@Field("groupType") int groupType);

    //获取银行借贷
    @POST("/m/loan/gcompanyLoan/getBankLoan.page")
    Call<BaseBean<List<GcompanyLoanStatistics>>> getBankLoan();
    //借款申请
    @FormUrlEncoded
    @POST("/m/financial/financialApply/doApply.page")
    Call<BaseBean<Object>> doFinancialApply(@Field("fee") String fee,
                                      @Field("memo") String memo);
    //查看发放信息
    @FormUrlEncoded
    @POST("/m/financial/financialGive/getListJson.page")
    Call<BaseBean<PageInfoBean<FinancialGive>>> getFinancialGiveList(@Field("status") int status,
                                                           @Field("pageNum") int pageNum);
    //查看申请
    @FormUrlEncoded
    @POST("/m/financial/financialApply/getListJson.page")
    Call<BaseBean<PageInfoBean<FinancialApply>>> getFinancialApplyList(@Field("pageNum") int pageNum);


    //产品订单
    @FormUrlEncoded
    @POST("/m/prod/prodOrder/getListJson.page")
    Call<BaseBean<PageInfoBean<ProdOrder>>> getOrderList(@Field("status") int status,
                                                         @Field("prodId") String prodId,
                                                         @Field("pageNum") int pageNum);
    //新订单列表
    @FormUrlEncoded
    @POST("/m/prod/prodMainOrder/getOrderListJson.page")
    Call<BaseBean<PageInfoBean<ProdMainOrder>>> getOrderListJson(@Field("status") int status,
                                                                 @Field("pageNum") int pageNum);
    /**
     * Prepares payment for an order from the getOrderListJson list, posting to the prodMainOrder
     * path, while initPay below does the same for the getOrderList family on the prodOrder path;
     * both return InitPayData, so the caller must use the method that matches the list the id came
     * from. The id is a boxed Long: a null is dropped from the form, and the POST then carries an
     * empty form body instead of an id field.
     */
    @FormUrlEncoded
    @POST("/m/prod/prodMainOrder/toPay.page")
    Call<BaseBean<InitPayData>> mainOrderToPay(@Field("id") Long id);
    /**
     * Payment setup for entries of the getOrderList family, posted to prodOrder/initPay.page and
     * read into the same InitPayData bean as mainOrderToPay. A boxed id lets null through, in
     * which case the id field is simply absent from the form body. Pairs with getOrderDetail(Long)
     * and deleteOrderById, which use the same prodOrder base path and the same Long id.
     */
    @FormUrlEncoded
    @POST("/m/prod/prodOrder/initPay.page")
    Call<BaseBean<InitPayData>> initPay(@Field("id") Long id);

    //删除新订单
    @FormUrlEncoded
    @POST("/m/prod/prodMainOrder/deleteOrderById.page")
    Call<BaseBean<Object>> deleteMainOrderById(@Field("id") Long id);

    /**
     * Overloads the waybill getOrderDetail(String): a String argument selects the waybill path, a
     * Long selects this prodOrder path, and a long primitive autoboxes to this one. A bare null
     * literal matches both overloads and does not compile, so a null has to be typed, for example
     * (Long) null, which then drops the id field from the form. The payload is declared as Object,
     * so callers get whatever structure the converter builds for untyped JSON and must check its
     * runtime type.
     */
    @FormUrlEncoded
    @POST("/m/prod/prodOrder/getOrderDetail.page")
    Call<BaseBean<Object>> getOrderDetail(@Field("id") Long id);
    /**
     * Deletes on the prodOrder path; main orders from getOrderListJson go through
     * deleteMainOrderById on the prodMainOrder path instead, with the same Long id shape. The
     * reply payload is untyped Object, so only the wrapper fields of BaseBean are reliable for
     * checking the result.
     */
    @FormUrlEncoded
    @POST("/m/prod/prodOrder/deleteOrderById.page")
    Call<BaseBean<Object>> deleteOrderById(@Field("id") Long id);

    //预约提单基本信息
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRecord/toAscensionList.page ")
    Call<BaseBean<PageInfoBean<UserInsureRecord>>> getAscensionList(@Field("insureId") long insureId,
                                                          @Field("pageNum") int pageNum);

    /**
     * Passes an arbitrary set of form fields: each map entry becomes one key=value pair in the
     * body, in the map's iteration order, and each value is turned into text with its toString. A
     * null map, a null key or a null value fails the request before it is sent, so callers must
     * drop absent entries rather than store null. The same InitInsureRecord bean is read from four
     * paths here and below: this one, initZsAscension, initRsAscension and initRsAscension2.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRecord/toAdd.page ")
    Call<BaseBean<InitInsureRecord>> initAscension(@FieldMap Map<String, Object> filedMap);

    //预约提交
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRecord/doEdit.page ")
    Call<BaseBean<Long>> doEdit(@FieldMap Map<String, Object> filedMap);

    //预约提单支付
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRecord/doPay.page ")
    Call<BaseBean<InitPayData>> initAscensionPay(@Field("id") long id);
    //中石化基础信息
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsRecord/toAscensionList.page")
    Call<BaseBean<PageInfoBean<ZsBlanketRecord>>> getZsAscensionList(@Field("insureId") long insureId,
                                                                     @Field("pageNum") int pageNum);

    /**
     * Loads the starting record for the Zs flow with the same free-form map rules as
     * initAscension: no null map, keys or values. Within this flow doZsAscension returns a boxed
     * Long and initZsAscensionPay takes a primitive long id; unboxing a null data value into that
     * parameter throws NullPointerException on the client before any payment call is built, so the
     * result has to be checked first.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsRecord/toAdd.page ")
    Call<BaseBean<InitInsureRecord>> initZsAscension(@FieldMap Map<String, Object> filedMap);

    //中石化提交
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsRecord/doEdit.page ")
    Call<BaseBean<Long>> doZsAscension(@FieldMap Map<String, Object> filedMap);

    //中石化提单支付
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsRecord/doPay.page ")
    Call<BaseBean<InitPayData>> initZsAscensionPay(@Field("id") long id);

    //新增车辆信息
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureTRS/toAddOrEdit.page")
    Call<BaseBean<ZsInsure>> initRsInsure(@Field("id") String id);

    //支付信息
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureTZS/toPay.page")
    Call<BaseBean<InitPayData>> initZsPay(@Field("id") String id);

    /**
     * Payment setup for the userInsureTRS base path, the counterpart of initZsPay on
     * userInsureTZS; both take a String id and return InitPayData. A null id leaves the form body
     * with no fields at all. The same TRS base also serves initRsInsure for loading and
     * insertRsInsure for saving, and all three send their id as text.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureTRS/toPay.page")
    Call<BaseBean<InitPayData>> initRsPay(@Field("id") String id);

    //保存
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureTRS/doUpdateJSON.page")
    Call<BaseBean<String>> insertRsInsure(@FieldMap Map<String,Object> filedMap);

    //初始化车辆在保信息
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureTZS/toAddOrEdit.page")
    Call<BaseBean<ZsInsure>> initZsInsure(@Field("id") String id);

    //中石化保存
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureTZS/doUpdateJSON.page")
    Call<BaseBean<String>> insertZsInsure(@FieldMap Map<String,Object> filedMap);
    //获取车辆在保
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureTZS/toList.page")
    Call<BaseBean<InsureData>> getZsInsureData(@Field("carriagenumLike_L") String carriagenumLike_L,
                                               @Field("gmtPaidBegin_DATE") String gmtPaidBegin_DATE,
                                               @Field("gmtPaidEnd_DATE") String gmtPaidEnd_DATE,
                                               @Field("carriagetoolLike_L") String carriagetoolLike_L,
                                               @Field("pageNum") int pageNum);

    //编辑在保信息
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/toEdit.page")
    Call<BaseBean<EditBlanketInsure>> editBlanketInsure(@Field("id") long id);

    //获取车辆在保
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureT/toList.page")
    Call<BaseBean<InsureData>> getInsureData(@Field("carriagenumLike_L") String carriagenumLike_L,
                                             @Field("gmtPaidBegin_DATE") String gmtPaidBegin_DATE,
                                             @Field("gmtPaidEnd_DATE") String gmtPaidEnd_DATE,
                                             @Field("carriagetoolLike_L") String carriagetoolLike_L,
                                             @Field("pageNum") int pageNum);

    //修改车辆在保信息
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureT/toAdd.page")
    Call<BaseBean<InitInsureData>> initInsureData(@Field("insureId") String insureId,
                                                  @Field("copy") String copy);

    //保存车辆在保信息
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureT/doAdd.page")
    Call<BaseBean> saveInsureData(@Field("id") String id,
                                  @Field("userInsureDetailT.id") String userInsureDetailTId,
                                  @Field("activityFlag") boolean activityFlag,
                                  @Field("insureType") int insureType,
                                  @Field("userInsureDetailT.goodsname") String userInsureDetailTGoodsname,
                                  @Field("userInsureDetailT.goodsunmT") String userInsureDetailTGoodsunmT,
                                  @Field("userInsureDetailT.goodsunit") String userInsureDetailTGoodsunit,
                                  @Field("freightCost") String freightCost,
                                  @Field("startdate") String startdate,
                                  @Field("fromaddress") String fromaddress,
                                  @Field("endaddress") String endaddress,
                                  @Field("carriagetool") String carriagetool,
                                  @Field("insuerusername") String insuerusername,
                                  @Field("insurant") String insurant,
                                  @Field("insuerpayAll") String insuerpayAll,
                                  @Field("insuerpay") String insuerpay,
                                  @Field("favourableInsurance") String favourableInsurance,
                                  @Field("insuerfee") String insuerfee,
                                  @Field("sendphone") String sendphone);

    //初始化缴费信息
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureT/toPay.page")
    Call<BaseBean<InitPayData>> initInsurePay(@Field("id") String id);

    //提交车辆在保信息
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureT/doSub.page")
    Call<BaseBean<String>> submitInsureData(@Field("id") String id,
                                            @Field("userInsureDetailT.id") String userInsureDetailTId,
                                            @Field("activityFlag") boolean activityFlag,
                                            @Field("insureType") int insureType,
                                            @Field("userInsureDetailT.goodsname") String userInsureDetailTGoodsname,
                                            @Field("userInsureDetailT.goodsunmT") String userInsureDetailTGoodsunmT,
                                            @Field("userInsureDetailT.goodsunit") String userInsureDetailTGoodsunit,
                                            @Field("freightCost") String freightCost,
                                            @Field("startdate") String startdate,
                                            @Field("fromaddress") String fromaddress,
                                            @Field("endaddress") String endaddress,
                                            @Field("carriagetool") String carriagetool,
                                            @Field("insuerusername") String insuerusername,
                                            @Field("insurant") String insurant,
                                            @Field("insuerpayAll") String insuerpayAll,
                                            @Field("insuerpay") String insuerpay,
                                            @Field("favourableInsurance") String favourableInsurance,
                                            @Field("insuerfee") String insuerfee,
                                            @Field("sendphone") String sendphone);

    //删除车辆在保
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureTZS/doDeleteJSON.page")
    Call<BaseBean<Object>> deleteZsInsure(@Field("id") String id);

    //删除车辆在保
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureT/doDelete.page")
    Call<BaseBean> deleteInsureData(@Field("insureId") String insureId);

    //提交保险开票
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureInvoice/doSub.page")
    Call<BaseBean<Object>> submitInsureBill(@Field("id") String invoiceId,
                                             @Field("userId") String userId,
                                             @Field("application") String application,
                                             @Field("insurerCode") String insurerCode,
                                             @Field("invoiceName") String invoiceName,
                                             @Field("aptMonth") String aptMonth,
                                             @Field("invoiceMan") String invoiceMan,
                                             @Field("invoicePhone") String invoicePhone,
                                             @Field("invoiceAddress") String invoiceAddress);
    //保险开票列表
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureInvoice/toList.page")
    Call<BaseBean<InsureBillData>> getInsureBillData(@Field("aptMonth") String aptMonth,
                                        @Field("status") String status,
                                        @Field("invoiceManLike_L") String invoiceManLike_L,
                                        @Field("pageNum") int pageNum);

    //获取保险开票详情
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureInvoice/toApply.page")
    Call<BaseBean<InitInsureBillData>> getInsureBillDetail(@Field("invoiceId") String invoiceId);
    //初始换保险账单信息
    @POST("/m/autoServer/userInsureInvoice/toApply.page")
    Call<BaseBean<InitInsureBillData>> initInsureBillData();

    //开票信息
    @FormUrlEncoded
    @POST("/m/invoice/userInvoice/toInvoiceList.page")
    Call<BaseBean<OpenBillData>> getOpenBillData(@Field("purchasesNameLike_L") String purchasesNameLike_L,
                                      @Field("gmtCreateBegin_DATE") String gmtCreateBegin_DATE,
                                      @Field("gmtCreateEnd_DATE") String gmtCreateEnd_DATE,
                                      @Field("invoiceType") String invoiceType,
                                      @Field("taxRate") String taxRate,
                                      @Field("status") String status,
                                      @Field("statusIn_ARR") String statusIn_ARR,
                                      @Field("pageNum") int pageNum);

    //删除开票信息
    @FormUrlEncoded
    @POST("/m/invoice/userInvoice/toPurchasesList.page")
    Call<BaseBean> deleteBillCommonInfo(@Field("purchasesAccount") String purchasesAccount);

    //提交开票
    @FormUrlEncoded
    @POST("/m/invoice/userInvoice/doInvoiceSub.page")
    Call<BaseBean> submitBill(@Field("invoiceIds") String[] invoiceIds,
                              @Field("receiveType") String receiveType,
                              @Field("exprRec") String exprRec,
                              @Field("exprAddr") String exprAddr,
                              @Field("exprPhone") String exprPhone);

    //获取开票邮寄地址
    @FormUrlEncoded
    @POST("/m/invoice/userInvoiceSub/toSubExprList.page")
    Call<BaseBean<BillAddressData>> getBillAddressInfo(@Field("pageNum") int pageNum);

    //开票信息
    @FormUrlEncoded
    @POST("/m/invoice/userInvoice/toPurchasesList.page")
    Call<BaseBean<BillCommonInfoData>> getBillCommonInfo(@Field("pageNum")int pageNum);

    //产品名称
    @FormUrlEncoded
    @POST("/m/invoice/userInvoice/toProductNameList.page")
    Call<BaseBean<GoodsNameData>> getGoodsName(@Field("invoiceType") String invoiceType,
                                          @Field("taxRate") String taxRate,
                                          @Field("index") String index);

    /**
     * Loads a new record for the userInsureRsRecord path; initRsAscension2 below is identical
     * except for the userInsureRsRecord2 path. Both take the free-form field map, where every
     * value is converted with toString and a null key or value fails the call. The matching
     * doRsAscension, initRsAscensionPay and getRsAscensionList each also come as a pair, so a
     * caller working with the second path needs the 2-suffixed method at every step.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsRecord/toAdd.page")
    Call<BaseBean<InitInsureRecord>> initRsAscension(@FieldMap Map<String, Object> filedMap);
    /**
     * Second-path twin of initRsAscension: same map contract, same InitInsureRecord result, path
     * userInsureRsRecord2. Mixing suffixed and unsuffixed methods within one flow sends related
     * requests to different base paths, since only the path string tells the two apart on the
     * wire.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsRecord2/toAdd.page")
    Call<BaseBean<InitInsureRecord>> initRsAscension2(@FieldMap Map<String, Object> filedMap);

    /**
     * Saves the record built from the field map and returns its id as BaseBean<Long>. That id
     * matches the primitive long parameter of initRsAscensionPay; unboxing a null data value
     * throws NullPointerException on the client, so the wrapper has to be checked before paying.
     * Map values are sent through toString, so a Double amount of 5 goes out as 5.0.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsRecord/doEdit.page")
    Call<BaseBean<Long>> doRsAscension(@FieldMap Map<String, Object> filedMap);
    /**
     * Second-path twin of doRsAscension on userInsureRsRecord2, with the same Long id result and
     * the same null-unboxing hazard when that id is passed on to initRsAscensionPay2. The field
     * map rules are unchanged: one pair per entry, and no null keys or values.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsRecord2/doEdit.page")
    Call<BaseBean<Long>> doRsAscension2(@FieldMap Map<String, Object> filedMap);

    /**
     * Lists Rs blanket entries for one product id, one page at a time.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket/toList.page")
    Call<BaseBean<PageInfoBean<UserInsureInfo>>> getRsBlanketList(@Field("productId") long productId,
                                                                  @Field("pageNum") int pageNum);

    /**
     * Loads one blanket record for editing on the userInsureRsBlanket path. The id is a primitive
     * long, so it is always sent, and 0 goes out as id=0 rather than being dropped. The reply uses
     * the same EditBlanketInsure bean as editBlanketInsure, toEditRsBlanket2 and toEditZsBlanket,
     * each on its own path.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket/toEdit.page")
    Call<BaseBean<EditBlanketInsure>> toEditRsBlanket(@Field("id") long id);
    /**
     * Edit loader for the userInsureRsBlanket2 path; apart from the path it matches
     * toEditRsBlanket, including the always-present primitive id and the EditBlanketInsure result.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket2/toEdit.page")
    Call<BaseBean<EditBlanketInsure>> toEditRsBlanket2(@Field("id") long id);

    //开通车辆在保 保存
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket/doAdd.page")
    Call<BaseBean<String>> doRsBlanketAdd(@FieldMap Map<String, Object> filedMap);
    /**
     * Second-path twin of doRsBlanketAdd: the same field map posted to
     * userInsureRsBlanket2/doAdd.page, with a String payload in the reply. Each map entry becomes
     * one form pair, and a null map, key or value fails the call on the client before sending.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket2/doAdd.page")
    Call<BaseBean<String>> doRsBlanketAdd2(@FieldMap Map<String, Object> filedMap);

    //开通车辆在保 提交
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket/doEdit.page")
    Call<BaseBean<String>> doRsBlanketEdit(@FieldMap Map<String, Object> filedMap);
    /**
     * Second-path twin of doRsBlanketEdit on userInsureRsBlanket2/doEdit.page. The add and edit
     * methods share one signature and one result type, so only the method name chosen decides
     * which of the two paths receives the map.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket2/doEdit.page")
    Call<BaseBean<String>> doRsBlanketEdit2(@FieldMap Map<String, Object> filedMap);
    /**
     * Sends a single logonName to the favorites getNameByLogonName path. The raw BaseBean return
     * gives no type for the payload, so callers can rely only on the wrapper's own fields, not on
     * a typed data object. A null logonName is dropped, leaving an empty form body.
     */
    @FormUrlEncoded
    @POST("/m/favorites/favoritesLink/getNameByLogonName.page")
    Call<BaseBean> checkCarAccount(@Field("logonName") String logonName);

    /**
     * Fetches one line's detail by gserverId from the slPrice path and reads it into
     * LineDetailData. The id travels as text, so any numeric id has to be converted by the caller
     * before the call.
     */
    @FormUrlEncoded
    @POST("/m/carTransportLine/gserver/slPrice.page")
    Call<BaseBean<LineDetailData>> getLineDetail(@Field("gserverId") String gserverId);

    /**
     * Reads one car line's detail into CarDetailData. getCarDetailList below posts the same
     * carLineId to a sibling path and returns a list, so a detail screen that needs both issues
     * two separate requests with the same key.
     */
    @FormUrlEncoded
    @POST("/m/carTransportLine/carLine/carLineOfften.page")
    Call<BaseBean<CarDetailData>> getCarDetailInfo(@Field("carLineId") String carLineId);

    /**
     * Returns the list for a car line as List<LineListData> from carLineOfftenList.page, using the
     * same carLineId field as getCarDetailInfo. A null carLineId is omitted from the form rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("/m/carTransportLine/carLine/carLineOfftenList.page")
    Call<BaseBean<List<LineListData>>> getCarDetailList(@Field("carLineId") String carLineId);

    /**
     * Adds a line to favorites by lineId. Removal goes through doCancelCollectLine, which sends a
     * field named id instead, so the value to remove is not necessarily the same lineId passed
     * here.
     */
    @FormUrlEncoded
    @POST("/m/favorites/favoritesLink/dofavoritesLoadtransAdd.page")
    Call<BaseBean> doCollectLine(@Field("lineId") String lineId);

    /**
     * Adds a car line to favorites; both carLineId and lineType are sent as form text, and either
     * one is dropped from the body when null. doCollectLine uses a different path and a single
     * field, so the two kinds of favorite are added separately.
     */
    @FormUrlEncoded
    @POST("/m/favorites/favoritesLink/dofavoritesCarLineAdd.page")
    Call<BaseBean> doCollectCar(@Field("carLineId") String carLineId,
                                @Field("lineType") String lineType);

    /**
     * Removes a favorite by id on dofavoritesDel.page. doCancelCollectCar below declares the same
     * path and the same single field, so the two build identical requests and differ only in name.
     */
    @FormUrlEncoded
    @POST("/m/favorites/favoritesLink/dofavoritesDel.page")
    Call<BaseBean> doCancelCollectLine(@Field("id") String id);
    /**
     * Identical on the wire to doCancelCollectLine: same path, same id field, raw BaseBean result.
     * Which favorite is removed depends only on the id value passed.
     */
    @FormUrlEncoded
    @POST("/m/favorites/favoritesLink/dofavoritesDel.page")
    Call<BaseBean> doCancelCollectCar(@Field("id") String id);
    /**
     * Searches saved lines by origin and destination province, city and county plus a company-name
     * filter, one page at a time. Each null String is dropped from the form, so an unset filter is
     * absent rather than empty, while pageNum is a primitive and always sent. The route field
     * names match searchAllLine, which serves the general search.
     */
    @FormUrlEncoded
    @POST("/m/favorites/favoritesLink/favoritesLoadtransList.page")
    Call<BaseBean<LineData>> searchColletLine(@Field("strProvince") String startProvince,
                                              @Field("strCity") String startCity,
                                              @Field("strCounty") String startCounty,
                                              @Field("endProvince") String endProvince,
                                              @Field("endCity") String endCity,
                                              @Field("endCounty") String endCounty,
                                              @Field("companyNameLike_L") String companyNameLike_L,
                                              @Field("pageNum") int pageNum);
    /**
     * Searches saved cars with the same six route fields as searchColletLine, plus carNumber and
     * favoritesCarType. The reply is read into CarData, the same bean searchAllCar uses, so one
     * list view can take either result. Null filters are omitted; pageNum is always present.
     */
    @FormUrlEncoded
    @POST("/m/favorites/favoritesLink/favoritesCarLineList.page")
    Call<BaseBean<CarData>> searchCollectCar(@Field("strProvince") String strProvince,
                                             @Field("strCity") String strCity,
                                             @Field("strCounty") String strCounty,
                                             @Field("endProvince") String endProvince,
                                             @Field("endCity") String endCity,
                                             @Field("endCounty") String endCounty,
                                             @Field("carNumber") String carNumber,
                                             @Field("favoritesCarType") String favoritesCarType,
                                             @Field("pageNum") int pageNum);
    /**
     * General line search. count is a primitive double, so it is always sent and is written with
     * Double.toString: 2 goes out as 2.0, and 12345678 as 1.2345678E7. Passing 0 therefore sends
     * count=0.0 rather than leaving the filter out. Route and text filters left null are dropped
     * from the body.
     */
    @FormUrlEncoded
    @POST("/m/search/searchLine/searchGserver.page")
    Call<BaseBean<LineData>> searchAllLine(@Field("strProvince") String startProvince,
                                           @Field("strCity") String startCity,
                                           @Field("strCounty") String startCounty,
                                           @Field("endProvince") String endProvince,
                                           @Field("endCity") String endCity,
                                           @Field("endCounty") String endCounty,
                                           @Field("goodsType") String goodsType,
                                           @Field("count") double count,
                                           @Field("transMethod") String transMethod,
                                           @Field("companyNameLike_L") String companyNameLike_L,
                                           @Field("pageNum") int pageNum);
    /**
     * General car search with thirteen form fields. The date range is passed as ready-made strings
     * and sent as typed, so the client does no date formatting or range checking here; a begin
     * after end is sent unchanged. Null filters are omitted and pageNum is always included.
     */
    @FormUrlEncoded
    @POST("/m/search/searchCar/searchCarAlone.page")
    Call<BaseBean<CarData>> searchAllCar(@Field("strProvince") String strProvince,
                                         @Field("strCity") String strCity,
                                         @Field("strCounty") String strCounty,
                                         @Field("endProvince") String endProvince,
                                         @Field("endCity") String endCity,
                                         @Field("endCounty") String endCounty,
                                         @Field("carType") String carType,
                                         @Field("carLength") String carLength,
                                         @Field("carNumber") String carNumber,
                                         @Field("goodsSourceType") String goodsSourceType,
                                         @Field("bespeakDateBegin_DATE") String bespeakDateBegin_DATE,
                                         @Field("bespeakDateEnd_DATE") String bespeakDateEnd_DATE,
                                         @Field("pageNum") int pageNum);
    /**
     * Sends one class-name string under the field enumClassName and reads the reply straight into
     * MapBean with no BaseBean wrapper, so success has to be judged from MapBean's own fields.
     */
    @FormUrlEncoded
    @POST("/m/utils/toMap.page")
    Call<MapBean> toMap(@Field("enumClassName") String className);

    //发送验证码
    @FormUrlEncoded
    @POST("/m/favorites/favoritesLink/favoritesSendVerify.page")
    Call<BaseBean> sendCode(@Field("phone") String phone);
    //获取投资中介
    @FormUrlEncoded
    @POST("/m/user/introduceClient/getViewData.page")
    Call<BaseBean<Client>> getClientDetail(@Field("id") String id);

    //委托单支付
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsRecord/doPay.page")
    Call<BaseBean<InitPayData>> initRsAscensionPay(@Field("id") long id);
    //委托单支付(第二份额）
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsRecord2/doPay.page")
    Call<BaseBean<InitPayData>> initRsAscensionPay2(@Field("id") long id);

    //获取委托单号列表
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsRecord/toAscensionList.page")
    Call<BaseBean<PageInfoBean<ZsBlanketRecord>>> getRsAscensionList(@Field("insureId") long insureId,
                                                                     @Field("pageNum") int pageNum);
    //获取委托单号列表(第二份额）
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsRecord2/toAscensionList.page")
    Call<BaseBean<PageInfoBean<ZsBlanketRecord>>> getRsAscensionList2(@Field("insureId") long insureId,
                                                                     @Field("pageNum") int pageNum);
    //余额转到钱包
    @FormUrlEncoded
    @POST("/m/user/purse/doGrioBalanToWallet.page")
    Call<BaseBean<WithdrawData>> transferToWallet(@Field("logonName") String logonName,
                                                  @Field("amount") String amount);


    //获取保费计算
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureInfo/getExecuteFeeJSON.page")
    Call<BaseBean<ArrayList<InsureCalculator>>> insureCalculator(@Field("insuerpay") String insuerpay,
                                                                 @Field("freightCost") String freightCost);
    //获取保费计算 (第二份额)
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureInfo/getExecuteFeeJSON.page")
    Call<BaseBean<ArrayList<InsureCalculator>>> insureCalculator(@Field("type") int type,
                                                                 @Field("insuerpay") double insuerpay,
                                                                 @Field("freightCost") double freightCost,
                                                                 @Field("everyInsuerpay") double everyInsuerpay,
                                                                 @Field("everyFreight") double everyFreight);
    //获取投资中介编辑信息
    @FormUrlEncoded
    @POST("/m/user/introduceClient/getEditData.page")
    Call<BaseBean<Client>> initClient(@Field("id") String id);

    //编辑投资中介
    @FormUrlEncoded
    @POST("/m/user/introduceClient/doEditJSON.page")
    Call<BaseBean> editClient(@Field("id") String id,
                              @Field("clientName") String clientName,
                              @Field("clientPhone") String clientPhone,
                              @Field("memo") String memo);
    //重新邀请投资人
    @FormUrlEncoded
    @POST("/m/user/introduceClient/doAgainClientJSON.page")
    Call<BaseBean> againClient(@Field("id") String id);

    //获取代理邀请信息
    @FormUrlEncoded
    @POST("/m/agency/agencyRelationship/getAgencyInviteInfoJson.page")
    Call<BaseBean<PageInfoBean<AgencyInvitationInfo>>> getAgencyInviteInfo(@Field("pageNum") int pageNum);

    //判断账号是否存在
    @FormUrlEncoded
    @POST("/m/user/doFindPswExist.page")
    Call<BaseBean<FindPwdData>> findPswExist(@Field("logonName") String logonName);
    //充值
    @POST("/services/payService/acctRecharge")
    @FormUrlEncoded
    Call<JsonObject> goToRecharge(@Field("src") String memneame, @Field("sign") String Sign);
    //获取账单列表
    @FormUrlEncoded
    @POST("/m/user/purse/getPayBill.page")
    Call<BaseBean<BillList>> getBillList(@Field("pageNum") int pageNum);

    //获取佣金列表
    @FormUrlEncoded
    @POST("/m/invitation/invitationCommission/getListJSON.page")
    Call<BaseBean<PageInfoBean<InvitationCommission>>> getCommissionList(@Field("pageNum") int pageNum);
    //查询中介信息
    @FormUrlEncoded
    @POST("/m/user/introduceClient/getListJSON.page")
    Call<BaseBean<ClientData>> getClientList(@Field("clientNameLike_L") String clientNameLike,
                                              @Field("clientPhoneLike_L") String clientPhoneLike,
                                              @Field("gmtCreateBegin_DATE") String gmtCreateBegin,
                                              @Field("status") String status,
                                              @Field("pageNum") int pageNum);

    //客户提交
    @FormUrlEncoded
    @POST("/m/invitation/invitationIntroduce/doAddJSON.page")
    Call<BaseBean<Object>> submitIntroduce(@FieldMap Map<String, Object> filedMap);

    @POST("/m/invitation/invitationIntroduce/doIntroduceInit.page")
    Call<BaseBean<Map<String, Object>>> doIntroduceInit();


    /**
     * Pages through introductions filtered by status. Both status and pageNum are primitive ints,
     * so both are always sent; there is no way to leave status out, and 0 goes out as status=0.
     */
    @FormUrlEncoded
    @POST("/m/invitation/invitationIntroduce/getListJSON.page")
    Call<BaseBean<PageInfoBean<InvitationIntroduce>>> getIntroduceList(@Field("status") int status,
                                                                       @Field("pageNum") int pageNum);
    //判断中介人是否注册
    @FormUrlEncoded
    @POST("/m/consult/consultInfo/isNeedToRegister.page")
    Call<BaseBean> isNeedToRegister(@Field("cell") String cell);
    //存放注册者信息
    @FormUrlEncoded
    @POST("/m/consult/consultInfo/toFastRegister.page")
    Call<BaseBean> toFastRegister(@Field("name") String name,
                                  @Field("cell") String cell);
    //发送税务规划验证码
    @FormUrlEncoded
    @POST("/m/consult/consultInfo/taxPlanningSendVerify.page")
    Call<BaseBean> sendTaxPlanningCode(@Field("cell") String cell);

    //删除申请
    @FormUrlEncoded
    @POST("/m/financial/financialApply/doDelete.page")
    Call<BaseBean<Object>> doApplyDelete(@Field("id") long id);

    //添加代理关系
    @FormUrlEncoded
    @POST("/m/agency/agencyRelationship/doAddJSON.page")
    Call<BaseBean<Object>> doAgencyAddJSON(@Field("userPhone") String userPhone);
    //获取钱包信息
    @POST("/m/user/purse/toVipCenter.page")
    Call<BaseBean<MyWalletData>> getWalletData();
    //查询代金券
    @FormUrlEncoded
    @POST("/m/discount/userCoupon/toBuyerList.page")
    Call<BaseBean<CouponData>> getReceiveCouponList(@Field("status") String status, @Field("pageNum") int pageNum);

    //初始化产品列表
    @POST("/m/prod/prodMainOrder/doProdListInit.page")
    Call<BaseBean<Object>> doProdListInit();

    //登记列表(第二份额)
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket2/toRegisterList.page")
    Call<BaseBean<RegisterBlanketListBean>> getRegisterList2(@Field("insureId") long insureId, @Field("pageNum") int pageNum);

    //登记列表
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket/toRegisterList.page")
    Call<BaseBean<RegisterBlanketListBean>> getRegisterList(@Field("insureId") long insureId, @Field("pageNum") int pageNum);

    //银联支付
    @FormUrlEncoded
    @POST("/m/pay/unionpayPay/doPay.page")
    Call<BaseBean> goToYinlianPay(@Field("amount") String amount,
                                  @Field("bindId") String bindId,
                                  @Field("password") String password);

    //获取绑定的银联卡
    @POST("/m/pay/unionpayBind/getBindJSON.page")
    Call<BaseBean<List<BindCard>>> getBindCard();
    //绑定银联账号提交
    @FormUrlEncoded
    @POST("/m/pay/unionpayBind/doBindCard.page")
    Call<BaseBean<String>> bindCardNo(@FieldMap Map<String, Object> filedMap);
    
    //获取我发布的货源
    @FormUrlEncoded
    @POST("/m/order/ftFreight/my_freight_list.page")
    Call<BaseBean<PublishSupplyData>>  getPublishSupply(@Field("strProvince") String startArea,
                                                      @Field("strCity") String startCity,
                                                        @Field("strCounty") String startCounty,
                                                        @Field("endProvince") String endArea,
                                                        @Field("endCity") String endCity,
                                                        @Field("endCounty") String endCounty,
                                                        @Field("shipmentTimeBeginStr") String announceTime,
                                                        @Field("shipmentTimeEndStr") String probabilityTime,
                                                        @Field("pageNum") int pageNum
    );
    //验证推荐人
    @FormUrlEncoded
    @POST("/m/carTransportLine/gserver/getReference.page")
    Call<BaseBean<VerifyReferData>>  verifyReferrer(@Field("logonName") String  logonName
    );
    //获取货源详情
    @FormUrlEncoded
    @POST("/m/order/ftFreight/freight_detail.page")
    Call<BaseBean<SupplyDetailData>>
    getSupplyDetail(@Field("id") String id);
    //删除货源
    @FormUrlEncoded
    @POST("/m/order/ftFreight/freight_delete.page")
    Call<BaseBean>
    deleteSupply(@Field("id") String id);
    //提交发布货源
    @FormUrlEncoded
    @POST("/m/order/ftFreight/freight_submit_publish.page")
    Call<BaseBean>
    submitSupplyData(@Field("id") String id,
                     @Field("goodsName") String goodsName,
                     @Field("goodsType") String goodsType,
                     @Field("goodsWeight") String goodsWeight,
                     @Field("goodsVolume") String goodsVolume,
                     @Field("strProvince") String strProvince,
                     @Field("strCity") String strCity,
                     @Field("strCounty") String strCounty,
                     @Field("strArea") String strArea,
                     @Field("endProvince") String endProvince,
                     @Field("endCity") String endCity,
                     @Field("endCounty") String endCounty,
                     @Field("endArea") String endArea,
                     @Field("shipmentTime") String shipmentTime,
                     @Field("goodsPerson") String goodsPerson,
                     @Field("goodsPhone") String goodsPhone,
                     @Field("goodsDesc") String goodsDesc
    );
    //匹配车辆
    @FormUrlEncoded
    @POST("/m/order/ftFreight/mateCar.page")
    Call<JsonObject> matchingCar(@Field("id") String id);

    //获取匹配路线数据
    @FormUrlEncoded
    @POST("/m/order/ftFreight/mateSL.page")
    Call<BaseBean<LinePageInfo>> matchingLine(@Field("id") String id);
    //获取支付密码校验-短信
    @POST("/m/user/doGetPayPwdVerifyCodeSend.page")
    Call<BaseBean> getPayPassCode();

    //获取绑定的手机号
    @POST("/m/user/toGetPayPwdVerify.page")
    Call<BaseBean> getPhone();

    //重置支付密码
    @FormUrlEncoded
    @POST("/m/user/doGetPayPwdResetSubmit.page")
    Call<BaseBean> resetPayPwd(@Field("pwdNew") String pwdNew,
                               @Field("pwdConfirm") String pwdConfirm,
                               @Field("random") String random);
    // 判断是否设置过支付密码
    @POST("/m/user/accountPayPw.page")
    Call<BaseBean> hasSetPayPassword();
    //设置支付密码 获取短信验证码
    @POST("/m/user/pay_password_send_verify.page")
    Call<BaseBean<Object>> getPayPasswordCode();
    //设置支付密码
    @FormUrlEncoded
    @POST("/m/user/pay_password_reset_submit.page")
    Call<BaseBean<Object>> postPayPassword(@Field("pswdOld") String pswdOld,
                                           @Field("verifyCode") String verifyCode,
                                           @Field("pswdNew") String pswdNew);

    //银联绑卡确认
    @FormUrlEncoded
    @POST("/m/pay/unionpayBind/doBindConfirm.page")
    Call<BaseBean> doYinlianBind(@Field("id") String id,
                                 @Field("verifyCode") String verifyCode);

    //银联绑卡重新发送短信
    @FormUrlEncoded
    @POST("/m/pay/unionpayBind/doBindMsgAgain.page")
    Call<BaseBean> sendYinlianMsgAgain(@Field("id") String id);

    //查询路线信息
    @FormUrlEncoded
    @POST("/m/carTransportLine/gserver/gplList.page")
    Call<BaseBean<PublishLineData>> getPublishLine(@Field("strProvince") String startAreaProvince,
                                                   @Field("strCity") String startAreaCity,
                                                   @Field("strCounty") String startAreaCounty,
                                                   @Field("endProvince") String endAreaProvince,
                                                   @Field("endCity") String endAreaCity,
                                                   @Field("endCounty") String endAreaCounty,
                                                   @Field("transMethod") String transMethod,
                                                   @Field("reachMode") String reachMode,
                                                   @Field("pageNum") int pageNum
                                                   );

    //初始发布路线
    @FormUrlEncoded
    @POST("/m/carTransportLine/gserver/publishGplDetail.page")
    Call<BaseBean<PublishLineList>> initLineData(@Field("id") String id
                                                   );
    //删除路线
    @FormUrlEncoded
    @POST("/m/carTransportLine/gserver/publishGplDelete.page")
    Call<BaseBean> deletePublishLine(@Field("id") String id);
    //查看营业执照
    @FormUrlEncoded
    @POST("/m/carTransportLine/gserver/busiLicence.page")
    Call<BaseBean> showManageLiscence(@Field("companyId") String companyId,
                                   @Field("code") String code);
    //提交补充信息
    @FormUrlEncoded
    @POST("/m/user/userBasicsInfo/doAddJSON.page")
    Call<BaseBean> doAddUserBasicsInfo(@FieldMap Map<String,Object> filedMap);
    //补充信息--获取短信验证码
    @FormUrlEncoded
    @POST("/m/user/userBasicsInfo/sendVerify.page")
    Call<BaseBean> sendFinancialCode(@Field("cell") String cell,
                                     @Field("type") int type);

    //在保提交
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/doSubmit.page")
    Call<BaseBean> doSubmit(@Field("id") long id);

    //取消在保
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/doCacel.page")
    Call<BaseBean> doCacel(@Field("id") long id);

    //钱包支付
    @FormUrlEncoded
    @POST("/m/user/purse/doPay.page")
    Call<BaseBean<Object>> doPay(@Field("payType") String payType,
                                 @Field("businessId") String businessId,
                                 @Field("code") String code,
                                 @Field("password") String password);

    //在保缴费
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket/doPay.page")
    Call<BaseBean<InitPayData>> doRsBlanketPay(@Field("id") String id);

    //在保缴费(第二份额）
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket2/doPay.page")
    Call<BaseBean<InitPayData>> doRsBlanketPay2(@Field("id") String id);
    //第二份额在保提交
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket2/doSubmit.page")
    Call<BaseBean> doRsSubmit2(@Field("id") long id);
    //第一份额在保提交
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket/doSubmit.page")
    Call<BaseBean> doRsSubmit(@Field("id") long id);
    /**
     * Loads the starting blanket data for one product id on the userInsureRsBlanket path, read
     * into InitBlanketInsure, the same bean as initBlanketInsure and initZsBlanket. The long
     * productId is always sent, even when 0.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket/initRsBlanket.page")
    Call<BaseBean<InitBlanketInsure>> initRsBlanket(@Field("productId") long productId);
    /**
     * Second-path twin of initRsBlanket on userInsureRsBlanket2, with the same productId field and
     * the same InitBlanketInsure result.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket2/initRsBlanket.page")
    Call<BaseBean<InitBlanketInsure>> initRsBlanket2(@Field("productId") long productId);
    //第一份额取消
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket/doCacel.page")
    Call<BaseBean> doRsCancel(@Field("id") long id);
    //第二份额取消
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket2/doCacel.page")
    Call<BaseBean> doRsCancel2(@Field("id") long id);

    //登记
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket/doRegisterJSON.page")
    Call<BaseBean> doRsRegisterJSON(@FieldMap Map<String, Object> filedMap);
    /**
     * Registration call on the userInsureRsBlanket2 path taking a free-form field map; every value
     * goes out through toString and a null key or value fails the request on the client. The raw
     * BaseBean return leaves the reply payload untyped.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureRsBlanket2/doRegisterJSON.page")
    Call<BaseBean> doRsRegisterJSON2(@FieldMap Map<String, Object> filedMap);

    //登记信息
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/doRegistrationJSON.page")
    Call<BaseBean> doRegistrationJSON(@FieldMap Map<String, Object> filedMap);

    //初始化登记
    @POST("/m/autoServer/userInsureInfo/toRegistration.page")
    Call<BaseBean<UserInsureInfo>> initRegister();
    //查询交易统计
    @FormUrlEncoded
    @POST("/m/capacity/myCapacity/myCapacityList.page")
    Call<BaseBean<StatisticsData>> getStatisticsData(@Field("ownerNameLike_L") String ownerNameLike_L,
                                           @Field("status") String status,
                                           @Field("pageNum") int pageNum);
    //交易统计详情
    @FormUrlEncoded
    @POST("/m/capacity/myCapacity/myCapacityDetail.page")
    Call<BaseBean<StatisticsList>> getStatisticsDetail(@Field("id") String id);
    //删除交易统计记录
    @FormUrlEncoded
    @POST("/m/capacity/myCapacity/doCapacityDel.page")
    Call<BaseBean> deleteStatistics(@Field("id") String id);
    //提交交易统计订单
    @FormUrlEncoded
    @POST("/m/capacity/myCapacity/doCapacitySub.page")
    Call<BaseBean> submitStatistics(@Field("id") String id);
    //提交统计订单附件
    @Multipart
    @POST("/m/capacity/myCapacity/doMyCapacityAttachmentAdd.page")
    Call<BaseBean<Object>> uploadAgreement(@Query("id") String id,
                                    @PartMap Map<String, RequestBody> params);

    //规划信息
    @POST("/m/consult/consultInfo/initTaxPlanning.page")
    Call<BaseBean<Map<String, Object>>> initTaxPlanning();
    //获取我的线路定制
    @FormUrlEncoded
    @POST("/m/order/freightCustomize/freight_customize_list.page")
    Call<BaseBean<MySupplyList>> getMySupply(@Field("pageNum") int pageNum);
    //删除线路定制
    @FormUrlEncoded
    @POST("/m/order/freightCustomize/freight_customize_delete.page")
    Call<BaseBean> deleteLine(@Field("id") int id);

    //查看匹配的货源
    @FormUrlEncoded
    @POST("/m/order/ftFreight/freight_need_list.page")
    Call<BaseBean<WantSupplyData>> getWantSupply(@Field("customizeId") String customizeId);
    //搜索货源
    @FormUrlEncoded
    @POST("/m/order/ftFreight/freight_list.page")
    Call<BaseBean<AllSupplyList>> getAllSupply(@Field("pageNum") int pageNum,
                                               @Field("strProvince") String strProvince,
                                               @Field("strCity") String strCity,
                                               @Field("strCounty") String strCounty,
                                               @Field("endProvince") String endProvince,
                                               @Field("endCity") String endCity,
                                               @Field("endCounty") String endCounty,
                                               @Field("goodsType") String goodsType,
                                               @Field("shipmentTimeBeginStr") String shipmentTimeBeginStr);
    //提交推荐人
    @FormUrlEncoded
    @POST("/m/user/reference/cargoInsurance.page")
    Call<BaseBean<Reference>> submitReferrer(@Field("salesmanUserId")String salesman);
    //加油卡
    @FormUrlEncoded
    @POST("/m/ecommercebase/oilCard/getOfftenInfo.page")
    Call<BaseBean<AddressData>> getCommonAddress(@Field("pageNum")int pageNum);
    //加油卡
    @FormUrlEncoded
    @POST("/m/ecommercebase/oilCard/doOilCardSub.page")
    Call<BaseBean<String>> submitOilCard(@Field("id") String dataId,
                                            @Field("companyName") String companyName,
                                            @Field("applyType") String applyType,
                                            @Field("oilCardNumber") String oilCardNumber,
                                            @Field("oilCardDeposit") String oilCardDeposit,
                                            @Field("exprRec") String exprRec,
                                            @Field("exprPhone") String exprPhone,
                                            @Field("address") String address);
    /**
     * Lists oil card records filtered by company name, creation date, applyType and status. Each
     * filter is plain text and dropped when null, so an empty string and a null filter differ on
     * the wire; pageNum is always sent.
     */
    @FormUrlEncoded
    @POST("/m/ecommercebase/oilCard/toOilCardList.page")
    Call<BaseBean<OilCardData>> getOilCardData(@Field("companyNameLike_L") String companyNameLike_L,
                                     @Field("gmtCreateBegin_DATE") String gmtCreateBegin_DATE,
                                     @Field("applyType") String applyType,
                                     @Field("status") String status,
                                     @Field("pageNum") int pageNum);

    /**
     * Fetches one oil card record by id; the reply is a single OilCardList object, not a list. A
     * null id sends an empty form body.
     */
    @FormUrlEncoded
    @POST("/m/ecommercebase/oilCard/toView.page")
    Call<BaseBean<OilCardList>> getOilCardDetail(@Field("id") String id);
    //删除加油卡信息
    @POST("/m/ecommercebase/oilCard/delete.page")
    @FormUrlEncoded
    Call<BaseBean> deleteOilCard(@Field("id") String id);

    //初始化数据
    @POST("/m/ecommercebase/oilCard/toApply.page")
    Call<BaseBean<InitOilCardData>> initOilCardData();
    //保存加油卡信息
    @POST("/m/ecommercebase/oilCard/doOilCardSave.page")
    @FormUrlEncoded
    Call<BaseBean> saveOilCard(@Field("id") String id,
                               @Field("companyName") String companyName,
                               @Field("applyType") String applyType,
                               @Field("oilCardNumber") String oilCardNumber,
                               @Field("oilCardDeposit") String oilCardDeposit,
                               @Field("exprRec") String exprRec,
                               @Field("exprPhone") String exprPhone,
                               @Field("address") String address);
    //初始话支付表格
    @FormUrlEncoded
    @POST("/m/ecommercebase/oilCard/toPay.page")
    Call<BaseBean<InitPayData>> initOilCardPay(@Field("id") String id);

    //初始话开票数据
    @POST("/m/invoice/userInvoice/toInvoiceEdit.page")
    Call<BaseBean<Object>> initBill();
    //获取开票信息
    @POST("/m/invoice/userInvoice/initSkrAndFhr.page")
    Call<BaseBean<OpenBillList>> initSkrAndFhr();

    /**
     * Mixes fourteen named form fields with a free-form map in one body. Retrofit applies
     * parameters in declaration order, so the map's pairs follow the named fields, and a map key
     * equal to one of those names produces two pairs with that key rather than replacing the
     * first. Every map value must be non-null, or the call fails before sending; a null named
     * field is just omitted.
     */
    @FormUrlEncoded
    @POST("/m/invoice/userInvoice/doInvoiceSave.page")
    Call<BaseBean<Object>> saveOpenBill(@Field("id") String id,
                                             @Field("invoiceType") String invoiceType,
                                             @Field("taxRate") String taxRate,
                                             @Field("purchasesName") String purchasesName,
                                             @Field("purchasesTaxId") String purchasesTaxId,
                                             @Field("purchasesAddr") String purchasesAddr,
                                             @Field("purchasesPhone") String purchasesPhone,
                                             @Field("purchasesBank") String purchasesBank,
                                             @Field("purchasesAccount") String purchasesAccount,
                                             @Field("skr") String skr,
                                             @Field("fhr") String fhr,
                                             @Field("memo") String memo,
                                             @Field("amountTaxTotal") String amountTaxTotal,
                                             @Field("taxAmountTotal") String taxAmountTotal,
                                        @FieldMap Map<String,String> filedMap);

    //保存货源
    @FormUrlEncoded
    @POST("/m/order/ftFreight/freight_submit.page")
    Call<BaseBean> saveSupplyData(@Field("id") String id,
                                  @Field("goodsName") String goodsName,
                                  @Field("goodsType") String goodsType,
                                  @Field("goodsWeight") String goodsWeight,
                                  @Field("goodsVolume") String goodsVolume,
                                  @Field("strProvince") String strProvince,
                                  @Field("strCity") String strCity,
                                  @Field("strCounty") String strCounty,
                                  @Field("strArea") String strArea,
                                  @Field("endProvince") String endProvince,
                                  @Field("endCity") String endCity,
                                  @Field("endCounty") String endCounty,
                                  @Field("endArea") String endArea,
                                  @Field("shipmentTime") String shipmentTime,
                                  @Field("goodsPerson") String goodsPerson,
                                  @Field("goodsPhone") String goodsPhone,
                                  @Field("goodsDesc") String goodsDesc);

    //获取负责人手机号
    @FormUrlEncoded
    @POST("/m/user/getPrincipalPhone.page")
    Call<BaseBean<String>> getPrincipalPhone(@Field("userId") String dctUserId);
    //获取事项类型
    @POST("/m/wf/wfMatter/getMatterItem.page")
    Call<BaseBean<List<SystemConfig>>> getMatterItem();
    //返回公司和所有者信息
    @FormUrlEncoded
    @POST("/m/wf/wfMatter/getCompanyByBusiId.page")
    Call<BaseBean<WfMatter>> getCompanyByBusiId(@Field("businessId") Long id);

    /**
     * Pages through service matters filtered by status list, creation date range and type.
     * statusList_ARR takes one String and is sent as one field, so combining several statuses is
     * left to the caller before the call. Null filters are dropped; pageNum is a primitive and
     * always present.
     */
    @FormUrlEncoded
    @POST("/m/wf/wfMatter/getListJson.page")
    Call<BaseBean<PageInfoBean<WfMatter>>> getServiceList(@Field("statusList_ARR") String getStatusList_ARR,
                                      @Field("gmtCreateBegin_DATE") String getGmtCreateBegin_DATE,
                                      @Field("gmtCreateEnd_DATE")String getGmtCreateEnd_DATE,
                                      @Field("type")String getType,
                                      @Field("pageNum")int getPageNum);
    //根据id获取事项
    @FormUrlEncoded
    @POST("/m/wf/wfMatter/getMatterById.page")
    Call<BaseBean<WfMatter>> getMatterById(@Field("id")Long getId);

    //根据业务id获取事项
    @FormUrlEncoded
    @POST("/m/wf/wfMatter/getMatterByBusiId.page")
    Call<BaseBean<WfMatter>> getIntroduceById(@Field("businessId")Long getId);
    //获取合同信息  模糊查询
    @FormUrlEncoded
    @POST("/m/ecommercebase/contract/toList.page")
    Call<BaseBean<ContractData>> getContactData(@Field("draweeNameLike_L") String nameLike,
                                                @Field("gmtCreateBegin_DATE") String gmtCreate,
                                                @Field("status") String status ,
                                                @Field("pageNum")int pageNum);
    //合同查看详情
    @FormUrlEncoded
    @POST("/m/ecommercebase/contract/toView.page")
    Call<BaseBean<EditContractData>> getContractDetail(@Field("contractId") String contractId);
    //修改合同内容
    @FormUrlEncoded
    @POST("/m/ecommercebase/contract/toEdit.page")
    Call<BaseBean<EditContractData>> initContractData(@Field("contractId")String id);


    //合同新建保存信息
    @Multipart
    @POST("/m/ecommercebase/contract/contractSave.page")
    Call<BaseBean> saveContract(@Query("id")String id,
                                @Query("draweeName")String name,
                                @Query("draweePartyid") String companyCode,
                                @Query("contractBeginDate")String begintime,
                                @Query("contractEndDate") String endtime,
                                @Query("limitInvoice") String isLimit,
                                @QueryMap Map<String, String> params,
                                @PartMap Map<String, RequestBody> parts);

    //合同提交
    @Multipart
    @POST("/m/ecommercebase/contract/doSub.page")
    Call<BaseBean> submitContract(@Query("id")String id,
                                @Query("draweeName")String name,
                                @Query("draweePartyid") String companyCode,
                                @Query("contractBeginDate")String begintime,
                                @Query("contractEndDate") String endtime,
                                @Query("limitInvoice") String isLimit,
                                @QueryMap Map<String, String> params,
                                @PartMap Map<String, RequestBody> parts);
    //合同保存(无图片)
    @POST("/m/ecommercebase/contract/contractSave.page")
    Call<BaseBean> saveContract2(@Query("id")String id,
                                 @Query("draweeName")String name,
                                 @Query("draweePartyid") String companyCode,
                                 @Query("contractBeginDate")String begintime,
                                 @Query("contractEndDate") String endtime,
                                 @Query("limitInvoice") String isLimit,
                                 @QueryMap Map<String, String> params);

    //合同提交(无图片)
    @POST("/m/ecommercebase/contract/doSub.page")
    Call<BaseBean> submitContract2(@Query("id")String id,
                                  @Query("draweeName")String name,
                                  @Query("draweePartyid") String companyCode,
                                  @Query("contractBeginDate")String begintime,
                                  @Query("contractEndDate") String endtime,
                                  @Query("limitInvoice") String isLimit,
                                  @QueryMap Map<String, String> params);
    //按合同id提交
    @FormUrlEncoded
    @POST("/m/ecommercebase/contract/doSub.page")
    Call<BaseBean> submitContract3(@Field("contractId")String id);
//删除合同
    @FormUrlEncoded
    @POST("/m/ecommercebase/contract/delete.page")
    Call<BaseBean> deleteContract(@Field("contractId")String id);

    //忘记密码再次校验
    @FormUrlEncoded
    @POST("/m/user/doFindPswValidate.page")
    Call<BaseBean<FindPwdCodeData>> doVerifyCode(@Field("logonName") String logonName,
                                                      @Field("phone") String phone,
                                                      @Field("smsCode") String smsCode);

    /**
     * Requests the recovery text message for logonName and phone, with validCode as the extra
     * check; the reply is read into FindPwdCodeData. doVerifyCode and changeLoginPsw post the same
     * logonName and phone names together with smsCode, so the same pair is passed at each step of
     * the recovery screens.
     */
    @FormUrlEncoded
    @POST("/m/user/doFindPswSendSms.page")
    Call<BaseBean<FindPwdCodeData>> doFindPswSendSms(@Field("logonName") String logonName,
                                                      @Field("phone") String phone,
                                                      @Field("validCode") String validCode);

    /**
     * Sets a new login password during recovery, sending logonName, phone, smsCode and both copies
     * of the new password. The two password fields go out as given, so any equality check between
     * them before sending is up to the caller.
     */
    @FormUrlEncoded
    @POST("/m/user/doFindPswChange.page")
    Call<BaseBean> changeLoginPsw(@Field("logonName") String logonName,
                                   @Field("phone") String phone,
                                   @Field("smsCode") String smsCode,
                                   @Field("passwordNew") String passwordNew,
                                   @Field("passwordNewAgain") String passwordNewAgain);
    //获取版本更新信息
    @FormUrlEncoded
    @POST("/m/system/getAppUpdateInfo.page")
    Call<BaseBean<UpdateData>> getAppUpdateInfo(@Field("type") String type,
                                                @Field("version") String version);

    /**
     * Moves balance to a bank card with fourteen form fields. acceptTypeCode is a primitive int
     * and always sent; each String is dropped when null. The reply is read into WithdrawData, the
     * same bean as getWithdrawInfo and transferToWallet, so all three results can share handling.
     */
    @FormUrlEncoded
    @POST("/m/user/purse/doGrioBalanToBankCard.page")
    Call<BaseBean<WithdrawData>> transferToBank(@Field("acceptTypeCode") int acceptTypeCode,
                                  @Field("acceptType") String acceptType,
                                  @Field("acceptName") String acceptName,
                                  @Field("backinfoCode") String backinfoCode,
                                  @Field("backinfo") String backinfo,
                                  @Field("bankProvinceCode") String bankProvinceCode,
                                  @Field("bankProvince") String bankProvince,
                                  @Field("bankCityCode") String bankCityCode,
                                  @Field("bankCity") String bankCity,
                                  @Field("backAccount") String backAccount,
                                  @Field("acceptSum") String acceptSum,
                                  @Field("memo") String memo,
                                  @Field("sendMobile") String sendMobile,
                                  @Field("branchName") String branchName);
    //历史提现记录
    @POST("/m/user/purse/getGrioBalanToBankCardHistory.page")
    Call<BaseBean<HistoryData>> transferToBankHistory();

    /**
     * Posts src and sign to a path under /services rather than /m, as goToRecharge does. The
     * explicit header states the same form content type that form encoding already produces. The
     * reply is declared as plain String, so it is returned as text by the converter registered for
     * String and callers must parse it themselves.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("/services/payService/llpayCardList")
    Call<String> getBankList(@Field("src") String src,@Field("sign") String sign);

    /**
     * Fetches the full opening-bank list with no arguments; the POST body is empty and the reply
     * is read into List<OpeningBank>.
     */
    @POST("/pay/tenpayBankCode/getAll.page")
    Call<BaseBean<List<OpeningBank>>> getOpeningBank();

    @POST
    Call<ResponseBody> downloadAPK(@Url String url);

    /**
     * Same month and isInitial fields as getAcctData, on getInfo.page; isInitial is always sent as
     * true or false. Here the map values are typed, so each key's value is parsed into
     * AcctTrialBalance instead of being left as a generic Object.
     */
    @FormUrlEncoded
    @POST("/m/acct/acctTrialBalance/getInfo.page")
    Call<BaseBean<Map<String,AcctTrialBalance>>> getAccountingData(@Field("month") String month, @Field("isInitial") boolean isInitial);
    //根据月份查询科目最大连续不记账时间
    @FormUrlEncoded
    @POST("/m/acct/acctTrialBalance/getLongTimeInfo.page")
    Call<BaseBean<PageInfoBean<AcctTrialBalance>>> getLongTimeAcct(@Field("monthLength") int monthLength,
                                                                   @Field("subjectCode") String subject,
                                                                   @Field("pageNum") int pageNum);
    //根据年份查询收入
    @FormUrlEncoded
    @POST("/m/acct/acctTrialBalance/getCurYearCredit.page")
    Call<BaseBean<Double>> getCurYearCredit(@Field("year") String year);
    //获取预警信息
    @POST("/m/acct/acctTrialBalance/getInformationWarn.page")
    Call<BaseBean<Warning>> getWarnInfo();
    /**
     * Takes no arguments, sends an empty POST body, and returns an untyped map; values need
     * casting, and Gson parsing into Object turns JSON numbers into Double.
     */
    @POST("/m/acct/acctTrialBalance/getBillReadyData.page")
    Call<BaseBean<Map<String, Object>>> getBillReadyData();


    /**
     * Posts one year string and returns an untyped map; getEveryTaxTotal below sends the same year
     * field to the acctTrialBalance base instead of userInvoice. A null year leaves the form body
     * empty.
     */
    @FormUrlEncoded
    @POST("/m/invoice/userInvoice/getEveryTaxRateTotal.page")
    Call<BaseBean<Map<String, Object>>> getEveryTaxRateTotal(@Field("year") String year);
    //小企业获取纳税数据
    @FormUrlEncoded
    @POST("/m/acct/acctTrialBalance/getEveryTaxTotal.page")
    Call<BaseBean<Map<String, Object>>> getEveryTaxTotal(@Field("year") String year);

    //添加自定义产品名称
    @FormUrlEncoded
    @POST("/m/sys/systemInvoiceCode/addUserProductNameJSON.page")
    Call<BaseBean<Object>> addUserProductNameJSON(@Field("tax") String tax,
                                                  @Field("code") String code);

    //删除自定义产品名称
    @FormUrlEncoded
    @POST("/m/sys/systemInvoiceCode/doDeleteProductNameJSON.page")
    Call<BaseBean<Object>> doDeleteProductNameJSON(@Field("id") Long id);

    //查询全部产品名称
    @FormUrlEncoded
    @POST("/m/sys/systemInvoiceCode/getAllProductNameJSON.page")
    Call<BaseBean<PageInfoBean<SystemInvoiceCode>>> getAllProductNameJSON(@Field("nameLike_L") String nameLike,
                                                                          @Field("codeLike_L") String codeLike,
                                                                          @Field("pageNum") int pageNum);

    //查询自定义产品名称
    @FormUrlEncoded
    @POST("/m/sys/systemInvoiceCode/getCustomProductNameJSON.page")
    Call<BaseBean<PageInfoBean<UserCustom>>> getCustomProductNameJSON(@Field("type") String type,
                                                                      @Field("pageNum") int pageNum);

    //收藏车辆
    @FormUrlEncoded
    @POST("/m/favorites/favoritesLink/dofavoritesCarSave.page")
    Call<BaseBean> collectCar(@Field("logonName") String logonName,
                              @Field("name") String name,
                              @Field("userActkey") String userActkey);

    //复制运单
    @FormUrlEncoded
    @POST("/m/order/ftWaybill/toOrderAddCopy.page")
    Call<BaseBean<CopyOrderData>> copyOrder(@Field("id") String id);

    //地址列表
    @FormUrlEncoded
    @POST("/m/user/userAddress/getListJson.page")
    Call<BaseBean<PageInfoBean<UserAddress>>> getAddressList(@Field("pageNum") int pageNum);

    //初始化地址
    @FormUrlEncoded
    @POST("/m/user/userAddress/initAddress.page")
    Call<BaseBean<UserAddress>> initAddress(@Field("id") String id);

    //保存地址
    @FormUrlEncoded
    @POST("/m/user/userAddress/doAddJSON.page")
    Call<BaseBean<Object>> saveAddress(@FieldMap Map<String, Object> filedMap);

    //删除地址
    @FormUrlEncoded
    @POST("/m/user/userAddress/deleteAddress.page")
    Call<BaseBean<Object>> deleteAddress(@Field("id") String id);

    //设为默认地址
    @FormUrlEncoded
    @POST("/m/user/userAddress/setDefaultAddress.page")
    Call<BaseBean<Object>> setDefaultAddress(@Field("id") String id);

    //删除开票
    @FormUrlEncoded
    @POST("/m/invoice/userInvoice/doInvoiceDel.page")
    Call<BaseBean> deleteBill(@Field("id") String id);

    //初始化开票提交数据
    @FormUrlEncoded
    @POST("/m/invoice/userInvoice/toInvoiceSub.page")
    Call<BaseBean<InitBillData>> initBillData(@Field("id") String id);

    //修改开票信息
    @FormUrlEncoded
    @POST("/m/invoice/userInvoice/toInvoiceEdit.page")
    Call<BaseBean<OpenBillList>> updateBillData(@Field("id") String id);

    //按公司统计开票
    @FormUrlEncoded
    @POST("/m/invoice/userInvoice/getTotalByCompJSON.page")
    Call<BaseBean<PageInfoBean<BillTotal>>> getTotalByCompJSON(@Field("year") String year);

    //在保 保存或修改
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/doAddOrEdit.page")
    Call<BaseBean<Long>> doAddBlanketInsure(@FieldMap Map<String, Object> filedMap);

    //在保缴费
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/doPay.page")
    Call<BaseBean<InitPayData>> doBlanketPay(@Field("id") long id);

    //在保详情
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/getBlanketInsure.page")
    Call<BaseBean<BlanketInsureDetail>> getBlanketInsure(@Field("insureId") long insureId);

    //初始化在保
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/initBlanketInsure.page")
    Call<BaseBean<InitBlanketInsure>> initBlanketInsure(@Field("productId") long productId);

    //初始化登记
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/initRegister.page")
    Call<BaseBean<UserInsureInfo>> initRegister(@Field("productId") long productId);

    /**
     * Starts a new blanket entry for a product id and reads the reply into PageIdBean. toRsAdd and
     * toZsAdd return the same bean but take no productId, so only this entry point carries the
     * product in the request.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/toAdd.page")
    Call<BaseBean<PageIdBean>> toAdd(@Field("productId") long productId);

    //在保列表
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/toList.page")
    Call<BaseBean<PageInfoBean<UserInsureInfo>>> toBlanketList(@Field("productId") long productId,
                                                               @Field("gmtUpdateBegin_DATE") String gmtUpdateBegin,
                                                               @Field("gmtUpdateEnd_DATE") String gmtUpdateEnd,
                                                               @Field("pageNum") int pageNum);

    //登记明细列表
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/toDetailList.page")
    Call<BaseBean<RegisterBlanketListBean>> toDetailList(@Field("productId") long productId,
                                                         @Field("gmtCreateBegin_DATE") String gmtCreateBegin,
                                                         @Field("gmtCreateEnd_DATE") String gmtCreateEnd,
                                                         @Field("pageNum") int pageNum);

    //开票明细
    @FormUrlEncoded
    @POST("/m/autoServer/userBlanketInsureInfo/toInvoiceDetailList.page ")
    Call<BaseBean<InvoiceBean>> toInvoiceDetailList(@Field("id") long id);

    @POST("/m/autoServer/userInsureRsBlanket/toAdd.page")
    Call<BaseBean<PageIdBean>> toRsAdd();

    //中石化在保
    @POST("/m/autoServer/userInsureZsBlanket/toAdd.page")
    Call<BaseBean<PageIdBean>> toZsAdd();

    /**
     * Zs counterpart of initRsBlanket: sends a primitive productId, always present, and reads
     * InitBlanketInsure.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsBlanket/initZsBlanket.page")
    Call<BaseBean<InitBlanketInsure>> initZsBlanket(@Field("productId") long productId);

    /**
     * Zs counterpart of toEditRsBlanket with an always-present long id and an EditBlanketInsure
     * result.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsBlanket/toEdit.page")
    Call<BaseBean<EditBlanketInsure>> toEditZsBlanket(@Field("id") long id);

    /**
     * Adds a Zs blanket entry from a free-form field map; values go out through toString, and a
     * null map, key or value fails the call before sending. Returns a String payload.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsBlanket/doAdd.page")
    Call<BaseBean<String>> doZsBlanketAdd(@FieldMap Map<String, Object> filedMap);

    /**
     * Zs edit call with the same map contract and String result as doZsBlanketAdd; only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsBlanket/doEdit.page")
    Call<BaseBean<String>> doZsBlanketEdit(@FieldMap Map<String, Object> filedMap);

    /**
     * Payment setup for a Zs blanket entry. Unlike doBlanketPay, which takes a long, the id here
     * is a String, so a null id is dropped and the form body is empty.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsBlanket/doPay.page")
    Call<BaseBean<InitPayData>> doZsBlanketPay(@Field("id") String id);

    /**
     * Cancels a Zs blanket entry by primitive long id, always sent. The raw BaseBean return leaves
     * the payload untyped.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsBlanket/doCacel.page")
    Call<BaseBean> doZsCancel(@Field("id") long id);

    /**
     * Submits a Zs blanket entry by long id; the id is always sent, and the raw BaseBean gives
     * only the wrapper's fields.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsBlanket/doSubmit.page")
    Call<BaseBean> doZsSubmit(@Field("id") long id);

    /**
     * Zs registration from a free-form field map, with the same null rules as the other map
     * methods and an untyped BaseBean reply.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsBlanket/doRegisterJSON.page")
    Call<BaseBean> doZsRegisterJSON(@FieldMap Map<String, Object> filedMap);

    /**
     * Pages Zs blanket entries for a product within an update date range. The date strings are
     * sent as given and dropped when null; productId and pageNum are primitives and always
     * present.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsBlanket/toList.page")
    Call<BaseBean<PageInfoBean<UserInsureInfo>>> toZsBlanketList(@Field("productId") long productId,
                                                                 @Field("gmtUpdateBegin_DATE") String gmtUpdateBegin,
                                                                 @Field("gmtUpdateEnd_DATE") String gmtUpdateEnd,
                                                                 @Field("pageNum") int pageNum);

    /**
     * Loads the Zs registration form for a product into UserInsureInfo, the same bean
     * initRegister(long) returns for its own path.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsBlanket/toRegister.page")
    Call<BaseBean<UserInsureInfo>> toZsRegister(@Field("productId") long productId);

    /**
     * Pages Zs registration records by product and update date range into RegisterBlanketListBean,
     * the bean getRegisterList and toDetailList also use. Null dates are omitted.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureZsBlanket/toRegisterList.page")
    Call<BaseBean<RegisterBlanketListBean>> toZsRegisterList(@Field("productId") long productId,
                                                             @Field("gmtUpdateBegin_DATE") String gmtUpdateBegin,
                                                             @Field("gmtUpdateEnd_DATE") String gmtUpdateEnd,
                                                             @Field("pageNum") int pageNum);

    //中石化保险开票列表
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureTZS/toInvoiceList.page")
    Call<BaseBean<InsureBillData>> getZsInsureBillData(@Field("aptMonth") String aptMonth,
                                                       @Field("status") String status,
                                                       @Field("invoiceManLike_L") String invoiceManLike_L,
                                                       @Field("pageNum") int pageNum);

    //车辆在保常用地址
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureT/getOfftenInfo.page")
    Call<BaseBean<InsureAddressData>> getInsureAddress(@Field("pageNum") int pageNum);

    //车辆在保详情
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureT/details.page")
    Call<BaseBean<UserInsureT>> getInsureDetail(@Field("insureId") String insureId);

    //按月统计车辆在保
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureT/getInsureMonthTotal.page")
    Call<BaseBean<List<Map<String, Object>>>> getInsureMonthTotal(@Field("year") String year);

    /**
     * Pages insurance records by page number only into PageInfoBean<UserInsureInfo>; pageNum is
     * always sent.
     */
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureInfo/getInsureList.page")
    Call<BaseBean<PageInfoBean<UserInsureInfo>>> getInsureList(@Field("pageNum") int pageNum);

    //保险产品列表
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureProduct/getInsureProduct.page")
    Call<BaseBean<PageInfoBean<UserInsureProduct>>> getInsureProduct(@Field("pageNum") int pageNum);

    //保险产品详情
    @FormUrlEncoded
    @POST("/m/autoServer/userInsureProduct/getProductDetails.page")
    Call<BaseBean<UserInsureProduct>> getProductDetails(@Field("id") long id);

    //发布路线
    @FormUrlEncoded
    @POST("/m/carTransportLine/gserver/publishGplAdd.page")
    Call<BaseBean> publishLine(@Field("transMethod") String transMethod,
                               @Field("reachMode") String reachMode,
                               @Field("strProvince") String strProvince,
                               @Field("strCity") String strCity,
                               @Field("strCounty") String strCounty,
                               @Field("startArea") String startArea,
                               @Field("startCountyNames") String startCountyNames,
                               @Field("transitProvince") String transitProvince,
                               @Field("transitCity") String transitCity,
                               @Field("transitCounty") String transitCounty,
                               @Field("transitArea") String transitArea,
                               @Field("endProvince") String endProvince,
                               @Field("endCity") String endCity,
                               @Field("endCounty") String endCounty,
                               @Field("endArea") String endArea,
                               @Field("endCountyNames") String endCountyNames,
                               @Field("prices[0].np1") String np1,
                               @Field("prices[0].np2") String np2,
                               @Field("prices[0].np4") String np4,
                               @Field("prices[0].np5") String np5,
                               @Field("prices[0].np6") String np6,
                               @Field("prices[0].np8") String np8,
                               @Field("prices[0].np9") String np9,
                               @Field("prices[0].np10") String np10,
                               @Field("prices[0].np12") String np12,
                               @Field("contactTel") String contactTel,
                               @Field("goodsChkTel") String goodsChkTel,
                               @Field("complaintTel") String complaintTel,
                               @Field("arrivalTimeDay") String arrivalTimeDay,
                               @Field("arrivalTimeHour") String arrivalTimeHour,
                               @Field("arrivalTimeTotal") String arrivalTimeTotal,
                               @Field("memo") String memo,
                               @Field("reference") String reference,
                               @Field("referenceId") String referenceId);

    //发布路线(带图片)
    @Multipart
    @POST("/m/carTransportLine/gserver/publishGplAdd.page")
    Call<BaseBean> publishLineWithImage(@Query("transMethod") String transMethod,
                                        @Query("reachMode") String reachMode,
                                        @Query("strProvince") String strProvince,
                                        @Query("strCity") String strCity,
                                        @Query("strCounty") String strCounty,
                                        @Query("startArea") String startArea,
                                        @Query("startCountyNames") String startCountyNames,
                                        @Query("transitProvince") String transitProvince,
                                        @Query("transitCity") String transitCity,
                                        @Query("transitCounty") String transitCounty,
                                        @Query("transitArea") String transitArea,
                                        @Query("endProvince") String endProvince,
                                        @Query("endCity") String endCity,
                                        @Query("endCounty") String endCounty,
                                        @Query("endArea") String endArea,
                                        @Query("endCountyNames") String endCountyNames,
                                        @Query("prices[0].np1") String np1,
                                        @Query("prices[0].np2") String np2,
                                        @Query("prices[0].np4") String np4,
                                        @Query("prices[0].np5") String np5,
                                        @Query("prices[0].np6") String np6,
                                        @Query("prices[0].np8") String np8,
                                        @Query("prices[0].np9") String np9,
                                        @Query("prices[0].np10") String np10,
                                        @Query("prices[0].np12") String np12,
                                        @Query("contactTel") String contactTel,
                                        @Query("goodsChkTel") String goodsChkTel,
                                        @Query("complaintTel") String complaintTel,
                                        @Query("arrivalTimeDay") String arrivalTimeDay,
                                        @Query("arrivalTimeHour") String arrivalTimeHour,
                                        @Query("arrivalTimeTotal") String arrivalTimeTotal,
                                        @Query("memo") String memo,
                                        @PartMap Map<String, RequestBody> params,
                                        @Query("reference") String reference,
                                        @Query("referenceId") String referenceId);

    //编辑路线
    @FormUrlEncoded
    @POST("/m/carTransportLine/gserver/publishGplEditSave.page")
    Call<BaseBean> editLine(@Field("id") String id,
                            @Field("transMethod") String transMethod,
                            @Field("reachMode") String reachMode,
                            @Field("strProvince") String strProvince,
                            @Field("strCity") String strCity,
                            @Field("strCounty") String strCounty,
                            @Field("startArea") String startArea,
                            @Field("startCountyNames") String startCountyNames,
                            @Field("transitProvince") String transitProvince,
                            @Field("transitCity") String transitCity,
                            @Field("transitCounty") String transitCounty,
                            @Field("transitArea") String transitArea,
                            @Field("endProvince") String endProvince,
                            @Field("endCity") String endCity,
                            @Field("endCounty") String endCounty,
                            @Field("endArea") String endArea,
                            @Field("endCountyNames") String endCountyNames,
                            @Field("prices[0].id") String priceId,
                            @Field("prices[0].np1") String np1,
                            @Field("prices[0].np2") String np2,
                            @Field("prices[0].np4") String np4,
                            @Field("prices[0].np5") String np5,
                            @Field("prices[0].np6") String np6,
                            @Field("prices[0].np8") String np8,
                            @Field("prices[0].np9") String np9,
                            @Field("prices[0].np10") String np10,
                            @Field("prices[0].np12") String np12,
                            @Field("contactTel") String contactTel,
                            @Field("goodsChkTel") String goodsChkTel,
                            @Field("complaintTel") String complaintTel,
                            @Field("arrivalTimeDay") String arrivalTimeDay,
                            @Field("arrivalTimeHour") String arrivalTimeHour,
                            @Field("arrivalTimeTotal") String arrivalTimeTotal,
                            @Field("memo") String memo);

    //编辑路线(带推荐人)
    @FormUrlEncoded
    @POST("/m/carTransportLine/gserver/publishGplEditSave.page")
    Call<BaseBean> editLine2(@Field("id") String id,
                             @Field("transMethod") String transMethod,
                             @Field("reachMode") String reachMode,
                             @Field("strProvince") String strProvince,
                             @Field("strCity") String strCity,
                             @Field("strCounty") String strCounty,
                             @Field("startArea") String startArea,
                             @Field("startCountyNames") String startCountyNames,
                             @Field("transitProvince") String transitProvince,
                             @Field("transitCity") String transitCity,
                             @Field("transitCounty") String transitCounty,
                             @Field("transitArea") String transitArea,
                             @Field("endProvince") String endProvince,
                             @Field("endCity") String endCity,
                             @Field("endCounty") String endCounty,
                             @Field("endArea") String endArea,
                             @Field("endCountyNames") String endCountyNames,
                             @Field("prices[0].id") String priceId,
                             @Field("prices[0].np1") String np1,
                             @Field("prices[0].np2") String np2,
                             @Field("prices[0].np4") String np4,
                             @Field("prices[0].np5") String np5,
                             @Field("prices[0].np6") String np6,
                             @Field("prices[0].np8") String np8,
                             @Field("prices[0].np9") String np9,
                             @Field("prices[0].np10") String np10,
                             @Field("prices[0].np12") String np12,
                             @Field("contactTel") String contactTel,
                             @Field("goodsChkTel") String goodsChkTel,
                             @Field("complaintTel") String complaintTel,
                             @Field("arrivalTimeDay") String arrivalTimeDay,
                             @Field("arrivalTimeHour") String arrivalTimeHour,
                             @Field("arrivalTimeTotal") String arrivalTimeTotal,
                             @Field("memo") String memo,
                             @Field("reference") String reference,
                             @Field("referenceId") String referenceId);

    //编辑路线(带图片)
    @Multipart
    @POST("/m/carTransportLine/gserver/publishGplEditSave.page")
    Call<BaseBean> editLineWithImage(@Query("id") String id,
                                     @Query("transMethod") String transMethod,
                                     @Query("reachMode") String reachMode,
                                     @Query("strProvince") String strProvince,
                                     @Query("strCity") String strCity,
                                     @Query("strCounty") String strCounty,
                                     @Query("startArea") String startArea,
                                     @Query("startCountyNames") String startCountyNames,
                                     @Query("transitProvince") String transitProvince,
                                     @Query("transitCity") String transitCity,
                                     @Query("transitCounty") String transitCounty,
                                     @Query("transitArea") String transitArea,
                                     @Query("endProvince") String endProvince,
                                     @Query("endCity") String endCity,
                                     @Query("endCounty") String endCounty,
                                     @Query("endArea") String endArea,
                                     @Query("endCountyNames") String endCountyNames,
                                     @Query("prices[0].id") String priceId,
                                     @Query("prices[0].np1") String np1,
                                     @Query("prices[0].np2") String np2,
                                     @Query("prices[0].np4") String np4,
                                     @Query("prices[0].np5") String np5,
                                     @Query("prices[0].np6") String np6,
                                     @Query("prices[0].np8") String np8,
                                     @Query("prices[0].np9") String np9,
                                     @Query("prices[0].np10") String np10,
                                     @Query("prices[0].np12") String np12,
                                     @Query("contactTel") String contactTel,
                                     @Query("goodsChkTel") String goodsChkTel,
                                     @Query("complaintTel") String complaintTel,
                                     @Query("arrivalTimeDay") String arrivalTimeDay,
                                     @Query("arrivalTimeHour") String arrivalTimeHour,
                                     @Query("arrivalTimeTotal") String arrivalTimeTotal,
                                     @Query("memo") String memo,
                                     @PartMap Map<String, RequestBody> params);

    //编辑路线(带图片和推荐人)
    @Multipart
    @POST("/m/carTransportLine/gserver/publishGplEditSave.page")
    Call<BaseBean> editLineWithImage2(@Query("id") String id,
                                      @Query("transMethod") String transMethod,
                                      @Query("reachMode") String reachMode,
                                      @Query("strProvince") String strProvince,
                                      @Query("strCity") String strCity,
                                      @Query("strCounty") String strCounty,
                                      @Query("startArea") String startArea,
                                      @Query("startCountyNames") String startCountyNames,
                                      @Query("transitProvince") String transitProvince,
                                      @Query("transitCity") String transitCity,
                                      @Query("transitCounty") String transitCounty,
                                      @Query("transitArea") String transitArea,
                                      @Query("endProvince") String endProvince,
                                      @Query("endCity") String endCity,
                                      @Query("endCounty") String endCounty,
                                      @Query("endArea") String endArea,
                                      @Query("endCountyNames") String endCountyNames,
                                      @Query("prices[0].id") String priceId,
                                      @Query("prices[0].np1") String np1,
                                      @Query("prices[0].np2") String np2,
                                      @Query("prices[0].np4") String np4,
                                      @Query("prices[0].np5") String np5,
                                      @Query("prices[0].np6") String np6,
                                      @Query("prices[0].np8") String np8,
                                      @Query("prices[0].np9") String np9,
                                      @Query("prices[0].np10") String np10,
                                      @Query("prices[0].np12") String np12,
                                      @Query("contactTel") String contactTel,
                                      @Query("goodsChkTel") String goodsChkTel,
                                      @Query("complaintTel") String complaintTel,
                                      @Query("arrivalTimeDay") String arrivalTimeDay,
                                      @Query("arrivalTimeHour") String arrivalTimeHour,
                                      @Query("arrivalTimeTotal") String arrivalTimeTotal,
                                      @Query("memo") String memo,
                                      @Query("reference") String reference,
                                      @Query("referenceId") String referenceId,
                                      @PartMap Map<String, RequestBody> params);

    //查看行驶证
    @FormUrlEncoded
    @POST("/m/carTransportLine/carLine/drivingPermit.page")
    Call<BaseBean> showCarLicense(@Field("code") String code,
                                  @Field("carId") String carId);

    //初始化发布货源
    @POST("/m/order/ftFreight/freight_input.page")
    Call<InitSupplyBean> getPublishSupplyData();

    //我的业务数据
    @POST("/m/user/myBussinessData.page")
    Call<BaseBean<BusinessData>> getBussinessData();

    //认证状态
    @POST("/m/user/accountMsg.page")
    Call<BaseBean<CertificationData>> getCertificationState();

    //个人中心
    @POST("/m/user/toVipCenter.page")
    Call<BaseBean<PersonalData>> getPersonalInfo();

    //子账号列表
    @POST("/m/user/getSubUserListJson.page")
    Call<BaseBean<List<Guser>>> getSubUserListJson();

    //修改登录密码
    @FormUrlEncoded
    @POST("/m/user/user_password_reset_submit.page")
    Call<BaseBean<Object>> resetLoginPass(@Field("pswdOld") String pswdOld,
                                          @Field("pswdNew") String pswdNew);

    //找回支付密码 身份校验
    @FormUrlEncoded
    @POST("/m/user/doGetPayPwdVerifySubmit.page")
    Call<BaseBean<DataBean>> submitPayPwdInfo(@Field("memName") String memName,
                                              @Field("idNumber") String idNumber,
                                              @Field("verifyCode") String verifyCode);

    //校验支付密码
    @FormUrlEncoded
    @POST("/m/user/purse/doRechargeValidate.page")
    Call<BaseBean<Object>> isPayPasswordTrue(@Field("payPassword") String payPassword);

    //缴纳诚信保证金
    @FormUrlEncoded
    @POST("/m/user/purse/doAddDeposit.page")
    Call<BaseBean<Object>> goToPayHonest(@Field("businessType") String businessType,
                                         @Field("depositNum") String depositNum,
                                         @Field("password") String password,
                                         @Field("remarks") String remarks);

    //保证金历史
    @FormUrlEncoded
    @POST("/m/user/purse/getDepositHistoryList.page")
    Call<BaseBean<UnfreezeData>> getHonestHistory(@Field("depositDateBegin_DATE") String depositDateBegin,
                                                  @Field("depositDateEnd_DATE") String depositDateEnd);

    //保证金明细
    @POST("/m/user/purse/getDepositDetailList.page")
    Call<BaseBean<UnfreezeData>> getHonestList(@Query("pageNum") int pageNum);

    //申请解冻保证金
    @FormUrlEncoded
    @POST("/m/user/purse/doApplyUnfreezeDeposit.page")
    Call<BaseBean<Object>> gotoUnfreeze(@Field("id") int id);

    //优惠券列表
    @FormUrlEncoded
    @POST("/m/coupon/couponInfo/getListJson.page")
    Call<BaseBean<PageInfoBean<CouponInfo>>> getCouponList(@Field("status") String status,
                                                           @Field("pageNum") int pageNum);

    //发放的代金券
    @FormUrlEncoded
    @POST("/m/discount/userCoupon/toSellerList.page")
    Call<BaseBean<CouponData>> getSendCouponList(@Field("status") String status,
                                                 @Field("pageNum") int pageNum);

    //推荐人信息
    @POST("/m/user/reference/referenceShow.page")
    Call<BaseBean<ReferrerData>> getReferrerInfo();

    //修改推荐人
    @FormUrlEncoded
    @POST("/m/user/reference/alterReference.page")
    Call<BaseBean<Reference>> updateReferrer(@Field("salesmanUserId") String salesmanUserId,
                                             @Field("salesmanName") String salesmanName,
                                             @Field("businessId") String businessId,
                                             @Field("reason") String reason);

    //还款列表
    @FormUrlEncoded
    @POST("/m/pay/bankHxbLoanPay/toList.page")
    Call<BaseBean<RepaymentData>> getRepaymentData(@Field("transNoLike_L") String transNoLike,
                                                   @Field("gmtModifyBegin_DATE") String gmtModifyBegin,
                                                   @Field("gmtModifyEnd_DATE") String gmtModifyEnd,
                                                   @Field("loanEndDate") String loanEndDate,
                                                   @Field("pageNum") int pageNum);

    //还款详情
    @FormUrlEncoded
    @POST("/m/pay/bankHxbLoanPay/toView.page")
    Call<BaseBean<RepaymentList>> getRepaymentDetail(@Field("id") String id);

    //还款
    @FormUrlEncoded
    @POST("/m/pay/bankHxbLoanPay/payLoanNotUrl.page")
    Call<BaseBean> goToRepayment(@Field("loanPayId") String loanPayId,
                                 @Field("amount") String amount,
                                 @Field("payPassword") String payPassword);

    //校验银联卡号
    @FormUrlEncoded
    @POST("/m/pay/unionpayBind/validCardNo.page")
    Call<BaseBean<ValidCardNo>> validCardNo(@Field("cardNo") String cardNo);

    /**
     * Takes no arguments, sends an empty POST body, and reads the reply into LoginData, the same
     * bean the login calls return.
     */
    @POST("/m/agency/agencyRelationship/initAgency.page")
    Call<BaseBean<LoginData>> initAgency();

    /**
     * Takes no arguments and returns an untyped Object payload, so callers must check its runtime
     * shape before use.
     */
    @POST("/m/financial/financialApply/initApply.page")
    Call<BaseBean<Object>> initApply();

    //服务申请提交
    @FormUrlEncoded
    @POST("/m/wf/wfMatter/doAddJSON.page")
    Call<BaseBean<String>> doAddJSON(@FieldMap Map<String, Object> filedMap);

    /**
     * No arguments and an empty POST body; the reply is an untyped map whose values need casting,
     * with JSON numbers arriving as Double when Gson parses into Object.
     */
    @POST("/m/prod/prodDetialCompany/initCompany.page")
    Call<BaseBean<Map<String, Object>>> initCompany();

    //产品列表
    @POST("/m/prod/prodInfo/getListJson.page")
    Call<BaseBean<PageInfoBean<ProdInfo>>> getProductListJson();

    //产品主订单提交
    @FormUrlEncoded
    @POST("/m/prod/prodMainOrder/doOrderSub.page")
    Call<BaseBean<Long>> doOrderSub(@FieldMap Map<String, Object> filedMap);

    //产品订单提交
    @FormUrlEncoded
    @POST("/m/prod/prodOrder/doAddJSON.page")
    Call<BaseBean<Long>> submitOrder(@FieldMap Map<String, Object> filedMap);
}
