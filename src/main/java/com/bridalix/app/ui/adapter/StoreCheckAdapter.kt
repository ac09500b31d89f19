/*
 * Binds selectable Store rows and keeps the selection on the items themselves through their
 * checked flags. A row tap toggles that flag unless the mostCheckSize cap is already reached, then
 * redraws the row and notifies the listener. checkedList and checkAllOrNot read and write the same
 * flags across the adapter's whole data list.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Store
import com.bridalix.app.databinding.ItemStoreCheckBinding
import com.bridalix.app.ext.click
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.text
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.DateUtils
import com.bridalix.app.utils.StringHelper
import com.bridalix.app.utils.ToastHelper

class StoreCheckAdapter : BaseQuickAdapter<Store, BaseViewHolder>(R.layout.item_store_check) {
    /**
     * Called after each successful toggle with no arguments, so the host must read checkedList
     * itself.
     */
    var onLayoutClickListener: OnLayoutClickListener? = null

    /**
     * Int.MAX_VALUE leaves selection effectively unlimited until the host lowers it to cap how
     * many rows may be checked.
     */
    var mostCheckSize = Int.MAX_VALUE
    var checkEnableForce = true

    override fun convert(holder: BaseViewHolder, item: Store) {
        with(ItemStoreCheckBinding.bind(holder.itemView)) {
            tvDate.text = DateUtils.timeToDate(item.createTime * 1000L)
            ImageLoaderHelper.loadImage(context, item.imgUrl, ivCover)
            tvName.text = item.name
            tvPrice.text = StringHelper.append(context.text(R.string.money_prefix), AmountUtils.changeF2Y(item.price))
            ivPin.visibility = (item.card != 1).toVisibility()
            ivPin.setImageDrawable(
                when (item.level) {
                    1 -> context.drawable(R.mipmap.pin10)
                    2 -> context.drawable(R.mipmap.pin9)
                    3 -> context.drawable(R.mipmap.pin8)
                    4 -> context.drawable(R.mipmap.pin7)
                    5 -> context.drawable(R.mipmap.pin6)
                    else -> null
                }
            )
            ivStar.visibility = (item.card == 1).toVisibility()
            ivStar.setImageDrawable(
                when (item.level) {
                    1 -> context.drawable(R.mipmap.star1)
                    2 -> context.drawable(R.mipmap.star2)
                    3 -> context.drawable(R.mipmap.star3)
                    4 -> context.drawable(R.mipmap.star4)
                    5 -> context.drawable(R.mipmap.star5)
                    else -> null
                }
            )
            // The box is set from the item's flag on every bind, so after a toggle it shows the
            // new state once notifyItemChanged rebinds the row.
            cbCheck.isChecked = item.checked

            root.click {
                // With mostCheckSize 3 and three rows checked, tapping an unchecked row shows the
                // limit toast. Tapping a checked row still unchecks it, because the cap only
                // blocks new checks.
                if (!canCheck() && !item.checked) {
                    ToastHelper.show("一次最多只能选择${mostCheckSize}个")
                } else {
                    item.checked = !item.checked
                    // layoutPosition is read at click time, so it reflects the row's current
                    // position. The listener runs after the state flips, so checkedList already
                    // includes the change.
                    notifyItemChanged(holder.layoutPosition)
                    onLayoutClickListener?.onItemClick()
                }
            }
        }
    }

    private fun canCheck(): Boolean {
        // Counts checked items across the whole data list on every call, so the cap also covers
        // rows not currently on screen.
        return data.filter { it.checked }.size < mostCheckSize
    }

    val checkedList: List<Store> get() {
        // Builds a new filtered list in data order on each access.
        return data.filter { it.checked }
    }

    /**
     * This sets every item and redraws the whole list. Checking all checks at most the first
     * mostCheckSize items.
     */
    fun checkAllOrNot(checked: Boolean) {
        // With mostCheckSize 2 and four items, passing true checks indices 0 and 1 only, while
        // passing false clears every item.
        data.forEachIndexed { i, it ->
            it.checked = checked && i < mostCheckSize
        }
        notifyDataSetChanged()
    }

    interface OnLayoutClickListener {
        fun onItemClick()
    }
}
