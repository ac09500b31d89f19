/*
 * Declares the Retrofit suspend GET endpoints under shopServer/score/: the paged score records,
 * which omit changeCode when it is null, and the score type list.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.ScoreRecord
import com.bridalix.app.bean.ScoreType
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.Query

interface ScoreApi {

    // 查询积分流水列表
    @GET("shopServer/score/getScoreRecord")
    suspend fun getScoreRecord(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("changeCode") changeCode: Int?
    ): BaseResp<List<ScoreRecord>>


    // 查询积分类型列表
    @GET("shopServer/score/getScoreTypeList")
    suspend fun getScoreTypeList(): BaseResp<List<ScoreType>>
}
