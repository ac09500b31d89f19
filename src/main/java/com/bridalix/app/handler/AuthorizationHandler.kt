package com.bridalix.app.handler

import okhttp3.Request
import okhttp3.Response

/**
 * 需要认证时的回调
 */
interface AuthorizationHandler {

     /**
      * Returns the request to send in response to the given one; headers may be null.
      */
     fun onAuthorizationRequired(response: Response, headers: Map<String, String>?): Request
}
