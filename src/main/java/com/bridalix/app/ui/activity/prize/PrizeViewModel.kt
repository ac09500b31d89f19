/*
 * Backs a prize screen. It loads a paged prize list, one prize's detail and a join request through
 * PrizeRepository, and publishes the results as LiveData. getList resets paging to page 1 and
 * replaces the list, and getListMore appends the next page, so getListMore should follow a
 * getList. getDetail and join read prizeId, which must be set first; join reports on its own
 * joinLoadState.
 */
package com.bridalix.app.ui.activity.prize

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Prize
import com.bridalix.app.data.ErrorResp
import com.bridalix.app.data.LoadState
import com.bridalix.app.ext.string
import com.bridalix.app.repository.PrizeRepository

class PrizeViewModel : BaseViewModel() {
    private val prizeRepository: PrizeRepository by lazy { PrizeRepository() }
    private val _list = MutableLiveData<MutableList<Prize>>()
    val list = _list
    private val _prize = MutableLiveData<Prize>()
    val prize = _prize
    // 参与
    private val _joinLoadState: MutableLiveData<LoadState> by lazy {MutableLiveData<LoadState>()}
    val joinLoadState = _joinLoadState
    /**
     * One-based page counter shared by getList and getListMore.
     */
    private var page: Int = 1
    var prizeId = ""


    fun getList() {
        launchOnUI({
            page = 1
            val list = prizeRepository.getList(page)
            _list.value = list.toMutableList()
            // A short page marks the end: with a page size of 20, receiving 12 items sets NoMore,
            // while receiving 20 leaves more loading enabled.
            if (list.size < 20) {
                _refreshState.value = RefreshLayoutState.NoMore
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
            }
            _loadState.value = LoadState.Success()
        }, { it: ErrorResp ->
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun getListMore() {
        launchOnUI({
            // The page is advanced before the request and stepped back in the failure handler, so
            // a retry asks for the same page.
            page += 1
            val newList = prizeRepository.getList(page)
            _list.value?.addAll(newList)
            // Reassigning the same mutated list makes observers fire, because addAll alone does
            // not notify them.
            _list.value = _list.value
            if (newList.size < 20) {
                _refreshState.value = RefreshLayoutState.NoMore
                _loadState.value = LoadState.Success()
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Success()
            }
        }, { it: ErrorResp ->
            page -= 1
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    /** 获取详情 */
    fun getDetail() {
        launchOnUI({
            // An empty id fails immediately without making a request.
            if (prizeId.isEmpty()) {
                _loadState.value = LoadState.Fail("未知的id")
                return@launchOnUI
            }
            _loadState.value = LoadState.Loading()
            val info = prizeRepository.getDetail(prizeId)
            _prize.value = info
            _loadState.value = LoadState.Success()
        }, { it: ErrorResp ->
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    /** 参与抽奖 */
    fun join() {
        launchOnUI({
            if (prizeId.isEmpty()) {
                _joinLoadState.value = LoadState.Fail("未知的id")
                return@launchOnUI
            }
            _joinLoadState.value = LoadState.Loading()
            val jr = prizeRepository.join(prizeId)
            _joinLoadState.value = LoadState.Success(string(jr.voucher))
        }, { it: ErrorResp ->
            _joinLoadState.value = LoadState.Fail(it.message)
        })
    }
}
