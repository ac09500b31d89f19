/*
 * Shows Goods as tiles whose background and icon are picked by level, with a multiplier badge and
 * a mask over at most one selected row. The host calls setSelectedPosition, which stores the index
 * and rebinds the old and new rows. convert then compares each row's layoutPosition with that
 * index to show or hide the mask.
 */
package com.bridalix.app.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemAnimBoxBinding
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class AnimBoxAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_anim_box) {

    /**
     * The value -1 matches no layoutPosition, so no mask shows until setSelectedPosition is
     * called.
     */
    private var selectedPosition = -1
    var type = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Goods) {
        val binding = ItemAnimBoxBinding.bind(holder.itemView)
        // Levels 1 to 5 each have their own background; any other level falls back to the
        // placeholder image.
        when(item.level){
            1 -> {
                binding.root.setBackgroundResource(R.mipmap.bg_dzs)
            }
            2 -> {
                binding.root.setBackgroundResource(R.mipmap.bg_9p)
            }
            3 -> {
                binding.root.setBackgroundResource(R.mipmap.bg_8p)
            }
            4 -> {
                binding.root.setBackgroundResource(R.mipmap.bg_7p)
            }
            5 -> {
                binding.root.setBackgroundResource(R.mipmap.bg_6p)
            }
            else -> {
                binding.root.setBackgroundResource(R.mipmap.bg_img_placeholder)
            }
        }
        // A multiplier of 3 shows "x3"; a value of 1 or less clears the text, so a recycled row
        // drops a badge left from its previous item.
        if (item.multiple > 1){
            binding.tvMultiple.text = "x${item.multiple}"
        } else {
            binding.tvMultiple.text = null
        }

        binding.ivLevel.setImageResource(when(item.level){
            1 -> {
                R.mipmap.ico_dzs
            }
            2 -> {
                R.mipmap.ico_9p
            }
            3 -> {
                R.mipmap.ico_8p
            }
            4 -> {
                R.mipmap.ico_7p
            }
            5 -> {
                R.mipmap.ico_6p
            }
            else -> {
                R.mipmap.bg_img_placeholder
            }
        })
        binding.tvName.text = item.name
        // The first entry of imgUrlList is used; only an empty list falls back to imgUrl passed
        // through string().
        if (item.imgUrlList.isNotEmpty()){
            ImageLoaderHelper.loadImage(binding.ivImg.context, item.imgUrlList[0], binding.ivImg)
        } else {
            ImageLoaderHelper.loadImage(binding.ivImg.context, string(item.imgUrl), binding.ivImg)
        }
        binding.llMask.visibility = (holder.layoutPosition == selectedPosition).toVisibility()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        // Both the previous and the new index are notified, so the old row rebinds with its mask
        // hidden and the new one with it shown.
        val oldIndex = selectedPosition
        this.selectedPosition = position
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedPosition)
    }
}
