/*
 * Binds Goods items into item_result_three rows in the same way as the layout-specific adapter
 * beside it. convert fills a level-based background and badge, the cover image, the recycle amount
 * and the price. Then it wires two taps: recycle goes to a host-assigned OnBtnClickListener, and
 * the row itself opens GoodsDetailActivity with id, name, cover and showBuy false. The price shows
 * or hides on each bind from the negation of BaseUserManager.isRemmenberHidden(), passed through
 * toVisibility2.
 */
package com.bridalix.app.ui.adapter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemResultThreeBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.text
import com.bridalix.app.ext.toVisibility2
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.goods.GoodsDetailActivity
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.StringHelper

class ResultListThreeAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_result_three) {

    var onBtnClickListener: OnBtnClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Goods) {
        with(ItemResultThreeBinding.bind(holder.itemView)) {
            tvTip.text = StringHelper.append("+", AmountUtils.changeF2Y(item.recyclePrice))
            // Levels 1 to 4 choose distinct backgrounds, and every other value falls back to the
            // level 4 background.
            ivBg.setImageResource(when (item.level) {
                1 -> R.mipmap.bg_anim_cs
                2 -> R.mipmap.bg_anim_ss
                3 -> R.mipmap.bg_anim_xy
                4 -> R.mipmap.bg_anim_zg
                else -> R.mipmap.bg_anim_zg
            })
            // Here an unknown level maps to resource id 0, so the badge is cleared rather than
            // defaulted.
            ivLevel.setImageResource(when (item.level) {
                1 -> R.mipmap.icon_cs
                2 -> R.mipmap.icon_ss
                3 -> R.mipmap.icon_xy
                4 -> R.mipmap.icon_zg
                else -> 0
            })
            tvPrice.text = StringHelper.append(context.text(R.string.money_prefix), AmountUtils.changeF2Y(item.price))
            tvPrice.visibility = (!BaseUserManager.isRemmenberHidden()).toVisibility2()
            // Falling back to the placeholder when there are no URLs overwrites any image left
            // from a previously bound item.
            if (item.imgUrlList.isNotEmpty()) {
                ImageLoaderHelper.loadImage(ivImg.context, item.imgUrlList[0], ivImg)
            } else {
                ivImg.setImageResource(R.mipmap.bg_img_placeholder)
            }
            // The position is looked up at tap time, so it stays current if rows shifted after
            // binding.
            btnRecycle.clickWithTrigger { onBtnClickListener?.onRecycleClick(item, holder.layoutPosition) }
            layoutRoot.clickWithTrigger {
                SkipToHelper.initialized(context).skipToActivity(GoodsDetailActivity::class.java, Bundle().apply {
                    putString("id", item.id)
                    putString("name", item.name)
                    // The cover uses firstOrNull, so an empty URL list yields null for string()
                    // instead of throwing.
                    putString("cover", item.imgUrlList.firstOrNull().string())
                    putBoolean("showBuy", false)
                })
            }
        }
    }

    interface OnBtnClickListener {
        fun onRecycleClick(goods: Goods, position: Int)
    }

}
