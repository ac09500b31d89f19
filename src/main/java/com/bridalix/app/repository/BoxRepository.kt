/*
 * Repository whose suspend functions each make one BoxApi call inside the inherited request block
 * and pass the response through handle(). Two lazily built Retrofit clients share one base URL and
 * differ only in headers: one uses BaseHeader headers as they are, the other adds Basic auth. The
 * user's own draw records, opening a box and drawing from the recycle box go through the auth
 * client; the other calls use the plain one. The class holds no state besides these two clients,
 * so calls may come in any order.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.BoxApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.Box
import com.bridalix.app.bean.BoxEngine
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.OpenRecord
import com.bridalix.app.bean.OpenResult
import com.bridalix.app.constant.ChannelConstant
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

/**
 * 盲盒仓库
 */
class BoxRepository : BaseRepository() {

    /**
     * The lazy initializer runs once, on first access, and every later call reuses the same
     * client.
     */
    private val boxApi by lazy {
        RetrofitHelper.getRetrofit("https://api.box-shop.example/api/",BaseHeader().headers).create(BoxApi::class.java)
    }

    // 带 Basic 认证头的接口
    private val boxAuthApi by lazy {
        // Same base URL as boxApi; only addBasicAuth() on the headers sets the two clients apart.
        RetrofitHelper.getRetrofit("https://api.box-shop.example/api/",BaseHeader().addBasicAuth().headers).create(BoxApi::class.java)
    }

    /**
     * 获取盲盒列表
     * @param type 盲盒类型
     * @param page 页码
     * @param pageSize 每页数量
     */
    suspend fun getBoxList(
        type: Int,
        page: Int = 1,
        pageSize: Int = 20
    ): List<Box> {
        return request {
            // The API takes page and pageSize before type, unlike this method's parameter order.
            // The channel id always comes from ChannelConstant, not the caller. With defaults, the
            // first page of 20 is requested.
            boxApi.getBoxList(page, pageSize, type, ChannelConstant.channelId).handle()
        }
    }

    /**
     * 根据id获取盲盒详情
     */
    suspend fun getBoxDetail(boxId: String): Box {
        return request {
            boxApi.getBoxDetail(boxId).handle()
        }
    }

    /**
     * 直播滚动中奖信息
     */
    suspend fun openBoxRecord(): List<OpenRecord> {
        return request {
            boxApi.openBoxRecord().handle()
        }
    }

    /**
     * 根据盲盒id获取中奖列表
     */
    suspend fun openBoxRecordByBoxId(boxId: String): List<OpenRecord> {
        return request {
            boxApi.openBoxRecordByBoxId(boxId).handle()
        }
    }

    /**
     * 根据盲盒id和等级获取中奖轮播
     */
    suspend fun getListByBoxIdAndLevel(
        boxId: String,
        level: Int,
        page: Int
    ): List<OpenRecord> {
        return request {
            boxApi.getListByBoxIdAndLevel(boxId, level, page).handle()
        }
    }

    /**
     * 个人限定专区我的抽奖记录
     */
    suspend fun getMyList(page: Int): List<OpenRecord> {
        return request {
            boxAuthApi.getMyList(page).handle()
        }
    }

    /**
     * 开盲盒
     */
    suspend fun openBox(
        boxId: String,
        count: Int,
        type: Int,
        redBagRecordId: String?,
        reloadId: String?): OpenResult {
        return request {
            // The nullable redBagRecordId and reloadId are forwarded unchanged, including null.
            boxAuthApi.openBox(boxId, count, type, redBagRecordId, reloadId).handle()
        }
    }

    /**
     * 获取回收箱能量进度
     */
    suspend fun getEnergyInfo(
        boxId: String
    ): BoxEngine {
        return request {
            boxApi.getEnergyInfo(boxId).handle()
        }
    }

    /**
     * 从回收箱抽奖
     */
    suspend fun userGetGiveGoods(
        storeIds: String
    ): List<Goods> {
        return request {
            // Also uses the Basic-auth client, with storeIds sent as one string.
            boxAuthApi.userGetGiveGoods(storeIds).handle()
        }
    }

    /**
     * 商品-参与抽奖的盲盒
     */
    suspend fun getBoxListByGoodsId(
        goodsId: String
    ): List<Box> {
        return request {
            boxApi.getBoxListByGoodsId(goodsId).handle()
        }
    }
}
