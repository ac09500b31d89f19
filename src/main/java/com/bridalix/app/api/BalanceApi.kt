/*
 * Retrofit suspend endpoints for balance change records and balance categories.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.Balance
import com.bridalix.app.bean.BalanceType
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The record query needs page and limit. The sort field, sort order, change code and date default
 * to null, and Retrofit leaves null query parameters out of the URL.
 */
interface BalanceApi {
    /**
     * 余额变动记录
     */
    @GET("shopServer/balance/getBalanceRecord")
    suspend fun getBalanceRecord(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("orderField") orderField: String? = null,
        @Query("orderType") orderType: String? = null,
        @Query("changeCode") changeCode: Int? = null,
        @Query("dateStr") dateStr: String? = null,
    ): BaseResp<List<Balance>>

    /**
     * 余额类目
     */
    @GET("shopServer/balance/getBalanceTypeList")
    suspend fun getBalanceTypeList(): BaseResp<List<BalanceType>>

}
