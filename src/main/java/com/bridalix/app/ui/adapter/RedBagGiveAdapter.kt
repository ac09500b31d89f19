/*
 * Lists packets that can be given away as a checkable list, keeping the checked state on each
 * RedPacket rather than in the adapter. A row tap toggles that flag, redraws the row and then
 * reports the packet to onClickListener. canCheck blocks new checks once mostCheckSize packets are
 * checked. checkAllOrNot and checkedList use the same flags across data, so the host can set the
 * selection in bulk and read it back.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.databinding.ItemRedPackGiveBinding
import com.bridalix.app.ext.click
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils
import com.bridalix.app.utils.ToastHelper

/**
 * 可转赠的红包列表的adapter
 */
class RedBagGiveAdapter :
    BaseQuickAdapter<RedPacket, BaseViewHolder>(R.layout.item_red_pack_give) {

    var onClickListener: OnClickListener? = null
    /**
     * The Int.MAX_VALUE default leaves the count unlimited until the host sets a cap.
     */
    var mostCheckSize = Int.MAX_VALUE//最多可以选择多少个

    override fun convert(holder: BaseViewHolder, item: RedPacket) {
        val binding = ItemRedPackGiveBinding.bind(holder.itemView)
        //金额
        binding.tvAmount.text = AmountUtils.changeF2Y(item.amount)
        //描述
        binding.tvSource.text = item.getDescription
        //限制
        binding.tvLimit.text = if (item.limitAmount > 0) {
            val sb = mutableListOf<String>()
            sb.add("满")
            sb.add(AmountUtils.changeF2Y(item.limitAmount))
            sb.add("可用")
            sb.joinToString("")
        } else {
            "无限制"
        }
        //金额描述
        binding.tvAmountDesc.text = AmountUtils.changeF2Y(item.amount) + "元红包"

        // 0: 未使用, 1: 已使用, 2: 已过期
        when (item.status) {
            0 -> {
                binding.rlRoot.setBackgroundResource(R.mipmap.bg_redbag_normal)
                binding.tvDate.text =
                    "过期时间：" + DateUtils.timeToDate(item.expireTime * 1000, "yyyy-MM-dd")
                binding.tvStatus.text = "未使用"
            }
            1 -> {
                binding.rlRoot.setBackgroundResource(R.mipmap.bg_redbag_disable)
                binding.tvDate.text =
                    "使用时间：" + DateUtils.timeToDate(item.useTime * 1000, "yyyy-MM-dd")
                binding.tvStatus.text = "已使用"
            }
            2 -> {
                binding.rlRoot.setBackgroundResource(R.mipmap.bg_redbag_disable)
                binding.tvDate.text =
                    "过期时间：" + DateUtils.timeToDate(item.expireTime * 1000, "yyyy-MM-dd")
                binding.tvStatus.text = "已过期"
            }
        }

        // The checkbox is set on every bind, so a reused row never shows the previous packet's
        // state.
        binding.cbCheck.isChecked = item.checked
        binding.root.click {
            // Unchecking is always allowed and the cap only stops new checks. With mostCheckSize 3
            // and three checked, tapping a fourth shows the toast, while tapping a checked one
            // clears it.
            if (!canCheck() && !item.checked) {
                ToastHelper.show("一次最多只能选择${mostCheckSize}个")
                return@click
            }
            // The flag is kept on the item itself. canCheck and checkedList read it back from
            // data.
            item.checked = !item.checked
            // Redrawing the row makes cbCheck show the new flag, and the listener then sees the
            // updated state.
            notifyItemChanged(holder.layoutPosition)
            onClickListener?.onItemClick(item)
        }
    }

    private fun canCheck(): Boolean {
        // Counts the checked items over the whole data list on each tap.
        return data.filter {
            it.checked
        }.size < mostCheckSize
    }

    fun checkAllOrNot(isCheckAll: Boolean) {
        // Sets every flag, even beyond mostCheckSize, because the cap is tested only in the tap
        // handler. The list that map returns is discarded.
        this.data.map { it.checked = isCheckAll }
        notifyDataSetChanged()
    }

    /**
     * Recomputed on each read, in data order.
     */
    val checkedList: List<RedPacket> get() {
        return this.data.filter {
            it.checked
        }
    }

    interface OnClickListener {
        fun onItemClick(redPacket: RedPacket)
    }
}
