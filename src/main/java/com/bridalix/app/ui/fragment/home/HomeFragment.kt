/*
 * Shows the home screen: a pull-to-refresh list of boxes under a header with four tabs, a banner,
 * a customer-service button and three shortcut entries, all fed by HomeViewModel. The fragment
 * starts loads (first load, refresh, load-more, tab change) and reacts to the view model's
 * LiveData: list contents, refresh completion, loading and toast state, WeChat share content, and
 * a red-pack dialog with a sound. Selecting a tab writes its position into viewModel.type before
 * calling getList, so the reload uses the new type. Unread red packs are requested on every resume
 * and whenever the fragment is shown again after being hidden.
 */
package com.bridalix.app.ui.fragment.home

import android.animation.ValueAnimator
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.bridalix.app.R
import com.bridalix.app.UserManager
import com.bridalix.app.api.Api
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.fragment.BaseFragment
import com.bridalix.app.bean.Box
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.data.OpenInstallData
import com.bridalix.app.databinding.DialogSignRedpackBinding
import com.bridalix.app.databinding.FragmentHomeBinding
import com.bridalix.app.databinding.LayoutHomeHeaderBinding
import com.bridalix.app.databinding.LayoutHomeTabBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.drawable
import com.bridalix.app.ext.FragmentBindingDelegate
import com.bridalix.app.ui.activity.ad.AdActivity
import com.bridalix.app.ui.activity.box.BoxDetailActivity
import com.bridalix.app.ui.activity.box.CardDetailActivity
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.activity.rechargereward.RechargeRewardActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.activity.vip.VipActivity
import com.bridalix.app.ui.activity.water.WaterActivity
import com.bridalix.app.ui.adapter.HomeAdapter
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.widget.CustomDialog
import com.bridalix.app.wechat.WechatManager
import com.bridalix.app.wechat.WxShare
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat

class HomeFragment : BaseFragment() {
    private val binding: FragmentHomeBinding by FragmentBindingDelegate(FragmentHomeBinding::class.java)
    private val viewModel: HomeViewModel by viewModels()
    private var animator: ValueAnimator? = null
    /**
     * Holds the red-pack sound; a new player replaces it for each dialog unless the previous sound
     * is still playing.
     */
    var mediaPlayer: MediaPlayer? = null

    override fun setLayoutResId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        initRefreshLayout()
        initListView()
    }

    override fun initData() {
        viewModel.getList()
    }

    override fun initListener() {

    }

    override fun startObserve() {
        // The posted string is ignored; any event on this key only prompts the view model to fetch
        // the shared red pack.
        LiveDataBus.withStickiness<String>("OPEN_INSTALL_DATA").observe(viewLifecycleOwner) {
            viewModel.getSharedRedPack()
        }

        // homeAdapter is lateinit, so this observer relies on initListView having assigned it
        // before the first list emission.
        viewModel.boxList.observeKt {
            homeAdapter.setList(it)
        }

        // LoadFinish ends both refresh and load-more because the layout may be in either state;
        // NoMore puts the footer into its no-more-data state so further load-more is not offered.
        viewModel.refreshState.observeKt {
            if (it is RefreshLayoutState.LoadFinish) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            } else if (it is RefreshLayoutState.NoMore) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        // Loading shows the loading view with its message, while Fail and Success both hide it and
        // show their message as a long toast.
        viewModel.loadState.observeKt {
            when (it) {
                is LoadState.Fail -> {
                    hideLoading()
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                is LoadState.Loading -> {
                    showLoading(it.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        viewModel.shareContent.observeKt {
            // Unparseable open-install JSON becomes null below, and the share still goes out, just
            // without a payload.
            val openInstall = BaseUserManager.getOpenInstall()
            val data = try {
                JsonHelper.jsonG.fromJson(
                    openInstall,
                    OpenInstallData::class.java
                )
            } catch (e: Exception) {
                null
            }
            // The parsed object is changed in place and serialised again, with upId set to the
            // current user's id. When the user is logged out or parsing failed, shareData is null
            // and Api.ShareService receives null.
            val shareData = if (BaseUserManager.isLogin() && data != null) {
                data.upId = UserManager.userInfo?.id
                JsonHelper.toJson(data)
            } else {
                null
            }
            WechatManager.getInstance().wxShare.shareWebSite(
                WxShare.SESSION,
                it.bitmap,
                Api.ShareService(shareData),
                it.title,
                it.content
            )
        }

        // Each emission builds and shows a new dialog whose price text is the state's message.
        // Tapping the background closes it, posts 0 on the "TAB" bus and opens TabActivity.
        viewModel.redPackState.observeKt { state ->
            CustomDialog(requireActivity(), R.layout.dialog_sign_redpack).apply {
                initView = object : CustomDialog.InitView { override fun initView(view: View) {
                    DialogSignRedpackBinding.bind(view).apply {
                        tvPrice.text = state.message
                        ivBg.clickWithTrigger {
                            cancel()
                            LiveDataBus.send("TAB", 0)
                            SkipToHelper.initialized(context).skipToActivity(TabActivity::class.java)
                        }
                        ibClose.clickWithTrigger {
                            cancel()
                        }
                    }
                } }
            }.show()
            // A sound still playing from an earlier dialog is left to finish and no second one
            // starts; otherwise the old player is released before a new one is created, so at most
            // one player is held.
            if (mediaPlayer?.isPlaying == true) return@observeKt
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, R.raw.hbll)
            mediaPlayer?.start()
        }
    }

    /**
     * 销毁音乐播放器
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.stop()
        mediaPlayer?.release()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getUnReadRedPack()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding happens when the fragment is switched away with show/hide rather than removed, so
        // onResume does not run on return; the unread red-pack check is repeated here instead.
        if (hidden) {
            animator?.pause()
        } else {
            viewModel.getUnReadRedPack()
            animator?.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
        animator = null
    }

    private fun initRefreshLayout() {
        // A finish duration of 0 makes the footer return to its idle state immediately once
        // loading ends.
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
            // Lets the header be pulled down to five times its own height.
            setHeaderMaxDragRate(5.0f)
            setRefreshFooter(footer)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // A pull-to-refresh reloads with getList, and reaching the bottom with auto
                // load-more calls getListMore for the next page.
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
        // Assigns the lateinit homeAdapter; reading it before this runs throws
        // UninitializedPropertyAccessException.
        homeAdapter = HomeAdapter().apply {
            addHeaderView(initHeaderView())
            onBoxClickListener = object : HomeAdapter.OnBoxClickListener {
                override fun onClick(box: Box) {
                    // Type 3 boxes open the card detail screen and every other type opens the box
                    // detail screen, both receiving the box id under "id".
                    if (box.type == 3) {
                        SkipToHelper.initialized(context).skipToActivity(
                            CardDetailActivity::class.java,
                            Bundle().apply { putString("id", box.id) }
                        )
                    } else {
                        SkipToHelper.initialized(context).skipToActivity(
                            BoxDetailActivity::class.java,
                            Bundle().apply { putString("id", box.id) }
                        )
                    }
                }
            }
        }

        binding.recyclerview.apply {
            addItemDecoration(SpacesItemDecoration().apply {
                // Spacing between items is 0 px.
                dividing = DensityUtils.dp2px(0)
            })
            layoutManager = LinearLayoutManager(context)
            adapter = homeAdapter
        }
    }

    private fun initHeaderView(): View {
        return View.inflate(requireActivity(), R.layout.layout_home_header, null).let {
            val bind = LayoutHomeHeaderBinding.bind(it)
            bind.root.initStatusView()

            bind.tabLayout.apply {
                // TabLayout selects the first added tab itself, before the listener below is
                // attached, so tab 0 must be built with its checked image or it would show
                // unchecked.
                addTab(newTab().apply { customView = getTabView(0, true) })
                addTab(newTab().apply { customView = getTabView(1) })
                addTab(newTab().apply { customView = getTabView(2) })
                addTab(newTab().apply { customView = getTabView(3) })

                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // customView is non-null here because every tab added above is given one
                        // from getTabView.
                        LayoutHomeTabBinding.bind(tab.customView!!).apply {
                            ivImg.setImageResource(
                                when (tab.position) {
                                    0 -> R.mipmap.home_bg_tab1_check
                                    1 -> R.mipmap.home_bg_tab2_check
                                    2 -> R.mipmap.home_bg_tab3_check
                                    3 -> R.mipmap.home_bg_tab4_check
                                    else -> R.mipmap.home_bg_tab1_check
                                }
                            )
                        }
                        // The type must be set before getList so the request uses the newly
                        // selected tab; for example, tapping the third tab sets type to 2 and
                        // reloads.
                        viewModel.type = tab.position
                        viewModel.getList()
                    }

                    // Restores the unchecked image of the tab being left; unknown positions fall
                    // back to the first tab's image.
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        LayoutHomeTabBinding.bind(tab.customView!!).apply {
                            ivImg.setImageResource(
                                when (tab.position) {
                                    0 -> R.mipmap.home_bg_tab1
                                    1 -> R.mipmap.home_bg_tab2
                                    2 -> R.mipmap.home_bg_tab3
                                    3 -> R.mipmap.home_bg_tab4
                                    else -> R.mipmap.home_bg_tab1
                                }
                            )
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
            }.let {
                it.getTabAt(0)?.select()
            }

            // Opens the WeChat customer service chat if the installed WeChat supports it
            bind.ivCustomer.clickWithTrigger {
                WechatManager.getInstance().wxApi.let {
                    // The check compares the installed WeChat's supported API level with the level
                    // required for the customer-service chat request; below it, only a toast is
                    // shown.
                    if (it.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                        val req = WXOpenCustomerServiceChat.Req()
                        req.corpId = "YOUR_CORP_ID"
                        req.url = Api.CustomerService()
                        it.sendReq(req)
                    } else {
                        ToastHelper.show("不支持拉起客服会话")
                    }
                }
            }
            bind.ivAppName.setImageDrawable(context.drawable(R.mipmap.home_bg_name))
            bind.ivAd.setImageDrawable(context.drawable(R.mipmap.home_bg_banner))
            bind.ivAd.clickWithTrigger {
                SkipToHelper.initialized(context).skipToActivity(AdActivity::class.java)
            }
            // All three shortcuts share the same guard: a logged-out user is sent to phone login
            // instead of the target screen.
            bind.llFunc1.clickWithTrigger {
                if (!BaseUserManager.isLogin()) {
                    SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
                    return@clickWithTrigger
                }
                SkipToHelper.initialized(context).skipToActivity(VipActivity::class.java)
            }
            bind.llFunc2.clickWithTrigger {
                if (!BaseUserManager.isLogin()) {
                    SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
                    return@clickWithTrigger
                }
                SkipToHelper.initialized(context).skipToActivity(RechargeRewardActivity::class.java)
            }
            bind.llFunc3.clickWithTrigger {
                if (!BaseUserManager.isLogin()) {
                    SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
                    return@clickWithTrigger
                }
                SkipToHelper.initialized(context).skipToActivity(WaterActivity::class.java)
            }
            it
        }
    }

    /**
     * Inflates one tab view and sets its image from the index; an index outside 0 to 3 falls back
     * to the first tab's unchecked image.
     */
    private fun getTabView(index: Int, check: Boolean = false): View {
        return View.inflate(requireActivity(), R.layout.layout_home_tab, null).let {
            val bind = LayoutHomeTabBinding.bind(it)
            when (index) {
                // Only index 0 uses the check flag, because only the first tab is created checked
                // in initHeaderView.
                0 -> if (check) R.mipmap.home_bg_tab1_check else R.mipmap.home_bg_tab1
                1 -> R.mipmap.home_bg_tab2
                2 -> R.mipmap.home_bg_tab3
                3 -> R.mipmap.home_bg_tab4
                else -> R.mipmap.home_bg_tab1
            }.apply {
                bind.ivImg.setImageResource(this)
            }
            it
        }
    }

    private lateinit var homeAdapter: HomeAdapter
}
