/*
 * Routes messages by string key through one MutableLiveData per key, which is created on first
 * use. Senders and observers meet only through the shared map, by using the same key.
 */
package com.bridalix.app.bus

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * 消息总线：每个key对应一个MutableLiveData。值保留在LiveData中，后订阅者也会收到最后一次的值（粘性）
 */
object LiveDataBus {

    /**
     * Nothing removes entries, so each key's last value stays for as long as the object lives.
     */
    private val liveDataMap = HashMap<String, MutableLiveData<Any?>>()

    /**
     * 发送消息，不带value时发送null。主线程直接设值，其他线程（如OkHttp拦截器）post到主线程
     */
    fun send(key: String, value: Any? = null) {
        val liveData = getLiveData(key)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }

    /**
     * 订阅粘性消息
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> withStickiness(key: String): MutableLiveData<T> = getLiveData(key) as MutableLiveData<T>

    /**
     * 不指定类型时，值为Any?
     */
    @JvmName("withStickinessAny")
    fun withStickiness(key: String): MutableLiveData<Any?> = getLiveData(key)

    /**
     * Synchronized because send can run off the main thread while observers subscribe on it, and a
     * plain HashMap is not thread-safe under getOrPut.
     */
    @Synchronized
    private fun getLiveData(key: String): MutableLiveData<Any?> =
        liveDataMap.getOrPut(key) { MutableLiveData() }
}
