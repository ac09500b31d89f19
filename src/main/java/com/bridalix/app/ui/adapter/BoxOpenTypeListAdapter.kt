/*
 * Lists open types with name and price and keeps a single selection in checkIndex, which is
 * mirrored into remmenberOpenType. A tap or setCheckedType updates the index and rebinds every
 * row, so only the selected one shows its check mark. Taps also notify onTypeListener.
 */
package com.bridalix.app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.bean.OpenType
import com.bridalix.app.databinding.ItemBoxOpentypeBinding
import com.bridalix.app.ext.click
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ext.toVisibility2
import com.bridalix.app.ext.remmenberOpenType
import com.bridalix.app.utils.AmountUtils

class BoxOpenTypeListAdapter() :
    BaseQuickAdapter<OpenType, BaseViewHolder>(R.layout.item_box_opentype) {

    interface OnTypeListener{
        fun onTypeClick(openType: OpenType, position:Int, view: View)
    }

    var onTypeListener : OnTypeListener?=null

    /**
     * -1 means nothing is selected, so checkedType must not be read until a row is tapped or
     * setCheckedType is called.
     */
    var checkIndex = -1

    val checkedType: OpenType
        get() = data[checkIndex]

    override fun convert(holder: BaseViewHolder, item: OpenType) {
        var binding = ItemBoxOpentypeBinding.bind(holder.itemView)
        binding.tvName.text = item.name
        binding.tvPrice.text = AmountUtils.changeF2Y(item.price)
        binding.tvPrice.visibility = toVisibility2(!BaseUserManager.isRemmenberHidden())
        if (checkIndex == holder.layoutPosition) {
            binding.ivCheck.visibility = toVisibility(true)
        }else{
            binding.ivCheck.visibility = toVisibility(false)
        }

        binding.root.click {
            checkIndex = holder.layoutPosition
            remmenberOpenType = holder.layoutPosition
            // The selection is stored and rows are rebound before the listener runs, so a listener
            // that reads checkedType sees the new choice.
            notifyDataSetChanged()
            onTypeListener?.onTypeClick(item,holder.layoutPosition,binding.root)
        }
    }

    /**
     * Makes the same state change as a tap but does not call onTypeListener, and the position is
     * not range-checked.
     */
    fun setCheckedType(position: Int) {
        checkIndex = position
        remmenberOpenType = position
        notifyDataSetChanged()
    }

}
