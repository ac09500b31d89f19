/*
 * Lets the user pick one goods item and a set of stores, shows a percent the view model computes
 * from them, and submits the displacement once it reaches 100. initData asks the view model for
 * the goods and store lists, and their observers rebuild the pager, the horizontal goods list and
 * the store grid. Swipes, list taps and store checks all feed one flow: the selected index goes to
 * the view model, and its checkIndex observer syncs both views and recomputes percent and surplus
 * gold. Submission goes through viewModel.displace, and a successful result reloads both lists.
 */
package com.bridalix.app.ui.activity.goods

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.GridItemDecoration
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityDisplaceBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.viewBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.adapter.DisplaceGoodsAdapter
import com.bridalix.app.ui.adapter.DisplaceStoreAdapter
import com.bridalix.app.ui.adapter.ManyPictureAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.DialogLoader

/**
 * 商品进阶
 *
 * 1、主界面展示各个商品图片滚动，选中商品后选择场馆计算进阶比例
 * 2、进阶比例达到100%时【立即进阶】按钮可点击
 * 3、点击【立即进阶】按钮，有多出金币时先弹框确认，否则直接请求进阶接口
 */
class GoodsDisplaceActivity : BaseActivity() {

    private val binding by viewBinding<ActivityDisplaceBinding>()
    private val viewModel by viewModels<GoodsDisplaceViewModel>()
    /**
     * Replaced with a new instance each time a goods list arrives, built from that list.
     */
    private var manyPictureAdapter: ManyPictureAdapter? = null
    /** Added once per goods list, so each list first takes away the one added before. */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Swipes go through the view model rather than the list directly, so the pager, the goods
        // list and the computed values all follow one index.
        override fun onPageSelected(position: Int) {
            viewModel.setCheckDisplaceGoodsIndex(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    //可进阶的商品列表
    private var displaceGoodsAdapter: DisplaceGoodsAdapter? = null
    /**
     * Assigned only in initStoreListView; every observer and click handler that reads it needs
     * initView to have run first.
     */
    private lateinit var displaceStoreAdapter: DisplaceStoreAdapter

    override fun setLayoutId() = R.layout.activity_displace

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        binding.toolBar.addActions(object : TitleBar.ActionList() {
            init {
                add(object : TitleBar.TextAction("进阶记录") {
                    override fun performAction(view: View) {
                        SkipToHelper.initialized(applicationContext)
                            .skipToActivity(GoodsDisplaceRecordActivity::class.java)
                    }
                })
            }
        })
        binding.ivBg.setImageDrawable(drawable(applicationContext, R.mipmap.bg_goods_displace))
        // Forwards the row click to the checkbox, so both run the same handler below.
        binding.llCheckAll.clickWithTrigger {
            binding.cbAll.performClick()
        }
        binding.cbAll.clickWithTrigger {
            // Reads the state the click has just given the box, then checks or unchecks every
            // store to match.
            displaceStoreAdapter.checkAllOrNot(binding.cbAll.isChecked)
        }

        binding.btnSubmit.clickWithTrigger {
            // A positive surplus first asks for confirmation; zero or less submits at once with
            // the checked stores and the selected goods, which may be null.
            if (viewModel.moreGold.value!! > 0) {
                showTipCodeDialog()
            } else {
                viewModel.displace(displaceStoreAdapter.checkedList, displaceGoodsAdapter?.checkItem)
            }
        }

        initStoreListView()
    }

    /**
     * Also called after a successful displacement, so both lists and the selection start fresh.
     */
    override fun initData() {
        viewModel.fetchDisplaceGoodsList()
        viewModel.fetchStoreList()
    }

    override fun startObserve() {
        // Loading shows the spinner with its message, while Fail and Success both hide it before
        // showing their toast.
        viewModel.displaceState.observeKt {
            when (it) {
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }
                is LoadState.Loading -> {
                    showLoading(it.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess("进阶成功")
                    initData()
                }
            }
        }
        viewModel.displaceGoodsList.observeKt {
            initViewPager(it)
            initGoodsListView(it)
            // Every new goods list resets the selection to its first item, and the checkIndex
            // observer then recomputes percent and surplus for that item.
            viewModel.setCheckDisplaceGoodsIndex(0)
        }
        viewModel.storeList.observeKt {
            displaceStoreAdapter.setList(it)
            // A new store list starts with no store checked.
            displaceStoreAdapter.checkAllOrNot(false)
        }
        viewModel.checkIndex.observeKt {
            // The pager and list are moved before the recompute, so the computation reads the
            // checkItem of the index just set.
            binding.viewPager.currentItem = it
            displaceGoodsAdapter?.setCheckIndex(it)
            viewModel.computePercent(displaceStoreAdapter.checkedList, displaceGoodsAdapter?.checkItem)
            viewModel.computeMoreGold(displaceStoreAdapter.checkedList, displaceGoodsAdapter?.checkItem)
        }
        viewModel.percent.observeKt {
            val percent = it
            // The label is capped at 100.00, so a percent of 120 still reads 100.00%, and the
            // button is enabled only at 100 or more.
            binding.btnSubmit.text = "立即进阶" + (if (percent >= 100)
                "100.00"
            else
                percent.toString()) + "%"
            binding.btnSubmit.isEnabled = percent >= 100
        }
    }

    /** 初始化可进阶的商品列表 */
    private fun initGoodsListView(list: List<Goods>) {
        // A new adapter per list drops the previous selection, and its item taps go through the
        // view model like a page swipe.
        displaceGoodsAdapter = DisplaceGoodsAdapter()
        displaceGoodsAdapter?.onItemListener = object : DisplaceGoodsAdapter.OnItemListener {
            override fun onItemClick(position: Int) {
                viewModel.setCheckDisplaceGoodsIndex(position)
            }
        }
        binding.recyclerviewGoods.let {
            // the list is rebuilt on every reload, so the spacing is added only once
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(SpacesItemDecoration().apply {
                    dividing = DensityUtils.dp2px(4)
                })
            }
            // The layout manager and adapter are replaced on every reload; only the spacing
            // decoration is guarded.
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = displaceGoodsAdapter
        }
        displaceGoodsAdapter?.setList(list)
    }

    /** 初始化可进阶的场馆列表 */
    private fun initStoreListView() {
        // Runs once from initView, so the grid decoration below is added only once.
        displaceStoreAdapter = DisplaceStoreAdapter()
        displaceStoreAdapter.onItemListener = object : DisplaceStoreAdapter.OnItemListener {
            override fun onCheckedItem() {
                // Each check change recomputes both values and sets the select-all box to whether
                // every store is checked.
                viewModel.computePercent(displaceStoreAdapter.checkedList, displaceGoodsAdapter?.checkItem)
                viewModel.computeMoreGold(displaceStoreAdapter.checkedList, displaceGoodsAdapter?.checkItem)
                binding.cbAll.isChecked = displaceStoreAdapter.checkIsAll()
            }
        }
        binding.recyclerviewStore.let {
            it.addItemDecoration(GridItemDecoration().apply {
                // Matches the span count of 4 given to the GridLayoutManager.
                column = 4
                space = DensityUtils.dp2px(6)
            })
            it.layoutManager = GridLayoutManager(it.context, 4)
            it.adapter = displaceStoreAdapter
        }
    }

    //预览商品列表
    private fun initViewPager(list: List<Goods>) {
        binding.viewPager.let {
            it.setScrollEnabled(true)
            it.setEnabledAnim(true)
            // Removing before adding keeps exactly one registration of the shared listener across
            // reloads.
            it.removeOnPageChangeListener(pageChangeListener)
            it.addOnPageChangeListener(pageChangeListener)
            // Keeps up to five pages on each side of the current one alive.
            it.offscreenPageLimit = 5
            manyPictureAdapter = ManyPictureAdapter(binding.viewPager.context, list).apply {
                onPageListener = object : ManyPictureAdapter.OnPageListener {
                    override fun onPageClick(goods: Goods) {
                        // Opens the goods detail from the tapped page with showBuy set to false.
                        SkipToHelper.initialized(binding.viewPager.context)
                            .skipToActivity(GoodsDetailActivity::class.java, bundleOf(
                                "id" to goods.id,
                                "name" to goods.name,
                                "cover" to goods.cover,
                                "price" to goods.price,
                                "showBuy" to false
                            ))
                    }
                }
            }
            it.adapter = manyPictureAdapter
        }
    }

    private fun showTipCodeDialog() {
        // Shows the surplus converted by AmountUtils.changeF2Y; confirming submits the same stores
        // and goods as the direct path and closes the dialog, and cancelling only closes it.
        DialogLoader.getInstance().showConfirmDialog(
            this, "确定进阶吗？\n多出的${AmountUtils.changeF2Y(viewModel.moreGold.value)}将进入金币余额",
            "确定", { dialog, _ ->
                viewModel.displace(displaceStoreAdapter.checkedList, displaceGoodsAdapter?.checkItem)
                dialog.cancel()
            }, "取消", { dialog, _ ->
                dialog.cancel()
            }
        )
    }
}
