/*
 * Renders Tools entries as tappable items with an optional icon, a title and an optional badge.
 * Each tap passes the tapped Tools to onClickListener.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Tools
import com.bridalix.app.databinding.MyLayoutItemFuncBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.drawable

class FuncAdapter :
    BaseQuickAdapter<Tools, BaseViewHolder>(R.layout.my_layout_item_func) {

    var onClickListener: OnclickListener? = null

    override fun convert(holder: BaseViewHolder, item: Tools) {
        val binding = MyLayoutItemFuncBinding.bind(holder.itemView)

        // When src is null the icon view is left as it is, so it keeps whatever drawable it
        // already had.
        if (item.src != null) {
            binding.ivImg.setImageDrawable(context.drawable(item.src!!))
        }
        binding.tvName.text = item.title

        // Null and empty badge text both hide the badge; any other text is shown through
        // tvBadge.show.
        if (!item.badgeText.isNullOrEmpty()) {
            binding.tvBadge.show(item.badgeText)
        } else {
            binding.tvBadge.hide()
        }

        binding.root.clickWithTrigger {
            // The listener is read at tap time, so it can be set or replaced after the rows are
            // bound.
            onClickListener?.onItemClick(item)
        }
    }

    interface OnclickListener {
        fun onItemClick(data: Tools)
    }

}
