/*
 * VIP configuration entity with Long amounts; isLast defaults to false.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

/**
 * VIP 配置 表
 */
class VipConfig : BaseEntity() {
    var vip: Int = 0
    var upAmount: Long = 0
    var retainAmount: Long = 0
    var isLast: Boolean = false
}
