/*
 * Feeds a looping list of open records, each row showing the nickname and goods name separated by
 * two spaces, plus the goods image. Item count, item lookup and view type all wrap positions over
 * the real data size, so scrolling never runs past the end.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.OpenRecord
import com.bridalix.app.databinding.BoxLayoutItemTipBinding
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class IndexTipListAdapter : BaseQuickAdapter<OpenRecord, BaseViewHolder>(R.layout.box_layout_item_tip) {

    override fun convert(holder: BaseViewHolder, item: OpenRecord) {
        val boxLayoutItemTipBinding = BoxLayoutItemTipBinding.bind(holder.itemView)
        boxLayoutItemTipBinding.tvContent.text = item.nickname + "  " + item.goodsName
        ImageLoaderHelper.loadImage(
            boxLayoutItemTipBinding.ivImg.getContext(),
            item.goodsImageUrl, boxLayoutItemTipBinding.ivImg
        )
    }

    // Endless list: once there is data, the count is effectively unbounded
    override fun getItemCount(): Int {
        return if (data.size > 0) {
            Integer.MAX_VALUE
        } else {
            super.getItemCount()
        }
    }

    override fun getItem(position: Int): OpenRecord {
        // Maps any position into the data by modulo: 3 records and position 7 give index 1.
        return data[position % data.size]
    }

    override fun getItemViewType(position: Int): Int {
        // Header, footer and data counts set the wrap size. When all are zero it falls back to 2,
        // so the modulo never divides by zero.
        var viewCount = headerLayoutCount + footerLayoutCount + data.size
        if (viewCount <= 0)
            viewCount = 2
        return super.getItemViewType(position % viewCount)
    }
}
