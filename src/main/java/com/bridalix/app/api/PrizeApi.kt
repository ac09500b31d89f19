/*
 * Declares the Retrofit suspend endpoints under shopServer/prize/: a paged list, detail by
 * prizeId, and join. getList defaults to 20 per page with no sort fields. join sends type=0 unless
 * told otherwise and returns a Prize.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.Prize
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PrizeApi {

    // 查询抽奖列表
    @GET("shopServer/prize/getList")
    suspend fun getList(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
        @Query("orderField") orderField: String? = null,
        @Query("orderType") orderType: String? = null
    ): BaseResp<List<Prize>>


    // 获取抽奖详情
    @GET("shopServer/prize/getDetail")
    suspend fun getDetail(
        @Query("prizeId") prizeId: String
    ): BaseResp<Prize>


    // 参与活动
    @POST("shopServer/prize/join")
    suspend fun join(
        @Query("prizeId") prizeId: String,
        @Query("type") type: Int = 0
    ): BaseResp<Prize>
}
