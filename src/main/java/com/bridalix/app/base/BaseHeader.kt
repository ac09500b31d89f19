/*
 * Builder that collects HTTP header names and values in a map; each public method returns this
 * same instance so calls can be chained. Adding a key that is already present overwrites the
 * earlier value.
 */
package com.bridalix.app.base

import com.bridalix.app.base.config.BaseUserManager
import java.util.HashMap

/**
 * headers is a public var, so callers can read or replace the whole map directly.
 */
class BaseHeader constructor(var headers: HashMap<String, String> = HashMap()) {

  companion object {
    /**
     * token 认证头
     */
    const val AUTHORIZATION = "token"

    /**
     * set-cookie
     */
    const val SET_COOKIE = "set-cookie"

    /**
     * Connection
     */
    const val CONNECTION = "Connection"

    /**
     * NO_HANDLE401 不对401进行处理
     */
    const val NO_HANDLE401 = "no-handle-401"
  }

  /**
   * 设置Connection Header options: Keep-Alive、close
   */
  fun addConnectionClose(): BaseHeader {
    addHeader(CONNECTION, "close")
    return this
  }

  /**
   * 添加token认证头
   */
  fun addBasicAuth(token: String = BaseUserManager.getAccessToken()): BaseHeader {
    addHeader(AUTHORIZATION, token)
    return this
  }

  fun removeBasicAuth(): BaseHeader {
    removeHeader(AUTHORIZATION)
    return this
  }

  /**
   * 设置Cookie
   *
   * @return BaseHeader.
   */
  fun addSetCookie(): BaseHeader {
    // "1" is a fixed marker value; the header name carries the meaning.
    addHeader(SET_COOKIE, "1")
    return this
  }

  /**
   * 设置不对401错误码进行处理
   *
   * @return BaseHeader.
   */
  fun addNoHandle401(): BaseHeader {
    // Marks the request so that a 401 response is left unhandled.
    addHeader(NO_HANDLE401, "1")
    return this
  }

  private fun addHeader(key: String, value: String) {
    headers[key] = value
  }

  private fun getHeader(key: String) {
    headers[key]
  }

  private fun hasHeader(key: String): Boolean {
    return headers.containsKey(key)
  }

  private fun removeHeader(key: String) {
    headers.remove(key)
  }
}
