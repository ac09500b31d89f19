/*
 * Reads recharge reward data over HTTP. Each suspend method wraps a single RechargeRewardApi call
 * plus handle() in the inherited request block, and all of them share one lazily created API
 * instance.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.RechargeRewardApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.RechargeReward
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class RechargeRewardRepository : BaseRepository() {
    /**
     * The auth headers are read once, when this is first accessed, and are then fixed for the life
     * of the repository.
     */
    private val rechargeRewardApi: RechargeRewardApi by lazy {
        val headers = BaseHeader().addBasicAuth().headers
        RetrofitHelper.getRetrofit("https://home.example/api/", headers).create(RechargeRewardApi::class.java)
    }

    suspend fun getList(): List<RechargeReward> = request {
        rechargeRewardApi.getList().handle()
    }

    /**
     * No return type is declared, so the result type follows whatever handle() returns for this
     * endpoint.
     */
    suspend fun get(rechargeRewardId: String) = request {
        rechargeRewardApi.get(rechargeRewardId).handle()
    }

    suspend fun getTodayRecharge(): Long = request {
        rechargeRewardApi.getTodayRecharge().handle()
    }
}
