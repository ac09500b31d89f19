/*
 * Binds Goods into item_result_card rows. The level picks an animated border for 1 or 2 and a star
 * drawable for 1 to 5. The cover goes through Glide into one of two custom targets, and that
 * target is kept in ivImg.tag so the next bind of a recycled holder can clear it. A tap opens
 * GoodsDetailActivity with name, cover, price and showBuy false.
 */
package com.bridalix.app.ui.adapter

import android.os.Bundle
import com.bumptech.glide.request.target.CustomTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemResultCardBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.goods.GoodsDetailActivity
import com.bridalix.app.utils.SkipToHelper

class ResultCardListAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_result_card) {


    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding=ItemResultCardBinding.bind(holder.itemView)
        binding.apply {
            // Other levels empty ivBorder, so a recycled row does not keep the previous item's
            // border.
            if(item.level in 1..2){
                ImageLoaderHelper.Glide(context).asGif().load(R.mipmap.huoyan).into(binding.ivBorder)
            }else{
                ivBorder.setImageDrawable(null)
            }

            ivLevel.setRatio(4f)
            ivLevel.setImageDrawable(
                when(item.level){
                    1->drawable(context,R.mipmap.star1)
                    2->drawable(context,R.mipmap.star2)
                    3->drawable(context,R.mipmap.star3)
                    4->drawable(context,R.mipmap.star4)
                    5->drawable(context,R.mipmap.star5)
                    else->null
                }
            )

            tvName.text=item.name
            // The first imgUrlList entry is used when present. imgUrl is loaded only when the list
            // is empty.
            // The row's earlier load is cleared first.
            (ivImg.tag as? CustomTarget<*>)?.let { ImageLoaderHelper.Glide(context).clear(it) }
            // The target that into() returns is stored as the tag, and only this lets the clear
            // above find the previous load.
            ivImg.tag = if (item.imgUrlList.isNotEmpty()) {
                ImageLoaderHelper.Glide(context)
                    .load(item.imgUrlList[0]).into(ResultCardImageTarget(binding))
            } else {
                ImageLoaderHelper.Glide(context)
                    .load(item.imgUrl.string()).into(ResultCardFallbackImageTarget(binding))
            }

            root.clickWithTrigger {
                SkipToHelper
                    .initialized(context)
                    .skipToActivity(GoodsDetailActivity::class.java, Bundle().apply {
                        putString("name",item.name)
                        // The cover sent on is always imgUrl, even when the shown image came from
                        // imgUrlList.
                        putString("cover",item.imgUrl.string())
                        putLong("price",item.price)
                        putBoolean("showBuy",false)//是否展示购买按钮
                    })
            }
        }
    }
}
