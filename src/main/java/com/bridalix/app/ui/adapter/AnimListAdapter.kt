/*
 * Presents a Goods list as an endless loop: once data is non-empty, the adapter reports
 * Int.MAX_VALUE rows and maps every position back onto the data by modulo. Each row shows a
 * background and icon picked by level, the name, and the first listed image. It also shows the
 * money prefix followed by AmountUtils.changeF2Y of the price, with visibility driven by
 * BaseUserManager.isRemmenberHidden(). The caller supplies the row layout.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemAnimOneBinding
import com.bridalix.app.ext.text
import com.bridalix.app.ext.toVisibility2
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.StringHelper

class AnimListAdapter(
    val count: Int,
    layoutId: Int
) : BaseQuickAdapter<Goods, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding = ItemAnimOneBinding.bind(holder.itemView).apply {
            // Levels 1 to 3 have their own background, while level 4 and any other level share
            // bg_anim_zg; the icon below falls back to the placeholder for unknown levels instead.
            ivBg.setImageResource(
                when (item.level) {
                    1 -> {
                        R.mipmap.bg_anim_cs
                    }
                    2 -> {
                        R.mipmap.bg_anim_ss
                    }
                    3 -> {
                        R.mipmap.bg_anim_xy
                    }
                    4 -> {
                        R.mipmap.bg_anim_zg
                    }
                    else -> {
                        R.mipmap.bg_anim_zg
                    }
                }
            )
            ivLevel.setImageResource(
                when (item.level) {
                    1 -> {
                        R.mipmap.icon_cs
                    }
                    2 -> {
                        R.mipmap.icon_ss
                    }
                    3 -> {
                        R.mipmap.icon_xy
                    }
                    4 -> {
                        R.mipmap.icon_zg
                    }
                    else -> {
                        R.mipmap.bg_img_placeholder
                    }
                }
            )
            tvName.text = item.name
            tvPrice.text = StringHelper.append(context.text(R.string.money_prefix), AmountUtils.changeF2Y(item.price))
            tvPrice.visibility = (!BaseUserManager.isRemmenberHidden()).toVisibility2()
            if (item.imgUrlList.isNotEmpty()){
                ImageLoaderHelper.loadImage(ivImg.context, item.imgUrlList[0], ivImg)
            } else {
                ivImg.setImageResource(R.mipmap.bg_img_placeholder)
            }
        }
    }

    // Endless list: any non-empty data set is repeated indefinitely.
    override fun getItemCount(): Int {
        return if (data.size > 0){
            Int.MAX_VALUE
        } else {
            super.getItemCount()
        }
    }

    /**
     * With 3 items, position 7 reads data[1]; this is how the huge reported count cycles over the
     * real items.
     */
    override fun getItem(position: Int): Goods {
        return data[position % data.size]
    }

    override fun getItemViewType(position: Int): Int {
        // View types are also computed on the wrapped position: with no header or footer and 3
        // items, position 7 asks the base class about position 1. An empty total is replaced by 2,
        // so the modulo never divides by zero.
        var itemCount = headerLayoutCount + footerLayoutCount + data.size
        if (itemCount <= 0) {
            itemCount = 2
        }
        return super.getItemViewType(position % itemCount)
    }
}
