/*
 * Mutable holder for one order. Nearly every field is nullable and defaults to null, but
 * telephoneBill is non-null and updateTime and goodsPrice default to 0. price is a String while
 * goodsPrice is a Long.
 */
package com.bridalix.app.bean

data class Order(
    var addressPathDes: String? = null,
    var count: Int? = null,
    var createTime: Long? = null,
    var detailAddress: String? = null,
    var goodsId: String? = null,
    var goodsName: String? = null,
    var id: String? = null,
    var imageUrl: String? = null,
    var level: Int? = null,
    var mobile: String? = null,
    var name: String? = null,
    var remark: String? = null,
    var postMethodName: String? = null,
    var postNo: String? = null,
    var price: String? = null,
    var standards: String? = null,
    var status: Int? = null,
    var telephoneBill: Int = 0,
    var updateTime: Long? = 0,
    var goodsPrice: Long? = 0,
    var imgUrl: String? = null
) {
    /**
     * ORDER_TYPE_ALL is -1, outside the 0 to 4 range of the other codes, so it cannot collide with
     * any single order type.
     */
    companion object {
        const val ORDER_TYPE_TO_PAY = 0
        const val ORDER_TYPE_TO_SEND = 1
        const val ORDER_TYPE_TO_GET = 2
        const val ORDER_TYPE_FINISH = 3
        const val ORDER_TYPE_CANCEL = 4
        const val ORDER_TYPE_ALL = -1
    }
}
