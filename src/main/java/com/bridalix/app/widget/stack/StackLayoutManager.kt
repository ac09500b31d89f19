package com.bridalix.app.widget.stack

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

/**
 * Shows the items as a stack of cards: the card at the current position lies on top, centred, and
 * up to visibleCount - 1 further cards lie behind it, each a little smaller and shifted back.
 * Every swipe takes the top card off in the scroll orientation and brings the next one up; one
 * page of scrolling (the RecyclerView's width, or height when vertical) is one card. A drag that
 * ends between cards snaps to the nearer one, and a fling moves exactly one card.
 */
class StackLayoutManager(
    private val scrollOrientation: ScrollOrientation,
    private val visibleCount: Int
) : RecyclerView.LayoutManager() {

    /**
     * The way the top card leaves the stack, e.g. LEFT_TO_RIGHT: the finger moves right and the
     * card goes off to the right.
     */
    enum class ScrollOrientation {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }

    interface ItemChangedListener {
        /**
         * Called when scrolling comes to rest on a card other than the previous one.
         */
        fun onItemChanged(position: Int)
    }

    private var itemChangedListener: ItemChangedListener? = null

    /**
     * Null allows both ways; otherwise only swipes in this orientation move the stack.
     */
    private var allowedScrollOrientation: ScrollOrientation? = null

    /**
     * Pixels scrolled from the first card; position = offset / pageSize.
     */
    private var offset = 0

    /**
     * The card on top when scrolling last came to rest.
     */
    private var settledPosition = 0

    private var recyclerView: RecyclerView? = null

    private val horizontal: Boolean
        get() = scrollOrientation == ScrollOrientation.LEFT_TO_RIGHT ||
                scrollOrientation == ScrollOrientation.RIGHT_TO_LEFT

    /**
     * +1 when the leaving card moves towards larger x (or y), -1 otherwise.
     */
    private val direction: Int
        get() = if (scrollOrientation == ScrollOrientation.LEFT_TO_RIGHT ||
            scrollOrientation == ScrollOrientation.TOP_TO_BOTTOM
        ) 1 else -1

    private val pageSize: Int
        get() = if (horizontal) width else height

    private val flingListener = object : RecyclerView.OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            val page = pageSize
            if (page <= 0 || itemCount == 0) return false
            // Fling velocity has the sign of the scroll delta, so -direction * v > 0 means
            // towards the next card.
            val velocity = if (horizontal) velocityX else velocityY
            val next = if (-direction * velocity > 0) settledPosition + 1 else settledPosition - 1
            smoothScrollToOffset((next * page).coerceIn(minAllowedOffset(), maxAllowedOffset()))
            return true
        }
    }

    fun setItemChangedListener(listener: ItemChangedListener?) {
        itemChangedListener = listener
    }

    fun setAllowedScrollOrientation(orientation: ScrollOrientation) {
        allowedScrollOrientation = orientation
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun canScrollHorizontally(): Boolean = horizontal

    override fun canScrollVertically(): Boolean = !horizontal

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        view.onFlingListener = flingListener
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        if (view.onFlingListener === flingListener) view.onFlingListener = null
        recyclerView = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            offset = 0
            settledPosition = 0
            return
        }
        // The list may have shrunk since the last layout.
        settledPosition = min(settledPosition, itemCount - 1)
        offset = offset.coerceIn(0, maxOffset())
        fill(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return if (horizontal) scrollBy(dx, recycler) else 0
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return if (horizontal) 0 else scrollBy(dy, recycler)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        val page = pageSize
        if (page <= 0 || itemCount == 0) return
        val nearest = ((offset + page / 2) / page).coerceIn(0, itemCount - 1)
        if (offset != nearest * page) {
            // Snapping ends in another idle state, which then reports the card.
            smoothScrollToOffset(nearest * page)
            return
        }
        if (nearest != settledPosition) {
            settledPosition = nearest
            itemChangedListener?.onItemChanged(nearest)
        }
    }

    /**
     * Scrolls by a RecyclerView delta (dx or dy) and returns the part consumed.
     */
    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        if (delta == 0 || itemCount == 0 || pageSize <= 0) return 0
        // The stack moves against the delta when the card leaves towards larger x or y, since the
        // finger moving right gives a negative dx.
        val target = (offset - direction * delta).coerceIn(minAllowedOffset(), maxAllowedOffset())
        val consumed = -direction * (target - offset)
        offset = target
        fill(recycler)
        // Views that fell out of the stack stay scrapped after fill; hand them back for reuse.
        for (holder in recycler.scrapList.toList()) {
            recycler.recycleView(holder.itemView)
        }
        return consumed
    }

    private fun smoothScrollToOffset(targetOffset: Int) {
        val delta = -direction * (targetOffset - offset)
        if (delta == 0) return
        if (horizontal) recyclerView?.smoothScrollBy(delta, 0) else recyclerView?.smoothScrollBy(0, delta)
    }

    private fun maxOffset(): Int = (itemCount - 1).coerceAtLeast(0) * pageSize

    private fun forwardAllowed(): Boolean =
        allowedScrollOrientation == null || allowedScrollOrientation == scrollOrientation

    private fun backwardAllowed(): Boolean =
        allowedScrollOrientation == null || allowedScrollOrientation == opposite(scrollOrientation)

    private fun minAllowedOffset(): Int = if (backwardAllowed()) 0 else settledPosition * pageSize

    private fun maxAllowedOffset(): Int = if (forwardAllowed()) maxOffset() else settledPosition * pageSize

    private fun opposite(orientation: ScrollOrientation): ScrollOrientation = when (orientation) {
        ScrollOrientation.LEFT_TO_RIGHT -> ScrollOrientation.RIGHT_TO_LEFT
        ScrollOrientation.RIGHT_TO_LEFT -> ScrollOrientation.LEFT_TO_RIGHT
        ScrollOrientation.TOP_TO_BOTTOM -> ScrollOrientation.BOTTOM_TO_TOP
        ScrollOrientation.BOTTOM_TO_TOP -> ScrollOrientation.TOP_TO_BOTTOM
    }

    /**
     * Lays out the top card and the cards behind it, back to front so the top card is drawn last.
     */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val page = pageSize
        if (page <= 0 || itemCount == 0) return
        val top = offset / page
        val fraction = (offset - top * page).toFloat() / page
        // While the top card is leaving, one more card comes in at the back.
        val depth = visibleCount.coerceAtLeast(1) - if (fraction > 0f) 0 else 1
        val last = min(itemCount - 1, top + depth)
        for (position in last downTo top) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            val left = (width - w) / 2
            val topEdge = (height - h) / 2
            layoutDecorated(view, left, topEdge, left + w, topEdge + h)
            if (position == top) {
                placeLeaving(view, fraction * page * direction, 1f - fraction)
            } else {
                placeBehind(view, position - top - fraction, if (horizontal) w else h)
            }
        }
    }

    private fun placeLeaving(view: View, shift: Float, alpha: Float) {
        view.scaleX = 1f
        view.scaleY = 1f
        view.translationX = if (horizontal) shift else 0f
        view.translationY = if (horizontal) 0f else shift
        view.alpha = alpha
    }

    /**
     * level is how many cards lie in front, fractional while the top card is leaving.
     */
    private fun placeBehind(view: View, level: Float, size: Int) {
        val scale = 1f - SCALE_STEP * level
        view.scaleX = scale
        view.scaleY = scale
        // Cards behind peek out on the side opposite to where the top card leaves.
        val shift = -direction * level * size * SHIFT_STEP
        view.translationX = if (horizontal) shift else 0f
        view.translationY = if (horizontal) 0f else shift
        // The incoming card at the back fades in.
        view.alpha = (visibleCount - level).coerceIn(0f, 1f)
    }

    companion object {
        private const val SCALE_STEP = 0.08f
        private const val SHIFT_STEP = 0.1f
    }
}
