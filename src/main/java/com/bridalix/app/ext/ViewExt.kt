/*
 * Click helpers and Boolean-to-visibility mappings; clickWithTrigger throttles clicks per
 * listener.
 */
package com.bridalix.app.ext

import android.view.View

/**
 * 点击事件
 */
fun <T : View> T.click(block: (T) -> Unit) {
    setOnClickListener { block(this) }
}

/**
 * 防重复点击：距上次触发不足delayMs毫秒的点击被忽略，每个View单独计时
 */
fun <T : View> T.clickWithTrigger(delayMs: Long = 600, block: (T) -> Unit) {
    // Each listener captures its own lastClickTime, and starting at 0 lets the first click
    // through. With 600 ms, clicks at 1000, 1400 and 1700 ms fire, skip and fire, because the gap
    // is measured from the last click that fired.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= delayMs) {
            lastClickTime = now
            block(this)
        }
    }
}

/**
 * true -> VISIBLE, false -> GONE
 */
fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

/**
 * JvmName avoids a clash with Boolean.toVisibility(), which compiles to the same static signature.
 */
@JvmName("visibilityOf")
fun toVisibility(visible: Boolean): Int = visible.toVisibility()

/**
 * true -> VISIBLE, false -> INVISIBLE，隐藏时仍占位
 */
fun Boolean.toVisibility2(): Int = if (this) View.VISIBLE else View.INVISIBLE

@JvmName("visibility2Of")
fun toVisibility2(visible: Boolean): Int = visible.toVisibility2()
