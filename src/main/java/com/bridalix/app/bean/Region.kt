/*
 * Data class forming a tree, since each Region may hold child Regions; every field is nullable and
 * null by default.
 */
package com.bridalix.app.bean

data class Region(
    var childrenList:List<Region>? = null,
    var code:String? = null,
    var level:Int? = null,
    var name:String? = null,
    var parentCode:String? =null
)
