/*
 * Declares the Retrofit suspend endpoints under shopServer/rechargeReward/: the reward list, and
 * today's recharge amount as a Long.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.RechargeReward
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RechargeRewardApi {
    // 获取充值奖励列表
    @GET("shopServer/rechargeReward/getList")
    suspend fun getList(): BaseResp<List<RechargeReward>>


    // 获取今日充值金额
    @GET("shopServer/rechargeReward/getTodayRecharge")
    suspend fun getTodayRecharge(): BaseResp<Long>


    /**
     * A POST to rechargeReward/get that sends one rechargeRewardId as a query parameter and
     * returns an untyped BaseResp.
     */
    @POST("shopServer/rechargeReward/get")
    suspend fun get(
        @Query("rechargeRewardId") rechargeRewardId: String
    ): BaseResp<Any?>
}
