/*
 * Pages through all change records from GoodsRepository with no record filter, keeping the merged
 * list in LiveData and publishing refresh and load state. getList resets paging and replaces the
 * list, and getListMore adds the following page to it.
 */
package com.bridalix.app.ui.activity.goods

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.DisplaceRecord
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GoodsRepository

class GoodsDisplaceRecordViewModel : BaseViewModel() {
    private val goodsRepository by lazy { GoodsRepository() }

    private val _list = MutableLiveData<MutableList<DisplaceRecord>>()
    val list: MutableLiveData<MutableList<DisplaceRecord>>
        get() = _list

    /**
     * This is the number of the last page requested. A failed getList still leaves it at 1.
     */
    private var page: Int = 1

    fun getList(){
        launchOnUI({
            page = 1
            _list.value = goodsRepository.getDisplaceGoodsRecord(page).toMutableList()
            // The list was just assigned, so !! holds here. Fewer than 20 rows means there are no
            // further pages.
            if (_list.value!!.size < 20){
                _refreshState.value = RefreshLayoutState.NoMore
            }else{
                _refreshState.value = RefreshLayoutState.LoadFinish
            }
            _loadState.value = LoadState.Success()
        },{
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun getListMore(){
        launchOnUI({
            page += 1
            val data = goodsRepository.getDisplaceGoodsRecord(page)
            _list.value?.addAll(data)
            // Reassigning the changed list triggers observers, which addAll alone would not.
            _list.value = _list.value
            // a page shorter than 20 items means there is nothing more to load
            if (data.size < 20){
                _refreshState.value = RefreshLayoutState.NoMore
                _loadState.value = LoadState.Success()
            }else{
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Success()
            }
        },{
            // This undoes the increment. A failed page 3 leaves page at 2, so the next call asks
            // for page 3 again.
            page -= 1
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

}
