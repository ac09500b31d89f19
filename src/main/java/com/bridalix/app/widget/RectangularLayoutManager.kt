/*
 * Places RecyclerView items around the border of a 5 by 5 grid of square cells, clockwise from the
 * top-left corner. Every layout pass scraps and re-places all items, with no scrolling.
 */
package com.bridalix.app.widget

import androidx.recyclerview.widget.RecyclerView

    class RectangularLayoutManager : RecyclerView.LayoutManager() {
        private val spanCount = 5

        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
            return RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            detachAndScrapAttachedViews(recycler)
            if (itemCount == 0) return

            // Cells are square and take the smaller fraction, e.g. a 500 × 400 view gives min(100,
            // 80) = 80 px.
            val itemWidth = width / spanCount
            val itemHeight = height / spanCount
            val size = minOf(itemWidth, itemHeight)

            for (i in 0 until itemCount) {
                val view = recycler.getViewForPosition(i)
                addView(view)
                measureChildWithMargins(view, 0, 0)

                val (col, row) = getGridPosition(i)
                val left = col * size
                val top = row * size
                val right = left + size
                val bottom = top + size

                layoutDecorated(view, left, top, right, bottom)
            }
        }

        // 返回当前方格的行列位置
        private fun getGridPosition(index: Int): Pair<Int, Int> {
            return when {
                // Indices 0–15 cover the 16 border cells: top row rightward, right column down,
                // bottom row leftward, left column up. Index 6 maps to column 4, row 2, so with 80
                // px cells its left is 320 and its top is 160. Any later index shares cell (0, 0).
                index in 0..4 -> index to 0
                index in 5..8 -> 4 to (index - 4)
                index in 9..12 -> (12 - index) to 4
                index in 13..15 -> 0 to (16 - index)
                else -> 0 to 0
            }
        }}
