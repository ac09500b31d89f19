/*
 * Holds the state of a recharge screen as LiveData: a fixed list of recharge packages, payment
 * methods fetched from PayRepository, the current user and a created pay order. getChargeList
 * builds the packages locally and preselects the first amount. getPayWayList decorates the fetched
 * methods and records the selected one in payWay. createPayOrder reads amount and payWay, so both
 * must be set before it runs.
 */
package com.bridalix.app.ui.activity.charge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bridalix.app.R
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.ChargeAmount
import com.bridalix.app.bean.PayOrder
import com.bridalix.app.bean.PayWay
import com.bridalix.app.bean.User
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.PayRepository
import com.bridalix.app.repository.UserRepository

class ChargeViewModel : BaseViewModel() {
    var payWay: PayWay? = null
    private val ucRepository: UserRepository by lazy { UserRepository() }
    private val payRepository: PayRepository by lazy { PayRepository() }

    private val _payOrder: MutableLiveData<PayOrder> by lazy { MutableLiveData() }
    val payOrder: MutableLiveData<PayOrder> = _payOrder

    private val _chargeList = MutableLiveData<List<ChargeAmount>>()
    val chargeList: MutableLiveData<List<ChargeAmount>> = _chargeList

    private val _payWayList = MutableLiveData<List<PayWay>>()
    val payWayList: MutableLiveData<List<PayWay>> = _payWayList

    /**
     * Starts at 0 until getChargeList or setAmount sets it; values follow ChargeAmount.amount,
     * which is 100 per dou.
     */
    private val _amount = MutableLiveData(0L)
    val amount: MutableLiveData<Long> = _amount
    fun setAmount(amount: Long) {
        _amount.setValue(amount)
    }


    private val _user = MutableLiveData<User>()
    val user: LiveData<User> = _user

    // JVM name differs from the chargeList property getter to avoid a signature clash
    @JvmName("getChargeList_2")
    fun getChargeList() {
        // Seven fixed packages where amount is always 100 times dou, e.g. dou 48 gives amount
        // 4800.
        val list = listOf(
            ChargeAmount().apply {
                dou = 10
                amount = 100 * dou
            },
            ChargeAmount().apply {
                dou = 48
                amount = 100 * dou
            },
            ChargeAmount().apply {
                dou = 98
                amount = 100 * dou
            },
            ChargeAmount().apply {
                dou = 198
                amount = 100 * dou
            },
            ChargeAmount().apply {
                dou = 488
                amount = 100 * dou
            },
            ChargeAmount().apply {
                dou = 998
                amount = 100 * dou
            },
            ChargeAmount().apply {
                dou = 1888
                amount = 100 * dou
            },
        )
        // The first package's amount (1000) is set before the list is published, so the first
        // entry starts as the chosen amount.
        _amount.setValue(list[0].amount)
        _chargeList.setValue(list)
    }

    // JVM name differs from the payWayList property getter to avoid a signature clash
    @JvmName("getPayWayList_2")
    fun getPayWayList() {
        launchOnUI({
            val tempList = payRepository.getPayTypeList()
            // Items are changed in place before publishing: payType 0, 1, 2 and 9 get an icon and
            // the same description, 1 and 9 share one icon, and any other type keeps its fetched
            // values.
            tempList.forEach() {
                when (it.payType) {
                    0 -> {
                        it.iconRes = R.mipmap.icon_wechat
                        it.desc = "赠送1%充值金额"
                    }
                    1 -> {
                        it.iconRes = R.mipmap.icon_alipay
                        it.desc = "赠送1%充值金额"
                    }
                    2 -> {
                        it.iconRes = R.mipmap.icon_bankcard
                        it.desc = "赠送1%充值金额"
                    }
                    9 -> {
                        it.iconRes = R.mipmap.icon_alipay
                        it.desc = "赠送1%充值金额"
                    }
                }
                // If several items have selected == 1 the last wins; if none does, payWay keeps
                // its earlier value, which starts as null.
                if (it.selected == 1) {
                    payWay = it
                }
            }
            _payWayList.setValue(tempList)
        }, {})
    }

    fun getUserInfo() {
        launchOnUI({
            // A logged-out user gets an empty User with no repository call.
            val user = if (BaseUserManager.isLogin()) {
                ucRepository.getUser()
            } else {
                User()
            }
            _user.postValue(user)
        }, {})
    }

    fun createPayOrder() {
        launchOnUI({
            _loadState.value = LoadState.Loading()
            // The !! operators throw if amount or payWay is null, so Success is skipped and the
            // second lambda sets Fail with the message.
            _payOrder.value = payRepository.createPayOrder(amount.value!!, payWay!!.payType)
            _loadState.value = LoadState.Success()
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }
}
