/*
 * Fetches the VIP config list through a VipApi client, passing the response through handle()
 * inside the inherited request wrapper.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.VipApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class VipRepository : BaseRepository() {
    /**
     * Built once, on first access, with basic auth headers.
     */
    private val vipApi by lazy {
        val headers = BaseHeader().addBasicAuth()
        RetrofitHelper.getRetrofit("https://app.example/api/", headers.headers).create(VipApi::class.java)
    }

    suspend fun getVipConfigList() = request {
        vipApi.getVipConfigList().handle()
    }

}
