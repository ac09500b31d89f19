/*
 * Holds the state of a box-opening screen as LiveData: the current box, the open count, the chosen
 * red packet, the amounts derived from them, the open result, and user and engine info. Changing
 * the count or the packet reruns calculate, which fills amount and amountFinal from the box price.
 * The network methods run inside launchOnUI and write back into the same LiveData. Most of them
 * read the box id with !!, so a box must be set through setBox first. getRedBag also needs
 * calculate to have produced a positive amount.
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

class CardResultViewModel : BaseViewModel() {
    private val userRepository: UserRepository by lazy {
        UserRepository()
    }
    private val boxRepository: BoxRepository by lazy {
        BoxRepository()
    }

    private val redBagRepository: RedBagRepository by lazy {
        RedBagRepository()
    }


    private val _user = MutableLiveData<User>()
    val user: MutableLiveData<User>
        get() = _user


    private val _currentBox = MutableLiveData<Box>()
    val currentBox: MutableLiveData<Box>
        get() = _currentBox

    private val _engine = MutableLiveData<BoxEngine>()
    val engine: MutableLiveData<BoxEngine>
        get() = _engine


    //选中的红包
    private val _redPacketResp = MutableLiveData<RedPacket>()
    val redPacketResp: MutableLiveData<RedPacket>
        get() = _redPacketResp

    //开启结果
    private val _openResult = MutableLiveData<OpenResult>()
    val openResult: MutableLiveData<OpenResult>
        get() = _openResult


    //开启的数量
    private val _buyCount = MutableLiveData<Int>(0)
    val buyCount: MutableLiveData<Int>
        get() = _buyCount

    //订单总金额
    private val _amount = MutableLiveData<Long>(0)
    val amount: MutableLiveData<Long>
        get() = _amount

    //计算所有优惠券后的最终金额
    private val _amountFinal = MutableLiveData<Long>(0)
    val amountFinal: MutableLiveData<Long>
        get() = _amountFinal


    /**
     * When true, openBoxResult sends the reloadId of the previous open result; when false, it
     * sends null.
     */
    var reload = false

    fun setOpenResult(or: OpenResult) {
        //按等级排序
        if (or.list.size > 1) {
            // Results are sorted by ascending level before being published.
            or.list = or.list.sortedBy { it.level }
        }
        _openResult.value = or
    }

    //根据传入的红包设置选中的红包
    fun setSelectRedPacket(rp: RedPacket) {
        _redPacketResp.value = rp
        calculate()
    }

    //设置开启次数
    fun setBuyCount(count: Int) {
        _buyCount.value = count
        calculate()
    }

    /**
     * 开启次数加 1
     */
    fun addBuyCount() {
        // addBuyCount and cutBuyCount keep the count between 1 and 50, but setBuyCount stores any
        // value without checking.
        if (_buyCount.value!! >= 50)
            return
        _buyCount.value = _buyCount.value!! + 1
        // Only the step methods copy the new count into remmenberOpenCount; setBuyCount does not.
        remmenberOpenCount = _buyCount.value!!
        calculate()
    }

    /**
     * 开启次数减 1
     */
    fun cutBuyCount() {
        if (_buyCount.value!! <= 1)
            return
        _buyCount.value = _buyCount.value!! - 1
        remmenberOpenCount = _buyCount.value!!
        calculate()
    }

    /**
     * 计算红包抵扣
     */
    fun calculate() {
        // Without a box, both amounts keep their previous values, which start at 0.
        if (_currentBox.value == null)
            return
        //总金额
        _amount.value = _buyCount.value!!.toLong() * currentBox.value!!.price
        //计算红包抵扣后的金额
        if (_redPacketResp.value == null) {
            _amountFinal.value = _amount.value
            return
        }
        // Example: 3 opens at price 1000 gives amount 3000; a packet of 500 gives amountFinal
        // 2500. With no packet selected, amountFinal equals amount.
        _amountFinal.value = _amount.value!! - _redPacketResp.value!!.amount

    }


    fun getUserInfo() {
        launchOnUI({
            var user: User = User()
            // A logged-out user gets an empty User object, so observers still receive a value.
            if (BaseUserManager.isLogin()) {
                user = userRepository.getUser()
            }
            _user.postValue(user)
        }, {
        })
    }

    fun fetchBoxItem() {
        launchOnUI({
            // If no box was set, the !! throws and the failure handler turns it into
            // LoadState.Fail.
            val box = boxRepository.getBoxDetail(_currentBox.value?.id!!)
            _currentBox.value = box
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun getEnergyInfo() {
        launchOnUI({
            // The error callback is empty, so a failed request leaves engine unchanged and gives
            // no load state.
            _engine.value = boxRepository.getEnergyInfo(_currentBox.value?.id!!)
        }, {
        })
    }


    //获取默认的红包
    fun getRedBag() {
        launchOnUI({
            if (!BaseUserManager.isLogin())
                return@launchOnUI
            // amount stays 0 until calculate has run with a box and a positive count, so no
            // request is made before then.
            if (_amount.value!! <= 0)
                return@launchOnUI
            val redPacket =
                redBagRepository.getDefaultUseRedBag(_currentBox.value?.id!!, _amount.value!!)
            if (redPacket != null)
                _redPacketResp.value = redPacket
            else {
                // An empty RedPacket is stored when there is no default packet. This path does not
                // call calculate, so amountFinal is not recomputed here.
                _redPacketResp.value = RedPacket()
            }
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }


    fun openBoxResult() {
        launchOnUI({
            _loadState.value = LoadState.Loading()
            // The request sends the box id, the count, the remembered open type, the selected
            // packet id (null if none) and, only when reload is set, the previous reloadId.
            _openResult.value = boxRepository.openBox(
                _currentBox.value?.id!!,
                _buyCount.value!!,
                remmenberOpenType,
                redPacketResp.value?.id,
                if (reload) _openResult.value?.reloadId else null
            )
            _loadState.value = LoadState.Success()
            // The refresh event goes out only after the result has been stored and Success has
            // been set.
            LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_STORE")
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }


    fun setBox(box: Box) {
        launchOnUI({
            // Setting the box does not call calculate, so the amounts update only on the next
            // change to the count or the packet.
            _currentBox.value = box
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }

}
