/*
 * Backs a screen that lists the user's stores and gives selected ones to another user. getList
 * replaces the list and getListMore appends to it, both fetching through storeRepository and
 * reporting through the inherited refresh and load states. give reports separately through
 * giveLoadState. queryUserInfo looks a user up by number through giveRepository and answers
 * through callbacks instead of LiveData. Each call runs in launchOnUI with a success block and an
 * error block.
 */
package com.bridalix.app.ui.activity.store

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.Store
import com.bridalix.app.bean.User
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GiveRepository
import com.bridalix.app.repository.StoreRepository

class StoreGiveViewModel : BaseViewModel() {
    private val storeRepository by lazy { StoreRepository() }
    private val giveRepository by lazy { GiveRepository() }
    var level = 0

    private var page = 1

    private val _giveLoadState by lazy { MutableLiveData<LoadState>() }
    val giveLoadState = _giveLoadState

    private val _list = MutableLiveData<MutableList<Store>>()
    val list: MutableLiveData<MutableList<Store>> = _list

    fun getList() {
        launchOnUI({
            page = 1
            _list.value = storeRepository.getMyStoreList().toMutableList()
            _refreshState.value = RefreshLayoutState.LoadFinish
        }, { it ->
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    /**
     * 获取加载更多数据
     */
    fun getListMore() {
        launchOnUI({
            // The page counter advances before the fetch; on failure the error block steps it
            // back, never below 1.
            page++
            val data = storeRepository.getMyStoreList()
            _list.value?.addAll(data)
            // addAll changes the list in place, which LiveData does not see, so the value is set
            // again to notify observers; if no list was loaded yet, the fetched items are dropped.
            _list.value = _list.value

            // An empty page means the end was reached, so the refresh layout shows NoMore.
            if (data.isEmpty()) {
                _refreshState.value = RefreshLayoutState.NoMore
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
            }
        }, { it ->
            page = if (page == 1) 1 else page - 1
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun give(userNO: String, list: List<Store>) {
        launchOnUI({
            _giveLoadState.value = LoadState.Loading()
            // Each selected store becomes a Goods carrying only its id, so three stores give three
            // Goods.
            val giveList = list.map {
                Goods().apply {
                    storeId = it.id
                }
            }.toMutableList()
            storeRepository.giveStoreGoods(userNO, giveList)
            _giveLoadState.value = LoadState.Success()
        }, {
            _giveLoadState.value = LoadState.Fail(it.message)
        })
    }

    /**
     * 通过用户编号查询用户信息
     */
    fun queryUserInfo(userNO: String, success: (user: User) -> Unit = {}, cancel: () -> Unit = {}) {
        launchOnUI({
            // Numbers shorter than five characters, such as "1234", skip the request and go
            // straight to cancel.
            if (userNO.length < 5) {
                cancel()
            } else {
                val user = giveRepository.getUserInfoByUserNO(userNO)
                success(user)
            }
        }, {
            cancel()
        })
    }
}
