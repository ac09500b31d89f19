/*
 * Holds one address entry; every field has a default, so Address() builds an empty one.
 */
package com.bridalix.app.bean

data class Address(
    var area: String = "",
    var addressPathDes: String = "",
    var createTime: Long? = null,
    var defaultSelected: Int = 0,
    var detailAddress: String = "",
    var id: String = "",
    var mobile: String = "",
    var name: String = ""
)
