/*
 * Creates a Retrofit proxy for service interface T, built by RetrofitHelper.getRetrofit from the
 * base URL and a BaseHeader's headers.
 */
package com.bridalix.app.network.utils

import com.bridalix.app.base.BaseHeader
import com.bridalix.app.network.http.RetrofitHelper

object HttpUtils {

    inline fun <reified T> createService(
        baseUrl: String,
        baseHeader: BaseHeader = BaseHeader()
    ): T {

        val retrofit = RetrofitHelper.getRetrofit(baseUrl, baseHeader.headers)
        return retrofit.create(T::class.java)
    }

    /**
     * Differs only in its default header set, from BaseHeader().addBasicAuth(), which an explicit
     * argument replaces.
     */
    inline fun <reified T> createAuth(
        baseUrl: String,
        baseHeader: BaseHeader = BaseHeader().addBasicAuth()
    ): T {

        val retrofit = RetrofitHelper.getRetrofit(baseUrl, baseHeader.headers)
        return retrofit.create(T::class.java)
    }

}
