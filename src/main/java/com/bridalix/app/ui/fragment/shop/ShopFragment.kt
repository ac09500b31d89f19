/*
 * Shows a shop screen with a header banner, a search entry and a two-column grid of goods that can
 * be pulled down to refresh. Data flows one way: initData and the refresh listener ask
 * ShopViewModel for a list, and startObserve turns what it publishes into adapter contents, the
 * end of the refresh animation, and loading dialogs and toasts. The adapter is created in
 * initListView during initView, and the list observer uses it, so that setup must run before the
 * first list arrives. Tapping a goods card opens its detail screen; the second card action sends
 * users who are not logged in to phone login first.
 */
package com.bridalix.app.ui.fragment.shop

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.adapter.recyclerview.GridItemDecoration
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.fragment.BaseFragment
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.FragmentShopBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.FragmentBindingDelegate
import com.bridalix.app.ui.activity.goods.GoodsDetailActivity
import com.bridalix.app.ui.activity.goods.GoodsDisplaceActivity
import com.bridalix.app.ui.activity.goods.GoodsSearchActivity
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.adapter.GoodsAdapter
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ShopFragment : BaseFragment() {

    private val binding: FragmentShopBinding by FragmentBindingDelegate(FragmentShopBinding::class.java)

    private val viewModel: ShopViewModel by viewModels()

    /**
     * Kotlin throws UninitializedPropertyAccessException if this is read before initListView
     * assigns it, so the list observer must not fire before initView has run.
     */
    private lateinit var goodsAdapter: GoodsAdapter

    override fun setLayoutResId(): Int {
        return R.layout.fragment_shop
    }

    override fun initView() {
        initStatusView(binding.layoutShopHeader.root)

        binding.layoutShopHeader.ivBanner.setImageDrawable(context.drawable(R.mipmap.shop_bg_banner1))

        initRefreshLayout()
        initListView()
    }

    override fun initListener() {

        binding.tvSearch.clickWithTrigger {
            SkipToHelper.initialized(context).skipToActivity(GoodsSearchActivity::class.java)
        }

    }

    override fun initData() {
        viewModel.getList()
    }

    override fun startObserve() {
        // Each emission replaces the whole adapter contents through setList rather than appending
        // to them.
        viewModel.list.observeKt { list ->
            goodsAdapter.setList(list)
        }
        viewModel.refreshState.observeKt {
            // LoadFinish does not say whether a refresh or a load-more was running, so both are
            // finished; finishing one that is not active is harmless in SmartRefreshLayout.
            when (it) {
                is RefreshLayoutState.LoadFinish -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is RefreshLayoutState.NoMore -> binding.refreshLayout.finishLoadMoreWithNoMoreData()

            }
        }

        // Loading shows a dialog with its message, and both Fail and Success hide that dialog
        // before showing a toast with their own message.
        viewModel.loadState.observeKt {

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

    }

    private fun initRefreshLayout() {

        //初始化footer
        val refreshFooter = ClassicsFooter(BaseApp.context()).apply {
            setTextSizeTitle(14f)
            // A finish duration of 0 hides the footer's finished state at once instead of keeping
            // it on screen for a moment.
            setFinishDuration(0)
            setBackgroundColor(Color.TRANSPARENT)
        }

        binding.refreshLayout.apply {
            setEnableRefresh(true)
            // Load-more starts off, so at this point only the pull-down refresh can call the
            // listener.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)   //关闭自动加载更多
            setEnableOverScrollDrag(false)    //禁止越界拖动
            setEnableOverScrollBounce(false)  //关闭越界回弹功能
            setRefreshFooter(refreshFooter)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A pull-down reloads the list from the start with the same call initData
                    // makes.
                    viewModel.getList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.getListMore()
                }
            })

        }

    }

    //列表
    private fun initListView() {

        // Both click callbacks start their activity through SkipToHelper using the fragment's
        // context.
        goodsAdapter = GoodsAdapter().apply {
            onGoodsClickListener = object : GoodsAdapter.OnGoodsClickListener {
                override fun onClick(goods: Goods) {
                    SkipToHelper.initialized(context).skipToActivity(GoodsDetailActivity::class.java,
                        Bundle().apply {
                            // The detail screen receives the id, name, cover and price of the
                            // tapped goods, with price stored as a Long.
                            putString("id", goods.id)
                            putString("name", goods.name)
                            putString("cover", goods.cover)
                            putLong("price", goods.price)
                        })
                }

                override fun onJinjieClick(goods: Goods) {
                    // The login check runs on every tap, so a user who is not logged in never
                    // reaches GoodsDisplaceActivity from here.
                    if (!BaseUserManager.isLogin()) {
                        SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
                    } else {
                        SkipToHelper.initialized(context)
                            .skipToActivity(GoodsDisplaceActivity::class.java)
                    }
                }

            }
        }

        binding.recyclerview.addItemDecoration(
            GridItemDecoration().apply {
                column = 2
                // 8 is in dp and is converted to pixels, so the gap between cards looks the same
                // on every screen density.
                space = DensityUtils.dp2px(8)
            }
        )

        // The span count of 2 must stay equal to column = 2 above, or the spacing will not line
        // up with the grid.
        binding.recyclerview.layoutManager = GridLayoutManager(binding.recyclerview.context, 2)

        binding.recyclerview.adapter = goodsAdapter

    }


}
