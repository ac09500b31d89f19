package com.bridalix.app.utils

/**
 * 倒计时：每秒在主线程回调一次剩余毫秒，结束时回调 finishDelegate。
 * 先设置 millisInFuture 和回调，再 start()
 */
class CountDownUtil private constructor() {

    /**
     * 总时长(毫秒)，在 start() 时读取
     */
    var millisInFuture: Long = 0

    var tickDelegate: ((Long) -> Unit)? = null

    var finishDelegate: (() -> Unit)? = null

    // Transient: a Handler is no data, so Gson leaves it out of the beans that hold this timer.
    @Transient
    private var timer: HandlerCountDownTimer? = null

    /**
     * 从 millisInFuture 重新开始；正在计时的会先取消
     */
    fun start() {
        cancel()
        timer = HandlerCountDownTimer(
            millisInFuture,
            1000L,
            { tickDelegate?.invoke(it) },
            { finishDelegate?.invoke() }
        ).also { it.start() }
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    companion object {
        @JvmStatic
        fun getCountDownTimer(): CountDownUtil = CountDownUtil()
    }
}
