/*
 * Shows a list of banks for paying a given amount, then runs a two-step payment with the one the
 * user picks. Tapping a bank stores it in the view model and calls prePay. When prePayState
 * succeeds, a verification-code dialog opens, and a complete code calls confirmPay. A successful
 * confirmPay closes the screen. A failed bindState instead opens BankBindActivity for the stored
 * bank. Each LiveData-style state is handled in startObserve, and only loadState's Loading case
 * shows the loading indicator.
 */
package com.bridalix.app.ui.activity.charge

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.bean.Bank
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityBankListBinding
import com.bridalix.app.databinding.DialogValidateCodeBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.string
import com.bridalix.app.ui.adapter.BankAdapter
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.widget.CustomDialog
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText

class BankListActivity : BaseActivity() {

    private val viewModel: BankListViewModel by viewModels()

    /**
     * The first access inflates the layout and calls setContentView. In the shown code that first
     * access is the toolbar setup in initView.
     */
    private val binding: ActivityBankListBinding by lazy {
        ActivityBankListBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    private var dialog: CustomDialog? = null
    private lateinit var bankAdapter: BankAdapter

    override fun setLayoutId(): Int {
        return R.layout.activity_bank_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        initListView()
    }

    override fun initData() {
        // getLong returns 0 when the key is absent, but the !! throws if the intent carries no
        // extras at all. The amount must be set before any payment call reads it.
        viewModel.amount = intent.extras?.getLong("amount",0)!!
        viewModel.getBankList()
    }

    override fun startObserve() {
        viewModel.loadState.observeKt { loadState ->
            when (loadState) {
                is LoadState.Loading -> {
                    showLoading(loadState.message)
                }
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showFail(loadState.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(loadState.message)
                }
                else -> {}
            }
        }
        // Only the Fail branch navigates. It forwards the id and name of the bank stored by the
        // last item click, so viewModel.bank must already be set when this state fails.
        viewModel.bindState.observeKt { loadState ->
            when (loadState) {
                is LoadState.Loading -> {}
                is LoadState.Success -> {
                    hideLoading()
                }
                is LoadState.Fail -> {
                    hideLoading()
                    SkipToHelper.initialized(applicationContext).skipToActivity(
                        BankBindActivity::class.java, Bundle().apply {
                            putString("bankId", viewModel.bank?.id.string())
                            putString("bankName", viewModel.bank?.bankName.string())
                        }
                    )
                }
                else -> {}
            }
        }
        viewModel.prePayState.observeKt { loadState ->
            when (loadState) {
                is LoadState.Loading -> {}
                is LoadState.Success -> {
                    hideLoading()
                    showValidateCodeDialog()
                }
                is LoadState.Fail -> {
                    hideLoading()
                }
                else -> {}
            }
        }
        // On success the activity finishes before the toast, so the toast is shown after the
        // screen has closed.
        viewModel.confirmPayState.observeKt { loadState ->
            when (loadState) {
                is LoadState.Loading -> {
                }
                is LoadState.Success -> {
                    hideLoading()
                    finish()
                    ToastHelper.showSuccess("支付成功")
                }
                is LoadState.Fail -> {
                    hideLoading()
                }
                else -> {}
            }
        }
        // bankAdapter is lateinit and assigned only in initListView. A list emitted before that
        // assignment would throw UninitializedPropertyAccessException.
        viewModel.bankList.observeKt { list ->
            bankAdapter.setList(list)
        }
    }

    private fun initListView() {
        bankAdapter = BankAdapter()
        bankAdapter.onClickListener = object : BankAdapter.OnClickListener {
            override fun onItemClick(bank: Bank) {
                // The bank is stored before prePay so that later steps, such as the bindState
                // failure route, can read it from the view model.
                viewModel.bank = bank
                viewModel.prePay()
            }
        }
        binding.recyclerView.apply {
            addItemDecoration(SpacesItemDecoration().apply {
                // Converts a 1dp gap between rows to pixels for the current screen density.
                dividing = DensityUtils.dp2px(1)
            })
            layoutManager = LinearLayoutManager(context)
            adapter = bankAdapter
        }
    }

    private fun showValidateCodeDialog() {
        // Each successful prePay builds a new dialog and overwrites the stored reference.
        dialog = CustomDialog(this, R.layout.dialog_validate_code)
        dialog?.apply {
            initView = object : CustomDialog.InitView {
                override fun initView(view: View) {
                    val dialogBinding = DialogValidateCodeBinding.bind(view)
                    dialogBinding.apply {
                        ibClose.clickWithTrigger {
                            cancel()
                        }
                        etCode.setOnInputListener(object : VerifyCodeEditText.OnInputListener {
                            override fun onComplete(content: String?) {
                                // The dialog is cancelled first. The code is then read from
                                // etCode.inputValue rather than from the content argument and
                                // passed to confirmPay.
                                cancel()
                                val code = etCode.inputValue
                                viewModel.confirmPay(code)
                            }

                            override fun onChange(index: String?) {
                            }

                            override fun onClear() {
                            }
                        })
                    }
                }
            }
            show()
        }
    }
}
