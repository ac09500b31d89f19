/*
 * Binds Goods into item_score_goods rows showing the cover, name, price and the score needed to
 * buy. Both taps go to a host-assigned OnItemListener. The select button and the whole row report
 * separately, so the host decides what each one does.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ItemScoreGoodsBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.text
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils

class ScoreGoodsAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_score_goods) {

    var onItemListener: OnItemListener? = null

    override fun convert(holder: BaseViewHolder, item: Goods) {
        with(ItemScoreGoodsBinding.bind(holder.itemView)) {
            ImageLoaderHelper.loadImage(context, item.imgUrlList[0].string(), ivCover)
            tvName.text = item.name
            // Both the price and the required score go through AmountUtils.changeF2Y after fixed
            // label prefixes.
            tvAmount.text = "商品价格：" + context.text(R.string.money_prefix) + AmountUtils.changeF2Y(item.price)
            tvScore.text = "购买所需积分：" + AmountUtils.changeF2Y(item.needScore)

            // With no listener set, both taps are silently ignored.
            btnSelect.clickWithTrigger { onItemListener?.onBtnSelectClick(item) }
            root.clickWithTrigger { onItemListener?.onItemClick(item) }
        }
    }

    interface OnItemListener {
        fun onBtnSelectClick(goods: Goods)
        fun onItemClick(goods: Goods)
    }

}
