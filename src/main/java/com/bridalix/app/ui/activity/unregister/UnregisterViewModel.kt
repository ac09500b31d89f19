/*
 * Runs the account deletion request and reports its progress through loadState for the screen to
 * observe.
 */
package com.bridalix.app.ui.activity.unregister

import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.UserRepository

class UnregisterViewModel : BaseViewModel() {

    private val userRepository by lazy { UserRepository() }

    fun unRegister() {

        launchOnUI({
            _loadState.value = LoadState.Loading()
            userRepository.unregister()
            // Set after unregister returns; a failure there is reported instead as Fail with its
            // message.
            _loadState.value = LoadState.Success("注销成功")
        }, { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        })
    }
}
