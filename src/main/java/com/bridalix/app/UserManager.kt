/*
 * Keeps the user profile as a stored JSON string on top of BaseUserManager's token state. userInfo
 * parses the string on every read and serializes on every write. exit clears the cookie, then the
 * profile, then the login state.
 */
package com.bridalix.app

import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.bean.User
import com.bridalix.app.ext.userInfo as userInfoJson
import com.bridalix.app.utils.JsonHelper

/**
 * 用户管理类
 *
 */
object UserManager : BaseUserManager() {
    /**
     * 用户信息，以JSON形式保存在本地，未保存时为null
     */
    var userInfo: User?
        get() = if (userInfoJson.isNullOrEmpty()) {
            null
        } else {
            JsonHelper.fromJson(
                userInfoJson,
                User::class.java
            )
        }
        set(userInfo) {
            // Assigning null throws because of !!, which is why removeUserInfo writes an empty
            // User instead.
            userInfoJson = JsonHelper.toJson(userInfo!!)
        }

    /**
     * 清空用户信息
     */
    fun removeUserInfo() {
        userInfo = User()
    }

    /**
     * 退出登录
     */
    fun exit() {
        removeCookie()
        removeUserInfo()
        logout()
    }


    /**
     * 登录成功后保存token
     *
     * @param accessToken
     * @param refreshToken
     */
    fun login(accessToken: String?, refreshToken: String?) {
        // Null tokens are passed on as empty strings.
        loginSuccess(accessToken ?: "", refreshToken ?: "")
    }

    fun removeCookie() {
    }

}
