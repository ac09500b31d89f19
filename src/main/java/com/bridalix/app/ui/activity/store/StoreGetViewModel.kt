/*
 * Backs a screen that lists the user's stores and turns the selected ones into an order. Loading
 * the store list fills list and drives _refreshState. Address, freight and freight-description
 * calls all report through the shared _loadState, while order submission reports through
 * orderLoadState. Each call runs in launchOnUI, which takes a success block and a failure block
 * that receives a response with a message. submit reads the address held in _address, so
 * setAddress or getDefaultAddress should run first.
 */
package com.bridalix.app.ui.activity.store

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Address
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.Store
import com.bridalix.app.data.LoadState
import com.bridalix.app.ext.string
import com.bridalix.app.repository.AddressRepository
import com.bridalix.app.repository.OrderRepository
import com.bridalix.app.repository.StoreRepository

class StoreGetViewModel : BaseViewModel() {
    private val storeRepository: StoreRepository by lazy { StoreRepository() }
    private val addressRepository: AddressRepository by lazy { AddressRepository() }
    private val orderRepository: OrderRepository by lazy { OrderRepository() }
    //页码
    private var page: Int = 1

    //状态
    private val _getLoadState = MutableLiveData<LoadState>()
    val getLoadState: MutableLiveData<LoadState> get() = _getLoadState

    //状态
    private val _orderLoadState = MutableLiveData<LoadState>()
    /**
     * Only submit writes this, so observers can track order creation apart from the address and
     * freight loads.
     */
    val orderLoadState: MutableLiveData<LoadState> get() = _orderLoadState

    //列表
    private val _list = MutableLiveData<MutableList<Store>>()
    val list: MutableLiveData<MutableList<Store>> get() = _list

    //地址
    private val _address = MutableLiveData<Address>()
    val address: MutableLiveData<Address> get() = _address

    //运费
    private val _freight = MutableLiveData<Long>(0)
    val freight: MutableLiveData<Long> get() = _freight

    //运费描述
    private val _freightDes = MutableLiveData<String>("")
    val freightDes: MutableLiveData<String> get() = _freightDes

    var level: Int = 0

    fun setAddress(address: Address) {
        _address.value = address
    }

    /**
     * Refresh sets page back to 1 and replaces the whole list with a new mutable copy of the
     * result, which drops any pages appended earlier.
     */
    fun getList() {
        launchOnUI({
            page = 1
            val result = storeRepository.getMyStoreList()
            _list.value = result.toMutableList()
            _refreshState.value = RefreshLayoutState.LoadFinish
        }, { resp ->
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    /**
     * Load more raises page by one before the request and appends the results to the current list.
     */
    fun getListMore() {
        launchOnUI({
            //加载下一页
            page++
            val result = storeRepository.getMyStoreList()
            //接口本次返回空，说明数据已经到底
            _list.value?.addAll(result)
            // addAll changes the list in place, and LiveData does not notice that, so the same
            // instance is written back to notify observers. If no list was loaded yet, value is
            // null and addAll is skipped.
            _list.value = _list.value
            // An empty batch means the end was reached, so the layout gets NoMore instead of
            // LoadFinish.
            if (result.isEmpty()) {
                _refreshState.value = RefreshLayoutState.NoMore
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
            }
        }, { resp ->
            //加载失败，页码减
            page = if (page == 1) {
                1
            } else {
                page - 1
            }
            // The page step-back above stops at 1: a failure at page 3 leaves 2, and a failure at
            // page 1 leaves 1.
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    /**
     * Stores the default address in _address, where submit later reads its id.
     */
    fun getDefaultAddress() {
        launchOnUI({
            _loadState.value = LoadState.Loading()
            val result = addressRepository.getDefaultAddress()
            _address.value = result
            _loadState.value = LoadState.Success()
        }, { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    /**
     * Wraps each selected store in a Goods carrying only its storeId, so two stores give a
     * two-item list. The freight returned for that list goes into freight, which starts at 0.
     */
    fun getFreight(list:List<Store>) {
        launchOnUI({
            _loadState.value = LoadState.Loading()
            val stores = ArrayList<Goods>(10).apply {
                list.forEach { entity ->
                    add(
                        Goods().apply {
                            storeId = entity.id
                        }
                    )
                }
            }
            val result = orderRepository.getOrderFreight(stores.toMutableList())
            _freight.value = result
            _loadState.value = LoadState.Success()
        }, { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    fun getFreightDes() {
        launchOnUI({
            _loadState.value = LoadState.Loading()
            val result = orderRepository.getFreightDes()
            _freightDes.value = result
            _loadState.value = LoadState.Success()
        }, { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    /**
     * Goods are built as in getFreight, then sent with the current address id and the optional
     * remark.
     */
    fun submit(list:List<Store>,remark:String?) {
        launchOnUI({
            orderLoadState.value = LoadState.Loading()
            val stores = ArrayList<Goods>(10).apply {
                list.forEach { entity ->
                    add(
                        Goods().apply {
                            storeId = entity.id
                        }
                    )
                }
            }
            // Without setAddress or getDefaultAddress, _address.value is null, and string()
            // receives a null id.
            orderRepository.createOrder(_address.value?.id.string(),stores.toMutableList(),remark)
            orderLoadState.value = LoadState.Success()
        }, { resp ->
            orderLoadState.value = LoadState.Fail(resp.message)
        })
    }
}
