/*
 * Fetches gift records and looks up a user by number through a GiveApi client built lazily with
 * basic-auth headers, each suspend call running inside BaseRepository's request block.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.GiveApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.GiveRecord
import com.bridalix.app.bean.User
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class GiveRepository : BaseRepository() {
    private val giveApi by lazy {
        RetrofitHelper.getRetrofit("https://service.example/api/", BaseHeader().addBasicAuth().headers)
            .create(GiveApi::class.java)
    }

    /**
     * Both type and page are required here, and this method sends no page size.
     */
    suspend fun getGiveRecordList(type: Int, page: Int): List<GiveRecord> =
        request { giveApi.getGiveRecordList(type, page).handle() }

    suspend fun getUserInfoByUserNO(userNO: String): User =
        request { giveApi.getUserInfoByUserNO(userNO).handle() }
}
