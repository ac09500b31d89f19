/*
 * Shows one prize record row: the user's head image, nickname and the text in the record's str
 * field.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.PrizeUser
import com.bridalix.app.databinding.ItemPrizeRecordBinding
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class PrizeRecordAdapter : BaseQuickAdapter<PrizeUser, BaseViewHolder>(R.layout.item_prize_record) {
    override fun convert(holder: BaseViewHolder, item: PrizeUser) {
        val binding = ItemPrizeRecordBinding.bind(holder.itemView)
        // headUrl is passed to ImageLoaderHelper as it stands, with no fallback image set here.
        ImageLoaderHelper.loadImage(context, item.headUrl, binding.ivHead)
        binding.tvName.text = item.nickname
        binding.tvNum.text = item.str
    }
}
