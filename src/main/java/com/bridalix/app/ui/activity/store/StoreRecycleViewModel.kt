/*
 * Drives a store list screen: it loads stores into list, appends more results, fetches store info
 * and sends recycle requests. Each call runs through launchOnUI with a success block and a failure
 * block, and the failure block posts LoadState.Fail with the exception message. Both recycle calls
 * report on recycleLoadState, separate from the list's refresh and load states. level is shared by
 * list loading, info and recycle-all.
 */
package com.bridalix.app.ui.activity.store

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.Store
import com.bridalix.app.bean.StoreInfo
import com.bridalix.app.data.LoadState
import com.bridalix.app.ext.string
import com.bridalix.app.repository.StoreRepository

class StoreRecycleViewModel : BaseViewModel() {
    private val storeRepository: StoreRepository by lazy { StoreRepository() }
    private var page = 1
    private val _recycleLoadState by lazy { MutableLiveData<LoadState>() }
    val recycleLoadState: MutableLiveData<LoadState> = _recycleLoadState
    private val _queryInfoLoadState by lazy { MutableLiveData<LoadState>() }
    val queryInfoLoadState: MutableLiveData<LoadState> = _queryInfoLoadState
    private val _storeInfo by lazy { MutableLiveData<StoreInfo>() }
    val storeInfo: MutableLiveData<StoreInfo> = _storeInfo
    private val _list = MutableLiveData<MutableList<Store>>()
    val list: MutableLiveData<MutableList<Store>> = _list

    var isAll = false

    /**
     * Level filter where 0 keeps every store and sends null to the repository; a value such as 2
     * keeps only stores whose level is 2 and passes level.string instead.
     */
    var level = 0

    fun getList(){
        launchOnUI({
            // Resets paging so a later getListMore counts up from the first page.
            page = 1
            _list.value = storeRepository.getMyStoreList().filter { level == 0 || it.level == level }.toMutableList()
            _refreshState.value = RefreshLayoutState.LoadFinish
        },{
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState .value = LoadState.Fail(message = it.message)
        })
    }
    fun getListMore(){
        launchOnUI({
            page++
            val list = storeRepository.getMyStoreList()
            _list.value?.addAll(list)
            // addAll changed the list in place, so assigning the same value back is what makes
            // LiveData notify observers.
            _list.value = _list.value
            // An empty batch means there is nothing more to load, so the refresh layout is told
            // NoMore.
            if (list.isEmpty()) {
                _refreshState.value = RefreshLayoutState.NoMore
            } else _refreshState.value = RefreshLayoutState.LoadFinish
        },{
            // Undoes the increment on failure so a retry asks for the same page again, and page
            // never drops below 1.
            if (page != 1)page--
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState .value = LoadState.Fail(message = it.message)
        })
    }
    fun recycle(list: List<Store>){
        launchOnUI({
            _recycleLoadState.value = LoadState.Loading()
            val goodsList = mutableListOf<Goods>()
            // Each store becomes a Goods carrying only the store's id as storeId.
            list.forEach { store -> goodsList.add(Goods().apply { storeId = store.id }) }
            storeRepository.recycleStoreGoods(goodsList)
            _recycleLoadState.value = LoadState.Success()
        },{
            _recycleLoadState.value = LoadState.Fail(message = it.message)
        })
    }
    fun getMyStoreInfo(){
        launchOnUI({
            _loadState.value = LoadState.Loading()
            _storeInfo.value = storeRepository.getMyStoreInfo(if(level == 0)null else level.string)
            _loadState.value = LoadState.Success()
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }
    fun recycleAll(){
        launchOnUI({
            _recycleLoadState.value = LoadState.Loading()
            storeRepository.recycleAll(if(level == 0)null else level.string)
            _recycleLoadState.value = LoadState.Success()
        },{
            _recycleLoadState.value = LoadState.Fail(message = it.message)
        })
    }

}
