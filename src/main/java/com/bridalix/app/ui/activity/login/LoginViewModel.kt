/*
 * Drives phone login screens: requesting an SMS code, code-based login and one-key login through
 * UserRepository, publishing outcomes as LiveData. Each action runs inside launchOnUI, whose
 * second lambda receives the failure and turns it into a Fail on the shared load state. Both login
 * paths read the stored open-install JSON and pass its upId to the repository. On login failure
 * they call UserManager.exit() before reporting.
 */
package com.bridalix.app.ui.activity.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bridalix.app.UserManager
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.base.vm.BaseViewModel
import com.bridalix.app.bean.LoginState
import com.bridalix.app.bean.User
import com.bridalix.app.data.LoadState
import com.bridalix.app.data.OpenInstallData
import com.bridalix.app.repository.UserRepository
import com.bridalix.app.utils.CommonUtils
import com.bridalix.app.utils.JsonHelper
import com.bridalix.app.utils.ValidatorHelper

class LoginViewModel : BaseViewModel() {

    /**
     * Overwritten by each successful login call; stays null until one completes.
     */
    private var user: User? = null
    private val ucRepository by lazy { UserRepository() }

    private val validatePhoneMsg = "请输入手机号"

    private val validateCodeMsg = "请输入验证码"

    //  登录状态
    private val _loginState = MutableLiveData<LoginState>()
    val loginState: LiveData<LoginState> = _loginState

    //  验证码
    private val _codeState = MutableLiveData<Boolean>()
    val codeState: LiveData<Boolean> = _codeState

    //  一键登录
    private val _oneKeyLoginState by lazy { MutableLiveData<LoadState>() }
    /**
     * Carries only one-key login success; its failures are reported through the shared load state
     * instead.
     */
    val oneKeyLoginState = _oneKeyLoginState

    var phone = ""

    //  获取验证码
    fun getCode(phone: String) {
        launchOnUI({
            // Validation runs before Loading is emitted, so invalid input yields a single Fail
            // without a preceding Loading.
            if (!ValidatorHelper.isMobileSimple(phone)) {
                _loadState.value = LoadState.Fail(validatePhoneMsg)
                return@launchOnUI
            }
            _loadState.value = LoadState.Loading()
            ucRepository.getCode(phone)
            // codeState turns true only after the repository call returns without throwing; a
            // thrown error skips it and reaches the failure lambda.
            _codeState.value = true
            _loadState.value = LoadState.Success()
        }) { resp ->
            _loadState.value = LoadState.Fail(resp.message)
        }
    }

    //  一键登录
    fun oneKeyLogin(accessToken: String, token: String) {
        launchOnUI({
            val openInstallStr: String = BaseUserManager.getOpenInstall()
            var openInstall: OpenInstallData? = null
            // A parse failure becomes null, so login still proceeds with a null upId rather than
            // aborting.
            openInstall = try {
                JsonHelper.jsonG.fromJson(openInstallStr, OpenInstallData::class.java)
            } catch (e: Exception) {
                null
            }
            user = ucRepository.oneKeyLogin(accessToken, token, openInstall?.upId)
            _oneKeyLoginState.value = LoadState.Success()
        }) { resp ->
            UserManager.exit()
            _loadState.value = LoadState.Fail(resp.message)
        }
    }

    //  登录
    fun loginByCode(phone: String, code: String) {
        launchOnUI({
            // Branches are checked in order, so a bad phone with an empty code reports only the
            // phone message.
            when {
                !ValidatorHelper.isMobileSimple(phone) -> {
                    _loadState.value = LoadState.Fail(validatePhoneMsg)
                }
                CommonUtils.isEmpty(code) -> {
                    _loadState.value = LoadState.Fail(validateCodeMsg)
                }
                else -> {
                    _loadState.value = LoadState.Loading("正在登录")
                    val openInstallStr: String = BaseUserManager.getOpenInstall()
                    var openInstall: OpenInstallData? = null
                    try {
                        openInstall = JsonHelper.jsonG.fromJson(openInstallStr, OpenInstallData::class.java)
                    } catch (e: Exception) {
                    }
                    user = ucRepository.login(phone, code, openInstall?.upId)
                    _loadState.value = LoadState.Success()
                    // loadState reaches Success before loginState is set.
                    _loginState.value = LoginState.LoginSuccess()
                }
            }
        }) { resp ->
            UserManager.exit()
            _loadState.value = LoadState.Fail(resp.message)
        }
    }

}
