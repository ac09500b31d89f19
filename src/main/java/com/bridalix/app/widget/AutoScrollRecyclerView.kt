/*
 * Scrolls the list sideways by a fixed pixel step on every animation frame until stopped. The
 * isAutoScrolling flag and autoScrollRunnable form one self-reposting chain, and it is stopped by
 * an explicit call, by detaching from the window, or by ON_STOP when the view is registered as a
 * lifecycle observer.
 */
package com.bridalix.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), LifecycleEventObserver {
    
    private var isAutoScrolling = false
    private var scrollSpeed = 3 // 每次滚动3像素
    
    /**
     * Reposts itself with postOnAnimation only while the flag is true, so clearing the flag ends
     * the chain at the next frame. A negative scrollSpeed scrolls left.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (isAutoScrolling) {
                scrollBy(scrollSpeed, 0)
                postOnAnimation(this)
            }
        }
    }
    
    /**
     * A new speed takes effect on the next frame even if scrolling is already running. The flag
     * check stops a second chain from being posted.
     */
    fun startAutoScroll(speed: Int = scrollSpeed) {
        scrollSpeed = speed
        if (!isAutoScrolling) {
            isAutoScrolling = true
            post(autoScrollRunnable)
        }
    }
    
    fun stopAutoScroll() {
        isAutoScrolling = false
        removeCallbacks(autoScrollRunnable)
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }
    
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            stopAutoScroll()
        }
    }
}
