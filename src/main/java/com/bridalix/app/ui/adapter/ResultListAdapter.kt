/*
 * Binds Goods into item_result rows. The else branches reset the end-flag views, border,
 * multiplier and image, so recycled holders show nothing of the previous item. endFlag shows a
 * gold gain, and the level picks border, background and icon. The cover is loaded through Glide
 * into a target kept in ivImg.tag. A tap opens GoodsDetailActivity with name, cover, price and
 * showBuy false.
 */
package com.bridalix.app.ui.adapter

import android.os.Bundle
import com.bumptech.glide.request.target.CustomTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemResultBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.goods.GoodsDetailActivity
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.SkipToHelper

/**
 * Description: 结果商品适配器
 */
class ResultListAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_result) {

    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding = ItemResultBinding.bind(holder.itemView)
        binding.apply {

            //结束标识
            if(item.endFlag){
                llEndFlag.visibility = true.toVisibility()
                ivEndFlag.setImageResource(R.mipmap.icon_wd)
                // endGetGold gets a leading plus, so 500 displays as + followed by changeF2Y(500).
                tvEndFlagAmount.text="+${AmountUtils.changeF2Y(item.endGetGold)}"
            }else{
                // Besides hiding the row, the icon and amount are emptied so a recycled holder
                // keeps no old values.
                llEndFlag.visibility = false.toVisibility()
                ivEndFlag.setImageDrawable(null)
                tvEndFlagAmount.text=null
            }

            //火焰边框
            if (item.level in 1..2) {
                ImageLoaderHelper.Glide(context).asGif().load(R.mipmap.huoyan).into(binding.ivBorder)
            } else {
                ivBorder.setImageDrawable(null)
            }

            //倍数
            if(item.multiple>1){
                // Only multiples above 1 are shown, so 3 gives x3, while 1, 0 or negative values
                // leave the text empty.
                tvMultiple.text="x${item.multiple}"
            }else{
                tvMultiple.text=null
            }

            root.setBackgroundResource(
                when(item.level){
                    1 -> R.mipmap.bg_dzs
                    2 -> R.mipmap.bg_9p
                    3 -> R.mipmap.bg_8p
                    4 -> R.mipmap.bg_7p
                    5 -> R.mipmap.bg_6p
                    else -> R.mipmap.bg_img_placeholder
                }
            )
            ivLevel.setImageResource(
                when(item.level){
                    1 -> R.mipmap.ico_dzs
                    2 -> R.mipmap.ico_9p
                    3 -> R.mipmap.ico_8p
                    4 -> R.mipmap.ico_7p
                    5 -> R.mipmap.ico_6p
                    else -> R.mipmap.bg_img_placeholder
                }
            )
            tvName.text = item.name
            // The first imgUrlList entry wins. imgUrl is the fallback only for an empty list.
            // The row's earlier load is cleared first.
            (ivImg.tag as? CustomTarget<*>)?.let { ImageLoaderHelper.Glide(context).clear(it) }
            // The returned target is kept in the tag so the clear above can cancel this load once
            // the holder is rebound.
            ivImg.tag = if (item.imgUrlList.isNotEmpty()) {
                ImageLoaderHelper.Glide(context)
                    .load(item.imgUrlList[0]).into(ResultListImageTarget(binding))
            } else {
                ImageLoaderHelper.Glide(context)
                    .load(item.imgUrl.string()).into(ResultListFallbackImageTarget(binding))
            }

            root.clickWithTrigger {

                SkipToHelper
                    .initialized(context)
                    .skipToActivity(GoodsDetailActivity::class.java, Bundle().apply {
                        putString("name",item.name)
                        // cover is always imgUrl, even when imgUrlList supplied the shown image.
                        putString("cover",item.imgUrl.string())
                        putLong("price",item.price)
                        putBoolean("showBuy",false)
                    })

            }
        }
    }
}
