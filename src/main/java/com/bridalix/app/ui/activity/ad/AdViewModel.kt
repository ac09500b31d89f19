/*
 * Fetches an image string from UserRepository inside launchOnUI and publishes it through img. On
 * failure, loadState receives a Fail carrying the error message.
 */
package com.bridalix.app.ui.activity.ad

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.UserRepository

class AdViewModel : BaseViewModel() {

    private val userRepository: UserRepository by lazy { UserRepository() }

    /**
     * Starts as an empty string, so observers receive that value before the load completes.
     */
    private var _img = MutableLiveData<String?>("")
    val img:MutableLiveData<String?> = _img


    fun loadData(){
        launchOnUI({
            _img.value = userRepository.getActivityImg()
        }, {
            loadState.value = LoadState.Fail(it.message)
        })
    }
}
