/*
 * Shows a paged list of users with pull-to-refresh and load-more. initData asks the view model for
 * the first page, and the refresh layout's listeners ask for a new first page or the next page.
 * startObserve feeds each list emission into the adapter. It also turns each refreshState value
 * into the call that stops the header or footer animation. The adapter is lateinit, so the list
 * observer depends on initListView having run before the first list value arrives.
 */
package com.bridalix.app.ui.activity.agent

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
import com.bridalix.app.databinding.ActivityDownUserListBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.adapter.DownUserAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class DownUserListActivity : BaseActivity(){

    // Inflates the binding through its static inflate method and sets it as the content view
    private val binding by lazy {
        val binding = ActivityDownUserListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDownUserListBinding
        setContentView(binding.root)
        binding
    }
    /**
     * The viewModels delegate scopes the view model to this activity, so the loaded list and page
     * counter survive a configuration change.
     */
    private val viewModel by viewModels<DownUserListViewModel>()
    /**
     * Assigned in initListView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var downUserAdapter: DownUserAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_down_user_list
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
        observeKt(viewModel.refreshState){
            // The view model emits LoadFinish after both refreshes and load-mores, and after
            // failures, so both indicators are stopped rather than working out which one is
            // running.
            if(it is RefreshLayoutState.LoadFinish){
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }else if(it is RefreshLayoutState.NoMore){
                // Marks the footer as having no more data, which stops further load-more attempts
                // from the footer.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }

        }
        observeKt(viewModel.list){
            // Each emission is the whole accumulated list, since load-more appends into the same
            // list, so replacing the adapter contents keeps every loaded page.
            downUserAdapter.setList(it)
        }
    }

    private fun initRefreshLayout(){
        val header = ClassicsHeader(BaseApp.context())
        header.setTextSizeTitle(14F)
        // A finish duration of zero hides the header as soon as finishRefresh is called, with no
        // lingering result text.
        header.setFinishDuration(0)
        header.setBackgroundColor(Color.TRANSPARENT)

        val footer = ClassicsFooter(BaseApp.context())
        footer.setTextSizeTitle(14F)
        footer.setFinishDuration(0)
        footer.setBackgroundColor(Color.TRANSPARENT)

        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Fires onLoadMore automatically when the list is scrolled to its end, without a pull
            // on the footer.
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // Lets the header be dragged to five times its own height.
            setHeaderMaxDragRate(5F)
            setRefreshHeader(header)
            setRefreshFooter(footer)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A refresh always restarts from page one and replaces the list.
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getListMore()
                }

            })
        }
    }

    private fun initListView(){
        downUserAdapter = DownUserAdapter()
        // The adapter shows this view when it has no items, for example when the first page comes
        // back empty.
        val view: View = View.inflate(applicationContext, R.layout.layout_empty, null)
        downUserAdapter.setEmptyView(view)
        binding.recyclerView.run {
            addItemDecoration(SpacesItemDecoration().apply {
                setTop(DensityUtils.dp2px(4))
                setDividing(DensityUtils.dp2px(1))
                setBottom(DensityUtils.dp2px(4))
            })
            layoutManager = LinearLayoutManager(context)
            adapter = downUserAdapter
        }
    }
}
