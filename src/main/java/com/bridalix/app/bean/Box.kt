/*
 * Describes a box for list display: it extends BaseEntity and implements MultiItemEntity, so a
 * multi-type adapter can choose a layout from itemType. Level counts, rate strings, goods and open
 * types all start empty, zero or null.
 */
package com.bridalix.app.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bridalix.app.base.entity.BaseEntity

class Box : BaseEntity(), MultiItemEntity {

    var description: String? = null

    var endLevel: Int = 0

    var endNum: Int = 0

    var goodsList: MutableList<Goods> = mutableListOf()

    var level1Count: Int = 0

    var level1Rate: String? = null

    var level2Count: Int = 0

    var level2Rate: String? = null

    var level3Count: Int = 0

    var level3Rate: String? = null

    var level4Count: Int = 0

    var level4Rate: String? = null

    var level5Rate: String? = null

    var price: Long = 0

    var recycle1Rate: String? = null

    var recycle2Rate: String? = null

    var recycle3Rate: String? = null

    var recycle4Rate: String? = null

    var sellNum: Int = 0

    var status: Int = 0

    var imageUrl: String = ""

    var name: String = ""

    var boxId: String = ""

    var priceRange: String = ""

    var openTypeList: MutableList<OpenType> = mutableListOf()

    /**
     * Starts at -1, which itemType returns until a real type is assigned.
     */
    var type: Int = -1

    /**
     * Computed on every read, so it always reflects the current type value.
     */
    override val itemType: Int
        get() = type
}
