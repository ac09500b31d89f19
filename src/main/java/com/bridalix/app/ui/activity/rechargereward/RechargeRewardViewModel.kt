/*
 * Fetches the recharge reward list, claims a reward by id and reads today's recharge amount
 * through one repository, publishing results as LiveData alongside the inherited refresh and load
 * states.
 */
package com.bridalix.app.ui.activity.rechargereward

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.RechargeReward
import com.bridalix.app.data.ErrorResp
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.RechargeRewardRepository

class RechargeRewardViewModel : BaseViewModel() {

    private val rechargeRewardRepository: RechargeRewardRepository by lazy { RechargeRewardRepository() }

    /**
     * Starts at 0 so observers have a value before getTodayRecharge returns.
     */
    private val _todayCharge = MutableLiveData<Long>(0L)
    val todayCharge: MutableLiveData<Long> = _todayCharge

    private val _list = MutableLiveData<List<RechargeReward>>()
    val list: MutableLiveData<List<RechargeReward>> = _list

    /**
     * 获取充值奖励列表
     */
    fun getList() {
        launchOnUI({
            val result = rechargeRewardRepository.getList()
            _list.value = result
            // Refresh ends only after the list is posted, so the layout stops loading with new
            // data shown.
            _refreshState.value = RefreshLayoutState.LoadFinish
        }, { it: ErrorResp ->
            _refreshState.value = RefreshLayoutState.LoadFinish
            // Refresh has already been ended above, so a failed fetch never leaves the layout
            // spinning.
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    /**
     * 领取充值活动
     * @param id
     */
    fun get(id: String) {
        launchOnUI({
            // Success with its fixed message is set only if the claim call returns without error.
            _loadState.value = LoadState.Loading()
            rechargeRewardRepository.get(id)
            _loadState.value = LoadState.Success("领取成功")
        }, { it: ErrorResp ->
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    /**
     * 获取今日充值额度
     */
    fun getTodayRecharge() {
        launchOnUI({
            val result = rechargeRewardRepository.getTodayRecharge()
            _todayCharge.value = result
        }, {

        })
    }

}
