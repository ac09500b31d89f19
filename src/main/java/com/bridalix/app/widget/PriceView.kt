/*
 * Draws a prefix string and a price string side by side on one baseline, each with its own size,
 * colour and fake-bold setting. onMeasure calls measureSize, which fills prefixBounds and
 * priceBounds using the shared paint, and both the wrapped size and onDraw's positions come from
 * those two rectangles. Changing a property triggers nothing by itself, so callers set the
 * properties and then call refresh.
 */
package com.bridalix.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.color
import com.bridalix.app.logger.LogHelper

class PriceView : View {
    /**
     * 默认起始位为画笔的左下角
     *
     * on [Paint.Align.LEFT]
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true  //抗锯齿
            textAlign = Paint.Align.LEFT
            style = Paint.Style.FILL
            isFakeBoldText = false
        }
    }
    var space: Float = DensityUtils.dp2px(0)
    var prefixTextSize: Float = DensityUtils.sp2px(14)
    var priceTextSize: Float = DensityUtils.sp2px(32)
    var prefixText: String = ""
    var priceText: String = ""
    var priceTextBold: Boolean = true
    var prefixTextBold: Boolean = false
        set(value) {
            field = value
        }
    var prefixTextColor: Int

    var priceTextColor: Int


    init {
        prefixTextColor = color(context,"#51FFFA")
        priceTextColor = color(context,"#51FFFA")
    }

    /**
     * Both are created in each constructor and rewritten by measureSize; getTextBounds gives them
     * relative to the drawing origin on the baseline.
     */
    private lateinit var prefixBounds: Rect //prefixText
    private lateinit var priceBounds: Rect // priceText

    constructor(context: Context) : super(context, null) {
        prefixBounds = Rect()
        priceBounds = Rect()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        prefixBounds = Rect()
        priceBounds = Rect()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        LogHelper.d("onMeasure")
        measureSize();
        setMeasuredDimension(
            measureWidth(widthMeasureSpec),
            measureHeight(heightMeasureSpec)
        )
    }

    private fun measureWidth(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            // Wrapped width is the prefix's right ink edge plus the gap plus the price's right ink
            // edge, e.g. 20 + 4 + 80 = 104 px; an exact spec keeps the parent's size.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED ->
                (prefixBounds.right + priceBounds.right) + space.toInt()
            MeasureSpec.EXACTLY ->
                size
            else ->
                size
        }
    }

    private fun measureHeight(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec);
        val size = MeasureSpec.getSize(measureSpec);
        return when (mode) {
            // Wrapped height is the taller ink box, so a prefix 18 px high beside a price 40 px
            // high gives a view 40 px tall.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED ->
                (Math.max(prefixBounds.height(), priceBounds.height()))
            MeasureSpec.EXACTLY ->
                size
            else ->
                size
        }
    }

    override fun onDraw(canvas: Canvas) {
        LogHelper.d("onDraw");
        // 光标默认起始位为画笔的左下角
           paint.apply {
                // The price is drawn first, starting space pixels past the prefix's right ink
                // edge, so the gap matches the width measureWidth added.
                textSize = priceTextSize
                color = priceTextColor
                isFakeBoldText = priceTextBold
           }
        // priceBounds.top is negative because the ink sits above the baseline, so a baseline at -top
        // puts the top of the price glyphs at y = 0.
        canvas.drawText(
            priceText, (prefixBounds.right.toFloat() + this.space),
            (-priceBounds.top.toFloat()), paint
        )
        paint.apply {
            textSize = prefixTextSize
            color = prefixTextColor
            isFakeBoldText = prefixTextBold
        }
        // Shifting by -prefixBounds.left puts the prefix ink at x = 0. It uses the price's baseline so
        // both texts line up at the bottom.
        canvas.drawText(
            prefixText, (-prefixBounds.left.toFloat()),
             (-priceBounds.top.toFloat()), paint
        )
    }

    /**
     * This must run before onDraw, because the draw offsets read the rectangles it fills.
     */
    private fun measureSize() {
        // Get the bounds of the prefixText text.
        // 光标默认起始位为画笔的左下角
        paint.textSize = prefixTextSize
        paint.getTextBounds(
            prefixText, 0, prefixText.length, prefixBounds
        );
        // Get the bounds of the text.
        // 光标默认起始位为画笔的左下角
        paint.apply {
            textSize = priceTextSize
            color = priceTextColor
            isFakeBoldText = priceTextBold
        }
        paint.getTextBounds(
            priceText, 0, priceText.length,
            priceBounds
        );
        LogHelper.d(prefixBounds.toShortString())
        LogHelper.d(priceBounds.toShortString())
    }

    /**
     * Call this after changing any property: requestLayout reruns onMeasure and so measureSize,
     * and invalidate redraws with the new bounds.
     */
    fun refresh() {
        requestLayout()
        invalidate()
    }

}
