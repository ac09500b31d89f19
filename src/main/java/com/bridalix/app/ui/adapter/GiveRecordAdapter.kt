/*
 * Binds each GiveRecord row to the item_give_record layout, showing its date, cover image, name
 * and price, and opens GoodsDetailActivity for that record when the row is tapped.
 */
package com.bridalix.app.ui.adapter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.GiveRecord
import com.bridalix.app.databinding.ItemGiveRecordBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.text
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.goods.GoodsDetailActivity
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils
import com.bridalix.app.utils.SkipToHelper

/**
 * 赠礼记录
 */
class GiveRecordAdapter: BaseQuickAdapter<GiveRecord, BaseViewHolder>(R.layout.item_give_record) {
    override fun convert(holder: BaseViewHolder, item: GiveRecord) {
        val binding = ItemGiveRecordBinding.bind(holder.itemView)
        binding.apply {
            // createTime is multiplied by 1000 before DateUtils.timeToDate formats it, so a value
            // of 60 is passed on as 60000.
            tvDate.text = "" + DateUtils.timeToDate(item.createTime * 1000L)
            ImageLoaderHelper.loadImage(context, item.imgUrl, ivCover)
            tvName.text = item.name
            // The shown price is the money_prefix string followed by AmountUtils.changeF2Y applied
            // to the raw price.
            tvAmount.text = text(context, R.string.money_prefix) + AmountUtils.changeF2Y(item.price)

            root.clickWithTrigger {
                // The Bundle carries the raw Long price rather than the formatted text, together
                // with name, the cover URL and showBuy set to false.
                SkipToHelper.initialized(context).skipToActivity(GoodsDetailActivity::class.java, Bundle().apply {
                    putString("name", item.name)
                    putString("cover", item.imgUrl.string())
                    putLong("price", item.price)
                    putBoolean("showBuy", false)
                })
            }
        }
    }
}
