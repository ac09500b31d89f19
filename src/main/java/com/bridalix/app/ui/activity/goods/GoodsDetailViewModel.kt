/*
 * Keeps one product's detail-screen state. setGoods stores the id and publishes a placeholder
 * Goods built from the given cover, name and price; fetchGoodsDetail then replaces it with
 * repository data and reports through the inherited load state, while buyGoods sends the current
 * count and reports through buyState. Both calls fail early unless setGoods ran first with a
 * non-empty id.
 */
package com.bridalix.app.ui.activity.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GoodsRepository

class GoodsDetailViewModel : BaseViewModel() {

    private val goodsRepository: GoodsRepository by lazy {
        GoodsRepository()
    }

    private var goodsId = ""

    private var showBuy = false

    private val _goods = MutableLiveData<Goods>()
    val goods: LiveData<Goods> = _goods

    private val _buyCount = MutableLiveData<Int>(0)
    val buyCount: LiveData<Int> = _buyCount

    fun setBuyCount(count: Int) {
        _buyCount.value = count
    }

    private val _buyState: MutableLiveData<LoadState> by lazy {
        MutableLiveData()
    }
    val buyState = _buyState

    fun setGoods(
        id: String,
        cover: String,
        goodsName: String,
        goodsPrice: Long,
        buy: Boolean = true
    ) {
        goodsId = id
        showBuy = buy
        // The single cover URL fills both image lists, so gallery and detail views show something
        // before fetchGoodsDetail returns.
        _goods.value = Goods().also {
            it.price = goodsPrice
            it.imgUrlList = mutableListOf(cover)
            it.imgDetailUrlList = mutableListOf(cover)
            it.name = goodsName
        }
    }

    fun fetchGoodsDetail() {
        launchOnUI(block = {
            if (goodsId.isEmpty()) {
                _loadState.value = LoadState.Fail("未知的商品")
                return@launchOnUI
            }
            val data = goodsRepository.getGoodsDetail(goodsId)
            _goods.value = data
            _loadState.value = LoadState.Success()
        }, error = {
            _loadState.value = LoadState.Fail(it.message)
        }
        )
    }

    fun buyGoods() {
        launchOnUI(block = {
            if (goodsId.isEmpty()) {
                _buyState.value =
                    LoadState.Fail("未知的商品")
                return@launchOnUI
            }
            _buyState.value = LoadState.Loading()
            goodsRepository.buy(_buyCount.value ?: 0, goodsId)
            _buyState.value = LoadState.Success()
        }, error = {
            _buyState.value = LoadState.Fail(it.message)
        }
        )
    }
}
