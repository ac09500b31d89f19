package com.bridalix.app.bean

/**
 * A change type for the record filter. The default ScoreType() is the leading "all" entry;
 * its null code sends no changeCode. The picker shows toString(), which is the name.
 */
data class ScoreType(var code: Int? = null, var name: String = "全部") {
    override fun toString() = name
}
