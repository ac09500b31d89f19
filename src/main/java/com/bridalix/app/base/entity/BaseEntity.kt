/*
 * Defaults of an empty id and zero time stay when a response omits them.
 */
package com.bridalix.app.base.entity

/**
 * 实体基类，字段由Gson填充
 */
open class BaseEntity {

    var id: String = ""

    /**
     * 创建时间，单位秒
     */
    var createTime: Long = 0
}
