/*
 * Wraps the order endpoints of an HTTP API behind suspend methods. Each method calls one OrderApi
 * function, unwraps its response with handle() and runs that inside the inherited request block.
 * Every method shares one lazily created client, so nothing is set up until the first call.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.OrderApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.Order
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class OrderRepository : BaseRepository() {

    /**
     * Created on first access with basic-auth headers, then reused by every method.
     */
    private val orderApi: OrderApi by lazy {
        RetrofitHelper.getRetrofit(
            baseUrl = "https://shop.example/api/",
            headers = BaseHeader().addBasicAuth().headers
        )
            .create(OrderApi::class.java)
    }

    suspend fun getOrderList(page: Int = 1, status: Int?): List<Order> {
        return request { orderApi.getOrderList(page = page, status = status).handle() }
    }

    suspend fun getOrderDetail(orderId: String): Order {
        return request { orderApi.getOrderDetail(orderId).handle() }
    }

    suspend fun createOrder(addressId: String, list: List<Goods>, remark: String?): List<String> {
        return request {
            orderApi.createOrder(
                addressId = addressId,
                storeIdList = list.joinToString { it.storeId },
                remark = remark
            ).handle()
        }
    }

    suspend fun createTelephoneBillOrder(storeId: String, phone: String): List<String> {
        return request {
            orderApi.createTelephoneBillOrder(
                storeId = storeId,
                phone = phone
            ).handle()
        }
    }

    suspend fun cancelOrder(orderId: String): Any? {
        return request { orderApi.cancelOrder(orderId).handle() }
    }

    suspend fun finishOrder(orderId: String): Any? {
        return request { orderApi.finishOrder(orderId).handle() }
    }

    suspend fun getOrderFreight(list: List<Goods>): Long {
        // Store ids are joined the same way as in createOrder.
        return request { orderApi.getOrderFreight(list.joinToString { it.storeId }).handle() }
    }

    suspend fun getFreightDes(): String {
        return request { orderApi.getFreightDes().handle() }
    }
}
