/*
 * Collects request parameters through chained add calls; get returns the map.
 */
package com.bridalix.app.data

class ReqParams {
    private val params = HashMap<String, Any>()

    fun add(key: String, value: Any):ReqParams {
        // A repeated key replaces the earlier value.
        params[key] = value
        return this
    }

    fun get() = params
}
