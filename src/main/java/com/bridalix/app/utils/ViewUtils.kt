/*
 * Collects view helpers for fetching an activity's root content view and sizing ListView and
 * GridView to show every row without scrolling. They also read text with spaces stripped and color
 * the first match of a substring. The two sizing methods measure each adapter view with no size
 * limit and write the total into the view's existing layout params.
 */
package com.bridalix.app.utils

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView

object ViewUtils {
    fun getContentView(ac: Activity): View {
        var window = ac.window
        var decorView = window.decorView
        var view = (decorView as ViewGroup).findViewById<View>(android.R.id.content)
        // This relies on a layout already being set in the content frame, whose first child is the
        // activity's own root view.
        return (view as FrameLayout).getChildAt(0)
    }
    /**
     * 动态设置listview的高度
     *
     * @param listView
     */
    fun setListViewHeightBasedOnChildren(listView: ListView) {
        // 获取listview的adapter
        val listAdapter = listView.adapter ?: return
        var totalHeight = 0
        for (i in 0 until listAdapter.count) { // listAdapter.getCount()返回数据项的数目
            val listItem: View = listAdapter.getView(i, null, listView) // 计算子项View 的宽高
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height
            // whatever the list's width.
            listItem.measure(0, 0) // 统计所有子项的总高度
            totalHeight += listItem.measuredHeight
        }
        val params = listView.layoutParams
        // Dividers sit only between items: 4 items of 100 px with a 2 px divider give 400 + 2*3 =
        // 406.
        params.height =
            totalHeight + listView.dividerHeight * (listAdapter.count - 1) // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.layoutParams = params
    }

    fun setGridViewHeightBasedOnChildren(gridView: GridView) {
        // 获取gridview的adapter
        val listAdapter = gridView.adapter ?: return
        // 固定列宽，有多少列
        var totalHeight = 0
        val column = gridView.numColumns
        var i = 0
        // Only the first item of each row is measured, stepping by the column count, so each row
        // is taken to be as tall as its first cell.
        while (i < listAdapter.count) { // listAdapter.getCount()返回数据项的数目
            val listItem: View = listAdapter.getView(i, null, gridView) // 计算子项View 的宽高
            listItem.measure(0, 0) // 统计所有子项的总高度
            totalHeight += listItem.measuredHeight
            i += column
        }
        val params = gridView.layoutParams
        params.height =
            totalHeight + gridView.verticalSpacing * ((listAdapter.count + column - 1) / column - 1) // 加上子项之间的间距
        // params.height最后得到整个GridView完整显示需要的高度
        gridView.layoutParams = params
    }

    /**
     * Every space character is removed, not just leading and trailing ones; a null view or a
     * non-text view gives an empty string.
     */
    fun getText(view: View?): String {
        return when (view) {
            is EditText -> {
                view.text.toString().replace(" ", "")
            }
            is Button -> {
                view.text.toString().replace(" ", "")
            }
            is TextView -> {
                view.text.toString().replace(" ", "")
            }
            else -> ""
        }
    }

    fun getColoredText(fullText:String,highlightText: String,highlightColor: Int): SpannableString{
        val spannable = SpannableString(fullText)
        // Only the first occurrence of highlightText is colored, and text with no match is
        // returned without a span.
        val startIndex = fullText.indexOf(highlightText)
        if (startIndex >= 0) {
            val endIndex = startIndex + highlightText.length
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
