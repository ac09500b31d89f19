/*
 * Fetches red bag goods from RedBagGoodsRepository into list and runs purchases, reporting through
 * LiveData. The first lambda given to launchOnUI is the success path and the second takes an
 * ErrorResp. Loading the list updates the inherited refresh and load states, while buying reports
 * only through buyState.
 */
package com.bridalix.app.ui.activity.redbaggoods

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.RedBagGoods
import com.bridalix.app.data.ErrorResp
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.RedBagGoodsRepository

class RedBagGoodsViewModel : BaseViewModel(){
    private val redBagGoodsRepository by lazy { RedBagGoodsRepository() }
    private val _list = MutableLiveData<List<RedBagGoods>>()
    val list: MutableLiveData<List<RedBagGoods>> = _list
    private val _buyState by lazy { MutableLiveData<LoadState>() }
    val buyState: MutableLiveData<LoadState> = _buyState

    /**
     * Both branches set LoadFinish, so a failed load ends the refresh just as a successful one
     * does.
     */
    fun getList()= launchOnUI({
        val list = redBagGoodsRepository.getList()
        _list.value = list
        _refreshState.value = RefreshLayoutState.LoadFinish
        _loadState.value= LoadState.Success()
    }, { resp: ErrorResp ->
        _refreshState.value = RefreshLayoutState.LoadFinish
        _loadState.value = LoadState.Fail(resp.message)
    })


    fun buy(id:String,count:Int) = launchOnUI({
        // Loading is posted before the repository call, and Success is posted only after buy
        // returns without an error.
        _buyState.value=LoadState.Loading()
        redBagGoodsRepository.buy(id,count)
        _buyState.value=LoadState.Success("购买成功")
    }, { resp: ErrorResp ->
        _buyState.value = LoadState.Fail(resp.message)
    })
}
