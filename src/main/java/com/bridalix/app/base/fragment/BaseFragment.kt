/*
 * Base fragment that inflates the subclass's layout and runs a one-time setup once a view exists
 * and the fragment is visible, either when the view is created or later when it is unhidden. The
 * isLoaded flag makes setup run once per view, and onDestroyView clears it so a recreated view
 * sets up again. Setup calls the subclass hooks in a fixed order: observers, views, listeners,
 * then data. Subclasses also get a reusable loading dialog, toasts, a status-bar spacer and a
 * LiveData observe helper.
 */
package com.bridalix.app.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.coder.vincent.smart_toast.SmartToast
import com.bridalix.app.R
import com.bridalix.app.base.BaseApp
import com.bridalix.app.ext.color
import com.bridalix.app.ext.string
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.utils.UltimateBarHelper
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

abstract class BaseFragment : Fragment() {

    /** 是否已加载 */
    private var isLoaded = false

    /**
     * Views built from this context use BaseApp.context() rather than the host, while the dialog
     * uses requireActivity().
     */
    override fun getContext(): Context = BaseApp.context()

    private var outSideDialog: MiniLoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is null, so the inflated view is not attached here, and the container's layout
        // params are not applied.
        return inflater.inflate(setLayoutResId(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A hidden fragment skips setup here, and onHiddenChanged runs it when the fragment is
        // shown.
        if (!isLoaded && !isHidden) {
            lazyInit()
            isLoaded = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The view check stops setup from running before onCreateView or after onDestroyView.
        if (!hidden && !isLoaded && view != null) {
            lazyInit()
            isLoaded = true
        }
    }

    override fun onDestroyView() {
        hideLoading()
        SmartToast.dismiss()
        super.onDestroyView()
        // Reset after the view is destroyed so the next view runs lazyInit again.
        isLoaded = false
    }

    /**
     * 初始化
     */
    protected open fun lazyInit() {
        // Observers come first, so results that initData triggers reach them.
        startObserve()
        initView()
        initListener()
        initData()
    }

    /**
     * 初始化布局
     */
    abstract fun setLayoutResId(): Int

    /**
     * 监听LiveData
     */
    abstract fun startObserve()

    /**
     * 初始化控件
     */
    abstract fun initView()

    /**
     * 初始化监听
     */
    abstract fun initListener()

    /**
     * 初始化数据
     */
    abstract fun initData()


    protected fun showLoading(msg: CharSequence? = "正在加载") {
        // The dialog is created once and reused; hideLoading only cancels it and keeps the
        // instance.
        if (outSideDialog == null) {
            outSideDialog =
                WidgetUtils.getMiniLoadingDialog(
                    requireActivity()
                )
        }
        outSideDialog?.updateMessage(string(msg))
        // If the dialog is already showing, only its message changes.
        if (outSideDialog?.isShowing == false) {
            outSideDialog?.show()
        }
    }

    protected fun showToast(msg: CharSequence = "未知错误") {
        ToastHelper.show(msg)
    }

    protected fun hideLoading() {
        outSideDialog?.cancel()
    }

    /**
     * 在顶部插入状态栏高度的透明占位View
     * */
    fun initStatusView(view: ViewGroup) {
        val textView = View(context)
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            UltimateBarHelper.getStatusBarHeight(context)
        )
        textView.setBackgroundColor(
            context.color(
                R.color.transparent
            )
        )
        // Index 0 places the spacer above all existing children.
        view.addView(textView, 0, lp)
    }

    @JvmName("initStatusViewOf")
    fun ViewGroup.initStatusView() = initStatusView(this)

    protected fun <T> LiveData<T>.observeKt(block: (T) -> Unit) {
        // Once a view exists, observers are tied to its lifecycle and are removed with it;
        // otherwise they are tied to the fragment.
        observe(if (view != null) viewLifecycleOwner else this@BaseFragment) {
            // The block expects non-null values, and a posted null throws here.
            block.invoke(it!!)
        }
    }
}
