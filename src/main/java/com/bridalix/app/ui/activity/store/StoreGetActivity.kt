/*
 * Shows a refreshable list of store items that the user can check one by one or all at once, then
 * passes the checked ones to StoreGetConfirmActivity as JSON. initView sets up the refresh layout,
 * the adapter and the click handlers, initData starts the first load, and startObserve reacts to
 * the view model's list, refresh and load-state streams. The adapter's checkedList holds the
 * selection. Every path that changes it (select-all or an item click) recomputes the button state
 * and the count text, and each new list resets both to zero.
 */
package com.bridalix.app.ui.activity.store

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
import com.bridalix.app.databinding.ActivityStoreGetBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.click
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ui.adapter.StoreCheckAdapter
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class StoreGetActivity : BaseActivity() {

    private val viewModel by viewModels<StoreGetViewModel>()
    /**
     * The first access inflates the layout and sets it as the content view, so the views appear
     * only once binding is first touched.
     */
    private val binding by lazy { ActivityStoreGetBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private lateinit var storeAdapter: StoreCheckAdapter

    override fun setLayoutId() = R.layout.activity_store_get

    override fun initView(savedInstanceState: Bundle?) {
        initRefreshLayout()
        initListView()
        binding.toolBar.setLeftClickListener {
            finish()
        }
        binding.llCbAll.click {
            // The click lands on the surrounding layout, so the checkbox state is flipped by hand
            // before the adapter is told.
            binding.cbAll.isChecked = !binding.cbAll.isChecked
            if (binding.cbAll.isChecked) {
                storeAdapter.checkAllOrNot(true)
            } else {
                storeAdapter.checkAllOrNot(false)
            }
            // Getting is only possible with at least one checked item, and the text shows the
            // count, e.g. three checked gives "共3件商品".
            binding.btnGet.isEnabled = storeAdapter.checkedList.isNotEmpty()
            binding.tvTotalDesc.text = "共${storeAdapter.checkedList.size}件商品"
        }

        //确定领取
        binding.btnGet.clickWithTrigger {
            val skipToHelper = SkipToHelper.initialized(applicationContext)
            val bundle = Bundle()
            // The checked items go to the confirm screen as one JSON string under the key "list".
            bundle.putString("list", JsonHelper.toJson(storeAdapter.checkedList))
            skipToHelper.skipToActivity(StoreGetConfirmActivity::class.java, bundle)
        }
    }

    override fun initData() {
        viewModel.getList() // 加载查询列表
    }

    override fun startObserve() {
        // A fresh list arrives with nothing checked, so the counter and button are reset to match
        // an empty selection.
        observeKt(viewModel.list) {
            storeAdapter.setList(it)
            binding.tvTotalDesc.text = "共0件商品"
            binding.btnGet.isEnabled = false
        }

        observeKt(viewModel.refreshState) {
            // Both finish calls run because the same state ends a pull-to-refresh or a load-more,
            // and unchecking select-all keeps it consistent with the reloaded, unchecked list.
            if (it is RefreshLayoutState.LoadFinish) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.cbAll.isChecked = false
            } else if (it is RefreshLayoutState.NoMore) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        observeKt(viewModel.loadState) {
            when(it) {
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
    }

    private fun initRefreshLayout() {
        val refreshHeader = ClassicsHeader(BaseApp.context())
        refreshHeader.setTextSizeTitle(14f)
        // A finish duration of 0 hides the header and footer as soon as loading ends, with no
        // lingering result text.
        refreshHeader.setFinishDuration(0)
        refreshHeader.setBackgroundColor(Color.TRANSPARENT)
        val refreshFooter = ClassicsFooter(BaseApp.context())
        refreshFooter.setTextSizeTitle(14f)
        refreshFooter.setFinishDuration(0)
        refreshFooter.setBackgroundColor(Color.TRANSPARENT)
        binding.refreshLayout.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setEnableRefresh(true)
            // Load-more starts disabled, so at first only pull-to-refresh triggers onRefresh and
            // getList.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setRefreshHeader(refreshHeader)
            setRefreshFooter(refreshFooter)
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
        storeAdapter = StoreCheckAdapter()
        storeAdapter.checkEnableForce = false
        val emptyView = View.inflate(applicationContext, R.layout.layout_empty, null)
        storeAdapter.setEmptyView(emptyView)
        storeAdapter.mostCheckSize = 5
        storeAdapter.onLayoutClickListener = object : StoreCheckAdapter.OnLayoutClickListener {
            override fun onItemClick() {
                // Each item tap in the adapter rereads checkedList, giving the same button and
                // count update as the select-all handler.
                binding.btnGet.isEnabled = storeAdapter.checkedList.isNotEmpty()
                binding.tvTotalDesc.text = "共${storeAdapter.checkedList.size}件商品"
            }
        }
        binding.recyclerView.apply {
            addItemDecoration(SpacesItemDecoration().also {
                it.left = DensityUtils.dp2px(12)
                it.right = DensityUtils.dp2px(12)
                it.dividing = DensityUtils.dp2px(12)
                it.bottom = DensityUtils.dp2px(12)
            })
            layoutManager = LinearLayoutManager(context)
            adapter = storeAdapter
        }
    }
}
