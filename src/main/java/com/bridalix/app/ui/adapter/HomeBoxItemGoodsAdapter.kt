package com.bridalix.app.ui.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.constant.Config
import com.bridalix.app.databinding.ItemImgBoxBinding
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class HomeBoxItemGoodsAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_img_box) {
    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding = ItemImgBoxBinding.bind(holder.itemView)
        // The drawable is loaded into a CustomTarget, so the 1.6 ratio is applied only once an
        // image arrives. The row's earlier load is cleared first, and clearing empties the image.
        (binding.img.tag as? CustomTarget<*>)?.let { ImageLoaderHelper.Glide(context).clear(it) }
        binding.img.tag = ImageLoaderHelper.Glide(context).load(item.imgUrl.string()).into(object :CustomTarget<Drawable>(){
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                binding.img.setRatio(Config.RATIO_BOX)
                binding.img.setImageDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                binding.img.setImageDrawable(placeholder)
            }
        })
    }
}
