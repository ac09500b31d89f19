/*
 * Runs a bank-card recharge flow: it loads the bank list, then checks that the chosen bank's card
 * is bound and requests a prepay token for the amount, then confirms payment with an SMS code and
 * that token. Each step runs through launchOnUI and reports general progress on _loadState, plus a
 * separate LiveData for its own outcome. confirmPay depends on an earlier successful prePay,
 * because it refuses an empty token.
 */
package com.bridalix.app.ui.activity.charge

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Bank
import com.bridalix.app.data.LoadState
import com.bridalix.app.data.LoadState.Fail
import com.bridalix.app.data.LoadState.Loading
import com.bridalix.app.data.LoadState.Success
import com.bridalix.app.repository.PayRepository

class BankListViewModel : BaseViewModel() {

    private val payRepository: PayRepository by lazy { PayRepository() }

    //充值金额
    var amount: Long = 0L

    private val _bankList = MutableLiveData<List<Bank>>()
    val bankList: MutableLiveData<List<Bank>> = _bankList

    //当前所选银行卡
    var bank: Bank? = null

    val _bindState: MutableLiveData<LoadState> by lazy { MutableLiveData() }
    val bindState: MutableLiveData<LoadState> = _bindState

    val _prePayState: MutableLiveData<LoadState> by lazy { MutableLiveData() }
    val prePayState: MutableLiveData<LoadState> = _prePayState

    val _confirmPayState: MutableLiveData<LoadState> by lazy { MutableLiveData() }
    val confirmPayState: MutableLiveData<LoadState> = _confirmPayState

    //prepay回调会返回这个参数
    var token: String = ""

    /**
     * On success the list is published before _loadState turns to Success; any thrown error
     * becomes Fail carrying the exception message.
     */
    fun getBankList() {
        launchOnUI(
            block = {
                val result = payRepository.getBankList()
                _bankList.value = result
                _loadState.value = Success()
            },
            error = {
                _loadState.value = Fail(it.message)
            }
        )
    }

    fun prePay() {
        launchOnUI(
            block = {
                if (bank?.id.isNullOrEmpty()) {
                    _loadState.value = Fail("请选择银行")
                    return@launchOnUI
                }
                _loadState.value = Loading()
                val ifBindCard = payRepository.getIfBindCard(bank?.id!!)
                if (!ifBindCard) {
                    // For an unbound card no token is requested and _loadState is left at Loading;
                    // only bindState reports the failure.
                    _bindState.value = Fail("")
                } else {
                    // The token kept here is what confirmPay later sends with the SMS code.
                    token = payRepository.prePay(bank?.id!!, amount)
                    _loadState.value = Success()
                    _prePayState.value = Success()
                }
            },
            error = {
                _loadState.value = Fail(it.message)
            }
        )
    }

    fun confirmPay(smsCode: String) {
        launchOnUI(
            block = {
                if (bank?.id.isNullOrEmpty()) {
                    _loadState.value = Fail("请选择银行")
                    return@launchOnUI
                }
                if (token.isEmpty()) {
                    _loadState.value = Fail("token为空，请重新获取验证码")
                    return@launchOnUI
                }
                _loadState.value = Loading()
                payRepository.confirmPay(bank?.id!!, smsCode, token)
                _loadState.value = Success()
                _confirmPayState.value = Success()
            },
            error = {
                _loadState.value = Fail(it.message)
            }
        )
    }

}
