/*
 * Shows the goods of a box as a three-column grid, and opens a detail screen for a tapped item.
 * initView creates the adapter before initData fills it from the "box" JSON extra. initData
 * depends on that order, because it uses the lateinit adapter. Without the extra the grid stays
 * empty. A box that fails to parse passes a null list to the adapter.
 */
package com.bridalix.app.ui.activity.box

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.GridItemDecoration
import com.bridalix.app.bean.Box
import com.bridalix.app.bean.Goods
import com.bridalix.app.databinding.ActivityCardTujianBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.string
import com.bridalix.app.ui.activity.goods.GoodsDetailActivity
import com.bridalix.app.ui.adapter.TujianAdapter
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper

class CardTuJianActivity : BaseActivity() {

    // Inflated on first access, which also sets it as the content view
    private val binding: ActivityCardTujianBinding by lazy {
        ActivityCardTujianBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private lateinit var tujianAdapter: TujianAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_card_tujian
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        initListView()
    }

    override fun setStatusBar() {
        // Asks for light status bar text before the base class applies the status bar style.
        isDarkStatusBarText = false
        super.setStatusBar()
    }

    override fun initData() {
        intent?.extras?.getString("box")?.apply {
            val box = try {
                JsonHelper.jsonG.fromJson(this, Box::class.java)
            } catch (e: Exception) {
                null
            }
            tujianAdapter.setList(box?.goodsList)
        }
    }

    private fun initListView() {
        tujianAdapter = TujianAdapter()
        tujianAdapter.onClickListener = object : TujianAdapter.OnClickListener {
            override fun onItemClick(goods: Goods) {
                // Uses the adapter's context to launch the detail screen.
                val skipToHelper = SkipToHelper.initialized(tujianAdapter.context)
                val bundle = Bundle()
                bundle.putString("name", goods.name)
                bundle.putString("cover", goods.imgUrl.string())
                bundle.putLong("price", goods.price)
                // Opens the detail screen with its buy option turned off.
                bundle.putBoolean("showBuy", false)
                skipToHelper.skipToActivity(GoodsDetailActivity::class.java, bundle)
            }
        }
        binding.recyclerView.apply {
            addItemDecoration(
                GridItemDecoration().apply {
                    // This column count matches the span of 3 in the GridLayoutManager below, so
                    // the spacing lines up with the grid.
                    column = 3
                    space = DensityUtils.dp2px(12)
                }
            )
            layoutManager =
                GridLayoutManager(context, 3)
            adapter = tujianAdapter
        }
    }


    override fun startObserve() {

    }
}
