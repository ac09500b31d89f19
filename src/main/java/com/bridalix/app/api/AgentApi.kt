/*
 * Retrofit suspend endpoints for an agent's members: a member count, this week's and last week's
 * recharge totals as Long, and a paged member list.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.User
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * getUserList fetches 20 members per page unless another limit is passed.
 */
interface AgentApi {
    /**
     * 获取会员数量
     */
    @GET("shopServer/agent/getDownUserCount")
    suspend fun getDownUserCount(): BaseResp<Int>

    /**
     * 获取本周会员充值总金额
     */
    @GET("shopServer/agent/getCurrentWeekTotalRechargeAmount")
    suspend fun getCurrentWeekTotalRechargeAmount(): BaseResp<Long>

    /**
     * 获取上周会员充值总金额
     */
    @GET("shopServer/agent/getLastWeekTotalRechargeAmount")
    suspend fun getLastWeekTotalRechargeAmount(): BaseResp<Long>

    /**
     * 获取会员列表
     */
    @GET("shopServer/agent/getUserList")
    suspend fun getUserList(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
    ): BaseResp<List<User>>

}
