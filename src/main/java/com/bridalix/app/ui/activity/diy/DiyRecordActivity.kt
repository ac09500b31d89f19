/*
 * Shows the DIY record list with two tabs, backed by DiyViewModel. Tab changes, pull-to-refresh
 * and load-more each call the view model. The activity observes the view model's list and refresh
 * state, pushing the list into the adapter and ending the refresh or load animations. The lazy
 * binding calls setContentView the first time it is read, which here is the first line of
 * initView. The adapter is lateinit, so initListView must run before the list observer delivers
 * any data.
 */
package com.bridalix.app.ui.activity.diy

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
import com.bridalix.app.databinding.ActivityDiyListBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.adapter.DiyRecordAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class DiyRecordActivity : BaseActivity() {

    // Inflates the binding reflectively on first access and sets it as the content view
    private val binding by lazy {
        val inflated = ActivityDiyListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDiyListBinding
        setContentView(inflated.root)
        inflated
    }

    private val viewModel by viewModels<DiyViewModel>()

    private lateinit var diyRecordAdapter: DiyRecordAdapter

    override fun setLayoutId(): Int = R.layout.activity_diy_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }

        // The refresh layout and tabs only need binding, but the tab listener calls into the view
        // model as soon as a tab is added.
        initRefreshLayout()
        initTabLayout()
        initListView()
    }

    override fun initData() {
        viewModel.getList()
    }

    override fun startObserve() {
        // LoadFinish ends both the refresh and the load-more animation, since either gesture may
        // be the one in progress; NoMore switches the footer to its no-more-data state instead.
        viewModel.refreshState.observeKt {
            if (it is RefreshLayoutState.LoadFinish) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            } else if (it is RefreshLayoutState.NoMore) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.list.observeKt {
            // Clears the adapter before handing it the new list, so the adapter is fully replaced
            // on each emission.
            diyRecordAdapter.setList(null)
            diyRecordAdapter.setList(it)
        }
    }

    private fun initListView() {
        diyRecordAdapter = DiyRecordAdapter().apply {
            setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))
        }
        binding.recyclerView.apply {
            val mSpacesItemDecoration =
                SpacesItemDecoration()
            // The same one-dp value goes to the top, bottom and dividing gaps, so all spacing
            // between rows is equal.
            mSpacesItemDecoration.bottom = DensityUtils.dp2px(1)
            mSpacesItemDecoration.dividing = DensityUtils.dp2px(1)
            mSpacesItemDecoration.top = DensityUtils.dp2px(1)
            addItemDecoration(mSpacesItemDecoration)
            layoutManager = LinearLayoutManager(context)
            adapter = diyRecordAdapter
        }
    }

    private fun initTabLayout() {
        binding.tabLayout.run {
            tabMode = TabLayout.MODE_FIXED
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tab position is used directly as the view-model type. Selecting tab 0
                    // while the type is already 0 returns early, so no duplicate fetch is made.
                    if (tab.position == viewModel.getType()) {
                        return
                    }

                    viewModel.setType(tab.position)
                    viewModel.getList()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // The listener is registered before the tabs are added, so adding the first tab can
            // fire onTabSelected for position 0. The type check above then stops a second load.
            addTab(newTab().setText("梦想记录"))
            setSelected(false)
            addTab(newTab().setText("我的记录"))
        }
    }

    private fun initRefreshLayout() {
        val header = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A finish duration of 0 closes the header as soon as finishRefresh is called, with no
            // delay.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }

        val footer = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }

        binding.refreshLayout.run {
            // 下拉刷新
            setEnableRefresh(true)
            // 上拉加载
            setEnableLoadMore(true)
            // 滚动到底部自动加载更多
            setEnableAutoLoadMore(true)
            // 禁止越界拖动
            setEnableOverScrollDrag(false)
            // 禁止越界回弹
            setEnableOverScrollBounce(false)
            // 最大下拉拉伸率
            setHeaderMaxDragRate(5f)

            setRefreshHeader(header)
            setRefreshFooter(footer)

            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A pull-down reloads through getList, the same call used for the first load
                    // and for tab switches.
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Load-more, also fired by auto-load at the bottom, uses the separate
                    // getListMore call.
                    viewModel.getListMore()
                }
            })
        }
    }
}
