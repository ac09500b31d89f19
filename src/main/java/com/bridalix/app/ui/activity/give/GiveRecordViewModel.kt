package com.bridalix.app.ui.activity.give

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.GiveRecord
import com.bridalix.app.data.ErrorResp
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GiveRepository

/**
 * Keeps the selected record type and the current page number, and fetches pages from
 * GiveRepository. getList resets to page 1 and replaces the list. getListMore appends the next
 * page to the same list. Both paths emit LoadFinish on failure, so the activity's spinner always
 * stops, and they also post a Fail load state with the error message.
 */
class GiveRecordViewModel : BaseViewModel() {
    private val giveRepository by lazy { GiveRepository() }

    var type = 0
    private var page = 1

    private val _list = MutableLiveData<MutableList<GiveRecord>>()
    val list = _list

    fun getList() {
        launchOnUI(
            {
                page = 1
                _list.value = giveRepository.getGiveRecordList(type, page).toMutableList()
                _refreshState.value = RefreshLayoutState.LoadFinish
            },
            { error: ErrorResp ->
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(error.message)
            }
        )
    }

    fun getListMore() {
        launchOnUI(
            {
                // The page is advanced before the request. On failure the error branch steps it
                // back, so a failed fetch of page 3 leaves the page at 2, and the next load-more
                // asks for page 3 again.
                page++
                val list = giveRepository.getGiveRecordList(type, page)
                // This mutates the held list in place, which does not notify observers. If getList
                // has not set a value yet, nothing is appended.
                _list.value?.addAll(list)
                // Reassigning the same list instance is what triggers observers after the in-place
                // addAll.
                _list.value = _list.value
                // An empty page is treated as the end of the data.
                if (list.isEmpty()) {
                    _refreshState.value = RefreshLayoutState.NoMore
                } else {
                    _refreshState.value = RefreshLayoutState.LoadFinish
                }
            },
            { error: ErrorResp ->
                page = if (page != 1) page - 1 else 1
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(error.message)
            }
        )
    }
}
