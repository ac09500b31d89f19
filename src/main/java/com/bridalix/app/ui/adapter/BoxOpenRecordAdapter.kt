/*
 * Renders an open-record row: goods name and image, the user's nickname, a count badge, and a
 * border, background, star icon and label styled by item.level. The type field decides whether the
 * star icon or the text label is visible, and type 3 shows the icon. Tapping a row opens
 * GoodsDetailActivity with the goods name, cover, price and a showBuy flag of false.
 */
package com.bridalix.app.ui.adapter

import android.graphics.Color
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.OpenRecord
import com.bridalix.app.databinding.BoxLayoutItemOpenRecordBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.color
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.goods.GoodsDetailActivity
import com.bridalix.app.utils.SkipToHelper

class BoxOpenRecordAdapter () :
    BaseQuickAdapter<OpenRecord, BaseViewHolder>(R.layout.box_layout_item_open_record) {

    /**
     * The caller sets this before binding, and rows already on screen keep their old icon or label
     * choice until they are bound again.
     */
    var type = 0

    private fun isCard()=type==3

    override fun convert(holder: BaseViewHolder, item: OpenRecord) {
        var binding = BoxLayoutItemOpenRecordBinding.bind(holder.itemView)
        binding.tvName.text = string(item.goodsName)
        binding.tvUsername.text = item.nickname
        binding.tvCount.text = "x${item.num}发"
        // The count badge is hidden when num is zero or negative.
        binding.tvCount.visibility = toVisibility(item.num > 0)

        // Levels 4 and 5 share colours and differ only in star image and label. A level outside 1
        // to 5 matches no branch, so the reused view keeps the border, background, icon and label
        // of the item it last showed.
        when(item.level) {
            1->{
                binding.root.setBorderColor(color(context, "#FF9416"))
                binding.root.setBackgroundColor(color(context, "#0FFF9416"))
                binding.ivLevel.setImageDrawable(drawable(context, R.mipmap.star1))
                binding.tvLevel.text = "大宗师"
                binding.tvLevel.setTextColor(Color.parseColor("#FF9416"))
            }
            2->{
                binding.root.setBorderColor(color(context, "#C11BDB"))
                binding.root.setBackgroundColor(color(context, "#0FC11BDB"))
                binding.ivLevel.setImageDrawable(drawable(context, R.mipmap.star2))
                binding.tvLevel.text = "9品"
                binding.tvLevel.setTextColor(Color.parseColor("#C11BDB"))
            }
            3->{
                binding.root.setBorderColor(color(context, "#FF2573"))
                binding.root.setBackgroundColor(color(context, "#0FFF2573"))
                binding.ivLevel.setImageDrawable(drawable(context, R.mipmap.star3))
                binding.tvLevel.text = "8品"
                binding.tvLevel.setTextColor(Color.parseColor("#FF2573"))
            }
            4->{
                binding.root.setBorderColor(color(context, "#3480FF"))
                binding.root.setBackgroundColor(color(context, "#0F3480FF"))
                binding.ivLevel.setImageDrawable(drawable(context, R.mipmap.star4))
                binding.tvLevel.text = "7品"
                binding.tvLevel.setTextColor(Color.parseColor("#3480FF"))
            }
            5->{
                binding.root.setBorderColor(color(context, "#3480FF"))
                binding.root.setBackgroundColor(color(context, "#0F3480FF"))
                binding.ivLevel.setImageDrawable(drawable(context, R.mipmap.star5))
                binding.tvLevel.text = "6品"
                binding.tvLevel.setTextColor(Color.parseColor("#3480FF"))
            }
        }
        // Exactly one of icon and label is visible: type 3 shows the star icon, and any other type
        // shows the text label.
        binding.ivLevel.visibility = toVisibility(isCard())
        binding.tvLevel.visibility = toVisibility(!isCard())

        ImageLoaderHelper.loadImage(
            binding.ivImg.context,
            string(item.goodsImageUrl),
            binding.ivImg
        )
        // The detail screen gets name, cover, price and showBuy under these keys. showBuy is
        // always false from this list, and the cover goes through string() the same way the row
        // image does.
        binding.root.clickWithTrigger {
            SkipToHelper.initialized(context).skipToActivity(
                GoodsDetailActivity::class.java,
                Bundle().apply {
                    putString("name",item.goodsName)
                    putString("cover",string(item.goodsImageUrl))
                    putLong("price",item.price)
                    putBoolean("showBuy",false)
                }
            )
        }
    }
}
