/*
 * Shows a pull-to-refresh, load-more list of displace records backed by
 * GoodsDisplaceRecordViewModel. initView wires the toolbar, refresh layout and list, and initData
 * asks for the first page. startObserve routes the view model's loadState to loading and toast
 * feedback, its refreshState to ending the refresh layout's gestures, and its list to the adapter.
 * Pull-down reloads through getList and pull-up pages through getListMore.
 */
package com.bridalix.app.ui.activity.goods

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityDisplaceRecordBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.adapter.DisplaceRecordAdapter
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class GoodsDisplaceRecordActivity : BaseActivity() {

    /**
     * Inflated reflectively through the binding's static inflate(LayoutInflater) method, and
     * setContentView runs on first access, so the first use of binding (the toolbar in initView)
     * attaches the layout.
     */
    private val binding: ActivityDisplaceRecordBinding by lazy {
        (ActivityDisplaceRecordBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityDisplaceRecordBinding).also {
                    setContentView(it.root)
                }
    }

    private val viewModel by viewModels<GoodsDisplaceRecordViewModel>()

    /**
     * Assigned in initListView; if the list observer delivers a value before that, the lateinit
     * access throws.
     */
    private lateinit var displaceRecordAdapter: DisplaceRecordAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_displace_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener(View.OnClickListener {
            finish()
        })
        //初始化RefreshLayout
        initRefreshLayout()
        //初始化Recycler
        initListView()
    }

    override fun initData() {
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
                else -> {
                }
            }
        }
        // LoadFinish ends both the refresh and the load-more indicators because the observer
        // cannot tell which gesture started the request; NoMore instead marks the footer as
        // exhausted so further load-more stops.
        observeKt(viewModel.refreshState) {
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
        // Each emission replaces the adapter's whole contents, so the view model must emit the
        // accumulated list, not just the newly loaded page.
        observeKt(viewModel.list) {
            displaceRecordAdapter.setList(it)
        }
    }

    /**
     * 初始化ListView
     */
    private fun initListView() {
        //初始化Adapter
        displaceRecordAdapter = DisplaceRecordAdapter().apply {
            val emptyView = View.inflate(applicationContext, R.layout.layout_empty, null)
            setEmptyView(emptyView)
        }
        //初始化RecycleView
        binding.recyclerView.apply {
            addItemDecoration(SpacesItemDecoration().apply {
                // 8 dp spacing between items, converted to pixels for the current screen density.
                dividing = DensityUtils.dp2px(8)
            })
            layoutManager = LinearLayoutManager(context)
            adapter = displaceRecordAdapter
        }
    }

    /**
     * 初始化RefreshLayout
     */
    private fun initRefreshLayout() {
        val header = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14F)
            // A finish duration of 0 hides the header as soon as the refresh finishes; the footer
            // below uses the same setting.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val footer = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14F)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Auto load-more fires onLoadMore when the list is scrolled to its end, without a
            // pull-up gesture.
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // Lets the header be dragged up to five times its own height.
            setHeaderMaxDragRate(5F)
            setRefreshHeader(header)
            setRefreshFooter(footer)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // A pull-down refresh calls the same getList as initData, so it reloads from the
                // first page.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getListMore()
                }
            })
        }
    }

}
