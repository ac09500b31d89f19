/*
 * Fills a balance-history row with the change description, a signed change amount, its date and
 * the remaining balance, formatting both amounts through AmountUtils.changeF2Y.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Balance
import com.bridalix.app.databinding.ItemBalanceRecordBinding
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils

class BalanceAdapter () :
    BaseQuickAdapter<Balance, BaseViewHolder>(R.layout.item_balance_record) {

    override fun convert(holder: BaseViewHolder, item: Balance) {
        var binding = ItemBalanceRecordBinding.bind(holder.itemView)
        binding.tvDesc.text = item.changeDescription
        binding.tvDou.text = StringBuilder().apply {
            // Only positive changes get an explicit "+", while zero and negative values are
            // appended with no prefix.
            if (item.changeBalance > 0){
                this.append("+")
            }
            this.append(AmountUtils.changeF2Y(item.changeBalance))
        }.toString()
        binding.tvDate.text = DateUtils.timeToDate(item.createTime * 1000)
        binding.tvBalance.text = "剩余："+AmountUtils.changeF2Y(item.balance)
    }

}
