/*
 * Binds ranking rows for Water entries: avatar, nickname, openBoxAmount as the total, and
 * rewardAmount as the prize with a leading plus. The rank comes from the entry itself or from the
 * row position. The top three ranks replace the number text with a medal image.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Water
import com.bridalix.app.databinding.ItemWaterBinding
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils

class WaterAdapter : BaseQuickAdapter<Water, BaseViewHolder>(R.layout.item_water) {

    override fun convert(holder: BaseViewHolder, item: Water) {
        ItemWaterBinding.bind(holder.itemView).apply {
            ImageLoaderHelper.loadImage(context, item.headUrl, ivHead)
            // A missing index falls back to the 1-based adapter position, so the third row gets
            // rank 3.
            val index = item.index ?: (holder.layoutPosition + 1)
            tvRank.text = index.string()
            tvName.text = item.nickname
            tvTotal.text = AmountUtils.changeF2Y(item.openBoxAmount)
            tvPrize.text = "+${AmountUtils.changeF2Y(item.rewardAmount)}"
            // Every branch sets the visibility of both views, because a recycled holder may still
            // show the previous item's state. Ranks 1 to 3 hide tvRank and show the matching icon.
            when (index) {
                1 -> {
                    tvRank.visibility = false.toVisibility()
                    ivRank.visibility = true.toVisibility()
                    ivRank.setImageResource(R.mipmap.icon_rank1)
                }
                2 -> {
                    tvRank.visibility = false.toVisibility()
                    ivRank.visibility = true.toVisibility()
                    ivRank.setImageResource(R.mipmap.icon_rank2)
                }
                3 -> {
                    tvRank.visibility = false.toVisibility()
                    ivRank.visibility = true.toVisibility()
                    ivRank.setImageResource(R.mipmap.icon_rank3)
                }
                else -> {
                    tvRank.visibility = true.toVisibility()
                    ivRank.visibility = false.toVisibility()
                }
            }
        }
    }
}
