/*
 * Runs a one-key phone-number login screen. The user must tick the agreement box; tapping the
 * one-key button then requests the phone-state permission, initializes QuickLogin, prefetches the
 * mobile number and only afterwards runs the stored onePass token request. A token from onePass
 * goes to LoginViewModel.oneKeyLogin. The screen observes loadState for loading and toast
 * feedback, and oneKeyLoginState to close itself and the QuickLogin page. The pendingOnePass field
 * is the shared state that links the button handler to the permission and prefetch callbacks,
 * which arrive later.
 */
package com.bridalix.app.ui.activity.login

import android.Manifest
import android.os.Bundle
import androidx.activity.viewModels
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.constant.ChannelConstant
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityLoginBinding
import com.bridalix.app.ext.click
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.isOneKey
import com.bridalix.app.ext.text
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.permissionx.guolindev.PermissionX

class LoginActivity : BaseActivity() {

    /**
     * viewModels ties LoginViewModel to this activity, so both observers in startObserve watch the
     * same instance that oneKeyLogin is called on.
     */
    private val viewModel by viewModels<LoginViewModel>()

    /** onePass call waiting for reqPermissions to finish QuickLogin setup and the prefetch. */
    private var pendingOnePass: (() -> Unit)? = null

    /**
     * Inflated and set as the content view on first access, which is the toolbar line in initView,
     * so every view below is reached through this binding.
     */
    private val binding by lazy {
        ActivityLoginBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_login

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }

        // Tapping the label toggles the checkbox too, so either one changes the state that the
        // one-key button checks.
        binding.tvCheckAgreement.click {
            binding.cbAgreement.isChecked = !binding.cbAgreement.isChecked
        }

        binding.tvChange.clickWithTrigger {
            // Opens the phone-number login screen as the alternative to one-key login.
            SkipToHelper.initialized(applicationContext).skipToActivity(LoginByPhoneActivity::class.java)
        }
        binding.tvAgreement1.clickWithTrigger {
            // Both agreement links open WebActivity and differ only in the "url" extra taken from
            // Api.
            SkipToHelper.initialized(applicationContext).skipToActivity(WebActivity::class.java, Bundle().apply {
                putString("url", Api.SERVICE_URL())
            })
        }
        binding.tvAgreement2.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).skipToActivity(WebActivity::class.java, Bundle().apply {
                putString("url", Api.PRIVACY_URL())
            })
        }
        binding.btnOneKey.clickWithTrigger {
            // Nothing happens until the agreement is checked: the handler shows a toast and
            // returns before setting pendingOnePass or requesting any permission.
            if (!binding.cbAgreement.isChecked) {
                ToastHelper.show("请同意勾选《用户服务协议》和《隐私政策》")
                return@clickWithTrigger
            }

            // The permission request runs first and its result arrives in a callback, so
            // onePass below is kept and started once reqPermissions has finished the prefetch.
            pendingOnePass = {
                val quickLogin = QuickLogin.getInstance()
                val uiConfig = UnifyUiConfig.Builder().build(this)
                quickLogin.setUnifyUiConfig(uiConfig)
                quickLogin.onePass(object : QuickLoginTokenListener {
                    // The view model takes the access code first and the token second, the reverse
                    // of this callback's order.
                    override fun onGetTokenSuccess(yDToken: String, accessCode: String) {
                        viewModel.oneKeyLogin(accessCode, yDToken)
                    }

                    // Debug builds show the SDK's raw message, and other builds show a fixed
                    // generic error.
                    override fun onGetTokenError(yDToken: String, code: Int, msg: String) {
                        if (ChannelConstant.isDebug) {
                            ToastHelper.show(msg)
                        } else {
                            ToastHelper.showError("登录失败，请稍候重试")
                        }
                    }
                })
            }
            // Each tap replaces any earlier pendingOnePass, so only the latest stored login runs
            // once the callbacks finish.
            reqPermissions()
        }
    }

    /**
     * All three outcomes end in startPendingOnePass: granted with prefetch success, granted with
     * prefetch error, and denied. So the stored login is attempted even when isOneKey is false.
     */
    private fun reqPermissions() {
        // 申请所需申请的权限
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_PHONE_STATE)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val message = applicationContext.text(R.string.permission_tips)
                val positiveText = "确定"
                val negativeText = "取消"
                // Explains why the denied permissions are needed before PermissionX asks again,
                // with confirm and cancel buttons.
                scope.showRequestReasonDialog(
                    deniedList,
                    message,
                    positiveText,
                    negativeText
                )
            }
            .onForwardToSettings { scope, deniedList ->
                val message = "你需要前往设置页面授予需要的权限"
                val positiveText = "我已明白"
                val negativeText = "取消"
                // PermissionX calls this once the permission can no longer be requested in-app, so
                // the dialog sends the user to system settings.
                scope.showForwardToSettingsDialog(
                    deniedList,
                    message,
                    positiveText,
                    negativeText
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    val quickLogin = QuickLogin.getInstance()
                    // QuickLogin is set up only after the permission is granted. init,
                    // setDebugMode and the prefetch all run on the same singleton, in that order.
                    quickLogin.init(
                        applicationContext,
                        "YOUR_QUICKLOGIN_BUSINESS_ID"
                    )
                    quickLogin.setDebugMode(ChannelConstant.isDebug)
                    // The prefetch result decides whether one-key login is enabled, through
                    // isOneKey.
                    quickLogin.prefetchMobileNumber(object : QuickLoginPreMobileListener {
                        // The prefetched number is shown only in debug builds and is not stored
                        // here.
                        override fun onGetMobileNumberSuccess(yDToken: String, mobileNumber: String) {
                            isOneKey = true
                            if (ChannelConstant.isDebug) {
                                ToastHelper.show(mobileNumber)
                            }
                            startPendingOnePass()
                        }

                        override fun onGetMobileNumberError(yDToken: String, msg: String) {
                            isOneKey = false
                            if (ChannelConstant.isDebug) {
                                ToastHelper.show(msg)
                            }
                            startPendingOnePass()
                        }
                    })
                } else {
                    // Without the permission one-key login is unavailable
                    isOneKey = false
                    startPendingOnePass()
                }
            }
    }

    /** Starts the onePass call waiting for the permission and the prefetch, once. */
    private fun startPendingOnePass() {
        // Clearing after the invoke means a later callback finds null and cannot start the same
        // login twice.
        pendingOnePass?.invoke()
        pendingOnePass = null
    }

    override fun initData() {}

    /**
     * Loading shows the dialog with its message, and Success and Fail hide it and show a toast.
     * Any other state is ignored.
     */
    override fun startObserve() {
        observeKt(viewModel.loadState) {
            when (it) {
                is LoadState.Loading -> {
                    showLoading(it.message)
                }

                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(it.message)
                }

                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showError(it.message)
                }

                else -> {}
            }
        }

        // Only Success is handled. The activity finishes and then closes the QuickLogin SDK's own
        // login page through quitActivity.
        observeKt(viewModel.oneKeyLoginState) {
            if (it is LoadState.Success) {
                finish()
                QuickLogin.getInstance().quitActivity()
            }
        }
    }
}
