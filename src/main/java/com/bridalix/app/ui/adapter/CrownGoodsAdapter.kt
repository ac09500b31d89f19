/*
 * Binds each Goods offered for crown synthesis into a card with its cover image, name, required
 * crown level and price, and reports taps on the exchange button and on the card itself through
 * two separate listener callbacks.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemCrownGoodsBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.text
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils

/**
 * 皇冠合成用的商品
 */
class CrownGoodsAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_crown_goods) {

    var onItemListener: OnItemListener? = null

    /**
     * Only the first entry of imgUrlList is shown as the cover; the price is passed through
     * AmountUtils.changeF2Y and prefixed with the money_prefix string.
     */
    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding = ItemCrownGoodsBinding.bind(holder.itemView)

        //图片
        ImageLoaderHelper.loadImage(context, item.imgUrlList[0].string(), binding.ivCover)
        //商品名称
        binding.tvName.text = item.name

        //皇冠级别
        binding.tvLevel.text = "${item.synthesisLevel}级皇冠"
        //商品价格
        binding.tvAmount.text = "${context.text(R.string.money_prefix)}${AmountUtils.changeF2Y(item.price)}"

        //兑换
        binding.btnDh.clickWithTrigger {
            onItemListener?.onBtnDhClick(item)
        }

        //点击事件
        binding.root.clickWithTrigger {
            onItemListener?.onItemClick(item)
        }
    }

    interface OnItemListener {
        fun onBtnDhClick(goods: Goods)
        fun onItemClick(goods: Goods)
    }
}
