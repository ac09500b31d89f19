/*
 * Fills each opened-box record row with its name, open time and "连开" count, then rebuilds a
 * vertical list of goods views beneath it. Each goods view shows cover, name, standards and price.
 * Tapping one opens GoodsDetailActivity with a Bundle built from that goods item. The goods views
 * hold no state between binds because the container is emptied first.
 */
package com.bridalix.app.ui.adapter

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.OpenRecord
import com.bridalix.app.databinding.ItemOpenRecordBinding
import com.bridalix.app.databinding.LayoutItemRecordGoodsBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.goods.GoodsDetailActivity
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils
import com.bridalix.app.utils.SkipToHelper

class OpenRecordAdapter : BaseQuickAdapter<OpenRecord, BaseViewHolder>(R.layout.item_open_record) {

    override fun convert(holder: BaseViewHolder, item: OpenRecord) {
        ItemOpenRecordBinding.bind(holder.itemView).run {
            tvTypeName.text = item.name
            // createTime is multiplied by 1000 before DateUtils.timeToDate, so a stored value of
            // 1700000000 is formatted as 1700000000000.
            tvDate.text = "开盒时间：${DateUtils.timeToDate(item.createTime * 1000)}"
            tvCount.show("${item.count}连开")

            // Rows are recycled, so clearing first keeps a reused row from showing the previous
            // record's goods above the new ones.
            llGoods.removeAllViews()
            addGoodsView(llGoods, item.goodsList)
        }
    }

    private fun addGoodsView(rootView: LinearLayout, goodsList: List<Goods>) {
        for (goods in goodsList) {
            // Each goods view is inflated with no parent and attached to the container by addView
            // at the end of the loop.
            val view = View.inflate(context, R.layout.layout_item_record_goods, null)
            LayoutItemRecordGoodsBinding.bind(view).run {
                ImageLoaderHelper.loadImage(context, goods.imgUrl, ivCover)
                tvName.text = goods.name
                tvStandards.text = goods.standards

                // The price is shown exactly as AmountUtils.changeF2Y returns it, with no prefix
                // added here.
                tvAmount.text = "${AmountUtils.changeF2Y(
                        goods.price
                )}"

                root.clickWithTrigger {
                    SkipToHelper.initialized(context).apply {
                        // This Bundle is the only data the detail screen receives from a record
                        // row, and showBuy is set to false here.
                        var bundle = Bundle()
                        bundle.putString("name", goods.name)
                        bundle.putString("cover", goods.imgUrl.string())
                        bundle.putLong("price", goods.price)
                        bundle.putBoolean("showBuy", false)

                        skipToActivity(GoodsDetailActivity::class.java, bundle)
                    }
                }
            }

            rootView.addView(view)
        }

    }
}
