/*
 * Verification-code screen of the login flow. It reads the phone number from the intent into
 * LoginViewModel and starts the resend countdown. The login button is enabled only once the code
 * input reports completion, and login is blocked until the agreement box is ticked. Requesting a
 * code and logging in are delegated to the view model. Its loadState drives the loading dialog and
 * toasts, and a LoginSuccess on loginState opens TabActivity and posts a bus event.
 */
package com.bridalix.app.ui.activity.login

import android.os.Bundle
import androidx.activity.viewModels
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.bean.LoginState
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityLoginCodeBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.utils.KeyBoardHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.StringHelper
import com.bridalix.app.utils.ToastHelper
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText

/**
 * @description: 验证码输入界面
 * 此Activity不具备登录功能，只负责界面跳转，登录逻辑在[LoginViewModel]中
 */
class LoginValidCodeActivity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so the content view is
     * attached wherever binding is first touched.
     */
    private val binding by lazy {
        ActivityLoginCodeBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Activity-scoped view model; its phone field, filled in initData, is reused by both resend
     * and login.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun setLayoutId(): Int {
        return R.layout.activity_login_code
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            // 返回键
            toolBar.setLeftClickListener() { finish() }
            // 倒计时开启
            tvCode.startCountDown()
            // 输入框唤醒键盘
            etCode.performClick()
            // The input is clicked and the keyboard shown, so the user can type the code at once.
            KeyBoardHelper.showKeyboard(etCode)
            // 协议相关
            llAgreement.clickWithTrigger { cbAgreement.isChecked = !cbAgreement.isChecked }
            tvAgreement1.clickWithTrigger {
                SkipToHelper.initialized(applicationContext)
                    .skipToActivity(WebActivity::class.java,
                        Bundle().apply { putString("url", Api.SERVICE_URL()) })
            }
            tvAgreement2.clickWithTrigger {
                SkipToHelper.initialized(applicationContext)
                    .skipToActivity(WebActivity::class.java,
                        Bundle().apply { putString("url", Api.PRIVACY_URL()) })
            }
            // 重新发送
            tvCode.clickWithTrigger {
                // Resending reuses the stored phone, and the countdown restarts immediately,
                // without waiting for the request's outcome.
                viewModel.getCode(viewModel.phone)
                tvCode.startCountDown()
            }
            // 登录
            btnLogin.clickWithTrigger {
                // With the agreement unticked, only a toast is shown and no login request is sent.
                if (!cbAgreement.isChecked) {
                    ToastHelper.show("请同意勾选《用户服务协议》和《隐私政策》")
                    return@clickWithTrigger
                }
                // The button is enabled only after onComplete, so the value read here is the code
                // the input last reported as complete.
                viewModel.loginByCode(viewModel.phone, etCode.inputValue)
            }
            // 监听输入框
            etCode.setOnInputListener(object : VerifyCodeEditText.OnInputListener {
                override fun onComplete(input: String?) {
                    btnLogin.isEnabled = true
                    KeyBoardHelper.hideKeyboard(etCode)
                }

                override fun onChange(input: String?) {
                    // Any edit or clear disables the button until the input again reports a
                    // complete code.
                    btnLogin.isEnabled = false
                }

                override fun onClear() {
                    btnLogin.isEnabled = false
                }
            })
        }
    }

    override fun initData() {
        viewModel.apply {
            // The phone comes from the "phone" extra, and the same value is shown in the "sent to"
            // label.
            phone = intent.extras?.getString("phone").string()
            binding.tvTarget.text = StringHelper.append("验证码已发送至", phone)
        }
    }

    override fun startObserve() {
        viewModel.apply {
            // 加载状态
            observeKt(loadState) {
                // Success and Fail both close the loading dialog before showing their message, so
                // a finished request never leaves it open.
                when (it) {
                    is LoadState.Loading -> showLoading(it.message)
                    is LoadState.Success -> {
                        hideLoading()
                        ToastHelper.showSuccess(it.message)
                    }
                    is LoadState.Fail -> {
                        hideLoading()
                        ToastHelper.showError(it.message)
                    }
                }
            }
            // 登录信息
            observeKt(loginState) {
                // Other login states are ignored here, and this activity is not finished after the
                // jump.
                if (it is LoginState.LoginSuccess) {
                    // 启动TabActivity
                    SkipToHelper.initialized(applicationContext)
                        .skipToActivity(TabActivity::class.java)
                    LiveDataBus.send("OPEN_INSTALL_DATA")
                }
            }
        }
    }
}
