/*
 * Fetches agent data from a remote HTTP API: a paged user list, a downline user count, and
 * recharge totals for the current and last week. Each suspend method calls the lazily built API
 * client and passes the response through handle inside the request wrapper inherited from
 * BaseRepository.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.AgentApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.User
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class AgentRepository : BaseRepository() {
    /**
     * Built once, with basic-auth headers, on first access, and then reused by every method below.
     */
    private val agentApi by lazy {
        RetrofitHelper.getRetrofit(
            baseUrl = "https://home.backend.example/api/",
            headers = BaseHeader().addBasicAuth().headers
        ).create(AgentApi::class.java)
    }

    suspend fun getUserList(
        page: Int = 1,
        pageSize: Int = 20
    ): List<User> {
        return request {
            handle(agentApi.getUserList(page = page, limit = pageSize))
        }
    }

    suspend fun getCurrentWeekTotalRechargeAmount(): Long {
        return request {
            handle(agentApi.getCurrentWeekTotalRechargeAmount())
        }
    }

    suspend fun getDownUserCount(): Int {
        return request {
            handle(agentApi.getDownUserCount())
        }
    }

    suspend fun getLastWeekTotalRechargeAmount(): Long {
        return request {
            handle(agentApi.getLastWeekTotalRechargeAmount())
        }
    }
}
