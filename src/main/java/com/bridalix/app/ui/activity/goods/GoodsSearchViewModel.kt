/*
 * Runs a paged keyword search for goods through GoodsRepository, sorted by orderField and
 * orderType, and publishes the results as LiveData. setQuery stores the keyword. getList resets to
 * page 1 and replaces the list, while getListMore advances the page and appends to it. Both report
 * completion through the refresh state and failures through the load state.
 */
package com.bridalix.app.ui.activity.goods

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.ErrorResp
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GoodsRepository

class GoodsSearchViewModel : BaseViewModel() {
    private val goodsRepository by lazy { GoodsRepository() }

    private var page = 1

    private val _list = MutableLiveData<List<Goods>>()
    val list = _list

    private var keyword = ""

    var orderType = "asc"

    var orderField = "createTime"

    /**
     * The default argument is the current keyword, so calling setQuery() with no argument leaves
     * the query unchanged.
     */
    fun setQuery(keyword: String = this.keyword) {
        this.keyword = keyword
    }

    fun getList() {
        launchOnUI(block = {
            page = 1
            _list.value = goodsRepository.getAllGoodsListOrderByPrice(
                page,
                orderField = orderField,
                orderType = orderType,
                name = keyword
            )
            _refreshState.value = RefreshLayoutState.LoadFinish
        }, error = { resp: ErrorResp ->
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    fun getListMore() {
        // The new page is appended to the current list in place through a MutableList cast, then
        // the same value is reassigned so observers are notified. If getList has not run yet, the
        // value is null and nothing is appended.
        launchOnUI(block = {
            page++
            val data = goodsRepository.getAllGoodsListOrderByPrice(
                page,
                orderField = orderField,
                orderType = orderType,
                name = keyword
            )
            (_list.value as MutableList<Goods>?)?.addAll(data)
            _list.value = _list.value

            if (data.isEmpty()) {
                // An empty page marks the end of the results, but page stays advanced.
                _refreshState.value = RefreshLayoutState.NoMore
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
            }
        }, error = { resp: ErrorResp ->
            // Roll back the page that failed to load
            page = if (page == 1) 1 else page - 1
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(resp.message)
        })
    }
}
