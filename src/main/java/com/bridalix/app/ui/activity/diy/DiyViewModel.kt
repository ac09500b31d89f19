/*
 * Holds the state of a DIY box screen. The user's picks (base good, dream good, multiplier and
 * open mode) are stored through plain setters. queryInfo sends them to the repository to get a
 * per-draw amount, setOpenTypeList turns that amount into four priced open modes, and open sends
 * the chosen mode and posts the result. getList and getListMore share one page counter and read
 * records from one of two repository sources chosen by type. Results go out through this class's
 * LiveData and the inherited load and refresh states.
 */
package com.bridalix.app.ui.activity.diy

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Goods
import com.bridalix.app.bean.OpenRecord
import com.bridalix.app.bean.OpenResult
import com.bridalix.app.bean.OpenType
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.DiyRepository
import kotlinx.coroutines.delay

class DiyViewModel : BaseViewModel() {

    /**
     * Created on first use and reused for every request.
     */
    private val diyRepository: DiyRepository by lazy {
        DiyRepository()
    }

    /**
     * 0-大盒子 1-我的盒子
     */
    private var type: Int = 0

    /**
     * 用户选择的倍率
     */
    private var percentage: Long = 0

    /**
     * 用户当前点击的开盒方式
     */
    private var currentType: OpenType? = null

    /**
     * 用户选择的基础商品
     */
    private var baseGoods: Goods? = null

    /**
     * 用户选择的梦想
     */
    private var dreamGoods: Goods? = null

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getPercentage(): Long {
        return percentage
    }

    /**
     * Both queryInfo and open narrow this value with toInt, so a value outside the Int range wraps
     * before it is sent.
     */
    fun setPercentage(percentage: Long) {
        this.percentage = percentage
    }

    fun getCurrentType(): OpenType? {
        return currentType
    }

    fun setCurrentType(currentType: OpenType?) {
        this.currentType = currentType
    }

    fun getBaseGoods(): Goods? {
        return baseGoods
    }

    fun setBaseGoods(baseGoods: Goods?) {
        this.baseGoods = baseGoods
    }

    fun getDreamGoods(): Goods? {
        return dreamGoods
    }

    fun setDreamGoods(dreamGoods: Goods?) {
        this.dreamGoods = dreamGoods
    }


    private val _list = MutableLiveData<MutableList<OpenRecord>>()

    val list: MutableLiveData<MutableList<OpenRecord>> = _list

    /**
     * 盒子结果
     */
    private val _openResult = MutableLiveData<OpenResult>()

    val openResult: MutableLiveData<OpenResult> = _openResult

    /**
     * 开盒状态
     */
    val _openState: MutableLiveData<LoadState> by lazy { MutableLiveData<LoadState>() }
    val openState: MutableLiveData<LoadState> = _openState

    /**
     * 梦想商品和基础商品合成DIY结果指令
     */
    private val _amount = MutableLiveData<Long>()

    val amount: MutableLiveData<Long> = _amount

    /**
     * 加载页码
     */
    private var page = 1

    /**
     * 盒子开奖方式集合
     */
    var openTypeList = mutableListOf<OpenType>()


    /**
     * 设置开盒类型
     */
    fun setOpenTypeList() {
        // The amount is read with !!, so calling this before queryInfo has set it throws. An
        // amount below 1 returns early and leaves the previous modes in place.
        if (_amount.value!! < 1L) {
            return
        }
        // The list is cleared before rebuilding, so calling this again replaces the entries
        // instead of adding duplicates.
        openTypeList.clear()
        val type1 = OpenType()
        type1.name = "一发入魂"
        type1.count = 1
        // Each price is amount times count. For example, an amount of 20 gives prices of 20, 60,
        // 100 and 200.
        type1.price = _amount.value!! * 1
        openTypeList.add(type1)

        val type2 = OpenType()
        type2.name = "欧气三连"
        type2.count = 3
        type2.price = _amount.value!! * 3
        openTypeList.add(type2)

        val type3 = OpenType()
        type3.name = "霸气五连"
        type3.count = 5
        type3.price = _amount.value!! * 5
        openTypeList.add(type3)

        val type4 = OpenType()
        type4.name = "豪气十连"
        type4.count = 10
        type4.price = _amount.value!! * 10
        openTypeList.add(type4)
    }


    /**
     * Resets page to 1 and replaces the whole list. Use this one for the first load or a
     * pull-to-refresh.
     */
    fun getList() {
        launchOnUI(
            block = {
                page = 1
                val list = if (type == 0) {
                    // A type of 0 reads the general list, and any other value reads the user's own
                    // list.
                    diyRepository.getList(page)
                } else {
                    diyRepository.getMyList(page)
                }
                _list.value = list.toMutableList()
                if (list.size < 20) {
                    // A page with fewer than 20 rows counts as the last one. A full page of 20
                    // lets loading more continue.
                    _refreshState.value = RefreshLayoutState.NoMore
                } else _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Success()
            },
            error = { error ->
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(error.message)
            }
        )
    }

    /**
     * Moves to the next page before the request and steps back on failure, so a retry asks for the
     * same page. New rows are added to the existing list in place. Setting the value to itself
     * afterwards is what notifies observers. If no list has been loaded yet, the value is null and
     * the new rows are dropped.
     */
    fun getListMore() {
        launchOnUI(
            block = {
                page++
                val list = if (type == 0) {
                    diyRepository.getList(page)
                } else {
                    diyRepository.getMyList(page)
                }
                _list.value?.addAll(list)
                _list.value = _list.value
                if (list.size < 20) {
                    _refreshState.value = RefreshLayoutState.NoMore
                    _loadState.value = LoadState.Success()
                } else {
                    _refreshState.value = RefreshLayoutState.LoadFinish
                    _loadState.value = LoadState.Success()
                }
            },
            error = { error ->
                page--
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(error.message)
            }
        )
    }

    /**
     * Does nothing when either good is missing, so the amount and the load state keep their old
     * values.
     */
    fun queryInfo() {
        launchOnUI(
            block = {
                if (dreamGoods == null || baseGoods == null) return@launchOnUI
                val data = diyRepository.queryInfo(
                    percentage.toInt(), dreamGoods!!.id, baseGoods!!.id
                )
                _amount.value = data
                _loadState.value = LoadState.Success()
            },
            error = { error ->
                _loadState.value = LoadState.Fail(error.message)
            }
        )
    }

    /**
     * A missing good or a missing open mode is reported as a failure on openState and no request
     * is sent.
     */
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
                //如果选中了不再提示弹窗动画，则此处不显示加载弹窗
                if (!BaseUserManager.isRemmenberCloseAnim()) {
                    // If the user has not turned the animation off, progress goes to openState.
                    // Otherwise it goes to the general load state.
                    _openState.value = LoadState.Loading()
                } else {
                    _loadState.value = LoadState.Loading()
                }
                //如果选择了不再提示，则此处的加载进度不延迟播放
                if (!BaseUserManager.isRemmenberCloseAnim()) {
                    // Waits 5000 ms before the request, only while the animation is still on.
                    delay(1000 * 5)
                }
                val data = diyRepository.openBox(
                    currentType!!.count, percentage.toInt(), dreamGoods!!.id, baseGoods!!.id
                )
                _openResult.value = data
                _openState.value = LoadState.Success()
                LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_STORE")
            },
            error = { error ->
                _openState.value = LoadState.Fail(error.message)
            }
        )
    }

}
