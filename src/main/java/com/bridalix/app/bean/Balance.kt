/*
 * Adds to BaseEntity a balance and a change with its amount, code and text.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class Balance : BaseEntity() {

    var balance: Long = 0L

    var changeBalance: Long = 0L

    var changeCode: Int = 0

    var changeDescription: String = ""
}
