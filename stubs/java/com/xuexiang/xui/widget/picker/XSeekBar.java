// Stand-in for XUI's XSeekBar (XUI isn't served here): a drawn track with a draggable thumb over
// a min..max range, with only the members this app calls.
package com.xuexiang.xui.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class XSeekBar extends View {

    private static final int TRACK_COLOR = 0xFFDDDDDD;
    private static final int PROGRESS_COLOR = 0xFF299EE3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private int mMin = 0;
    private int mMax = 100;
    private int mValue = 0;
    private OnSeekBarListener mOnSeekBarListener;

    public XSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The attribute set goes only to View, so XML seek bar settings such as range and colours have
     * no effect in this stub, unlike XUI, whose XSeekBar reads its own styled attributes; the
     * track and thumb colours here are the two fixed constants above.
     */
    public XSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 10 * density;
        mPaint.setStrokeWidth(4 * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnSeekBarListener(OnSeekBarListener onSeekBarListener) {
        mOnSeekBarListener = onSeekBarListener;
    }

    /** Sets the selected value without calling the listener. */
    public void setDefaultValue(int defaultValue) {
        mValue = clamp(defaultValue);
        invalidate();
    }

    public void setMin(int min) {
        mMin = min;
        mValue = clamp(mValue);
        invalidate();
    }

    public void setMax(int max) {
        mMax = max;
        mValue = clamp(mValue);
        invalidate();
    }

    private int clamp(int value) {
        return Math.max(mMin, Math.min(Math.max(mMin, mMax), value));
    }

    private float trackLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(mThumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float fraction = mMax > mMin ? (mValue - mMin) / (float) (mMax - mMin) : 0;
        float x = left + (right - left) * fraction;
        mPaint.setColor(TRACK_COLOR);
        canvas.drawLine(left, cy, right, cy, mPaint);
        mPaint.setColor(PROGRESS_COLOR);
        canvas.drawLine(left, cy, x, cy, mPaint);
        canvas.drawCircle(x, cy, mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(event.getX());
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float left = trackLeft();
        float right = trackRight();
        if (right <= left) {
            return;
        }
        float fraction = Math.max(0, Math.min(1, (x - left) / (right - left)));
        int value = clamp(Math.round(mMin + fraction * (mMax - mMin)));
        if (value != mValue) {
            mValue = value;
            invalidate();
            if (mOnSeekBarListener != null) {
                mOnSeekBarListener.onValueChanged(this, value);
            }
        }
    }

    public interface OnSeekBarListener {
        void onValueChanged(XSeekBar seekBar, int newValue);
    }
}
