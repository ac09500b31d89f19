/*
 * Binds each RedPacket into the red packet card layout. It first fills in the amount, the limit
 * text and the description, then picks the background, date label, status and give button from the
 * status code. When isSelect is set, a second pass overwrites those choices so the user can pick a
 * packet to use. Taps go through the optional onClickListener, which the host sets, and with no
 * listener they do nothing.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.databinding.ItemRedPackV2Binding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.toVisibility2
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils
import com.bridalix.app.utils.ToastHelper

/**
 * 红包列表的adapter
 */
class RedBagAdapter: BaseQuickAdapter<RedPacket, BaseViewHolder>(R.layout.item_red_pack_v2) {

    /**
     * When true, convert runs the selection pass after the status branch, so its text and
     * background win. It is read only at bind time, so rows already on screen need a refresh after
     * it changes.
     */
    var isSelect: Boolean = false
    var onClickListener:OnClickListener? = null

    override fun convert(holder: BaseViewHolder, item: RedPacket) {
        val binding = ItemRedPackV2Binding.bind(holder.itemView)
        //金额
        binding.tvAmount.text = AmountUtils.changeF2Y(item.amount)
        //转赠点击
        binding.btnGive.clickWithTrigger {
            onClickListener?.onBtnGiveClick(item)
        }
        //描述
        binding.tvSource.text = item.getDescription
        //限制
        binding.tvLimit.text = if (item.limitAmount > 0) {
            // The pieces are joined with no separator, so if changeF2Y returned "50" the label
            // reads 满50可用. A zero or negative limitAmount gives 无限制 instead.
            val sb = mutableListOf<String>()
            sb.add("满")
            sb.add(AmountUtils.changeF2Y(item.limitAmount))
            sb.add("可用")
            sb.joinToString("")
        } else {
            "无限制"
        }
        //金额描述
        binding.tvAmountDesc.text = AmountUtils.changeF2Y(item.amount) + "元红包"

        // 0: 未使用, 1: 已使用, 2: 已过期
        when(item.status){
            0->{
                binding.rlRoot.setBackgroundResource(R.mipmap.bg_redbag_normal)
                // The stored time is multiplied by 1000 before DateUtils.timeToDate formats it as
                // year-month-day.
                binding.tvDate.text = "过期时间：" + DateUtils.timeToDate(item.expireTime * 1000, "yyyy-MM-dd")
                binding.tvStatus.text = "未使用"
                // Only an unused packet whose canGive is 1 shows the give button, and the used and
                // expired branches hide it.
                binding.btnGive.visibility = (item.canGive == 1).toVisibility2()
            }
            1->{
                binding.rlRoot.setBackgroundResource(R.mipmap.bg_redbag_disable)
                binding.tvDate.text = "使用时间：" + DateUtils.timeToDate(item.useTime * 1000, "yyyy-MM-dd")
                binding.tvStatus.text = "已使用"
                binding.btnGive.visibility = false.toVisibility2()
            }
            2->{
                binding.rlRoot.setBackgroundResource(R.mipmap.bg_redbag_disable)
                binding.tvDate.text = "过期时间：" + DateUtils.timeToDate(item.expireTime * 1000, "yyyy-MM-dd")
                binding.tvStatus.text = "已过期"
                binding.btnGive.visibility = false.toVisibility2()
            }
        }

        // Status codes other than 0, 1 and 2 match no branch, so the views keep whatever an
        // earlier bind set unless this pass overwrites them.
        if (isSelect){
            binding.btnGive.visibility = false.toVisibility2()
            //判断该红包是否可以选择使用
            binding.tvStatus.text = if (item.canSelected == 1) "可使用" else "未达标"
            binding.rlRoot.setBackgroundResource(if (item.canSelected == 1) R.mipmap.bg_redbag_normal else R.mipmap.bg_redbag_disable)
            binding.root.clickWithTrigger {
                // Only canSelected equal to 0 is blocked here. Any other value reaches
                // onItemClick, although the labels above treat only 1 as usable.
                if (item.canSelected == 0){
                    ToastHelper.showInfo("该红包未达到使用条件")
                    return@clickWithTrigger
                }
                onClickListener?.onItemClick(item)
            }
        } else {
            // Outside selection mode a tap reports the packet as it is, and replaces any selection
            // handler left on this recycled view by an earlier bind.
            binding.root.clickWithTrigger { onClickListener?.onItemClick(item) }
        }
    }

    interface OnClickListener{
        fun onBtnGiveClick(redPacket: RedPacket)
        fun onItemClick(redPacket: RedPacket)
    }
}
