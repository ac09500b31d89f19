/*
 * Mutable BaseEntity holder whose fields all start empty or zero.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class RedBagGoods : BaseEntity() {
    var redBagGoodsId:String = ""
    var amount:Long = 0
    var count:Int = 0
    var limitAmount:Long = 0
    var limitCount:Int = 0
    var price:Long = 0
    var nickname:String = ""
    var status:Int = 0
    /**
     * These types come from the initializers, so userId is a String and userNO is an Int.
     */
    var userId = ""
    var userNO = 0
}
