/*
 * Declares how an activity or fragment subscribes to a tagged message, either bound to its
 * lifecycle or kept until the host is destroyed, as DefaultEvent implements.
 */
package com.bridalix.app.bus

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

interface Event {

    /**
     * 订阅消息
     */
    fun observe(activity: ComponentActivity, observer: Observer<Any>)

    /**
     * 订阅消息
     */
    fun observe(fragment: Fragment, observer: Observer<Any>)

    /**
     * 订阅消息常驻
     */
    fun observeForever(activity: ComponentActivity, observer: Observer<Any>)

    /**
     * 订阅消息常驻
     */
    fun observeForever(fragment: Fragment, observer: Observer<Any>)
}
