/*
 * Loads open-box amount rankings over HTTP. Each suspend method calls one RankApi endpoint, passes
 * the response through handle(), and runs inside the inherited request block.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.RankApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.Water
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class RankRepository : BaseRepository() {

    /**
     * Created lazily, so the headers and Retrofit client are built on the first ranking call and
     * then reused.
     */
    private val rankApi: RankApi by lazy {
        val headers = BaseHeader().addBasicAuth().headers
        RetrofitHelper.getRetrofit("https://home.example/api/", headers).create(RankApi::class.java)
    }

    suspend fun getOpenBoxAmountRankingInfo(): List<Water> = request {
        rankApi.getOpenBoxAmountRankingInfo().handle()
    }

    suspend fun getMyOpenBoxAmount(): List<Water> = request {
        rankApi.getMyOpenBoxAmount().handle()
    }


}
