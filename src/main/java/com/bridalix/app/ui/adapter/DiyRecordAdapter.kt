/*
 * Binds OpenRecord entries to read-only item_diy_record rows showing the goods obtained, its
 * probability, the user's nickname and the time; these rows have no click handling.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.OpenRecord
import com.bridalix.app.databinding.ItemDiyRecordBinding
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils

class DiyRecordAdapter :
    BaseQuickAdapter<OpenRecord, BaseViewHolder>(R.layout.item_diy_record) {

    override fun convert(holder: BaseViewHolder, item: OpenRecord) {
        val binding = ItemDiyRecordBinding.bind(holder.itemView)
        binding.tvGet.text = "获得${item.goodsName}"
        // percentage goes through AmountUtils.changeF2Y before the percent sign is added, the same
        // conversion the goods price uses.
        binding.tvPercent.text = "概率${AmountUtils.changeF2Y(item.percentage)}%"
        binding.tvUser.text = item.nickname
        // As in the other adapters, createTime is multiplied by 1000 before DateUtils.timeToDate
        // formats it.
        binding.tvTime.text = DateUtils.timeToDate(item.createTime * 1000)
    }
}
