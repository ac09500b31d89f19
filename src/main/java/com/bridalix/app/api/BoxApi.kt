/*
 * Retrofit suspend endpoints for gift boxes: details, listings, energy info, opening, open records
 * and claiming gifted goods, each wrapped in BaseResp. Ids go into the URL path for the detail,
 * energy and by-goods lookups, and into the query string elsewhere.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.Box
import com.bridalix.app.bean.BoxEngine
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.OpenRecord
import com.bridalix.app.bean.OpenResult
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getBoxList sends channel 1 unless the caller passes another value or null. The paged record
 * lists default to 20 per page. openBox needs box id, count and type; the red bag record id and
 * reload id are left out when null. userGetGiveGoods sends all store ids in one string parameter.
 */
interface BoxApi {

    /**
     * 获取礼盒详情
     */
    @GET("shopServer/box/getBoxDetail/{boxId}")
    suspend fun getBoxDetail(
        @Path("boxId") boxId: String,
    ): BaseResp<Box>

    /**
     * 获取所有礼盒信息
     */
    @GET("shopServer/box/getBoxList")
    suspend fun getBoxList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: Int,
        @Query("channel") channel: Int? = 1,
    ): BaseResp<List<Box>>

    /**
     * 查询包含某件商品的所有礼盒
     */
    @GET("shopServer/goods/getBoxListByGoodsId/{goodsId}")
    suspend fun getBoxListByGoodsId(
        @Path("goodsId") goodsId: String,
    ): BaseResp<List<Box>>

    /**
     * 获取礼盒能量信息
     */
    @GET("shopServer/box/getEnergyInfo/{boxId}")
    suspend fun getEnergyInfo(
        @Path("boxId") boxId: String,
    ): BaseResp<BoxEngine>

    /**
     * 按礼盒和等级查询开箱记录
     */
    @GET("shopServer/openBoxRecord/getListByBoxIdAndLevel")
    suspend fun getListByBoxIdAndLevel(
        @Query("boxId") boxId: String,
        @Query("level") level: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
    ): BaseResp<List<OpenRecord>>

    /**
     * 开箱记录查询自己的查询
     */
    @GET("shopServer/openBoxRecord/getMyList")
    suspend fun getMyList(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
    ): BaseResp<List<OpenRecord>>

    /**
     * 开箱
     */
    @POST("shopServer/box/openBox")
    suspend fun openBox(
        @Query("boxId") boxId: String,
        @Query("count") count: Int,
        @Query("type") type: Int,
        @Query("redBagRecordId") redBagRecordId: String? = null,
        @Query("reloadId") reloadId: String? = null,
    ): BaseResp<OpenResult>

    /**
     * 开箱记录查询
     */
    @GET("shopServer/openBoxRecord/getList")
    suspend fun openBoxRecord(): BaseResp<List<OpenRecord>>

    /**
     * 根据礼盒ID查询开箱记录
     */
    @GET("shopServer/openBoxRecord/getListByBoxId")
    suspend fun openBoxRecordByBoxId(
        @Query("boxId") boxId: String,
    ): BaseResp<List<OpenRecord>>


    /**
     * 领取赠送的商品
     */
    @POST("shopServer/give/userGetGiveGoods")
    suspend fun userGetGiveGoods(
        @Query("storeIds") storeIds: String,
    ): BaseResp<List<Goods>>



}
