/*
 * Binds each order row: it maps the status code to a label and shows only the action buttons that
 * code allows. It also loads the order image and configures the price view. Row, confirm and
 * cancel taps are all forwarded to the optional onClickListener with the bound Order. When no
 * listener is set, taps do nothing.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Order
import com.bridalix.app.databinding.ItemOrderBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.color
import com.bridalix.app.ext.text
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils

class OrderAdapter : BaseQuickAdapter<Order, BaseViewHolder>(R.layout.item_order) {

    /**
     * Stays null until the host assigns it, and until then every click handler below is a no-op
     * through the safe call.
     */
    var onClickListener: OnClickListener ?= null

    interface OnClickListener {
        fun onItemClick(order : Order)

        fun onItemGetClick(order: Order)

        fun onItemCancelClick(order: Order)
    }

    override fun convert(holder: BaseViewHolder, item: Order) {
        ItemOrderBinding.bind(holder.itemView).run {
            // Any status outside 1 to 4 leaves the label empty, and neither action button is shown
            // for it.
            tvType.text = when(item.status) {
                1 -> "待发货"
                2 -> "待收货"
                3 -> "已完成"
                4 -> "已取消"
                else -> ""
            }

            btnConfirm.visibility = (item.status == 2).toVisibility() //2待收货才能点击
            btnCancel.visibility = (item.status == 1).toVisibility()  //1才能取消

            // Handlers are reattached on every bind and capture this item, so a recycled row
            // reports the order it currently shows.
            btnConfirm.clickWithTrigger {
                onClickListener?.onItemGetClick(item)
            }

            btnCancel.clickWithTrigger {
                onClickListener?.onItemCancelClick(item)
            }

            ImageLoaderHelper
                    .loadImage(
                            ivImg.context,
                            item.imgUrl ?: "",
                            ivImg
                    )

            tvGoodsName.text = item.goodsName

            //config price view
            priceView.run {
                space = DensityUtils.dp2px(2)
                prefixTextSize = DensityUtils.sp2px(10)
                priceTextSize = DensityUtils.sp2px(17)

                priceView.prefixTextColor = priceView.color("#101010")
                priceView.priceTextColor = priceView.color("#101010")
                prefixText = priceView.context.text(R.string.money_prefix)
                priceText = AmountUtils.changeF2Y(item.goodsPrice)

                refresh()
            }

            root.clickWithTrigger {
                onClickListener?.onItemClick(item)
            }
        }
    }
}
