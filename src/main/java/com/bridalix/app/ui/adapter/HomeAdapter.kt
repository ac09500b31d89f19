/*
 * Renders the home list of Box items in two layouts chosen by view type. Each row holds a
 * horizontal nested list of goods, a cover, rate labels and a styled price. initLayout registers
 * the layouts when the adapter is built, convert picks the binding from holder.itemViewType, and
 * every row tap is forwarded to onBoxClickListener. Each row keeps its nested goods adapter in a
 * view tag, so a recycled row reuses that adapter and only receives a fresh list of goods.
 */
package com.bridalix.app.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.bean.Box
import com.bridalix.app.databinding.ItemHomeBox1Binding
import com.bridalix.app.databinding.ItemHomeCardBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.color
import com.bridalix.app.ext.text
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.StringHelper

class HomeAdapter : BaseMultiItemQuickAdapter<Box, BaseViewHolder>(null) {

    /**
     * The listener is read when a tap happens; rows tapped while it is unset do nothing.
     */
    var onBoxClickListener: OnBoxClickListener? = null

    init {
        initLayout()
    }

    /**
     * initLayout is called from init, so every view type exists before any binding. Types 0, 1, 2,
     * 4 and 5 all map to item_home_box1, and only type 3 maps to item_home_card. convert relies on
     * this when it treats every type except 3 as the box layout.
     */
    private fun initLayout() {
        addItemType(0, R.layout.item_home_box1)
        addItemType(1, R.layout.item_home_box1)
        addItemType(2, R.layout.item_home_box1)
        addItemType(3, R.layout.item_home_card)
        addItemType(4, R.layout.item_home_box1)
        addItemType(5, R.layout.item_home_box1)
    }

    override fun convert(holder: BaseViewHolder, item: Box) {
        when (holder.itemViewType) {
            // In the card branch, the rate labels run from 5星 down to 1星 for level1Rate through
            // level5Rate.
            3 -> {//卡片赏
                val binding = ItemHomeCardBinding.bind(holder.itemView)
                binding.apply {
                    tvLevel1Rate.text = StringHelper.append("5星 ", item.level1Rate)
                    tvLevel2Rate.text = StringHelper.append("4星 ", item.level2Rate)
                    tvLevel3Rate.text = StringHelper.append("3星 ", item.level3Rate)
                    tvLevel4Rate.text = StringHelper.append("2星 ", item.level4Rate)
                    tvLevel5Rate.text = StringHelper.append("1星 ", item.level5Rate)
                    tvDesc.text = item.description

                    // The nested adapter lives in the row's tag under tag_goods_adapter. The as?
                    // cast yields null when the tag is empty or holds a different adapter class,
                    // and only then is a new adapter created and the RecyclerView set up.
                    val adapter =
                        holder.itemView.getTag(R.id.tag_goods_adapter) as? HomeCardItemGoodsAdapter
                            ?: HomeCardItemGoodsAdapter().also {
                                holder.itemView.setTag(R.id.tag_goods_adapter, it)
                                rvGoods.apply {
                                    // A reused RecyclerView may already have a decoration, and
                                    // adding another one would stack a second 2dp spacing.
                                    if (itemDecorationCount == 0) {
                                        addItemDecoration(SpacesItemDecoration().apply {
                                            dividing = DensityUtils.dp2px(2)
                                        })
                                    }
                                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                    this.adapter = it
                                }
                            }
                    // This runs on every bind, whether the adapter is new or reused, so the nested
                    // list always shows this Box's goods.
                    adapter.setList(item.goodsList)
                    ImageLoaderHelper.Glide(context).load(Api.BORDER_URL()).into(ivKuang)
                    ImageLoaderHelper.Glide(context).load(item.imageUrl).fitCenter().into(ivCover)

                    // All sizes, colors and texts are set first, and refresh() comes last, after
                    // the final values are in place.
                    tvPrice.apply {
                        space = DensityUtils.dp2px(2)
                        prefixTextSize = DensityUtils.sp2px(10)
                        priceTextSize = DensityUtils.sp2px(16)
                        prefixTextColor = color(tvPrice, R.color.material_red)
                        priceTextColor = color(tvPrice, R.color.material_red)
                        prefixText = text(tvPrice.context, R.string.money_prefix)
                        priceText = AmountUtils.changeF2Y(item.price)
                        refresh()
                    }

                    root.clickWithTrigger {
                        onBoxClickListener?.onClick(item)
                    }
                }
            }
            else -> {
                val binding = ItemHomeBox1Binding.bind(holder.itemView)
                binding.apply {
                    // The label comes from item.type, not from the view type; any type outside 0
                    // to 3, such as 4 or 5, shows 未知.
                    tvType.text = when (item.type) {
                        0 -> "无限赏"
                        1 -> "尾刀"
                        2 -> "翻倍赏"
                        3 -> "卡牌"
                        else -> "未知"
                    }
                    // Box rows label the same five rates with rank names instead of the card's
                    // star counts.
                    tvLevel1Rate.text = StringHelper.append("大宗师 ", item.level1Rate)
                    tvLevel2Rate.text = StringHelper.append("9品 ", item.level2Rate)
                    tvLevel3Rate.text = StringHelper.append("8品 ", item.level3Rate)
                    tvLevel4Rate.text = StringHelper.append("7品 ", item.level4Rate)
                    tvLevel5Rate.text = StringHelper.append("6品 ", item.level5Rate)
                    tvDesc.text = item.description

                    // This uses the same tag reuse as the card branch, with
                    // HomeBoxItemGoodsAdapter as the cached class.
                    val adapter =
                        holder.itemView.getTag(R.id.tag_goods_adapter) as? HomeBoxItemGoodsAdapter
                            ?: HomeBoxItemGoodsAdapter().also {
                                holder.itemView.setTag(R.id.tag_goods_adapter, it)
                                rvGoods.apply {
                                    if (itemDecorationCount == 0) {
                                        addItemDecoration(SpacesItemDecoration().apply {
                                            dividing = DensityUtils.dp2px(2)
                                        })
                                    }
                                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                    this.adapter = it
                                }
                            }
                    adapter.setList(item.goodsList)
                    ImageLoaderHelper.Glide(context).load(Api.BORDER_URL()).into(ivKuang)
                    ImageLoaderHelper.Glide(context).load(item.imageUrl).fitCenter().into(ivCover)

                    tvPrice.apply {
                        space = DensityUtils.dp2px(2)
                        prefixTextSize = DensityUtils.sp2px(10)
                        priceTextSize = DensityUtils.sp2px(16)
                        prefixTextColor = color(tvPrice, R.color.material_red)
                        priceTextColor = color(tvPrice, R.color.material_red)
                        prefixText = text(tvPrice.context, R.string.money_prefix)
                        priceText = AmountUtils.changeF2Y(item.price)
                        refresh()
                    }

                    root.clickWithTrigger {
                        onBoxClickListener?.onClick(item)
                    }
                }
            }
        }
    }

    /**
     * The host implements this to react to a tap on any Box row, whether it uses the card layout
     * or the box layout.
     */
    interface OnBoxClickListener {
        fun onClick(box: Box)
    }
}
