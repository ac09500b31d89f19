/*
 * Colour option. Checked sits outside the constructor, so equals and copy ignore it.
 */
package com.bridalix.app.bean

data class GoodsStandardColor(
    var color : String? = null
) {
    var checked : Boolean = false
}
