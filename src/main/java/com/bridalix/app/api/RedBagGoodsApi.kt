/*
 * Declares the Retrofit suspend endpoints under shopServer/redBagGoods/: the package list, and the
 * user's paged buy records at 20 per page by default.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.RedBagGoods
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * buy sends id and count as query parameters on a POST and returns an untyped BaseResp.
 */
interface RedBagGoodsApi {

    //获取礼包列表
    @GET("shopServer/redBagGoods/getList")
    suspend fun getList(): BaseResp<List<RedBagGoods>>

    //获取我的礼包购买记录
    @GET("shopServer/redBagGoods/getMyBuyRecord")
    suspend fun getMyBuyRecord(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
        @Query("orderField") orderField: String? = null,
        @Query("orderType") orderType: String? = null
    ): BaseResp<List<RedBagGoods>>


    //购买礼包
    @POST("shopServer/redBagGoods/buy")
    suspend fun buy(@Query("id") id: String,  @Query("count") count: Int): BaseResp<Any?>

}
