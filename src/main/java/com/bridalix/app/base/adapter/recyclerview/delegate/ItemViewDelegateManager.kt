/*
 * Maps view-type keys to item delegates in a SparseArrayCompat, which keeps its keys in ascending
 * order. Adapters use it to pick a delegate for an item, to create holders by key and to bind
 * items. Each lookup throws IllegalArgumentException when nothing matches.
 */
package com.bridalix.app.base.adapter.recyclerview.delegate

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.viewbinding.ViewBinding
import com.bridalix.app.base.adapter.recyclerview.holder.VBindingViewHolder

class ItemViewDelegateManager<T, VB : ViewBinding> {
    private var delegates: SparseArrayCompat<ItemViewDelegate<T, VB>> = SparseArrayCompat()
    val itemViewDelegateCount: Int
        get() = delegates.size()

    fun addDelegate(delegate: ItemViewDelegate<T, VB>): ItemViewDelegateManager<T, VB> {
        // The key starts at the current count, so with keys 0 and 1 present the new key is 2.
        // Keys already in use are skipped, so no stored delegate is replaced.
        var viewType = delegates.size()
        while (delegates.indexOfKey(viewType) >= 0) {
            viewType++
        }
        delegates.put(viewType, delegate)
        return this
    }

    fun addDelegate(
        viewType: Int,
        delegate: ItemViewDelegate<T, VB>
    ): ItemViewDelegateManager<T, VB> {
        // A key can hold only one delegate; registering a second one for the same viewType throws
        // IllegalArgumentException naming the delegate already there.
        require(delegates[viewType] == null) {
            ("An RvItemViewDelegate is already registered for the viewType = "
                    + viewType
                    + ". Already registered RvItemViewDelegate is "
                    + delegates.get(viewType))
        }
        delegates.put(viewType, delegate)
        return this
    }

    fun removeDelegate(delegate: ItemViewDelegate<T, VB>): ItemViewDelegateManager<T, VB> {
        // indexOfValue compares by reference, so only the same delegate instance is removed.
        // Removal can leave gaps in the keys, such as 0 and 2 after removing 1.
        val indexToRemove = delegates.indexOfValue(delegate)
        if (indexToRemove >= 0) {
            delegates.removeAt(indexToRemove)
        }
        return this
    }

    fun removeDelegate(itemType: Int): ItemViewDelegateManager<T, VB> {
        val indexToRemove = delegates.indexOfKey(itemType)
        if (indexToRemove >= 0) {
            delegates.removeAt(indexToRemove)
        }
        return this
    }

    fun getItemViewType(item: T, position: Int): Int {
        // Scans from the highest key down and returns the key of the first delegate that accepts
        // the item.
        var i = delegates.size() - 1
        while (i >= 0) {
            val delegate = delegates.valueAt(i)
            if (delegate.isForViewType(item, position)) {
                return delegates.keyAt(i)
            }
            i--
        }
        throw IllegalArgumentException(
            "No RvItemViewDelegate added that matches position=$position in data source"
        )
    }

    fun convert(holder: VBindingViewHolder<out ViewBinding>, item: T, position: Int) {
        val itemViewDelegatesCount = delegates.size()
        // Scans from the lowest key up and binds with the first delegate that accepts the item.
        for (i in 0 until itemViewDelegatesCount) {
            val delegate = delegates.valueAt(i)
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position)
                return
            }
        }
        throw IllegalArgumentException(
            "No RvItemViewDelegateManager added that matches position=$position in data source"
        )
    }

    fun createBindingViewHolder(parent: ViewGroup, viewType: Int): VBindingViewHolder<ViewBinding> {
        // The lookup is by key only; the item is not checked against the delegate here.
        val delegate = delegates[viewType]
            ?: throw IllegalArgumentException(
                "No RvItemViewDelegateManager added that matches viewType=" + viewType + " in data source"
            )
        return delegate.createViewBindingHolder(parent)
    }

}
