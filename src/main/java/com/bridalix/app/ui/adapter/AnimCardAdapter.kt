/*
 * Binds Goods into card rows: a star image picked by level, an animated border for the top two
 * levels, the name, and a picture loaded through a custom Glide target. Taps go to an optional
 * OnItemListener along with the root view, the item and the row position.
 */
package com.bridalix.app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemAnimCardBinding
import com.bridalix.app.ext.click
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class AnimCardAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_anim_card) {

    var onItemListener: OnItemListener ?= null

    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding = ItemAnimCardBinding.bind(holder.itemView)
        // Levels 1 and 2 load the huoyan resource as a GIF into ivBorder. Every other level clears
        // the border, so a recycled card does not keep an animation from a higher-level item.
        when(item.level) {
            1, 2 -> {
                ImageLoaderHelper.Glide(context).asGif().load(R.mipmap.huoyan)
                    .into(binding.ivBorder)
            }
            else -> {
                binding.ivBorder.setImageDrawable(null)
            }
        }
        binding.ivLevel.setRatio(4F)
        binding.ivLevel.setImageResource(
            when (item.level) {
                1 -> R.mipmap.star1
                2 -> R.mipmap.star2
                3 -> R.mipmap.star3
                4 -> R.mipmap.star4
                5 -> R.mipmap.star5
                else -> R.mipmap.bg_img_placeholder
            }
        )
        binding.tvName.text = item.name
        // The image goes into a CustomViewTarget rather than straight into the view.
        // onResourceCleared swaps in the placeholder so the view stops holding a drawable Glide has
        // released.
        ImageLoaderHelper.Glide(binding.ivImg.context).asDrawable()
            .load(string(item.imgUrl))
            .into(object : CustomViewTarget<ImageView, Drawable>(binding.ivImg) {
                // The three callbacks write straight to ivImg: the loaded drawable, the error
                // drawable (which may be null), or the placeholder when the image is cleared.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.ivImg.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.ivImg.setImageDrawable(errorDrawable)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    binding.ivImg.setImageDrawable(placeholder)
                }
            })
        binding.root.click {
            // layoutPosition is read when the tap happens, not when the row was bound, so it gives
            // the row's current place in the list.
            onItemListener?.onItemClick(binding.root, item, holder.layoutPosition)
        }
    }

    interface OnItemListener{
        fun onItemClick(view: View, goods: Goods, position:Int)
    }

}
