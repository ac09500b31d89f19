/*
 * Gives each item of a linear RecyclerView an offset rect, with outer margins at the list's ends
 * and a fixed gap between neighbours. RecyclerView calls getItemOffsets for every child on each
 * layout pass, which reads the five float fields and truncates them to whole pixels. Values
 * changed through the setters take effect at the next pass that calls getItemOffsets.
 */
package com.bridalix.app.base.adapter.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 描  述：线性列表的间距分割线，横竖方向都可用
 * top/left 在第一项之前，bottom/right 在最后一项之后，dividing 在相邻两项之间。
 * 竖直列表的 left/right 是两侧边距，水平列表的 top/bottom 是上下边距。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private float left;
    private float right;
    private float top;
    private float bottom;
    private float dividing;

    public SpacesItemDecoration() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no current adapter position keeps the rect it was given, so it gets no
        // margins.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Without an adapter count is 0, and last would need position -1, so no item counts as
        // last.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        boolean first = position == 0;
        boolean last = position == count - 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Every other manager takes the vertical branch, including any manager that is not a
        // LinearLayoutManager.
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.top = (int) top;
            outRect.bottom = (int) bottom;
            // The gap sits on the leading edge of every item but the first, so n items get n-1
            // gaps; dividing 8.9 gives 8 px, because the cast truncates.
            outRect.left = first ? (int) left : (int) dividing;
            outRect.right = last ? (int) right : 0;
        } else {
            outRect.left = (int) left;
            outRect.right = (int) right;
            outRect.top = first ? (int) top : (int) dividing;
            // A lone item (position 0 of count 1) is both first and last, so it gets both top and
            // bottom.
            outRect.bottom = last ? (int) bottom : 0;
        }
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public float getDividing() {
        return dividing;
    }

    public void setDividing(float dividing) {
        this.dividing = dividing;
    }
}
