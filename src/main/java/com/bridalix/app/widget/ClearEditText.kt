/*
 * Edit text with a clear icon in the right compound-drawable slot that empties the field when
 * tapped. The icon shows while the text is non-empty and is hidden on focus loss. It also provides
 * a shake animation helper.
 */
package com.bridalix.app.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatEditText
import com.bridalix.app.R
import com.bridalix.app.ext.drawable

class ClearEditText : AppCompatEditText, View.OnFocusChangeListener, TextWatcher {

    private var mClearDrawable: Drawable? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    //初始化
    private fun init() {
        // Reuses a right drawable set in XML. Otherwise it loads the selector.
        mClearDrawable = getCompoundDrawables()[2]
        if (mClearDrawable == null) {
            mClearDrawable = context.drawable(R.drawable.selector_edit_clear_btn)
        }
        // Bounds are half the intrinsic size, and setCompoundDrawables keeps these bounds, so the
        // icon is drawn at half size.
        mClearDrawable!!.setBounds(0, 0, mClearDrawable!!.intrinsicWidth / 2, mClearDrawable!!.intrinsicHeight / 2)
        compoundDrawablePadding = dp2px(8f)
        setClearIconVisible(false)
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A non-null right drawable means the icon is showing. The hit band is the drawn icon's
        // width left of paddingRight: with width 400, paddingRight 20 and intrinsic width 48, x
        // between 356 and 380 clears the text. The event still reaches super.
        if (compoundDrawables[2] != null && isEnabled) {
            if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > width - paddingRight - mClearDrawable!!.intrinsicWidth / 2 && event.getX() < width - paddingRight
            ) {
                setText("")
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * When focus arrives, the icon shows only if there is text. Losing focus always hides it.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            setClearIconVisible(getText()!!.length > 0)
        } else {
            setClearIconVisible(false)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        setFocusable(enabled)
        setFocusableInTouchMode(enabled)
        if (!enabled) setClearIconVisible(false)
        super.setEnabled(true)
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    fun setClearIconVisible(visible: Boolean) {
        // Keeps the left, top and bottom drawables and swaps only the right one.
        val right = if (visible) mClearDrawable else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1], right, compoundDrawables[3]
        )
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Runs on every edit, including setText(""), so clearing hides the icon.
        setClearIconVisible(s.length > 0)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}

    fun setShakeAnimation() {
        this.setAnimation(shakeAnimation(5))
    }

    companion object {
        /**
         * 晃动动画
         */
        fun shakeAnimation(counts: Int): Animation {
            // Moves 0 to 10 px horizontally, and CycleInterpolator repeats the swing counts times
            // within 1000 ms.
            val translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f)
            translateAnimation.interpolator = CycleInterpolator(counts.toFloat())
            translateAnimation.duration = 1000
            return translateAnimation
        }

        //dp转px
        private fun dp2px(dpValue: Float): Int {
            // Uses system density and rounds half up: 8 dp at density 2.75 gives 22.5, truncated
            // to 22.
            val scale = Resources.getSystem().displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }
    }
}
