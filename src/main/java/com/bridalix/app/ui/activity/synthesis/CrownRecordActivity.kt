/*
 * Shows the crown record list with pull-to-refresh and load-more paging. initData asks the view
 * model for the first page, a refresh asks for it again, and load-more asks for the next page.
 * Observed LiveData drive the screen: refreshState closes the header and footer animations,
 * loadState shows the loading dialog and toasts, and list feeds the adapter.
 */
package com.bridalix.app.ui.activity.synthesis

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityCrownRecordBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.adapter.CrownRecordAdapter
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CrownRecordActivity : BaseActivity() {
    /**
     * The first use of binding, in initView, both inflates the layout and makes its root the
     * content view.
     */
    private val binding: ActivityCrownRecordBinding by lazy { ActivityCrownRecordBinding.inflate(layoutInflater).apply{ setContentView(root) } }
    private val viewModel: CrownRecordViewModel by viewModels()
    /**
     * Assigned in initListView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var crownRecordAdapter:CrownRecordAdapter

    override fun setLayoutId(): Int = R.layout.activity_crown_record

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        initRefreshLayout()
        initListView()
    }

    override fun initData() {
        viewModel.loadList()
    }

    override fun startObserve() {
        viewModel.refreshState.observeKt {
            when(it){
                is RefreshLayoutState.LoadFinish -> {
                    // Both finish calls are made because the same state ends whichever of refresh
                    // or load-more was running.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is RefreshLayoutState.NoMore -> {
                    // Ends load-more and puts the footer into its no-more-data state instead of a
                    // plain finish.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        viewModel.loadState.observeKt {
            when (it) {
                is LoadState.Loading -> {
                    showLoading(it.message)
                }
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    // Success also shows a toast, using whatever message the state carries.
                    ToastHelper.showSuccess(it.message)
                }
            }
        }

        viewModel.list.observeKt {
            // Each emission of list is handed whole to the adapter.
            crownRecordAdapter.setList(it)
        }
    }

    private fun initRefreshLayout() {
        val refreshHeader = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A finish duration of 0 makes the header close as soon as finishRefresh is called,
            // without pausing on its finished text.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val refreshFooter = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }

        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Auto load-more lets the footer call onLoadMore when the list scrolls to its end,
            // without a drag.
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // A rate of 5 lets the header be pulled down to five times its own height.
            setHeaderMaxDragRate(5f)
            setRefreshHeader(refreshHeader)
            setRefreshFooter(refreshFooter)
        }.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh reloads from the first page rather than appending.
                viewModel.loadList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more asks for the following page; its end is reported back through
                // refreshState.
                viewModel.getListMore()
            }
        })
    }

    private fun initListView() {
        crownRecordAdapter = CrownRecordAdapter()
        binding.recyclerView.apply {
            addItemDecoration(SpacesItemDecoration().also { s ->
                s.setDividing(DensityUtils.dp2px(1))
            })
            layoutManager = LinearLayoutManager(context)
            adapter = crownRecordAdapter
        }
    }
}
