/*
 * Shows a vertical list of VIP configuration entries that VipViewModel fetches, and lets the user
 * pull down to reload it. initView sets up the toolbar, refresh layout and RecyclerView, and
 * initData asks for the first fetch. startObserve then feeds each list into the adapter and ends
 * the refresh animation when the view model reports a state. vipConfigAdapter is lateinit and only
 * assigned in initListView, so a listConfig emission before initView has run would throw.
 */
package com.bridalix.app.ui.activity.vip

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.databinding.ActivityVipRulesBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.adapter.VipConfigAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class VipRulesActivity : BaseActivity() {
    private lateinit var vipConfigAdapter: VipConfigAdapter

    /**
     * The first access inflates the layout and also calls setContentView, so the first use of
     * binding is what attaches the views.
     */
    private val binding: ActivityVipRulesBinding by lazy {
        ActivityVipRulesBinding.inflate(layoutInflater).also {
            setContentView(it.root) }
    }

    private val viewModel: VipViewModel by viewModels()

    override fun setLayoutId(): Int = R.layout.activity_vip_rules

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener{ finish() }
        initRefreshLayout()
        initListView()
    }

    override fun initData() {
        viewModel.getVipConfigList()
    }

    override fun startObserve() {
        // LoadFinish stops both the refresh and load-more animations, and NoMore marks the footer
        // as out of data. Any other state leaves the layout unchanged.
        viewModel.refreshState.observeKt {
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
        viewModel.listConfig.observeKt {
            vipConfigAdapter.setList(it)
        }
    }

    private fun initRefreshLayout(){
        val header = ClassicsHeader(BaseApp.context())
        header.setTextSizeTitle(14f)
        // A finish duration of zero hides the header right after finishRefresh, with no lingering
        // result text.
        header.setFinishDuration(0)
        header.setBackgroundColor(Color.TRANSPARENT)
        val footer = ClassicsFooter(BaseApp.context())
        footer.setTextSizeTitle(14f)
        footer.setFinishDuration(0)
        footer.setBackgroundColor(Color.TRANSPARENT)
        binding.refreshLayout.apply {
            layout.setBackgroundResource(R.color.transparent)
            setEnableRefresh(true)
            // Load-more is off, so a pull-down refresh is the only way to reload, and the empty
            // onLoadMore is never reached.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // Lets the header be dragged to five times its own height.
            setHeaderMaxDragRate(5F)
            setRefreshHeader(header)
            setRefreshFooter(footer)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.getVipConfigList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }
            })
        }
    }

    private fun initListView(){
        vipConfigAdapter = VipConfigAdapter()
        binding.recyclerview.apply {
            // Gives 12dp of space on the left, right and bottom of items and 12dp between them,
            // converted to pixels for the screen density.
            addItemDecoration(SpacesItemDecoration().apply {
                setLeft(DensityUtils.dp2px(12))
                setRight(DensityUtils.dp2px(12))
                setDividing(DensityUtils.dp2px(12))
                setBottom(DensityUtils.dp2px(12))
            })
            layoutManager = LinearLayoutManager(context)
            adapter = vipConfigAdapter
        }
    }
}
