/*
 * Fetches one order's detail for a screen. The caller sets orderId, then calls loadData, which
 * reports progress through the inherited _loadState and publishes the fetched order through
 * orderRep.
 */
package com.bridalix.app.ui.activity.order

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Order
import com.bridalix.app.data.ErrorResp
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.OrderRepository

class OrderDetailViewModel  constructor() : BaseViewModel() {
    private val orderRepository: OrderRepository by lazy { OrderRepository() }
    /**
     * Set this before loadData. An empty value posts a fixed Fail message and sends no request.
     */
    var orderId: String =""

    private val _orderRep = MutableLiveData<Order>()
    val orderRep: MutableLiveData<Order> = _orderRep


    fun loadData() {
        launchOnUI(
            block = {
                if (orderId.length <= 0) {
                    _loadState.value = LoadState.Fail("无效订单，请返回重试")
                    return@launchOnUI
                }
                _loadState.value = LoadState.Loading()
                val order=orderRepository.getOrderDetail(orderId)
                _orderRep.value =order
                _loadState.value = LoadState.Success()
            },
            error = {
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

}
