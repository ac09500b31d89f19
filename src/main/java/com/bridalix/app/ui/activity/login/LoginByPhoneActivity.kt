/*
 * Collects a phone number and asks the view model for a login code. The request button is enabled
 * only while the text passes a simple mobile-number check. Load states from the view model show or
 * hide a loading indicator and a success or error toast. When the code state turns true, the
 * screen opens LoginValidCodeActivity with the number in a bundle.
 */
package com.bridalix.app.ui.activity.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityLoginPhoneBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.utils.ValidatorHelper
import com.bridalix.app.utils.ViewUtils

class LoginByPhoneActivity : BaseActivity() {

    /**
     * The content view is set as a side effect the first time the binding is accessed.
     */
    private val binding by lazy {
        ActivityLoginPhoneBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel by viewModels<LoginViewModel>()

    override fun setLayoutId(): Int {
        return R.layout.activity_login_phone
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener { finish() }

        binding.btnGet.clickWithTrigger {
            viewModel.getCode(ViewUtils.getText(binding.etPhone))
        }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so the button tracks the current text.
                binding.btnGet.isEnabled = ValidatorHelper.isMobileSimple(s)
            }
        })
    }


    override fun startObserve() {
        // Success and Fail both hide the loading indicator before showing their toast.
        observeKt(viewModel.loadState) {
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

        // Only a true value navigates; false does nothing.
        observeKt(viewModel.codeState) {
            if (it) {
                val bundle = Bundle()
                // The number is read from the field again at this point, so edits made after
                // tapping are the ones passed on.
                bundle.putString("phone", ViewUtils.getText(binding.etPhone))
                SkipToHelper.initialized(applicationContext)
                    .skipToActivity(LoginValidCodeActivity::class.java, bundle);
            }
        }
    }

    override fun initData() {

    }
}
