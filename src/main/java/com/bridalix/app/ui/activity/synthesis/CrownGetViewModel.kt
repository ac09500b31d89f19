/*
 * Holds the delivery address for claiming a crown and submits the claim. The address comes from
 * getDefaultAddress or setAddress, and submit reads it back from the same LiveData. The shared
 * _loadState tracks only the address fetch, while exchangeLoadState tracks only the submission, so
 * observers can tell the two requests apart.
 */
package com.bridalix.app.ui.activity.synthesis

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Address
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.LoadState
import com.bridalix.app.ext.string
import com.bridalix.app.repository.AddressRepository
import com.bridalix.app.repository.GoodsRepository

/**
 * 合成皇冠领取
 */
class CrownGetViewModel: BaseViewModel() {
    private val addressRepository by lazy { AddressRepository() }
    private val goodsRepository by lazy { GoodsRepository() }
    private val _exchangeLoadState: MutableLiveData<LoadState> by lazy { MutableLiveData() }
    val exchangeLoadState: MutableLiveData<LoadState> = _exchangeLoadState
    private val _address: MutableLiveData<Address> = MutableLiveData()
    val address: MutableLiveData<Address> = _address

    /**
     * Replaces the default with an address the user picked; submit sends whichever address was
     * stored last.
     */
    fun setAddress(address: Address) {
        _address.value = address
    }

    fun getDefaultAddress() {
        launchOnUI({
            _loadState.value = LoadState.Loading()
            // Success is posted only after the fetched address is stored, so observers of
            // loadState see the new address already in place.
            _address.value = addressRepository.getDefaultAddress()
            _loadState.value = LoadState.Success()
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun submit(list: List<Goods>) {
        launchOnUI({
            _exchangeLoadState.value = LoadState.Loading()
            // Only the first goods item's id is sent, with the literal 1 beside it; the list must
            // hold at least one item or list[0] throws.
            goodsRepository.exchangeGoodsWithSynthesis(address.value?.id.string(),1,list[0].id)
            _exchangeLoadState.value = LoadState.Success()
        }, {
            _exchangeLoadState.value = LoadState.Fail(it.message)
        })
    }
}
