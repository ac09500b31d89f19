/*
 * Wraps the user-account endpoints in suspend calls run through BaseRepository's request and task
 * helpers, and keeps UserManager's session state in step with server replies. Two lazily built
 * UserApi clients share one base URL: ucApi sends the base headers, and ucAuthApi adds the
 * addBasicAuth headers for account calls. Login calls store the returned tokens, and getUser
 * refreshes the cached user. refreshToken runs on its own, blocking, outside the request wrapper.
 */
package com.bridalix.app.repository

import com.bridalix.app.UserManager
import com.bridalix.app.api.UserApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.JwtToken
import com.bridalix.app.bean.User
import com.bridalix.app.constant.ChannelConstant
import com.bridalix.app.data.BaseResp
import com.bridalix.app.data.EmptyResult
import com.bridalix.app.data.ReqParams
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper
import java.io.IOException

class UserRepository : BaseRepository() {

    private val ucApi by lazy {
        RetrofitHelper.getRetrofit("https://home.example/api/", BaseHeader().headers).create(UserApi::class.java)
    }

    private val ucAuthApi by lazy {
        RetrofitHelper.getRetrofit("https://home.example/api/", BaseHeader().addBasicAuth().headers)
            .create(UserApi::class.java)
    }

    suspend fun login(phone: String, code: String, upId: String? = null): JwtToken {
        return request {
            // An empty upId becomes null, so "" and null reach the API as the same value.
            val finalUpId = upId.takeUnless { it.isNullOrEmpty() }
            ucApi.login(code, phone, ChannelConstant.channelId, finalUpId).handle().apply {
                // Tokens are saved first, then the returned object itself is kept as the user
                // info.
                UserManager.login(token, refreshToken)
                UserManager.userInfo = this
            }
        }
    }

    suspend fun oneKeyLogin(accessToken: String, token: String, agentId: String? = null): JwtToken {
        return request {
            val finalAgentId = agentId.takeUnless { it.isNullOrEmpty() }
            ucApi.oneKeyLogin(accessToken, token, finalAgentId, ChannelConstant.channelId).handle().apply {
                // The parameter named token shadows the property, so this.token is needed to store
                // the server's token rather than the caller's.
                UserManager.login(this.token, refreshToken)
                UserManager.userInfo = this
            }
        }
    }

    suspend fun logout(): BaseResp<EmptyResult> {
        return request {
            // The raw BaseResp is returned without handle, leaving success checks to the caller.
            ucAuthApi.logout()
        }
    }

    suspend fun getCode(phone: String): EmptyResult {
        return request {
            ucApi.getCode(phone).handle()
        }
    }

    suspend fun getUserFromLocal(): User? {
        // Reads only the cached user; no network call is made.
        return task { UserManager.userInfo }
    }

    suspend fun getUser(): User {
        return request {
            ucAuthApi.getUser().handle().apply {
                UserManager.userInfo = this
            }
        }
    }

    suspend fun getWechatInfo(code: String): User {
        return request {
            ucAuthApi.getWechatInfo(code).handle()
        }
    }

    suspend fun updateUser(staffName: String?, headPortrait: String?): User {
        return request {
            val params = ReqParams()
            // With no cached user the id is sent as "".
            params.add("id", UserManager.userInfo?.id ?: "")
            // Null or empty fields are left out, so only supplied values are sent.
            if (!staffName.isNullOrEmpty()) {
                params.add("staffName", staffName)
            }
            if (!headPortrait.isNullOrEmpty()) {
                params.add("headPortrait", headPortrait)
            }
            ucAuthApi.updateUser(params.get()).handle()
        }
    }

    suspend fun unregister(): BaseResp<Void> {
        return request {
            ucAuthApi.unregister()
        }
    }

    suspend fun getWechatGroupImg(): String {
        return request {
            ucAuthApi.getWechatGroupImg().handle()
        }
    }

    suspend fun getActivityImg(): String {
        return request {
            ucAuthApi.getActivityImg().handle()
        }
    }

    @Throws(IOException::class)
    fun refreshToken(): String? {
        // Builds a new client on each call with the addNoHandle401 and addSetCookie headers;
        // execute() blocks the calling thread.
        val result = RetrofitHelper.getRetrofit(
                "https://home.example/api/",
                BaseHeader().addNoHandle401().addSetCookie().headers,
        )
            .create(UserApi::class.java).refreshToken("bearer ${BaseUserManager.getAccessToken()}").execute().body()
        // Yields null when the body is missing or not successful; an IOException from execute
        // propagates to the caller.
        return if (result?.isSuccess == true) result.data else null
    }
}
