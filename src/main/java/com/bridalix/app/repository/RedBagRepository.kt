/*
 * Wraps the red-packet HTTP endpoints as suspend functions. Each one forwards its arguments to a
 * single RedBagApi call, passes the response through handle, and runs that inside the inherited
 * request block. Some calls replace a null result from handle with a default value.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.RedBagApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class RedBagRepository : BaseRepository(){

    /**
     * The client is built on first use and then shared by every method. Its headers come from
     * BaseHeader with basic auth added.
     */
    private val redBagApi: RedBagApi by lazy {
        RetrofitHelper.getRetrofit(
            "https://home.example/api/", BaseHeader()
                .addBasicAuth().headers
        ).create(RedBagApi::class.java)
    }

    suspend fun getDefaultUseRedBag(
        boxId: String,
        amount:Long
    ): RedPacket? = request {
        // The amount argument travels as the API's amount query parameter.
        handle(redBagApi.getDefaultUseRedBag(boxId = boxId, amount = amount))
    }

    suspend fun getUnReadRedBagTotalAmount():Long = request {
        // A null result from handle becomes 0L, so callers always get a number.
        handle(redBagApi.getUnReadRedBagTotalAmount()) ?: 0L
    }

    suspend fun getMyValidRedBag(
        boxId: String,
        amount:Long
    ): List<RedPacket> = request {
        handle(redBagApi.getMyValidRedBag(boxId = boxId, amount = amount))
    }

    suspend fun getAllRedBagRecordList(status: Int): List<RedPacket> = request {
        handle(redBagApi.getAllRedBagRecordList(status = status))
    }

    suspend fun getMyRedBagRecordList(
        status: Int,
        page: Int
    ): List<RedPacket> = request {
        handle(redBagApi.getMyRedBagRecordList(status = status, page = page))
    }

    suspend fun getMyGetGiveRecord(page: Int): List<RedPacket> = request {
        handle(redBagApi.getMyGetGiveRecord(page = page))
    }

    suspend fun getMyGiveRecord(page: Int): List<RedPacket> = request{
        handle(redBagApi.getMyGiveRecord(page = page))
    }

    //转赠给用户
    suspend fun giveByUser(list: List<RedPacket>,toUserNO: String) = request {
        // joinToString uses its default ", " separator, so ids "a" and "b" are sent as "a, b".
        handle(redBagApi.giveByUserNO(redBagIdList = list.joinToString { it.id },toUserNO))
    }

    suspend fun giveByShare(list: List<RedPacket>) :String= request {
        // A null result becomes an empty string.
        handle(redBagApi.giveByShare(redBagIdList = list.joinToString { it.id })) ?: ""
    }

    suspend fun getByShare(shareId: String): Long = request {
        // A null result becomes 0L.
        handle(redBagApi.getByShare(shareId = shareId)) ?: 0L
    }
}
