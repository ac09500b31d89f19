/*
 * Binds each Goods item to the item_goods layout and passes row taps and btnJinjie taps to an
 * outside OnGoodsClickListener, which the host stores in onGoodsClickListener.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemGoodsBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.StringHelper

/**
 * 商品
 */
class GoodsAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_goods) {

    /**
     * The listener is read when a tap happens, so it can be set after rows are bound; while it is
     * null, taps do nothing.
     */
    var onGoodsClickListener: OnGoodsClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding = ItemGoodsBinding.bind(holder.itemView)
        binding.apply {
            tvName.text = item.name
            tvPrice.text = StringHelper.append("参考价：", AmountUtils.changeF2Y(item.price))
            // Only the first entry of imgUrlList is loaded, so each Goods is expected to carry at
            // least one image URL.
            ImageLoaderHelper.loadImage(context, item.imgUrlList[0], ivCover)

            btnJinjie.clickWithTrigger {
                onGoodsClickListener?.onJinjieClick(item)
            }
            root.clickWithTrigger {
                onGoodsClickListener?.onClick(item)
            }
        }
    }

    interface OnGoodsClickListener {
        fun onClick(goods: Goods)
        fun onJinjieClick(goods: Goods)
    }
}
