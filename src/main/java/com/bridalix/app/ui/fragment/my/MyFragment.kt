/*
 * Shows the user's profile screen: avatar, name, user number, gold, balance and score amounts,
 * order counts, agent downline figures, and a four-column grid of function tiles. Data flows one
 * way: onResume and onHiddenChanged ask MyViewModel to fetch user and agent info, and the
 * observers in startObserve write each LiveData value into the binding. Most click handlers check
 * BaseUserManager.isLogin() first, sending logged-out users to a login activity and logged-in
 * users to the target screen. Grid tiles carry either a String target, which opens an activity, or
 * an Int target from 0 to 3, which opens the gift-code dialog, WeChat customer service, a QR-code
 * request or a WeChat share. The gift-code dialog is kept in giftCodeDialog so that the exchange
 * observer can close it when the request ends.
 */
package com.bridalix.app.ui.fragment.my

import android.content.ClipData
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bridalix.app.R
import com.bridalix.app.UserManager
import com.bridalix.app.api.Api
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.adapter.recyclerview.GridItemDecoration
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.fragment.BaseFragment
import com.bridalix.app.bean.Tools
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.data.OpenInstallData
import com.bridalix.app.databinding.DialogGiftCodeBinding
import com.bridalix.app.databinding.DialogQrCodeBinding
import com.bridalix.app.databinding.DialogSignRedpackBinding
import com.bridalix.app.databinding.FragmentMyBinding
import com.bridalix.app.ext.FragmentBindingDelegate
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.imgload.utils.ImageLoaderHelper
import com.bridalix.app.ui.activity.agent.DownUserListActivity
import com.bridalix.app.ui.activity.balance.BalanceRecordActivity
import com.bridalix.app.ui.activity.charge.ChargeActivity
import com.bridalix.app.ui.activity.config.ConfigActivity
import com.bridalix.app.ui.activity.gold.GoldRecordActivity
import com.bridalix.app.ui.activity.login.LoginActivity
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.activity.order.OrderListActivity
import com.bridalix.app.ui.activity.score.ScoreRecordActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.adapter.FuncAdapter
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.StringHelper
import com.bridalix.app.utils.SysServiceHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.utils.ViewUtils
import com.bridalix.app.wechat.WechatManager
import com.bridalix.app.wechat.WxShare
import com.bridalix.app.widget.CustomDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth

class MyFragment : BaseFragment() {

    private val binding by FragmentBindingDelegate(FragmentMyBinding::class.java)
    private val viewModel: MyViewModel by viewModels()
    /**
     * Assigned only in initFuncListLayout. It is lateinit, so initData or the user observer
     * reading it before initView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var funcAdapter: FuncAdapter
    /**
     * Plays the sound after a successful exchange. Each success releases the previous player
     * before creating a new one, and onDestroy releases the last one.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun setLayoutResId(): Int = R.layout.fragment_my

    /**
     * initFuncListLayout creates funcAdapter here, so this must run before initData fills the
     * adapter.
     */
    override fun initView() {
        initStatusView(binding.llRoot)
        initRefreshLayout()
        initFuncListLayout()
    }

    override fun initListener() {
        // Registers on the shared WeChat auth object. Only responses whose requestType is
        // "userInfo" are handled; that is the same string the ivHead handler puts in req.state.
        // res!! throws if such a response arrives with a null result.
        WechatManager.getInstance().wxAuth.listener { res, requestType ->
            if (requestType == "userInfo") {
                viewModel.getWxUserInfo(res!!)
            }
        }
        binding.ivCopyUserNo.clickWithTrigger {
            val cmb =
                SysServiceHelper.getClipboardManager(context)
            // Copies the user number from the latest user LiveData value. The toast still appears
            // when no user has been loaded yet.
            cmb.setPrimaryClip(ClipData.newPlainText("text", viewModel.user.value?.userNO.string()))
            ToastHelper.show("用户编号已经复制")
        }
        binding.ivHead.clickWithTrigger {
            // A logged-out tap opens phone login. A logged-in tap starts a WeChat authorization
            // with the snsapi_userinfo scope, but only when the installed WeChat reports a
            // supported API level at or above the threshold in the check. Otherwise it shows a
            // toast.
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
            } else {
                val wxApi = WechatManager.getInstance().wxApi
                if (wxApi.wxAppSupportAPI >= 671089152) {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "userInfo"
                    WechatManager.getInstance().wxAuth.sendAuth(req)
                } else ToastHelper.show("不支持获取微信信息")
            }
        }
        // The gold, balance, score and downline tiles share one pattern: phone login when logged
        // out, otherwise the matching record activity.
        binding.llGold.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
            } else {
                SkipToHelper.initialized(context).skipToActivity(GoldRecordActivity::class.java)
            }
        }
        binding.llBalance.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
            } else {
                SkipToHelper.initialized(context).skipToActivity(BalanceRecordActivity::class.java)
            }
        }
        binding.llMark.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
            } else {
                SkipToHelper.initialized(context).skipToActivity(ScoreRecordActivity::class.java)
            }
        }
        binding.llDownUser.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
            } else {
                SkipToHelper.initialized(context).skipToActivity(DownUserListActivity::class.java)
            }
        }
    }

    override fun initData() {
        // The user observer later reads funcAdapter.data[3], so funcList must hold at least four
        // items or that lookup throws IndexOutOfBoundsException.
        funcAdapter.setList(viewModel.funcList)
    }

    override fun startObserve() {
        // Loading shows the spinner with its message. Fail and Success both hide it and toast the
        // message. Any other LoadState is ignored.
        viewModel.loadState.observeKt {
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
        // Tracks the gift-code exchange. On failure it toasts the error. On success it shows the
        // red-packet dialog with the message as its amount text and plays a sound. Either way the
        // open gift-code dialog is then cancelled.
        viewModel.exchangeLoadState.observeKt {
            if (it is LoadState.Loading) {
                showLoading(it.message)
            } else if (it is LoadState.Fail) {
                hideLoading()
                ToastHelper.showFail(it.message)
                giftCodeDialog?.cancel()
            } else if (it is LoadState.Success) {
                hideLoading()
                CustomDialog(requireActivity(), R.layout.dialog_sign_redpack).run {
                    initView = object : CustomDialog.InitView {
                        override fun initView(view: View) {
                            val binding = DialogSignRedpackBinding.bind(view)
                            binding.tvPrice.text = it.message
                            // Tapping the packet closes the dialog, posts 0 on the "TAB" channel
                            // of LiveDataBus, and then opens TabActivity.
                            binding.ivBg.clickWithTrigger {
                                cancel()
                                LiveDataBus.send("TAB", 0)
                                SkipToHelper.initialized(this@run.context).skipToActivity(TabActivity::class.java)
                            }
                            binding.ibClose.clickWithTrigger {
                                cancel()
                            }
                        }
                    }
                    show()
                }
                // Releasing the old player first keeps repeated successes from holding several
                // MediaPlayer instances. MediaPlayer.create returns null when it fails, hence the
                // safe call on start.
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(context, R.raw.hbll)
                mediaPlayer?.start()
                giftCodeDialog?.cancel()
            }
        }
        // Both weekly amounts are converted by AmountUtils.changeF2Y before display. The downline
        // count is shown as a plain string.
        viewModel.agentInfo.observeKt {
            binding.tvCurrentWeekDown.text = AmountUtils.changeF2Y(it.currentWeekTotalRechargeAmount)
            binding.tvLastWeekDown.text = AmountUtils.changeF2Y(it.lastWeekTotalRechargeAmount)
            binding.tvDownCount.text = it.downUserCount.string()
        }
        // Text fields are filled on every update whatever the login state. The branch below then
        // decides which badges and rows are visible.
        viewModel.user.observeKt {
            ImageLoaderHelper.Glide(context)
                .load(it.headUrl.string())
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo)
                .into(binding.ivHead)
            binding.tvUserName.text = it.nickname
            binding.tvUserDesc.text =
                StringHelper.append("用户编号：", it.userNO)
            binding.tvGold.text = AmountUtils.changeF2Y(it.gold)
            binding.tvBalance.text = AmountUtils.changeF2Y(it.balance)
            binding.tvMark.text = AmountUtils.changeF2Y(it.score)
            binding.tvChongchouCard.text = StringHelper.append("重抽卡：", it.reload.string())
            binding.tvCountOrderToSend.text = it.waiSendCount.string()
            binding.tvCountOrderToGet.text = it.waiAcceptCount.string()
            binding.tvCountOrderToFinish.text = it.finishCount.string()
            if (BaseUserManager.isLogin()) {
                binding.llUserDesc.visibility = true.toVisibility()
                // Each order badge appears only for a positive count. For example, waiSendCount 0
                // hides tvCountOrderToSend, while 3 shows "3".
                if (it.waiSendCount > 0) binding.tvCountOrderToSend.show(it.waiSendCount.string())
                else binding.tvCountOrderToSend.hide()
                if (it.waiAcceptCount > 0) binding.tvCountOrderToGet.show(it.waiAcceptCount.string())
                else binding.tvCountOrderToGet.hide()
                if (it.finishCount > 0) binding.tvCountOrderToFinish.show(it.finishCount.string())
                else binding.tvCountOrderToFinish.hide()
                // The red-packet badge lives on the fourth funcList item (index 3).
                // notifyItemChanged(3) redraws only that cell.
                val tools = funcAdapter.data[3]
                // A red-bag count of 0 or less sets badgeText to "", so the tile shows no count.
                if (it.availableRedBagCount > 0) tools.badgeText = it.availableRedBagCount.string()
                else tools.badgeText = ""
                funcAdapter.notifyItemChanged(3)
            } else {
                // When logged out, the name is cleared and the description row and all badges are
                // hidden, so the previous account's figures do not stay on screen.
                binding.tvUserName.text = ""
                binding.llUserDesc.visibility = false.toVisibility()
                binding.tvCountOrderToSend.hide()
                binding.tvCountOrderToGet.hide()
                binding.tvCountOrderToFinish.hide()
                val tools = funcAdapter.data[3]
                tools.badgeText = ""
                funcAdapter.notifyItemChanged(3)
            }
        }
        viewModel.qrcodeUrl.observeKt {
            // A null or empty URL is ignored. Otherwise a dialog loads the image and can be closed
            // with its close button.
            if (!it.isNullOrEmpty()) {
                CustomDialog(requireActivity(), R.layout.dialog_qr_code).run {
                    initView = object : CustomDialog.InitView {
                        override fun initView(view: View) {
                            val binding = DialogQrCodeBinding.bind(view)
                            binding.ibClose.clickWithTrigger {
                                cancel()
                            }
                            ImageLoaderHelper.loadImage(this@run.context, it.string(), binding.ivQrcode)
                        }
                    }
                    show()
                }
            }
        }
        viewModel.shareContent.observeKt {
            // Reads the stored OpenInstall JSON. A parse failure becomes null instead of throwing.
            val openInstall = BaseUserManager.getOpenInstall()
            val data = try {
                JsonHelper.jsonG.fromJson(openInstall, OpenInstallData::class.java)
            } catch (e: Exception) {
                null
            }
            // Only for a logged-in user with parsed data is upId set to the current user's id and
            // the object serialized again. Otherwise null goes to Api.ShareService, which builds
            // the shared link. The page is then shared to a WeChat chat session with the bitmap,
            // title and content.
            val shareData = if (BaseUserManager.isLogin() && data != null) {
                data.upId = UserManager.userInfo?.id
                JsonHelper.toJson(data)
            } else null
            WechatManager.getInstance().wxShare.shareWebSite(
                WxShare.SESSION,
                it.bitmap,
                Api.ShareService(shareData),
                it.title,
                it.content
            )
        }
    }

    /**
     * Fragment show and hide do not call onResume, so a tab switch back to this fragment refreshes
     * user and agent data here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.getUserInfo()
            viewModel.getAgentInfo()
        }
    }

    /**
     * Refreshes on every resume, including the return from the record, login and order activities
     * opened here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getUserInfo()
        viewModel.getAgentInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the last exchange sound player, if one was ever created.
        mediaPlayer?.release()
    }

    /**
     * 初始化刷新
     */
    private fun initRefreshLayout() {
        // The header and footer use the application context, a transparent background and a zero
        // finish duration.
        val mClassicsHeader = ClassicsHeader(BaseApp.context())
        mClassicsHeader.setTextSizeTitle(14f)
        mClassicsHeader.setFinishDuration(0)
        mClassicsHeader.setBackgroundColor(Color.TRANSPARENT)

        val mClassicsFooter = ClassicsFooter(BaseApp.context())
        mClassicsFooter.setTextSizeTitle(14f)
        mClassicsFooter.setFinishDuration(0)
        mClassicsFooter.setBackgroundColor(Color.TRANSPARENT)

        binding.refreshLayout.run {
            // Refresh, load-more, auto-load and overscroll are all turned off, so a drag does not
            // trigger the empty callbacks below.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setEnableOverScrollDrag(false)//是否启用越界拖动（仿苹果效果）
            setEnableOverScrollBounce(false)//是否启用越界回弹
            setHeaderMaxDragRate(5f)
            setRefreshHeader(mClassicsHeader)
            setRefreshFooter(mClassicsFooter)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }
            })
        }
    }

    /**
     * Holds the most recently shown gift-code dialog. It is set after show() in the grid's target
     * 0 branch and cancelled by the exchangeLoadState observer.
     */
    private var giftCodeDialog: CustomDialog? = null

    /**
     * 初始化功能列表
     */
    private fun initFuncListLayout() {
        binding.btnCharge.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
            } else {
                SkipToHelper.initialized(context).skipToActivity(ChargeActivity::class.java)
            }
        }
        // Unlike the other rows, a logged-out tap here opens LoginActivity rather than phone
        // login. A logged-in tap does nothing.
        binding.llUserInfo.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(context).skipToActivity(LoginActivity::class.java)
            }
        }
        binding.llConfig.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
            } else {
                SkipToHelper.initialized(context).skipToActivity(ConfigActivity::class.java)
            }
        }
        // The order rows all open OrderListActivity. llOrderToAll passes no extras, while the
        // three below pass "type" 1, 2 and 3.
        binding.llOrderToAll.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
            } else {
                SkipToHelper.initialized(context).skipToActivity(OrderListActivity::class.java)
            }
        }
        binding.llOrderToSend.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
            } else {
                SkipToHelper.initialized(context).skipToActivity(OrderListActivity::class.java, Bundle().apply {
                    putInt("type", 1)
                })
            }
        }
        binding.llOrderToGet.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
            } else {
                SkipToHelper.initialized(context).skipToActivity(OrderListActivity::class.java, Bundle().apply {
                    putInt("type", 2)
                })
            }
        }
        binding.llOrderFinish.clickWithTrigger {
            if (!BaseUserManager.isLogin()) {
                SkipToHelper.initialized(context).skipToActivity(LoginByPhoneActivity::class.java)
            } else {
                SkipToHelper.initialized(context).skipToActivity(OrderListActivity::class.java, Bundle().apply {
                    putInt("type", 3)
                })
            }
        }

        binding.recyclerViewFunc.run {
            funcAdapter = FuncAdapter().apply {
                onClickListener = object : FuncAdapter.OnclickListener {
                    override fun onItemClick(data: Tools) {
                        // A String target names an activity. When the tile has needLogin set and
                        // the user is logged out, phone login opens instead and the handler
                        // returns. Otherwise the activity is opened with the tile's args bundle
                        // when one is present.
                        val target = data.target
                        if (target is String) {
                            if (data.needLogin) {
                                if (!BaseUserManager.isLogin()) {
                                    SkipToHelper.initialized(this@apply.context)
                                        .skipToActivity(LoginByPhoneActivity::class.java)
                                    return
                                }
                            }
                            val args = data.args
                            if (args != null) SkipToHelper.initialized(this@apply.context).skipToActivity(
                                target,
                                args
                            )
                            else SkipToHelper.initialized(this@apply.context).skipToActivity(target)
                        } else if (target is Int) {
                            // Int targets 0 to 3 each start a different action. Any other Int, or
                            // a target of another type, does nothing.
                            if (target == 0) {
                                CustomDialog(
                                    requireActivity(),
                                    R.layout.dialog_gift_code
                                ).run {
                                    initView = object : CustomDialog.InitView {
                                        override fun initView(view: View) {
                                            val binding = DialogGiftCodeBinding.bind(view)
                                            binding.ibClose.clickWithTrigger {
                                                cancel()
                                            }
                                            // An empty user-number field is ignored. Otherwise the
                                            // exchange request starts, and the dialog stays open
                                            // until exchangeLoadState reports success or failure.
                                            binding.btnGive.clickWithTrigger {
                                                if (ViewUtils.getText(binding.etUserNo).isEmpty()) return@clickWithTrigger
                                                viewModel.exchange(ViewUtils.getText(binding.etUserNo))
                                            }
                                        }
                                    }
                                    show()
                                    giftCodeDialog = this
                                }
                            } else if (target == 1) {
                                val wxApi = WechatManager.getInstance().wxApi
                                // Customer-service chat opens only when the installed WeChat
                                // supports SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT. The chat URL comes
                                // from Api.CustomerService.
                                if (wxApi.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                                    val req = WXOpenCustomerServiceChat.Req()
                                    req.corpId = "YOUR_CORP_ID"
                                    req.url = Api.CustomerService()
                                    wxApi.sendReq(req)
                                } else {
                                    ToastHelper.show("不支持拉起客服会话")
                                }
                            } else if (target == 2) {
                                viewModel.getWechatGroupImg()
                            } else if (target == 3) {
                                // Asks the view model for share content, which the shareContent
                                // observer above sends to WeChat.
                                viewModel.getShareContent()
                            }
                        }
                    }
                }
            }
            // The decoration's column count must match the GridLayoutManager span of 4, so change
            // both together.
            addItemDecoration(GridItemDecoration().apply {
                column = 4
            })
            layoutManager = GridLayoutManager(context, 4)
            adapter = funcAdapter
        }
    }
}
