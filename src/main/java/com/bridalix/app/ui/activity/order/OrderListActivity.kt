/*
 * Shows the user's orders in a refreshable list filtered by status tabs, and lets them open an
 * order, confirm receipt or cancel it. initView sets up the refresh layout, the tabs and the list,
 * then selects the tab given by the "type" extra. Selecting a tab writes viewModel.type and calls
 * getList. startObserve routes view-model state into the UI: loading and refresh states drive the
 * dialog and footer, orderList fills the adapter, and a successful cancel or receipt switches to
 * the matching tab, which reloads. viewModel.type is shared state, written by tab selection, by
 * the intent extra and by those success handlers.
 */
package com.bridalix.app.ui.activity.order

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
import com.bridalix.app.bean.Order
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityOrderListBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.adapter.OrderAdapter
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xuexiang.xui.widget.dialog.DialogLoader

/**
 * 订单列表
 * 页面：
 * OrderListActivity
 * OrderDetailActivity
 **/
class OrderListActivity : BaseActivity() {

    /**
     * Assigned in initListView; the orderList observer in startObserve uses it, so it must be set
     * before the first list arrives or access throws.
     */
    private lateinit var orderAdapter: OrderAdapter

    // 通过反射调用 inflate 创建绑定，并设置为页面内容
    private val binding by lazy {
        (ActivityOrderListBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityOrderListBinding).apply {
            // Content is set on the first access of binding, so the first use in initView also
            // attaches the view.
            setContentView(root)
        }
    }
    /**
     * Scoped to this activity, so the selected type and the loaded list outlive configuration
     * changes.
     */
    private val viewModel: OrderListViewModel by viewModels()

    /**
     * Names the same layout that binding inflates.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_order_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        initRefreshLayout()
        initTabLayout()
        initListView()
        // A missing extra leaves type unchanged, and -1 is the default meaning all orders.
        intent.extras?.let {
            viewModel.type = it.getInt("type", -1)
        }
        // Type equals tab index except that -1 maps to tab 0; for example, type 2 selects "待收货"
        // and loads it. Adding the first tab already selected tab 0 and loaded all orders, so
        // selecting tab 0 again here is a reselect and loads nothing more. A type above 4 finds no
        // tab and selects nothing.
        binding.tabLayout.getTabAt(if (viewModel.type == -1) 0 else viewModel.type)?.select()
    }

    private fun initListView() {
        orderAdapter = OrderAdapter().apply {
            // The adapter shows this view whenever its list is empty.
            val emptyView = View.inflate(applicationContext, R.layout.layout_empty, null)
            this.setEmptyView(emptyView)
            this.onClickListener = object : OrderAdapter.OnClickListener {
                override fun onItemClick(order: Order) {
                    // The order id goes to the detail page under the "orderId" key and may be
                    // null.
                    SkipToHelper.initialized(context).skipToActivity(
                        OrderDetailActivity::class.java,
                        Bundle().apply { putString("orderId", order.id) })
                }

                override fun onItemGetClick(order: Order) {
                    DialogLoader.getInstance().showConfirmDialog(
                        this@OrderListActivity, "是否确认收货？", "确定", { dialog, _ ->
                            order.id?.let {
                                // finishOrder runs only when the order has an id; its result
                                // arrives through finishLoadState.
                                viewModel.finishOrder(it)
                            }
                            // The dialog closes whether or not an id was present.
                            dialog.cancel()
                        }, "取消"
                    ) { dialog, _ -> dialog.cancel() }
                }

                override fun onItemCancelClick(order: Order) {
                    DialogLoader.getInstance().showConfirmDialog(
                        this@OrderListActivity, "是否取消订单？", "商品将退回仓库", "确定", { dialog, _ ->
                            order.id?.let {
                                // cancelOrder's result arrives through cancelLoadState, which then
                                // switches to the cancelled tab.
                                viewModel.cancelOrder(it)
                            }
                            dialog.cancel()
                        }, "取消"
                    ) { dialog, _ -> dialog.cancel() }
                }
            }
        }
        binding.recyclerview.apply {
            // Spacing values are given in dp and converted to pixels for the current screen.
            addItemDecoration(SpacesItemDecoration().apply {
                left = DensityUtils.dp2px(10.5f)
                right = DensityUtils.dp2px(10.5f)
                bottom = DensityUtils.dp2px(12)
                dividing = DensityUtils.dp2px(11.5f)
                top = DensityUtils.dp2px(12)
            })
            layoutManager = LinearLayoutManager(context)
            adapter = orderAdapter
        }
    }

    private fun initTabLayout() {
        binding.tabLayout.apply {
            tabMode = TabLayout.MODE_FIXED
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.position >= 0) {
                        if (tab.isSelected) {
                            // Tab 0 maps to -1 (all), and any other tab uses its position as the
                            // type: 1 awaiting shipment, 2 awaiting receipt, 3 completed, 4
                            // cancelled.
                            viewModel.type = if (tab.position == 0) -1 else tab.position
                            viewModel.getList()
                        }
                    }
                }

                // Tapping the current tab does not reload, so the success handlers only reload
                // when they switch to a different tab.
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView = null
                }
            })
            addTab(
                newTab().setText("全部")
            )
            setSelected(false)
            addTab(newTab().setText("待发货"))
            addTab(newTab().setText("待收货"))
            addTab(newTab().setText("已完成"))
            addTab(newTab().setText("已取消"))
        }
    }


    /**
     * Left empty because loading starts from tab selection.
     */
    override fun initData() {
    }

    private fun initRefreshLayout() {
        val header = ClassicsHeader(BaseApp.context())
        header.setTextSizeTitle(14f)
        // A zero finish duration hides the header and footer as soon as loading ends.
        header.setFinishDuration(0)
        header.setBackgroundColor(Color.TRANSPARENT)
        val footer = ClassicsFooter(BaseApp.context())
        footer.setTextSizeTitle(14f)
        footer.setFinishDuration(0)
        footer.setBackgroundColor(Color.TRANSPARENT)
        binding.refreshLayout.apply {
            //允许下拉刷新
            setEnableRefresh(true)
            //允许加载更多
            setEnableLoadMore(true)
            //允许加载到最后一页的时候自动触发加载不需要手指上拉
            setEnableAutoLoadMore(true)
            //禁止越界拖动
            setEnableOverScrollDrag(false)
            //关闭越界回弹功能
            setEnableOverScrollBounce(false)
            //header最大下拉高度
            setHeaderMaxDragRate(5F)
            //设置头部
            setRefreshHeader(header)
            //设置底部
            setRefreshFooter(footer)
            //联动事件
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-down reloads the list for whatever type the current tab set.
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getListMore()
                }
            })
        }
    }

    override fun startObserve() {
        with(viewModel) {
            // The same Loading, Fail and Success handling is repeated below for cancel and finish,
            // where success changes tab instead of showing a toast.
            observeKt(loadState) { loadState ->
                when (loadState) {
                    is LoadState.Loading -> {//加载中
                        showLoading(loadState.message)
                    }
                    is LoadState.Fail -> {//加载失败
                        hideLoading()
                        ToastHelper.showFail(loadState.message)
                    }
                    is LoadState.Success -> {//加载成功
                        hideLoading()
                        ToastHelper.showSuccess(loadState.message)
                    }
                }
            }
            observeKt(refreshState) { refreshLayoutState ->
                when (refreshLayoutState) {
                    is RefreshLayoutState.LoadFinish -> {
                        // 刷新,加载结束
                        binding.refreshLayout.finishRefresh()
                        // Both are finished because either a refresh or a load-more may be in
                        // progress.
                        binding.refreshLayout.finishLoadMore()
                    }
                    is RefreshLayoutState.NoMore -> {//结束加载更多
                        // Marks the footer as having no more data, which stops further load-more.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            observeKt(orderList) {
                // Replaces the adapter's whole list with the latest emission.
                orderAdapter.setList(it)
            }
            observeKt(cancelLoadState) { loadState ->
                when (loadState) {
                    is LoadState.Loading -> {//加载中
                        showLoading(loadState.message)
                    }
                    is LoadState.Fail -> {//加载失败
                        hideLoading()
                        ToastHelper.showFail(loadState.message)
                    }
                    is LoadState.Success -> {//加载成功
                        hideLoading()
                        // Setting type first keeps it at 4 even if tab 4 is already selected, in
                        // which case no reload follows.
                        viewModel.type = 4
                        binding.tabLayout.getTabAt(4)?.select()
                    }
                }
            }
            observeKt(finishLoadState) { loadState ->
                when (loadState) {
                    is LoadState.Loading -> {//加载中
                        showLoading(loadState.message)
                    }
                    is LoadState.Fail -> {//加载失败
                        hideLoading()
                        ToastHelper.showFail(loadState.message)
                    }
                    is LoadState.Success -> {//加载成功
                        hideLoading()
                        // After receipt is confirmed the view moves to "已完成"; for example, from
                        // tab 2 this selects tab 3 and triggers getList with type 3.
                        viewModel.type = 3
                        binding.tabLayout.getTabAt(3)?.select()
                    }
                }
            }
        }
    }

}
