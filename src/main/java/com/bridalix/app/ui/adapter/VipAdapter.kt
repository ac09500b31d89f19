/*
 * Renders one row per VIP level, each with a level badge and a hand-built vertical list of goods
 * inside llGoods. convert picks the badge, clears the container and passes the row's level to
 * addGoodsView. addGoodsView inflates one child view per goods and picks that level's price and
 * stock fields. Taps on a goods view go to onItemListener with the goods and the row's level.
 */
package com.bridalix.app.ui.adapter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemVipBinding
import com.bridalix.app.databinding.LayoutItemVipGoodsBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.text
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils

class VipAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_vip) {

    interface OnItemListener {
        fun onItemClick(goods: Goods, vipLevel: Int)
    }

    /**
     * Optional. The click lambda reads it only when a tap happens, so it can be set or replaced
     * after rows are bound; while it is null, taps do nothing.
     */
    var onItemListener: OnItemListener? = null

    override fun convert(holder: BaseViewHolder, item: Goods) {
        ItemVipBinding.bind(holder.itemView).apply {
            // Levels 1 to 10 each map to their own badge. Any other value, such as 0 or 11, falls
            // back to the level 1 badge, the same fallback used for price and stock below.
            ivLevel.setImageResource(
                when (item.level) {
                    1 -> R.mipmap.vip1
                    2 -> R.mipmap.vip2
                    3 -> R.mipmap.vip3
                    4 -> R.mipmap.vip4
                    5 -> R.mipmap.vip5
                    6 -> R.mipmap.vip6
                    7 -> R.mipmap.vip7
                    8 -> R.mipmap.vip8
                    9 -> R.mipmap.vip9
                    10 -> R.mipmap.vip10
                    else -> R.mipmap.vip1
                }
            )
            // Holders are recycled, so children added for an earlier item must be cleared first,
            // or goods rows would pile up on rebind.
            llGoods.removeAllViews()
            // item.list holds the goods shown under this level; an empty list leaves the container
            // empty.
            addGoodsView(llGoods, item.list, item.level)
        }
    }

    /**
     * Children are inflated without a parent, so each is given explicit LinearLayout params before
     * being added.
     */
    private fun addGoodsView(rootView: LinearLayout, goodsList: List<Goods>, level: Int) {
        goodsList.forEachIndexed { index, goods ->
            val itemView = View.inflate(context, R.layout.layout_item_vip_goods, null)
            LayoutItemVipGoodsBinding.bind(itemView).apply {
                root.clickWithTrigger {
                    // Passes the level of the enclosing row, not anything read from the goods
                    // itself.
                    onItemListener?.onItemClick(goods, level)
                }
                ImageLoaderHelper.loadImage(context, goods.imgUrlList[0].string(), ivCover)
                tvName.text = goods.name
                // OR-ing adds the strike-through flag while keeping the other paint flags.
                // Repeating it on rebind changes nothing, since the flag is either set or not.
                tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvPrice.text =
                    context.text(R.string.money_prefix) + AmountUtils.changeF2Y(goods.price)
                // Uses the same level-to-field mapping as the badge: level 3 shows vip3Price, and
                // level 0 falls back to vip1Price. Unlike the struck-through price, no money
                // prefix is added.
                tvVipPrice.text = AmountUtils.changeF2Y(
                    when (level) {
                        1 -> goods.vip1Price
                        2 -> goods.vip2Price
                        3 -> goods.vip3Price
                        4 -> goods.vip4Price
                        5 -> goods.vip5Price
                        6 -> goods.vip6Price
                        7 -> goods.vip7Price
                        8 -> goods.vip8Price
                        9 -> goods.vip9Price
                        10 -> goods.vip10Price
                        else -> goods.vip1Price
                    }
                )
                // The stock shown is this level's count, after a fixed label.
                tvVipCount.text = "库存：" + when (level) {
                    1 -> goods.vip1Count
                    2 -> goods.vip2Count
                    3 -> goods.vip3Count
                    4 -> goods.vip4Count
                    5 -> goods.vip5Count
                    6 -> goods.vip6Count
                    7 -> goods.vip7Count
                    8 -> goods.vip8Count
                    9 -> goods.vip9Count
                    10 -> goods.vip10Count
                    else -> goods.vip1Count
                }
            }
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Only the first child gets a top margin, and every child gets an 8dp bottom margin.
            // With three rows, that gives 8dp above the first row and a single 8dp gap between
            // neighbours.
            if (index == 0)
                layoutParams.topMargin = DensityUtils.dp2px(8).toInt()
            layoutParams.bottomMargin = DensityUtils.dp2px(8).toInt()
            itemView.layoutParams = layoutParams
            rootView.addView(itemView)
        }
    }
}
