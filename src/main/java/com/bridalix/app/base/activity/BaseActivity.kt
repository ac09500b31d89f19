/*
 * Base screen setup. In `onCreate` it locks portrait orientation, calls `startObserve`, sets the
 * layout when `setLayoutId` is positive, applies the status bar, then runs `initView` and finally
 * `initData`. One loading dialog is created lazily and shared by `showLoading` and `hideLoading`,
 * and `onDestroy` cancels it. The back key finishes the screen directly, and `finish` hides the
 * keyboard.
 */
package com.bridalix.app.base.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.coder.vincent.smart_toast.SmartToast
import com.bridalix.app.R
import com.bridalix.app.ext.color
import com.bridalix.app.ext.string
import com.bridalix.app.utils.KeyBoardHelper
import com.bridalix.app.utils.StatusBarUtil
import com.bridalix.app.utils.UltimateBarHelper
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created on the first `showLoading` and then reused; it is never set back to null.
     */
    private var outSideDialog: MiniLoadingDialog? = null

    /**
     * Called from `onCreate` after `setContentView`, so the two flags below must already hold
     * their final values by then.
     */
    open fun setStatusBar() {
        if (isTransparentForWindow) {
            StatusBarUtil.setTransparentForWindow(this)
        } else {
            StatusBarUtil.setColor(this, color(applicationContext, R.color.text3), 10)
        }

        if (isDarkStatusBarText) {
            StatusBarUtil.setDarkMode(this)
        }
    }

    /**
     * Both flags default to true and are read only by `setStatusBar`.
     */
    var isTransparentForWindow = true
    var isDarkStatusBarText = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Runs before the layout exists. LiveData bound to this lifecycle delivers values only
        // once the screen is started, which is after `initView`.
        startObserve()
        // A zero or negative id skips `setContentView`, leaving the subclass to set its own
        // content.
        if (setLayoutId() > 0) {
            setContentView(setLayoutId())
        }
        setStatusBar()

        initView(savedInstanceState)
        initData()
    }

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun startObserve()

    /**
     * Repeated calls reuse the dialog and only replace its message; `show` is skipped while it is
     * already visible.
     */
    protected fun showLoading(msg: CharSequence? = "正在加载"){
        if (outSideDialog == null) {
            outSideDialog = WidgetUtils.getMiniLoadingDialog(this)
        }
        outSideDialog?.updateMessage(string(msg))
        if (outSideDialog != null && !outSideDialog!!.isShowing) {
            outSideDialog?.show()
        }
    }

    protected fun showToast(context: Context,msg: CharSequence = "未知错误") {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog instance is kept, so the next `showLoading` shows the same one again.
     */
    protected fun hideLoading(){
        outSideDialog?.cancel()
    }

    override fun onDestroy() {
        hideLoading()
        SmartToast.dismiss();
        super.onDestroy()
    }

    override fun finish() {
        // The keyboard is hidden after `super.finish`, while `window` is still available.
        super.finish()
        KeyBoardHelper.hideKeyboard(window.decorView)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //点击了自带的返回按钮，那就finish，而不执行onBackPressed()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Because the key is consumed here, any `onBackPressed` override in a subclass is not
            // reached by this key.
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Bound to this activity's lifecycle. The `!!` makes a null value throw `NullPointerException`
     * instead of reaching `block`.
     */
    protected fun <T> LiveData<T>.observeKt(block: (T) -> Unit) =
        observe(this@BaseActivity) { block(it!!) }

    /**
     * Two-argument form; unlike the receiver form it passes a null value on to block.
     */
    @JvmName("observeLiveData")
    protected fun <T> observeKt(liveData: LiveData<T>, block: (T) -> Unit) =
        liveData.observe(this) { block(it) }

    /**
     * Inserts a transparent view, as tall as the status bar, at index 0 of `view`. This pushes
     * existing children down so content clears a transparent status bar.
     */
    fun initStatusView(view: ViewGroup){
        val statusBar = View(applicationContext)
        val statusBarParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            UltimateBarHelper.getStatusBarHeight(applicationContext)
        )
        statusBar.setBackgroundColor(color(applicationContext, R.color.transparent))
        view.addView(statusBar, 0, statusBarParams)
    }


}
