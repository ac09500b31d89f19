/*
 * Declares the Retrofit endpoints under shopServer/goods/ for goods: listing, detail, purchase,
 * exchange with vouchers or score, VIP purchase, and displacement requests with their records.
 * Each method is a suspend function, so callers run it from a coroutine, and each wraps its
 * payload in BaseResp. Paged lists take page and limit as query parameters. Retrofit leaves a
 * nullable query argument such as flag, orderField, orderType or name out of the URL when it is
 * null, so the server gets no value for it. getDisplaceGoodsList and getSynthesisGoodsList send
 * channel=1 unless the caller passes another value or null.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.DisplaceRecord
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.BaseResp
import com.bridalix.app.req.DisplaceGoodsReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. getGoodsDetail puts
 * goodsId into the URL path, URL-encoded. buy, exchangeGoodsWithSynthesis, vipGoodsBuy and
 * buyGoodsWithScore are POSTs that send every argument in the query string and have no body.
 * displaceGoods is the only call here whose DisplaceGoodsReq is sent as the body, serialized by
 * the configured converter.
 */
interface GoodsApi {

    // 获取所有物品列表
    @GET("shopServer/goods/getAllGoodsListOrderByPrice")
    suspend fun getAllGoodsListOrderByPrice(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("flag") flag: Int?,
        @Query("orderField") orderField: String?,
        @Query("orderType") orderType: String?,
        @Query("name") name: String?
    ): BaseResp<List<Goods>>


    // 获取VIP物品列表
    @GET("shopServer/goods/getVipGoodsList")
    suspend fun getVipGoodsList(): BaseResp<List<Goods>>

    /**
     * 获取物品详情
     */
    @GET("shopServer/goods/getGoodsDetail/{goodsId}")
    suspend fun getGoodsDetail(@Path("goodsId") goodsId: String): BaseResp<Goods>

    /**
     * 购买物品
     */
    @POST("shopServer/goods/buy")
    suspend fun buy(
        @Query("count") count: Int,
        @Query("goodsId") goodsId: String
    ): BaseResp<Any?>

    /**
     * 券兑换商品
     */
    @POST("shopServer/goods/exchangeGoodsWithSynthesis")
    suspend fun exchangeGoodsWithSynthesis(
        @Query("addressId") addressId: String,
        @Query("count") count: Int,
        @Query("goodsId") goodsId: String
    ): BaseResp<Any?>


    /**
     * 购买VIP物品
     */
    @POST("shopServer/goods/vipGoodsBuy")
    suspend fun vipGoodsBuy(
        @Query("goodsId")       goodsId: String,
        @Query("count")         count: Int,
        @Query("vip")           vip: Int
    ): BaseResp<Any?>

    /**
     * 商品置换
     */
    @POST("shopServer/goods/displaceGoods")
    suspend fun displaceGoods( @Body req: DisplaceGoodsReq): BaseResp<Any?>

    /**
     * 获取商品置换物品列表
     */
    @GET("shopServer/goods/getDisplaceGoodsList")
    suspend fun getDisplaceGoodsList(@Query("channel") channel: Int? = 1): BaseResp<List<Goods>>

    /**
     * 获取物品置换记录
     */
    @GET("shopServer/goods/getDisplaceGoodsRecord")
    suspend fun getDisplaceGoodsRecord(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ):BaseResp<List<DisplaceRecord>>

    /**
     * 获取物品置换详情记录
     */
    @GET("shopServer/goods/getDisplaceGoodsDetailRecord")
    suspend fun getDisplaceGoodsDetailRecord(
        @Query("displaceRecordId") displaceRecordId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ):BaseResp<List<DisplaceRecord>>

    /**
     * 积分兑换商品
     */
    @POST ("shopServer/goods/buyGoodsWithScore")
    /**
     * Both arguments are required and go into the query string of the POST. The result is typed
     * BaseResp<Any?>, so callers get no typed data beyond the BaseResp wrapper itself.
     */
    suspend fun buyGoodsWithScore(
        @Query("count") count: Int,
        @Query("goodsId") goodsId: String,
    ):BaseResp<Any?>

    /**
     * 券兑换商品列表
     */
    @GET("shopServer/goods/getSynthesisGoodsList")
    suspend fun getSynthesisGoodsList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("orderField") orderField: String?,
        @Query("orderType") orderType: String?,
        @Query("channel") channel: Int? = 1
    ):BaseResp<List<Goods>>


    /**
     * 积分兑换商品列表
     */
    @GET("shopServer/goods/getScoreGoodsList")
    suspend fun getScoreGoodsList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("orderField") orderField: String?,
        @Query("orderType") orderType: String?,
    ):BaseResp<List<Goods>>


}
