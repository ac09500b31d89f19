/*
 * Loads users page by page from AgentRepository into a LiveData list and keeps the current page
 * number. getList resets to page one and replaces the list. getListMore requests the next page and
 * appends it. Outcomes go through refreshState, and failure messages go through loadState.
 */
package com.bridalix.app.ui.activity.agent

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.User
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.AgentRepository

class DownUserListViewModel : BaseViewModel(){

    private val agentRepository by lazy { AgentRepository() }
    private var page = 1
    private val _list= MutableLiveData<MutableList<User>>()
    val list = _list

    fun getList(){
        launchOnUI({
            page = 1
            _list.value = agentRepository.getUserList(page).toMutableList()
            _refreshState.value = RefreshLayoutState.LoadFinish
        },{
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun getListMore(){
        launchOnUI({
            page++
            val data = agentRepository.getUserList(page)
            // addAll changes the list in place, which does not notify observers, so the same
            // instance is set again to trigger them. If no first page has loaded yet, the value is
            // null and the new data is dropped.
            _list.value?.addAll(data)
            _list.value = _list.value
            if(data.isEmpty()){
                _refreshState.value = RefreshLayoutState.NoMore
            }else{
                _refreshState.value = RefreshLayoutState.LoadFinish
            }
        },{
            // Rolls the counter back after a failed load, so the next attempt asks for the same
            // page. For example, if page 3 fails, the counter returns to 2 and the next load-more
            // requests 3 again.
            page = if(page != 1) page - 1 else 1
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

}
