// Stand-in for XUI's XUILinearLayout (XUI isn't served here): an alpha LinearLayout that draws a
// border in a settable colour, with only the members this app calls.
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public class XUILinearLayout extends XUIAlphaLinearLayout {

    private static final int HIDE_RADIUS_SIDE_TOP = 1;
    private static final int HIDE_RADIUS_SIDE_RIGHT = 2;
    private static final int HIDE_RADIUS_SIDE_BOTTOM = 3;
    private static final int HIDE_RADIUS_SIDE_LEFT = 4;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mBorderPath = new Path();
    private final RectF mBorderRect = new RectF();
    // No radius attribute is read and the app sets none, so the border's corners are square and
    // the hidden side only takes effect on a rounded border.
    private float mRadius = 0;
    private int mBorderColor = 0;
    private int mHideRadiusSide = 0;

    public XUILinearLayout(Context context) {
        super(context);
        init();
    }

    public XUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    /** Side whose two corners stay square: 1 top, 2 right, 3 bottom, 4 left, 0 none. */
    public void setHideRadiusSide(int hideRadiusSide) {
        mHideRadiusSide = hideRadiusSide;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mBorderColor == 0) {
            return;
        }
        float half = mBorderPaint.getStrokeWidth() / 2;
        mBorderRect.set(half, half, getWidth() - half, getHeight() - half);
        float tl = corner(HIDE_RADIUS_SIDE_TOP, HIDE_RADIUS_SIDE_LEFT);
        float tr = corner(HIDE_RADIUS_SIDE_TOP, HIDE_RADIUS_SIDE_RIGHT);
        float br = corner(HIDE_RADIUS_SIDE_BOTTOM, HIDE_RADIUS_SIDE_RIGHT);
        float bl = corner(HIDE_RADIUS_SIDE_BOTTOM, HIDE_RADIUS_SIDE_LEFT);
        mBorderPath.reset();
        mBorderPath.addRoundRect(mBorderRect, new float[]{tl, tl, tr, tr, br, br, bl, bl},
                Path.Direction.CW);
        mBorderPaint.setColor(mBorderColor);
        canvas.drawPath(mBorderPath, mBorderPaint);
    }

    private float corner(int side1, int side2) {
        return mHideRadiusSide == side1 || mHideRadiusSide == side2 ? 0 : mRadius;
    }
}
