/*
 * Formats each crown synthesis record into a one-line outcome text, a date and a material count.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.SynthesisRecord
import com.bridalix.app.databinding.ItemCrownRecordBinding
import com.bridalix.app.utils.DateUtils

/**
 * 皇冠合成记录
 */
class CrownRecordAdapter : BaseQuickAdapter<SynthesisRecord, BaseViewHolder>(R.layout.item_crown_record) {

    override fun convert(holder: BaseViewHolder, item: SynthesisRecord) {
        val binding = ItemCrownRecordBinding.bind(holder.itemView)

        binding.tvDesc.text = StringBuilder().apply {
            // Status 0, 1 and 2 map to the fail, success and destroyed labels, and any other value
            // adds nothing; with status 1, fromLevel 2 and toLevel 3 the text becomes 成功2级 -> 3级,
            // and with toLevel null it stops at 成功2级.
            append(when(item.status){
                0 -> "失败"
                1 -> "成功"
                2 -> "损毁"
                else -> ""
            })

            append(item.fromLevel)

            if (item.toLevel != null){
                append("级 -> ")
                append(item.toLevel)
                append("级")
            }else{
                append("级")
            }
        }.toString()

        // createTime is multiplied by 1000 before formatting, so it is treated as seconds.
        binding.tvTime.text = DateUtils.timeToDate(item.createTime * 1000)

        binding.tvMaterial.text = StringBuilder("消耗材料").apply {
            // A null costCount is shown as 1, which gives 消耗材料1个.
            if (item.costCount == null){
                append(1)
            }else{
                append(item.costCount)
            }
            append("个")
        }.toString()
    }
}
