/*
 * Makes a TextView into a resend button with a 60-second countdown. startCountDown disables it and
 * posts a runnable each second; each tick decrements count and rewrites the label until count
 * falls below zero, then the button is enabled again.
 */
package com.bridalix.app.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bridalix.app.R
import com.bridalix.app.ext.color
import com.bridalix.app.utils.StringHelper

class SmsCodeTextView : AppCompatTextView {

    companion object {
        private const val DEFAULT_COUNT_SECONDS = 60
        private const val COUNT_UNIT = 1000
    }

    private var count: Int = DEFAULT_COUNT_SECONDS
    protected var timerFinishFlag: Boolean = true

    /**
     * This uses the constructing thread's looper, so the view must be built on a thread that has
     * one, normally the main thread.
     */
    private val handler = Handler()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // 仅在倒计时结束后可点击
    private fun changeVerifyState() {
        isEnabled = timerFinishFlag
    }

    private val runnable = object : Runnable {
        override fun run() {
            count--
            refreshText()
            // Starting from 60, the labels 59s down to 0s appear over 60 ticks; the 61st tick, at
            // -1, shows the retry text and stops reposting.
            if (count < 0) {
                timerFinishFlag = true
            } else {
                timerFinishFlag = false
                handler.postDelayed(this, COUNT_UNIT.toLong())
            }
            changeVerifyState()
        }
    }

    fun startCountDown() {
        // Removing any pending tick first stops a second call from running two chains that would
        // count down twice as fast.
        clearRunnable()
        count = DEFAULT_COUNT_SECONDS
        timerFinishFlag = false
        refreshText()
        changeVerifyState()
        handler.postDelayed(runnable, COUNT_UNIT.toLong())
    }

    private fun clearRunnable() {
        handler.removeCallbacks(runnable)
    }

    private fun refreshText() {
        if (count < 0) {
            text = "重新获取"
            setTextColor(context.color(R.color.base_app_theme_color))
            isEnabled = true
        } else {
            text = StringHelper.append(count, "s后重新获取")
            setTextColor(context.color(R.color.text9))
            isEnabled = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This drops the pending tick so the runnable stops updating a detached view.
        clearRunnable()
    }
}
