/*
 * Holds a goods list as LiveData: getList replaces it and resets the page counter, while
 * getListMore appends the next result and advances the counter. Both report completion or failure
 * through the refresh and load state fields of BaseViewModel.
 */
package com.bridalix.app.ui.fragment.shop

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.ErrorResp
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GoodsRepository

class ShopViewModel : BaseViewModel() {
    private val goodsRepository by lazy { GoodsRepository() }
    /**
     * Page counter: 1 after getList, raised by getListMore, and lowered again when getListMore
     * fails, but never below 1.
     */
    private var page = 1

    private val _list = MutableLiveData<List<Goods>>()
    /**
     * Exposes the same MutableLiveData object, so holders of list can also set its value.
     */
    val list = _list

    fun getList() {
        launchOnUI(
            { // 请求接口
                page = 1
                _list.value = goodsRepository.getDisplaceGoodsList()
                // 刷新及加载结束状态更新
                _refreshState.value = RefreshLayoutState.LoadFinish
            },
            { resp: ErrorResp ->
                // 刷新及加载结束状态更新
                _refreshState.value = RefreshLayoutState.LoadFinish
                // 错误弹窗
                _loadState.value = LoadState.Fail(resp.message)
            }
        )
    }

    fun getListMore() {
        launchOnUI(
            { // 请求接口
                page++
                val listResult = goodsRepository.getDisplaceGoodsList()
                (_list.value as MutableList<Goods>?)?.addAll(listResult)
                // Reassigning the same reference notifies observers of the in-place append.
                _list.value = _list.value

                // 刷新及加载结束状态更新
                if (listResult.isEmpty()) {
                    // 没有数据，更新状态为没有更多
                    _refreshState.value = RefreshLayoutState.NoMore
                } else {
                    // 加载正常结束
                    _refreshState.value = RefreshLayoutState.LoadFinish
                }
            },
            { resp: ErrorResp ->
                // 页码回滚
                page = if (page != 1) page - 1 else 1
                // 刷新及加载结束状态更新
                _refreshState.value = RefreshLayoutState.LoadFinish
                // 错误弹窗
                _loadState.value = LoadState.Fail(resp.message)
            }
        )
    }
}
