/*
 * Shows goods grouped by level as cards: a cover image at the box ratio, a tag line, a
 * level-specific background and icon, the name and a click callback. The adapter-wide fields type,
 * endNum and endLevel are read during every bind, so a change to them reaches a row only when that
 * row is bound again. The cover load clears the previous request first and keeps the new target in
 * the view's tag.
 */
package com.bridalix.app.ui.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.constant.Config
import com.bridalix.app.databinding.ItemGoodsByLevelBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class LevelGoodsAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_goods_by_level) {
    /**
     * Read when the row is clicked, not when it is bound, so it may be set or replaced after the
     * list is shown; null makes clicks do nothing.
     */
    var onGoodsClickListener: OnGoodsClickListener? = null
    var type = 0
    var endNum = 0
    var endLevel = 0
    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding = ItemGoodsByLevelBinding.bind(holder.itemView)

        (binding.ivCover.tag as? CustomTarget<*>)?.let { ImageLoaderHelper.Glide(context).clear(it) }
        binding.ivCover.tag = ImageLoaderHelper.Glide(context).load(item.imgUrl.string()).into(object : CustomTarget<Drawable?>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                binding.ivCover.setRatio(Config.RATIO_BOX)
                binding.ivCover.setImageDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                binding.ivCover.setImageDrawable(placeholder)
            }
        })

        // Type 1 tags only items whose level equals endLevel: endLevel 3 and endNum 7 give "数字7"
        // on level-3 items. Type 2 tags items whose multiple is above 1, such as "x3". Any other
        // type leaves the tag empty.
        binding.tvType.text = when (type) {
            1 -> {
                if (endLevel == item.level) {
                    "数字" + endNum
                } else ""
            }
            2 -> {
                if (item.multiple > 1) {
                    "x" + item.multiple
                } else ""
            }
            else -> {
                ""
            }
        }


        // Levels 1 to 5 each pick their own background; any other level, including 0, uses the
        // placeholder image.
        binding.ivBg.setImageDrawable(context.drawable(when (item.level) {
            1 -> {
                R.mipmap.bg_dzs
            }
            2 -> {
                R.mipmap.bg_9p
            }
            3 -> {
                R.mipmap.bg_8p
            }
            4 -> {
                R.mipmap.bg_7p
            }
            5 -> {
                R.mipmap.bg_6p
            }
            else -> {
                R.mipmap.bg_img_placeholder
            }
        }))
        binding.ivLevel.setImageResource(when (item.level) {
            1 -> {
                R.mipmap.ico_dzs
            }
            2 -> {
                R.mipmap.ico_9p
            }
            3 -> {
                R.mipmap.ico_8p
            }
            4 -> {
                R.mipmap.ico_7p
            }
            5 -> {
                R.mipmap.ico_6p
            }
            else -> {
                R.mipmap.bg_img_placeholder
            }
        })
        binding.tvName.text = item.name

        binding.root.clickWithTrigger {
            onGoodsClickListener?.onClick(item)
        }
    }

    interface OnGoodsClickListener {
        fun onClick(goods: Goods)
    }
}
