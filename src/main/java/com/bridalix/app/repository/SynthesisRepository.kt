/*
 * Exposes the synthesis endpoints of a remote API as suspend functions that return decoded
 * results. Every method shares one SynthesisApi service, built with Retrofit against a fixed base
 * URL and basic-auth headers. Each method forwards its arguments unchanged to the matching service
 * call and unwraps the reply with handle(). It runs that inside the inherited request block, so
 * callers must invoke the methods from a coroutine.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.SynthesisApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.Synthesis
import com.bridalix.app.bean.SynthesisLevelUp
import com.bridalix.app.bean.SynthesisRecord
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class SynthesisRepository : BaseRepository() {
    /**
     * Built on first use, so constructing the repository does no network setup; the headers are
     * captured once then and reused for every later call.
     */
    private val synthesisApi by lazy {
        RetrofitHelper
            .getRetrofit("https://home.example/api/", BaseHeader().addBasicAuth().headers)
            .create(SynthesisApi::class.java)
    }

    /**
     * By default this asks for the first page of 40 items; null sort and type arguments are passed
     * through as null.
     */
    suspend fun getList(
        page: Int = 1,
        pageSize: Int = 40,
        orderField: String?= null,
        orderType: String?= null,
        type: Int? = null,
    ): List<Synthesis> {
        return request {
            synthesisApi.getList(page, pageSize, orderField, orderType, type).handle()
        }
    }

    suspend fun getSynthesis(): List<Synthesis?>? {
        return request {
            synthesisApi.getSynthesis().handle()
        }
    }

    suspend fun getSynthesisCount() : Synthesis? {
        return request {
            synthesisApi.getSynthesisCount().handle()
        }
    }

    suspend fun getRecordList(
        page: Int = 1,
        pageSize: Int = 40,
        orderField: String?= null,
        orderType: String?= null
    ): List<SynthesisRecord> {
        return request {
            synthesisApi.getRecordList(page, pageSize, orderField, orderType).handle()
        }
    }

    suspend fun updateSynthesis(synthesisId: String, useMoney : Int? = null): SynthesisLevelUp? {
        return request {
            synthesisApi.updateSynthesis(synthesisId, useMoney).handle()
        }
    }

    suspend fun autoUpdateSynthesis(synthesisId: String): SynthesisLevelUp? {
        return request {
            synthesisApi.autoUpdateSynthesis(synthesisId).handle()
        }
    }

    suspend fun giveSynthesisByUserNO(synthesisId: String, userNO: Int): Void? {
        return request {
            synthesisApi.giveSynthesisByUserNO(synthesisId, userNO).handle()
        }
    }
}
