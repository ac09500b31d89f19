/*
 * Shows DisplaceRecord items in the item_displace_record_list layout with only the cover image and
 * name. Unlike DisplaceRecordAdapter, it shows no cost or date and sets no click handler.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.DisplaceRecord
import com.bridalix.app.databinding.ItemDisplaceRecordListBinding
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class DisplaceRecordListAdapter :
    BaseQuickAdapter<DisplaceRecord, BaseViewHolder>(R.layout.item_displace_record_list) {

    override fun convert(holder: BaseViewHolder, item: DisplaceRecord) {
        val binding = ItemDisplaceRecordListBinding.bind(holder.itemView)
        // The image URL passes through the string() extension before ImageLoaderHelper loads it
        // into ivCover.
        ImageLoaderHelper.loadImage(context, item.imgUrl.string(), binding.ivCover)
        binding.tvName.text = item.name
    }

}
