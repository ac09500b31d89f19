/*
 * Binds each RedBagGoods exchange record into a row showing the amount, a spend-threshold label,
 * the bought count, the price as a negative figure and the creation time. It keeps no state and
 * handles no clicks.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.RedBagGoods
import com.bridalix.app.databinding.ItemRedBagBuyRecordBinding
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils

/**
 * @description 兑换记录列表 adapter
 */
class RedBagBuyRecordAdapter :
    BaseQuickAdapter<RedBagGoods, BaseViewHolder>(R.layout.item_red_bag_buy_record) {
    override fun convert(holder: BaseViewHolder, item: RedBagGoods) {
        val binding = ItemRedBagBuyRecordBinding.bind(holder.itemView)
        //金额
        binding.tvAmount.text = AmountUtils.changeF2Y(item.amount)
        //限制
        binding.tvLimit.text = if (item.limitAmount > 0) {
            // With a threshold the label names both the threshold and the amount, for example
            // 满100减10 if changeF2Y gave those strings. A zero or negative limitAmount gives 无限制.
            val sb = mutableListOf<String>()
            sb.add("满")
            sb.add(AmountUtils.changeF2Y(item.limitAmount))
            sb.add("减")
            sb.add(AmountUtils.changeF2Y(item.amount))
            sb.joinToString("")
        } else {
            "无限制"
        }
        //购买数量
        binding.tvBuyCount.text = "购买数量：" + item.count
        //梦想豆
        binding.tvDou.text = "-" + AmountUtils.changeF2Y(item.price)
        //时间
        binding.tvDate.text = DateUtils.timeToDate(item.createTime * 1000)
    }
}
