/*
 * Holds a paged list of balance records, filtered by the selected balance type, plus the list of
 * types to pick from. getList restarts at page 1 and replaces the list; getListMore fetches the
 * next page and appends it to the same list. Both read the current type's code when they run, so
 * setType should come before getList. Both report their progress through the inherited refresh and
 * load state.
 */
package com.bridalix.app.ui.activity.balance

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Balance
import com.bridalix.app.bean.BalanceType
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.BalanceRepository

class BalanceViewModel : BaseViewModel() {

    /**
     * Last page requested: getList resets it to 1 and getListMore raises it.
     */
    private var page = 1

    private val _date = MutableLiveData<String>("")
    val date = _date

    fun setDate(date: String) {
        _date.value = date
    }

    fun getDate(): String = _date.value!!

    private val _type = MutableLiveData<BalanceType>(BalanceType())
    val type = _type

    fun setType(balanceType: BalanceType) {
        _type.value = balanceType
    }

    fun getType(): BalanceType? = _type.value


    private val _list = MutableLiveData<MutableList<Balance>>()
    val list = _list

    private val _typeList = MutableLiveData<List<BalanceType>>()
    val typeList = _typeList

    private val balanceRepository: BalanceRepository by lazy { BalanceRepository() }

    // Prepends an empty type entry before publishing the loaded types
    fun getTypeList() =
        launchOnUI({
            _typeList.value = balanceRepository.getBalanceTypeList().toMutableList().apply {
                add(0, BalanceType())
            }
        }) {}

    fun getList() =
        launchOnUI({
            page = 1
            // changeCode is null when the selected type is null or has no code.
            _list.value = balanceRepository.getBalanceRecord(page, changeCode = _type.value?.code).toMutableList()
            _refreshState.value = RefreshLayoutState.LoadFinish
        }) {
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        }

    fun getListMore() = launchOnUI({
        page++
        val newList =
            balanceRepository.getBalanceRecord(page, changeCode = _type.value?.code)
        _list.value?.addAll(newList)
        // addAll alone does not notify observers, so the same list is assigned again to publish
        // the change.
        _list.value = _list.value
        // An empty page means no more records, so the refresh layout shows NoMore.
        if (newList.isEmpty()) {
            _refreshState.value = RefreshLayoutState.NoMore
        } else {
            _refreshState.value = RefreshLayoutState.LoadFinish
        }
    }) {
        // On failure the counter steps back so a retry asks for the same page: after a failed page
        // 3 it returns to 2, and the next call requests 3 again.
        page = if (page == 1) 1 else page - 1
        _refreshState.value = RefreshLayoutState.LoadFinish
        _loadState.value = LoadState.Fail(it.message)
    }
}
