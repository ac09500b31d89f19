/*
 * ViewPager whose swiping is off by default, with optional timed auto-advance and a replacement
 * scroller. enabled gates touch handling, and enabledAnim decides whether setCurrentItem(item)
 * animates. A main-thread Handler drives the auto-switch runnable, which wraps around to the first
 * page.
 */
package com.bridalix.app.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoTouchViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * False at start, so touch paging stays off until setScrollEnabled(true).
     */
    private var enabled = false
    private var enabledAnim = false
    private var customScroller: CustomDurationScroller? = null

    // 自动切换相关字段
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    private val interval = 5000L // 切换间隔 5 秒

    init {
        initCustomScroller()
    }

    /**
     * When disabled, super is never called and the event is not consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 只有在启用滑动时，才处理触摸事件
        return enabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // 只有在启用滑动时，才允许拦截触摸事件
        return enabled && super.onInterceptTouchEvent(event)
    }

    /**
     * 设置是否启用滑动
     */
    fun setScrollEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * 设置是否启用页面切换动画
     */
    fun setEnabledAnim(enabledAnim: Boolean) {
        this.enabledAnim = enabledAnim
    }

    /**
     * Both manual calls and the auto-switch go through this overload, so enabledAnim controls
     * both.
     */
    override fun setCurrentItem(item: Int) {
        // 根据 enabledAnim 的状态来决定是否使用动画
        super.setCurrentItem(item, enabledAnim)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // 允许外部显式地调用，控制动画状态
        super.setCurrentItem(item, smoothScroll)
    }

    /**
     * 开启自动切换
     */
    fun startAutoSwitch() {
        if (runnable == null) {
            runnable = object : Runnable {
                override fun run() {
                    // A missing adapter ends the chain without reposting. An empty adapter keeps
                    // it polling.
                    val adapter = adapter ?: return
                    if (adapter.count > 0) {
                        // Wraps to the first page: with count 3, item 2 goes to 0.
                        val nextItem = (currentItem + 1) % adapter.count
                        // 是否使用动画由 enabledAnim 决定
                        setCurrentItem(nextItem)
                    }
                    handler.postDelayed(this, interval)
                }
            }
        }
        // Removing first keeps a single pending chain, so a repeated call restarts the 5 s wait.
        handler.removeCallbacks(runnable!!)
        handler.postDelayed(runnable!!, interval)
    }

    /**
     * 停止自动切换
     */
    fun stopAutoSwitch() {
        runnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * 初始化自定义的 Scroller
     */
    private fun initCustomScroller() {
        // Replaces ViewPager's private mScroller through reflection with a scroller whose duration
        // is 500. If that fails, the exception is printed and the pager keeps its own scroller.
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            customScroller = CustomDurationScroller(context)
            customScroller?.scrollDuration = 500 // 设置动画持续时间
            scrollerField.set(this, customScroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
