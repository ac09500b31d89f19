/*
 * Runs a countdown on the main looper that measures the remaining time against a wall-clock end
 * time, so late callbacks do not add up to drift. The runnable reposts itself every interval until
 * the end time passes, then clears isRunning and calls onFinish.
 */
package com.bridalix.app.utils

import android.os.Handler
import android.os.Looper

class HandlerCountDownTimer(
    private val millisInFuture: Long,
    private val interval: Long = 1000L,
    private val onTick: (Long) -> Unit,
    private val onFinish: () -> Unit
) {

    private val handler = Handler(Looper.getMainLooper())
    private var endTime: Long = 0
    private var isRunning = false

    private val runnable = object : Runnable {
        override fun run() {
            // Remaining time is read from the clock on every run: for a 3000 ms timer whose
            // callback runs 1200 ms after start, onTick gets 1800.
            val remaining = endTime - System.currentTimeMillis()
            if (remaining > 0) {
                onTick(remaining)
                handler.postDelayed(this, interval)
            } else {
                isRunning = false
                onFinish()
            }
        }
    }

    fun start() {
        cancel()
        endTime = System.currentTimeMillis() + millisInFuture
        isRunning = true
        handler.post(runnable)
    }

    fun cancel() {
        // The isRunning check means calling cancel before start or after onFinish does nothing.
        if (isRunning) {
            handler.removeCallbacks(runnable)
            isRunning = false
        }
    }
}
