/*
 * Holds the state of the box-opening result screen as LiveData: the user, the current box, energy,
 * the selected red packet, the open result, the purchase count and the two payment amounts. setBox
 * must run before fetchBoxItem, getEnergyInfo, getRedBag and openBoxResult, because each reads the
 * current box id with !! and throws without it. Count changes and red packet selection call
 * calculate, which derives the payable amounts from count, box price and packet amount.
 * openBoxResult drives the load state and, on success, broadcasts a store refresh over
 * LiveDataBus.
 */
package com.bridalix.app.ui.activity.box

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Box
import com.bridalix.app.bean.BoxEngine
import com.bridalix.app.bean.OpenResult
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.bean.User
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.ext.remmenberOpenType
import com.bridalix.app.ext.remmenberOpenCount
import com.bridalix.app.repository.BoxRepository
import com.bridalix.app.repository.RedBagRepository
import com.bridalix.app.repository.UserRepository

/**
 * 开箱结果 VM
 */
class BoxResultViewModel : BaseViewModel() {

    /**
     * Each repository is created lazily on first use.
     */
    private val userRepository by lazy { UserRepository() }
    private val boxRepository by lazy { BoxRepository() }
    private val redBagRepository by lazy { RedBagRepository() }

    // 用户信息
    private val _user = MutableLiveData<User>()
    val user: MutableLiveData<User>
        get() = _user

    // box
    private val _currentBox = MutableLiveData<Box>()
    val currentBox: MutableLiveData<Box>
        get() = _currentBox

    // 充能能量
    private val _engine = MutableLiveData<BoxEngine>()
    val engine: MutableLiveData<BoxEngine>
        get() = _engine

    // 当前选中红包
    private val _redPacketResp = MutableLiveData<RedPacket>()
    val redPacketResp: MutableLiveData<RedPacket>
        get() = _redPacketResp

    // 开箱结果
    private val _openResult = MutableLiveData<OpenResult>()
    val openResult: MutableLiveData<OpenResult>
        get() = _openResult

    // 购买箱子数量
    private val _buyCount = MutableLiveData<Int>(0)
    val buyCount: MutableLiveData<Int> get() = _buyCount

    // 需支付
    private val _amount = MutableLiveData<Long>(0)
    val amount: MutableLiveData<Long> get() = _amount

    // 最终支付
    private val _amountFinal = MutableLiveData<Long>(0)
    val amountFinal: MutableLiveData<Long> get() = _amountFinal

    // 重新开启此箱：开箱时携带上次开箱结果的 reloadId
    var reload: Boolean = false

    /**
     * sortedBy is stable, so items of equal level keep their returned order; empty and single-item
     * lists are stored as given.
     */
    fun setOpenResult(or: OpenResult) {
        // 按等级排序
        if (or.list.size > 1) {
            // Replaces the list with a sorted copy, so the caller's OpenResult is reordered too.
            or.list = or.list.sortedBy { it.level }
        }
        _openResult.value = or
    }

    fun setSelectRedPacket(rp: RedPacket) {
        _redPacketResp.value = rp
        calculate()
    }

    // 设置购买箱子数量
    fun setBuyCount(count: Int) {
        this._buyCount.value = count
        calculate()
    }

    // 增加购买箱子数量，最大50
    fun addBuyCount() {
        // addBuyCount and cutBuyCount keep the count within 1..50 and persist it, while
        // setBuyCount accepts any value and does not persist it.
        if (_buyCount.value!! >= 50) return
        this._buyCount.value = _buyCount.value!! + 1
        // 更新上次购买数量
        remmenberOpenCount = _buyCount.value!!
        calculate()
    }

    // 减少购买箱子数量，最小1
    fun cutBuyCount() {
        if (_buyCount.value!! <= 1) return
        this._buyCount.value = _buyCount.value!! - 1
        // 更新上次购买数量
        remmenberOpenCount = _buyCount.value!!
        calculate()
    }

    // 计算最终支付金额
    fun calculate() {
        if (_currentBox.value == null) {
            return
        }
        // Example: count 3 and price 100 give amount 300, and a packet of 50 then gives
        // amountFinal 250; with no packet selected, amountFinal keeps its previous value,
        // initially 0.
        _amount.value = _buyCount.value!! * _currentBox.value!!.price
        if (_redPacketResp.value == null) {
            return
        }
        _amountFinal.value = _amount.value!! - _redPacketResp.value!!.amount
    }


    /**
     * get 用户信息
     */
    fun getUserInfo() {
        launchOnUI({
            // A logged-out user gets an empty User posted without any network call.
            val user = if (!BaseUserManager.isLogin()) {
                User()
            } else {
                userRepository.getUser()
            }
            _user.postValue(user)
        }, {})
    }


    /**
     * 获取box
     */
    fun fetchBoxItem() {
        launchOnUI({
            // The fetched detail replaces the box but calculate is not re-run, so amount reflects
            // a new price only after the next count or packet change.
            _currentBox.value = boxRepository.getBoxDetail(_currentBox.value?.id!!)
        }, { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    /**
     * 获取能量
     */
    fun getEnergyInfo() {
        launchOnUI({
            _engine.value = boxRepository.getEnergyInfo(_currentBox.value?.id!!)
        }, {})
    }

    /**
     * 获取红包
     */
    fun getRedBag() {
        launchOnUI({
            if (!BaseUserManager.isLogin()) {
                // 未登录不获取红包
                return@launchOnUI
            }
            // amount stays 0 until calculate has run with a box set, so calling this earlier
            // fetches nothing.
            if (_amount.value!! <= 0) {
                return@launchOnUI
            }
            var packet = redBagRepository.getDefaultUseRedBag(_currentBox.value?.id!!, _amount.value!!)
            if (packet == null) {
                // An empty RedPacket stands in for no default packet; assigning it here skips
                // calculate, so amountFinal is not refreshed.
                packet = RedPacket()
            }
            _redPacketResp.value = packet
        }, { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    /**
     * 开箱
     */
    fun openBoxResult() {
        launchOnUI({
            _loadState.value = LoadState.Loading()
            // When reload is set, the reloadId of the previously stored result is sent; the packet
            // id is null if none was selected.
            _openResult.value = boxRepository.openBox(
                _currentBox.value?.id!!,
                _buyCount.value!!,
                remmenberOpenType,
                redPacketResp.value?.id,
                if (reload) _openResult.value?.reloadId else null
            )
            // Success is set only after openBox returns; any thrown error goes to the second
            // lambda, which sets Fail instead.
            _loadState.value = LoadState.Success()

            // 发送刷新通知
            LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_STORE")
        }, { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    /**
     * 设置当前 box
     */
    fun setBox(box: Box) {
        launchOnUI({
            // Setting the box does not trigger calculate, so the amounts update on the next count
            // or packet change.
            _currentBox.value = box
        }, { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        })
    }
}
