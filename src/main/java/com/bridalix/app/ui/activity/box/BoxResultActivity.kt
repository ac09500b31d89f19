package com.bridalix.app.ui.activity.box

import android.app.Activity
import com.bridalix.app.bean.Goods
import com.bridalix.app.ui.adapter.ResultListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 开箱结果: the card result screen (open again, redraw, the open sheet) for a box, with the box's
 * opening animation and result list. It runs on CardResultViewModel, which BoxResultViewModel
 * repeats line for line; that copy stays, unused.
 */
class BoxResultActivity : CardResultActivity() {

    override fun openAnimActivity(): Class<out Activity> = BoxOpenAnimActivity::class.java

    override fun newResultListAdapter(): BaseQuickAdapter<Goods, BaseViewHolder> = ResultListAdapter()
}
