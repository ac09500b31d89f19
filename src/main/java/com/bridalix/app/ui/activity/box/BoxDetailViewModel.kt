/*
 * Backs a box detail screen. It loads a box, its energy info and a paged list of open records,
 * holds the purchase count and red packet, and calls the repositories to open boxes. calculate()
 * turns the current box's price, the buy count and the selected red packet into amount and
 * amountFinal, so it has to run again after any of those three change. List loading shares the
 * page counter and reports its progress through _refreshState; failures mostly go to _loadState.
 */
package com.bridalix.app.ui.activity.box

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Box
import com.bridalix.app.bean.BoxEngine
import com.bridalix.app.bean.Level
import com.bridalix.app.bean.OpenRecord
import com.bridalix.app.bean.OpenResult
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.bean.User
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.ext.color
import com.bridalix.app.ext.remmenberOpenType
import com.bridalix.app.ext.remmenberOpenCount
import com.bridalix.app.ext.string
import com.bridalix.app.repository.BoxRepository
import com.bridalix.app.repository.RedBagRepository
import com.bridalix.app.repository.UserRepository

class BoxDetailViewModel : BaseViewModel() {

    var boxId = ""//盒子Id
    /**
     * Level filter passed with the box id to every open-record query, in both the first-page and
     * load-more calls.
     */
    var level = 0

    private val userRepository: UserRepository by lazy {
        UserRepository()
    }
    private val boxRepository: BoxRepository by lazy {
        BoxRepository()
    }
    private val redBagRepository: RedBagRepository by lazy {
        RedBagRepository()
    }
    /**
     * Page of open records last requested. getOpenRecordList sets it back to 1,
     * getOpenRecordListMore moves it forward, and a failed load-more moves it back.
     */
    private var page = 1


    private val _user = MutableLiveData<User>()
    val user: MutableLiveData<User> = _user

    private val _openResult = MutableLiveData<OpenResult>()
    val openResult: MutableLiveData<OpenResult> = _openResult

    //红包结果
    private val _redPacketResp = MutableLiveData<RedPacket>()
    /**
     * Recalculates right away, so amountFinal shows the chosen packet without any further call.
     */
    fun setSelectRedPacket(rp: RedPacket) {
        _redPacketResp.value = rp
        calculate()
    }

    val redPacketResp: MutableLiveData<RedPacket> = _redPacketResp

    //当前盒子
    private val _currentBox = MutableLiveData<Box>()
    val currentBox: MutableLiveData<Box> = _currentBox

    //能量信息
    private val _engine = MutableLiveData<BoxEngine>()
    val engine: MutableLiveData<BoxEngine> = _engine

    //中奖记录
    private val _recordList = MutableLiveData<MutableList<OpenRecord>>()
    val recordList: MutableLiveData<MutableList<OpenRecord>> = _recordList


    /**
     * Starts at 0. When stepping, addBuyCount and cutBuyCount keep it within 1..50.
     */
    private var _buyCount = MutableLiveData(0)
    val buyCount: MutableLiveData<Int> = _buyCount//购买的数量
    private var _amount = MutableLiveData(0L)
    val amount: MutableLiveData<Long> = _amount//购买的总价
    private var _amountFinal = MutableLiveData(0L)
    val amountFinal: MutableLiveData<Long> = _amountFinal

    /**
     * Unlike the step methods, this does not write remmenberOpenCount and does not check the value
     * against the 1..50 range.
     */
    fun setBuyCount(count: Int) {
        _buyCount.value = count
        calculate()
    }

    fun addBuyCount() {
        // Upper bound is 50. At 49 a press gives 50; at 50 nothing changes and calculate is not
        // called.
        if (_buyCount.value!! >= 50) return
        _buyCount.value = _buyCount.value!! + 1
        remmenberOpenCount = _buyCount.value!!
        calculate()
    }

    fun cutBuyCount() {
        // Lower bound is 1. From the starting value 0, this returns at once; only addBuyCount
        // moves the count to 1.
        if (_buyCount.value!! <= 1) return
        _buyCount.value = _buyCount.value!! - 1
        remmenberOpenCount = _buyCount.value!!
        calculate()
    }

    /**
     * Example: 3 boxes at price 500 give amount 1500, and a red packet of 200 gives amountFinal
     * 1300. With no red packet set, amountFinal equals amount.
     */
    fun calculate() {
        // With no box loaded there is no price, so amount and amountFinal keep their previous
        // values.
        if (_currentBox.value == null) return

        _amount.value = _buyCount.value!!.toLong() * _currentBox.value!!.price
        if (_redPacketResp.value == null) {
            _amountFinal.value = _amount.value
            return
        }

        _amountFinal.value = _amount.value!! - _redPacketResp.value!!.amount
    }

    /**
     * 各等级
     */
    val levelList = mutableListOf(
        Level(1, R.mipmap.icon_dzs, 0, color(BaseApp.context(), "#FFC852")),
        Level(2, R.mipmap.icon_9p, 0, color(BaseApp.context(), "#9015FF")),
        Level(3, R.mipmap.icon_8p, 0, color(BaseApp.context(), "#FF2573")),
        Level(4, R.mipmap.icon_7p, 0, color(BaseApp.context(), "#3480FF")),
        Level(5, R.mipmap.icon_6p, 0, color(BaseApp.context(), "#3480FF"))

    )

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // Posts with postValue, where the other loaders assign value. Errors are ignored, so user
        // keeps its old value on failure.
        launchOnUI(
            block = {
                //未登录时使用空用户
                val user = if (!BaseUserManager.isLogin()) User() else userRepository.getUser()
                _user.postValue(user)
            },
            error = {
            }
        )
    }


    /**
     * 盒子详情
     */
    fun fetchBoxItem(boxId: String = this.boxId) {
        // Titles are filled before currentBox is set, so observers of currentBox see a levelList
        // that is already updated. calculate is not called here, so amount stays stale until a
        // later call.
        launchOnUI(
            block = {
                val box = boxRepository.getBoxDetail(boxId)
                levelList[0].title = box.level1Rate.string()
                levelList[1].title = box.level2Rate.string()
                levelList[2].title = box.level3Rate.string()
                levelList[3].title = box.level4Rate.string()
                levelList[4].title = box.level5Rate.string()
                _currentBox.value = box
            },
            error = {
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }


    /**
     * 能量信息
     */
    fun getEnergyInfo(boxId: String = this.boxId) {
        // Errors are swallowed, so a failed load leaves engine unchanged.
        launchOnUI(
            block = {
                val engine = boxRepository.getEnergyInfo(boxId)
                _engine.value = engine
            },
            error = {
            }
        )
    }

    /**
     * 中奖记录
     */
    fun getOpenRecordList() {
        // Replaces the whole record list with page 1. Every path, including the error path, ends
        // with LoadFinish.
        launchOnUI(
            block = {
                if (_currentBox.value?.id.isNullOrEmpty()) {
                    _refreshState.value = RefreshLayoutState.LoadFinish
                    // This returns only from the block lambda and still ends the refresh
                    // spinner.
                    return@launchOnUI
                }
                page = 1
                _recordList.value = boxRepository.getListByBoxIdAndLevel(_currentBox.value?.id!!, level, page).toMutableList()
                _refreshState.value = RefreshLayoutState.LoadFinish
            },
            error = {
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    /**
     * Appends the next page to the existing list. When the list is still null, the fetched records
     * are dropped.
     */
    fun getOpenRecordListMore() {
        launchOnUI(
            block = {
                if (_currentBox.value?.id.isNullOrEmpty()) {
                    _refreshState.value = RefreshLayoutState.LoadFinish
                    return@launchOnUI
                }
                page += 1
                val list = boxRepository.getListByBoxIdAndLevel(_currentBox.value?.id!!, level, page)
                _recordList.value?.addAll(list)
                _recordList.value = _recordList.value
                if (list.isEmpty()) {
                    // An empty page means no more records. The page counter still points at it, so
                    // the next call asks for the page after it.
                    _refreshState.value = RefreshLayoutState.NoMore
                } else {
                    _refreshState.value = RefreshLayoutState.LoadFinish
                }
            },
            error = {
                page -= 1
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    /**
     * 默认使用红包
     */
    fun getRedBag() {
        // Only runs when the user is logged in and amount is positive, so calculate must have run
        // with a box and a count first. The result is not passed to calculate.
        launchOnUI(
            block = {
                if (!BaseUserManager.isLogin()) return@launchOnUI
                if (_amount.value!! <= 0) return@launchOnUI
                val redPacket = redBagRepository.getDefaultUseRedBag(boxId, _amount.value!!)
                if (redPacket != null) {
                    _redPacketResp.value = redPacket
                } else {
                    // A null reply becomes a default RedPacket, so redPacketResp is non-null after
                    // any successful call.
                    _redPacketResp.value = RedPacket()
                }
            },
            error = {
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    /**
     * Sends the box id, the buy count, the remembered open type and the red packet id (if any).
     * Loading is set before the request and Success after it, and then a bus message is sent to
     * other listeners.
     */
    fun openBoxResult() {
        launchOnUI(
            block = {
                _loadState.value = LoadState.Loading()
                _openResult.value = boxRepository.openBox(
                    _currentBox.value?.id!!,
                    _buyCount.value!!,
                    remmenberOpenType,
                    redPacketResp.value?.id,
                    null
                )
                _loadState.value = LoadState.Success()
                LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_STORE")
            },
            error = {
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }


}
