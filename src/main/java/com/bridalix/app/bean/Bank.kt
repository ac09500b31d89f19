/*
 * Adds a bank name and two limit amounts to BaseEntity.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class Bank : BaseEntity() {

    var bankName: String = ""

    var dayLimitAmount: Long = 0

    var singleLimitAmount: Long = 0
}
