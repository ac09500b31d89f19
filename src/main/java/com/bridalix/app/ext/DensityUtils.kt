/*
 * Converts dp or sp to pixels with TypedValue.applyDimension and the display metrics of
 * BaseApp.context(). At density 2.0, dp2px(8) gives 16f; sp values also apply the font scale.
 */
package com.bridalix.app.ext

import android.util.TypedValue
import com.bridalix.app.base.BaseApp

/**
 * dp/sp转px，按应用当前的屏幕密度计算
 */
object DensityUtils {

    fun dp2px(dp: Int): Float = dp2px(dp.toFloat())

    fun dp2px(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, BaseApp.context().resources.displayMetrics)

    fun sp2px(sp: Int): Float = sp2px(sp.toFloat())

    fun sp2px(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, BaseApp.context().resources.displayMetrics)
}
