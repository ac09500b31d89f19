/*
 * Lists replacement Goods as cover thumbnails with one highlighted selection. A tap reports the
 * row position, and the selection changes only through setCheckIndex, which redraws every row.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemGoodsDisplaceGoodsBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper

/**
 * 替换商品列表商品
 */
class DisplaceGoodsAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_goods_displace_goods) {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private var checkIndex = 0
    var onItemListener: OnItemListener? = null

    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding = ItemGoodsDisplaceGoodsBinding.bind(holder.itemView)
        ImageLoaderHelper.loadImage(context, item.imgUrlList[0].string(), binding.ivCover)
        //选中的item需要设置背景色
        if (holder.layoutPosition == checkIndex){
            binding.root.setBackgroundResource(R.color.material_blue_check)
        }else{
            binding.root.setBackgroundResource(R.color.transparent)
        }

        binding.root.clickWithTrigger {
            onItemListener?.onItemClick(holder.layoutPosition)
        }
    }

    /**
     * 设置当前选中item
     * @param index Int
     */
    fun setCheckIndex(index: Int) {
        checkIndex = index
        notifyDataSetChanged()
    }

    /**
     * 获取当前选中item
     */
    val checkItem: Goods get() {
        // Reads the data entry at checkIndex, so it returns the item shown as highlighted.
        return data[checkIndex]
    }

    interface OnItemListener{
        fun onItemClick(position: Int)
    }
}
