/*
 * Shows each Goods as a card image in a list row, sized with the card ratio. Each bind cancels the
 * Glide request kept in the image view's tag, then starts a new one into a CustomTarget and stores
 * that target in the tag, so a recycled row shows only its latest item's picture. The ratio and
 * drawable are set together once loading ends, and a cleared request shows the placeholder.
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
import com.bridalix.app.databinding.ItemImgCardBinding
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class HomeCardItemGoodsAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_img_card) {
    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding = ItemImgCardBinding.bind(holder.itemView)
        (binding.img.tag as? CustomTarget<*>)?.let { ImageLoaderHelper.Glide(context).clear(it) }
        binding.img.tag = ImageLoaderHelper.Glide(context).load(item.imgUrl.string()).into(object :CustomTarget<Drawable>(){
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                binding.img.setRatio(Config.RATIO_CARD)
                binding.img.setImageDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                binding.img.setImageDrawable(placeholder)
            }
        })
    }
}
