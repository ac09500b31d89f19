/*
 * Shows a paged, pull-to-refresh list of score records, filtered by a type the user picks from a
 * wheel picker. initData asks the view model for the type list and the list, and startObserve
 * sends its LiveData back to the views: the load state drives the loading dialog and toasts, the
 * refresh state ends the header and footer animations, and each list emission replaces the
 * adapter's contents. A pick in the picker goes to setType, and the type observer then updates the
 * label and reloads the list. The picker only exists after typeList has emitted.
 */
package com.bridalix.app.ui.activity.score

import android.annotation.SuppressLint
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
import com.bridalix.app.bean.ScoreType
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityScoreRecordBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ui.adapter.ScoreRecordAdapter
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

class ScoreRecordActivity : BaseActivity() {

    /**
     * The first access inflates the layout and also calls setContentView, so the first use of
     * binding in initView attaches the view.
     */
    private val binding: ActivityScoreRecordBinding by lazy {
        ActivityScoreRecordBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_score_record
    }

    private val viewModel: ScoreRecordViewModel by viewModels()

    private lateinit var scoreRecordAdapter: ScoreRecordAdapter

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }

        binding.flType.clickWithTrigger {
            // typePicker stays null until typeList emits, so taps before then do nothing.
            typePicker?.show()
        }

        initRefreshLayout()
        initListView()
    }

    override fun initData() {
        viewModel.loadTypeList()

        viewModel.loadList()
    }

    override fun startObserve() {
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
                else -> {
                    //nothing to do
                }
            }
        }

        viewModel.refreshState.observeKt {
            // LoadFinish closes both the header and the footer, because the same state ends either
            // a pull-down refresh or a load-more. NoMore puts the footer in its no-more-data state
            // instead.
            if (it is RefreshLayoutState.LoadFinish) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            } else if (it is RefreshLayoutState.NoMore) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.list.observeKt {
            scoreRecordAdapter.setList(it)
        }

        viewModel.typeList.observeKt {
            // A null list throws here. An empty list still builds a picker, but the next line
            // hides the type selector, so that picker cannot be opened.
            initTypePicker(it!!)

            binding.flType.visibility = (it.isNotEmpty()).toVisibility()
        }

        // Each type emission triggers a new loadList, so changing the filter reloads the records
        // through the view model.
        viewModel.type.observeKt {
            binding.tvType.text = it.name
            viewModel.loadList()
        }
    }

    private fun initListView() {
        scoreRecordAdapter = ScoreRecordAdapter()

        //设置空view
        @SuppressLint("InflateParams")
        val emptyView = View.inflate(applicationContext, R.layout.layout_empty, null)
        scoreRecordAdapter.setEmptyView(emptyView)

        binding.recyclerview.apply {
            addItemDecoration(SpacesItemDecoration().apply {
                // These values give 1dp of space above, below and between rows, converted to
                // pixels for the screen density.
                setBottom(DensityUtils.dp2px(1))
                setDividing(DensityUtils.dp2px(1))
                setTop(DensityUtils.dp2px(1))
            })
            layoutManager = LinearLayoutManager(context)
            adapter = scoreRecordAdapter
        }
    }

    private fun initRefreshLayout() {
        val header = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A finish duration of 0 dismisses the finished state at once instead of holding it on
            // screen.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }

        val footer = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }

        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // The header can be dragged to five times its own height.
            setHeaderMaxDragRate(5f)
            setRefreshHeader(header)
            setRefreshFooter(footer)
            // A pull-down calls loadList. Reaching the end, either by a pull-up or automatically
            // while load-more is enabled, calls getListMore. The refreshState observer ends both
            // animations.
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.loadList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getListMore()
                }
            })
        }
    }

    private var typePicker: OptionsPickerView<ScoreType>? = null

    //类型选择器
    private fun initTypePicker(list: List<ScoreType>) {
        // Only the first wheel index is used. It indexes the same list that is passed to
        // setPicker, so for a list of three types, picking the second row calls setType(list[1]).
        typePicker = OptionsPickerBuilder(this) { _, options1, _, _ ->
            viewModel.setType(list[options1])
            false
        }
            .setTitleText("类型选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(18)
            .setLineSpacingMultiplier(2F)
            .isDialog(false)
            .build()

        // Passing a single list builds one wheel whose positions match the list indices, which the
        // callback above relies on.
        typePicker?.setPicker(list)
    }
}
