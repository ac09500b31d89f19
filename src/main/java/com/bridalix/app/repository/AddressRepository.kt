/*
 * Exposes the address endpoints of a Retrofit service as suspending calls. Each method makes one
 * AddressApi call inside the inherited request block and passes the result through handle, sharing
 * one lazily built service instance.
 */
package com.bridalix.app.repository

import com.bridalix.app.api.AddressApi
import com.bridalix.app.base.BaseHeader
import com.bridalix.app.base.repository.BaseRepository
import com.bridalix.app.bean.Address
import com.bridalix.app.data.handle
import com.bridalix.app.network.http.RetrofitHelper

class AddressRepository : BaseRepository() {

    /**
     * The service is built on first use and then reused, with headers from a new BaseHeader after
     * addBasicAuth.
     */
    private val addressApi by lazy {
        RetrofitHelper.getRetrofit("https://api.shop.example/api/", BaseHeader().addBasicAuth().headers)
            .create(AddressApi::class.java)
    }

    /**
     * The fields are sent one by one and no id is passed; updateAddress sends the same fields with
     * id first.
     */
    suspend fun addAddress(address: Address) = request {
        addressApi.addAddress(
            address.area, address.detailAddress, address.mobile,
            address.name, address.defaultSelected
        ).handle()
    }

    suspend fun updateAddress(address: Address) = request {
        addressApi.updateAddress(
            address.id, address.area, address.detailAddress,
            address.mobile, address.name, address.defaultSelected
        ).handle()
    }

    suspend fun deleteAddress(id: String) = request {
        addressApi.deleteAddress(id).handle()
    }

    suspend fun getMyAddressList() = request {
        addressApi.getMyAddressList().handle()
    }

    suspend fun getEntity(id: String) = request {
        addressApi.getEntity(id).handle()
    }

    suspend fun getDefaultAddress() = request {
        addressApi.getDefaultAddress().handle()
    }

    suspend fun updateDefaultAddress(id: String) = request {
        addressApi.updateDefaultAddress(id).handle()
    }
    suspend fun getRegionInfo() = request{
        addressApi.getRegionInfo().handle()
    }
}
