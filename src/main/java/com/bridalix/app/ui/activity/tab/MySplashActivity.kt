/*
 * Splash screen that blocks entry to TabActivity until the user accepts the service terms and
 * privacy policy. If isAgreement is already set, initView starts OpenInstall and forwards straight
 * to TabActivity. Otherwise readProtocol shows a dialog that cannot be dismissed; its agree,
 * decline and guest buttons lead to TabActivity, to a second confirmation dialog from readConfirm,
 * or to a guest list. The guest path calls viewModel.getList, and startObserve shows the resulting
 * boxList in the RecyclerView in place of the logo. Both dialogs are built once and kept in
 * fields, so onResume can show them again.
 */
package com.bridalix.app.ui.activity.tab

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fm.openinstall.OpenInstall
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.base.adapter.recyclerview.SpacesItemDecoration
import com.bridalix.app.bean.Box
import com.bridalix.app.constant.ChannelConstant
import com.bridalix.app.databinding.ActivitySplashBinding
import com.bridalix.app.databinding.DialogSplashBinding
import com.bridalix.app.databinding.DialogSplashConfirmBinding
import com.bridalix.app.ext.DensityUtils
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.isAgreement
import com.bridalix.app.ext.firstLaunch
import com.bridalix.app.ext.isOneKey
import com.bridalix.app.ext.text
import com.bridalix.app.ext.toVisibility
import com.bridalix.app.ui.adapter.HomeAdapter
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.ui.fragment.home.HomeViewModel
import com.bridalix.app.utils.ActivityStackManager
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.widget.CustomDialog
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.permissionx.guolindev.PermissionX

class MySplashActivity : BaseActivity() {
    /**
     * Inflation and setContentView run on first access, which here is the RecyclerView setup in
     * initView, so the binding root is the content view from then on.
     */
    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel: HomeViewModel by viewModels()

    private lateinit var homeAdapter: HomeAdapter

    private var dialog: CustomDialog? = null // 用户协议
    private var dialogConfirm: CustomDialog? = null // 用户协议confirm

    override fun setLayoutId(): Int {
        isTransparentForWindow = false
        return R.layout.activity_splash
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A splash screen that is not the root of its task is closed at once, and the return skips
        // both the agreement check and the list setup.
        if (!isTaskRoot) {
            finish()
            return
        }

        if (!isAgreement) { // 未同意协议
            readProtocol()
        } else {
            // OpenInstall is started only once agreement is recorded, here and on the agree button
            // in readProtocol.
            OpenInstall.init(applicationContext)
            SkipToHelper.initialized(applicationContext).skipToActivity(TabActivity::class.java)
            // finish() does not end this method, so the adapter and RecyclerView below are still
            // set up before the activity is destroyed.
            finish()
        }

        // Box clicks are routed to initData, whose body in this activity is empty.
        homeAdapter = HomeAdapter().apply {
            onBoxClickListener = object : HomeAdapter.OnBoxClickListener {
                override fun onClick(box: Box) {
                    initData()
                }
            }
        }
        binding.recyclerView.apply {
            addItemDecoration(
                SpacesItemDecoration().apply {
                    // A spacing of 0 dp, so list items sit with no gap between them.
                    setDividing(DensityUtils.dp2px(0))
                }
            )
            layoutManager = LinearLayoutManager(context)
            adapter = homeAdapter
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // boxList emits only after viewModel.getList, which only the guest buttons call. This
        // hides the loading indicator they showed, fills the adapter and swaps the logo for the
        // list.
        observeKt(viewModel.boxList) {
            hideLoading()
            homeAdapter.setList(it)
            binding.ivLogo.visibility = false.toVisibility()
            binding.recyclerView.visibility = true.toVisibility()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after initView on first start, so readProtocol is called twice.
        // Its null check makes the second call show the existing dialog again rather than build a
        // new one. The same check applies when the activity returns to the foreground, for example
        // from WebActivity.
        if (!isAgreement) { // 未同意协议
            readProtocol()
        }
    }

    /**
     * 读取用户协议、隐私政策
     */
    private fun readProtocol() {
        // The dialog is built once and cached. With cancel and cancelOutside false, it can only be
        // dismissed through its own buttons.
        if (dialog == null) {
            dialog = CustomDialog(this, R.layout.dialog_splash).apply {
                cancel = false
                cancelOutside = false
                initView = object : CustomDialog.InitView {
                    override fun initView(view: View) {
                        val binding = DialogSplashBinding.bind(view)

                        binding.tvContract.clickWithTrigger {
                            // The terms page opens in WebActivity under the "url" key. The dialog
                            // is not cancelled, so it is still there when the user comes back.
                            SkipToHelper.initialized(applicationContext).skipToActivity(WebActivity::class.java,
                                Bundle().apply {
                                    putString("url", Api.SERVICE_URL())
                                })
                        }

                        binding.tvPrivacy.clickWithTrigger {
                            SkipToHelper.initialized(applicationContext).skipToActivity(WebActivity::class.java,
                                Bundle().apply {
                                    putString("url", Api.PRIVACY_URL())
                                })
                        }

                        // Both stored flags are set before navigating, so the next launch takes
                        // the direct branch in initView.
                        binding.btnAgree.clickWithTrigger {
                            OpenInstall.init(applicationContext)
                            isAgreement = true
                            firstLaunch = false
                            this@apply.cancel()
                            SkipToHelper.initialized(applicationContext).skipToActivity(TabActivity::class.java)
                            finish()
                        }

                        binding.btnNotAgree.clickWithTrigger {
                            // Cancelling first leaves only the confirmation dialog on screen.
                            this@apply.cancel()
                            readConfirm()
                        }

                        binding.btnGuest.clickWithTrigger {
                            // The loading indicator stays up until startObserve receives boxList.
                            showLoading()
                            this@apply.cancel()
                            viewModel.getList()
                        }
                    }
                }
            }
            dialog?.show()
        } else {
            dialog?.run {
                show()
            }
        }
    }

    private fun readConfirm() {
        if (dialogConfirm == null) {
            // Built the same way as the dialog in readProtocol but from the confirmation layout.
            // Its agree button sets the flags and navigates but does not call OpenInstall.init.
            dialogConfirm = CustomDialog(this, R.layout.dialog_splash_confirm).apply {
                cancel = false
                cancelOutside = false
                initView = object : CustomDialog.InitView {
                    override fun initView(view: View) {
                        val bindingConfirm = DialogSplashConfirmBinding.bind(view)

                        bindingConfirm.tvContract.clickWithTrigger {
                            SkipToHelper.initialized(applicationContext).skipToActivity(WebActivity::class.java,
                                Bundle().apply {
                                    putString("url", Api.SERVICE_URL())
                                })
                        }

                        bindingConfirm.tvPrivacy.clickWithTrigger {
                            SkipToHelper.initialized(applicationContext).skipToActivity(WebActivity::class.java,
                                Bundle().apply {
                                    putString("url", Api.PRIVACY_URL())
                                })
                        }

                        bindingConfirm.btnAgree.clickWithTrigger {
                            isAgreement = true
                            firstLaunch = false
                            this@apply.cancel()
                            SkipToHelper.initialized(applicationContext).skipToActivity(TabActivity::class.java)
                            finish()
                        }

                        bindingConfirm.btnExit.clickWithTrigger {
                            this@apply.cancel()
                            // Declining a second time closes the whole app through
                            // ActivityStackManager instead of only this activity.
                            ActivityStackManager.initialized()
                                .exitApp()
                        }

                        // Same guest flow as in readProtocol: loading indicator, dismissal, then
                        // getList feeding startObserve.
                        bindingConfirm.btnGuest.clickWithTrigger {
                            showLoading()
                            this@apply.cancel()
                            viewModel.getList()
                        }
                    }
                }
            }
            dialogConfirm?.show()
        } else {
            dialogConfirm?.run {
                show()
            }
        }
    }

    private fun reqPermissions() {
        // Requests READ_PHONE_STATE and shows the reason before asking. If the permission is
        // denied with no further prompt allowed, it offers to open system settings. Granted or
        // not, the request ends by opening TabActivity and finishing this activity.
        PermissionX.init(this)
            .permissions(
                android.Manifest.permission.READ_PHONE_STATE
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    text(applicationContext, R.string.permission_tips),
                    "确定",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "你需要前往设置页面授予需要的权限", "去设置", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    OpenInstall.init(applicationContext)
                    QuickLogin.getInstance().init(applicationContext, "YOUR_QUICKLOGIN_BUSINESS_ID")
                    // 是否开启log
                    QuickLogin.getInstance().setDebugMode(ChannelConstant.isDebug)
                    // The prefetch is asynchronous, and navigation below does not wait for it.
                    // isOneKey may therefore be written after TabActivity has started.
                    QuickLogin.getInstance()
                        .prefetchMobileNumber(object : QuickLoginPreMobileListener {
                            override fun onGetMobileNumberSuccess(
                                yDToken: String,
                                mobileNumber: String,
                            ) {
                                // isOneKey records whether a phone number could be prefetched. In
                                // debug builds the number itself is shown as a toast.
                                isOneKey = true
                                if (ChannelConstant.isDebug) ToastHelper.show(mobileNumber)
                            }

                            override fun onGetMobileNumberError(yDToken: String, msg: String) {
                                // On failure the flag is cleared. In debug builds the error
                                // message is shown as a toast.
                                isOneKey = false
                                if (ChannelConstant.isDebug) ToastHelper.show(msg)
                            }
                        })

                    SkipToHelper.initialized(applicationContext).skipToActivity(TabActivity::class.java)
                    finish()
                } else {
                    // Without the permission no prefetch is attempted, so isOneKey is cleared
                    // directly before navigating.
                    isOneKey = false
                    SkipToHelper.initialized(applicationContext).skipToActivity(TabActivity::class.java)
                    finish()
                }
            }
    }
}
