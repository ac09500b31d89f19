/*
 * Shows each bank's name with its single-transaction and daily limit amounts, and passes a tap on
 * the row to an optional OnClickListener.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Bank
import com.bridalix.app.databinding.ItemBankBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.utils.AmountUtils

class BankAdapter () :
    BaseQuickAdapter<Bank, BaseViewHolder>(R.layout.item_bank) {

    var onClickListener : OnClickListener?=null

    override fun convert(holder: BaseViewHolder, item: Bank) {
        var binding = ItemBankBinding.bind(holder.itemView)
        binding.tvName.text = item.bankName
        binding.tvPerLimit.text = "单笔限额："+AmountUtils.changeF2Y(item.singleLimitAmount)
        binding.tvDayLimit.text = "日限额："+AmountUtils.changeF2Y(item.dayLimitAmount)
        // The listener is read when the tap happens, so it can be assigned after rows are bound,
        // and with no listener the tap does nothing.
        binding.root.clickWithTrigger {
            onClickListener?.onItemClick(item)
        }
    }

    interface OnClickListener{
        fun onItemClick(bank: Bank)
    }

}
