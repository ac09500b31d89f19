/*
 * Mutable data holder whose all-default parameters also give a no-argument constructor.
 */
package com.bridalix.app.bean

data class OpenType(var count: Int = 0, var createTime: Long = 0L, var cutPrice: Long = 0,
                    var id: String = "", var name: String = "", var price: Long = 0)
