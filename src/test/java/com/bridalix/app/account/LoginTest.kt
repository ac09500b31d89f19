/*
 * Drives SMS login end to end through AppDriver, the app's screens and StubBackend, which issues
 * the codes and runs the clock they expire on. The first test logs in by phone and reads the
 * nickname on the My tab. The second walks the login screens by hand. It checks the get-code
 * button against phone length, sends a code it knows is wrong, waits out both the code's expiry
 * and the resend countdown, asks for a new code and logs in with it.
 */
package com.bridalix.app.account

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.activity.login.LoginValidCodeActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.stub.backend.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** SMS login against the stand-in, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun smsLoginShowsTheUserOnTheMyTab() {
        // login() returns the TabActivity; showTab with index 3 selects the My tab, the page that
        // holds tv_user_name.
        val tab = AppDriver.showTab(AppDriver.login("13800138001"), 3)
        val user = StubBackend.user("13800138001")
        // The name arrives from an asynchronous user request, so waitUntil polls until the text
        // equals the nickname StubBackend stores for this phone.
        assertTrue(AppDriver.waitUntil {
            tab.findViewById<TextView>(R.id.tv_user_name).text.toString() == user["nickname"].toString()
        })
    }

    @Test
    fun badPhoneKeepsTheSendButtonOffAWrongCodeIsRefusedAndAResentCodeLogsIn() {
        val tab = AppDriver.showTab(AppDriver.enterApp(), 3)
        AppDriver.click(tab.findViewById(R.id.iv_head))
        val byPhone = AppDriver.follow() as LoginByPhoneActivity
        byPhone.findViewById<EditText>(R.id.et_phone).setText("1380013")
        // With seven digits the button stays disabled; the full eleven-digit number below enables
        // it.
        assertFalse(byPhone.findViewById<TextView>(R.id.btn_get).isEnabled)
        byPhone.findViewById<EditText>(R.id.et_phone).setText("13800138002")
        assertTrue(byPhone.findViewById<TextView>(R.id.btn_get).isEnabled)
        AppDriver.click(byPhone.findViewById(R.id.btn_get))
        val byCode = AppDriver.awaitNext() as LoginValidCodeActivity
        val code = StubBackend.lastSmsCode("13800138002")
        // Picks a code that surely differs from the real one: 0000, unless the real code is 0000,
        // in which case 1111.
        AppDriver.typeCode(byCode, if (code == "0000") "1111" else "0000")
        AppDriver.click(byCode.findViewById(R.id.ll_agreement))
        AppDriver.click(byCode.findViewById(R.id.btn_login))
        assertTrue(AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast())

        // 重新发送, once the countdown has run out, asks for a new code: the first one has expired by then.
        StubBackend.advanceClock(301)
        // advanceClock moves StubBackend's clock 301 s, so the first code has expired. idleFor
        // then runs the main looper for 61 s, so the countdown on tv_code has ended and it takes
        // the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        AppDriver.click(byCode.findViewById(R.id.tv_code))
        AppDriver.waitUntil { StubBackend.lastSmsCode("13800138002") != code } // (a new code may, rarely, repeat the old one)
        // The code is read afresh rather than reusing the waited-for value, so even a repeat of
        // the old code is typed correctly.
        AppDriver.typeCode(byCode, StubBackend.lastSmsCode("13800138002"))
        // The predicate is always false, so waitUntil simply lets 700 ms pass.
        AppDriver.waitUntil(700) { false } // a later tap than the first 登录's
        AppDriver.click(byCode.findViewById(R.id.btn_login))
        // A correct code ends the login on the tabs.
        assertTrue(AppDriver.awaitNext() is TabActivity)
    }
}
