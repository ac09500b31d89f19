/*
 * Reads sign info as a list of integers and performs a sign call, each through handle inside the
 * inherited request block.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.SignApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class SignRepository: BaseRepository() {

    /**
     * Created lazily on first use, with basic-auth headers from BaseHeader.
     */
    private val signApi: SignApi by lazy {
        RetrofitHelper.getRetrofit(
            "https://home.example/api/",
            BaseHeader().addBasicAuth().headers
        ).create(SignApi::class.java)
    }

    suspend fun getSignInfo(): List<Int> = request {
        handle(signApi.getSignInfo())
    }

    suspend fun sign(): Long = request {
        handle(signApi.sign())
    }
}
