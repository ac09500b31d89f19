/*
 * Drives a box-opening result screen and recycles goods. open() checks that dreamGoods, baseGoods
 * and currentType are set, marks loading, may wait, and then calls DiyRepository.openBox. It then
 * publishes the result and sends a store-refresh message on LiveDataBus. Callers must set those
 * fields and percentage before calling open(). computeSumPrice totals prices at once, and recycle
 * hands goods to StoreRepository.
 */
package com.bridalix.app.ui.activity.diy

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.OpenResult
import com.bridalix.app.bean.OpenType
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.DiyRepository
import com.bridalix.app.repository.StoreRepository
import com.bridalix.app.utils.AmountUtils
import kotlinx.coroutines.delay

class DiyResultViewModel: BaseViewModel() {

    private val diyRepository: DiyRepository by lazy {
        DiyRepository()
    }

    private val storeRepository: StoreRepository by lazy {
        StoreRepository()
    }

    private val _openTypeList = MutableLiveData<List<OpenType>>()
    val openTypeList: MutableLiveData<List<OpenType>> = _openTypeList

    private val _openResult = MutableLiveData<OpenResult>()
    val openResultM: MutableLiveData<OpenResult> = _openResult

    private val _sumPrice = MutableLiveData<String>()
    val sumPrice: MutableLiveData<String> = _sumPrice

    val _openState: MutableLiveData<LoadState> by lazy { MutableLiveData<LoadState>() }
    val openState: MutableLiveData<LoadState> = _openState

    /**
     * Passed to openBox after toInt().
     */
    var percentage: Long = 0L

    var dreamGoods: Goods? = null

    var baseGoods: Goods? = null

    var currentType: OpenType? = null

    var amount: Long = 0

    var openResult: OpenResult? = null

    fun open() {

        launchOnUI(
            block = {

                if (dreamGoods == null || baseGoods == null) {
                    _openState.value = LoadState.Fail("未选择商品")
                    return@launchOnUI
                }
                if (currentType == null) {
                    _openState.value = LoadState.Fail("未选择开盒方式")
                    return@launchOnUI
                }
                if(!BaseUserManager.isRemmenberCloseAnim()){
                    _openState.value = LoadState.Loading()
                }else{
                    _loadState.value = LoadState.Loading()
                }

                //延长开盒时间
                if(!BaseUserManager.isRemmenberCloseAnim()){
                    // The wait only happens when isRemmenberCloseAnim() is false, so the result is
                    // published at least five seconds after Loading.
                    delay(5000L)
                }

                _openResult.value = diyRepository.openBox(
                    currentType!!.count,
                    percentage.toInt(),
                    dreamGoods!!.id,
                    baseGoods!!.id
                )

                _openState.value = LoadState.Success()
                LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_STORE")
            },
            error = {
                _openState.value = LoadState.Fail(it.message)
            }


        )


    }

    fun setOpenTypeList(list: List<OpenType>) {
        launchOnUI(
            block = {
                _openTypeList.value = list
            },
            error = {
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    /**
     * An empty list gives 0. For example, recyclePrice values 150 and 250 pass 400 to
     * AmountUtils.changeF2Y.
     */
    fun computeSumPrice(list: List<Goods>) {
        var sum = 0L
        list.forEach {
            sum += it.recyclePrice
        }
        _sumPrice.value = AmountUtils.changeF2Y(sum)

    }

    /**
     * Only failures are published, to loadState; no success state is set here.
     */
    fun recycle(list: List<Goods>) {
        launchOnUI(
            block = {
                storeRepository.recycleStoreGoods(list)
            },
            error = {
                _loadState.value = LoadState.Fail(it.message)
            }

        )
    }
}
