/*
 * Binds Sign entries into item_sign rows as numbered days with a chest icon. Row taps are
 * forwarded to a host-assigned OnLayoutClickListener.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Sign
import com.bridalix.app.databinding.ItemSignBinding
import com.bridalix.app.ext.clickWithTrigger

class SignAdapter : BaseQuickAdapter<Sign, BaseViewHolder>(R.layout.item_sign) {

    var onLayoutClickListener: OnLayoutClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Sign) {
        with(ItemSignBinding.bind(holder.itemView)) {
            // The day number comes from the list position, not from Sign: position 0 shows day 1
            // and position 6 shows day 7.
            tvDayLabel.text = "第" + (holder.layoutPosition + 1) + "天"
            // Any signed value above zero shows the open chest. Zero or a negative value shows the
            // closed one.
            chestImage.setImageResource(if (item.signed > 0) R.mipmap.icon_sign_box_open else R.mipmap.icon_sign_box)
            root.clickWithTrigger { onLayoutClickListener?.onItemClick(item) }
        }
    }

    interface OnLayoutClickListener {
        fun onItemClick(sign: Sign)
    }

}
