/*
 * Mutable BaseEntity holder for one red packet, with every field starting at zero, false or empty.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class RedPacket : BaseEntity() {
    var amount: Long = 0
    var canGive: Int = 0
    var expireTime: Long = 0
    var useTime: Long = 0
    var limitAmount: Long = 0
    var status: Int = 0
    var checked: Boolean = false
    var getDescription: String = ""
    var fromNickname: String = ""
    var fromUserNO: Int = 0
    var toNickname: String = ""
    var toUserNO: Int = 0
    var readStatus: Int = 0
    /**
     * This flag is held as an Int rather than a Boolean, like canGive, and starts at 0.
     */
    var canSelected:Int = 0
}
