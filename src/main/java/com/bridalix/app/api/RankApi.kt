/*
 * Declares two argument-free suspend GET endpoints under shopServer/openBoxAmountRanking/, and
 * both return a list of Water in BaseResp.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.Water
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET

interface RankApi {
    @GET("shopServer/openBoxAmountRanking/getOpenBoxAmountRankingInfo")
    suspend fun getOpenBoxAmountRankingInfo():BaseResp<List<Water>>
    @GET("shopServer/openBoxAmountRanking/getMyOpenBoxAmount")
    suspend fun getMyOpenBoxAmount():BaseResp<List<Water>>
}
