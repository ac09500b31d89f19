/*
 * Entity with user display fields, Long amounts and a nullable index; userNO is an Int here but a
 * String in User.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class Water : BaseEntity() {
    var anchor: Int = 0
    var headUrl: String = ""
    var index: Int? = null
    var nickname: String = ""
    var openBoxAmount: Long = 0
    var rewardAmount: Long = 0
    var userId: String = ""
    var userNO: Int = 0
}
