/*
 * Backs an address edit screen: it loads one address by ID, fetches region data and saves an
 * address, exposing each result as read-only LiveData over a private mutable field. Every call
 * runs inside launchOnUI with a work block and an error block. Loading and saving report progress
 * on the inherited loadState.
 */
package com.bridalix.app.ui.activity.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Address
import com.bridalix.app.bean.Region
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.AddressRepository

class AddressUpdateViewModel : BaseViewModel() {
    private val addressRepository: AddressRepository by lazy { AddressRepository() }

    var addressId: String = ""
    var area: String = "";

    /**
     * 地址
     */
    private val _address = MutableLiveData<Address>()
    val address: LiveData<Address> get() = _address

    /**
     * 地区信息
     */
    private val _regionInfo = MutableLiveData<List<Region>>()
    val regionInfo: LiveData<List<Region>> get() = _regionInfo

    private val _updateStatus = MutableLiveData<Boolean>()
    val updateStatus: LiveData<Boolean> get() = _updateStatus

    /**
     * 通过ID获取Address对象
     */
    fun getAddress(addressId: String) {
        launchOnUI(
            {
                // An empty ID fails at once without calling the repository, and the early return
                // skips the Loading state.
                if (addressId.isEmpty()) {
                    loadState.value = LoadState.Fail("未知的地址")
                    return@launchOnUI
                }
                loadState.value = LoadState.Loading()

                val entity = addressRepository.getEntity(addressId)
                _address.value = entity

                loadState.value = LoadState.Success()
            }, {
                loadState.value = LoadState.Fail(it.message)
            })
    }

    /**
     * 获取地区信息，失败时不做处理
     */
    fun getRegionInfo() {
        // The error block is empty, so a failed fetch leaves regionInfo at its previous value.
        launchOnUI({
            val list = addressRepository.getRegionInfo()
            _regionInfo.value = list
        }, {

        })
    }

    /**
     * ID为空时新增地址，否则更新地址
     */
    fun addOrUpdate(address: Address) {
        // Loading is set before launching, unlike getAddress, which sets it inside the block.
        loadState.value = LoadState.Loading()
        launchOnUI({
            // An empty id means a new address is added; any other id updates the existing one.
            if (address.id.isEmpty()) {
                addressRepository.addAddress(address)
            } else {
                addressRepository.updateAddress(address)
            }
            // updateStatus only ever receives true; failures go to loadState instead.
            _updateStatus.value = true
            loadState.value = LoadState.Success()
        }, {
            loadState.value = LoadState.Fail(it.message)
        })
    }
}
