/*
 * Shows a paged, pull-to-refresh list of box-opening records. initView wires the toolbar, the
 * refresh layout and the list, and initData requests the first page. A pull-down calls getList and
 * a scroll-to-bottom calls getListMore. The observers end the refresh and load-more animations and
 * push each list into the adapter.
 */
package com.bridalix.app.ui.activity.box

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.databinding.ActivityOpenRecordBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.adapter.OpenRecordAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 我的开盒记录
 */
class BoxOpenRecordActivity :
    BaseActivity() {
    /**
     * On first access the binding is inflated and set as the content view, so the toolbar call in
     * initView attaches the layout.
     */
    private val binding: ActivityOpenRecordBinding by lazy {
        ActivityOpenRecordBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val viewModel: BoxOpenRecordViewModel by viewModels()

    /**
     * Assigned in initListView. The list observer writes to it, so initListView must run before
     * the first list arrives.
     */
    private lateinit var openRecordAdapter: OpenRecordAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_open_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        initRefreshLayout()
        initListView()
    }

    override fun initData() {
        viewModel.getList()
    }

    override fun startObserve() {
        observeKt(viewModel.refreshState) {
            // One LoadFinish state ends both the header and the footer animations, because refresh
            // and load-more share it. NoMore marks the footer as exhausted, so further load-more
            // attempts stop.
            when (it) {
                is RefreshLayoutState.LoadFinish -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                is RefreshLayoutState.NoMore -> {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        observeKt(viewModel.list) {
            // Each emitted list replaces the adapter's whole contents.
            openRecordAdapter.setList(it)
        }
        observeKt(viewModel.date) {

        }
    }

    private fun initRefreshLayout() {
        val refreshHeader = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A zero finish duration closes the header as soon as it is told to finish.
            setFinishDuration(0)
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
        val refreshFooter = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Load-more fires on its own when the list is scrolled near its end, without dragging
            // the footer.
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // Lets the header be pulled up to five times its own height.
            setHeaderMaxDragRate(5f)
            setRefreshHeader(refreshHeader)
            setRefreshFooter(refreshFooter)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getListMore()
                }

            })
        }
    }

    private fun initListView() {
        openRecordAdapter = OpenRecordAdapter().apply {
            // This view is shown whenever the adapter's list is empty.
            setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))
        }
        binding.recyclerView.apply {
            addItemDecoration(SpacesItemDecoration().apply {
                // Spacing of 4 dp, converted to pixels, above, between and below the items.
                setTop(DensityUtils.dp2px(4))
                setDividing(DensityUtils.dp2px(4))
                setBottom(DensityUtils.dp2px(4))
            })
            layoutManager = LinearLayoutManager(context)
        }
        binding.recyclerView.adapter = openRecordAdapter
    }
}
