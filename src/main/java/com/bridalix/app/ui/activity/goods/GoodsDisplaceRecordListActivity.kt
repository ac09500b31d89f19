/*
 * Shows a paged list of records for one id taken from the launching intent, with
 * GoodsDisplaceRecordListViewModel doing the loading. initData stores the id on the view model and
 * requests the first page. Pull-to-refresh requests that page again, and load-more asks for the
 * next one. Three observed streams drive the screen: load state shows or hides the loading dialog
 * and toasts its message, refresh state ends the header and footer animations or flags that no
 * more data exists, and the list stream replaces the adapter contents. The adapter is lateinit and
 * set only in initListView, so a list emission handled before initView would throw.
 */
package com.bridalix.app.ui.activity.goods

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityDisplaceRecordListBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.string
import com.bridalix.app.ui.adapter.DisplaceRecordListAdapter
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.graphics.Color
import android.os.Bundle
import android.view.View

/**
 * 置换记录列表
 */
class GoodsDisplaceRecordListActivity : BaseActivity() {
    private lateinit var displaceRecordListAdapter: DisplaceRecordListAdapter

    /**
     * The first access to binding also calls setContentView, so touching the toolbar in initView
     * is what attaches this inflated layout.
     */
    private val binding: ActivityDisplaceRecordListBinding by lazy {
        ActivityDisplaceRecordListBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val viewModel: GoodsDisplaceRecordListViewModel by viewModels()

    override fun setLayoutId() = R.layout.activity_displace_record_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        this.initRefreshLayout()
        this.initListView()
    }

    override fun initData() {
        // The id has to be stored before getList below, so that the first request is made for it.
        viewModel.displaceRecordId = intent.extras?.getString("displaceRecordId").string()
        //刷新数据
        viewModel.getList()
    }

    override fun startObserve() {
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
            }
        }

        observeKt(viewModel.refreshState) {
            when (it) {
                is RefreshLayoutState.LoadFinish -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is RefreshLayoutState.NoMore -> {
                    // This puts the footer into its no-more-data state instead of only ending the
                    // current load.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        observeKt(viewModel.list) {
            // Each emission replaces everything shown, so earlier pages stay visible only if the
            // emitted list still contains them.
            displaceRecordListAdapter.setList(it)
        }
    }

    /**
     * 初始化置换记录列表
     */
    private fun initListView() {
        val layoutEmpty = R.layout.layout_empty
        displaceRecordListAdapter = DisplaceRecordListAdapter().apply {
            // The empty view is inflated with no parent, and the adapter shows it while the list
            // has no items.
            setEmptyView(View.inflate(applicationContext, layoutEmpty, null))
        }
        binding.recyclerView.run {
            addItemDecoration(
                SpacesItemDecoration().apply {
                    // 4 dp is converted to pixels for the spacing between rows.
                    setDividing(DensityUtils.dp2px(4))
                }
            )
            layoutManager = LinearLayoutManager(context)
            adapter = displaceRecordListAdapter
        }
    }

    private fun initRefreshLayout() {
        val headerView = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14.toFloat())
            // A zero finish duration closes the header as soon as finishRefresh is called, instead
            // of holding its finished text.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val footerView = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14.toFloat())
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        binding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Auto load-more calls onLoadMore when the list scrolls to its end, without the user
            // pulling the footer.
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // A drag rate of 5 lets the header be pulled up to five times its own height.
            setHeaderMaxDragRate(5F)
            setRefreshHeader(headerView)
            setRefreshFooter(footerView)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    //刷新数据
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getListMore()
                }
            })
        }
    }
}
