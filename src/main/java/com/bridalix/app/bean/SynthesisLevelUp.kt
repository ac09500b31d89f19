/*
 * Upgrade entity holding a status, use count, resulting level that defaults to one, and an
 * optional Synthesis.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

/**
 * 铜铁升级 实体类
 */
class SynthesisLevelUp : BaseEntity() {

    var status: Int = 0

    /** 升级后的等级    **/
    var lastLevel: Int = 1

    var useCount: Int = 0

    var synthesis: Synthesis? = null
}
