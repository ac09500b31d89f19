/*
 * Lists red bag goods, pages through the user's purchase record and places purchases over HTTP.
 * Each call goes through one shared, lazily built RedBagGoodsApi and then handle(), inside the
 * inherited request block.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.RedBagGoodsApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.RedBagGoods
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class RedBagGoodsRepository : BaseRepository() {
    private val redBagGoodsApi: RedBagGoodsApi by lazy {
        val headers = BaseHeader().addBasicAuth().headers
        RetrofitHelper.getRetrofit("https://home.example/api/", headers).create(RedBagGoodsApi::class.java)
    }

    suspend fun getList(): List<RedBagGoods> = request {
        redBagGoodsApi.getList().handle()
    }

    /**
     * The page number goes to the API unchanged, so the server decides the numbering and what an
     * out-of-range page returns.
     */
    suspend fun getMyBuyRecord(page: Int): List<RedBagGoods> = request {
        redBagGoodsApi.getMyBuyRecord(page).handle()
    }

    /**
     * Sends the item id and quantity as given, with no range check on count here.
     */
    suspend fun buy(id: String, count: Int) = request {
        redBagGoodsApi.buy(id, count).handle()
    }
}
