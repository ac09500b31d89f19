/*
 * Reuses the red packet card layout to list gift records, with tab choosing the direction. A tab
 * of 0 shows the giver's nickname and user number, and any other value shows the receiver's.
 * Background, empty status text and hidden give button are the same for every row.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.databinding.ItemRedPackV2Binding
import com.bridalix.app.ext.toVisibility2
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils

/**
 * 转赠记录，被转赠记录 的adapter
 */
class RedBagGiveRecordAdapter :
    BaseQuickAdapter<RedPacket, BaseViewHolder>(R.layout.item_red_pack_v2) {

    /**
     * Read only at bind time, so the host must refresh the list after changing it.
     */
    var tab = 0

    override fun convert(holder: BaseViewHolder, item: RedPacket) {
        val binding = ItemRedPackV2Binding.bind(holder.itemView)
        //金额
        binding.tvAmount.text = AmountUtils.changeF2Y(item.amount)
        //描述
        binding.tvSource.text = if (tab == 0) "赠送人" else "被赠送人"
        //限制
        binding.tvLimit.text = if (item.limitAmount > 0) {
            val sb = mutableListOf<String>()
            sb.add("满")
            sb.add(AmountUtils.changeF2Y(item.limitAmount))
            sb.add("可用")
            sb.joinToString("")
        } else {
            "无限制"
        }
        //金额描述
        binding.tvAmountDesc.text = if (tab == 0) "${item.fromNickname}（${item.fromUserNO}）" else "${item.toNickname}（${item.toUserNO}）"

        binding.rlRoot.setBackgroundResource(R.mipmap.bg_redbag_record)
        // Unlike the other date labels, this passes no pattern to DateUtils.timeToDate.
        binding.tvDate.text = "赠送时间：" + DateUtils.timeToDate(item.createTime * 1000)
        binding.tvStatus.text = ""

        // The give button in the shared layout is hidden for every record.
        binding.btnGive.visibility = false.toVisibility2()
    }
}
