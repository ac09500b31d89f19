/*
 * Loads balance types and paged balance records over the same basic-auth HTTP API, passing each
 * response through handle inside the inherited request wrapper.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.BalanceApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.Balance
import com.bridalix.app.bean.BalanceType
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class BalanceRepository : BaseRepository() {
    /**
     * Created on first use and then shared by both methods.
     */
    private val balanceApi by lazy {
        RetrofitHelper.getRetrofit(
            baseUrl = "https://home.backend.example/api/",
            headers = BaseHeader().addBasicAuth().headers
        ).create(BalanceApi::class.java)
    }

    suspend fun getBalanceTypeList(): List<BalanceType> {
        return request {
            handle(balanceApi.getBalanceTypeList())
        }
    }

    /**
     * By default this asks for page 1 with pageSize sent as limit 20. A null changeCode is passed
     * to the API call unchanged.
     */
    suspend fun getBalanceRecord(
        page: Int = 1,
        pageSize: Int = 20,
        changeCode: Int? = null,
    ): List<Balance> {
        return request {
            handle(
                balanceApi.getBalanceRecord(
                    page = page,
                    limit = pageSize,
                    changeCode = changeCode
                )
            )
        }
    }
}
