/*
 * Shows payment ways as a single-choice list, where an item counts as checked when its selected
 * field equals 1. Tapping a row marks that item as the only selected one, redraws the list and
 * reports it to onItemListener.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.PayWay
import com.bridalix.app.databinding.ItemPayWayBinding
import com.bridalix.app.ext.click

class PayWayAdapter : BaseQuickAdapter<PayWay, BaseViewHolder>(R.layout.item_pay_way)  {

    var onItemListener: OnItemListener ?= null

    interface OnItemListener {
        fun onItemClick(payWay: PayWay)
    }

    override fun convert(holder: BaseViewHolder, item: PayWay) {
        ItemPayWayBinding.bind(holder.itemView).run {
            // Any value other than 1, including 0, shows as unchecked.
            cbCheck.isChecked = item.selected == 1
            ivLogo.setImageResource(item.iconRes)
            tvName.text = item.name
            tvDesc.text = item.desc

            llRoot.click {
                // map is used only for its side effect; resetting every item to 0 keeps at most
                // one item selected.
                data.map { way ->
                    way.selected = 0
                }

                item.selected = 1
                // The whole list is redrawn so the previously checked row turns unchecked too.
                notifyDataSetChanged()

                onItemListener?.onItemClick(item)
            }
        }
    }
}
