/*
 * Shows a paged list of RedBagGoods buy records with pull-to-refresh and load-more. initData asks
 * RedBagBuyRecordViewModel for page 1, and startObserve turns its LiveData into UI: load state
 * into a loading indicator and toasts, refresh state into ending the header and footer animations,
 * and the list into the adapter. Pulling down reloads from page 1, and reaching the bottom
 * requests the next page.
 */
package com.bridalix.app.ui.activity.redbaggoods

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
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityRedBagBuyRecordBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.adapter.RedBagBuyRecordAdapter
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class RedBagBuyRecordActivity : BaseActivity() {

    /**
     * Inflated on first access, which also sets its root as the content view, so the first use of
     * binding is what attaches the layout.
     */
    private val binding: ActivityRedBagBuyRecordBinding by lazy { ActivityRedBagBuyRecordBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private val viewModel: RedBagBuyRecordViewModel by viewModels()
    /**
     * Assigned in initListView, and the list observer uses it, so initListView must have run
     * before the first list value is delivered.
     */
    private lateinit var redBagAdapter: RedBagBuyRecordAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_red_bag_buy_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        initRefreshLayout()
        initListView()
    }

    override fun initData() {
        viewModel.getList()
    }

    override fun startObserve() {
        this.observeKt(viewModel.loadState) {
            when (it) {
                is LoadState.Loading -> {
                    showLoading(it.message)
                }

                is LoadState.Fail -> {
                    // Fail and Success both dismiss the loading indicator first, and every
                    // successful fetch, load-more included, also shows a success toast.
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }

                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(it.message)
                }
            }
        }
        this.observeKt(viewModel.refreshState) {
            when (it) {
                is RefreshLayoutState.LoadFinish -> {
                    // The view model posts LoadFinish after a refresh, a load-more or an error, so
                    // both animations are ended whichever one is running.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                is RefreshLayoutState.NoMore -> {
                    // Posted when a page returned fewer than 20 rows; the footer then shows that
                    // there is no further data.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        this.observeKt(viewModel.list) {
            // The view model posts the whole accumulated list each time, so setList replaces the
            // adapter contents.
            redBagAdapter.setList(it)
        }
    }

    private fun initListView() {
        val mEmptyView = View.inflate(this.applicationContext, R.layout.layout_empty, null)
        redBagAdapter = RedBagBuyRecordAdapter().apply { /*封装好了空视图*/
            setEmptyView(mEmptyView)
        }
        binding.recyclerview.run {
            addItemDecoration(SpacesItemDecoration().apply {
                // Adds 1 dp of spacing above, below and between rows, converted to pixels.
                setBottom(DensityUtils.dp2px(1))
                setDividing(DensityUtils.dp2px(1))
                setTop(DensityUtils.dp2px(1))
            })
            layoutManager = LinearLayoutManager(context)
            adapter = redBagAdapter
        }
    }

    private fun initRefreshLayout() {
        val headerView =
            ClassicsHeader(BaseApp.context()).apply {
                setTextSizeTitle(14f)
                // A finish duration of 0 drops the pause that shows the finished state.
                setFinishDuration(0)
                setBackgroundColor(Color.TRANSPARENT)
            }
        val footerView =
            ClassicsFooter(BaseApp.context()).apply {
                setTextSizeTitle(14f)
                setFinishDuration(0)
                setBackgroundColor(Color.TRANSPARENT)
            }
        binding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Calls onLoadMore as soon as the list is scrolled to its end, with no pull on the
            // footer needed.
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // Lets the header be dragged to five times its height.
            setHeaderMaxDragRate(5f)
            setRefreshHeader(headerView)
            setRefreshFooter(footerView)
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
}
