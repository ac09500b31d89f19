/*
 * Single-method callback taking a property path and returning a Boolean.
 */
package com.bridalix.app.handler

/**
 * 资源重定向时的回调
 */
interface ResourceRedirectHandler {

    fun onResourceRedirect(propertyPath:String): Boolean
}
