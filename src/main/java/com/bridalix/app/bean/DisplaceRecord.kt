/*
 * Adds image, name, price and displace count fields to BaseEntity.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class DisplaceRecord : BaseEntity() {

    var imgUrl: String = ""

    var name: String = ""

    var price: Long = 0

    var displaceCount: Int = 0
}
