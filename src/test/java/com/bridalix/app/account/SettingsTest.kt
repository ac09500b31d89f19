/*
 * Tests the settings screen reached from the My tab, plus the home banner page. config() logs in
 * and opens ConfigActivity; confirm() presses the positive button of the AlertDialog that the app
 * shows for logout and unregister. The first test opens the three policy pages, checks each loaded
 * URL against Api and the text zoom, then logs out. The second unregisters and checks that
 * StubBackend no longer knows the phone. The third taps the home banner and checks the image it
 * opens.
 */
package com.bridalix.app.account

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.api.Api
import com.bridalix.app.base.config.BaseUserManager
import com.bridalix.app.ui.activity.browser.WebActivity
import com.bridalix.app.ui.activity.config.ConfigActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.activity.unregister.UnregisterActivity
import com.bridalix.stub.backend.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings (web pages, logout, unregister) and the web and info pages, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Each call logs in a fresh phone, so every test starts from its own user.
     */
    private fun config(phone: String): ConfigActivity {
        val tab = AppDriver.showTab(AppDriver.login(phone), 3)
        AppDriver.click(tab.findViewById(R.id.ll_config))
        return AppDriver.follow() as ConfigActivity
    }

    private fun confirm() = AppDriver.click((AppDriver.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

    /**
     * Depth-first search of the view tree for the first WebView; returns null when there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun settingsPagesOpenInTheBrowserAndLogoutClearsTheLogin() {
        val config = config("13900010011")
        for ((item, url) in listOf(R.id.item_private to Api.PRIVACY_URL(), R.id.item_contract to Api.SERVICE_URL(),
                R.id.item_about to Api.ABOUT_US())) {
            AppDriver.click(config.findViewById(item))
            val web = webView((AppDriver.follow() as WebActivity).window.decorView)!!
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            // textZoom is a percentage, so the page text is expected at 40 percent.
            assertEquals(40, web.settings.textZoom)
        }
        AppDriver.click(config.findViewById(R.id.btn_exit))
        confirm()
        assertFalse(BaseUserManager.isLogin())
        // Logging out also finishes the settings screen.
        assertTrue(config.isFinishing)
    }

    @Test
    fun unregisterDeletesTheUserAndReturnsToTheTabsLoggedOut() {
        val unregister = config("13900010012").let {
            AppDriver.click(it.findViewById(R.id.item_del))
            AppDriver.follow() as UnregisterActivity
        }
        AppDriver.click(unregister.findViewById(R.id.btn_unregister))
        confirm()
        // A confirmed unregister returns the app to a TabActivity.
        assertTrue(AppDriver.awaitNext() is TabActivity)
        assertFalse(BaseUserManager.isLogin())
        // StubBackend.user throws IllegalArgumentException for a phone it does not know, which
        // proves the user was deleted.
        assertThrows(IllegalArgumentException::class.java) { StubBackend.user("13900010012") }
    }

    @Test
    fun theHomeBannerOpensTheActivityImage() {
        val tab = AppDriver.showTab(AppDriver.enterApp(), 0)
        // iv_ad only exists once the home data has loaded, so the test waits for it before
        // tapping.
        AppDriver.waitUntil { tab.findViewById<View>(R.id.iv_ad) != null }
        AppDriver.click(tab.findViewById(R.id.iv_ad))
        // The opened activity's own iv_ad must show the given colour.
        assertTrue(AppDriver.shows(AppDriver.follow().findViewById(R.id.iv_ad), 0xFFE74C3C.toInt()))
    }
}
