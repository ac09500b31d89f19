/*
 * Runs a goods search screen where the typed query and a chosen sort drive a view model that loads
 * goods into a two-column grid. Taps on the search button, the sort headers and the load-more
 * footer each write query or sort state into the view model and then call getList or getListMore.
 * startObserve turns the view model's list, refreshState and loadState into adapter updates,
 * refresh-layout finish calls, a loading indicator and toasts. goodsAdapter is lateinit and is
 * only assigned in initListView, so list emissions can only reach setList once initView has run.
 */
package com.bridalix.app.ui.activity.goods

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.GridItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityGoodsSearchBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.click
import com.bridalix.app.ext.string
import com.bridalix.app.ui.adapter.GoodsAdapter
import com.bridalix.app.utils.KeyBoardHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class GoodsSearchActivity : BaseActivity() {

    // Inflates the binding reflectively and makes its root the content view
    private val binding by lazy {
        // The generated binding's static inflate(LayoutInflater) is found by reflection, so the
        // first access to binding, in initSearchView, is also what installs the content view.
        val inflated = ActivityGoodsSearchBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGoodsSearchBinding
        setContentView(inflated.root)
        inflated
    }
    private val viewModel by viewModels<GoodsSearchViewModel>()
    /**
     * Assigned in initListView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var goodsAdapter: GoodsAdapter

    override fun setLayoutId() = R.layout.activity_goods_search

    override fun initView(savedInstanceState: Bundle?) {
        initSearchView()
        initRefreshLayout()
        initListView()
    }

    override fun initData() {

    }

    override fun startObserve() {
        observeKt(viewModel.list) { list ->
            goodsAdapter.setList(list)
        }
        // LoadFinish ends both the refresh and the load-more animations, so whichever gesture
        // started the request stops its indicator. NoMore makes the footer show no more data,
        // which stops further auto load-more.
        observeKt(viewModel.refreshState) { state ->
            when (state) {
                is RefreshLayoutState.LoadFinish -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is RefreshLayoutState.NoMore -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // Both Fail and Success hide the loading indicator before toasting the message, so a
        // finished request never leaves it on screen.
        observeKt(viewModel.loadState) { state ->
            when (state) {
                is LoadState.Loading -> showLoading(state.message)
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(state.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(state.message)
                }
            }
        }
    }

    private fun initSearchView() {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.tvSearch.clickWithTrigger {
            // The query is stored before getList so the request uses the text currently in the
            // field.
            viewModel.setQuery(binding.etSearch.text.string())
            viewModel.getList()
        }
        // The idle handler runs once the main queue has no pending messages, after the first
        // layout, and returning false removes it, so the keyboard opens only once.
        Looper.myQueue().addIdleHandler {
            KeyBoardHelper.showKeyboard(binding.etSearch)
            false
        }
        binding.rlSortTime.click {
            binding.tvSortTime.setTextColor(Color.parseColor("#101010"))
            binding.tvSortPrice.setTextColor(Color.parseColor("#818181"))
            binding.tvSortSale.setTextColor(Color.parseColor("#818181"))

            binding.ivSortPrice.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mkt_ic_sort_no, null))
            binding.ivSortSale.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mkt_ic_sort_no, null))
            // The icon is picked from the same test as the new orderType, before that state
            // changes. Tapping Time while another field is active gives asc. Tapping it again
            // while it is createTime/asc gives desc. A third tap gives asc again.
            binding.ivSortTime.setImageDrawable(
                if (viewModel.orderField == "createTime"
                    && viewModel.orderType == "asc"
                ) ResourcesCompat.getDrawable(resources, R.mipmap.mkt_ic_sort_desc, null) else ResourcesCompat.getDrawable(
                    resources, R.mipmap.mkt_ic_sort_asc, null
                )
            )
            // This must run before orderField is overwritten below, because the test reads the
            // previous field. Swapping the two assignments would make a repeat tap always see
            // createTime and flip even on the first tap.
            viewModel.orderType =
                if (viewModel.orderField == "createTime"
                    && viewModel.orderType == "asc"
                ) "desc" else "asc"
            viewModel.orderField = "createTime"
            viewModel.getList()
        }
        // Same toggle as the Time header, keyed on "price": the first tap sorts asc and each later
        // tap alternates asc and desc.
        binding.rlSortPrice.click {
            binding.tvSortPrice.setTextColor(Color.parseColor("#101010"))
            binding.tvSortTime.setTextColor(Color.parseColor("#818181"))
            binding.tvSortSale.setTextColor(Color.parseColor("#818181"))

            binding.ivSortTime.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mkt_ic_sort_no, null))
            binding.ivSortSale.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mkt_ic_sort_no, null))
            binding.ivSortPrice.setImageDrawable(
                if (viewModel.orderField == "price"
                    && viewModel.orderType == "asc"
                ) ResourcesCompat.getDrawable(resources, R.mipmap.mkt_ic_sort_desc, null) else ResourcesCompat.getDrawable(
                    resources, R.mipmap.mkt_ic_sort_asc, null
                )
            )
            viewModel.orderType =
                if (viewModel.orderField == "price"
                    && viewModel.orderType == "asc"
                ) "desc" else "asc"
            viewModel.orderField = "price"
            viewModel.getList()

        }
        // Same toggle keyed on "sellNum", with the other two headers greyed and their icons reset
        // to the unsorted image.
        binding.rlSortSale.click {
            binding.tvSortSale.setTextColor(Color.parseColor("#101010"))
            binding.tvSortPrice.setTextColor(Color.parseColor("#818181"))
            binding.tvSortTime.setTextColor(Color.parseColor("#818181"))

            binding.ivSortPrice.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mkt_ic_sort_no, null))
            binding.ivSortTime.setImageDrawable(ResourcesCompat.getDrawable(resources, R.mipmap.mkt_ic_sort_no, null))
            binding.ivSortSale.setImageDrawable(
                if (viewModel.orderField == "sellNum"
                    && viewModel.orderType == "asc"
                ) ResourcesCompat.getDrawable(resources, R.mipmap.mkt_ic_sort_desc, null) else ResourcesCompat.getDrawable(
                    resources, R.mipmap.mkt_ic_sort_asc, null
                )
            )
            viewModel.orderType =
                if (viewModel.orderField == "sellNum"
                    && viewModel.orderType == "asc"
                ) "desc" else "asc"
            viewModel.orderField = "sellNum"
            viewModel.getList()
        }
    }

    private fun initRefreshLayout() {
        val headerView = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A finish duration of 0 makes the header and footer close as soon as finishRefresh or
            // finishLoadMore is called.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val footerView = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        binding.refreshLayout.apply {
            // Pull-to-refresh is disabled, so onRefresh below is not triggered by a gesture and
            // only load-more paging is active. A new search or sort goes through getList directly.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            // Auto load-more starts getListMore when the list scrolls to its end, until the NoMore
            // state switches the footer off.
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setHeaderMaxDragRate(5f)
            setRefreshHeader(headerView)
            setRefreshFooter(footerView)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Load-more asks the view model for the next page with the current query and
                    // sort.
                    viewModel.getListMore()
                }
            })
        }
    }

    private fun initListView() {
        goodsAdapter = GoodsAdapter().apply {
            onGoodsClickListener = object : GoodsAdapter.OnGoodsClickListener {
                override fun onClick(goods: Goods) {
                    // The detail screen receives the id, name and cover under the keys "id",
                    // "name" and "cover".
                    SkipToHelper.initialized(context).skipToActivity(GoodsDetailActivity::class.java, Bundle().apply {
                        putString("id", goods.id)
                        putString("name", goods.name)
                        putString("cover", goods.cover)
                    })
                }

                override fun onJinjieClick(goods: Goods) {

                }
            }
        }
        binding.recyclerView.apply {
            addItemDecoration(GridItemDecoration().apply {
                // Keep column equal to the GridLayoutManager span count below (2), so the
                // decoration's spacing lines up with the grid's columns.
                column = 2
                // The 8 dp spacing is converted to pixels for the current screen density.
                space = DensityUtils.dp2px(8)
            })
            layoutManager = GridLayoutManager(context, 2)
            adapter = goodsAdapter
        }
    }

}
