/*
 * Loads a paged list of goods that are bought with score, the current user's score, and buys one
 * of those goods, publishing each result through LiveData. getList resets paging to page 1 and
 * replaces the list, and getListMore fetches the next page and appends it. Both of them set
 * refreshState and loadState, which are inherited from BaseViewModel, and both treat a page of
 * fewer than 20 items as the end of the data. getUserInfo publishes the user's score to score, and
 * buy reports Loading, Success or Fail through buyState.
 */
package com.bridalix.app.ui.activity.goods

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.User
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GoodsRepository
import com.bridalix.app.repository.UserRepository

class GoodsScoreViewModel : BaseViewModel() {

    private val goodsRepository by lazy {
        GoodsRepository()
    }
    private val userRepository by lazy {
        UserRepository()
    }

    private val _list = MutableLiveData<List<Goods>>()



    val list: MutableLiveData<List<Goods>> = _list
    private val _score=MutableLiveData<Long>()
    val score=_score


    private val _buyState by lazy { MutableLiveData<LoadState>() }
    val buyState=_buyState


    /**
     * Holds the last requested page: getList sets it to 1, getListMore advances it before fetching
     * and steps it back on failure.
     */
    private var page = 1

    fun getList(){
        launchOnUI(
            block = {
                page = 1
                val list = goodsRepository.getScoreGoodsList(page)
                _list.value = list
                // fewer items than a full page of 20 means there is nothing more to load
                if(list.size < 20){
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

    fun getListMore(){
        launchOnUI(
            block = {
                page += 1
                val list = goodsRepository.getScoreGoodsList(page)
                (_list.value as MutableList<Goods>?)?.addAll(list)
                // set the same list again so observers are notified
                _list.value = _list.value
                if(list.size < 20){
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

    fun getUserInfo() {
        launchOnUI(
                block = {
                    val user = if (!BaseUserManager.isLogin()) {
                        User()
                    } else {

                        userRepository.getUser()
                    }
                    _score.value=user.score
                },
                error = {

                }
        )
    }
    fun buy(id:String,count:Int){
        launchOnUI(
                block = {
                    _buyState.value= LoadState.Loading()
                    goodsRepository.buyGoodsWithScore(count,id)
                    _buyState.value=LoadState.Success("购买成功")

                },
                error = {
                    _buyState.value=LoadState.Fail(it.message)
                }
        )
    }
}
