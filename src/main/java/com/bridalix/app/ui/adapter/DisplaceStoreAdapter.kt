/*
 * Lists Store items as checkable rows and keeps the selection in each Store's checked flag, not in
 * the adapter. Tapping a row or calling checkAllOrNot changes those flags, redraws all rows with
 * notifyDataSetChanged, and then calls onItemListener, which can read checkedList and checkIsAll.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Store
import com.bridalix.app.databinding.ItemGoodsDisplaceStoreBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class DisplaceStoreAdapter :
    BaseQuickAdapter<Store, BaseViewHolder>(R.layout.item_goods_displace_store) {

    var onItemListener: OnItemListener? = null

    override fun convert(holder: BaseViewHolder, item: Store) {
        val binding = ItemGoodsDisplaceStoreBinding.bind(holder.itemView)
        ImageLoaderHelper.loadImage(context, item.imgUrl.string(), binding.ivCover)

        binding.llCheck.setHideRadiusSide(1)
        // Each row shows a counter: a checked store reads 1/1 on material_blue, and an unchecked
        // one reads 0/1 on gray.
        if (item.checked) {
            binding.llCheck.setBackgroundResource(R.color.material_blue)
            binding.tvCheck.text = "1/1"
        } else {
            binding.llCheck.setBackgroundResource(R.color.gray)
            binding.tvCheck.text = "0/1"
        }

        binding.root.clickWithTrigger {
            // The flag is changed on the bound item before the listener runs, so checkedList
            // already reflects the new state inside onCheckedItem.
            item.checked = !item.checked
            notifyDataSetChanged()
            onItemListener?.onCheckedItem()
        }
    }

    /**
     * Rebuilt on every read by scanning data, so it is a snapshot; with 5 stores of which 2 are
     * checked, it holds those 2 in data order.
     */
    val checkedList: List<Store> get() {
        val checkedList = mutableListOf<Store>()
        data.forEach {
            if (it.checked) checkedList.add(it)
        }
        return checkedList
    }

    fun checkAllOrNot(checked: Boolean) {
        data.forEach {
            it.checked = checked
        }
        notifyDataSetChanged()
        onItemListener?.onCheckedItem()
    }

    /**
     * On empty data both sizes are 0, so this returns true; 3 stores with 2 checked compares 2
     * with 3 and returns false.
     */
    fun checkIsAll(): Boolean {
        return checkedList.size == data.size
    }

    interface OnItemListener {
        fun onCheckedItem()
    }
}
