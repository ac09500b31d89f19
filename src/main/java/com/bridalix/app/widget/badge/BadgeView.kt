/*
 * A capsule-shaped text badge: a single GradientDrawable, filled and stroked from styled
 * attributes, is the background, and its corner radius follows the view's height. show sets the
 * text and plays the show animation only when the badge is not already on screen. hide animates
 * out and sets GONE when the animation ends. The hiding flag is shared by both, so a show during a
 * running hide keeps the badge visible.
 */
package com.bridalix.app.widget.badge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import com.bridalix.app.R

/**
 * 角标：圆角(胶囊形)背景的文字，show/hide 带动画。
 * 属性 badgeBackgroundColor(默认红色)、badgeStrokeColor、badgeStrokeWidth(默认 0，无描边)
 */
class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Kept in a field so onSizeChanged can reset its corner radius once the height is known.
     */
    private val badgeBackground = GradientDrawable()

    /**
     * True while the hide animation runs; show() clears it so the end of that animation leaves the
     * badge visible.
     */
    private var hiding = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BadgeView)
        val backgroundColor = ta.getColor(R.styleable.BadgeView_badgeBackgroundColor, Color.RED)
        val strokeColor = ta.getColor(R.styleable.BadgeView_badgeStrokeColor, Color.WHITE)
        // With the default width of 0, setStroke draws no border, whatever the stroke colour.
        val strokeWidth = ta.getDimensionPixelSize(R.styleable.BadgeView_badgeStrokeWidth, 0)
        ta.recycle()
        badgeBackground.setColor(backgroundColor)
        badgeBackground.setStroke(strokeWidth, strokeColor)
        setBackground(badgeBackground)
        // Light text with a little padding, readable on the badge's colour.
        setTextColor(Color.WHITE)
        // 4 dp in pixels, e.g. 8 px at density 2.0; there is no vertical padding, so the text
        // alone sets the height.
        val padding = (4 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the height makes the ends fully round, whatever the text length.
        badgeBackground.cornerRadius = h / 2f
    }

    /**
     * 显示角标文字；原来不可见时播放显示动画
     */
    fun show(text: CharSequence?) {
        setText(text)
        // When the badge is already visible and not hiding, only the text changes and no animation
        // replays.
        if (visibility != View.VISIBLE || hiding) {
            hiding = false
            visibility = View.VISIBLE
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.badge_view_show))
        }
    }

    /**
     * 隐藏角标；原来可见时播放隐藏动画，结束后 GONE
     */
    fun hide() {
        // Returns when the badge is already hidden or a hide is running, so repeated calls do not
        // restart the animation.
        if (visibility != View.VISIBLE || hiding) return
        hiding = true
        val animation = AnimationUtils.loadAnimation(context, R.anim.badge_view_hide)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (hiding) {
                    hiding = false
                    visibility = View.GONE
                }
            }
        })
        startAnimation(animation)
    }
}
