/*
 * Shows recharge amounts as selectable tiles, highlights the checked tile and greys the others,
 * and reports taps to onItemListener.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.ChargeAmount
import com.bridalix.app.databinding.ItemChargeBinding
import com.bridalix.app.ext.click
import com.bridalix.app.ext.color
import com.bridalix.app.ext.text
import com.bridalix.app.utils.AmountUtils

class ChargeAdapter() : BaseQuickAdapter<ChargeAmount, BaseViewHolder>(R.layout.item_charge) {

    interface OnItemListener {
        fun onItemClick(chargeAmount: ChargeAmount)
    }

    var onItemListener : OnItemListener?=null

    /**
     * Starts at 0, so the first amount is preselected, and checkedItem therefore needs non-empty
     * data.
     */
    private var checkIndex = 0

    val checkedItem: ChargeAmount
        get() = data[checkIndex]

    override fun convert(holder: BaseViewHolder, item: ChargeAmount) {
        val binding = ItemChargeBinding.bind(holder.itemView)
        if (checkIndex == holder.layoutPosition){
            binding.llRoot.setBackgroundColor(color(context,"#FFFFD00D"))
            binding.tvAmount.setTextColor(color(context,R.color.white))
        }else{
            binding.llRoot.setBackgroundColor(color(context,"#FFF5F5F5"))
            binding.tvAmount.setTextColor(color(context,R.color.text9))
        }
        binding.tvAmount.text = text(context,R.string.money_prefix) + AmountUtils.changeF2Y(item.amount)
        binding.root.click {
            // The listener runs before checkIndex changes, so reading checkedItem inside it still
            // returns the previous selection. The rebind afterwards moves the highlight.
            onItemListener?.onItemClick(item)
            checkIndex = holder.layoutPosition
            notifyDataSetChanged()
        }
    }

}
