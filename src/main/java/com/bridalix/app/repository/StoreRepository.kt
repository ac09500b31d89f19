/*
 * Wraps a lazily built Retrofit StoreApi, set up with basic-auth headers and a fixed base URL, in
 * suspend methods that each run one store call inside the base class's request block and pass the
 * response through handle. Goods lists are flattened to their storeId values before the recycle
 * and give calls.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.StoreApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class StoreRepository : BaseRepository() {
    /**
     * Lazy, so the client is built on first use and then reused by every call.
     */
    private val storeApi by lazy {
        val baseHeader = BaseHeader().addBasicAuth()
        RetrofitHelper.getRetrofit("https://home.shop.example/api/", baseHeader.headers)
            .create(StoreApi::class.java)
    }

    suspend fun recycleStoreGoods(list: List<Goods>) = request {
        // 回收
        val idList = list.joinToString { it.storeId }
        storeApi.recycleStoreGoods(idList).handle()
    }

    /**
     * A null level is forwarded unchanged to the API.
     */
    suspend fun recycleAll(level: String?) = request {
        // 一键回收
        storeApi.recycleAll(level).handle()
    }

    suspend fun getMyStoreList() = request {
        // 我的门店-玩家门店
        storeApi.getMyStoreList().handle()
    }

    suspend fun getMyAllStoreList() = request {
        // 我的门店-门店贩卖总价值列表
        storeApi.getMyAllStoreList().handle()
    }

    suspend fun getMyStoreInfo(level: String?) = request {
        // 玩家门店-门店信息
        storeApi.getMyStoreInfo(level).handle()
    }

    suspend fun giveStoreGoods(userNO: String, list: List<Goods>) = request {
        // 赠送
        val idList = list.joinToString { it.storeId }
        // The ids are joined the same way as in recycleStoreGoods.
        storeApi.giveStoreGoods(userNO, idList).handle()
    }

}
