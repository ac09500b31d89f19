/*
 * Binds Goods to item_diy_goods rows with the first image, the name and a price label, and reports
 * taps through onItemListener. The select button and the rest of the row pass the same Goods to
 * two separate callbacks, and with no listener set both taps do nothing.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemDiyGoodsBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.text
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils

class DiyGoodsAdapter :BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_diy_goods) {

    var onItemListener: OnItemListener? = null

    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding = ItemDiyGoodsBinding.bind(holder.itemView)
        // Only the first entry of imgUrlList is shown, and the list must not be empty, because
        // reading index 0 of an empty list throws.
        ImageLoaderHelper.loadImage(
            context,
            item.imgUrlList[0].string(),
            binding.ivCover
        )
        binding.tvName.text = item.name
        // The label is the money_prefix string followed by the price after AmountUtils.changeF2Y.
        binding.tvAmount.text = context.text(R.string.money_prefix)+ AmountUtils.changeF2Y(item.price)
        binding.btnSelect.clickWithTrigger {
            onItemListener?.onBtnSelectClick(item)
        }
        binding.root.clickWithTrigger {
            onItemListener?.onItemClick(item)
        }
    }

    interface OnItemListener {
        fun onBtnSelectClick(goods: Goods)
        fun onItemClick(goods: Goods)
    }

}
