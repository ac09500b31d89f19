/*
 * Shows the user's red packets in a list split into two tabs, with data from RedBagViewModel drawn
 * by RedBagAdapter. initView wires the toolbar, goods button, refresh layout, tabs and list, and
 * startObserve reacts to the view model's load, refresh, list and give states. Choosing a tab
 * writes viewModel.status before asking for a list. onResume, pull-to-refresh and a finished give
 * also reload, while load-more asks for more rows. Tapping an item posts to LiveDataBus and closes
 * the screen.
 */
package com.bridalix.app.ui.activity.redpack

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
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityRedPackListBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ui.activity.redbaggoods.RedBagGoodsActivity
import com.bridalix.app.ui.adapter.RedBagAdapter
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.widget.CustomDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xuexiang.xui.widget.actionbar.TitleBar

class RedBagActivity : BaseActivity() {
    // Inflates the binding through its static inflate(LayoutInflater) and sets it as content view
    private val binding by lazy {
        // Because the binding is lazy, setContentView runs only on first access, which is the
        // toolbar line at the top of initView.
        val binding = ActivityRedPackListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityRedPackListBinding
        setContentView(binding.root)
        binding
    }
    private val viewModel by viewModels<RedBagViewModel>()
    private lateinit var redBagAdapter: RedBagAdapter
    /**
     * Cancelled after a successful give if it has been set.
     */
    private var dialogGive: CustomDialog? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_red_pack_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }
        binding.toolBar.addActions(TitleBar.ActionList().apply {
            add(object : TitleBar.TextAction("赠送记录") {
                override fun performAction(view: View?) {
                    SkipToHelper.initialized(applicationContext).skipToActivity(RedBagGiveRecordActivity::class.java)
                }
            })
        })
        binding.btnGoods.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).skipToActivity(RedBagGoodsActivity::class.java)
        }
        initRefreshLayout()
        initTabLayout()
        initListView()

    }

    override fun initData() {

    }

    override fun startObserve() {
        viewModel.run {
            // Loading shows a progress view with the message, and both Fail and Success hide it
            // before showing the message as a toast.
            observeKt(viewModel.loadState) {
                when (it) {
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

            observeKt(viewModel.refreshState) {
                when (it) {
                    is RefreshLayoutState.LoadFinish -> {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                    is RefreshLayoutState.NoMore -> {
                        // Marks the footer as having no more data, which stops further load-more
                        // triggers.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }

            observeKt(viewModel.list) {
                // Each emission hands the whole list to the adapter.
                redBagAdapter.setList(it)
            }

            observeKt(viewModel.giveLoadState) {
                when (it) {
                    is LoadState.Loading -> showLoading(it.message)
                    is LoadState.Fail -> {
                        hideLoading()
                        ToastHelper.showFail(it.message)
                    }
                    is LoadState.Success -> {
                        hideLoading()
                        dialogGive?.cancel()
                        ToastHelper.showSuccess("赠送成功")
                        // Called inside viewModel.run, so this resolves to viewModel.getList() and
                        // reloads with the current status.
                        getList()
                    }
                }
            }


        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen comes back, for example after returning from
        // RedBagGiveActivity.
        viewModel.getList()
    }

    private fun initListView() {
        redBagAdapter = RedBagAdapter().apply {
            setEmptyView(View.inflate(applicationContext, R.layout.layout_empty, null))
            onClickListener = object : RedBagAdapter.OnClickListener {
                override fun onItemClick(redPacket: RedPacket) {
                    // Posts 0 under the key "TAB" before closing the screen.
                    LiveDataBus.send("TAB", 0)
                    finish()
                }

                override fun onBtnGiveClick(redPacket: RedPacket) {
                    //跳转到赠送红包页面
                    SkipToHelper.initialized(context).skipToActivity(RedBagGiveActivity::class.java)
                }
            }
        }
        binding.recyclerview.run {
            //添加分割线 分割线为列表item间隔
            addItemDecoration(SpacesItemDecoration())
            layoutManager = LinearLayoutManager(context)
            adapter = redBagAdapter
        }
    }

    private fun initTabLayout() {
        binding.tabLayout.run {
            setTabMode(TabLayout.MODE_FIXED)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    //处理业务逻辑
                    if (tab.position >= 0 && tab.isSelected) {
                        // Tab position is used directly as the filter: 0 is the first tab and 1
                        // the second.
                        viewModel.status = tab.position
                        viewModel.getList()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })
            // The listener is attached before the tabs are added. Adding the first tab to an empty
            // TabLayout selects it, which calls onTabSelected with position 0, so status is set to
            // 0 and a load runs before onResume loads again.
            addTab(newTab().setText("未使用"))
            // This clears the TabLayout view's own selected flag, not a tab's selection.
            isSelected = false
            addTab(newTab().setText("已使用/过期"))
        }
    }

    private fun initRefreshLayout() {
        // The header and footer use 14f title text, a transparent background and a zero finish
        // duration, so they close as soon as loading finishes.
        val mHeaderView =
            ClassicsHeader(BaseApp.context()).setTextSizeTitle(14f)
                .setFinishDuration(/* delay = */0).apply { setBackgroundColor(Color.TRANSPARENT) }
        val mFooterView =
            ClassicsFooter(BaseApp.context()).setTextSizeTitle(14f)
                .setFinishDuration(/* delay = */0).apply { setBackgroundColor(Color.TRANSPARENT) }
        binding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)//开启自动加载功能（非必须）
            setEnableOverScrollDrag(false)//是否启用越界拖动（仿苹果效果）
            setEnableOverScrollBounce(false)//是否启用越界回弹
            // Lets the header be dragged up to five times its own height.
            setHeaderMaxDragRate(5.0f)
            setRefreshHeader(mHeaderView)
            setRefreshFooter(mFooterView)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    //获取列表
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    //加载更多
                    viewModel.getListMore()
                }

            })
        }

    }

}
