/*
 * Shows a two-column grid of goods bought with points, the user's point balance above it,
 * pull-to-refresh and load-more paging, and a quantity picker for buying. The base class calls
 * initView to set up the title actions, refresh layout and list, and startObserve to bind the view
 * model's LiveData to the views. onResume reloads the balance and the first page each time the
 * screen comes back. A purchase goes from the item button through showCountPicker to
 * viewModel.buy, and its result comes back through buyState. The list observer needs
 * scoreGoodsAdapter, which exists only after initListView has run.
 */
package com.bridalix.app.ui.activity.goods

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.GridItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityScoreGoodsListBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.ui.activity.score.ScoreRecordActivity
import com.bridalix.app.ui.adapter.ScoreGoodsAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

class GoodsScoreActivity : BaseActivity() {
    private val viewModel by viewModels<GoodsScoreViewModel>()
    /**
     * Lazy, so the first access inflates the layout and attaches it with setContentView; in
     * practice that first access is the toolbar setup in initView.
     */
    private val binding: ActivityScoreGoodsListBinding by lazy {
        ActivityScoreGoodsListBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Replaced by a new picker each time showCountPicker runs, so it holds only the most recent
     * dialog.
     */
    private var picker: OptionsPickerView<String>? = null
    private lateinit var scoreGoodsAdapter: ScoreGoodsAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_score_goods_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        binding.toolBar.addActions(TitleBar.ActionList().apply {
            // Opens WebActivity and passes the page address from Api.ScorePlayIntroduce under the
            // "url" key.
            add(object : TitleBar.TextAction("积分获得说明") {
                override fun performAction(view: View) {
                    SkipToHelper.initialized(applicationContext).apply {
                        skipToActivity(WebActivity::class.java, Bundle().apply {
                            putString("url", Api.ScorePlayIntroduce())
                        })
                    }
                }

            })
            add(object : TitleBar.TextAction("积分记录") {
                override fun performAction(view: View) {
                    SkipToHelper.initialized(applicationContext).apply {
                        skipToActivity(ScoreRecordActivity::class.java)
                    }
                }
            })
        })
        initRefreshLayout()
        initListView()
    }

    override fun startObserve() {
        // General loading state: shows a spinner while loading, then hides it and shows the
        // message as a fail or success toast.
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
                else -> {}
            }

        }
        // LoadFinish closes both the header and the footer, because the same state ends either a
        // refresh or a load-more. NoMore makes the footer show that no more pages exist.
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
        // Purchase results use the same spinner-and-toast handling as loadState.
        viewModel.buyState.observeKt {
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
                else -> {}
            }
        }
        viewModel.list.observeKt {
            // setList replaces the adapter's whole content with what the view model emits, so the
            // view model must emit the merged list after a load-more, not just the new page.
            scoreGoodsAdapter.setList(it)
        }
        viewModel.score.observeKt {
            // The raw score is formatted through AmountUtils.changeF2Y before it is shown.
            binding.tvTotalCount.text = AmountUtils.changeF2Y(it)
        }
    }

    override fun initData() {}


    /**
     * Both calls run on every resume, so coming back from the detail, record or web screen
     * refreshes the balance and the list.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getUserInfo()
        viewModel.getList()
    }


    private fun initListView() {
        scoreGoodsAdapter = ScoreGoodsAdapter().also {
            // Shown by the adapter when the list is empty.
            it.setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))
            it.onItemListener = object : ScoreGoodsAdapter.OnItemListener {
                override fun onBtnSelectClick(goods: Goods) {
                    showCountPicker(goods)
                }

                override fun onItemClick(goods: Goods) {
                    SkipToHelper.initialized(it.context).apply {
                        // showBuy is false, so the detail screen is opened for viewing only;
                        // buying happens through the picker here.
                        skipToActivity(GoodsDetailActivity::class.java, Bundle().apply {
                            putString("id", goods.id)
                            putString("name", goods.name)
                            putString("cover", goods.cover)
                            putBoolean("showBuy", false)
                        })
                    }
                }
            }
        }
        binding.recyclerView.apply {
            // column must match the GridLayoutManager span count of 2 below, so change both
            // together.
            addItemDecoration(GridItemDecoration().apply {
                column = 2
                space = DensityUtils.dp2px(12)
            })
            layoutManager = GridLayoutManager(context, 2)
            adapter = scoreGoodsAdapter
        }
    }


    private fun initRefreshLayout() {
        val classicsHeader = ClassicsHeader(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A finish duration of 0 closes the header or footer at once instead of lingering
            // after loading.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        val classicsFooter = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Load-more starts by itself when the list is scrolled to its end, not only when the
            // user drags the footer.
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            setHeaderMaxDragRate(5f)
            setRefreshHeader(classicsHeader)
            setRefreshFooter(classicsFooter)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // Refresh reloads both the list and the balance, in the same way as onResume.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.getList()
                    viewModel.getUserInfo()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Asks the view model for the next page; the footer stays open until
                    // refreshState reports LoadFinish or NoMore.
                    viewModel.getListMore()
                }
            })
        }

    }

    private fun showCountPicker(goods: Goods) {
        // Purchase quantities 1 to 10
        val dataList = (1..10).map { it.toString() }
        // options1 is the zero-based index of the chosen row in dataList. For example, index 2
        // selects "3", which calls buy(goods.id, 3).
        picker = OptionsPickerBuilder(this) { _, options1, _, _ ->
            viewModel.buy(goods.id, dataList[options1].toInt())
            false
        }.setTitleText("购买数量").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(18).setLineSpacingMultiplier(2f).isDialog(false).build<String>()
        // The picker needs its rows from setPicker before show, or it has nothing to list.
        picker?.setPicker(dataList)
        picker?.show()
    }

}
