/*
 * Drives a two-step bank card binding. preBindCard checks the holder's name, ID number, card
 * number and phone, then asks the repository for an smsNo and keeps it. confirmBindCard sends the
 * SMS code with bankId and that smsNo. Both methods report progress and errors through the shared
 * _loadState, and signal completion on their own LiveData, so confirmBindCard must follow a
 * successful preBindCard.
 */
package com.bridalix.app.ui.activity.charge

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.PayRepository
import com.bridalix.app.utils.ValidatorHelper

class BankBindViewModel : BaseViewModel() {

    private val payRepository: PayRepository by lazy { PayRepository() }
    val _prebindState by lazy { MutableLiveData<LoadState>() }
    /**
     * Holds the same MutableLiveData object as _prebindState, so observers of either see the same
     * values.
     */
    val prebindState = _prebindState
    val _confirmbindState by lazy { MutableLiveData<LoadState>() }
    val confirmbindState = _confirmbindState
    /**
     * Only read here, when confirmBindCard passes it to the repository.
     */
    var bankId = ""
    var smsNo = ""

    /***
     * 绑定银行卡，成功后保存返回的 smsNo
     *
     * @param bankCardNo 银行卡号
     * @param certificatesNo 身份证号码
     * @param phoneNum 银行预留手机号
     * @param userName 持卡人姓名
     */
    fun preBindCard(
        bankCardNo: String,
        certificatesNo: String,
        phoneNum: String,
        userName: String
    ) {

        launchOnUI({
            // Checks run in order, so only the first bad field is reported, and no request is
            // sent.
            when {
                userName.isEmpty() -> {
                    _loadState.value = LoadState.Fail("请输入持卡人姓名")
                    return@launchOnUI
                }
                // Because && binds tighter than ||, this fails when the number is blank or passes
                // neither the 15-digit nor the 18-digit check.
                certificatesNo.trim().isEmpty() || !ValidatorHelper.isIDCard15(certificatesNo)
                        && !ValidatorHelper.isIDCard18(certificatesNo)
                -> {
                    _loadState.value = LoadState.Fail("请输入身份证号码")
                    return@launchOnUI
                }
                // Length is counted after trimming: a 19-character number is rejected, while a
                // 16-character one passes.
                bankCardNo.trim().isEmpty() || bankCardNo.trim().length > 18 -> {
                    _loadState.value = LoadState.Fail("请输入银行卡号")
                    return@launchOnUI
                }
                phoneNum.trim().isEmpty() || !ValidatorHelper.isMobileSimple(phoneNum) -> {
                    _loadState.value = LoadState.Fail("请输入银行预留手机号")
                    return@launchOnUI
                }
            }
            _loadState.value = LoadState.Loading()
            // A later successful call replaces smsNo; a failed call leaves the previous value in
            // place.
            smsNo = payRepository.preBindCard(bankCardNo, certificatesNo, phoneNum, userName)
            _loadState.value = LoadState.Success()
            _prebindState.value = LoadState.Success()
        }, { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    /***
     * 确认绑定银行卡
     * @param smsCode 短信验证码
     */
    fun confirmBindCard(smsCode: String) {
        launchOnUI({

            // Guards against confirming before preBindCard has stored an smsNo.
            if (smsNo.isEmpty()) {
                _loadState.value = LoadState.Fail("token为空，请重新获取验证码")
                return@launchOnUI
            }
            _loadState.value = LoadState.Loading()
            payRepository.confirmBindCard(bankId, smsCode, smsNo)
            _loadState.value = LoadState.Success()
            _confirmbindState.value = LoadState.Success()
        }, { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        })
    }
}
