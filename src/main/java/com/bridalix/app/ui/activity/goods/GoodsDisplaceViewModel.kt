/*
 * Backs a screen for exchanging a chosen goods item against a list of stores. It loads the
 * exchangeable goods and the user's stores through two repositories, and publishes them through
 * read-only LiveData. It sums the stores' recycle prices to get the percentage of the goods price
 * they cover and any amount above that price, then submits the exchange. Load failures go to the
 * base load state, while the exchange itself reports on displaceState.
 */
package com.bridalix.app.ui.activity.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.Store
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GoodsRepository
import com.bridalix.app.repository.StoreRepository
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

class GoodsDisplaceViewModel : BaseViewModel() {
    val displaceGoodsList: LiveData<List<Goods>> get() = _displaceGoodsList
    val storeList: LiveData<List<Store>> get() = _storeList

    fun setCheckDisplaceGoodsIndex(index: Int) {
        _checkIndex.value = index
    }

    fun computePercent(list: List<Store>, goods: Goods?) {
        if (goods == null) return
        var price = 0L
        list.forEach {
            price += it.recyclePrice
        }
        // 计算百分比
        val percent = BigDecimal(price * 100.0 / goods.price).setScale(2, RoundingMode.HALF_UP)
        _percent.value = percent.toDouble()
    }

    fun computeMoreGold(list: List<Store>, goods: Goods?) {
        if (goods == null) return
        var price = 0L
        var gold = 0L
        list.forEach {
            price += it.recyclePrice
        }
        // A surplus is recorded only when the total exceeds the price. For example, 2500 against
        // 2000 gives 500, while 1500 leaves gold at 0.
        if (price > goods.price) {
            gold = price - goods.price
        }
        _moreGold.value = abs(gold)
    }

    fun fetchDisplaceGoodsList() {
        launchOnUI({
            _displaceGoodsList.value = goodsRepository.getDisplaceGoodsList()
        }, { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    fun fetchStoreList() {
        launchOnUI({
            _storeList.value = storeRepository.getMyAllStoreList()
        }, { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        })
    }

    fun displace(list: List<Store>, goods: Goods?) {
        launchOnUI({
            // A null goods returns before Loading is posted, so displaceState keeps its previous
            // value.
            val g = goods ?: return@launchOnUI
            _displaceState.value = LoadState.Loading()
            goodsRepository.displaceGoods(g.id, list)
            // Success is posted only after displaceGoods returns, so observers see Loading for the
            // whole request.
            _displaceState.value = LoadState.Success()
        }, { resp ->
            _displaceState.value = LoadState.Fail(resp.message)
        })
    }

    internal val goodsRepository by lazy { GoodsRepository() }
    private val storeRepository by lazy { StoreRepository() }
    internal val _displaceState by lazy { MutableLiveData<LoadState>() }
    val displaceState: MutableLiveData<LoadState> = _displaceState
    private val _displaceGoodsList = MutableLiveData<List<Goods>>()
    private val _storeList = MutableLiveData<List<Store>>()
    /**
     * Starts at 0 until setCheckDisplaceGoodsIndex sets another index.
     */
    private val _checkIndex = MutableLiveData<Int>(0)
    val checkIndex: LiveData<Int> get() = _checkIndex
    private val _percent = MutableLiveData<Double>(0.0)
    val percent: LiveData<Double> get() = _percent
    private val _moreGold = MutableLiveData<Long>(0)
    val moreGold: LiveData<Long> get() = _moreGold
}
