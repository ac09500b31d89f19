/*
 * Declares the Retrofit suspend endpoints for the user's stores: lists, store info by level,
 * recycling the whole lot or chosen entries, and giving entries to another user. The recycle and
 * give calls return BaseResp<Void>, so only the wrapper carries information. Passing a null level
 * omits it from the query.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.Store
import com.bridalix.app.bean.StoreInfo
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StoreApi {


    // 查询我的仓库
    @GET("shopServer/store/getMyStoreList")
    suspend fun getMyStoreList(): BaseResp<List<Store>>


    // 查询所有的仓库
    @GET("shopServer/store/getMyAllStoreList")
    suspend fun getMyAllStoreList(): BaseResp<List<Store>>


    // 回收整箱
    @POST("shopServer/store/recycleAll")
    suspend fun recycleAll(@Query("level") level: String?): BaseResp<Void>


    /**
     * Unlike the other calls here, this one posts to shopServer/give/give. storeIds is one string,
     * so the caller must join several ids first.
     */
    @POST("shopServer/give/give")
    suspend fun giveStoreGoods(
        @Query("userNO") userNO: String,
        @Query("storeIds") storeIds: String
    ): BaseResp<Void>


    // 回收购买物品
    @POST("shopServer/store/recycleStoreGoods")
    suspend fun recycleStoreGoods(@Query("storeIdArr") storeIdArr: String): BaseResp<Void>

    // 获取我的仓库信息
    @GET("shopServer/store/getMyStoreInfo")
    suspend fun getMyStoreInfo(@Query("level") level: String?): BaseResp<StoreInfo>

}
