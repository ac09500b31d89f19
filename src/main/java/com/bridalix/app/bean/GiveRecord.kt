/*
 * Adds goods, user and type fields to BaseEntity, with a from and a to user id; every field starts
 * empty or zero, never null.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class GiveRecord : BaseEntity() {

    var count: Int = 0

    var fromUserId: String = ""

    var getType: Int = 0

    var getTypeName: String = ""

    var goodsId: String = ""

    var goodsImageUrl: String = ""

    var goodsName: String = ""

    /**
     * Declared as a read-only List, though the default is a mutable list.
     */
    var imgUrlList: List<String> = mutableListOf()

    var price: Long = 0

    var standards: String = ""

    var toUserId: String = ""

    var imgUrl: String = ""

    var name: String = ""
}
