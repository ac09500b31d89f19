/*
 * Declares the Retrofit suspend endpoints under shopServer/synthesis/ for synthesis vouchers. They
 * cover paged lists with optional sort and type, the total count, a POST getSynthesis returning a
 * list, giving by user number, manual and automatic upgrades, and the upgrade records. A nullable
 * query argument is left out when null, so updateSynthesis without useMoney sends only
 * synthesisId. Both upgrade calls return a nullable SynthesisLevelUp, so callers must handle a
 * response with no data.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.Synthesis
import com.bridalix.app.bean.SynthesisLevelUp
import com.bridalix.app.bean.SynthesisRecord
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * giveSynthesisByUserNO takes userNO as an Int, while RedBagApi.giveByUserNO and
 * StoreApi.giveStoreGoods take their user number as a String. getSynthesisCount returns its total
 * as a single Synthesis.
 */
interface SynthesisApi {
    //获取我的合成券列表
    @GET("shopServer/synthesis/getList")
    suspend fun getList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("orderField") orderField: String?,
        @Query("orderType") orderType: String?,
        @Query("type") type: Int?,
    ): BaseResp<List<Synthesis>>


    //将合成券赠送给指定用户
    @POST("shopServer/synthesis/giveSynthesisByUserNO")
    suspend fun giveSynthesisByUserNO(
        @Query("synthesisId") synthesisId: String,
        @Query("userNO") userNO: Int
    ): BaseResp<Void?>


    //获取合成券总额
    @GET("shopServer/synthesis/getSynthesisCount")
    suspend fun getSynthesisCount(): BaseResp<Synthesis>



    //获取合成券
    @POST("shopServer/synthesis/getSynthesis")
    suspend fun getSynthesis(): BaseResp<List<Synthesis>>


    //合成券升级
    @POST("shopServer/synthesis/updateSynthesis")
    suspend fun updateSynthesis(@Query("synthesisId") synthesisId: String, @Query("useMoney") useMoney: Int?): BaseResp<SynthesisLevelUp?>

    //自动合成券升级
    @POST("shopServer/synthesis/autoUpdateSynthesis")
    suspend fun autoUpdateSynthesis(@Query("synthesisId") synthesisId: String): BaseResp<SynthesisLevelUp?>

    //合成券升级记录
    @GET("shopServer/synthesis/getRecordList")
    suspend fun getRecordList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("orderField") orderField: String?,
        @Query("orderType") orderType: String?,
    ): BaseResp<List<SynthesisRecord>>





}
