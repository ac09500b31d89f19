/*
 * Binds Address items into item_address rows and passes user taps to an optional OnClickListener
 * set by the host. Each bind writes the name, the phone, the area joined to the detail address,
 * and the default state. It then re-attaches click handlers that capture that row's item. A tap on
 * the default area of a row that is already default shows a failure toast instead of calling the
 * listener.
 */
package com.bridalix.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Address
import com.bridalix.app.databinding.ItemAddressBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.utils.ToastHelper

class AddressAdapter : BaseQuickAdapter<Address, BaseViewHolder>(R.layout.item_address) {

    var onClickListener: OnClickListener? = null

    override fun convert(holder: BaseViewHolder, item: Address) {
        val binding = ItemAddressBinding.bind(holder.itemView)
        binding.run {
            tvName.text = item.name
            tvPhone.text = item.mobile
            tvAddress.text = item.area + item.detailAddress
            // A defaultSelected value of 1 marks the default address; any other value, including
            // 0, shows as not default, and the same test picks the label text and colour below.
            cbDefault.isChecked = item.defaultSelected == 1
            tvDefault.text = if (item.defaultSelected == 1) "已设为默认" else "设为默认"
            tvDefault.setTextColor(if (item.defaultSelected == 1) Color.parseColor("#FF6000") else Color.parseColor("#818181"))
            tvDelete.clickWithTrigger {
                onClickListener?.onDeleteClick(item)
            }
            ivEdit.clickWithTrigger {
                onClickListener?.onEditClick(item)
            }

            root.clickWithTrigger {
                onClickListener?.onItemClick(item)
            }
            llDefault.clickWithTrigger {
                if (cbDefault.isChecked) {
                    ToastHelper.showFail("已经是默认地址了")
                } else {
                    onClickListener?.onDefaultClick(item)
                }
            }
        }
    }

    interface OnClickListener {
        fun onItemClick(data: Address)
        fun onEditClick(data: Address)
        fun onDeleteClick(data: Address)
        fun onDefaultClick(data: Address)
    }
}
