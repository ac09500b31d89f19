/*
 * Shows a refreshable list of store items that can be checked, and passes the checked items to
 * StoreGiveSecondActivity. initData and pull-to-refresh ask StoreGiveViewModel for the list, and
 * its LiveData observers fill the adapter and reset the selection footer. The adapter's click
 * callback and the select-all row keep the give button and the count label in step with
 * storeAdapter.checkedList. The give button sends that list to the next screen as a JSON string.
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
import com.bridalix.app.databinding.ActivityStoreGiveBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.click
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.viewBinding
import com.bridalix.app.ui.adapter.StoreCheckAdapter
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 赠送服务
 */
class StoreGiveActivity : BaseActivity() {
    private val binding by viewBinding<ActivityStoreGiveBinding>()
    private val viewModel by viewModels<StoreGiveViewModel>()
    /**
     * Assigned in initListView, which initView calls. The click handlers and the list observer
     * read it, so they must not run before initView.
     */
    private lateinit var storeAdapter: StoreCheckAdapter

    override fun setLayoutId(): Int = R.layout.activity_store_give

    override fun initView(bundle: Bundle?) {
        initRefreshLayout()
        initListView()

        binding.toolBar.setLeftClickListener {
            finish()
        }

        // The row toggles the checkbox itself, then pushes the new state to every adapter row. The
        // button and label are then read back from checkedList, so they match whatever the adapter
        // actually kept checked.
        binding.llCbAll.click {
            binding.cbAll.isChecked = !binding.cbAll.isChecked
            if (binding.cbAll.isChecked) {
                storeAdapter.checkAllOrNot(true)
            } else {
                storeAdapter.checkAllOrNot(false)
            }
            binding.btnGive.isEnabled = storeAdapter.checkedList.isNotEmpty()
            // For example, with 3 items checked the label reads 共3件商品.
            binding.tvTotalDesc.text = "共${storeAdapter.checkedList.size}件商品"
        }

        // clickWithTrigger is used here instead of click, so repeated taps are handled differently
        // from the select-all row.
        binding.btnGive.clickWithTrigger {
            val helper=SkipToHelper.initialized(applicationContext)
            val bundle=Bundle()
            // The checked items travel as a JSON string under the key "list", so the receiving
            // screen must parse the same key and format.
            bundle.putString("list", JsonHelper.toJson(storeAdapter.checkedList))
            helper.skipToActivity(StoreGiveSecondActivity::class.java, bundle)
        }
    }

    override fun initData() {
        viewModel.getList()
    }

    override fun startObserve() {
        // Each new list replaces the adapter contents. The label and the button are reset to the
        // empty-selection state, because the old checked items no longer match the rows.
        viewModel.list.observeKt { list ->
            storeAdapter.setList(list)
            binding.tvTotalDesc.text = "共0件商品"
            binding.btnGive.isEnabled = false
        }

        // LoadFinish ends both the refresh and load-more animations and clears the select-all box,
        // in line with the list reset above. NoMore only marks the footer as exhausted.
        viewModel.refreshState.observeKt { state ->
            when (state) {
                is RefreshLayoutState.LoadFinish -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.cbAll.isChecked = false
                }

                is RefreshLayoutState.NoMore -> binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        // Loading shows the progress dialog, while Fail and Success hide it and show a toast with
        // the message from the view model.
        viewModel.loadState.observeKt { loadState ->
            when (loadState) {
                is LoadState.Loading -> showLoading(loadState.message)
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(loadState.message)
                }

                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(loadState.message)
                }
            }
        }

    }

    private fun initRefreshLayout() {
        val header = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A finish duration of 0 makes the header and footer close as soon as the finish calls
            // arrive, with no delay.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val footer = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        binding.refreshLayout.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setEnableRefresh(true)
            // Load-more is switched off here, so only pull-to-refresh is available at first.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setRefreshHeader(header)
            setRefreshFooter(footer)
            // Refresh reloads the list from the start through getList, and load more appends
            // through getListMore.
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
        storeAdapter = StoreCheckAdapter().apply {
            val emptyLayout = View.inflate(applicationContext, R.layout.layout_empty, null)
            setEmptyView(emptyLayout)
            // The limit of 5 is handed to the adapter, which applies it when items are checked.
            mostCheckSize = 5
            onLayoutClickListener = object : StoreCheckAdapter.OnLayoutClickListener {
                // The adapter calls this on each row tap. The button is enabled only when at least
                // one item is checked.
                override fun onItemClick() {
                    binding.btnGive.isEnabled = storeAdapter.checkedList.isNotEmpty()
                    binding.tvTotalDesc.text = "共${storeAdapter.checkedList.size}件商品"
                }

            }
        }
        binding.recyclerView.apply {
            // Each item gets 12dp of spacing on its left, right and bottom sides and between
            // items, converted to pixels through DensityUtils.
            addItemDecoration(SpacesItemDecoration().apply {
                setLeft(DensityUtils.dp2px(12))
                setRight(DensityUtils.dp2px(12))
                setDividing(DensityUtils.dp2px(12))
                setBottom(DensityUtils.dp2px(12))
            })
            layoutManager = LinearLayoutManager(context)
            adapter = storeAdapter
        }
    }
}
