/*
 * Loads one of two paged red packet record lists, chosen by tab, and publishes it through list and
 * the inherited refresh and load states. getList resets to page one and replaces the list.
 * getListMore fetches the next page and appends to the held list, so it adds nothing while no
 * first page has been stored.
 */
package com.bridalix.app.ui.activity.redpack

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.RedBagRepository

class RedBagGiveRecordViewModel : BaseViewModel() {

    /**
     * 0 reads getMyGetGiveRecord and any other value reads getMyGiveRecord; it is read on every
     * load.
     */
    var tab = 0
    var amount = 0L

    private val redBagRepository by lazy {
        RedBagRepository()
    }
    private val _list = MutableLiveData<List<RedPacket>>()
    val list: MutableLiveData<List<RedPacket>> = _list

    /**
     * Reset by getList and advanced by getListMore, which steps it back on failure so a retry asks
     * for the same page.
     */
    private var page = 1

    fun getList() {
        launchOnUI({
            page = 1
            val redPackets = if (tab != 0) {
                redBagRepository.getMyGiveRecord(page)
            } else {
                redBagRepository.getMyGetGiveRecord(page)
            }
            _list.value = redPackets
            // A page shorter than 20 counts as the last one: 7 items give NoMore, 20 give
            // LoadFinish.
            if (redPackets.size < 20) {
                _refreshState.value = RefreshLayoutState.NoMore
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
            }
            _loadState.value = LoadState.Success()
        }, {
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun getListMore() {
        launchOnUI({
            page++
            val redPackets = if (tab != 0) {
                redBagRepository.getMyGiveRecord(page)
            } else {
                redBagRepository.getMyGetGiveRecord(page)
            }
            (_list.value as MutableList<RedPacket>?)?.addAll(redPackets)
            // addAll changed the held list in place; setting the same instance again is what
            // notifies observers.
            _list.value = _list.value
            if (redPackets.size < 20) {
                _refreshState.value = RefreshLayoutState.NoMore
                _loadState.value = LoadState.Success()
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Success()
            }
        }, {
            page--
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }
}
