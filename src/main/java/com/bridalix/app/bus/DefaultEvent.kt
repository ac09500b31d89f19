/*
 * Binds a caller's observer to one tag's MutableLiveData in a shared map. Each subscription first
 * puts a new MutableLiveData under the tag, replacing any earlier entry, then forwards its values
 * to the observer. The lifecycle-bound path leaves removal to LiveData; the forever path removes
 * its own observer at ON_DESTROY.
 */
package com.bridalix.app.bus

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import java.util.HashMap

/**
 * 消息分发实现类
 */
class DefaultEvent(private val liveDataMap: HashMap<String, MutableLiveData<Any>>,
                   private val tag: String) : Event {

    /**
     * LiveData delivers only while the host is at least STARTED.
     */
    override fun observe(activity: ComponentActivity, observer: Observer<Any>) {
        subscribe(activity, observer)
    }

    override fun observe(fragment: Fragment, observer: Observer<Any>) {
        subscribe(fragment, observer)
    }

    override fun observeForever(activity: ComponentActivity, observer: Observer<Any>) {
        subscribeForever(activity, observer)
    }

    override fun observeForever(fragment: Fragment, observer: Observer<Any>) {
        subscribeForever(fragment, observer)
    }

    /**
     * 订阅事件
     */
    private fun subscribe(owner: LifecycleOwner, observer: Observer<Any>) {
        // The fresh instance holds no value, so nothing posted before subscribing is delivered.
        liveDataMap[tag] = MutableLiveData()
        // 被观察者绑定生命周期
        liveDataMap[tag]
            ?.observe(owner) { o -> observer.onChanged(o) }
    }

    /**
     * 订阅事件常驻，宿主销毁时移除观察者
     */
    private fun subscribeForever(owner: LifecycleOwner, observer: Observer<Any>) {
        liveDataMap[tag] = MutableLiveData()
        // Held in a variable so the same instance reaches removeObserver at ON_DESTROY.
        val mObserver = Observer<Any> { o ->
            observer.onChanged(o)
        }
        // 被观察者不绑定生命周期
        liveDataMap[tag]
            ?.observeForever(mObserver)
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                liveDataMap[tag]
                    ?.removeObserver(mObserver)
            }
        })

    }
}
