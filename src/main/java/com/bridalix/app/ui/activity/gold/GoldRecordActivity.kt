/*
 * Shows a list of gold records with pull-to-refresh, load-more paging and an optional type filter
 * chosen from a picker. The view model drives everything through observed state. The type list
 * builds the picker. Picking a type sets the view model's type, and that observer shows the type's
 * name and reloads the list. Load and refresh states switch the loading dialog, the toasts and the
 * refresh layout's header and footer. The list observer uses the lateinit adapter, so initView
 * must run before any list arrives.
 */
package com.bridalix.app.ui.activity.gold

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
import com.bridalix.app.bean.GoldType
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityGoldRecordBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ui.adapter.GoldRecordAdapter
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

class GoldRecordActivity : BaseActivity() {

    // Inflated reflectively on first access; also set as the content view
    private val binding: ActivityGoldRecordBinding by lazy {
        // Calls the binding class's static inflate(LayoutInflater) by reflection. The first access
        // to binding, in initView, therefore also installs its root as the content view.
        val inflated = ActivityGoldRecordBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGoldRecordBinding
        setContentView(inflated.root)
        inflated
    }
    private val viewModel by viewModels<GoldRecordViewModel>()
    /**
     * Stays null until the type list arrives, so a tap on the type row before then does nothing
     * because of the safe call.
     */
    private var typePicker: OptionsPickerView<GoldType>? = null
    /**
     * Assigned in initListView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var goldRecordAdapter: GoldRecordAdapter

    override fun setLayoutId() = R.layout.activity_gold_record

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        binding.flType.clickWithTrigger {
            typePicker?.show()
        }
        initRefreshLayout()
        initListView()
    }

    override fun initData() {
        viewModel.getTypeList()
        viewModel.getList()
    }

    override fun startObserve() {
        // Both Fail and Success hide the loading dialog before showing their toast, so the dialog
        // never outlives a finished request.
        viewModel.loadState.observeKt {
            when (it) {
                is LoadState.Loading -> {
                    showLoading(it.message)
                }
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
        viewModel.refreshState.observeKt {
            when (it) {
                is RefreshLayoutState.LoadFinish -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is RefreshLayoutState.NoMore -> {
                    // Puts the footer into its no-more-data state, which stops further load-more
                    // requests.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        viewModel.list.observeKt {
            goldRecordAdapter.setList(it)
        }
        viewModel.typeList.observeKt {
            // The !! throws if a null list is posted. An empty list still builds an empty picker,
            // but the type row is hidden.
            initTypePicker(it!!)
            binding.flType.visibility = it.isNotEmpty().toVisibility()
        }
        // Each type change starts a fresh first-page load, so the list always matches the selected
        // filter.
        viewModel.type.observeKt {
            binding.tvType.text = it.name
            viewModel.getList()
        }
    }

    private fun initListView() {
        goldRecordAdapter = GoldRecordAdapter().apply {
            // The adapter shows this layout while its list is empty.
            setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))
        }
        binding.recyclerview.apply {
            // Adds 1 dp of space above, between and below the items.
            addItemDecoration(SpacesItemDecoration().apply {
                bottom = DensityUtils.dp2px(1)
                dividing = DensityUtils.dp2px(1)
                top = DensityUtils.dp2px(1)
            })
            layoutManager = LinearLayoutManager(context)
            adapter = goldRecordAdapter
        }
    }

    private fun initRefreshLayout() {
        val headerView = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f) // 设置标题字体大小
            setFinishDuration(0) // 设置结束时延迟时间
            setBackgroundColor(Color.TRANSPARENT)
        }
        val footerView = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)// 设置标题字体大小
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        binding.refreshLayout.apply {
            setEnableRefresh(true)// 是否启用下拉刷新功能
            setEnableLoadMore(true)// 是否启用上拉加载功能
            setEnableAutoLoadMore(true)// 是否在列表不满一页时候开启上拉加载功能
            setEnableOverScrollDrag(false) // 是否启用越界拖动
            setEnableOverScrollBounce(false) // 是否启用越界回弹
            setHeaderMaxDragRate(5f) // 最大拖动高度比例，松开时刷新
            setRefreshHeader(headerView) // 设置下拉刷新Header
            setRefreshFooter(footerView) // 设置上拉刷新Footer
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // A pull-down uses the same getList call as the first load and type changes. A
                // pull-up uses getListMore.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getListMore()
                }
            })
        }

    }

    private fun initTypePicker(list: List<GoldType>) {
        // The picker has a single column, so options1 indexes into the same list given to
        // setPicker. The selected index maps straight back to its GoldType.
        typePicker = OptionsPickerBuilder(this) { v: View?, options1: Int, option2: Int, options3: Int ->
            viewModel.setType(list[options1])
            false
        }.setTitleText("类型选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
            .setContentTextSize(18)
            .setLineSpacingMultiplier(2.0f).isDialog(false).build<GoldType>()
        // Each emission of the type list builds a new picker and replaces the previous one.
        typePicker?.setPicker(list)
    }

}
