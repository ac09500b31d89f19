/*
 * Shows a two-column, pull-to-refresh grid of goods and lets the user pick one to send back to the
 * screen that opened it. initData copies the "flag" extra into the view model and then requests
 * the first page. startObserve turns the view model's load, refresh and list LiveData into loading
 * dialogs, toasts, refresh-layout finish calls and adapter updates. Tapping a card opens the
 * detail screen, while the select button posts the goods on LiveDataBus under a key chosen by flag
 * and then closes this screen.
 */
package com.bridalix.app.ui.activity.goods

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.GridItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.bean.Goods
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityDiyGoodsListBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.adapter.DiyGoodsAdapter
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 自定义商品列表
 */
class GoodsDiyActivity : BaseActivity() {

    /**
     * Assigned in initListView; the list observer in startObserve uses it, so initListView must
     * have run before list first emits.
     */
    private lateinit var diyGoodsAdapter: DiyGoodsAdapter

    //绑定布局并设置为内容视图
    private val binding: ActivityDiyGoodsListBinding by lazy {
        // The first access inflates the layout and installs it as the content view, so the first
        // member to touch binding decides when the view is attached.
        ActivityDiyGoodsListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel: GoodsDiyViewModel by viewModels()

    override fun setLayoutId(): Int {
        return R.layout.activity_diy_goods_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }

        //刷新
        initRefreshLayout()
        //列表
        initListView()
    }

    override fun initData() {
        // With no extras, flag keeps the view model's own default; with extras but no "flag" key,
        // it becomes 0.
        if (intent.extras != null) {
            viewModel.flag = intent.extras!!.getInt("flag", 0)
        }

        //刷新
        viewModel.getList()
    }

    override fun startObserve() {
        //加载数据状态
        viewModel.loadState.observeKt {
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
            }
        }

        //刷新成功
        viewModel.refreshState.observeKt {
            // LoadFinish stops both the header and the footer, because either a refresh or a
            // load-more may be running; NoMore also marks the footer so it stops loading more;
            // other states are ignored.
            when (it) {
                is RefreshLayoutState.LoadFinish -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                is RefreshLayoutState.NoMore -> {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                else -> {
                }
            }
        }

        //刷新数据
        viewModel.list.observeKt {
            // setList replaces all items with each emitted list, so the list must already hold
            // every page loaded so far.
            diyGoodsAdapter.setList(it)
        }
    }

    /**
     * 列表布局
     */
    private fun initListView() {
        //初始化 adapter
        diyGoodsAdapter = DiyGoodsAdapter().apply {
            // Shown in place of the grid whenever the list is empty.
            setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))
            onItemListener = object : DiyGoodsAdapter.OnItemListener {
                override fun onItemClick(goods: Goods) {
                    //商品详情
                    SkipToHelper.initialized(context).skipToActivity(
                        GoodsDetailActivity::class.java, Bundle().apply {
                            putString("id", goods.id)
                            putString("name", goods.name)
                            putString("cover", goods.cover)
                            // The detail screen is opened with showBuy set to false, along with
                            // the id, name and cover of the tapped goods.
                            putBoolean("showBuy", false)
                        }
                    )
                }

                override fun onBtnSelectClick(goods: Goods) {
                    //SELECT_DIY_BASE_GOODS, SELECT_DIY_DREAM_GOODS
                    val busKey = if (viewModel.flag == 0) {
                        "SELECT_DIY_BASE_GOODS"
                    } else {
                        "SELECT_DIY_DREAM_GOODS"
                    }
                    // The listener for busKey receives the goods, and finish closes this screen
                    // right after the send.
                    LiveDataBus.send(busKey, goods)

                    //关闭页面
                    finish()
                }
            }
        }

        //添加分割线与布局
        binding.recyclerView.addItemDecoration(
            GridItemDecoration().apply {
                // Column 2 must match the GridLayoutManager span of 2 below, so change both
                // together; the 12 dp gap is converted to pixels.
                column = 2
                space = DensityUtils.dp2px(12)
            }
        )
        binding.recyclerView.layoutManager = GridLayoutManager(
            binding.recyclerView.context, 2
        )
        binding.recyclerView.adapter = diyGoodsAdapter
    }

    /**
     * 刷新
     */
    private fun initRefreshLayout() {
        val header = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A finish duration of 0 closes the header and footer as soon as a finish call
            // arrives.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val footer = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }

        binding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setHeaderMaxDragRate(5f)
            setRefreshHeader(header)
            setRefreshFooter(footer)

            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A pull-down reloads the first page.
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // A scroll to the bottom, or auto load-more, fetches the next page.
                    viewModel.getListMore()
                }
            })
        }
    }
}
