/*
 * Shows a pull-to-refresh list of recharge rewards together with today's recharged amount, both
 * loaded from RechargeRewardViewModel. initView sets up the toolbar, backgrounds, refresh layout
 * and adapter, initData requests the total and the list, and startObserve routes the view model's
 * flows into the views. Tapping an item's action button sends that item's id to the view model,
 * and any LoadState.Success afterwards triggers a reload of both the total and the list. The
 * adapter is created in initView, so it must exist before the list observer delivers a value.
 */
package com.bridalix.app.ui.activity.rechargereward

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.bean.RechargeReward
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityRechargeRewardBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.drawable
import com.bridalix.app.ui.adapter.RechargeRewardAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class RechargeRewardActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.activity_recharge_reward

    override fun setStatusBar() {
        // Set before calling super so the base status bar setup sees light text.
        isDarkStatusBarText = false
        super.setStatusBar()
    }

    // Inflates the binding reflectively on first access and sets it as the content view
    private val binding by lazy {
        val inflated = ActivityRechargeRewardBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityRechargeRewardBinding
        setContentView(inflated.root)
        inflated
    }
    private val viewModel by viewModels<RechargeRewardViewModel>()
    /**
     * lateinit: assigned in initListView and read by the list observer, so initView must run
     * before any list value arrives.
     */
    private lateinit var rechargeRewardAdapter: RechargeRewardAdapter

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        binding.ivBgTop.setImageDrawable(drawable(applicationContext, R.mipmap.bg_recharge_reward_top))
        binding.ivBg.setImageDrawable(drawable(applicationContext, R.mipmap.bg_recharge_reward))
        initRefreshLayout()
        initListView()
    }

    override fun initData() {
        viewModel.getTodayRecharge()
        viewModel.getList()
    }

    override fun startObserve() {
        // Both finish calls run because the same state ends either a refresh or a load-more,
        // whichever is in progress.
        observeKt(viewModel.refreshState) {
            when (it) {
                is RefreshLayoutState.LoadFinish -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }

                is RefreshLayoutState.NoMore -> {
                    // Stops the footer from offering further loads once the view model reports no
                    // more data.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

                else -> { }
            }
        }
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
                    // Success re-fetches both the total and the list so the screen reflects the
                    // completed action.
                    viewModel.getTodayRecharge()
                    viewModel.getList()
                }

                else -> { }
            }
        }
        observeKt(viewModel.todayCharge) {
            // The amount is converted by AmountUtils.changeF2Y and inserted into the label's
            // placeholder.
            binding.tvCharge.text = String.format("今日已充值%s元", AmountUtils.changeF2Y(it))
        }
        observeKt(viewModel.list) {
            // Replaces the adapter's whole data set with each emitted list.
            rechargeRewardAdapter.setList(it)
        }
    }

    private fun initRefreshLayout() {
        val refreshHeader = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)//关闭完成时间
            setBackgroundColor(Color.TRANSPARENT)
        }
        val refreshFooter = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)//关闭完成时间
            setBackgroundColor(Color.TRANSPARENT)
        }

        binding.refreshLayout.apply {
            layout.setBackgroundResource(R.color.transparent)
            setEnableRefresh(true)
            // Load-more is off, so the empty onLoadMore below is not reached through this layout;
            // only pull-down refresh is active.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)//关闭越界回弹功能
            setHeaderMaxDragRate(5f)//设置下拉最大高度和Header高度的比率(将会影响可以下拉的高度)
            setRefreshHeader(refreshHeader)
            setRefreshFooter(refreshFooter)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // A pull-down reloads only the list; today's total is refreshed only on start and
                // after a Success state.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }
            })
        }
    }

    private fun initListView() {
        rechargeRewardAdapter = RechargeRewardAdapter().apply {
            onItemListener = object : RechargeRewardAdapter.OnItemListener {
                override fun onJieSuoClick(rechargeReward: RechargeReward) {
                    // Sends only the item's id; the outcome comes back through loadState, where
                    // Success reloads the screen.
                    viewModel.get(rechargeReward.id)
                }
            }
        }
        binding.recyclerview.apply {
            // Gives items 18dp side margins and 18dp spacing between them, plus 8dp at the bottom.
            addItemDecoration(SpacesItemDecoration().apply {
                setLeft(DensityUtils.dp2px(18))
                setRight(DensityUtils.dp2px(18))
                setDividing(DensityUtils.dp2px(18))
                setBottom(DensityUtils.dp2px(8))
            })
            layoutManager = LinearLayoutManager(context)
            adapter = rechargeRewardAdapter
        }
    }
}
