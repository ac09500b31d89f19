/*
 * Binds recharge reward tiers into rows. Each row shows the recharge amount needed, a coupon
 * amount and count, a card count and a status icon. A tap on the status icon passes the tier to
 * onItemListener, which decides what to do for that tier.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.RechargeReward
import com.bridalix.app.databinding.ItemRechargeRewardBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.drawable
import com.bridalix.app.utils.AmountUtils

class RechargeRewardAdapter :
    BaseQuickAdapter<RechargeReward, BaseViewHolder>(R.layout.item_recharge_reward) {

    /**
     * Receives status-icon taps; while it is null, taps do nothing.
     */
    var onItemListener: OnItemListener? = null


    override fun convert(holder: BaseViewHolder, item: RechargeReward) {
        val binding = ItemRechargeRewardBinding.bind(holder.itemView)

        /*背景*/
        binding.ivBg.setImageDrawable(drawable(context, R.mipmap.bg_item_recharge_reward))

        /*图标*/
        binding.ivTicket.setImageDrawable(drawable(context, R.mipmap.icon_ticket))
        binding.ivReward.setImageDrawable(drawable(context, R.mipmap.icon_reward))

        /*解锁*/
        binding.ivJieSuo.setImageDrawable(
            when (item.status) {
                // Status 0, and any value outside 0–2, show icon_un_jie_suo. Status 1 shows
                // icon_jie_suo and status 2 shows icon_reward_getted.
                0 -> drawable(context, R.mipmap.icon_un_jie_suo)
                1 -> drawable(context, R.mipmap.icon_jie_suo)
                2 -> drawable(context, R.mipmap.icon_reward_getted)
                else -> drawable(context, R.mipmap.icon_un_jie_suo)
            }
        )

        /*条件*/
        binding.tvCondition.text = "达到" + AmountUtils.changeF2Y(item.rechargeAmount) + "元领取"

        /*内容*/
        val ticketContent = AmountUtils.changeF2Y(item.redBagAmount) + "元优惠券x" + item.redBagCount
        binding.tvTicket.text = ticketContent
        val rewardContent = "重抽卡x" + item.reloadCardCount
        binding.tvReward.text = rewardContent

        // Only the status icon is clickable, not the whole row. The listener gets the item for
        // every status, so it must check status itself.
        binding.ivJieSuo.clickWithTrigger {
            onItemListener?.onJieSuoClick(item)
        }
    }

    interface OnItemListener {
        fun onJieSuoClick(rechargeReward: RechargeReward)
    }
}
