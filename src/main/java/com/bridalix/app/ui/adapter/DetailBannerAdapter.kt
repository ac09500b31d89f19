/*
 * Feeds image URLs to a goods-detail banner, sizes each page to the full screen width at a set
 * aspect ratio and reports which page was tapped.
 */
package com.bridalix.app.ui.adapter

import com.bridalix.app.R
import com.bridalix.app.databinding.ItemGoodsBannerBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.ScreenHelper
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 商品详情商品banner
 */
class DetailBannerAdapter : BaseBannerAdapter<String>() {

    //点击监听
    var onClickListener: OnClickListener? = null

    //图片宽高比
    var ratio = 1.78f

    /**
     * ratio is copied onto the image view before the height is computed from it, so it must be set
     * before pages bind; an empty URL leaves the image unloaded, but the page is still sized and
     * its click is still wired.
     */
    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        val binding = ItemGoodsBannerBinding.bind(holder.itemView)
        binding.ivCover.ratio = ratio
        setImageViewHeight(binding)

        if (data.isNotEmpty()){
            ImageLoaderHelper.loadImage(binding.ivCover.context, data, binding.ivCover)
        }

        //监听
        binding.root.clickWithTrigger {
            onClickListener?.onItemClick(position)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_goods_banner
    }

    /**
     * 设置图片view宽高
     */
    private fun setImageViewHeight(binding: ItemGoodsBannerBinding) {
        // With a 1080-pixel-wide screen and the default ratio of 1.78, the height is 1080 / 1.78 ≈
        // 606.7, truncated to 606.
        val layoutParams = binding.ivCover.layoutParams
        layoutParams.width = ScreenHelper.getScreenWidth(binding.root.context)
        layoutParams.height = (layoutParams.width / binding.ivCover.ratio).toInt()
    }

    interface OnClickListener{
        fun onItemClick(position: Int)
    }
}
