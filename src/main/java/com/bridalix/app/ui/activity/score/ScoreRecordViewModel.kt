/*
 * Holds a paged list of score records, filtered by the selected score type, and the list of
 * selectable types, all exposed as LiveData. loadTypeList fetches the types and puts a ScoreType
 * built with no arguments at index 0. loadList restarts at page 1 and replaces the records, while
 * getListMore asks for the next page and appends it. Both methods use the shared page counter and
 * the current type, so after setType, loadList must run before paging, or one list will hold
 * records of two types.
 */
package com.bridalix.app.ui.activity.score

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.ScoreRecord
import com.bridalix.app.bean.ScoreType
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.ScoreRepository

class ScoreRecordViewModel : BaseViewModel() {

    private val scoreRepository by lazy { ScoreRepository() }
    private val _list = MutableLiveData<MutableList<ScoreRecord>>()
    val list = _list

    /**
     * Starts as a ScoreType built with no arguments, like the first entry of the type list. Its
     * code is sent as the change code filter.
     */
    private val _type = MutableLiveData(ScoreType())
    val type = _type

    private val _typeList = MutableLiveData<List<ScoreType>>()
    val typeList = _typeList

    /**
     * loadList resets this to 1 and getListMore increments it. On failure getListMore rolls it
     * back, so a retry asks for the same page.
     */
    private var page = 1

    fun setType(scoreType: ScoreType)
    {
        _type.value = scoreType
    }

    fun currentType():ScoreType?
    {
        return _type.value
    }

    fun loadTypeList() {
        launchOnUI(
            block = {
                _typeList.value = scoreRepository.getScoreTypeList().toMutableList().apply { add(0, ScoreType()) }
            },
            error = {
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    fun loadList()
    {
        launchOnUI(
            block = {
                page = 1
                val result = scoreRepository.getScoreRecord(page, changeCode = _type.value?.code)
                _list.value = result.toMutableList()
                if (result.size < 20)
                {
                    // A page shorter than 20 marks the end. For example, 7 records gives NoMore,
                    // while exactly 20 keeps loading enabled even if the next page is empty.
                    _refreshState.value = RefreshLayoutState.NoMore
                }
                else
                {
                    _refreshState.value = RefreshLayoutState.LoadFinish
                }
                _loadState.value = LoadState.Success()
            },
            error = {
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    fun getListMore()
    {
        // Appends into the same list object, then reassigns it, because the in-place change alone
        // does not notify observers.
        launchOnUI(
            block = {
                page += 1
                val result = scoreRepository.getScoreRecord(page, changeCode = _type.value?.code)
                _list.value?.addAll(result)
                _list.value = _list.value
                if (result.size < 20)
                {
                    _refreshState.value = RefreshLayoutState.NoMore
                    _loadState.value = LoadState.Success()
                }
                else
                {
                    _refreshState.value = RefreshLayoutState.LoadFinish
                    _loadState.value = LoadState.Success()
                }
            },
            error = {
                page -= 1
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }
}
