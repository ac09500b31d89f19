/*
 * Shows the user's VIP level, progress toward the next level and a list of VIP goods, and lets the
 * user buy one of them in a quantity from 1 to 10. VipViewModel supplies all the data: onResume
 * asks for user info and the goods list, and startObserve binds each observed field to its view. A
 * purchase goes from an item click, through a check on the remaining purchase limit and a count
 * picker, to vipGoodsBuy. A successful buyState then reloads user info and the list, while
 * pull-to-refresh reloads only the list.
 */
package com.bridalix.app.ui.activity.vip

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
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityVipBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ui.adapter.VipAdapter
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

class VipActivity : BaseActivity() {

    /**
     * The first read of binding, which happens in initView, inflates the layout and installs it as
     * the content view, so every later binding access uses that same view tree.
     */
    private val binding: ActivityVipBinding by lazy { ActivityVipBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private val viewModel: VipViewModel by viewModels()
    private lateinit var vipAdapter: VipAdapter
    /**
     * Holds only the most recent picker, because showCountPicker builds a new one on every item
     * click.
     */
    private var picker: OptionsPickerView<String>? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_vip
    }

    override fun setStatusBar() {
        // Set before super.setStatusBar so the base implementation sees light text when it applies
        // the status bar style.
        isDarkStatusBarText = false
        super.setStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        binding.toolBar.addActions(TitleBar.ActionList().apply {
            add(object : TitleBar.TextAction("VIP规则") {
                override fun performAction(view: View) {
                    SkipToHelper.initialized(applicationContext).skipToActivity(VipRulesActivity::class.java)
                }
            })
        })
        binding.ivBg.setImageDrawable(drawable(applicationContext, R.mipmap.bg_recharge_reward))
        // The progress bar is display-only
        binding.seekBar.setOnTouchListener { v, event -> true }

        initRefreshLayout()
        initListView()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in initView reloads level and goods each time the screen
        // returns to the front, for example after VipRulesActivity closes.
        viewModel.getUserInfo()
        viewModel.getList()
    }

    override fun startObserve() {
        viewModel.apply {
            observeKt(refreshState) {
                // LoadFinish ends both refresh and load-more animations, and NoMore marks the
                // footer as having no more data.
                if (it is RefreshLayoutState.LoadFinish) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                } else if (it is RefreshLayoutState.NoMore) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            observeKt(loadState) {
                if (it is LoadState.Loading) {
                    showLoading(it.message)
                } else if (it is LoadState.Fail) {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                } else if (it is LoadState.Success) {
                    hideLoading()
                    ToastHelper.showSuccess(it.message)
                }
            }
            observeKt(list) {
                vipAdapter.setList(it)
            }
            observeKt(limitBuy) {
                // Shows how many purchases are still allowed, the same value the item click checks
                // before opening the picker.
                binding.tvLimitBuy.text = "限购：${it!!}次"
            }
            observeKt(config) {
                // Amounts are divided by 100 before becoming integer bar values, so upAmount
                // 150000 gives max 1500. Progress comes from retainAmount and secondary progress
                // from vipAmount, which must already hold a value when config arrives.
                binding.seekBar.max = (it.upAmount / 100).toInt()
                binding.seekBar.progress = (it.retainAmount / 100).toInt()
                binding.seekBar.secondaryProgress = (vipAmount.value!! / 100).toInt()
            }
            observeKt(vipAmount) {
                binding.tvDesc1.text = "开盒流水${AmountUtils.changeF2Y(it)}"
            }
            observeKt(vipAmountNeed) {
                // A null shortfall hides the second description line. Any other value shows how
                // much more is needed for the next level.
                if (it == null) {
                    binding.tvDesc2.visibility = false.toVisibility()
                } else {
                    binding.tvDesc2.visibility = true.toVisibility()
                    binding.tvDesc2.text = "，还差${AmountUtils.changeF2Y(it)}升级"
                }
            }
            observeKt(vipLevel) {
                binding.ivLevel.setImageResource(
                        when (it) {
                            1 -> R.mipmap.vip1_red
                            2 -> R.mipmap.vip2_red
                            3 -> R.mipmap.vip3_red
                            4 -> R.mipmap.vip4_red
                            5 -> R.mipmap.vip5_red
                            6 -> R.mipmap.vip6_red
                            7 -> R.mipmap.vip7_red
                            8 -> R.mipmap.vip8_red
                            9 -> R.mipmap.vip9_red
                            10 -> R.mipmap.vip10_red
                            else -> R.mipmap.vip0_red
                        }
                )
            }

            observeKt(buyState) {
                if (it is LoadState.Loading) {
                    showLoading(it.message)
                } else if (it is LoadState.Fail) {
                    hideLoading()
                    ToastHelper.showFail(it.message)
                } else if (it is LoadState.Success) {
                    hideLoading()
                    ToastHelper.showSuccess(it.message)
                    // Reloading after a successful purchase refreshes the remaining purchase
                    // limit, the amounts and the level, which the purchase can change.
                    viewModel.getUserInfo()
                    viewModel.getList()
                }
            }
        }
    }

    private fun initRefreshLayout() {
        val classicsHeader = ClassicsHeader(BaseApp.context())
        classicsHeader.setTextSizeTitle(14f)
        // A zero finish duration makes the header and footer disappear as soon as loading ends.
        classicsHeader.setFinishDuration(0)
        classicsHeader.setBackgroundColor(Color.TRANSPARENT)

        val classicsFooter = ClassicsFooter(BaseApp.context())
        classicsFooter.setTextSizeTitle(14f)
        classicsFooter.setFinishDuration(0)
        classicsFooter.setBackgroundColor(Color.TRANSPARENT)

        binding.refreshLayout.run {
            layout.setBackgroundResource(R.color.transparent)
            setEnableRefresh(true)
            // Load-more is off, so only onRefresh is ever triggered and the list is always
            // reloaded whole.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // Lets the header be pulled up to five times its height.
            setHeaderMaxDragRate(5f)
            setRefreshHeader(classicsHeader)
            setRefreshFooter(classicsFooter)

            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-to-refresh reloads only the list, so level and amounts stay as they
                    // were until onResume or a purchase.
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }
            })
        }
    }

    private fun initListView() {
        vipAdapter = VipAdapter()
        vipAdapter.onItemListener = object : VipAdapter.OnItemListener {
            override fun onItemClick(goods: Goods, vipLevel: Int) {
                val limitBuy = viewModel.limitBuy.value
                // Only a known limit of exactly 0 blocks buying. If the limit has not loaded yet
                // (null), the picker still opens.
                if (limitBuy == null || limitBuy != 0) {
                    showCountPicker(goods, vipLevel)
                } else {
                    ToastHelper.showInfo("很抱歉，当月购买次数已经用完")
                }
            }
        }

        binding.recyclerview.run {
            this.addItemDecoration(SpacesItemDecoration().apply {
                // Sets 12 dp margins on the left, right and bottom, and 12 dp spacing between
                // cards.
                this.left = DensityUtils.dp2px(12)
                this.right = DensityUtils.dp2px(12)
                this.dividing = DensityUtils.dp2px(12)
                this.bottom = DensityUtils.dp2px(12)
            })
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = vipAdapter
        }
    }

    private fun showCountPicker(goods: Goods, vipLevel: Int) {
        // The options are the strings "1" to "10". The selected index points into this list, so
        // index 0 buys 1 item and index 9 buys 10.
        val list = (1..10).map { it.toString() }
        picker = OptionsPickerBuilder(this) { v, options1, options2, options3 -> //返回的分别是三个级别的选中位置
            viewModel.vipGoodsBuy(goods.id, vipLevel, list[options1].toInt())
            false
        }
                .setTitleText("购买数量")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build()
        picker?.setPicker(list)
        picker?.show()
    }

    /**
     * Nothing is loaded here because onResume already requests all of the screen's data.
     */
    override fun initData() {

    }

}
