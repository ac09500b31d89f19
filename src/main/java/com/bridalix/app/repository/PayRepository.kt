/*
 * Wraps the payment endpoints of PayApi as suspend functions, each passing its arguments unchanged
 * to the matching PayApi call. Each response goes through handle inside the inherited request
 * block, so results and failures follow those two helpers. The repository holds no state besides
 * the API client and enforces no order between calls.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.PayApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.Bank
import com.bridalix.app.bean.PayOrder
import com.bridalix.app.bean.PayWay
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

/**
 * Android 支付仓库。
 */
class PayRepository : BaseRepository() {
    /**
     * Built on first use, not at construction, then reused by every later call; lazy's default
     * synchronization keeps concurrent first calls to one instance.
     */
    private val payApi by lazy {
        RetrofitHelper.getRetrofit("https://app.example/api/", BaseHeader().addBasicAuth().headers)
            .create(PayApi::class.java)
    }

    suspend fun getPayTypeList() = request { payApi.getPayTypeList().handle() }

    /**
     * The code argument defaults to null, so callers may omit it.
     */
    suspend fun createPayOrder(amount: Long, payType: Int, code: String? = null) = request { payApi.createPayOrder(amount, payType, code).handle() }

    suspend fun getBankList() = request { payApi.getBankList().handle() }

    suspend fun getIfBindCard(bankId: String) = request { payApi.getIfBindCard(bankId).handle() }

    suspend fun prePay(bankId: String, amount: Long) = request { payApi.prePay(bankId, amount).handle() }

    suspend fun confirmPay(bankId: String, smsCode: String, token: String) = request { payApi.confirmPay(bankId, smsCode, token).handle() }

    suspend fun preBindCard(bankCardNo: String, certificatesNo: String, phoneNum: String, userName: String) = request { payApi.preBindCard(bankCardNo, certificatesNo, phoneNum, userName).handle() }

    suspend fun confirmBindCard(bankId: String, smsCode: String, smsNo: String) = request { payApi.confirmBindCard(bankId, smsCode, smsNo).handle() }
}
