/*
 * Decides whether a JWT access token has expired by Base64-decoding its payload and parsing it as
 * JSON into this class, which reads exp from User. Tokens that are empty or whose payload parses
 * to null count as not expired.
 */
package com.bridalix.app.bean

import android.util.Base64
import com.bridalix.app.logger.LogHelper
import com.bridalix.app.utils.CommonUtils
import com.bridalix.app.utils.JsonHelper

/**
 * Token详细
 */
class JwtToken : User() {

    /**
     * 判断 Token 是否过期
     *
     * @return true 已经过期
     */
    fun isExpire(accessToken: String): Boolean {
        var isExpire = false
        if (CommonUtils.isNotEmpty(accessToken)) {
            // Keeps only the text between the first and last dot, for example b from a.b.c.
            val body = accessToken.substring(accessToken.indexOf(".") + 1, accessToken.lastIndexOf("."))
            val text = Base64.decode(body.toByteArray(), Base64.DEFAULT).toString(charset("UTF-8"))
            val jwtToken = JsonHelper.fromJson(text, JwtToken::class.java)
            if (null != jwtToken) {
                LogHelper.d(jwtToken.toString())
                // Both sides are in seconds. A null exp counts as 0, so it reads as expired.
                if (System.currentTimeMillis() / 1000 >= (jwtToken.exp ?: 0)) {
                    isExpire = true
                }
            }
        }
        return isExpire
    }
}
