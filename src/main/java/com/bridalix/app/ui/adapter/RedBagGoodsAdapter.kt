/*
 * Binds each RedBagGoods row of item_red_bag_goods: the amount, limit and price fields all pass
 * through AmountUtils.changeF2Y before display. The buy button hands the row's item to
 * onItemListener, which the host assigns.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.RedBagGoods
import com.bridalix.app.databinding.ItemRedBagGoodsBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.utils.AmountUtils

/**
 * Description: 红包商品适配器
 */
class RedBagGoodsAdapter : BaseQuickAdapter<RedBagGoods, BaseViewHolder>(R.layout.item_red_bag_goods) {

    /**
     * The listener is read when the button is tapped, not at bind time; while it is null, a tap
     * does nothing.
     */
    var onItemListener : OnItemListener?=null

    override fun convert(holder: BaseViewHolder, item: RedBagGoods) {
        val binding=ItemRedBagGoodsBinding.bind(holder.itemView)
        binding.apply {
            tvAmount.text="${AmountUtils.changeF2Y(item.amount)}"
            // A limitAmount above zero builds 满, limit, 减, amount with no spaces: limitAmount 1000
            // with amount 100 gives 满, changeF2Y(1000), 减, changeF2Y(100). Zero or less shows 无限制.
            tvLimit.text=when(item.limitAmount>0L){
                true-> buildString {
                    append("满")
                    append(AmountUtils.changeF2Y(item.limitAmount))
                    append("减")
                    append(AmountUtils.changeF2Y(item.amount))
                }
                false->{
                    buildString {
                        append("无限制")
                    }
                }
            }
            tvDou.text=AmountUtils.changeF2Y(item.price)
            tvLimitCount.text="每日限购：${item.limitCount}"
            btnBuy.clickWithTrigger {
                onItemListener?.onBtnBuyClick(item)
            }
        }
    }

    /**
     * The host implements this to act on a buy tap for a given RedBagGoods.
     */
    interface OnItemListener {
        fun onBtnBuyClick(redBagGoods: RedBagGoods)
    }
}
