/*
 * Shows a two-tab open-box flow list that the user can reload by switching tabs or pulling down.
 * The first load in initData, tab changes and pull-to-refresh all call WaterViewModel.getList,
 * which reads the selected tab from the view model's position. Results come back through three
 * LiveData streams observed in startObserve. Load state drives the loading dialog and toasts,
 * refresh state stops the refresh layout's animations, and the list is handed to the adapter.
 * Because waterAdapter is lateinit, initListView must run before the list observer fires, or the
 * access throws.
 */
package com.bridalix.app.ui.activity.water

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityWaterBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.ui.adapter.WaterAdapter
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 开盒流水页面
 */
class WaterActivity : BaseActivity() {
    // 通过 inflate 创建绑定并设置为内容视图
    private val binding by lazy {
        // The first access to binding inflates the views and sets them as the content view. That
        // first access is in initView, and later accesses reuse the same views.
        ActivityWaterBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel: WaterViewModel by viewModels()

    /**
     * 布局资源文件
     */
    override fun setLayoutId(): Int = R.layout.activity_water

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        binding.btnPlayIntro.clickWithTrigger { //玩法说明页
            SkipToHelper.
                initialized(applicationContext).
                skipToActivity(WebActivity::class.java,
                    Bundle().apply {
                        // The page address comes from Api and is passed to WebActivity under the
                        // "url" key.
                        putString("url", Api.OpenBoxAmountReward())
                    })
        }
        // The refresh layout and tab layout are set up first and both register listeners that call
        // getList. The adapter is created last.
        initRefreshLayout()
        initTabLayout()
        initListView()
    }

    override fun initData() {
        viewModel.getList()
    }

    override fun startObserve() {
        // Loading shows the dialog with its message, and both Fail and Success hide it and toast
        // the message.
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
        viewModel.refreshState.observeKt {
            when (it) {
                is RefreshLayoutState.LoadFinish -> {
                    // The same LoadFinish is sent whether a pull-down or a tab change started the
                    // request, so both animations are ended.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is RefreshLayoutState.NoMore -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.list.observeKt {
            // Each result replaces the whole list. An empty list shows the empty view set in
            // initListView.
            waterAdapter.setList(it)
        }
    }

    private lateinit var waterAdapter: WaterAdapter

    private fun initListView() {
        waterAdapter = WaterAdapter().also {
            val emptyView = View.inflate(applicationContext, R.layout.layout_empty, null)
            it.setEmptyView(emptyView)
        }

        binding.recyclerview.run {
            addItemDecoration(SpacesItemDecoration())
            layoutManager = LinearLayoutManager(context)
            adapter = waterAdapter
        }
    }

    private fun initTabLayout() {
        binding.tabLayout.run {
            tabMode = TabLayout.MODE_FIXED
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Adding the first tab to the empty layout selects it and calls this with
                    // position 0. Since position already starts at 0, no request is made, which
                    // leaves the first load to initData. Choosing the second tab sets position 1
                    // and reloads, and going back sets 0 and reloads again.
                    if (viewModel.position != tab.position) {
                        viewModel.position = tab.position
                        viewModel.getList()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            // Index 0 of this tab selects the ranking request in the view model, and index 1 of
            // the next tab selects the user's own amount.
            val firstTab = newTab().setText("\u4eca\u65e5\u5f00\u76d2\u6d41\u6c34")
            addTab(firstTab)
            isSelected = false
            val secondTab = newTab().setText("\u6211\u7684\u4eca\u65e5\u6d41\u6c34")
            addTab(secondTab)
        }
    }

    private fun initRefreshLayout() {
        val footer = ClassicsFooter(BaseApp.context()).also {
            it.setTextSizeTitle(14f)
            it.setFinishDuration(0)
            it.setBackgroundColor(Color.TRANSPARENT)
        }
        binding.refreshLayout.run {
            setEnableRefresh(true) //是否启用下拉刷新功能
            // Load more is off and onLoadMore does nothing, so each request fetches the whole list
            // without paging.
            setEnableLoadMore(false) //是否启用上拉加载功能
            setEnableAutoLoadMore(false) //是否启用自动加载更多
            setEnableOverScrollDrag(false) //是否启用越界拖动（仿苹果效果）
            setEnableOverScrollBounce(false) //是否启用越界回弹
            setHeaderMaxDragRate(5f) //对给定的HeaderView设置最大拖动比率
            setRefreshFooter(footer)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Reloads the currently selected tab. The spinner stops when the view model
                    // posts LoadFinish, which it does on both success and failure.
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }
            })
        }
    }

}
