/*
 * Binds each DisplaceRecord to an item_displace_record row showing its cover image, name, how many
 * materials it consumed and its creation date. Tapping a row opens GoodsDisplaceRecordListActivity
 * through SkipToHelper and passes the record's id in a Bundle.
 */
package com.bridalix.app.ui.adapter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.DisplaceRecord
import com.bridalix.app.databinding.ItemDisplaceRecordBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.goods.GoodsDisplaceRecordListActivity
import com.bridalix.app.utils.DateUtils
import com.bridalix.app.utils.SkipToHelper

class DisplaceRecordAdapter :
    BaseQuickAdapter<DisplaceRecord, BaseViewHolder>(R.layout.item_displace_record) {

    override fun convert(holder: BaseViewHolder, item: DisplaceRecord) {
        val binding = ItemDisplaceRecordBinding.bind(holder.itemView)
        ImageLoaderHelper.loadImage(context, item.imgUrl.string(), binding.ivCover)
        binding.tvName.text = item.name
        binding.tvCost.text = "消耗${item.displaceCount}个材料"
        // createTime is multiplied by 1000 before formatting, so a createTime of 60 reaches
        // DateUtils.timeToDate as 60000.
        binding.tvDate.text = DateUtils.timeToDate(item.createTime * 1000)
        binding.root.clickWithTrigger {
            SkipToHelper.initialized(context)
                .skipToActivity(GoodsDisplaceRecordListActivity::class.java, Bundle().apply {
                    // The key displaceRecordId is what the opened activity must read, so renaming
                    // it on only one side breaks the lookup.
                    putString("displaceRecordId", item.id)
                })
        }
    }
}
