/*
 * Selectable level item. All fields are defaulted and checked takes part in equality.
 */
package com.bridalix.app.bean

data class Level(
    var id : Int = 0,
    var bgRes : Int = 0,
    var checkRes : Int = 0,
    var color : Int = 0,
    var title : String = "",
    var checked : Boolean = false
)
