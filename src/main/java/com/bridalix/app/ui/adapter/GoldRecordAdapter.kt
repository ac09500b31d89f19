/*
 * Binds each GoldRecord to the item_gold_record layout, showing the change reason, the colored and
 * signed change amount, the remaining balance and the date.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.GoldRecord
import com.bridalix.app.databinding.ItemGoldRecordBinding
import com.bridalix.app.ext.color
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils

/**
 * 积分记录
 */
class GoldRecordAdapter: BaseQuickAdapter<GoldRecord, BaseViewHolder>(R.layout.item_gold_record) {
    override fun convert(holder: BaseViewHolder, item: GoldRecord) {
        val binding = ItemGoldRecordBinding.bind(holder.itemView)
        binding.apply {
            tvReason.text = item.changeDescription
            // changeCode 3 and 5 share one style: the text3 color here and a leading "+" below.
            // Every other code gets colorPrimary and no sign, so code 3 with changeGold 150 shows
            // "+" followed by changeF2Y(150).
            tvScore.setTextColor(when(item.changeCode){
                3,5 -> color(context, R.color.text3)
                else -> color(context, R.color.colorPrimary)
            })
            tvScore.text = "" + when(item.changeCode){
                3,5 -> "+"
                else -> ""
            } + AmountUtils.changeF2Y(item.changeGold)
            tvLeft.text = "剩余：" + AmountUtils.changeF2Y(item.gold)
            tvDate.text = DateUtils.timeToDate(item.createTime * 1000L)
        }
    }
}
