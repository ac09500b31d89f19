/*
 * Binds Goods into item_anim_bottom_goods rows that show the name and image, and passes a tap on
 * the row to an optional OnItemListener with that item.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemAnimBottomGoodsBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class AnimGoodsShowAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_anim_bottom_goods) {

    var onItemListener :OnItemListener?= null

    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding = ItemAnimBottomGoodsBinding.bind(holder.itemView).apply {
            tvName.text = item.name
            ImageLoaderHelper.loadImage(context, string(item.imgUrl), ivImg)
            // The handler is re-attached on every bind, so it captures the item now shown in the
            // recycled row; with no listener set, a tap does nothing.
            root.clickWithTrigger {
                onItemListener?.onItemClick(item)
            }
        }
    }

    interface OnItemListener{
        fun onItemClick(item: Goods)
    }

}
