/*
 * Keeps an address list screen's state: loadData fetches the user's addresses into addressList,
 * and setDefault and deleteAddress change one address and then call loadData to refresh it. Each
 * call runs through launchOnUI and reports on the shared loadState as Loading, then Success or
 * Fail, with a thrown exception's message passed into Fail.
 */
package com.bridalix.app.ui.activity.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Address
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.AddressRepository

class AddressListViewModel : BaseViewModel() {

    /**
     * Created on first use, so no repository exists before the first operation.
     */
    private val addressRepository by lazy { AddressRepository() }

    private val _addressList = MutableLiveData<List<Address>>()
    val addressList: LiveData<List<Address>> = _addressList

    var select: Boolean = false

    /**
     * An empty addressId ends in Fail without calling the repository; otherwise success runs after
     * the update returns but before the list is reloaded.
     */
    fun setDefault(addressId: String, success: () -> Unit = {}) {
        launchOnUI(
            block = {
                if (addressId.isEmpty()) {
                    loadState.value = LoadState.Fail("地址不存在")
                    // Leaves only the block lambda, so no Loading state is set and no reload
                    // happens.
                    return@launchOnUI
                }
                loadState.value = LoadState.Loading()
                addressRepository.updateDefaultAddress(addressId)
                loadState.value = LoadState.Success()
                success()
                loadData()
            },
            error = {
                loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    /**
     * Same flow as setDefault, so the success callback runs while addressList still holds the
     * pre-delete list.
     */
    fun deleteAddress(addressId: String, success: () -> Unit = {}) {
        launchOnUI(
            block = {
                if (addressId.isEmpty()) {
                    loadState.value = LoadState.Fail("地址不存在")
                    return@launchOnUI
                }
                loadState.value = LoadState.Loading()
                addressRepository.deleteAddress(addressId)
                loadState.value = LoadState.Success()
                success()
                loadData()
            },
            error = {
                loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    fun loadData() {
        // Success is set only after the new list is published, so an observer reacting to it can
        // already read the fresh addressList.
        launchOnUI(
            block = {
                loadState.value = LoadState.Loading()
                val addressList = addressRepository.getMyAddressList()
                _addressList.value = addressList
                loadState.value = LoadState.Success()
            },
            error = {
                loadState.value = LoadState.Fail(it.message)
            }
        )
    }
}
