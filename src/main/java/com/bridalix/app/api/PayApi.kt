/*
 * Declares the Retrofit suspend endpoints under shopServer/pay/ for payment: the bank list, a
 * bound-card check, card binding, pay types, third-party pay orders, and a card payment. The
 * comments number the card flow in order: preBindCard, then prePay, then confirmPay.
 * confirmBindCard sends bankId, smsCode and smsNo. confirmPay sends bankId, smsCode and token.
 * Amounts are Long values, and createPayOrder omits code when it is null.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.Bank
import com.bridalix.app.bean.PayOrder
import com.bridalix.app.bean.PayWay
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * preBindCard and prePay each return a String in BaseResp. Card number, certificate number, phone
 * number, user name and SMS code all travel as query parameters, so they appear in the request URL
 * and not in a body.
 */
interface PayApi {
    // 获取银行列表
    @GET("shopServer/pay/getBankList")
    suspend fun getBankList(): BaseResp<List<Bank>>


    // 查询是否已绑卡
    @GET("shopServer/pay/getIfBindCard")
    suspend fun getIfBindCard(@Query("bankId") bankId: String): BaseResp<Boolean>


    // 第一步：绑卡
    @POST("shopServer/pay/preBindCard")
    suspend fun preBindCard(
        @Query("bankCardNo") bankCardNo: String,
        @Query("certificatesNo") certificatesNo: String,
        @Query("phoneNum") phoneNum: String,
        @Query("userName") userName: String
    ): BaseResp<String>


    // 确认绑卡,提交验证码
    @POST("shopServer/pay/confirmBindCard")
    suspend fun confirmBindCard(
        @Query("bankId") bankId: String,
        @Query("smsCode") smsCode: String,
        @Query("smsNo") smsNo: String
    ): BaseResp<Any?>


    // 获取支付方式列表
    @GET("shopServer/pay/getPayTypeList")
    suspend fun getPayTypeList(): BaseResp<List<PayWay>>


    // 创建三方支付订单
    @POST("shopServer/pay/createPayOrder")
    suspend fun createPayOrder(
        @Query("amount") amount: Long,
        @Query("payType") payType: Int,
        @Query("code") code: String?
    ): BaseResp<PayOrder>


    // 第二步：预支付,发送验证码
    @POST("shopServer/pay/prePay")
    suspend fun prePay(
        @Query("bankId") bankId: String,
        @Query("amount") amount: Long
    ): BaseResp<String>


    // 第三步：确认支付
    @POST("shopServer/pay/confirmPay")
    suspend fun confirmPay(
        @Query("bankId") bankId: String,
        @Query("smsCode") smsCode: String,
        @Query("token") token: String
    ): BaseResp<Any?>
}
