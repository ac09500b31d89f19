package com.bridalix.app.repository

import com.bridalix.app.api.VersionApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class VersionRepository : BaseRepository() {
    // Client without basic auth, used for the version lookup
    private val versionApi by lazy {
        val headers = BaseHeader()
        RetrofitHelper.getRetrofit("https://app.example/api/", headers.headers)
            .create(VersionApi::class.java)
    }

    /**
     * Built on first use and reused. It adds basic auth, and only getShareContent goes through it.
     */
    private val versionAuthApi by lazy {
        val headers = BaseHeader().addBasicAuth()
        RetrofitHelper.getRetrofit("https://app.example/api/", headers.headers)
            .create(VersionApi::class.java)
    }

    suspend fun getShareContent() = request {
        versionAuthApi.getShareContent().handle()
    }

    /**
     * Goes through versionApi, so this lookup is sent without basic auth.
     */
    suspend fun getVersionInfoByPlatform() = request {
        versionApi.getVersionInfoByPlatform().handle()
    }
}
