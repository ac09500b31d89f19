/*
 * Backs the home screen, turning repository calls inside launchOnUI into LiveData updates for the
 * box list, the refresh indicator, the load state, share content and red-pack amounts. getList and
 * getListMore share the page counter and the boxList value. getList must run first because
 * getListMore appends to the list it stored. The red-pack methods return early for guests and post
 * only positive totals.
 */
package com.bridalix.app.ui.fragment.home

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.R
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Box
import com.bridalix.app.bean.ShareContent
import com.bridalix.app.data.LoadState
import com.bridalix.app.data.OpenInstallData
import com.bridalix.app.repository.BoxRepository
import com.bridalix.app.repository.RedBagRepository
import com.bridalix.app.repository.VersionRepository
import com.bridalix.app.utils.AmountUtils
import com.bridalix.app.utils.BitmapHelper
import com.bridalix.app.utils.JsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeViewModel : BaseViewModel() {

    /**
     * The category passed to every box-list request; set it before calling getList.
     */
    var type = 0
    private val boxRepository by lazy { BoxRepository() }
    private val redBagRepository by lazy { RedBagRepository() }
    private val versionRepository by lazy { VersionRepository() }

    /**
     * Starts at 1. getList resets it to 1, and getListMore moves it forward or back.
     */
    private var page = 1

    private val _boxList = MutableLiveData<MutableList<Box>>()
    val boxList = _boxList

    private val _shareContent = MutableLiveData<ShareContent>()
    val shareContent = _shareContent

    private val _redPackState by lazy { MutableLiveData<LoadState>() }
    val redPackState = _redPackState

    fun getList() {
        launchOnUI(
            {
                page = 1
                val list = boxRepository.getBoxList(type, page)
                boxList.value = list.toMutableList()

                _refreshState.value = RefreshLayoutState.LoadFinish
            },
            {
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    fun getListMore() {
        launchOnUI(
            {
                // The page advances before the request; the failure branch below rolls it back.
                page++
                val list = boxRepository.getBoxList(type, page)
                // If getList has not stored a list yet, the safe call skips the append and the
                // null value is written straight back.
                boxList.value?.addAll(list)
                // Writing the same list back makes observers see the in-place append, which
                // mutating alone would not.
                boxList.value = boxList.value


                // An empty page means the end was reached, so the footer switches to NoMore rather
                // than LoadFinish.
                if (list.isEmpty()) {
                    _refreshState.value = RefreshLayoutState.NoMore
                } else {
                    _refreshState.value = RefreshLayoutState.LoadFinish
                }
            },
            {
                // Undoes the increment, so a failed request for page 3 leaves page at 2 and the
                // next call retries page 3; page never drops below 1.
                page = if (page != 1) {
                    page--
                    page
                } else {
                    1
                }
                _refreshState.value = RefreshLayoutState.LoadFinish
                _loadState.value = LoadState.Fail(it.message)
            }
        )
    }

    fun getShareContent() {
        launchOnUI({
            _loadState.value = LoadState.Loading()
            val share = ShareContent()
            share.title = "星愿盒子，必中奖品"
            share.content = "每天体验抽奖的快乐"
            // Decoding and scaling the logo to 256 by 256 runs on the IO dispatcher, off the main
            // thread.
            share.bitmap = withContext(Dispatchers.IO) {
                BitmapHelper.zoomBitmap(BitmapHelper.getBitmap(R.mipmap.logo), 256, 256)
            }

            shareContent.value = share

            _loadState.value = LoadState.Success()
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun getUnReadRedPack() {
        launchOnUI({
            if (!BaseUserManager.isLogin()) {
                return@launchOnUI
            }

            // A zero or negative total leaves redPackState unchanged, so nothing is shown.
            val total = redBagRepository.getUnReadRedBagTotalAmount()
            if (total > 0) {
                _redPackState.value = LoadState.Success(AmountUtils.changeF2Y(total))
            }
        }, {})
    }

    fun getSharedRedPack() {
        launchOnUI({
            if (!BaseUserManager.isLogin()) {
                return@launchOnUI
            }

            // 安装来源数据中带有分享 id 时才领取分享红包
            val bean:OpenInstallData? = BaseUserManager.getOpenInstall().run {
                // Malformed stored data yields null instead of failing the coroutine.
                try {
                    JsonHelper.jsonG.fromJson(this, OpenInstallData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            // let runs even when bean is null; the isNullOrEmpty check covers both a missing bean
            // and a missing shareId.
            bean?.shareId.let {
                if (!it.isNullOrEmpty()) {
                    val total = redBagRepository.getByShare(it)
                    // The stored data is replaced with an empty JSON object before the amount
                    // check, so it is reset even when the claim returns zero.
                    BaseUserManager.setOpenInstall("{}")
                    if (total > 0) {
                        _redPackState.value = LoadState.Success(AmountUtils.changeF2Y(total))
                    }
                }

            }

        }, {
            // The stored data is reset on failure too, so a failed claim is not retried on the
            // next call.
            BaseUserManager.setOpenInstall("{}")
            _loadState.value = LoadState.Fail(it.message)
        })
    }
}
