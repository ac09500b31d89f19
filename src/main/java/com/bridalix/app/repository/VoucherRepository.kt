/*
 * Passes a code to VoucherApi.exchange through a client with basic auth headers, running handle()
 * on the response inside the inherited request wrapper.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.VoucherApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class VoucherRepository : BaseRepository() {
    /**
     * Created on the first exchange call and reused afterwards.
     */
    private val voucherApi by lazy {
        val headers = BaseHeader().addBasicAuth()
        RetrofitHelper.getRetrofit("https://app.example/api/", headers.headers)
            .create(VoucherApi::class.java)
    }

    suspend fun exchange(code: String) = request {
        voucherApi.exchange(code).handle()
    }
}
