/*
 * Backs a points-exchange screen: it loads the default address, lets the screen replace it via
 * setAddress, and submits an exchange whose progress is reported separately in exchangeLoadState.
 */
package com.bridalix.app.ui.activity.score

import androidx.lifecycle.MutableLiveData

import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Address
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.AddressRepository
import com.bridalix.app.repository.GoodsRepository

class ScoreGetViewModel : BaseViewModel() {

    private val addressRepository: AddressRepository by lazy { AddressRepository() }
    private val goodsRepository: GoodsRepository by lazy { GoodsRepository() }
    private val _exchangeLoadState: MutableLiveData<LoadState> by lazy { MutableLiveData<LoadState>() }
    /**
     * Kept apart from the inherited load state so observers can tell the exchange result from the
     * address load.
     */
    val exchangeLoadState: MutableLiveData<LoadState> = _exchangeLoadState

    private val _address: MutableLiveData<Address> = MutableLiveData()
    val address: MutableLiveData<Address> = _address

    fun setAddress(address: Address){
        _address.value = address
    }

    /**
     * On failure the address keeps its previous value; only the load state changes, to Fail with
     * the exception message.
     */
    fun getDefaultAddress() {
        launchOnUI(
            block = {
                _loadState.value = LoadState.Loading()
                val address = addressRepository.getDefaultAddress()
                _address.value = address
                _loadState.value = LoadState.Success()
            },
            error = {
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    // 通过积分购买
    fun submit(list: List<Goods>) {
        // Sends the constant 1 with the first item's id only, so the list must hold at least one
        // item and later items are ignored.
        launchOnUI(
            block = {
                _exchangeLoadState.value = LoadState.Loading()
                val id = list[0].id
                goodsRepository.buyGoodsWithScore(1, id)
                _exchangeLoadState.value = LoadState.Success()
            },
            error = {
                _exchangeLoadState.value = LoadState.Fail(it.message)
            })
    }
}
