/*
 * Exposes login state, the two tokens, openinstall data and three remembered open-box switches as
 * static companion functions. Each function only reads or writes a top-level property imported
 * from com.bridalix.app.ext and adds no state or caching of its own. Login and logout each change
 * the tokens and the login flag together.
 */
package com.bridalix.app.base.config

import com.bridalix.app.ext.accessToken
import com.bridalix.app.ext.loginState
import com.bridalix.app.ext.openInstall
import com.bridalix.app.ext.refreshToken
import com.bridalix.app.ext.remmenberCloseAnim
import com.bridalix.app.ext.remmenberCloseSound
import com.bridalix.app.ext.remmenberHidden
import com.bridalix.app.ext.removeAccessToken
import com.bridalix.app.ext.removeRefreshToken

/**
 * 登录状态、令牌与开盒记忆设置，全部保存在MMKV中
 */
open class BaseUserManager {

    companion object {

        /**
         * 是否已登录
         */
        fun isLogin(): Boolean = loginState

        /**
         * 访问令牌，未登录时为""
         */
        fun getAccessToken(): String = accessToken

        /**
         * 登录成功后保存令牌
         */
        fun loginSuccess(accessToken: String, refreshToken: String) {
            // The parameters shadow the imported properties, so the package-qualified name is
            // needed; `accessToken = accessToken` would try to assign the read-only parameter and
            // fail to compile.
            com.bridalix.app.ext.accessToken = accessToken
            com.bridalix.app.ext.refreshToken = refreshToken
            // The flag is set after both tokens, so code on the same thread that sees it true also
            // finds both tokens written.
            loginState = true
        }

        /**
         * 退出登录，清除令牌和登录状态
         */
        fun logout() {
            // The tokens are removed through the helpers rather than overwritten with a value, and
            // the flag is cleared last.
            removeAccessToken()
            removeRefreshToken()
            loginState = false
        }

        /**
         * openinstall数据，未保存时为"{}"
         */
        fun getOpenInstall(): String = openInstall

        fun setOpenInstall(value: String) {
            openInstall = value
        }

        fun isRemmenberCloseAnim(): Boolean = remmenberCloseAnim

        fun setRemmenberCloseAnim(value: Boolean) {
            remmenberCloseAnim = value
        }

        fun isRemmenberCloseSound(): Boolean = remmenberCloseSound

        fun setRemmenberCloseSound(value: Boolean) {
            remmenberCloseSound = value
        }

        fun isRemmenberHidden(): Boolean = remmenberHidden

        fun setRemmenberHidden(value: Boolean) {
            remmenberHidden = value
        }
    }
}
