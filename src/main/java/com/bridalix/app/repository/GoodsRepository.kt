/*
 * Exposes goods-related HTTP endpoints as suspend functions that return parsed results. Each
 * method forwards its arguments to a lazily built Retrofit GoodsApi, passes the response through
 * handle(), and runs the call inside the base class's request block. Some calls add
 * ChannelConstant.channelId themselves, so callers never supply a channel. Paged calls default to
 * page 1 with 20 items.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.GoodsApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.DisplaceRecord
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.Store
import com.bridalix.app.constant.ChannelConstant
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper
import com.bridalix.app.req.DisplaceGoodsReq

class GoodsRepository : BaseRepository() {
    /**
     * Built on first access, so the Retrofit client and the header set from addBasicAuth are
     * created once and shared by every method of this repository.
     */
    private val goodsApi by lazy { RetrofitHelper.getRetrofit("https://api.shop.example/api/", BaseHeader().addBasicAuth().headers).create(GoodsApi::class.java) }
    /**
     * The nullable sort and name filters default to null and flag defaults to 0; all of them are
     * forwarded to the endpoint unchanged.
     */
    suspend fun getAllGoodsListOrderByPrice(
        page: Int = 1,
        pageSize: Int = 20,
        flag: Int? = 0,
        orderField: String? = null,
        orderType: String? = null,
        name: String? = null
    ): List<Goods> = request {
        goodsApi.getAllGoodsListOrderByPrice(page, pageSize, flag, orderField, orderType, name).handle()
    }

    /**
     * The channel id comes from ChannelConstant, not from the caller.
     */
    suspend fun getDisplaceGoodsList(): List<Goods> = request {
        goodsApi.getDisplaceGoodsList(ChannelConstant.channelId).handle()
    }

    suspend fun getDisplaceGoodsRecord(page: Int = 1, pageSize: Int = 20): List<DisplaceRecord> = request {
        goodsApi.getDisplaceGoodsRecord(page, pageSize).handle()
    }

    /**
     * Pages through the entries of one displace record, identified by displaceRecordId.
     */
    suspend fun getDisplaceGoodsDetailRecord(displaceRecordId: String, page: Int = 1, pageSize: Int = 20): List<DisplaceRecord> = request {
        goodsApi.getDisplaceGoodsDetailRecord(displaceRecordId, page, pageSize).handle()
    }

    suspend fun getGoodsDetail(id: String): Goods = request {
        goodsApi.getGoodsDetail(id).handle()
    }

    suspend fun getSynthesisGoodsList(page: Int = 1, pageSize: Int = 20, orderField: String? = null, orderType: String? = null): List<Goods> = request {
        goodsApi.getSynthesisGoodsList(page, pageSize, orderField, orderType, ChannelConstant.channelId).handle()
    }

    suspend fun getScoreGoodsList(page: Int = 1, pageSize: Int = 20, orderField: String? = null, orderType: String? = null): List<Goods> = request {
        goodsApi.getScoreGoodsList(page, pageSize, orderField, orderType).handle()
    }

    suspend fun getVipGoodsList(): List<Goods> = request {
        goodsApi.getVipGoodsList().handle()
    }

    /**
     * No return type is declared, so it is inferred from what handle() yields for this endpoint.
     */
    suspend fun buy(count: Int, goodsId: String) = request {
        goodsApi.buy(count, goodsId).handle()
    }

    suspend fun exchangeGoodsWithSynthesis(addressId: String, count: Int, goodsId: String) = request {
        goodsApi.exchangeGoodsWithSynthesis(addressId, count, goodsId).handle()
    }

    suspend fun buyGoodsWithScore(count: Int, goodsId: String) = request {
        goodsApi.buyGoodsWithScore(count, goodsId).handle()
    }

    /**
     * Builds the request body inside the request block, so any failure there is handled the same
     * way as a failed network call.
     */
    suspend fun displaceGoods(goodsIdParam: String, listParam: List<Store>) = request {
        // Only each Store's id is sent, in list order; an empty list produces an empty storeIdArr.
        val list = listParam.map { it.id }
        val req = DisplaceGoodsReq()
        req.goodsId = goodsIdParam
        req.storeIdArr = list.toMutableList()
        goodsApi.displaceGoods(req).handle()
    }

    suspend fun vipGoodsBuy(goodsId: String, count: Int, vip: Int) = request { goodsApi.vipGoodsBuy(goodsId, count, vip).handle() }
}
