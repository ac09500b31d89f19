/*
 * Binds a bank card in two steps through BankBindViewModel. The bind button sends the card, ID,
 * phone and name fields to preBindCard. When prebindState reports success, a verification-code
 * dialog opens, and finishing the code calls confirmBindCard. Success of that call closes the
 * activity. loadState is observed on its own to drive the loading indicator and message toasts.
 */
package com.bridalix.app.ui.activity.charge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels

import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityBankBindBinding
import com.bridalix.app.databinding.DialogValidateCodeBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.utils.ViewUtils
import com.bridalix.app.widget.CustomDialog
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText

class BankBindActivity : BaseActivity() {

    /**
     * The viewModels() delegate scopes the view model to this activity, so its state survives
     * configuration changes.
     */
    private val viewModel: BankBindViewModel by viewModels()

    // Inflates the layout by reflection and sets it as the content view on first access
    private val binding by lazy {
        (ActivityBankBindBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityBankBindBinding)
            .apply {
                setContentView(root)
            }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_bank_bind
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        binding.btnBind.clickWithTrigger {

            // The arguments go in this order: card number, ID number, phone, user name. All four
            // are strings, so this order must match preBindCard's parameter order.
            viewModel.preBindCard(
                ViewUtils.getText(binding.etBankCard),
                ViewUtils.getText(binding.etIdCard),
                ViewUtils.getText(binding.etPhone),
                ViewUtils.getText(binding.etUserName)
            )
        }
    }

    override fun initData() {
        viewModel.bankId = intent.extras?.getString("bankId").string()
        binding.toolBar.setTitle(intent.extras?.getString("bankName").string())
    }

    override fun startObserve() {
        // Loading shows the indicator with the state's message. Fail and Success both hide it and
        // show the message as a toast.
        observeKt(viewModel.loadState) {
            if (it is LoadState.Loading) {
                showLoading(it.message)
            } else if (it is LoadState.Fail) {
                hideLoading()
                ToastHelper.showFail(it.message)
            } else if (it is LoadState.Success) {
                hideLoading()
                ToastHelper.showSuccess(it.message)
            }
        }
        // Only Success moves the flow forward, by opening the code dialog. Fail just hides the
        // indicator and leaves the form open for another try.
        observeKt(viewModel.prebindState) {
            if (it is LoadState.Loading) {
            } else if (it is LoadState.Fail) {
                hideLoading()
            } else if (it is LoadState.Success) {
                hideLoading()
                showValidateCodeDialog()
            }
        }

        // Success ends the flow: the activity finishes and a success toast is shown.
        observeKt(viewModel.confirmbindState) {
            if (it is LoadState.Loading) {
            } else if (it is LoadState.Fail) {
                hideLoading()
            } else if (it is LoadState.Success) {
                hideLoading()
                finish()
                ToastHelper.showSuccess("绑定成功")
            }
        }
    }

    /**
     * Holds the most recently shown code dialog. Each prebind success replaces it with a new
     * instance.
     */
    private var dialog: CustomDialog? = null

    private fun showValidateCodeDialog() {
        dialog = CustomDialog(this, R.layout.dialog_validate_code).apply {
            initView = object : CustomDialog.InitView {
                override fun initView(view: View) {
                    val binding = DialogValidateCodeBinding.bind(view)
                    binding.ibClose.clickWithTrigger {
                        this@apply.cancel()
                    }
                    binding.etCode.setOnInputListener(object :
                        VerifyCodeEditText.OnInputListener {
                        // The dialog is cancelled before confirming. The code is read from
                        // etCode.inputValue, not from the callback argument.
                        override fun onComplete(verifyCodeString: String?) {
                            this@apply.cancel()
                            viewModel.confirmBindCard(binding.etCode.inputValue)
                        }

                        override fun onChange(verifyCodeString: String?) {

                        }

                        override fun onClear() {

                        }
                    })
                }
            }
            show()
        }
    }
}
