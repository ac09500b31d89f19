/*
 * Binds Goods rows with a name, a cover loaded by a Glide request into a custom view target, and a
 * star image chosen by level. Row taps go to an optional listener.
 */
package com.bridalix.app.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemTujianBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class TujianAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_tujian) {
    var onClickListener: OnClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Goods) {
        with(ItemTujianBinding.bind(holder.itemView)) {
            tvName.text = item.name
            ImageLoaderHelper.Glide(context)
                    .load(item.imgUrl.string())
                    .into(object : CustomViewTarget<ImageView, Drawable>(ivCover) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            view.setImageDrawable(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                            view.setImageDrawable(placeholder)
                        }
                    })
            ivLevel.setRatio(4f)
            ivLevel.setImageDrawable(
                when (item.level) {
                    1 -> context.drawable(R.mipmap.star1)
                    2 -> context.drawable(R.mipmap.star2)
                    3 -> context.drawable(R.mipmap.star3)
                    4 -> context.drawable(R.mipmap.star4)
                    5 -> context.drawable(R.mipmap.star5)
                    else -> null
                }
            )
            // The listener is read at tap time, so a tap does nothing when no listener has been
            // set.
            root.clickWithTrigger {
                onClickListener?.onItemClick(item)
            }
        }
    }

    interface OnClickListener {
        fun onItemClick(goods: Goods)
    }
}
