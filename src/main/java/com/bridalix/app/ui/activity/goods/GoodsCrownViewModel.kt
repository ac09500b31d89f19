/*
 * Holds the state for a goods list screen: a synthesis count and a paged goods list, each fetched
 * from a repository inside launchOnUI and published through LiveData. getList resets to the first
 * page and replaces the list, while getListMore appends the following page, so more-loading relies
 * on getList having run first. Both share the page counter, report paging through the inherited
 * _refreshState, and report the outcome through _loadState.
 */
package com.bridalix.app.ui.activity.goods

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.Synthesis
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GoodsRepository
import com.bridalix.app.repository.SynthesisRepository

/**
 * 商品列表 ViewModel
 */

class GoodsCrownViewModel: BaseViewModel() {

    /**
     * Created on first use, so nothing is built until a load is called.
     */
    private val goodsRepository by lazy {
        GoodsRepository()
    }

    private val synthesisRepository by lazy {
        SynthesisRepository()
    }

    private val _total: MutableLiveData<Synthesis> = MutableLiveData()//综合数量
    val total: MutableLiveData<Synthesis> = _total

    private val _list: MutableLiveData<MutableList<Goods>> = MutableLiveData()//商品列表
    val list: MutableLiveData<MutableList<Goods>> = _list

    /**
     * Last page requested: getList sets it to 1 and getListMore raises it before fetching, so
     * after two more-loads it is 3.
     */
    private var page: Int = 1

    fun getSynthesisCount() {
        // A failure here only sets _loadState, and _total keeps whatever value it had.
        launchOnUI(
            block = {
                _total.value = synthesisRepository.getSynthesisCount()
            },
            error = {
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    fun getList() {
        // The page is reset before the request, so a refresh after paging starts from the first
        // page again; on error the list is left as it was.
        launchOnUI(
            block = {
                page = 1
                val news = goodsRepository.getSynthesisGoodsList(page)
                _list.value = news.toMutableList()
                if(news.size<20){
                    // A page shorter than 20 items is taken as the last one: 12 items gives
                    // NoMore, while exactly 20 gives LoadFinish, so another load may follow even
                    // if it returns nothing.
                    _refreshState.value = RefreshLayoutState.NoMore
                }else{
                    _refreshState.value = RefreshLayoutState.LoadFinish
                }
                _loadState.value = LoadState.Success()
            },
            error = {
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    /**
     * Loads the next page and appends it in place. The page counter is stepped back on failure, so
     * a retry asks for the same page. Reassigning the list to itself makes observers fire after
     * addAll. Nothing is appended while getList has not yet filled the list.
     */
    fun getListMore() {
        launchOnUI(
            block = {
                page++
                val news = goodsRepository.getSynthesisGoodsList(page)
                _list.value?.addAll(news)
                _list.value = _list.value
                if(news.size<20){
                    _refreshState.value = RefreshLayoutState.NoMore
                    _loadState.value = LoadState.Success()
                }else{
                    _refreshState.value = RefreshLayoutState.LoadFinish
                    _loadState.value = LoadState.Success()
                }
            },
            error = {
                page--
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

}
