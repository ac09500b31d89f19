/*
 * Shows a list of ticket strings, putting each string into the row's tvNum as it stands.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.databinding.ItemTicketBinding

class PrizeTicketAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ticket) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = ItemTicketBinding.bind(holder.itemView)
        binding.tvNum.text = item
    }
}
