/*
 * Smooth-scrolls a vertical list to position span * repeatNum + targetPosition, so the trip lasts
 * about fixedScrollTime milliseconds whatever its length. Speed comes from an estimated pixel
 * distance, the ending slowdown is fixed, and the target is centred rather than snapped to an
 * edge.
 */
package com.bridalix.app.widget

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.ext.DensityUtils
import kotlin.math.roundToInt

class SmoothScroller(
    private val recyclerView: RecyclerView,
    private val span: Int,
    private val targetPosition: Int,
    private val repeatNum: Int = 1,
    /**
     * item之间补丁
     */
    private val dividerSize: Float = DensityUtils.dp2px(0),
    private val fixedScrollTime: Int = 5000
) {
    fun startScrolling() {
        // The list must use a LinearLayoutManager, or this cast throws.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                val totalDistance = calculateTotalDistance()
                return if (totalDistance > 0) {
                    // This is milliseconds per pixel, so the linear part takes about
                    // fixedScrollTime; for example, 5000 ms over 6448 px is about 0.78 ms per
                    // pixel.
                    fixedScrollTime.toFloat() / totalDistance.toFloat()
                } else {
                    super.calculateSpeedPerPixel(displayMetrics)
                }
            }

            override fun calculateTimeForDeceleration(dx: Int): Int {
                val proportionOfDeceleration = 0.2
                // Deceleration takes a fifth of the fixed time whatever dx is, which is 1000 ms at
                // the default.
                return (fixedScrollTime * proportionOfDeceleration).toInt()
            }

            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ):
                    Int {
                // 计算需要偏移
                val dividerOffset = dividerSize / 2

                // This offset puts the view's centre on the box's centre, shifted by half a
                // divider; with no divider, a box at 0..1000 and a view at 1200..1400 give 500 -
                // 1300 = -800.
                return ((boxStart + boxEnd) / 2) + dividerOffset.roundToInt() - (viewStart + viewEnd) / 2
            }

            private fun calculateTotalDistance(): Int {
                val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                //比如ITEM25 第一可见4
                //行高
                val cardHeight =
                    recyclerView.findViewHolderForAdapterPosition(firstVisibleItem)?.itemView?.height
                        ?: (recyclerView.height / linearLayoutManager.itemCount)
                // Rows to travel are span times repeatNum plus the gap from the first visible item,
                // and each row adds one divider.
                val disIndex = span * repeatNum + (targetPosition - firstVisibleItem)
                // 加上分割线总距离
                val disMore = disIndex * dividerSize
                // For span 10, repeatNum 1, target 25 and first visible 4, disIndex is 31, so 200
                // px cards with 8 px dividers give 31 × 208 = 6448 px.
                return (cardHeight * (disIndex) + disMore).toInt()

            }

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        // This is the same position that calculateTotalDistance counts rows toward from the first
        // visible item.
        smoothScroller.targetPosition = span * repeatNum + targetPosition
        linearLayoutManager.startSmoothScroll(smoothScroller)
    }


}
