/*
 * Fetches pages of goods from GoodsRepository, passing the current flag, and publishes them
 * through LiveData along with refresh and load states. getList restarts at page 1 and replaces the
 * list, while getListMore moves page forward and appends to the list that getList set. Both share
 * page, and on the error callback each sets LoadFinish and Fail with the response message.
 */
package com.bridalix.app.ui.activity.goods

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.ErrorResp
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GoodsRepository

class GoodsDiyViewModel : BaseViewModel() {
    private val goodsRepository by lazy { GoodsRepository() }
    private val _list = MutableLiveData<List<Goods>>()
    val list = _list

    /**
     * Passed to every repository query, so set it before calling getList.
     */
    var flag = 0

    private var page = 1

    fun getList() {
        launchOnUI({
            page = 1
            val localList = goodsRepository.getAllGoodsListOrderByPrice(page, flag = flag)
            _list.value = localList

            // A page shorter than 20 items means there is nothing more to load
            if (localList.size < 20) {
                _refreshState.value = RefreshLayoutState.NoMore
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
            }
            _loadState.value = LoadState.Success()
        }, {resp: ErrorResp ->
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    fun getListMore() {
        launchOnUI({
            // Page moves forward before the request; the error handler below moves it back, so a
            // retry asks for the same page.
            page += 1
            val localList = goodsRepository.getAllGoodsListOrderByPrice(page, flag = flag)
            (_list.value as MutableList<Goods>?)?.addAll(localList)
            // Reassigning the same list after the in-place addAll is what notifies observers.
            _list.value = _list.value

            if (localList.size < 20) {
                _refreshState.value = RefreshLayoutState.NoMore
                _loadState.value = LoadState.Success()
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Success()
            }
        }, {resp: ErrorResp ->
            page -= 1
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(resp.message)
        })
    }
}
