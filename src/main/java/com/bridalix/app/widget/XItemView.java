package com.bridalix.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.bridalix.app.R;

/**
 * A single row drawn directly on the canvas. An optional icon and a title sit on the left, the
 * content text and an optional arrow icon on the right, and everything is centred vertically.
 */
public class XItemView extends View {
    private float mTitleDrawablePadding = 0; // 文本与左侧图标的padding值
    private Drawable mTitleDrawable; // 左侧图标
    private String mTitleString = ""; // 文本
    private int mTitleColor = Color.GRAY; // 文本色
    private float mTitleDimension = 14f; // 文本尺寸
    private float mTitleTextWidth = 0; // 文本宽度
    private float mTitleTextHeight = 0; // 文本高度
    private TextPaint mTitleTextPaint;  // 画笔

    private String mContentString = ""; // 文本
    private int mContentColor = Color.GRAY; // 文本色
    private float mContentDimension = 14f; // 文本尺寸
    private float mContentTextWidth = 0; // 文本宽度
    private float mContentTextHeight = 0; // 文本高度
    private float mArrowDrawablePadding = 0; // 文本与右侧图标的padding值
    private TextPaint mContentTextPaint;  // 画笔

    private Drawable mArrowDrawable; // 右侧图标

    public XItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public XItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public XItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public XItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // attrs is null when the one-argument constructor is used. Then only the theme and
        // defStyle can supply values.
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.XItemView, defStyle, 0);

        // Each read is guarded by hasValue, so the field initialisers stay in place as defaults.
        if (a.hasValue(R.styleable.XItemView_titleString)) {
            mTitleString = a.getString(R.styleable.XItemView_titleString);
        }

        if (a.hasValue(R.styleable.XItemView_titleColor)) {
            mTitleColor = a.getColor(R.styleable.XItemView_titleColor, mTitleColor);
        }

        if (a.hasValue(R.styleable.XItemView_titleDimension)) {
            // XML dimensions arrive already converted to pixels, but the 14f default is used as a
            // raw pixel size.
            mTitleDimension = a.getDimension(R.styleable.XItemView_titleDimension, mTitleDimension);
        }

        if (a.hasValue(R.styleable.XItemView_contentString)) {
            mContentString = a.getString(R.styleable.XItemView_contentString);
        }

        if (a.hasValue(R.styleable.XItemView_contentColor)) {
            mContentColor = a.getColor(R.styleable.XItemView_contentColor, mContentColor);
        }

        if (a.hasValue(R.styleable.XItemView_contentDimension)) {
            mContentDimension = a.getDimension(R.styleable.XItemView_contentDimension, mContentDimension);
        }

        if (a.hasValue(R.styleable.XItemView_titleDrawablePadding)) {
            mTitleDrawablePadding = a.getDimension(R.styleable.XItemView_titleDrawablePadding, mTitleDrawablePadding);
        }

        if (a.hasValue(R.styleable.XItemView_arrowDrawablePadding)) {
            mArrowDrawablePadding = a.getDimension(R.styleable.XItemView_arrowDrawablePadding, mArrowDrawablePadding);
        }

        if (a.hasValue(R.styleable.XItemView_titleDrawable)) {
            mTitleDrawable = a.getDrawable(R.styleable.XItemView_titleDrawable); // 获取已经处理好的Drawable
        }

        if (a.hasValue(R.styleable.XItemView_arrowDrawable)) {
            mArrowDrawable = a.getDrawable(R.styleable.XItemView_arrowDrawable);
        }

        a.recycle();

        //设置画笔
        mTitleTextPaint = new TextPaint();
        //设置画笔抗锯齿
        mTitleTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTitleTextPaint.setTextAlign(Paint.Align.LEFT);

        mContentTextPaint = new TextPaint();
        mContentTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // LEFT alignment is required because onDraw right-aligns the content by subtracting its
        // measured width from the start x.
        mContentTextPaint.setTextAlign(Paint.Align.LEFT);

        // 每次UI变化时都要重置画笔和绘制信息
        invalidateTitleTextPaintAndMeasurements();
        // Both caches must be filled before the first onDraw, which reads the cached widths and
        // baseline offsets instead of measuring.
        invalidateContentTextPaintAndMeasurements();
    }

    /**
     * 每次UI变化时都要重置画笔和绘制信息
     */
    private void invalidateTitleTextPaintAndMeasurements() {
        mTitleTextPaint.setTextSize(mTitleDimension);
        mTitleTextPaint.setColor(mTitleColor);
        // 整段文本的宽度
        mTitleTextWidth = mTitleTextPaint.measureText(mTitleString);
        // 文字垂直居中时基线相对中心线的偏移
        Paint.FontMetrics fontMetrics = mTitleTextPaint.getFontMetrics();
        // Ascent is negative. With ascent -30 and descent 8 this gives (30 - 8) / 2 = 11, and
        // drawing at centerY + 11 centres the glyph box on centerY.
        mTitleTextHeight = (-fontMetrics.ascent - fontMetrics.descent) / 2.0f;
    }

    private void invalidateContentTextPaintAndMeasurements() {
        mContentTextPaint.setTextSize(mContentDimension);
        mContentTextPaint.setColor(mContentColor);
        // 整段文本的宽度
        mContentTextWidth = mContentTextPaint.measureText(mContentString);
        // 文字垂直居中时基线相对中心线的偏移
        Paint.FontMetrics fontMetrics = mContentTextPaint.getFontMetrics();
        mContentTextHeight = (-fontMetrics.ascent - fontMetrics.descent) / 2.0f;
    }

    /**
     * EXACTLY takes the spec size. The other two modes take the vertical padding plus the larger
     * of the title text size and the title icon height, for example 10 + 10 + max(42, 48) = 68.
     * The content text and arrow icon are not considered.
     */
    private int getChildMaxHeight(int defaultHeight, int heightMeasureSpec) {
        int childMaxHeight = defaultHeight;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                // 指定了具体值，直接使用
                childMaxHeight = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                // 没有给出具体的大小，只给出了上限，使用当前内容的大小
                childMaxHeight = getPaddingTop() + getPaddingBottom()
                        + Math.max((int) mTitleDimension, mTitleDrawable != null ? mTitleDrawable.getIntrinsicHeight() : 0);
                break;
            case MeasureSpec.UNSPECIFIED:
                // 没有限制，使用当前内容的大小
                childMaxHeight = getPaddingTop() + getPaddingBottom()
                        + Math.max((int) mTitleDimension, mTitleDrawable != null ? mTitleDrawable.getIntrinsicHeight() : 0);
                break;
        }
        return childMaxHeight;
    }

    // 控件测量时调用
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super is replaced below. Width is always the spec size whatever the
        // mode, so content width never affects it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        invalidateTitleTextPaintAndMeasurements();
        // 获取自己能支持的最高高度
        int childMaxHeight = getChildMaxHeight(getMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), childMaxHeight);
    }

    // 绘制控件时调用（draw -> onDraw）
    @Override
    protected void onDraw(Canvas canvas) {
        // The vertical centre is computed from the laid-out height minus padding, so both sides of
        // the row share one centre line.
        super.onDraw(canvas);
        // 左侧标题
        // 控件可显示的部分去除 带有 padding 的值
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // 内容区域一半的高度加上顶部 padding，得到垂直中心坐标
        int centerY = getPaddingTop() + (contentHeight / 2);
        // 支持padding
        float textStartX = getPaddingLeft();
        // Icons are drawn at their intrinsic size. An odd height loses a pixel: 25 gives 12 above
        // and 12 below centerY. A drawable with no intrinsic size reports -1, which gives empty
        // bounds.
        if (mTitleDrawable != null) {
            // 左侧图标实际宽度
            int drawableWidth = mTitleDrawable.getIntrinsicWidth();
            // 左侧图标实际高度
            int drawableHeight = mTitleDrawable.getIntrinsicHeight();
            // 确定 Bounds 方便画笔在 Canvas 定位绘制
            mTitleDrawable.setBounds(
                    getPaddingLeft(), centerY - drawableHeight / 2,
                    (int) (textStartX + drawableWidth), centerY + drawableHeight / 2);

            // setBounds must come first, because draw paints inside the current bounds.
            mTitleDrawable.draw(canvas);
            // 文字位置向右偏移
            textStartX += (drawableWidth + mTitleDrawablePadding);
        }
        // 绘制左侧标题
        canvas.drawText(mTitleString, textStartX, centerY + mTitleTextHeight, mTitleTextPaint);


        // 右侧时 textStart 是参照 getWidth()
        textStartX = getWidth() - getPaddingRight();
        // 右侧文字开始位置
        if (mArrowDrawable != null) {
            // 右侧图标实际宽度
            int drawableWidth = mArrowDrawable.getIntrinsicWidth();
            // 右侧图标实际高度
            int drawableHeight = mArrowDrawable.getIntrinsicHeight();
            // 确定 Bounds 方便画笔在 Canvas 定位绘制
            textStartX -= drawableWidth;
            // The arrow's right edge sits exactly at width minus right padding.
            mArrowDrawable.setBounds(
                    (int) textStartX, centerY - drawableHeight / 2,
                    (int) (textStartX + drawableWidth), centerY + drawableHeight / 2);

            mArrowDrawable.draw(canvas);
            // 右侧内容的结束位置
            textStartX -= mArrowDrawablePadding;
        }
        // 右侧内容
        textStartX = textStartX - mContentTextWidth;
        // 绘制右侧内容
        canvas.drawText(mContentString, textStartX, centerY + mContentTextHeight, mContentTextPaint);
    }

    /**
     * Gets mTitleDrawable
     *
     * @return value of mTitleDrawable
     */
    public Drawable getmTitleDrawable() {
        return mTitleDrawable;
    }

    /**
     * Sets mTitleDrawable
     *
     * @param mTitleDrawable the value you want to sets
     */
    public void setmTitleDrawable(Drawable mTitleDrawable) {
        this.mTitleDrawable = mTitleDrawable;
        // onDraw reads the icon's intrinsic size on every pass, so a redraw places the new icon.
        // Its height also counts in a wrap_content height, so the view is measured again.
        requestLayout();
        invalidate();
    }

    /**
     * Gets mTitleDrawablePadding
     *
     * @return value of mTitleDrawablePadding
     */
    public float getmTitleDrawablePadding() {
        return mTitleDrawablePadding;
    }

    /**
     * Sets mTitleDrawablePadding
     *
     * @param mTitleDrawablePadding the value you want to sets
     */
    public void setmTitleDrawablePadding(float mTitleDrawablePadding) {
        this.mTitleDrawablePadding = mTitleDrawablePadding;
        invalidate();
    }

    /**
     * Gets mTitleString
     *
     * @return value of mTitleString
     */
    public String getmTitleString() {
        return mTitleString;
    }

    /**
     * Sets mTitleString
     *
     * @param mTitleString the value you want to sets
     */
    public void setmTitleString(String mTitleString) {
        // A null string makes measureText throw in the refresh below.
        this.mTitleString = mTitleString;
        // The cached paint and metrics must be refreshed before the redraw, because onDraw never
        // measures.
        invalidateTitleTextPaintAndMeasurements();
        invalidate();
    }

    /**
     * Gets mTitleColor
     *
     * @return value of mTitleColor
     */
    public int getmTitleColor() {
        return mTitleColor;
    }

    /**
     * Sets mTitleColor
     *
     * @param mTitleColor the value you want to sets
     */
    public void setmTitleColor(int mTitleColor) {
        this.mTitleColor = mTitleColor;
        invalidateTitleTextPaintAndMeasurements();
        invalidate();
    }

    /**
     * Gets mTitleDimension
     *
     * @return value of mTitleDimension
     */
    public float getmTitleDimension() {
        return mTitleDimension;
    }

    /**
     * Sets mTitleDimension
     *
     * @param mTitleDimension the value you want to sets
     */
    public void setmTitleDimension(float mTitleDimension) {
        this.mTitleDimension = mTitleDimension;
        invalidateTitleTextPaintAndMeasurements();
        // The text size counts in a wrap_content height, so the view is measured again.
        requestLayout();
        invalidate();
    }

    /**
     * Gets mContentString
     *
     * @return value of mContentString
     */
    public String getmContentString() {
        return mContentString;
    }

    /**
     * Sets mContentString
     *
     * @param mContentString the value you want to sets
     */
    public void setmContentString(String mContentString) {
        this.mContentString = mContentString;
        // The content width decides where right-aligned text starts, so it must be recomputed
        // before redrawing. Otherwise the text keeps its old start position. A null string makes
        // measureText throw.
        invalidateContentTextPaintAndMeasurements();
        invalidate();
    }

    /**
     * Gets mContentColor
     *
     * @return value of mContentColor
     */
    public int getmContentColor() {
        return mContentColor;
    }

    /**
     * Sets mContentColor
     *
     * @param mContentColor the value you want to sets
     */
    public void setmContentColor(int mContentColor) {
        this.mContentColor = mContentColor;
        // The colour is applied to the paint only in this refresh, so a bare invalidate would
        // redraw with the old colour.
        invalidateContentTextPaintAndMeasurements();
        invalidate();
    }

    /**
     * Gets mContentDimension
     *
     * @return value of mContentDimension
     */
    public float getmContentDimension() {
        return mContentDimension;
    }

    /**
     * Sets mContentDimension
     *
     * @param mContentDimension the value you want to sets
     */
    public void setmContentDimension(float mContentDimension) {
        this.mContentDimension = mContentDimension;
        // Text size changes both the width and the baseline offset, so both are recomputed here.
        invalidateContentTextPaintAndMeasurements();
        invalidate();
    }

    /**
     * Gets mArrowDrawable
     *
     * @return value of mArrowDrawable
     */
    public Drawable getmArrowDrawable() {
        return mArrowDrawable;
    }

    /**
     * Sets mArrowDrawable
     *
     * @param mArrowDrawable the value you want to sets
     */
    public void setmArrowDrawable(Drawable mArrowDrawable) {
        this.mArrowDrawable = mArrowDrawable;
        invalidate();
    }

    /**
     * Gets mArrowDrawablePadding
     *
     * @return value of mArrowDrawablePadding
     */
    public float getmArrowDrawablePadding() {
        return mArrowDrawablePadding;
    }

    /**
     * Sets mArrowDrawablePadding
     *
     * @param mArrowDrawablePadding the value you want to sets
     */
    public void setmArrowDrawablePadding(float mArrowDrawablePadding) {
        this.mArrowDrawablePadding = mArrowDrawablePadding;
        invalidate();
    }
}
