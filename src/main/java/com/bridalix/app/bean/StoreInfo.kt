/*
 * BaseEntity holder of two Long totals, both starting at zero.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class StoreInfo : BaseEntity() {
    var allRecycleAmount:Long = 0
    var count: Long = 0
}
