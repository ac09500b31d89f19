/*
 * Backs a "my" screen: it exposes LiveData for the user, a code exchange, share content, a QR code
 * URL and agent figures, plus a fixed list of tool entries. Every public method runs its work
 * through launchOnUI with two blocks, where the second receives the failure. Most methods set the
 * shared _loadState to Loading and then to Success or Fail. getUserInfo and getAgentInfo skip the
 * repositories when BaseUserManager reports no login and publish empty objects instead.
 */
package com.bridalix.app.ui.fragment.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bridalix.app.R
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.AgentInfo
import com.bridalix.app.bean.ShareContent
import com.bridalix.app.bean.Tools
import com.bridalix.app.bean.User
import com.bridalix.app.data.LoadState
import com.bridalix.app.ext.string
import com.bridalix.app.repository.AgentRepository
import com.bridalix.app.repository.UserRepository
import com.bridalix.app.repository.VersionRepository
import com.bridalix.app.repository.VoucherRepository
import com.bridalix.app.ui.activity.address.AddressListActivity
import com.bridalix.app.ui.activity.aptitude.PlatformAptitudeActivity
import com.bridalix.app.ui.activity.box.BoxOpenRecordActivity
import com.bridalix.app.ui.activity.diy.DiyActivity
import com.bridalix.app.ui.activity.give.GiveRecordActivity
import com.bridalix.app.ui.activity.goods.GoodsScoreActivity
import com.bridalix.app.ui.activity.prize.PrizeListActivity
import com.bridalix.app.ui.activity.redpack.RedBagActivity
import com.bridalix.app.ui.activity.sign.SignActivity
import com.bridalix.app.ui.activity.synthesis.CrownActivity
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.BitmapHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyViewModel : BaseViewModel() {


    /**
     * Repositories are created lazily, on the first call that needs them.
     */
    private   val  ucRepository  by lazy { UserRepository() }
    private   val  voucherRepository  by lazy { VoucherRepository() }

    private val  agentRepository by lazy { AgentRepository() }
    private val  versionRepository by lazy { VersionRepository() }

    /**
     * Exchange progress is kept apart from _loadState, which the other calls share, so exchange
     * observers see only exchange results.
     */
    private val _exchangeLoadState by lazy { MutableLiveData<LoadState>() }
    val exchangeLoadState = _exchangeLoadState

    private val _shareContent = MutableLiveData<ShareContent>()
    val shareContent = _shareContent

    /**
     * Each entry ends with either an activity class name or a numeric code. Ids 4, 7, 10 and
     * the later ones are appended, so an id is not a list index and the red-packet entry stays at
     * index 3.
     */
    val  funcList = mutableListOf(
        Tools(1, R.mipmap.vuesax_directbox_notif, "赠送记录", GiveRecordActivity::class.java.name),
        Tools(2, R.mipmap.vuesax_box, "开盒记录", BoxOpenRecordActivity::class.java.name),
        Tools(3, R.mipmap.vuesax_location, "收货信息", AddressListActivity::class.java.name),
        Tools(5, R.mipmap.vuesax_dollar_circle, "现金红包", RedBagActivity::class.java.name),
        Tools(6, R.mipmap.vuesax_ticket_star, "惊喜兑换", 0),
        Tools(8, R.mipmap.vuesax_buy_crypto, "加入社群",  2),
        Tools(9, R.mipmap.vuesax_score, "积分商城",  GoodsScoreActivity::class.java.name),
        Tools(11, R.mipmap.vuesax_award, "分享", 3),
        Tools(4, R.mipmap.icon_crown, "皇冠合成", CrownActivity::class.java.name),
        Tools(7, R.mipmap.icon_diy, "梦想DIY", DiyActivity::class.java.name),
        Tools(10, R.mipmap.icon_lottery, "福利抽奖", PrizeListActivity::class.java.name),
        Tools(12, R.mipmap.vuesax_book, "平台资质", PlatformAptitudeActivity::class.java.name, needLogin = false),
        Tools(13, R.mipmap.icon_sign_in, "每日签到", SignActivity::class.java.name)
    )



    private val  _user = MutableLiveData<User>()
    val  user : LiveData<User>  = _user

    private val  _qrcodeUrl = MutableLiveData<String>()
    val  qrcodeUrl   = _qrcodeUrl

    private val _agentInfo = MutableLiveData<AgentInfo>()
    val agentInfo = _agentInfo

    /**
     * The error block is empty, so a failed fetch leaves the current user value unchanged.
     * postValue is used here, while the other methods set values directly.
     */
    fun  getUserInfo() = launchOnUI (
         {
             // When logged out, observers get a default User and no network request is made.
             val  user = if (!BaseUserManager.isLogin())  User() else ucRepository.getUser()
             _user.postValue(user)

         }, {

         }
     )

    fun  exchange(code: String) = launchOnUI ({
        _exchangeLoadState.value = LoadState.Loading()
        // The repository result goes through string(...) and then AmountUtils.changeF2Y, and that
        // text becomes the Success payload.
        val  ret  = voucherRepository.exchange(code)
        _exchangeLoadState.value = LoadState.Success(AmountUtils.changeF2Y(string(ret)))
    }, {
        _exchangeLoadState.value = LoadState.Fail(it.message)
    })

    /**
     * Fetches the WeChat info first and then refreshes the user, so observers of user pick up the
     * new account data.
     */
    fun  getWxUserInfo(code:String)= launchOnUI ({
        _loadState.value =  LoadState.Loading()
        ucRepository.getWechatInfo(code)
        // This starts a separate launch, so Success below can be set before the user refresh
        // finishes. A refresh failure is not reported through _loadState.
        getUserInfo()
        _loadState.value = LoadState.Success("获取成功")
    }, {
        _loadState.value = LoadState.Fail(it.message)
    })

    fun  getWechatGroupImg() = launchOnUI ({
        _loadState.value =  LoadState.Loading()
        // The repository result is converted with string(...) before it is published as the QR
        // code URL.
        _qrcodeUrl.value = string(ucRepository.getWechatGroupImg())
        _loadState.value = LoadState.Success()
    }, {
        _loadState.value = LoadState.Fail(it.message)
    })

    fun  getShareContent ()   = launchOnUI ({
        _loadState.value = LoadState.Loading()
        // The title and content are fixed text. Only the bitmap needs background work.
        val  shareContent = ShareContent()
        shareContent.title = "示例盲盒，必中奖品"
        shareContent.content  = "每天体验抽奖的快乐"
        // Loading and scaling the logo to 256 by 256 runs on the IO dispatcher. The result comes
        // back to the launching context before it is assigned.
        shareContent.bitmap  =   withContext(Dispatchers.IO) { BitmapHelper.zoomBitmap(BitmapHelper.getBitmap(R.mipmap.logo), 256, 256) }
        _shareContent.value = shareContent
        _loadState.value = LoadState.Success()
    }, {
        _loadState.value = LoadState.Fail(it.message)
    })

    fun   getAgentInfo()  = launchOnUI ({
        // When logged out, an empty AgentInfo is published and no repository calls are made.
        if (!BaseUserManager.isLogin()) {
            _agentInfo.value = AgentInfo()
        } else  {
            val agentInfo = AgentInfo()
            // The three figures are fetched one after another. If any call throws, _agentInfo is
            // not updated, because the error block is empty.
            agentInfo.currentWeekTotalRechargeAmount =
                agentRepository.getCurrentWeekTotalRechargeAmount()
            agentInfo.downUserCount = agentRepository.getDownUserCount()
            agentInfo.lastWeekTotalRechargeAmount =
                agentRepository.getLastWeekTotalRechargeAmount()
            _agentInfo.value = agentInfo
        }
    }, {

    })

}
