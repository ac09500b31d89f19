/*
 * Fetches RedBagGoods buy records page by page from RedBagGoodsRepository and publishes the
 * accumulated list, the refresh state and the load state for the activity. getList restarts at
 * page 1 and replaces the list, while getListMore appends the next page. A page with fewer than 20
 * rows is treated as the last one.
 */
package com.bridalix.app.ui.activity.redbaggoods

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.RedBagGoods
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.RedBagGoodsRepository

class RedBagBuyRecordViewModel : BaseViewModel() {
    private val redBagGoodsRepository: RedBagGoodsRepository by lazy { RedBagGoodsRepository() }
    private val _list = MutableLiveData<List<RedBagGoods>>()
    val list: MutableLiveData<List<RedBagGoods>> = _list
    /**
     * 1-based page number; getList resets it and getListMore advances it.
     */
    private var page = 1

    fun getList() {
        launchOnUI(block = {
            page = 1
            val data = redBagGoodsRepository.getMyBuyRecord(page)
            _list.value = data
            if (data.size < 20) {
                // For example, a page of 13 rows posts NoMore. A page of exactly 20 rows posts
                // LoadFinish, and if the next load-more then returns 0 rows, NoMore is posted.
                _refreshState.value = RefreshLayoutState.NoMore
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
            }
            /*成功*/
            _loadState.value = LoadState.Success()
        }, error = { resp ->
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    fun getListMore() {
        // page is advanced before the fetch and stepped back on error, so a retried load-more asks
        // for the same page. Rows are appended to the list already in _list, and reassigning the
        // value notifies observers. If no list was posted yet, nothing is appended.
        launchOnUI(block = {
            page++
            val data = redBagGoodsRepository.getMyBuyRecord(page)
            (_list.value as MutableList<RedBagGoods>?)?.addAll(data)
            _list.value = _list.value
            if (data.size < 20) {
                _refreshState.value = RefreshLayoutState.NoMore
                /*成功*/
                _loadState.value = LoadState.Success()
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
                /*成功*/
                _loadState.value = LoadState.Success()
            }
        }, error = { resp ->
            page--
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(resp.message)
        })
    }
}
