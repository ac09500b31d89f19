/*
 * Holds the tab titles and fetches the platform's version info into a LiveData that callers
 * observe.
 */
package com.bridalix.app.ui.activity.tab

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Version
import com.bridalix.app.repository.VersionRepository

class TabViewModel : BaseViewModel() {

    private val versionRepository by lazy { VersionRepository() }

    val titles by lazy { arrayOf("首页", "商城", "仓库", "我的") }

    private val _version = MutableLiveData<Version>()
    val version: MutableLiveData<Version> = _version

    var exitTime: Long = 0

    fun checkVersion() {
        // The second lambda is empty, so when it runs, version keeps its previous value and
        // observers see no new emission.
        launchOnUI({
            _version.value = versionRepository.getVersionInfoByPlatform()

        }, { resp->

        })
    }
}
