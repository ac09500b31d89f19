/*
 * Binds Store rows, each showing a date, a cover image, a name, a reference price and a level
 * badge, and passes row and button taps to two optional listener interfaces. The host sets
 * onLayoutClickListener and onBtnClickListener. Each bind installs fresh click handlers that read
 * those fields at tap time, so listeners set after binding still receive taps.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Store
import com.bridalix.app.databinding.ItemStoreBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.text
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils
import com.bridalix.app.utils.StringHelper

class StoreAdapter : BaseQuickAdapter<Store, BaseViewHolder>(R.layout.item_store) {
    var onBtnClickListener: OnBtnClickListener? = null
    var onLayoutClickListener: OnLayoutClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Store) {
        with(ItemStoreBinding.bind(holder.itemView)) {
            // The 1000L literal makes the product a Long, so the scaled time cannot overflow Int
            // range before timeToDate receives it.
            tvDate.text = DateUtils.timeToDate(item.createTime * 1000L)
            ImageLoaderHelper.loadImage(context, item.imgUrl, ivCover)
            tvName.text = item.name
            tvPrice.text = StringHelper.append("参考价：", context.text(R.string.money_prefix), AmountUtils.changeF2Y(item.price))

            // This card test and the one for ivPin are complementary, so for any card value
            // exactly one of the two badges gets a true flag.
            ivStar.visibility = (item.card == 1).toVisibility()
            ivStar.setImageDrawable(when (item.level) {
                1 -> context.drawable(R.mipmap.star1)
                2 -> context.drawable(R.mipmap.star2)
                3 -> context.drawable(R.mipmap.star3)
                4 -> context.drawable(R.mipmap.star4)
                5 -> context.drawable(R.mipmap.star5)
                else -> null
            })
            ivPin.visibility = (item.card != 1).toVisibility()
            // The pin images run in reverse order of level: level 1 gets pin10 and level 5 gets
            // pin6. Any level outside 1 to 5 clears the image.
            ivPin.setImageDrawable(when (item.level) {
                1 -> context.drawable(R.mipmap.pin10)
                2 -> context.drawable(R.mipmap.pin9)
                3 -> context.drawable(R.mipmap.pin8)
                4 -> context.drawable(R.mipmap.pin7)
                5 -> context.drawable(R.mipmap.pin6)
                else -> null
            })

            root.clickWithTrigger { onLayoutClickListener?.onItemClick(item) }
            btnAccept.clickWithTrigger { onBtnClickListener?.onAcceptClick(item) }
            btnSend.clickWithTrigger { onBtnClickListener?.onSendClick(item) }
        }
    }

    interface OnLayoutClickListener {
        fun onItemClick(store: Store)
    }

    interface OnBtnClickListener {
        fun onAcceptClick(store: Store)
        fun onSendClick(store: Store)
    }
}
