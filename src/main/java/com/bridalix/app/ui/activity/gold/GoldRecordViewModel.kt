/*
 * Loads a paged list of gold records filtered by the selected gold type, plus the type list to
 * pick from, and exposes both through LiveData. getList resets to page 1 and replaces the list,
 * while getListMore appends the next page. A page with fewer than 20 records sets the refresh
 * state to NoMore.
 */
package com.bridalix.app.ui.activity.gold

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.GoldRecord
import com.bridalix.app.bean.GoldType
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GoldRepository

/**
 * @Description 记录
 **/
class GoldRecordViewModel : BaseViewModel() {

    private val goldRepository by lazy { GoldRepository() }

    private val _list = MutableLiveData<MutableList<GoldRecord>>()
    val list: MutableLiveData<MutableList<GoldRecord>> = _list

    /**
     * Starts with a default GoldType, whose code is sent as the changeCode filter.
     */
    private val _type = MutableLiveData(GoldType())
    val type: MutableLiveData<GoldType> = _type

    private val _typeList = MutableLiveData<List<GoldType>>()
    val typeList = _typeList

    /**
     * Page counter shared by getList, which resets it, and getListMore, which advances it.
     */
    private var page = 1

    fun setType(goldType: GoldType) {
        _type.value = goldType
    }

    fun getType() = _type.value

    fun getTypeList() {
        launchOnUI({
            _typeList.value = goldRepository.getGoldTypeList().toMutableList().also {
                // Puts a default GoldType first in the type list, matching the initial selection.
                it.add(0, GoldType())
            }
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun getList() {
        launchOnUI({
            page = 1
            val list = goldRepository.getGoldRecord(page, changeCode = type.value?.code)
            _list.value = list.toMutableList()
            // 20 acts as the page size, so a page of 13 records stops further loading.
            if (list.size < 20) {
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
            val list = goldRepository.getGoldRecord(page, changeCode = type.value?.code)
            // If getList has not filled the list yet, the value is null and nothing is appended.
            _list.value?.addAll(list)
            // Reassigns the same list so observers see the in-place append.
            _list.value = _list.value
            if (list.size < 20) {
                _refreshState.value = RefreshLayoutState.NoMore
                _loadState.value = LoadState.Success()
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Success()
            }
        }, {
            // Undoes the increment so the next retry asks for the same page again.
            page--
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        }
        )
    }
}
