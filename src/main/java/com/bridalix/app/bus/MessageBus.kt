package com.bridalix.app.bus

/**
 * 消息分发总线
 * @param code 事件通知code
 * @param data 事件通知data
 */
class MessageBus<T> @JvmOverloads constructor(var code: String, var data: T? = null): BusCode {


}
