/*
 * Computes spacing for grid and staggered-grid lists. Header positions get no offset, and in
 * multi-column grids the horizontal gap is halved on the inner side of each cell, so two
 * neighbouring cells together show one full space.
 */
package com.bridalix.app.base.adapter.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bridalix.app.ext.DensityUtils

/**
 * 描  述：网格列表的间距分割线
 */
class GridItemDecoration : RecyclerView.ItemDecoration() {
    var column = 2
    var space: Float = DensityUtils.dp2px(0f)
    var headerCount = 0                  //忽略的头部的数量
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition returns -1 for a view with no adapter position, which is also
        // below any non-negative headerCount.
        if (pos < headerCount) {  //headerCount头部的数量
            outRect.setEmpty()      //不分割
            return
        }
        val params = view.layoutParams
        outRect.left = space.toInt()
        outRect.right = space.toInt()
        if (column != 1) {
            var spanIndex = 0
            val layoutManager = parent.layoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                spanIndex = (params as StaggeredGridLayoutManager.LayoutParams).spanIndex
            } else if (layoutManager is GridLayoutManager) {
                spanIndex = (params as GridLayoutManager.LayoutParams).spanIndex
            }
            // With space 20, the first column gets left 20 and right 10, the last column gets left
            // 10 and right 20, and middle columns get 10 on each side.
            if (spanIndex == 0) {  //第一列 右间距减半
                outRect.right = space.div(2).toInt()
            } else if (spanIndex == column - 1) {  //最后一列 左间距减半
                outRect.left = space.div(2).toInt()
            } else { //中间列，两个间距一样
                outRect.left = space.div(2).toInt()
                outRect.right = space.div(2).toInt()
            }
        }
        outRect.top = space.div(2).toInt()
        outRect.bottom = space.div(2).toInt()
    }
}
