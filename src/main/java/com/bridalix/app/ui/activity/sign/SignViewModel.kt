/*
 * Loads sign-in status and performs a sign action through SignRepository, exposing results as
 * LiveData beside the inherited load state. Each operation sets Loading, then Success once its
 * repository calls finish, or Fail with the exception message.
 */
package com.bridalix.app.ui.activity.sign

import androidx.lifecycle.MutableLiveData
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.Sign
import com.bridalix.app.data.ErrorResp
import com.bridalix.app.data.LoadState
import com.bridalix.app.repository.SignRepository

class SignViewModel : BaseViewModel() {

    private val signRepository by lazy { SignRepository()}

    private val _signInfo=MutableLiveData<MutableList<Sign>>()

    val signInfo:MutableLiveData<MutableList<Sign>>get() = _signInfo

    private val _signPrice=MutableLiveData<Long>()

    val signPrice:MutableLiveData<Long>get() = _signPrice

    fun getSignInfo(){
        launchOnUI ({
            _loadState.value= LoadState.Loading()
            // Each repository value becomes one Sign holding it in signed, in the same order.
            _signInfo.value= signRepository.getSignInfo().map {
                Sign().apply {
                    this.signed = it
                }
            }.toMutableList()
            _loadState.value= LoadState.Success()
        }, {
            _loadState.value= LoadState.Fail(it.message)
        })
    }

    fun sign(){
        launchOnUI ({
            _loadState.value= LoadState.Loading()
            _signPrice.value = signRepository.sign()
            // Status is fetched again after signing so observers see the updated list.
            _signInfo.value= signRepository.getSignInfo().map {
                Sign().apply {
                    this.signed = it
                }
            }.toMutableList()
            _loadState.value= LoadState.Success()
        }, {
            _loadState.value= LoadState.Fail(it.message)
        })
    }

}
