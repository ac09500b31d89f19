/*
 * Lists records and queries and opens boxes through a DiyApi client, each suspend method wrapping
 * the API call and its handle() conversion in the request block inherited from BaseRepository.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.DiyApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.OpenRecord
import com.bridalix.app.bean.OpenResult
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class DiyRepository : BaseRepository() {
    private val diyApi by lazy {
        RetrofitHelper.getRetrofit("https://service.example/api/", BaseHeader().addBasicAuth().headers)
            .create(DiyApi::class.java)
    }

    suspend fun getList(page: Int = 1, pageSize: Int = 20): List<OpenRecord> =
        request { diyApi.getList(page, pageSize).handle() }

    suspend fun getMyList(page: Int = 1, pageSize: Int = 20): List<OpenRecord> =
        request { diyApi.getMyList(page, pageSize).handle() }

    suspend fun queryInfo(percentage: Int, dreamGoodsId: String, baseGoodsId: String): Long =
        request { diyApi.queryInfo(percentage, dreamGoodsId, baseGoodsId).handle() }

    /**
     * Because count comes first with a default while the rest have none, callers can skip it only
     * with named arguments; for example, openBox(percentage = 50, dreamGoodsId = a, baseGoodsId =
     * b) sends count 1.
     */
    suspend fun openBox(count: Int = 1, percentage: Int, dreamGoodsId: String, baseGoodsId: String): OpenResult =
        request { diyApi.openBox(count, percentage, dreamGoodsId, baseGoodsId).handle() }

}
