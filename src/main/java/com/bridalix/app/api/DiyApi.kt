/*
 * Retrofit suspend endpoints for DIY box opening: paged lists of everyone's and the user's own
 * records, an open call, and a query returning a Long for a chosen pair of goods.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.OpenRecord
import com.bridalix.app.bean.OpenResult
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * openBox takes the same percentage and two goods ids as queryInfo, plus a count. The list calls
 * default to 20 per page and omit the sort field and order when they are null.
 */
interface DiyApi {

    /**
     * DIY开箱记录
     */
    @GET("shopServer/diy/getList")
    suspend fun getList(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
        @Query("orderField") orderField: String? = null,
        @Query("orderType") orderType: String? = null,
    ): BaseResp<List<OpenRecord>>

    /**
     * 自己的DIY开箱记录
     */
    @GET("shopServer/diy/getMyList")
    suspend fun getMyList(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
        @Query("orderField") orderField: String? = null,
        @Query("orderType") orderType: String? = null,
    ): BaseResp<List<OpenRecord>>


    /**
     * DIY开箱
     */
    @POST("shopServer/diy/openBox")
    suspend fun openBox(
        @Query("count") count: Int,
        @Query("percentage") percentage: Int,
        @Query("goodsId1") goodsId1: String,
        @Query("goodsId2") goodsId2: String,
    ): BaseResp<OpenResult>

    /**
     * DIY查询
     */
    @GET("shopServer/diy/queryInfo")
    suspend fun queryInfo(
        @Query("percentage") percentage: Int,
        @Query("goodsId1") goodsId1: String,
        @Query("goodsId2") goodsId2: String,
    ): BaseResp<Long>


}
