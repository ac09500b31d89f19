package com.bridalix.app.handler

import okhttp3.Request
import okhttp3.Response

/**
 * 需要认证时的回调
 */
interface AuthorizationHandler {

     /**
      * Returns the request to retry with, or null to pass the failed response on unchanged.
      */
     fun onAuthorizationRequired(response: Response, headers: Map<String, String>): Request?
}
