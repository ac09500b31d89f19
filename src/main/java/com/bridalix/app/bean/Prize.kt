/*
 * Plain mutable holder for a prize, built on BaseEntity; every field has a default, so an instance
 * can be created empty and filled in by assignment.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity
import com.bridalix.app.utils.CountDownUtil

class Prize : BaseEntity() {
    var goodsId: String = ""
    var countDownTimer: CountDownUtil? = null
    var status: Int = 0
    var joinOfficial: Boolean = false
    var joinCommunity: Boolean = false
    var imgDetailUrlList: List<String> = ArrayList()
    var imgUrlList: List<String> = ArrayList()
    var beginTime: Long = 0
    var name: String = ""
    var endTime: Long = 0
    var prizeUserId: String = ""
    var isJoin: Boolean = false
    /**
     * This list is nullable but starts as an empty list, so it is null only when null is assigned.
     */
    var userArr: List<PrizeUser>? = ArrayList()
    var voucher: String = ""
    var voucherArr: List<String>? = null
    var price: Int = 0
    var helpCount: Int = 0
    var getCount: Int = 0
    /**
     * Defaults to four zeros, so indexes 0 to 3 can be read before any assignment.
     */
    var times: Array<Long> = arrayOf(0, 0, 0, 0)
    var totalJoinCount: Int = 0
}
