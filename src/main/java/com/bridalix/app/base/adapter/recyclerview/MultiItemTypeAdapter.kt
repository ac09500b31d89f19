/*
 * Holds the item list and sends every RecyclerView callback through an ItemViewDelegateManager.
 * getItemViewType asks the manager which registered delegate claims an item, onCreateViewHolder
 * builds the holder from that delegate and attaches click listeners once per holder, and
 * onBindViewHolder hands the item back to the manager for binding. Delegates must be registered
 * before the list is shown, because type lookup and holder creation both go through the manager.
 * setList and addList change data and then redraw the whole list.
 */
package com.bridalix.app.base.adapter.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bridalix.app.base.adapter.recyclerview.delegate.ItemViewDelegate
import com.bridalix.app.base.adapter.recyclerview.delegate.ItemViewDelegateManager
import com.bridalix.app.base.adapter.recyclerview.holder.VBindingViewHolder
import com.bridalix.app.logger.LogHelper
import com.bridalix.app.utils.BtnClickHelper

/**
 * 描  述：Adapter 列表适配器基类
 */
abstract class MultiItemTypeAdapter<T> : RecyclerView.Adapter<VBindingViewHolder<out ViewBinding>>() {

    /**
     * getItemCount and onBindViewHolder read this list directly, so editing it without a notify
     * call leaves the list out of step with what is drawn.
     */
    var data: MutableList<T> = ArrayList()
    private val itemViewDelegateManager: ItemViewDelegateManager<T, ViewBinding> = ItemViewDelegateManager<T, ViewBinding>()
    var onItemClickListener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View, position: Int): Boolean
    }

    override fun getItemViewType(position: Int): Int {
        return if (!useItemViewDelegateManager())
            super.getItemViewType(position) else itemViewDelegateManager.getItemViewType(
            data[position], position
        )
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VBindingViewHolder<ViewBinding> {
        val viewHolder: VBindingViewHolder<ViewBinding> = itemViewDelegateManager.createBindingViewHolder(parent, viewType)
        // Listeners are attached once here rather than on each bind, and they read the holder's
        // position at click time, so recycled holders report their current row.
        setListener(parent, viewHolder, viewType)
        return viewHolder
    }

    fun convert(holder: VBindingViewHolder<out ViewBinding>, t: T) {
        itemViewDelegateManager.convert(holder, t, holder.absoluteAdapterPosition)
    }

    fun setList(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addList(list: List<T>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    private fun isEnabled(viewType: Int): Boolean {
        return true
    }

    private fun setListener(
        parent: ViewGroup,
        vBindingViewHolder: VBindingViewHolder<out ViewBinding>,
        viewType: Int
    ) {
        if (!isEnabled(viewType)) return
        // A click that BtnClickHelper flags as too fast is logged and dropped; otherwise the
        // listener, if set, gets the view and the position.
        vBindingViewHolder.binding.root.setOnClickListener {
            if (BtnClickHelper.isFastDoubleClick()) {
                LogHelper.e("点太快了")
            }else{
                onItemClickListener?.onItemClick(
                    it,
                    vBindingViewHolder.absoluteAdapterPosition
                )
            }
        }
        // Returns false when no listener is set or the press is too fast, so the long press is not
        // consumed.
        vBindingViewHolder.binding.root.setOnLongClickListener {
            if (onItemClickListener != null) {
                if (BtnClickHelper.isFastDoubleClick()){
                    LogHelper.e("点太快了")
                    false
                }else{
                    onItemClickListener!!.onItemLongClick(it, vBindingViewHolder.absoluteAdapterPosition)
                }
            }else{
                false
            }

        }
    }

    override fun onBindViewHolder(holder: VBindingViewHolder<out ViewBinding>, position: Int) {
        convert(holder, data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returns the adapter so registrations can be chained.
     */
    fun register(itemViewDelegate: ItemViewDelegate<T, ViewBinding>): MultiItemTypeAdapter<T> {
        itemViewDelegateManager.addDelegate(itemViewDelegate)
        return this
    }

    fun register(viewType: Int, itemViewDelegate: ItemViewDelegate<T, ViewBinding>): MultiItemTypeAdapter<T> {
        itemViewDelegateManager.addDelegate(viewType, itemViewDelegate)
        return this
    }

    private fun useItemViewDelegateManager(): Boolean {
        return itemViewDelegateManager.itemViewDelegateCount > 0
    }

}
