/*
 * Mutable entity extending BaseEntity whose fields all start at zero, null or empty.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

/**
 * 铜铁合成 实体类
 */
class Synthesis : BaseEntity() {

    var count1: Int = 0
    var count2: Int = 0
    var level: Int? = null
    var status: Int? = null
    var type: Int? = null
    var userId: String = ""

}
