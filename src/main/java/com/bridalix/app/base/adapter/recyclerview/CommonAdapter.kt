/*
 * Turns MultiItemTypeAdapter into a single-layout adapter. The constructor registers one delegate
 * that matches every item and passes holder creation and binding to the two abstract methods, so a
 * subclass only supplies the ViewBinding holder and the bind logic.
 */
package com.bridalix.app.base.adapter.recyclerview

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bridalix.app.base.adapter.recyclerview.delegate.ItemViewDelegate
import com.bridalix.app.base.adapter.recyclerview.holder.VBindingViewHolder

/**
 * 描  述：ViewBinding 的通用适配器
 */
abstract class CommonAdapter<T, VB : ViewBinding>(): MultiItemTypeAdapter<T>() {
    init {
        // Registered without a viewType, so on a fresh manager it takes key 0.
        register(object : ItemViewDelegate<T, ViewBinding> {
            override fun createViewBindingHolder(parent: ViewGroup): VBindingViewHolder<VB> {
                return this@CommonAdapter.createViewBindingHolder(parent)
            }

            override fun isForViewType(item: T, position: Int): Boolean {
                return true
            }

            override fun convert(holder: VBindingViewHolder<out ViewBinding>, item: T, position: Int) {
                this@CommonAdapter.convert(holder, item, position)
            }
        })

    }


    protected abstract fun convert(holder: VBindingViewHolder<out ViewBinding>, item: T, position: Int)
    protected abstract fun createViewBindingHolder(parent: ViewGroup): VBindingViewHolder<VB>

}
