/*
 * Shows a paged list of red-bag gift records in two tabs, received ("我的获赠") and given ("我的赠送"),
 * loaded through RedBagGiveRecordViewModel. initView sets up the toolbar, refresh layout, list and
 * tabs, and initData asks for the first page. startObserve turns the view model's load, refresh
 * and list streams into loading dialogs, toasts, refresh-layout end states and adapter contents.
 * Before each reload, the selected tab index is copied into both the adapter and the view model,
 * so the rows and the data request follow the same tab.
 */
package com.bridalix.app.ui.activity.redpack

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityRedBagRecordBinding
import com.bridalix.app.ui.adapter.RedBagGiveRecordAdapter
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

//红包赠送记录页面
class RedBagGiveRecordActivity : BaseActivity() {

    // 通过反射调用 inflate 创建绑定，并设置为内容视图
    private val binding by lazy {
        // Calls the generated static inflate(LayoutInflater) by reflection. The first access to
        // binding also calls setContentView, so the layout is installed by whichever code touches
        // binding first, here the toolbar line in initView.
        val inflated = ActivityRedBagRecordBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityRedBagRecordBinding
        setContentView(inflated.root)
        inflated
    }
    private val viewModel by viewModels<RedBagGiveRecordViewModel>()
    private lateinit var redBagAdapter: RedBagGiveRecordAdapter
    override fun setLayoutId(): Int = R.layout.activity_red_bag_record

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        // initListView must run before initTabLayout. Adding the first tab selects it and fires
        // onTabSelected, which writes redBagAdapter.tab, and that would throw while the lateinit
        // adapter is unassigned.
        initRefreshLayout()
        initListView()
        initTabLayout()
    }

    override fun initData() {
        viewModel.getList()
    }

    override fun startObserve() {
        // Fail and Success both close the loading dialog before toasting the message. Loading
        // opens it with its own message.
        observeKt(viewModel.loadState) {
            when (it) {
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                }
                is LoadState.Loading -> showLoading(it.message)
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(it.message)
                }
            }
        }
        observeKt(viewModel.refreshState) {
            when(it) {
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
            // Replaces the adapter contents with the whole emitted list, not just the rows of the
            // newest page.
            redBagAdapter.setList(it)
        }
    }

    private fun initListView() {
        redBagAdapter = RedBagGiveRecordAdapter().apply {
            // Shown by the adapter whenever the list is empty, for example when a tab has no
            // records.
            setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))
        }
        binding.recyclerview.run {
            addItemDecoration(SpacesItemDecoration())
            layoutManager = LinearLayoutManager(context)
            adapter = redBagAdapter
        }
    }

    private fun initTabLayout() {
        val tabLayout = binding.tabLayout
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only a real, selected tab triggers a reload. Position 0 is received and position
                // 1 is given, in the order the tabs are added below.
                if (tab.position >= 0 && tab.isSelected) {
                    redBagAdapter.tab = tab.position
                    viewModel.tab = tab.position
                    viewModel.getList()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // As the first tab, this one is selected automatically, so onTabSelected runs with
        // position 0 and requests that tab's list.
        tabLayout.addTab(tabLayout.newTab().setText("我的获赠"))
        tabLayout.setSelected(false)
        tabLayout.addTab(tabLayout.newTab().setText("我的赠送"))
    }

    private fun initRefreshLayout() {
        val refreshHeader = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A zero finish duration makes the header and footer close the moment a load ends.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }

        val refreshFooter = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }

        binding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setHeaderMaxDragRate(5f)
            setRefreshHeader(refreshHeader)
            setRefreshFooter(refreshFooter)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    //第一页
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Asks the view model for the next page of the current tab.
                    viewModel.getListMore()
                }
            })
        }
    }

}
