/*
 * Keeps a paged order list plus separate status streams for cancelling and finishing an order.
 * getList fetches the first page and replaces the list, while getListMore fetches the next page
 * and appends to it, so getList must run first. Both compare the page length with 20 to choose
 * between NoMore and LoadFinish for the refresh state. cancelOrder and finishOrder each post
 * Loading, then Success or Fail, on their own LiveData.
 */
package com.bridalix.app.ui.activity.order

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Order
import com.bridalix.app.data.ErrorResp
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.OrderRepository

class OrderListViewModel : BaseViewModel() {

    private val orderRepository by lazy {
        OrderRepository()
    }

    private val _orderList = MutableLiveData<MutableList<Order>>()
    val orderList: MutableLiveData<MutableList<Order>> = _orderList


    private val _finishLoadState by lazy {
        MutableLiveData<LoadState>()
    }

    val finishLoadState: MutableLiveData<LoadState> = _finishLoadState

    private val _cancelLoadState by lazy {
        MutableLiveData<LoadState>()
    }

    val cancelLoadState: MutableLiveData<LoadState> = _cancelLoadState

    /**
     * Current page number. getList resets it to 1, and getListMore advances it before requesting,
     * for example from 1 to 2.
     */
    private var page = 1

    // -1 means no type filter
    var type = -1

    /**
     * A type of -1 sends a null status, so no status filter is applied. Any other value filters by
     * that status.
     */
    fun getList() {
        launchOnUI(
            block = {
                page = 1
                val list = orderRepository.getOrderList(status = if (type == -1) null else type)
                _orderList.value = list.toMutableList()

                if (list.size < 20) {
                    // A short page, for example 13 items when 20 is the threshold, means no
                    // further page exists.
                    _refreshState.value = RefreshLayoutState.NoMore
                } else {
                    _refreshState.value = RefreshLayoutState.LoadFinish
                }
                _loadState.value = LoadState.Success()
            },
            error = { it: ErrorResp ->
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    /**
     * Appends in place, then reassigns the same list so observers are notified. If no list was
     * loaded yet, the append is skipped and the value stays null.
     */
    fun getListMore() {
        launchOnUI(
            block = {
                page += 1
                val list = orderRepository.getOrderList(page = page, status = if (type == -1) null else type)
                _orderList.value?.addAll(list)
                _orderList.value = _orderList.value

                if (list.size < 20) {
                    _refreshState.value = RefreshLayoutState.NoMore
                    _loadState.value = LoadState.Success()
                } else {
                    _refreshState.value = RefreshLayoutState.LoadFinish
                    _loadState.value = LoadState.Success()
                }

            },
            error = { it: ErrorResp ->
                // the page failed to load, so step back to the previous one
                page -= 1
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    /**
     * Loading is posted before the request so the screen can show progress while it runs.
     */
    fun cancelOrder(orderId:String){
        launchOnUI(
            block = {
               _cancelLoadState.value = LoadState.Loading()
                  orderRepository.cancelOrder(orderId)
                 _cancelLoadState.value =  LoadState.Success()
            },
            error = { it: ErrorResp ->
                 _cancelLoadState.value = LoadState.Fail(it.message)
            }
        )
    }
    fun finishOrder(orderId:String){
        launchOnUI(
            block = {
                _finishLoadState.value = LoadState.Loading()
                orderRepository.finishOrder(orderId)
                _finishLoadState.value =  LoadState.Success()
            },
            error = { it: ErrorResp ->
                _finishLoadState.value = LoadState.Fail(it.message)
            }
        )
    }


}
