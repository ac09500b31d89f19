/*
 * Binds each VipConfig to a row showing "VIP" plus its level number, with its up and retain
 * amounts formatted through AmountUtils.changeF2Y.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.VipConfig
import com.bridalix.app.databinding.ItemVipConfigBinding
import com.bridalix.app.utils.AmountUtils

class VipConfigAdapter : BaseQuickAdapter<VipConfig, BaseViewHolder>(R.layout.item_vip_config) {

    override fun convert(holder: BaseViewHolder, item: VipConfig) {
        ItemVipConfigBinding.bind(holder.itemView).apply {
            tvLevel.text = "VIP${item.vip}"
            // Adding to an empty string makes the value a String, whatever type changeF2Y returns.
            tvUp.text = "" + AmountUtils.changeF2Y(item.upAmount)
            tvRetain.text = "" + AmountUtils.changeF2Y(item.retainAmount)
        }
    }
}
