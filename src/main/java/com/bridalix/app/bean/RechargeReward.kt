/*
 * Mutable BaseEntity holder whose counts are Int and whose amounts are Long, all starting at zero.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class RechargeReward : BaseEntity() {
    var reloadCardCount: Int = 0
    var redBagCount: Int = 0
    var rechargeAmount: Long = 0
    var redBagAmount: Long = 0
    var status: Int = 0
}
