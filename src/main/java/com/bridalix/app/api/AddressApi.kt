/*
 * Declares Retrofit suspend endpoints for shipping addresses, each returning the server's BaseResp
 * wrapper. Add and update send their fields as query parameters even on POST. The address path
 * goes under the "area" key, and defaultSelected is 0 unless given. Update also sends the record
 * id.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.Address
import com.bridalix.app.bean.Region
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Delete, detail and set-default identify an address by its id string; the list, default-address
 * and region calls take no parameters.
 */
interface AddressApi {
    /**
     * 添加用户收货地址
     */
    @POST("shopServer/address/addAddress")
    suspend fun addAddress(
        @Query("area") addressPath: String,
        @Query("detailAddress") detailAddress: String,
        @Query("mobile") mobile: String,
        @Query("name") name: String,
        @Query("defaultSelected") defaultSelected: Int = 0
    ): BaseResp<Any>

    /**
     * 删除收货地址
     */
    @POST("shopServer/address/deleteAddress")
    suspend fun deleteAddress(
        @Query("id") id: String,
    ): BaseResp<Any>

    /**
     * 获取默认收货地址
     */
    @GET("shopServer/address/getDefaultAddress")
    suspend fun getDefaultAddress(): BaseResp<Address>

    /**
     * 获取地址详情
     */
    @GET("shopServer/address/getEntity")
    suspend fun getEntity(
        @Query("id") id: String,
    ): BaseResp<Address>

    /**
     * 获取地址列表
     */
    @GET("shopServer/address/getMyAddressList")
    suspend fun getMyAddressList(): BaseResp<List<Address>>

    /**
     * 获取地区信息
     */
    @GET("shopServer/address/getRegionInfo")
    suspend fun getRegionInfo(): BaseResp<List<Region>>

    /**
     * 编辑修改地址信息
     */
    @POST("shopServer/address/updateAddress")
    suspend fun updateAddress(
        @Query("id") id: String,
        @Query("area") addressPath: String,
        @Query("detailAddress") detailAddress: String,
        @Query("mobile") mobile: String,
        @Query("name") name: String,
        @Query("defaultSelected") defaultSelected: Int = 0
    ): BaseResp<Any>


    /**
     * 修改默认收货地址
     */
    @POST("shopServer/address/updateDefaultAddress")
    suspend fun updateDefaultAddress(
        @Query("id") id: String,
    ): BaseResp<Any>
}
