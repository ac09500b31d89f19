/*
 * Binds Goods rows for an endlessly repeating list, choosing the level icon and background from
 * item.level and showing the first image URL or a placeholder. The count, item and view-type
 * overrides work together so that positions far past the data size map back onto the real items by
 * modulo.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemAnimElseBinding
import com.bridalix.app.imgload.utils.ImageLoaderHelper

class AnimListElseAdapter (val count:Int,layoutId: Int) :
    BaseQuickAdapter<Goods, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: Goods) {
        var binding = ItemAnimElseBinding.bind(holder.itemView)
        //星级
        binding.ivLevel.setImageResource(
            when(item.level){
                1->R.mipmap.icon_cs
                2->R.mipmap.icon_ss
                3->R.mipmap.icon_xy
                4->R.mipmap.icon_zg
                else->R.mipmap.bg_img_placeholder
            }
        )
        //背景
        binding.ivBg.setImageResource(
            when(item.level){
                1->R.mipmap.bg_anim_cs
                2->R.mipmap.bg_anim_ss
                3->R.mipmap.bg_anim_xy
                4->R.mipmap.bg_anim_zg
                else->R.mipmap.bg_anim_zg
            }
        )

        if(item.imgUrlList.isNotEmpty()){
            ImageLoaderHelper.loadImage(
                binding.ivImg.context,
                item.imgUrlList[0] ,
                binding.ivImg
            )
        }else{
            binding.ivImg.setImageResource(R.mipmap.bg_img_placeholder)
        }


    }

    /** Endless list: reports a huge count and wraps positions around the data. */
    override fun getItemCount() = if (data.isNotEmpty()) Int.MAX_VALUE else super.getItemCount()
    /**
     * Each position wraps onto the data, so with 3 items position 7 reads data[7 % 3] = data[1].
     */
    override fun getItem(position: Int)=data[position%data.size]
    /**
     * Wraps by data plus header and footer count, and uses 2 when that sum is zero so the modulo
     * never divides by zero.
     */
    override fun getItemViewType(position: Int)=super.getItemViewType(position % ((data.size + headerLayoutCount + footerLayoutCount).takeIf { it > 0 } ?: 2))
}
