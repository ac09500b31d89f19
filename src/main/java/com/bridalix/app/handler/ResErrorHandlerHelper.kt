/*
 * Global slots for both handlers; reading either before assignment throws.
 */
package com.bridalix.app.handler

/**
 * 资源/认证的错误处理类
 */
object ResErrorHandlerHelper {

    lateinit var authorizationHandler: AuthorizationHandler

    lateinit var resourceRedirectHandler: ResourceRedirectHandler
}
