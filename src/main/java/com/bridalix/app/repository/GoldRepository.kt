/*
 * Lists gold types and paged gold records through a GoldApi client that is created only when first
 * used, returning each call's handle() result through BaseRepository's request block.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.GoldApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.GoldRecord
import com.bridalix.app.bean.GoldType
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class GoldRepository : BaseRepository() {
    private val goldApi by lazy {
        RetrofitHelper.getRetrofit("https://service.example/api/", BaseHeader().addBasicAuth().headers)
            .create(GoldApi::class.java)
    }

    suspend fun getGoldTypeList(): List<GoldType> =
        request { goldApi.getGoldTypeList().handle() }

    /**
     * changeCode defaults to 0 but also accepts null, and either value is passed to the API
     * unchanged.
     */
    suspend fun getGoldRecord(page: Int = 1, pageSize: Int = 20, changeCode: Int? = 0): List<GoldRecord> =
        request { goldApi.getGoldRecord(page, pageSize, changeCode).handle() }

}
