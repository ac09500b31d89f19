/*
 * Shows a paged list of give records under two tabs, with pull-to-refresh and load-more. Selecting
 * a tab stores its tag as the view model's type and reloads from the first page. A pull calls
 * getList and a load-more swipe calls getListMore. The activity observes two values from the view
 * model: refreshState ends the header or footer animation, and list replaces the adapter's data.
 */
package com.bridalix.app.ui.activity.give

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.databinding.ActivityGiveRecordBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.adapter.GiveRecordAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class GiveRecordActivity : BaseActivity() {
    private val viewModel by viewModels<GiveRecordViewModel>()

    // Inflates the binding reflectively and sets it as the content view on first access
    private val binding by lazy {
        (ActivityGiveRecordBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGiveRecordBinding)
            .also { setContentView(it.root) }
    }

    /**
     * Created in initListView. The list observer in startObserve uses it, so it must exist before
     * the first list value is delivered.
     */
    private lateinit var giveRecordAdapter: GiveRecordAdapter

    override fun setLayoutId() = R.layout.activity_give_record

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        initTabLayout()
        initRefreshLayout()
        initListView()
    }

    override fun initData() {
        viewModel.getList()
    }

    override fun startObserve() {
        viewModel.run {
            // The refresh state does not say whether a refresh or a load-more was running.
            observeKt(refreshState) {
                when (it) {
                    is RefreshLayoutState.LoadFinish -> {
                        // For that reason LoadFinish closes both the header and the footer.
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                    is RefreshLayoutState.NoMore -> {
                        // Marks the footer as exhausted, so auto load-more stops calling
                        // getListMore.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            observeKt(this.list) {
                giveRecordAdapter.setList(it)
            }
        }
    }

    /**
     * The listener is added after both tabs exist. The automatic selection of the first tab
     * therefore does not trigger a fetch. The first load comes from initData, which uses the view
     * model's default type 0, matching the first tab's tag.
     */
    private fun initTabLayout() {
        binding.tabLayout.run {
            addTab(newTab().apply {
                text = "我的赠送"
                tag = 0
            })
            addTab(newTab().apply {
                text = "我的获赠"
                tag = 1
            })
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tag is set to an Int on each tab above, so the cast holds. The same
                    // tab's tag goes to the repository as the record type.
                    viewModel.type = tab.tag as Int
                    viewModel.getList()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    private fun initRefreshLayout() {
        val header = ClassicsHeader(BaseApp.context())
            .apply {
                setTextSizeTitle(14F)
                // A finish duration of 0 removes the delay after finishRefresh or finishLoadMore,
                // so the list settles as soon as the state arrives.
                setFinishDuration(0)
                setBackgroundColor(Color.TRANSPARENT)
            }
        val footer = ClassicsFooter(BaseApp.context())
            .apply {
                setTextSizeTitle(14F)
                setFinishDuration(0)
                setBackgroundColor(Color.TRANSPARENT)
            }
        binding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // Lets the header be dragged up to 5 times its own height.
            setHeaderMaxDragRate(5F)
            setRefreshHeader(header)
            setRefreshFooter(footer)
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

    private fun initListView() {
        giveRecordAdapter = GiveRecordAdapter().apply {
            // The adapter shows this layout when setList receives an empty list.
            setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))
        }
        binding.recyclerView.run {
            addItemDecoration(SpacesItemDecoration().apply {
                top = DensityUtils.dp2px(4)
                dividing = DensityUtils.dp2px(4)
                bottom = DensityUtils.dp2px(4)
            })
            layoutManager = LinearLayoutManager(context)
            adapter = giveRecordAdapter
        }
    }
}
