/*
 * Binds User entries to read-only item_down_user rows showing the user number under a Chinese
 * label and the creation date; the rows have no click handling.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.User
import com.bridalix.app.databinding.ItemDownUserBinding
import com.bridalix.app.ext.string
import com.bridalix.app.utils.DateUtils

class DownUserAdapter :
    BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_down_user) {

    override fun convert(holder: BaseViewHolder, item: User) {
        val binding = ItemDownUserBinding.bind(holder.itemView)
        binding.tvReason.text = "用户编号：${item.userNO.string()}"
        // createTime is scaled by 1000 before formatting, so 60 is passed as 60000.
        binding.tvDate.text = DateUtils.timeToDate(item.createTime * 1000)
    }

}
