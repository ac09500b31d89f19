/*
 * Keeps the selected tab index and loads that tab's list through RankRepository. It publishes the
 * list, the refresh state and any failure for WaterActivity.
 */
package com.bridalix.app.ui.activity.water

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Water
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.RankRepository

/**
 * 开盒流水页面
 */
class WaterViewModel : BaseViewModel() {
    private val rankRepository by lazy { RankRepository() }

    private val _list: MutableLiveData<List<Water>> = MutableLiveData()
    val list: MutableLiveData<List<Water>> = _list

    var position: Int = 0

    fun getList() {
        launchOnUI({
            // Index 0 fetches the ranking info, and any other index fetches the user's own amount.
            _list.value = when (position) {
                0 -> rankRepository.getOpenBoxAmountRankingInfo()
                else -> rankRepository.getMyOpenBoxAmount()
            }
            _refreshState.value = RefreshLayoutState.LoadFinish
        }, {
            // The refresh is finished on failure too, so the spinner stops. Only failures set a
            // load state.
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

}
