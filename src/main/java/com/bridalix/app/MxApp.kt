/*
 * Sets up app-wide behaviour. init installs an authorization handler for failed responses and
 * starts the WeChat and OpenInstall SDKs. The companion block sets SmartRefreshLayout labels,
 * layout defaults and header and footer creators. It runs when the MxApp class is initialized,
 * before the instance's init, so later refresh layouts use these defaults.
 */
package com.bridalix.app

import com.fm.openinstall.OpenInstall
import com.bridalix.app.base.BaseApp
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.ext.color
import com.bridalix.app.handler.AuthorizationHandler
import com.bridalix.app.handler.ResErrorHandlerHelper
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.utils.ResHelper
import com.bridalix.app.utils.SkipToHelper
import com.bridalix.app.wechat.WechatManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer
import okhttp3.Request
import okhttp3.Response

class MxApp : BaseApp() {
    override fun init() {
        // The handler goes into a static field of ResErrorHandlerHelper, so each init call
        // replaces any earlier one.
        ResErrorHandlerHelper.authorizationHandler = object : AuthorizationHandler {
            override fun onAuthorizationRequired(response: Response, headers: Map<String, String>): Request? {
                return handleAsync(response, headers)
            }
        }
        //微信初始化
        WechatManager.getInstance().init("YOUR_WECHAT_APP_ID")
        // preInit is given the application context from BaseApp, not an activity context.
        OpenInstall.preInit(BaseApp.context())
    }

    // 登录失效时清除登录状态并跳转到登录页
    @Synchronized
    private fun handleAsync(response: Response, headers: Map<String, String>): Request? {
        // Because the method is synchronized, concurrent failures run one at a time, and cleanup
        // only happens while a login is still recorded.
        if (!BaseUserManager.isLogin()) {
            return null
        }
        BaseUserManager.logout()
        // The profile is reset to an empty User rather than removed.
        UserManager.removeUserInfo()
        LiveDataBus.send("REFRESH_SUCCESS_CALLBACK_STORE")
        SkipToHelper.initialized(this)
            .skipToActivity(TabActivity::class.java)
        // The tab screen is opened first and the login screen second, so login is the last screen
        // started.
        SkipToHelper.initialized(this)
            .skipToActivity(LoginByPhoneActivity::class.java)
        // Both paths return null, so no replacement request is built here.
        return null
    }

    companion object {
        init {
            ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新"
            ClassicsHeader.REFRESH_HEADER_REFRESHING = "刷新中..."
            ClassicsHeader.REFRESH_HEADER_RELEASE = "松手刷新"
            ClassicsFooter.REFRESH_FOOTER_LOADING = "加载中..."
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了"

            //设置全局默认配置
            SmartRefreshLayout.setDefaultRefreshInitializer(DefaultRefreshInitializer { context, layout ->
                layout.setEnableAutoLoadMore(false)
                // Load-more stays off, both automatically and when the content does not fill the
                // screen.
                layout.setEnableLoadMoreWhenContentNotFull(false)

                layout.layout.setBackgroundResource(R.color.base_bg_color)
            })

            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator { context, layout ->
                val header = MaterialHeader(context)
                header.setColorSchemeResources(R.color.base_app_theme_color)
                header
            })

            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator { context, layout ->
                //指定为经典Footer
                val footer: ClassicsFooter = ClassicsFooter(context)
                // With Translate style the footer moves with the content, and a finishDuration of
                // 0 ends loading with no delay.
                footer.setSpinnerStyle(SpinnerStyle.Translate)
                footer.setPrimaryColor(ResHelper.getColor(BaseApp.context(), R.color.text3))
                footer.setAccentColor(ResHelper.getColor(BaseApp.context(), R.color.text3))
                footer.setTextSizeTitle(14f)
                footer.setFinishDuration(0)
                footer.setBackgroundColor(context.color(R.color.base_bg_color))
                footer
            })
        }
    }
}
