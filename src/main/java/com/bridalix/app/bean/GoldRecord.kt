/*
 * Adds gold change fields, a gold amount, and goods and user details to BaseEntity; all start
 * empty or zero.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class GoldRecord : BaseEntity() {

    var changeCode: Int = 0

    var changeDescription: String = ""

    var changeGold: Long = 0

    var goodsId: String = ""

    var goodsImg: String = ""

    var goodsName: String = ""

    var goodsPrice: Long = 0

    var gold: Long = 0

    var userId: String = ""
}
