/*
 * An image view whose height follows its measured width and a width-to-height ratio. setRatio
 * stores the ratio and asks for a new layout. onMeasure applies the ratio after the normal
 * measurement, and getRatio reports either the set ratio or one taken from the drawable.
 */
package com.bridalix.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按宽高比(宽/高)确定高度的 ImageView。
 * 设置了 ratio(大于 0 的有限值)时，高度 = 测量宽度 / ratio；否则按普通 ImageView 测量。
 */
public class RatioImageView extends AppCompatImageView {

    /**
     * 宽/高；0 表示未设置
     */
    private float ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 宽高比。未设置时取当前图片的宽高比，没有图片时为 1
     */
    public float getRatio() {
        if (isValid(ratio)) {
            return ratio;
        }
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // e.g. a 400×300 drawable gives about 1.33; this derived value is only reported and
            // does not affect measuring.
            return (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        }
        return 1f;
    }

    /**
     * @param ratio 宽/高；不是大于 0 的有限值(如 NaN)时不按比例测量
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        // requestLayout makes onMeasure run again with the new ratio.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal pass runs first, so the width already follows the spec and the image's own
        // sizing.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isValid(ratio)) {
            int width = getMeasuredWidth();
            // Height is width divided by ratio and truncated, e.g. width 300 at ratio 1.5 gives
            // 200; the height spec is not consulted.
            setMeasuredDimension(width, (int) (width / ratio));
        }
    }

    private static boolean isValid(float ratio) {
        // NaN fails ratio > 0 and infinity is excluded, so only positive finite values turn the
        // ratio on.
        return ratio > 0 && !Float.isInfinite(ratio);
    }
}
