/*
 * Wraps a server reply; handle() returns data when code is 0, and otherwise throws a BizException
 * carrying the reply code.
 */
package com.bridalix.app.data

import com.bridalix.app.exception.BizException

data class BaseResp<T>(
    var code: Int = 0,
    var message: String = "",//错误信息
    var total: Int = 0,
    var data: T//响应数据
) {

    val isSuccess: Boolean
        get() = code == 0

    /**
     * True for 201001 (refresh token) or 401 (login needed).
     */
    fun isTokenExpire(): Boolean = code == REFRESH_CODE || code == LOGIN_CODE

    companion object {
        const val REFRESH_CODE = 201001  // 需要刷新token
        const val LOGIN_CODE = 401  // 需要登录
    }
}

// 失败时抛出 BizException，token 过期时不带错误信息
fun <T> BaseResp<T>.handle(): T {
    if (!isSuccess) {
        val e = BizException()
        e.errorResp.code = code
        // For the two token-expiry codes the message is blanked; any other failure keeps the
        // server text.
        e.errorResp.message = if (isTokenExpire()) "" else message
        throw e
    }
    return data
}
