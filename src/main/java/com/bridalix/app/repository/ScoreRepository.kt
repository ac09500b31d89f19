/*
 * Loads score types and paged score records, wrapping each API call in handle inside the inherited
 * request block.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.ScoreApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.ScoreRecord
import com.bridalix.app.bean.ScoreType
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class ScoreRepository : BaseRepository() {

    /**
     * Created on first access, so constructing the repository builds no Retrofit client.
     */
    private val scoreApi: ScoreApi by lazy {
        RetrofitHelper.getRetrofit(
            "https://home.example/api/",
            BaseHeader().addBasicAuth().headers
        ).create(ScoreApi::class.java)
    }

    suspend fun getScoreTypeList(): List<ScoreType> =
        request { handle(scoreApi.getScoreTypeList()) }

    /**
     * Defaults request page 1 of 20 entries with changeCode 0; a null changeCode is passed through
     * unchanged.
     */
    suspend fun getScoreRecord(page: Int = 1, pageSize: Int = 20, changeCode: Int? = 0): List<ScoreRecord> =
        request { handle(scoreApi.getScoreRecord(page, pageSize, changeCode)) }
}
