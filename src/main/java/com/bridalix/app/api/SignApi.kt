/*
 * Declares suspend endpoints that fetch the weekly sign-in state as a List<Int> and that sign in,
 * returning a Long.
 */
package com.bridalix.app.api

import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST

interface SignApi {

    // 查询本周签到情况
    @GET("shopServer/userSign/getSignInfo")
    suspend fun getSignInfo(): BaseResp<List<Int>>


    // 客户签到
    @POST("shopServer/userSign/sign")
    suspend fun sign(): BaseResp<Long>
}
