/*
 * Screen that lets the user delete their account after confirming in a dialog. The button opens a
 * confirm dialog, and its positive choice calls the view model's unRegister. startObserve then
 * reacts to the loadState that call emits. Loading shows a progress overlay, and Fail hides it and
 * shows the message. Success hides it, shows the message, calls UserManager.exit and navigates to
 * TabActivity.
 */
package com.bridalix.app.ui.activity.unregister

import android.os.Bundle
import androidx.activity.viewModels
import com.bridalix.app.R
import com.bridalix.app.UserManager
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.data.LoadState
import com.bridalix.app.databinding.ActivityUnregisterBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.xuexiang.xui.widget.dialog.DialogLoader

class UnregisterActivity : BaseActivity() {

    /**
     * Inflating inside lazy also sets the content view, so the first access to binding, in
     * initView, is what attaches this layout.
     */
    private val binding by lazy {
        ActivityUnregisterBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val viewModel: UnregisterViewModel by viewModels()

    override fun setLayoutId(): Int = R.layout.activity_unregister

    override fun initView(savedInstanceState: Bundle?) {

        binding.toolBar.setLeftClickListener {
            finish()
        }

        binding.btnUnregister.clickWithTrigger {
            DialogLoader.getInstance().showConfirmDialog(
                this,
                "是否注销账户，注销后将不可恢复？",
                "确定",
                { dialog, which ->
                    dialog.cancel()
                    // Both dialog buttons cancel the dialog first, and only this one starts the
                    // request.
                    viewModel.unRegister()
                },
                "取消",
                { dialog, which ->
                    dialog.cancel()
                }
            )
        }
    }

    override fun startObserve() {
        viewModel.loadState.observeKt { state ->
            when (state) {
                is LoadState.Loading -> {
                    showLoading(state.message)
                }
                is LoadState.Fail -> {
                    hideLoading()
                    ToastHelper.showInfo(state.message)
                }
                is LoadState.Success -> {
                    hideLoading()
                    ToastHelper.showSuccess(state.message)
                    UserManager.exit()
                    // This runs after UserManager.exit, so the tab screen opens with whatever
                    // session state exit leaves behind.
                    SkipToHelper.initialized(applicationContext).skipToActivity(TabActivity::class.java)
                }
                else -> {}
            }
        }
    }

    override fun initData() {

    }
}
