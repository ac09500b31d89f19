/*
 * Data class wrapping a single Int resource id, compared by value.
 */
package com.bridalix.app.bean

data class ImageBean(
    var resId : Int,
)
