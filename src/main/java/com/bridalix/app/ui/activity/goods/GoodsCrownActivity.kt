/*
 * Shows crown goods in a two-column grid with pull-to-refresh, load-more paging and a total count
 * label. initData asks the view model for the list and the count, onResume asks for the count
 * again, and the refresh layout's listener calls the same loaders. startObserve ties the view
 * model's streams to the screen: load state drives the loading dialog and toasts, refresh state
 * closes the header and footer, and list and total fill the adapter and label. Item taps open
 * either the confirm screen or the detail screen.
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
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityCrownGoodsListBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.string
import com.bridalix.app.ui.activity.synthesis.CrownGetConfirmActivity
import com.bridalix.app.ui.adapter.CrownGoodsAdapter
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class GoodsCrownActivity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so whichever method touches
     * binding first is the one that attaches the views.
     */
    private val binding: ActivityCrownGoodsListBinding by lazy { ActivityCrownGoodsListBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    /**
     * This is lateinit, so initListView must run before the list observer receives a value, or
     * setList will throw.
     */
    private lateinit var crownGoodsAdapter: CrownGoodsAdapter


    private val viewModel: GoodsCrownViewModel by viewModels()


    override fun setLayoutId(): Int {
        return R.layout.activity_crown_goods_list
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.toolBar.setLeftClickListener {
            finish()
        }

        initRefreshLayout()
        initListView()
    }

    override fun initData() {
        // The count is requested before the list, and onResume asks for it again whenever the
        // screen comes back to the foreground.
        viewModel.getSynthesisCount()
        viewModel.getList()
    }

    override fun startObserve() {
        //加载状态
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
        //刷新加载状态
        viewModel.refreshState.observeKt {
            when (it) {
                is RefreshLayoutState.LoadFinish -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is RefreshLayoutState.NoMore -> {
                    // The footer then shows that no more data is left, so it will not start
                    // another load-more.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        viewModel.list.observeKt {
            // Each emission replaces the whole adapter data, so the emitted list must already hold
            // every page that should be visible.
            crownGoodsAdapter.setList(it)
        }

        // Only count1 of the emitted value is shown, converted to text with the string extension.
        viewModel.total.observeKt { synthesis->
            binding.tvTotalCount.text=synthesis.count1.string()
        }
    }


    override fun onResume() {
        super.onResume()
        viewModel.getSynthesisCount()
    }
    private fun initListView() {
        crownGoodsAdapter = CrownGoodsAdapter().apply {
            // The empty layout appears whenever the adapter has no items, for example before the
            // first page arrives.
            setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))

            onItemListener = object : CrownGoodsAdapter.OnItemListener {
                override fun onBtnDhClick(goods: Goods) {
                    SkipToHelper.initialized(context).skipToActivity(
                        CrownGetConfirmActivity::class.java, Bundle().apply {
                            // The confirm screen receives a one-element list serialized as JSON
                            // under the key "list", so it gets the same format as a multi-item
                            // selection.
                            putString("list", JsonHelper.toJson(mutableListOf(goods)))
                        })

                }

                override fun onItemClick(goods: Goods) {
                    SkipToHelper.initialized(context).skipToActivity(
                        GoodsDetailActivity::class.java, Bundle().apply {
                            putString("id", goods.id)
                            putString("name", goods.name)
                            putString("cover", goods.cover)
                            // With showBuy set to false, the detail screen opens in view-only mode
                            // for this goods.
                            putBoolean("showBuy", false)
                        })

                }


            }
        }

        binding.recyclerView.apply {
            addItemDecoration(GridItemDecoration().apply {
                // The decoration's column count must match the span count of 2 below; otherwise
                // the 12dp gaps are spread over the wrong number of columns.
                column = 2
                space = DensityUtils.dp2px(12)
            })
            layoutManager = GridLayoutManager(context, 2)
            adapter = crownGoodsAdapter
        }

    }

    private fun initRefreshLayout() {
        val header = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A finish duration of 0 hides the header and footer as soon as loading completes,
            // with no result message left on screen.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }

        val footer = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Auto load-more fires onLoadMore as the list is scrolled to its end, without the user
            // pulling the footer.
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setHeaderMaxDragRate(5f)
            setRefreshHeader(header)
            setRefreshFooter(footer)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A refresh reloads the list from the view model and the count, while
                    // onLoadMore below only calls getListMore.
                    viewModel.getList()
                    viewModel.getSynthesisCount()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getListMore()
                }

            })
        }
    }

}
