/*
 * Open so subclasses inherit a checked flag that starts false.
 */
package com.bridalix.app.bean

import com.bridalix.app.base.entity.BaseEntity

open class Checkable : BaseEntity() {

    var checked = false
}
