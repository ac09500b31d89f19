/*
 * Installs the secondary dex files from a full-screen, title-less activity. initData runs
 * MultiDex.install on an IO thread. Back on the main thread, it signals BaseApp.installFinish and
 * closes the activity without an exit animation. Running inside lifecycleScope cancels the work if
 * the activity is destroyed first.
 */
package com.bridalix.app.multidex.ui

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.multidex.MultiDex
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.logger.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description: 预加载dex
 */
class PreLoadDexActivity : BaseActivity() {
    override fun setLayoutId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must be called before any content is set, so it runs before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun startObserve() {
    }

    override fun initData() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                MultiDex.install(application)
                LogHelper.d("install finish")
            }
            LogHelper.d("get install finish")
            BaseApp.installFinish()
            finish()
            // Passing zero for both animations suppresses the closing transition.
            overridePendingTransition(0, 0)
        }
    }
}
