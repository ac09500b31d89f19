/*
 * Exposes the prize list, detail and join calls as suspend functions that pass their arguments
 * straight to PrizeApi and run each response through handle inside the inherited request block.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.PrizeApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.Prize
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

/**
 * Android 抽奖仓库。
 */
class PrizeRepository : BaseRepository() {
    private val prizeApi by lazy {
        RetrofitHelper.getRetrofit("https://app.example/api/", BaseHeader().addBasicAuth().headers)
            .create(PrizeApi::class.java)
    }

    /**
     * Called with no arguments, it requests page 1 with a page size of 20.
     */
    suspend fun getList(page: Int = 1, pageSize: Int = 20) = request { prizeApi.getList(page, pageSize).handle() }

    suspend fun getDetail(id: String) = request { prizeApi.getDetail(id).handle() }

    suspend fun join(id: String) = request { prizeApi.join(id).handle() }
}
