/*
 * Retrofit suspend endpoints for gifting: a paged record list filtered by type, and a member
 * lookup by account number.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.GiveRecord
import com.bridalix.app.bean.User
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The record list defaults to 20 per page; a null sort field or order is left out of the request.
 */
interface GiveApi {

    /**
     * 赠送记录查询
     */
    @GET("shopServer/give/getGiveRecordList")
    suspend fun getGiveRecordList(
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
        @Query("orderField") orderField: String? = null,
        @Query("orderType") orderType: String? = null,
    ): BaseResp<List<GiveRecord>>

    /**
     * 根据账号查询会员信息
     */
    @GET("shopServer/give/getUserInfoByUserNO")
    suspend fun getUserInfoByUserNO(
        @Query("userNO") userNO: String,
    ): BaseResp<User>


}
