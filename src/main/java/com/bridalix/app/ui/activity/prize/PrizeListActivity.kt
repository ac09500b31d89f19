/*
 * Shows a pull-to-refresh, paged list of prizes and opens a detail screen when one is tapped. Pull
 * and load-more gestures call the view model's getList and getListMore. Three observed streams
 * drive the UI: loadState shows the loading indicator and toasts, refreshState ends the layout's
 * animations, and list replaces the adapter's items. The list is fetched again on every onResume.
 * prizeAdapter is lateinit, so initView must run before the list observer or onStop touches it.
 */
package com.bridalix.app.ui.activity.prize

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.bean.Prize
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityPrizeListBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ui.adapter.PrizeAdapter
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PrizeListActivity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView with its root, so the content
     * view is set wherever binding is first used, here at the start of initView.
     */
    private val binding: ActivityPrizeListBinding by lazy {
        ActivityPrizeListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel by viewModels<PrizeViewModel>()

    private lateinit var prizeAdapter: PrizeAdapter

    override fun setLayoutId() = R.layout.activity_prize_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        // Tapping the ad image also closes the screen, the same as the toolbar's left button.
        binding.ivAd.clickWithTrigger { finish() }
        initRefreshLayout()
        initListView()
    }

    override fun initData() {
    }

    override fun startObserve() {
        observeKt(viewModel.loadState){
            when(it){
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
        observeKt(viewModel.refreshState){
            when(it){
                is RefreshLayoutState.LoadFinish -> {
                    // Both finish calls are made because one LoadFinish event ends either a pull
                    // refresh or a load-more, and the observer cannot tell which one it was.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is RefreshLayoutState.NoMore -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        observeKt(viewModel.list){
            // The current items' timers are destroyed before the list is swapped.
            prizeAdapter.destroyTimer()
            prizeAdapter.setList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because the fetch runs in onResume, it runs on first display and again on every return,
        // for example coming back from the detail screen.
        viewModel.getList()
    }
    override fun onStop() {
        super.onStop()
        prizeAdapter.destroyTimer()
    }

    private fun initRefreshLayout() {
        val refreshHeader = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A finish duration of 0 hides the header and footer as soon as finishRefresh or
            // finishLoadMore is called.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val refreshFooter = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val refreshLayout = binding.refreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        // Auto load-more starts getListMore when the list is scrolled to its end, with no pull
        // needed.
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableOverScrollDrag(false)
        refreshLayout.setEnableOverScrollBounce(false)
        refreshLayout.setHeaderMaxDragRate(5f)
        refreshLayout.setRefreshHeader(refreshHeader)
        refreshLayout.setRefreshFooter(refreshFooter)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getListMore()
            }
        })
    }

    private fun initListView(){
        prizeAdapter = PrizeAdapter().apply {
            // Once set, this layout is shown by the adapter when it has no items.
            val emptyView = View.inflate(applicationContext, R.layout.layout_empty,null)
            setEmptyView(emptyView)
            onClickListener = object : PrizeAdapter.OnClickListener{
                override fun onItemClick(prize: Prize) {
                    SkipToHelper.initialized(context).skipToActivity(PrizeDetailActivity::class.java,
                        Bundle().apply {
                            // PrizeDetailActivity has to read the id under this same "prizeId"
                            // key.
                            putString("prizeId",prize.id)
                        }
                    )
                }
            }
        }
        binding.recyclerView.apply{
            addItemDecoration(
                SpacesItemDecoration().apply {
                    // dp2px turns density-independent values into pixels, so the spacing looks the
                    // same on screens with different densities.
                    left = DensityUtils.dp2px(10.5f)
                    right = DensityUtils.dp2px(10.5f)
                    bottom = DensityUtils.dp2px(12)
                    dividing = DensityUtils.dp2px(11.5f)
                    top = DensityUtils.dp2px(12)
                }
            )
            layoutManager = LinearLayoutManager(context)
            adapter = prizeAdapter
        }
    }
}
