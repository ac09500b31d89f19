/*
 * Page indicator that draws "current/total" inside a filled circle. Its size is fixed to the
 * circle's diameter. Page count and position come from BaseIndicatorView. The setters only store
 * values, which are used on the next measure or draw.
 */
package com.bridalix.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bridalix.app.R
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.color
import com.zhpan.indicator.base.BaseIndicatorView

class FigureIndicatorView(context: Context) : BaseIndicatorView(context, null, 0) {
    private var radius: Float = DensityUtils.dp2px(16f)
    private var backgroundColor: Int = context.color(R.color.half_transparent)
    private var textColor: Int = Color.WHITE
    private var textSize: Float = DensityUtils.sp2px(12f)
    private val mPaint: Paint by lazy {
        Paint()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the measure specs, so the default radius of 16 dp gives a 32 dp square.
        var realWidth:Int = (2 * radius).toInt()
        val realHeight:Int = (2 * radius).toInt()
        setMeasuredDimension(realWidth, realHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn with zero or one page.
        if  (getPageSize() > 1){
            mPaint.isAntiAlias = true
            mPaint.color = backgroundColor
            canvas.drawCircle(width / 2.0f, height / 2.0f, radius, mPaint)

            mPaint.color = textColor
            mPaint.textSize = textSize
            // currentPosition is zero-based: the first of 5 pages reads "1/5".
            val currentPositon: Int = currentPosition + 1
            val text = "$currentPositon/${getPageSize()}"
            val textWidth: Int = mPaint.measureText(text).toInt()
            val fontMetrics: Paint.FontMetricsInt = mPaint.fontMetricsInt
            // Centers the text vertically. With a height of 88, top -30 and bottom 8, (88-8-30)/2
            // is 25, and adding 30 gives a baseline of 55.
            val baseline: Int = (measuredHeight - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top
            canvas.drawText(text, (width - textWidth) / 2.0f, baseline.toFloat(), mPaint)
        }
    }

    /**
     * The value is used directly as pixels, with no dp conversion.
     */
    fun setRadius(radius: Int) {
        this.radius = radius.toFloat()
    }

    override fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
    }

    fun setTextSize(textSize: Int) {
        this.textSize = textSize.toFloat()
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }
}
