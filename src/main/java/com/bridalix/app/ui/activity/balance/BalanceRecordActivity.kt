/*
 * Lists balance records for a chosen month and record type, with pull-to-refresh, paging and a
 * type picker. `initData` seeds the month with the current month, then requests the type list and
 * the first list load. Observers in `startObserve` push records into the adapter, stop the refresh
 * indicators, and build the type picker once types arrive. A type change from the picker reloads
 * the list. The view model holds the selected month and type, which `getList` and `getListMore`
 * read.
 */
package com.bridalix.app.ui.activity.balance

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
import com.bridalix.app.bean.BalanceType
import com.bridalix.app.databinding.ActivityBalanceRecordBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ui.adapter.BalanceAdapter
import com.bridalix.app.utils.DateUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import java.util.Calendar
import java.util.Date

/**
 * 余额明细
 */
class BalanceRecordActivity : BaseActivity() {
    /**
     * Scoped to this activity, so the selected month and type live here across the view model's
     * lifetime rather than in the activity fields.
     */
    private val viewModel: BalanceViewModel by viewModels()
    // 通过反射调用 inflate 创建绑定并设置为内容视图
    private val binding: ActivityBalanceRecordBinding by lazy {
        val binding = ActivityBalanceRecordBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBalanceRecordBinding
        setContentView(binding.root)
        binding
    }
    private lateinit var balanceAdapter: BalanceAdapter
    /**
     * Stays null until the first `typeList` emission builds it in `initTypePicker`.
     */
    private var typePicker: OptionsPickerView<BalanceType>? = null
    override fun setLayoutId(): Int {
        return R.layout.activity_balance_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        // The safe call makes a tap do nothing until the type list has arrived and built the
        // picker.
        binding.flType.clickWithTrigger { typePicker?.show() }
        initRefreshLayout()
        initListView()
    }

    override fun initData() {
        // The month must be set before the first list load, using the same yyyy-MM pattern that
        // the picker later parses back from getDate().
        viewModel.setDate(DateUtils.date2String(DateUtils.currentDate(), "yyyy-MM"))
        // The result arrives through the `typeList` observer, which builds the picker and shows or
        // hides the type filter.
        viewModel.getTypeList()
        viewModel.getList()
    }
    override fun startObserve() {
        // `LoadFinish` stops both indicators because either a refresh or a load-more may be
        // running. `NoMore` only locks the footer. Any other state falls through the `when`
        // unhandled.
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
        // Each emission is passed whole to `setList`, which is the one place the adapter's data is
        // set.
        observeKt(viewModel.list) {
            balanceAdapter.setList(it)
        }
        // The picker is rebuilt on every emission. An empty list hides `flType`, so the type
        // filter cannot be opened.
        observeKt(viewModel.typeList) {
            initTypePicker(it)
            binding.flType.visibility = (it.isNotEmpty()).toVisibility()
        }
        // Fires after `setType` from the picker callback. It updates the label and reloads with
        // the same `getList` call that pull-to-refresh uses.
        observeKt(viewModel.type) {
            binding.tvType.text = it.name
            viewModel.getList()
        }

    }

    /**
     * The header and footer use a zero finish duration, so the indicators disappear as soon as
     * `finishRefresh` or `finishLoadMore` is called, with transparent backgrounds over the list.
     */
    private fun initRefreshLayout() {
        val header = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
        val footer = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Load-more starts by itself when the list is scrolled to the bottom, and calls
            // `getListMore` through the listener below.
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // Lets the header be pulled up to five times its own height.
            setHeaderMaxDragRate(5f)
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
        // The empty layout is shown while the adapter holds no records.
        balanceAdapter = BalanceAdapter().apply {
            setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))
        }
        binding.recyclerView.apply {
            // Adds 4dp above the first item, 1dp between items and 4dp below the last, converted
            // to pixels by `dp2px`.
            addItemDecoration(SpacesItemDecoration().apply {
                setTop(DensityUtils.dp2px(4))
                setDividing(DensityUtils.dp2px(1))
                setBottom(DensityUtils.dp2px(4))
            })
            layoutManager = LinearLayoutManager(context)
            adapter = balanceAdapter
        }
    }

    /**
     * Shows only year and month columns. The range runs from ten years before today up to the
     * current month. The wheel starts at the month stored in the view model, parsed with the same
     * yyyy-MM pattern used when writing it back. On confirm, the chosen month is stored and the
     * list reloaded.
     */
    private fun showYearMonthPicker() {
        TimePickerBuilder(this) { date: Date, v: View? ->
            viewModel.setDate(DateUtils.date2String(date, "yyyy-MM"))
            viewModel.getList()
        }
            .setTitleText("日期选择")
            .setLineSpacingMultiplier(2.0f)
            .setRangDate(Calendar.getInstance()
                .apply { time = DateUtils.addYear(DateUtils.currentDate(), -10) },
                Calendar.getInstance()
                    .apply { time = DateUtils.string2Date(DateUtils.currentDate2String(), "yyyy-MM") }
            )
            .setDate(Calendar.getInstance().apply { time = DateUtils.string2Date(viewModel.getDate(), "yyyy-MM") })
            .setType(true, true, false, false, false, false)
            .build()
            .show()

    }
    private fun initTypePicker(list: List<BalanceType>) {
        // `options1` is the row index in the single column, and it indexes the same `list` that is
        // passed to `setPicker` below, so the two stay aligned. Only `options1` is read.
        typePicker = OptionsPickerBuilder(this) { v: View?, options1: Int, options2: Int, options3: Int ->
            val type = list[options1]
            viewModel.setType(type)
            false
        }
            .setTitleText("类型选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(18)
            .setLineSpacingMultiplier(2.0f)
            .isDialog(false)
            .build()
        // Fills the one wheel column with the types, in the same order the callback indexes them.
        typePicker?.setPicker(list)
    }

}
