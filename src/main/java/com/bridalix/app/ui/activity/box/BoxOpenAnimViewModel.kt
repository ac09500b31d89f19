/*
 * Holds the state for the box-opening animation screen. fetchBoxItem loads the current box's
 * details through the repository and hands them to getBaoGoods, which publishes one highlighted
 * goods item on baoGoods. getTargetPositionArray shuffles the box's goods into sourceGoodsList and
 * returns the shuffled indices whose ids appear in goodsList. Callers must set box, and goodsList,
 * before using either method.
 */
package com.bridalix.app.ui.activity.box

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Box
import com.bridalix.app.bean.Goods
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.BoxRepository

class BoxOpenAnimViewModel : BaseViewModel() {

    private val boxRepository: BoxRepository by lazy {
        BoxRepository()
    }

    var box: Box? = null
    var currentIndex: Int = 0
    var lastSelectedPosition: Int = 0
    var sourceGoodsList: MutableList<Goods> = mutableListOf()
    var goodsList: MutableList<Goods> = mutableListOf()

    private val _baoGoods = MutableLiveData<Goods>()
    val baoGoods: MutableLiveData<Goods> = _baoGoods

    fun fetchBoxItem() {
        launchOnUI({
            // When box is null or its id is empty, nothing is loaded and baoGoods stays unset.
            if (box?.id.isNullOrEmpty()) return@launchOnUI
            val boxInfo = boxRepository.getBoxDetail(box?.id!!)
            getBaoGoods(boxInfo)
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun getTargetPositionArray(): List<Int> {
        val intArrayList = mutableListOf<Int>()
        // A new shuffle happens on every call, so the returned indices only hold for the
        // sourceGoodsList built by that same call.
        sourceGoodsList = box?.goodsList?.shuffled()?.toMutableList() ?: mutableListOf()
        // For shuffled [A,B,C] and goodsList [C,A], the result is [0,2]; an id repeated in
        // goodsList adds its index once per repeat.
        for ((index, goods) in sourceGoodsList.withIndex()) {
            for (item in goodsList) {
                if (item.id == goods.id) {
                    intArrayList.add(index)
                }
            }
        }
        return intArrayList.toList()
    }

    fun getBaoGoods(box: Box) {
        // Keeps only goods whose rateMultiple is present and converts to a float above zero.
        val baoList = box.goodsList.filter {
            it.rateMultiple != null && it.rateMultiple!!.toFloat() > 0
        }
        if (baoList.isNotEmpty()) {
            _baoGoods.value = baoList[0]
        } else _baoGoods.value = Goods()
    }
}
