/*
 * BaseEntity holder with a single Int signed field, zero by default.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class Sign : BaseEntity() {
    var signed : Int = 0
}
