package com.bridalix.app.base.adapter.recyclerview.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 持有ViewBinding的ViewHolder
 */
class VBindingViewHolder<out VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
