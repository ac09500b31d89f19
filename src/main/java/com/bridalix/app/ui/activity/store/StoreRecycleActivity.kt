/*
 * Shows a level-filtered list of stored items with checkboxes and sends the chosen items, or all
 * of them, to the view model for recycling. initView builds the tabs, the refresh layout and the
 * adapter, initData loads the first page, and startObserve connects the view model's LiveData
 * streams to the adapter and the views. The selection count and price totals are recomputed from
 * storeAdapter.checkedList after select-all, after item clicks and after list updates.
 * viewModel.isAll decides which recycle call the confirm button makes. The toolbar action sets it
 * to true and waits for storeInfo. btnSale sets it to false and opens the panel directly.
 */
package com.bridalix.app.ui.activity.store

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityStoreRecycleBinding
import com.bridalix.app.databinding.DialogRecycleSmBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.click
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ui.adapter.StoreCheckAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.widget.CustomDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xuexiang.xui.widget.actionbar.TitleBar

class StoreRecycleActivity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView as a side effect, so whichever
     * code touches binding first decides when the content view is attached.
     */
    private val binding: ActivityStoreRecycleBinding by lazy {
        ActivityStoreRecycleBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * The viewModels delegate scopes the view model to this activity, so it survives configuration
     * changes.
     */
    private val viewModel: StoreRecycleViewModel by viewModels()
    /**
     * Assigned only in initListView, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var storeAdapter: StoreCheckAdapter

    override fun setLayoutId(): Int = R.layout.activity_store_recycle

    /**
     * initListView must run before the final btnSale line of this method, because that line reads
     * storeAdapter.checkedList.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTabLayout()
        initRefreshLayout()
        initListView()
        //返回
        binding.toolBar.setLeftClickListener { finish() }
        //增加全部拆解按钮
        binding.toolBar.addActions(
            TitleBar.ActionList().apply {
                add(object : TitleBar.TextAction("全部拆解") {
                    override fun performAction(view: View) {
                        // The panel is not opened here: getMyStoreInfo is expected to post
                        // storeInfo, and its observer fills in the server totals and calls
                        // openBottom.
                        viewModel.isAll = true
                        viewModel.getMyStoreInfo()
                    }
                })
            }
        )
        //全选
        binding.llCbAll.click {
            // The whole row is the click target, so the checkbox state is toggled by hand and then
            // pushed into the adapter.
            binding.cbAll.isChecked = !binding.cbAll.isChecked
            if (binding.cbAll.isChecked) {
                storeAdapter.checkAllOrNot(true)
            } else {
                storeAdapter.checkAllOrNot(false)
            }

            // Every total comes from checkedList, so it must be recomputed after each selection
            // change. For example, two checked items with recyclePrice 150 and 250 give a sum of
            // 400, which is shown as "+" followed by changeF2Y(400).
            binding.btnSale.isEnabled = storeAdapter.checkedList.isNotEmpty()
            binding.tvTotalDesc.text = "共" + storeAdapter.checkedList.size + "件商品"
            binding.layoutBottomOpen.tvRecycleTotalBottom.text = "共" + storeAdapter.checkedList.size + "件商品"
            binding.tvTip.text = "+" + AmountUtils.changeF2Y(storeAdapter.checkedList.sumOf { it.recyclePrice })
            binding.layoutBottomOpen.tvTotalPriceBottom.text =
                "+" + AmountUtils.changeF2Y(storeAdapter.checkedList.sumOf { it.recyclePrice })


        }

        //说明
        binding.ibRecycleSm.clickWithTrigger {
            // A new dialog is built on each tap, and its close button is bound once the dialog's
            // view has been created.
            val dialog = CustomDialog(this, R.layout.dialog_recycle_sm)
            dialog.initView = object : CustomDialog.InitView {
                override fun initView(view: View) {
                    val bindingDialog: DialogRecycleSmBinding = DialogRecycleSmBinding.bind(view)
                    bindingDialog.ibClose.clickWithTrigger {
                        dialog.cancel()
                    }
                }

            }
            dialog.show()
        }

        binding.btnSale.clickWithTrigger {
            // Clearing isAll makes the confirm button submit only the checked items instead of
            // calling recycleAll.
            viewModel.isAll = false
            openBottom()
        }

        binding.layoutBottomOpen.layoutMask.click {
            closeBottom()
        }
        binding.layoutBottomOpen.btnCancel.click {
            closeBottom()
        }
        binding.layoutBottomOpen.btnRecycleBottom.click {
            // isAll holds the path that last opened the panel, either the toolbar action or
            // btnSale.
            if (viewModel.isAll) {
                viewModel.recycleAll()
            } else {
                // toMutableList hands the view model a new list, so later changes to the adapter's
                // selection do not alter what was submitted.
                viewModel.recycle(storeAdapter.checkedList.toMutableList())
            }

        }

        //按钮是否可以展示
        binding.btnSale.isEnabled = storeAdapter.checkedList.isNotEmpty()

    }

    override fun initData() {
        // Loads the first page for the current viewModel.level.
        viewModel.getList()
    }

    override fun startObserve() {
        // After the adapter receives new data, the tip text and the button state are refreshed
        // from whatever checkedList the adapter holds afterwards.
        viewModel.list.observeKt { list ->
            storeAdapter.setList(list)
            binding.tvTip.text = "+" + AmountUtils.changeF2Y(storeAdapter.checkedList.sumOf { it.recyclePrice })
            //按钮是否可以展示
            binding.btnSale.isEnabled = storeAdapter.checkedList.isNotEmpty()
        }

        viewModel.refreshState.observeKt { state ->
            when (state) {
                is RefreshLayoutState.LoadFinish -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // Finishing a refresh or load-more also clears the select-all box.
                    // checkAllOrNot is not called here.
                    binding.cbAll.isChecked = false
                }
                is RefreshLayoutState.NoMore -> {
                    // Marks the footer as having no more data, so the layout stops asking for
                    // further pages.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        // General loading feedback. A Success here only shows a toast and does not close the panel
        // or reload the list.
        viewModel.loadState.observeKt { state ->
            when (state) {
                is LoadState.Loading -> {
                    showLoading(state.message)
                }
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(state.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(state.message)
                }
            }
        }

        // Recycle requests report on their own stream. On success the panel closes, autoRefresh
        // triggers onRefresh and therefore getList, a toast confirms, and a bus event tells other
        // listeners to refresh.
        viewModel.recycleLoadState.observeKt { state ->
            when (state) {
                is LoadState.Loading -> {
                    showLoading(state.message)
                }
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(state.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    closeBottom()
                    //成功后刷新list
                    binding.refreshLayout.autoRefresh()

                    ToastHelper.showSuccess("已成功拆解")

                    //通知刷新
                    LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_STORE")
                }
            }
        }

        //拆解全部的时候用
        viewModel.storeInfo.observeKt {
            // Used by the recycle-all path. The totals come from the server's count and
            // allRecycleAmount, not from checkedList, and then the panel opens.
            binding.layoutBottomOpen.tvRecycleTotalBottom.text = "共" + it.count + "件商品"
            binding.layoutBottomOpen.tvTotalPriceBottom.text =
                "+" + AmountUtils.changeF2Y(it.allRecycleAmount)
            openBottom()
        }
    }

    /**
     *
     * 初始化 tab
     *
     */
    private fun initTabLayout() {

        // Five tabs are added. Tab position 0 to 4 becomes viewModel.level.
        binding.tabLayout.apply {
            this.addTab(newTab().apply { text = "全部" })
            this.addTab(newTab().apply { text = "传说" })
            this.addTab(newTab().apply { text = "史诗" })
            this.addTab(newTab().apply { text = "稀有" })
            this.addTab(newTab().apply { text = "尊贵" })

            // The listener is attached after the tabs are added, so the automatic selection of the
            // first tab does not trigger a load. initData does that instead.
            this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Choosing the tab that matches the current level skips the reload.
                    if (viewModel.level == tab.position) {
                        return
                    }
                    viewModel.level = tab.position
                    //刷新list
                    viewModel.getList()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
    }


    /**
     *
     * 初始化 刷新数据的
     *
     */
    private fun initRefreshLayout() {
        //头部
        val header = ClassicsHeader(BaseApp.context())
        header.setTextSizeTitle(14f)
        // A finish duration of 0 lets the header close right away when the refresh ends.
        header.setFinishDuration(0)
        header.setBackgroundColor(Color.TRANSPARENT)

        //底部
        val footer = ClassicsFooter(BaseApp.context())
        footer.setTextSizeTitle(14f)
        footer.setFinishDuration(0)
        footer.setBackgroundColor(Color.TRANSPARENT)

        binding.refreshLayout.apply {
            this.setBackgroundColor(Color.TRANSPARENT)
            this.setEnableRefresh(true)
            // Load-more starts switched off, so onLoadMore is not reached through pulling until it
            // is enabled.
            this.setEnableLoadMore(false)
            this.setEnableAutoLoadMore(true)
            this.setEnableOverScrollDrag(false)
            this.setEnableOverScrollBounce(false)

            this.setRefreshHeader(header)
            this.setRefreshFooter(footer)
            this.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(p0: RefreshLayout) {
                    viewModel.getListMore()
                }

                override fun onRefresh(p0: RefreshLayout) {
                    // getList loads the first page with the current level.
                    viewModel.getList()
                }
            })
        }
    }

    /**
     * 初始化 recyclerview
     */
    private fun initListView() {
        // The adapter shows an empty-state view when it has no items. Its item-click callback
        // repeats the same total updates as the select-all handler, so the bottom bar and the
        // panel stay in step with checkedList.
        storeAdapter = StoreCheckAdapter().apply {
            setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))
            onLayoutClickListener = object : StoreCheckAdapter.OnLayoutClickListener {
                override fun onItemClick() {
                    //按钮是否可以展示
                    binding.btnSale.isEnabled = storeAdapter.checkedList.isNotEmpty()
                    binding.tvTotalDesc.text = "共" + storeAdapter.checkedList.size + "件商品"
                    binding.layoutBottomOpen.tvRecycleTotalBottom.text =
                        "共" + storeAdapter.checkedList.size + "件商品"
                    binding.tvTip.text =
                        "+" + AmountUtils.changeF2Y(storeAdapter.checkedList.sumOf { it.recyclePrice })
                    binding.layoutBottomOpen.tvTotalPriceBottom.text =
                        "+" + AmountUtils.changeF2Y(storeAdapter.checkedList.sumOf { it.recyclePrice })
                }
            }
        }
        binding.recyclerView.apply {
            // Leaves 12 dp of spacing on the left, right, bottom and between items.
            addItemDecoration(SpacesItemDecoration().apply {
                left = DensityUtils.dp2px(12)
                right = DensityUtils.dp2px(12)
                dividing = DensityUtils.dp2px(12)
                bottom = DensityUtils.dp2px(12)
            })
            layoutManager = LinearLayoutManager(context)
            adapter = storeAdapter
        }
    }


    /**
     * Hides the confirmation panel. The translation runs from 0 to 1, a full own height downward,
     * over 300 ms. The panel is set to GONE before the animation is attached, and the mask is made
     * invisible when the animation starts.
     */
    private fun closeBottom() {
        //1.获取TranslateAnimation
        val mHiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )

        mHiddenAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                //隐藏遮罩
                binding.layoutBottomOpen.layoutMask.visibility = View.INVISIBLE

            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mHiddenAction.duration = 300


        //隐藏
        binding.layoutBottomOpen.parent.visibility = View.GONE
        binding.layoutBottomOpen.parent.animation = mHiddenAction
    }

    /**
     * Shows the confirmation panel, mirroring closeBottom. It translates from one own height below
     * into place over 300 ms and shows the full-screen mask at animation start. Tapping the mask
     * or the cancel button calls closeBottom.
     */
    private fun openBottom() {
        //1.获取TranslateAnimation
        val mHiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f

        )

        mHiddenAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                //覆盖全部，点击后消失
                binding.layoutBottomOpen.layoutMask.visibility = View.VISIBLE

            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mHiddenAction.duration = 300


        //显示
        binding.layoutBottomOpen.parent.visibility = View.VISIBLE
        binding.layoutBottomOpen.parent.animation = mHiddenAction
    }
}
