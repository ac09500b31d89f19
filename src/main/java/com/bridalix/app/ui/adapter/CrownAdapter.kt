/*
 * Renders one row per crown Synthesis, showing its level and forwarding the give and level-up
 * buttons to a single listener that the owning screen assigns.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Synthesis
import com.bridalix.app.databinding.ItemCrownBinding
import com.bridalix.app.ext.clickWithTrigger

/**
 * 皇冠
 */
class CrownAdapter : BaseQuickAdapter<Synthesis, BaseViewHolder>(R.layout.item_crown) {

    /**
     * Read when a button is tapped rather than when the row is bound, so it can be set or replaced
     * after items are shown; while null, taps do nothing.
     */
    var onBtnClickListener: OnBtnClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Synthesis) {
        val binding = ItemCrownBinding.bind(holder.itemView)

        binding.tvLevel.text = "皇冠${item.level}级"

        binding.btnGive.clickWithTrigger {
            onBtnClickListener?.onGiveClick(item)
        }

        binding.btnLevelUp.clickWithTrigger {
            onBtnClickListener?.onLevelUpClick(item)
        }
    }

    interface OnBtnClickListener {
        fun onGiveClick(synthesis: Synthesis)
        fun onLevelUpClick(synthesis: Synthesis)
    }
}
