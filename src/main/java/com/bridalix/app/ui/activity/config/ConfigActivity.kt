/*
 * Shows a settings screen whose rows open other screens and whose exit button logs the user out
 * after a confirmation. BaseActivity hooks drive it: initView attaches every click handler, while
 * initData and startObserve stay empty. Three rows open WebActivity with a "url" extra taken from
 * Api, one row opens UnregisterActivity, and the toolbar's left button just finishes the activity.
 */
package com.bridalix.app.ui.activity.config

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.bridalix.app.R
import com.bridalix.app.UserManager
import com.bridalix.app.api.Api
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.databinding.ActivityConfigBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.ui.activity.unregister.UnregisterActivity
import com.bridalix.app.utils.SkipToHelper
import com.xuexiang.xui.widget.dialog.DialogLoader

class ConfigActivity : BaseActivity() {
    /**
     * The first access, in initView, inflates the layout and sets it as the content view, so the
     * views exist before any listener is attached.
     */
    private val binding by lazy { ActivityConfigBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel by viewModels<ViewModel>()

    override fun setLayoutId(): Int {
        return R.layout.activity_config
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.setLeftClickListener {
            finish()
        }
        binding.itemAbout.clickWithTrigger {
            // WebActivity is given the page under the "url" key, and the next two rows use the
            // same key with other Api addresses.
            SkipToHelper.initialized(applicationContext).skipToActivity(WebActivity::class.java, Bundle().apply {
                putString("url",Api.ABOUT_US())
            })
        }
        binding.itemPrivate.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).skipToActivity(WebActivity::class.java, Bundle().apply {
                putString("url", Api.PRIVACY_URL())
            })
        }
        binding.itemContract.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).skipToActivity(WebActivity::class.java, Bundle().apply {
                putString("url", Api.SERVICE_URL())
            })
        }
        binding.itemDel.clickWithTrigger {
            SkipToHelper.initialized(applicationContext).skipToActivity(UnregisterActivity::class.java)
        }
        binding.btnExit.clickWithTrigger {
            DialogLoader.getInstance()
                .showConfirmDialog(this,
                    "确定退出吗？",
                    "确定",
                    { dialog, which ->
                        UserManager.exit()
                        dialog.cancel()
                        // The activity closes only on confirm, after UserManager.exit, while the
                        // cancel button just dismisses the dialog and keeps this screen open.
                        finish()
                    },
                    "取消",
                    { dialog, which -> dialog.cancel() }
                )
        }

    }

    override fun initData() {

    }

    override fun startObserve() {

    }

}
