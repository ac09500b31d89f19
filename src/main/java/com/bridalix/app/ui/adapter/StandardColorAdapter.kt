/*
 * Binds each GoodsStandardColor row in a list, showing its color name and swapping the text and
 * background colors according to its checked flag.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.GoodsStandardColor
import com.bridalix.app.databinding.ItemStandardColorBinding
import com.bridalix.app.ext.color

class StandardColorAdapter : BaseQuickAdapter<GoodsStandardColor, BaseViewHolder>(R.layout.item_standard_color) {
    override fun convert(holder: BaseViewHolder, item: GoodsStandardColor) {
        with(ItemStandardColorBinding.bind(holder.itemView)) {
            tvName.text = item.color
            // Checked rows invert the scheme to white text on colorPrimary1, while unchecked rows
            // use colorPrimary1 text on white.
            tvName.setTextColor(context.color(if (item.checked) R.color.white else R.color.colorPrimary1))
            llRoot.setBackgroundResource(if (item.checked) R.color.colorPrimary1 else R.color.white)
        }
    }
}
