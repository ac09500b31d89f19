/*
 * Declares the Retrofit suspend endpoints under shopServer/redBag/ for red packets: records given
 * and received, the user's packets by status, packets usable for a box and amount, and giving by
 * user number or by share. Paged calls default to 20 per page and send no sort fields unless
 * passed. The give calls take redBagIdList as one string, so the caller must join several ids
 * before the call. The results of giveByShare, getByShare, getDefaultUseRedBag and
 * getUnReadRedBagTotalAmount are nullable, so callers must handle a missing payload.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.RedPacket
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getMyValidRedBag and getDefaultUseRedBag take the same boxId and amount pair; the first returns
 * a list and the second at most one RedPacket. getAllRedBagRecordList takes only status and has no
 * paging, unlike getMyRedBagRecordList.
 */
interface RedBagApi {
    /**
     * 获取赠送红包的记录
     */
    @GET("shopServer/redBag/getMyGiveRecord")
    suspend fun getMyGiveRecord(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
        @Query("orderField") orderField: String? = null,
        @Query("orderType") orderType: String? = null
    ): BaseResp<List<RedPacket>>


    /**
     * 按用户编号赠送红包
     */
    @POST("shopServer/redBag/giveByUserNO")
    suspend fun giveByUserNO(
       @Query("redBagIdList") redBagIdList: String,
       @Query("toUserNO") toUserNO: String,
    ): BaseResp<Any?>


    /**
     * 获取可使用的红包
     */
    @GET("shopServer/redBag/getMyValidRedBag")
    suspend fun getMyValidRedBag(
        @Query("boxId") boxId: String,
        @Query("amount") amount: Long
    ): BaseResp<List<RedPacket>>


    /**
     * 获取我的红包
     */
    @GET("shopServer/redBag/getAllRedBagRecordList")
    suspend fun getAllRedBagRecordList(@Query("status") status: Int): BaseResp<List<RedPacket>>



    /**
     * 获取我的红包
     */
    @GET("shopServer/redBag/getMyRedBagRecordList")
    suspend fun getMyRedBagRecordList(
        @Query("status") status: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
        @Query("orderField") orderField: String? = null,
        @Query("orderType") orderType: String? = null
    ): BaseResp<List<RedPacket>>


    /**
     * 获取收到赠送红包的记录
     */
    @GET("shopServer/redBag/getMyGetGiveRecord")
    suspend fun getMyGetGiveRecord(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
        @Query("orderField") orderField: String? = null,
        @Query("orderType") orderType: String? = null
    ): BaseResp<List<RedPacket>>


    /**
     * 赠送红包为分享
     */
    @POST("shopServer/redBag/giveByShare")
    suspend fun giveByShare(@Query("redBagIdList") redBagIdList: String): BaseResp<String?>


    /**
     * 获取分享的红包
     */
    @POST("shopServer/redBag/getByShare")
    suspend fun getByShare(@Query("shareId") shareId: String): BaseResp<Long?>


    /**
     * 获取打开盲盒默认可使用优惠券
     */
    @GET("shopServer/redBag/getDefaultUseRedBag")
    suspend fun getDefaultUseRedBag(
        @Query("boxId") boxId: String,
        @Query("amount") amount: Long
    ): BaseResp<RedPacket?>


    /**
     * 获取未读优惠券总额
     */
    @GET("shopServer/redBag/getUnReadRedBagTotalAmount")
    suspend fun getUnReadRedBagTotalAmount(): BaseResp<Long?>

}
