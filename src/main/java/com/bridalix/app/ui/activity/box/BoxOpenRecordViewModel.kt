/*
 * Loads paged open records for a screen: getList reloads page 1 and replaces the list, and
 * getListMore fetches the next page and appends it. Both report progress through the inherited
 * refresh and load-state LiveData. The selected date is kept in its own LiveData and starts as
 * today.
 */
package com.bridalix.app.ui.activity.box

import androidx.lifecycle.MutableLiveData

import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.OpenRecord
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.BoxRepository
import com.bridalix.app.utils.DateUtils

class BoxOpenRecordViewModel: BaseViewModel() {

    private val boxRepository: BoxRepository by lazy { BoxRepository() }

    /**
     * Last page requested; getList resets it to 1 and getListMore advances it before each fetch.
     */
    private var page:Int = 1
    private val _date: MutableLiveData<String> = MutableLiveData(DateUtils.currentDate2StringByDay())
    val date: MutableLiveData<String> = _date

    private val _list: MutableLiveData<MutableList<OpenRecord>> = MutableLiveData()
    val list: MutableLiveData<MutableList<OpenRecord>> = _list

    fun setDate(date: String) {
        _date.value = date
    }

    fun getDate() = _date.value!!

    fun getList() {
        launchOnUI({
            page = 1
            _list.value = boxRepository.getMyList(page).toMutableList()
            _refreshState.value = RefreshLayoutState.LoadFinish
        }, {
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun getListMore() {
        launchOnUI({
            // Incremented before the request so the error handler can step it back, e.g. page 3
            // fails and it returns to 2.
            page += 1
            val list = boxRepository.getMyList(page)
            _list.value?.apply {
               this.addAll(list)
            }
            // Reassigning the same list notifies observers, since addAll alone changes the
            // contents without emitting.
            _list.value = _list.value
            if (list.isEmpty()) {
                // An empty page marks the end, so the layout shows no-more rather than a normal
                // finish.
                _refreshState.value = RefreshLayoutState.NoMore
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
            }
        }, {
            page = if (page != 1) page - 1 else 1 // 防止出现负数的情况
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }
}
