/*
 * Covers two session paths from the app's start. For one-key login, the login screen refuses the
 * tap while the agreement is unticked. Once ticked, it toasts the one-key failure and stays open
 * so the user can switch to phone login. For token expiry, StubBackend.reset() drops the backend's
 * state while the app keeps its token. The next tab load is then refused, and the test checks that
 * the login is cleared and the refusal message is toasted. It also checks that both the tabs and
 * the phone login screen are started.
 */
package com.bridalix.app.account

import android.Manifest
import android.content.Intent
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.UserManager
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.ui.activity.login.LoginActivity
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.stub.backend.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One-key login (the QuickLogin stand-in refuses) and token expiry, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Test
    fun oneKeyLoginNeedsTheAgreementShowsTheRefusalAndSwitchesToPhoneLogin() {
        val tab = AppDriver.showTab(AppDriver.enterApp(), 3)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        AppDriver.click(tab.findViewById(R.id.ll_user_info))
        val login = AppDriver.follow() as LoginActivity
        // The first one-key tap comes before the agreement is ticked, so it only toasts the
        // agreement message.
        AppDriver.click(login.findViewById(R.id.btn_one_key))
        assertEquals("请同意勾选《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        AppDriver.click(login.findViewById(R.id.tv_check_agreement))
        // Lets 700 ms pass between the two one-key taps.
        AppDriver.waitUntil(700) { false }
        AppDriver.click(login.findViewById(R.id.btn_one_key))
        assertTrue(AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "登录失败，请稍候重试" })
        // The failed one-key login leaves LoginActivity open.
        assertFalse(login.isFinishing)
        AppDriver.click(login.findViewById(R.id.tv_change))
        assertTrue(AppDriver.follow() is LoginByPhoneActivity)
    }

    @Test
    fun anUnknownTokenLogsOutAndOpensTheLoginScreen() {
        val tab = AppDriver.login("13900010001")
        assertTrue(BaseUserManager.isLogin())
        // Clears the backend while the app still holds the login made above, so its token is no
        // longer known.
        StubBackend.reset()
        // Switching to tab 0 and then tab 2 makes the app send requests with the old token.
        AppDriver.showTab(AppDriver.showTab(tab, 0), 2)
        assertTrue(AppDriver.waitUntil { !BaseUserManager.isLogin() })
        // The cached user object stays in place, but its userNO is cleared.
        assertNull(UserManager.userInfo!!.userNO)
        // The refusal's own message, from the body of the HTTP 401, reaches the user.
        assertTrue(AppDriver.waitUntil { ShadowToast.showedToast("请先登录") })
        val started = mutableListOf<Intent>()
        // nextStartedActivity pops one intent per call and returns null once none are left, which
        // ends each sequence. Intents are gathered across polls until two have arrived.
        AppDriver.waitUntil {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toCollection(started)
            started.size >= 2
        }
        // Latest first: the tabs are started before the login screen, so the login screen is on top.
        assertEquals(listOf(LoginByPhoneActivity::class.java.name, TabActivity::class.java.name),
            started.map { it.component!!.className })
    }
}
