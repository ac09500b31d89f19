/*
 * Backs the red-packet screens: it pages through the user's packet records, loads packets valid
 * for a box and amount, and gives packets to another user directly or through a share. Each
 * request runs through launchOnUI, whose first block posts results to LiveData and whose second
 * block handles failure. Paging state lives in page, which getList resets and getListMore
 * advances. Set status, boxId and amount before calling the methods that read them. User lookups
 * report through callbacks instead of LiveData.
 */
package com.bridalix.app.ui.activity.redpack

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.R
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.RedPacket
import com.bridalix.app.bean.ShareContent
import com.bridalix.app.bean.User
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.GiveRepository
import com.bridalix.app.repository.RedBagRepository
import com.bridalix.app.utils.BitmapHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RedBagViewModel:BaseViewModel() {
    /**
     * 查询数量
     */
    var amount: Long = 0
    /**
     * 奖池ID
     */
    var boxId:String = ""

    var hasSelect:Boolean = false


    private val redBagRepository by lazy {
        RedBagRepository()
    }
    val giveRepository by lazy {
        GiveRepository()
    }
    /**
     * 筛选类型
     */
    var status = 0

    private val _list = MutableLiveData<MutableList<RedPacket>>()
    val list: MutableLiveData<MutableList<RedPacket>> = _list

    private val _selectList = MutableLiveData<List<RedPacket>>()
    val selectList: MutableLiveData<List<RedPacket>> = _selectList

    private val _giveList = MutableLiveData<List<RedPacket>>()
    val giveList: MutableLiveData<List<RedPacket>> = _giveList

    private val _giveLoadState by lazy {
        MutableLiveData<LoadState>()
    }
    val giveLoadState: MutableLiveData<LoadState> = _giveLoadState

    private val _shareContent = MutableLiveData<ShareContent>()
    val shareContent: MutableLiveData<ShareContent> = _shareContent

    /**
     * Reset to 1 by getList, raised by getListMore and lowered again if that load fails.
     */
    private var page = 1




    /**
     * A page holding fewer than 20 items is taken as the last one, so 15 items sets NoMore and 20
     * sets LoadFinish.
     */
    fun getList()= launchOnUI({
        page = 1
        val list = redBagRepository.getMyRedBagRecordList(status,page)
        _list.value = list.toMutableList()
        if (list.size < 20){
            _refreshState.value = RefreshLayoutState.NoMore
        }else{
            _refreshState.value = RefreshLayoutState.LoadFinish
        }
        _loadState.value = LoadState.Success()
    }, { resp ->
        _refreshState.value = RefreshLayoutState.LoadFinish
        _loadState.value = LoadState.Fail(resp.message)
    })
    fun getListMore()= launchOnUI({
        page+=1
        val list = redBagRepository.getMyRedBagRecordList(status,page)
        // addAll changes the list in place, which does not notify observers, so the next line
        // assigns the same list back to trigger them.
        _list.value?.addAll(list)
        _list.value = _list.value
        if (list.size < 20){
            _refreshState.value = RefreshLayoutState.NoMore
            _loadState.value = LoadState.Success()
        }else{
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Success()
        }
    }, { resp ->
        page-=1
        _refreshState.value = RefreshLayoutState.LoadFinish
        _loadState.value = LoadState.Fail(resp.message)
    })

    /**
     * 获取红包列表
     */
    fun getRedBagList() = launchOnUI({

        // Uses the boxId and amount fields, so they must be set before this call.
        _selectList.value = redBagRepository.getMyValidRedBag(boxId,amount)

    }, { resp ->
        _loadState.value = LoadState.Fail(resp.message)
    })

    /**
     * 获取可赠送的红包列表
     */
    fun getRedBagGiveList() = launchOnUI({
        _giveList.value = redBagRepository.getAllRedBagRecordList(0)
    }, { resp ->
        _loadState.value = LoadState.Fail(resp.message)
    })

    /**
     * 赠送给其他用户
     */
    fun giveByUser(list: List<RedPacket>,userNO:String) = launchOnUI({
        // Giving reports on its own LiveData, separate from the shared loadState.
        _giveLoadState.value = LoadState.Loading()
        redBagRepository.giveByUser(list.toMutableList(),userNO)
        _giveLoadState.value = LoadState.Success()
    }, { resp ->
        _giveLoadState.value = LoadState.Fail(resp.message)
    })

    /**
     * 获取分享内容
     */
    fun getShareContent(list: List<RedPacket>) = launchOnUI({
        _loadState.value = LoadState.Loading()
        // The repository returns the share ID that is placed into the ShareContent.
        val shareId = redBagRepository.giveByShare(list.toMutableList())
        val shareContent = ShareContent().apply {
            title = "梦享潮玩，必中奖品"
            content = "每天体验抽奖的快乐"
            this.shareId = shareId
            // The logo is decoded and scaled to 256 by 256 on the IO dispatcher. The result is
            // then assigned back on the calling context.
            bitmap = withContext(Dispatchers.IO){
                val bitmap = BitmapHelper.getBitmap(R.mipmap.logo)
                BitmapHelper.zoomBitmap(bitmap, 256, 256)
            }
        }
        _shareContent.value = shareContent
        _loadState.value = LoadState.Success()
    }, { resp ->
        _loadState.value = LoadState.Fail(resp.message)
    })

    fun queryUserInfo(userNO: String, success: ((User) -> Unit) = {}, cancel: (() -> Unit) = {}) =
        launchOnUI({
            // With fewer than 5 characters the lookup calls cancel and makes no repository call.
            if (userNO.length < 5) { //长度不够不执行搜索
                cancel()
                return@launchOnUI
            }
            val info = giveRepository.getUserInfoByUserNO(userNO)
            // A user with a null or empty nickname counts as not found.
            if (info.nickname.isNullOrEmpty()){
                cancel()
            }else{
                success(info)
            }
        }, {
            // Any failure also ends in cancel, so callers handle one outcome for all misses.
            cancel()
        })

}
