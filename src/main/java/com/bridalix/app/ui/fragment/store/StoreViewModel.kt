/*
 * Loads the user's store list and places telephone-bill orders for the UI, publishing the results
 * through LiveData. Each method passes launchOnUI a work block and a failure block that gets a
 * resp with a message. getList replaces the list, and getListMore appends to it, so getList must
 * set the list before appending has any effect.
 */
package com.bridalix.app.ui.fragment.store

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Store
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.OrderRepository
import com.bridalix.app.repository.StoreRepository

class StoreViewModel : BaseViewModel() {
    private val storeRepository : StoreRepository by lazy { StoreRepository() }
    private val orderRepository:OrderRepository by lazy { OrderRepository() }

    private var page = 1

    private val _list = MutableLiveData<MutableList<Store>>()
    val list: MutableLiveData<MutableList<Store>> = _list

    /**
     * Both names point to the same LiveData, which only reports the bill-order request.
     */
    val _costLoadState by lazy { MutableLiveData<LoadState>() }
    val costLoadState: MutableLiveData<LoadState> = _costLoadState

    fun getList() {
        launchOnUI({
            page = 1
            _list.value = storeRepository.getMyStoreList().toMutableList()
            _refreshState.value = RefreshLayoutState.LoadFinish
        }, { resp ->
            if(!BaseUserManager.isLogin()){
                _list.value = ArrayList()
            }
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    fun getListMore() {
        launchOnUI({
            page++
            val result = storeRepository.getMyStoreList()
            // The safe call appends nothing if getList has not yet set the list.
            _list.value?.addAll(result)
            // Re-post the same list so observers see the appended items
            _list.value = _list.value
            // An empty result switches the refresh layout to NoMore instead of LoadFinish.
            if (result.isEmpty()) {
                _refreshState.value = RefreshLayoutState.NoMore
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
            }

        }, { resp ->
            page--
            if (page == 0) {
                page = 1
            }
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    fun costTelephone(storeId:String,phone:String) {
        launchOnUI({
            // Success is posted only if createTelephoneBillOrder returns without failing.
            _costLoadState.value = LoadState.Loading()
            orderRepository.createTelephoneBillOrder(storeId,phone)
            _costLoadState.value = LoadState.Success()
        }, { resp ->
            _refreshState.value = RefreshLayoutState.LoadFinish
            _costLoadState.value = LoadState.Fail(resp.message)
        })
    }

}
