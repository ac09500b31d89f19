/*
 * Declares the Retrofit suspend endpoints under shopServer/order/ for orders: a paged list,
 * detail, freight amount and description, cancel, finish, and order creation, including a
 * phone-bill order. getOrderList defaults to page 1 with 20 per page and omits status when it is
 * null. createOrder sends remark only when it is not null and returns a list of strings.
 */
package com.bridalix.app.api

import com.bridalix.app.bean.Order
import com.bridalix.app.data.BaseResp
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderApi {

    // 查询订单列表
    @GET("shopServer/order/getList")
    suspend fun getOrderList(
        @Query("limit") limit: Int = 20,
        @Query("page") page: Int = 1,
        @Query("status") status: Int? = null
    ): BaseResp<List<Order>>


    // 查询订单详情
    @GET("shopServer/order/getOrderDetail")
    suspend fun getOrderDetail(@Query("orderId") orderId: String): BaseResp<Order>


    /**
     * A POST whose only argument is a query parameter. It takes the same single storeIdList string
     * as createOrder and returns the freight as a Long.
     */
    @POST("shopServer/order/getOrderFreight")
    suspend fun getOrderFreight(
        @Query("storeIdList") storeIdList: String
    ): BaseResp<Long>


    // 获取运费说明
    @GET("shopServer/order/getFreightDes")
    suspend fun getFreightDes(): BaseResp<String>

    // 取消订单
    @POST("shopServer/order/cancelOrder")
    suspend fun cancelOrder(@Query("orderId") orderId: String): BaseResp<Any?>

    // 完成订单
    @POST("shopServer/order/finish")
    suspend fun finishOrder(@Query("orderId") orderId: String): BaseResp<Any?>

    // 下单
    @POST("shopServer/order/createOrder")
    suspend fun createOrder(
        @Query("addressId") addressId: String,
        @Query("storeIdList") storeIdList: String,
        @Query("remark") remark: String? = null
    ): BaseResp<List<String>>


    // 创建话费 订单
    @POST("shopServer/order/createTelephoneBillOrder")
    suspend fun createTelephoneBillOrder(
        @Query("storeId")       storeId: String,
        @Query("phone") phone: String
    ): BaseResp<List<String>>
}
