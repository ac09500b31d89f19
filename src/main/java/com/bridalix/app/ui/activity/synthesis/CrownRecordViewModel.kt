/*
 * Loads synthesis records page by page. loadList resets to page 1 and replaces the list, while
 * getListMore fetches the next page and appends it. Both run through launchOnUI and share the page
 * counter, _list, _refreshState and _loadState. getListMore appends only onto a list that loadList
 * has already set.
 */
package com.bridalix.app.ui.activity.synthesis

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.SynthesisRecord
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.SynthesisRepository

class CrownRecordViewModel : BaseViewModel() {
    private val synthesisRepository by lazy { SynthesisRepository() }
    private var page = 1

    private val _list = MutableLiveData<MutableList<SynthesisRecord>>()
    val list get() = _list

    /**
     * Each call starts again from page 1 and drops any pages appended before.
     */
    fun loadList() {
        launchOnUI(
            block = {
                page = 1
                _list.value = synthesisRepository.getRecordList(page).toMutableList()
                _refreshState.value = RefreshLayoutState.LoadFinish
            },error = {
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(it.message)
            })
    }

    fun getListMore() {
        // After addAll, the same list is assigned back to _list, because changing it in place does
        // not notify observers.
        launchOnUI(
            block = {
                page++
                val list = synthesisRepository.getRecordList(page)
                _list.value?.addAll(list)
                _list.value = _list.value
                if (list.isEmpty()) {
                    // An empty page is taken as the end of the records, so the UI stops offering
                    // further loads.
                    _refreshState.value = RefreshLayoutState.NoMore
                } else {
                    _refreshState.value = RefreshLayoutState.LoadFinish
                }
            },
            error = {
                // Roll back the page increment so the next attempt retries the same page
                page = if (page == 1) 1 else page - 1
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(it.message)
            })
    }
}
