/*
 * Version entity in which platform, version and url default to empty, force to zero and time to
 * null.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

/**
 * APP 版本 数据类
 */
class Version : BaseEntity() {

    var platform: String = ""
    var version: String = ""
    var url: String = ""
    var force: Int = 0
    var time: Long? = null
}
