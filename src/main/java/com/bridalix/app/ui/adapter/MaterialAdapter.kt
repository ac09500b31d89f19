/*
 * Ties Synthesis items to the item_material layout; convert sets nothing, so rows show the layout
 * as inflated.
 */
package com.bridalix.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bridalix.app.R
import com.bridalix.app.bean.Synthesis

class MaterialAdapter : BaseQuickAdapter<Synthesis, BaseViewHolder>(R.layout.item_material) {
    override fun convert(holder: BaseViewHolder, item: Synthesis) {

    }

}
