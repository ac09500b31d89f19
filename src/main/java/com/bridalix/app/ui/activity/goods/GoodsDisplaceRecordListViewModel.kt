/*
 * Loads the change records for one displaceRecordId from GoodsRepository one page at a time, keeps
 * the combined list in LiveData and reports refresh and load state. getList starts again at page 1
 * and replaces the list, while getListMore appends the next page to it.
 */
package com.bridalix.app.ui.activity.goods

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.DisplaceRecord
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GoodsRepository

class GoodsDisplaceRecordListViewModel : BaseViewModel() {
    private val goodsRepository by lazy { GoodsRepository() }

    private val _list = MutableLiveData<MutableList<DisplaceRecord>>()
    val list: MutableLiveData<MutableList<DisplaceRecord>>
        get() = _list
    /**
     * Set this before calling getList or getListMore, since both pass it to every page request.
     */
    var displaceRecordId: String = ""
    private var page: Int = 1

    fun getList(){
        launchOnUI({
            page = 1
            _list.value = goodsRepository.getDisplaceGoodsDetailRecord(displaceRecordId, page).toMutableList()
            // The list was just assigned, so !! holds here. A full page of 20 keeps load-more
            // open, while 7 items set NoMore.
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
            // The page is raised before the request so that the failure branch can step it back,
            // and a retry then asks for the same page.
            page += 1
            val data = goodsRepository.getDisplaceGoodsDetailRecord(displaceRecordId, page)
            _list.value?.addAll(data)
            // addAll changes the list in place without telling observers, so assigning the same
            // list back makes them update.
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
            page -= 1
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

}
