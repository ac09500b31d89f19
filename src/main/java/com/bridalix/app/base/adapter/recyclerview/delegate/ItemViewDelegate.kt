/*
 * Contract for one item layout: it creates the ViewBinding holder, decides for each item and
 * position whether it applies, and binds the item.
 */
package com.bridalix.app.base.adapter.recyclerview.delegate

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bridalix.app.base.adapter.recyclerview.holder.VBindingViewHolder

interface ItemViewDelegate<T, out VB : ViewBinding> {
    fun createViewBindingHolder(parent: ViewGroup): VBindingViewHolder<VB>
    fun isForViewType(item: T, position: Int): Boolean
    fun convert(holder: VBindingViewHolder<out ViewBinding>, item: T, position: Int)
}
