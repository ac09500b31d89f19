/*
 * Shows goods-detail images in a list. Each image is loaded as a bitmap into a Glide custom
 * target, and the row height is set from the image view's ratio once the bitmap arrives. The
 * target is kept in the view's tag so that a later bind can cancel it.
 */
package com.bridalix.app.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.adapter.recyclerview.CommonAdapter
import com.bridalix.app.base.adapter.recyclerview.holder.VBindingViewHolder
import com.bridalix.app.databinding.ItemGoodsDetailBinding
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.ScreenHelper

/**
 * 商品详情图片
 */
class DetailImgAdapter : CommonAdapter<String, ItemGoodsDetailBinding>() {

    //间隔
    var space = 0f

    //ImageView实际宽度
    private val imgViewWidth by lazy {
        // Computed once on first access, which happens when the first bitmap arrives, so space
        // must be set before then; with a 1080-pixel screen and space 15 this gives 1050.
        ScreenHelper.getScreenWidth(BaseApp.context()) - space * 2
    }

    override fun convert(holder: VBindingViewHolder<out ViewBinding>, item: String, position: Int) {
        // Before loading, any target an earlier bind left in the tag is cleared, so a recycled row
        // does not later receive a bitmap from its previous item.
        val binding = holder.binding as ItemGoodsDetailBinding

        (binding.ivDetail.tag as? CustomTarget<*>)?.let { ImageLoaderHelper.Glide(binding.ivDetail.context).clear(it) }
        binding.ivDetail.tag = ImageLoaderHelper.Glide(binding.ivDetail.context)
            .asBitmap()
            .load(item)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The height is imgViewWidth divided by the view's ratio, for example 1050 /
                    // 1.5 = 700.
                    binding.ivDetail.setImageBitmap(resource)

                    //按ImageView宽度和宽高比设置ImageView的高
                    binding.ivDetail.layoutParams.height = (imgViewWidth / binding.ivDetail.ratio).toInt()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.ivDetail.setImageDrawable(placeholder)
                }
            })
    }

    override fun createViewBindingHolder(parent: ViewGroup): VBindingViewHolder<ItemGoodsDetailBinding> {
        // The binding is created by reflectively calling the static inflate(LayoutInflater,
        // ViewGroup, Boolean) method, without attaching it to the parent.
        val binding = ItemGoodsDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemGoodsDetailBinding
        return VBindingViewHolder(binding)
    }
}
