/*
 * A Scroller whose scrolls all last scrollDuration milliseconds, whatever duration the caller
 * passes.
 */
package com.bridalix.app.widget

import android.content.Context
import android.widget.Scroller

/**
 * 可指定滚动时长的 Scroller，用于替换 ViewPager 的翻页动画时长
 */
class CustomDurationScroller(ctx: Context) : Scroller(ctx) {

    /**
     * 每次滚动的时长(毫秒)
     */
    var scrollDuration: Int = 250

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // The requested duration is discarded in favour of scrollDuration.
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
