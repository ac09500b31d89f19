/*
 * Result holder with a dragon ball flag, remaining synthesis count, nullable reload id and Goods
 * list.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

class OpenResult : BaseEntity() {
    /**
     * 龙珠标识：0 非龙珠 1 龙珠
     */
    var dragonBallFlag = 0

    /**
     * 剩余可合成次数
     */
    var synthesisTotal = 0

    /**
     * 重抽id
     */
    var reloadId: String? = null
    var list: List<Goods> = ArrayList()
}
