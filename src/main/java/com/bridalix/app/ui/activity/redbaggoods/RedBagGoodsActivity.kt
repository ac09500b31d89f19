/*
 * Shows the redeemable goods in a two-column grid, refreshes them by pull-down and buys an item in
 * a quantity chosen from a picker. initView sets up the toolbar, the refresh layout and the grid,
 * and initData asks the view model for the list. startObserve turns the view model's load, buy,
 * refresh and list streams into loading dialogs, toasts, refresh-layout completion and adapter
 * content. A buy goes from the adapter's button callback through showCountPicker to viewModel.buy
 * with the goods id and the chosen count. The list observer uses the lateinit adapter, so
 * initListView must have run before the first list emission.
 */
package com.bridalix.app.ui.activity.redbaggoods

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.GridItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.bean.RedBagGoods
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityRedBagGoodsBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.adapter.RedBagGoodsAdapter
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

/*
 * 兑换列表
 *
 * */
class RedBagGoodsActivity : BaseActivity() {

    /**
     * The generated static inflate(LayoutInflater) is called by reflection with a null receiver,
     * and setContentView runs inside also, so the first access to binding (in initView) is what
     * installs the layout.
     */
    private val binding: ActivityRedBagGoodsBinding by lazy {
        (ActivityRedBagGoodsBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
                as ActivityRedBagGoodsBinding).also { setContentView(it.root) }
    }

    private val viewModel: RedBagGoodsViewModel by viewModels()

    private lateinit var redBagGoodsAdapter: RedBagGoodsAdapter

    /**
     * Rebuilt on every buy tap, so it holds only the most recently opened picker.
     */
    private var picker: OptionsPickerView<String>? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_red_bag_goods
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        binding.toolBar.addActions(TitleBar.ActionList().apply {
            add(object : TitleBar.TextAction("购买记录") {
                override fun performAction(view: View) {
                    //查看购买记录
                    SkipToHelper.initialized(applicationContext)
                        .skipToActivity(RedBagBuyRecordActivity::class.java)
                }
            })
        })
        initRefreshLayout()
        initListView()
    }

    override fun initData() {
        //查询列表
        viewModel.getList();
    }

    override fun startObserve() {
        // Loading shows the dialog with its message, Fail and Success hide it and toast the
        // message, and any other state is ignored; buyState below is handled the same way.
        observeKt(viewModel.loadState) {
            when (it) {
                is LoadState.Loading -> showLoading(it.message)
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(it.message)
                }
                else -> Unit
            }
        }
        observeKt(viewModel.buyState) {
            when (it) {
                is LoadState.Loading -> showLoading(it.message)
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(it.message)
                }
                else -> Unit
            }
        }
        observeKt(viewModel.refreshState) {
            when (it) {
                is RefreshLayoutState.LoadFinish -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is RefreshLayoutState.NoMore -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
                else -> {}
            }
        }
        observeKt(viewModel.list) {
            // Each emission replaces the whole adapter content rather than appending to it.
            redBagGoodsAdapter.setList(it)
        }
    }

    private fun initListView() {
        redBagGoodsAdapter = RedBagGoodsAdapter().apply {
            // Inflated with no parent and passed to the adapter as its empty view.
            val emptyView = View.inflate(applicationContext, R.layout.layout_empty, null)
            setEmptyView(emptyView)
            onItemListener = object : RedBagGoodsAdapter.OnItemListener {
                override fun onBtnBuyClick(redBagGoods: RedBagGoods) {
                    showCountPicker(redBagGoods)
                }
            }
        }
        binding.recyclerview.run {
            // The decoration's column count must match the GridLayoutManager span count of 2 set
            // below; the 10 dp gap is converted to pixels.
            addItemDecoration(GridItemDecoration().apply {
                column = 2
                space = DensityUtils.dp2px(10)
            })
            layoutManager = GridLayoutManager(context, 2)
            adapter = redBagGoodsAdapter
        }
    }

    private fun initRefreshLayout() {
        val refreshHeader = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A finish duration of 0 removes the pause before the header or footer collapses after
            // finishing.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val refreshFooter = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }

        binding.refreshLayout.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setEnableRefresh(true)
            // Load-more is off, so pull-down refresh is the only gesture that reloads; onLoadMore
            // is left empty to match.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // Lets the header be dragged to up to five times its own height.
            setHeaderMaxDragRate(5f)

            setRefreshHeader(refreshHeader)
            setRefreshFooter(refreshFooter)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    //刷新
                    viewModel.getList();
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    //不支持
                }
            })
        }
    }

    private fun showCountPicker(redBagGoods: RedBagGoods) {
        // The options are the strings "1" through limitCount; for example, a limitCount of 3 gives
        // ["1","2","3"], and a limitCount below 1 gives an empty range and no options.
        val stringList = mutableListOf<String>()
        for (i in 1..redBagGoods.limitCount) {
            stringList.add(i.toString())
        }

        picker = OptionsPickerBuilder(this) { _, option1, _, _ ->
            if (option1 in stringList.indices) {
                val count = stringList[option1].toInt()
                //购买
                viewModel.buy(redBagGoods.id, count)
            }
            false
        }.setTitleText("购买数量")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(18)
            .setLineSpacingMultiplier(2f)
            .isDialog(false)
            .build()
        // The single-column list must be set before show, or the picker opens with nothing to
        // choose.
        picker?.setPicker(stringList)
        picker?.show()
    }

}
