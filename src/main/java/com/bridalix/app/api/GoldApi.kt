/*
 * Retrofit suspend endpoints for gold coin change records and gold types.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.GoldRecord
import com.bridalix.app.bean.GoldType
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * changeCode has no default, so every caller must pass it; passing null drops that filter from the
 * request.
 */
interface GoldApi {

    /**
     * 福币变动记录
     */
    @GET("shopServer/gold/getGoldRecord")
    suspend fun getGoldRecord(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("changeCode") changeCode: Int?
    ): BaseResp<List<GoldRecord>>


    /**
     * 福币类型
     */
    @GET("shopServer/gold/getGoldTypeList")
    suspend fun getGoldTypeList(): BaseResp<List<GoldType>>


}
