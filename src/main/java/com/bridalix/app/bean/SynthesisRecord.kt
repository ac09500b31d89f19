/*
 * Synthesis record entity where every field is nullable except userId, which defaults to empty.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

/**
 * 铜铁合成 记录实体类
 */
class SynthesisRecord : BaseEntity() {

    var costCount: Int? = null
    var fromLevel: Int? = null
    var status: Int? = null
    var toLevel: Int? = null
    var userId: String = ""

}
