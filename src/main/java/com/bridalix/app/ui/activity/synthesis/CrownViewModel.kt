/*
 * Holds the crown synthesis screen's state: a paged list, a total summary, and the give and
 * upgrade outcomes, all exposed as LiveData. Each action runs through launchOnUI with a success
 * block and an error block. Give and upgrade refresh the list from page 1 and reload the count
 * once they succeed. The page counter is shared by getList and getListMore, so a first load must
 * come before any load-more call.
 */
package com.bridalix.app.ui.activity.synthesis

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Synthesis
import com.bridalix.app.bean.User
import com.bridalix.app.data.LoadState
import com.bridalix.app.ext.isCrownSkipAnim
import com.bridalix.app.ext.isCrownUseAuto
import com.bridalix.app.ext.isCrownUseDou
import com.bridalix.app.repository.GiveRepository
import com.bridalix.app.repository.SynthesisRepository
import com.bridalix.app.utils.JsonHelper
import kotlinx.coroutines.delay

class CrownViewModel : BaseViewModel() {
    private val synthesisRepository: SynthesisRepository by lazy { SynthesisRepository() }
    private val giveRepository: GiveRepository by lazy { GiveRepository() }
    /**
     * The last page loaded; getList resets it to 1 and getListMore advances it.
     */
    private var page: Int = 1
    /**
     * Passed to the repository on every list load, so changing it only takes effect on the next
     * getList.
     */
    var type = 1
    private val _list = MutableLiveData<List<Synthesis>>()
    val list: MutableLiveData<List<Synthesis>> = _list
    private val _total = MutableLiveData<Synthesis>()
    val total: MutableLiveData<Synthesis> = _total
    private val _giveState by lazy { MutableLiveData<LoadState>() }
    val giveState: MutableLiveData<LoadState> = _giveState
    private val _updateState by lazy { MutableLiveData<LoadState>() }
    val updateState: MutableLiveData<LoadState> = _updateState

    fun getList() {
        launchOnUI({
            // Resets to page 1 so that a refresh replaces the list rather than appending to it.
            page = 1
            _list.value = synthesisRepository.getList(page = page, type = type)
            _refreshState.value = RefreshLayoutState.LoadFinish
        }, {
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun getListMore() {
        launchOnUI({
            page++
            val newList = synthesisRepository.getList(page = page, type = type)
            (_list.value as MutableList<Synthesis>?)?.addAll(newList)
            // Assigning the same list again is what notifies observers, because the in-place
            // append does not.
            _list.value = _list.value
            // An empty page marks the end, so the UI shows NoMore instead of offering another
            // load.
            if (newList.isEmpty()) {
                _refreshState.value = RefreshLayoutState.NoMore
            } else {
                _refreshState.value = RefreshLayoutState.LoadFinish
            }
        }, {
            // roll back the page that failed to load
            page = page.run { if (this != 1) this.minus(1) else 1 }
            _refreshState.value = RefreshLayoutState.LoadFinish
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun get() {
        launchOnUI({
            // The result of this call is discarded; only after it succeeds are the list and total
            // reloaded.
            synthesisRepository.getSynthesis()
            getList()
            getSynthesisCount()
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun getSynthesisCount() {
        launchOnUI({
            _total.value = synthesisRepository.getSynthesisCount()
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun giveSynthesisByUserNO(synthesisId: String, userNO: String) {
        launchOnUI({
            _loadState.value = LoadState.Loading()
            // The user number is sent to the repository as an Int.
            synthesisRepository.giveSynthesisByUserNO(synthesisId, userNO.toInt())
            _giveState.value = LoadState.Success()
            getList()
            getSynthesisCount()
        }, {
            _loadState.value = LoadState.Fail(it.message)
        })
    }

    fun updateSynthesis(synthesisId: String, lastLevel: Int?) {
        launchOnUI({
            // Without the skip flag, the upgrade reports through updateState so the screen can
            // animate; otherwise it shows the general loading state.
            if (!isCrownSkipAnim) {
                _updateState.value = LoadState.Loading()
            } else {
                _loadState.value = LoadState.Loading()
            }
            // A null level counts as 1. Auto upgrade applies only below level 10, so a level of 9
            // auto-upgrades and a level of 10 does not.
            val item = if (isCrownUseAuto && (lastLevel ?: 1) < 10) {
                synthesisRepository.autoUpdateSynthesis(synthesisId)
            } else {
                synthesisRepository.updateSynthesis(
                    synthesisId,
                    if (isCrownUseDou) {
                        // Elvis binds tighter than in, so a level of 5 sends 1, while a level of
                        // 10 or a null level sends null.
                        if (lastLevel ?: 1 in 4..9) 1 else null
                    } else null
                )
            }
            // Stored on the item before it is serialized, so observers receive the starting level
            // with the result.
            item!!.lastLevel = lastLevel ?: 1
            if (!isCrownSkipAnim) {
                // Holds back the result for five seconds unless skipping.
                delay(5000L)
            }
            // status 2 means the item was destroyed by the upgrade
            if (item.status == 2) {
                _updateState.value = LoadState.Fail("destroy")
            } else {
                _updateState.value = LoadState.Success(JsonHelper.toJson(item))
            }
            _loadState.value = LoadState.Success()
            getList()
            getSynthesisCount()
        }, {
            // A failure is reported only through updateState; loadState keeps its earlier Loading
            // value.
            _updateState.value = LoadState.Fail(it.message)
        })
    }

    fun queryUserInfo(
        userNO: String,
        success: (User) -> Unit = {},
        cancel: () -> Unit = {}
    ) {
        launchOnUI({
            // A user number shorter than 5 characters cancels without making any request.
            if (userNO.length < 5) {
                cancel()
                return@launchOnUI
            }
            val user = giveRepository.getUserInfoByUserNO(userNO)
            // A user with an empty nickname is treated as not found.
            if (user.nickname.isNullOrEmpty()) {
                cancel()
            } else {
                success(user)
            }
        }, {
            cancel()
        })
    }
}
