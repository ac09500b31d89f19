/*
 * Shows the signed-in user's storage list in a pull-to-refresh RecyclerView and routes toolbar and
 * item taps to other screens. StoreViewModel owns the data. This fragment calls getList on resume,
 * on becoming visible, on pull-down and on a bus event, and renders what the ViewModel's LiveData
 * emits. The storeAdapter field is assigned in initListView. So the list observer can only safely
 * run after initView has finished. A successful pickup load state chains several steps: it closes
 * the pickup dialog, shows a tips dialog, reloads the list and broadcasts a refresh key.
 */
package com.bridalix.app.ui.fragment.store

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.fragment.BaseFragment
import com.bridalix.app.bean.Store
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.DialogCostTipsBinding
import com.bridalix.app.databinding.FragmentStoreBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.FragmentBindingDelegate
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ui.activity.goods.GoodsDetailActivity
import com.bridalix.app.ui.activity.goods.GoodsDisplaceActivity
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.activity.store.StoreGetActivity
import com.bridalix.app.ui.activity.store.StoreGiveActivity
import com.bridalix.app.ui.activity.store.StoreRecycleActivity
import com.bridalix.app.ui.adapter.StoreAdapter
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.widget.CustomDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xuexiang.xui.widget.actionbar.TitleBar

/**
 * 我的仓库页
 */
class StoreFragment : BaseFragment() {

    private val binding by FragmentBindingDelegate(FragmentStoreBinding::class.java)

    /**
     * Scoped to this fragment, so the same ViewModel instance backs every observer registered in
     * startObserve.
     */
    private val viewModel by viewModels<StoreViewModel>()

    /**
     * Assigned in initListView. Touching it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var storeAdapter: StoreAdapter

    //取货
    private var dialogCost: CustomDialog? = null

    //取货提示
    private var dialogCostTips: CustomDialog? = null

    /**
     * Must stay the layout that FragmentStoreBinding is generated from, or the binding delegate
     * will not match the inflated view.
     */
    override fun setLayoutResId() = R.layout.fragment_store

    override fun initView() {
        binding.toolBar.addActions(TitleBar.ActionList().apply {
            // Requires login: anonymous users go to phone login instead of the target screen.
            add(object : TitleBar.TextAction("进阶") {
                override fun performAction(view: View?) {
                    //进阶
                    if(!BaseUserManager.isLogin()){
                        SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
                    }else{
                        SkipToHelper.initialized(context).skipToActivity(GoodsDisplaceActivity::class.java)
                    }
                }
            })
            // Unlike the action above, this one opens its screen without a login check.
            add(object : TitleBar.TextAction("拆解") {
                override fun performAction(view: View?) {
                    SkipToHelper.initialized(context).skipToActivity(StoreRecycleActivity::class.java)
                }
            })
        })

        //刷新布局
        initRefreshLayout()
        //recyclerView
        initListView()
    }

    /**
     * No initial fetch here; the first load comes from onResume.
     */
    override fun initData() {
    }

    override fun startObserve() {

        //接收通知
        LiveDataBus.withStickiness<Boolean>("REFRESH_SUCCESS_CALLBACK_STORE")
            .observe(viewLifecycleOwner) {
                // The payload is ignored; any emission on this key triggers a full reload.
                viewModel.getList()
            }

        //列表
        viewModel.list.observeKt {
            // Each emission is handed to the adapter whole, so the list shown is always the
            // ViewModel's latest snapshot.
            storeAdapter.setList(it)
        }

        //列表刷新状态
        viewModel.refreshState.observeKt{
            when (it) {
                is RefreshLayoutState.LoadFinish -> {
                    // Both finish calls run because one LoadFinish state ends whichever gesture,
                    // refresh or load-more, is in progress.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore() //结束加载更多
                }
                is RefreshLayoutState.NoMore -> {
                    // Marks the footer as exhausted so further load-more is not requested.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

        //列表加载状态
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
                    // Success shows a toast as well as hiding the loader, unlike the pickup flow
                    // below.
                    ToastHelper.showSuccess(it.message)
                }
            }
        }

        //取货加载状态
        viewModel.costLoadState.observeKt {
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
                    // Safe-call, so nothing happens if no pickup dialog is held.
                    dialogCost?.cancel()
                    //显示弹窗
                    showCostTipsDialog()
                    //刷新仓库
                    viewModel.getList()
                    // This fragment also observes this key, so its own observer calls getList
                    // again right after the call above. Any other observer of the key reloads too.
                    LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_STORE")
                }
            }
        }
    }

    //取货提示弹框
    private fun showCostTipsDialog() {
        // A new dialog is built on every success and replaces the previous reference in
        // dialogCostTips.
        dialogCostTips = CustomDialog(
            requireActivity(), R.layout.dialog_cost_tips
        ).apply dialog@{
            this.initView = object : CustomDialog.InitView {
                override fun initView(view: View) {

                    val dialogBinding = DialogCostTipsBinding.bind(view)
                    dialogBinding.apply {

                        //关闭
                        btnKnow.clickWithTrigger {
                            // The dialog@ label is needed because inside dialogBinding.apply a
                            // bare this would be the binding, not the dialog.
                            this@dialog.cancel()
                        }
                    }
                }
            }
            // Shown immediately after initView is set, so the button handler is wired before the
            // view appears.
            show()
        }
    }

    private fun initRefreshLayout() {

        // Built from the application context rather than the fragment's, so it does not hold the
        // fragment's context.
        val classicsFooter = ClassicsFooter(BaseApp.context())
        classicsFooter.setTextSizeTitle(14f)
        // Zero means the footer's finished state is dismissed with no delay.
        classicsFooter.setFinishDuration(0) //刷新时间
        classicsFooter.setBackgroundColor(Color.TRANSPARENT)

        binding.refreshLayout.apply {

            //背景色
            this.setBackgroundColor(Color.TRANSPARENT)
            //允许刷新
            this.setEnableRefresh(true)
            //允许加载更多
            this.setEnableLoadMore(false)
            //setEnableAutoLoadMore
            this.setEnableAutoLoadMore(false)
            //允许拖动
            this.setEnableOverScrollDrag(false)
            //平滑移动
            this.setEnableOverScrollBounce(false)
            //底部
            this.setRefreshFooter(classicsFooter)

            //监听事件
            this.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    //刷新
                    viewModel.getList()
                }
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    //加载更多
                    viewModel.getListMore()
                }
            })
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when the fragment is shown again, for example when switching tabs, not when
        // it is hidden.
        if(!hidden){
            viewModel.getList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any of the opened screens reloads the storage
        // list.
        viewModel.getList()
    }

    private fun initListView() {

        storeAdapter = StoreAdapter().apply {

            this.onLayoutClickListener = object : StoreAdapter.OnLayoutClickListener {
                override fun onItemClick(store: Store) {
                    //详情
                    SkipToHelper.initialized(this@apply.context).skipToActivity(GoodsDetailActivity::class.java,Bundle().apply {
                        this.putString("name",store.name)
                        this.putString("cover",store.imgUrl.string())
                        this.putLong("price",store.price)
                        this.putBoolean("showBuy",false)
                    })
                }
            }

            //按钮点击事件监听
            this.onBtnClickListener = object :StoreAdapter.OnBtnClickListener{
                override fun onAcceptClick(store: Store) {
                    //接受
                    SkipToHelper.initialized(this@apply.context).skipToActivity(StoreGetActivity::class.java)
                }

                override fun onSendClick(store: Store) {
                    //转赠
                    SkipToHelper.initialized(this@apply.context).skipToActivity(StoreGiveActivity::class.java)
                }
            }
        }

        binding.recyclerView.apply {
            this.addItemDecoration(
                SpacesItemDecoration().apply {
                    // Horizontal insets of 12 dp and an 8 dp gap between items, each converted to
                    // pixels. At density 3 that gives 36 px and 24 px.
                    this.setLeft(DensityUtils.dp2px(12))
                    this.setRight(DensityUtils.dp2px(12))
                    this.setDividing(DensityUtils.dp2px(8))
                }
            )
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = storeAdapter

            //空视图
            val emptyView = View.inflate(this.context, R.layout.layout_empty, null)
            // Set after the adapter is attached so an empty list shows the placeholder layout
            // instead of a blank area.
            storeAdapter.setEmptyView(emptyView)
        }
    }

    /**
     * Left empty: all listeners are wired in initView through initRefreshLayout and initListView.
     */
    override fun initListener() {

    }
}
