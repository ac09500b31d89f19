/*
 * Loads VIP goods, VIP level settings and the user's VIP progress, and submits VIP goods
 * purchases, publishing each result to LiveData for the UI. Every call runs through launchOnUI,
 * whose second block handles failures. getUserInfo reads the user first, then the level list, and
 * works out the target level and the amount still needed from both.
 */
package com.bridalix.app.ui.activity.vip

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.User
import com.bridalix.app.bean.VipConfig
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GoodsRepository
import com.bridalix.app.repository.UserRepository
import com.bridalix.app.repository.VipRepository
import kotlin.math.abs

class VipViewModel : BaseViewModel() {

    private val vipRepository by lazy { VipRepository() }

    private val goodsRepository by lazy { GoodsRepository() }

    private val userRepository by lazy { UserRepository() }

    private val _list = MutableLiveData<List<Goods>>()
    val list: MutableLiveData<List<Goods>> = _list

    private val _listConfig = MutableLiveData<List<VipConfig>>()
    val listConfig: MutableLiveData<List<VipConfig>> = _listConfig

    //下一等级（已是最高等级时为当前等级）
    private val _config = MutableLiveData<VipConfig>()
    val config: MutableLiveData<VipConfig> = _config

    //当前等级
    private val _vipLevel = MutableLiveData(0)
    val vipLevel: MutableLiveData<Int> = _vipLevel

    private val _limitBuy = MutableLiveData(0)
    val limitBuy: MutableLiveData<Int> = _limitBuy

    private val _vipAmount = MutableLiveData(0L)
    val vipAmount: MutableLiveData<Long> = _vipAmount

    private val _vipAmountNeed = MutableLiveData(0L)
    val vipAmountNeed: MutableLiveData<Long> = _vipAmountNeed

    private val _buyState by lazy { MutableLiveData<LoadState>() }
    val buyState: MutableLiveData<LoadState> = _buyState

    fun getList() {
        launchOnUI(block = {
            val list = goodsRepository.getVipGoodsList()
            _list.value = list
            _refreshState.value = RefreshLayoutState.LoadFinish
        }, {
            _refreshState.value = RefreshLayoutState.LoadFinish
            // Only this loader reports its failure to loadState; getVipConfigList just ends the
            // refresh.
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun getVipConfigList() {
        launchOnUI(block = {
            val list = vipRepository.getVipConfigList()
            _listConfig.value = list
            _refreshState.value = RefreshLayoutState.LoadFinish
        }, {
            _refreshState.value = RefreshLayoutState.LoadFinish
        })
    }

    fun getUserInfo() {
        launchOnUI(block = {
            val user = if (!BaseUserManager.isLogin()) {
                // Logged-out users get a default User, so level and amounts come from its defaults
                // rather than from the server.
                User()
            } else {
                userRepository.getUser()
            }
            _vipLevel.value = user.vip
            _limitBuy.value = user.vipBuyLimit
            _vipAmount.value = user.vipAmount

            val vipConfigList = vipRepository.getVipConfigList()
            _listConfig.value = vipConfigList
            val targetVip = getNextOrCurrentVip(_listConfig.value, user.vip)
            if (targetVip.isLast) {
                // Null tells observers there is no higher level to reach.
                _vipAmountNeed.value = null
            } else {
                // Example: an amount of 300 and a next-level upAmount of 1000 give 700.
                _vipAmountNeed.value = abs(user.vipAmount - targetVip.upAmount)
            }
            _config.value = targetVip
        }, {})
    }

    fun vipGoodsBuy(goodsId: String, vipLevel: Int, count: Int) {
        launchOnUI(block = {
            _buyState.value = LoadState.Loading()
            goodsRepository.vipGoodsBuy(
                goodsId = goodsId,
                count = count,
                vip = vipLevel
            )
            _buyState.value = LoadState.Success(message = "购买成功")
        }, {
            _buyState.value = LoadState.Fail(message = it.message)
        })
    }

    //按照当前vip等级，查找下一等级；没有下一等级时返回当前等级并标记为最后一级
    private fun getNextOrCurrentVip(
        vipConfigList: List<VipConfig>?,
        curVip: Int
    ): VipConfig {
        // The also applies only to the fallback lookup, so isLast is set only when no next level
        // exists, and it changes that config object inside the list. Example: with levels 1 to 3,
        // curVip 2 returns level 3, and curVip 3 returns level 3 marked last. If neither level is
        // listed, !! throws, and getUserInfo's empty error block leaves config and vipAmountNeed
        // unchanged.
        return vipConfigList?.firstOrNull { it.vip == curVip + 1 }
            ?: vipConfigList?.firstOrNull { it.vip == curVip }!!
            .also { it.isLast = true }
    }
}
