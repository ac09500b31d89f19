/*
 * Maps channel name strings to numeric ids, and fixes the current channel id and debug flag as
 * constants.
 */
package com.bridalix.app.constant

class ChannelConstant {
    companion object {
        const val HUAWEI = "huawei"
        const val BRIDALIX = "bridalix"
        const val OPPO = "oppo"
        const val XIAOMI = "xiaomi"
        const val TENCENT = "tencent"
        const val VIVO = "vivo"
        const val HONOR = "honor"

        val ID_MAP = hashMapOf(
            BRIDALIX to 1,
            HUAWEI to 3,
            OPPO to 4,
            VIVO to 5,
            XIAOMI to 6,
            HONOR to 7,
            TENCENT to 8
        )

        /**
         * Looks up XIAOMI in ID_MAP, so this yields 6; it is nullable only because map lookup is.
         */
        val channelId: Int?
            get() = ID_MAP[XIAOMI]

        /**
         * Always false; nothing is read at runtime.
         */
        val isDebug: Boolean
            get() = false
    }
}
