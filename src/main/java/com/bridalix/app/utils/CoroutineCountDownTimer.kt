/*
 * Counts down in fixed steps on the main dispatcher of a caller-supplied scope. It reports the
 * remaining time before each delay and calls onFinish once the count reaches zero or below.
 * Because start cancels any previous run first, at most one countdown job is held at a time.
 */
package com.bridalix.app.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 倒计时
 *
 * @property scope
 * @property interval
 * @property onTick
 * @property onFinish
 * @property job
 */
class CoroutineCountDownTimer(
    private val scope: CoroutineScope,
    private val interval: Long = 1000L,
    private val onTick: (Long) -> Unit,
    private val onFinish: () -> Unit
) {
    private var job: Job? = null

    fun start(millisInFuture: Long) {
        cancel() // 取消之前的任务
        job = scope.launch(Dispatchers.Main) {
            // Remaining is reduced by interval rather than measured from a clock: with 2500 ms and
            // 1000 ms steps, onTick gets 2500, 1500 and 500, and onFinish runs after about 3000
            // ms.
            var remaining = millisInFuture
            while (remaining > 0) {
                onTick(remaining)
                delay(interval)
                remaining -= interval
            }
            onFinish()
        }
    }

    /**
     * Cancelling stops the job before it reaches onFinish.
     */
    fun cancel() {
        job?.cancel()
        job = null
    }
}
