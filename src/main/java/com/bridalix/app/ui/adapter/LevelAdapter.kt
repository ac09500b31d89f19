/*
 * Binds each Level to a row showing its image resource and its title text. No click handling is
 * attached here.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Level
import com.bridalix.app.databinding.ItemLevelBinding

class LevelAdapter : BaseQuickAdapter<Level, BaseViewHolder>(R.layout.item_level) {
    override fun convert(holder: BaseViewHolder, item: Level) {
        val binding = ItemLevelBinding.bind(holder.itemView)
        binding.ivLevel.setImageResource(item.bgRes)
        binding.tvLevel.setText(item.title)
    }
}
