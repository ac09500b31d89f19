/*
 * Tests the splash screen's agreement flow from a cold start. Agreeing opens the tab screen.
 * Declining opens a second dialog with agree, exit and guest, where guest keeps the user on the
 * splash screen showing the home box list, and exit finishes the app without starting anything.
 * The home box list is compared with the names fetched directly from the backend's box list for
 * type 0.
 */
package com.bridalix.app.start

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.ui.activity.tab.MySplashActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.adapter.HomeAdapter
import com.bridalix.stub.backend.StubBackend
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The splash screen's agreement dialog and its three ways on. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /**
     * Each test starts with a new process and backend, so the agreement dialog appears at launch
     * every time.
     */
    @Before
    fun start() {
        AppDriver.newProcess()
        AppDriver.startBackend()
    }

    @Test
    fun agreeOpensTheTabs() {
        val splash = AppDriver.launch(MySplashActivity::class.java)
        val dialog = AppDriver.dialog()!!
        assertTrue(dialog.isShowing)
        AppDriver.click(dialog.findViewById(R.id.btn_agree))
        assertFalse(dialog.isShowing)
        // Agreeing finishes the splash screen as well as starting the tabs.
        assertTrue(splash.isFinishing)
        assertTrue(AppDriver.follow() is TabActivity)
    }

    @Test
    fun declineOffersAgreeExitOrGuestAndTheGuestSeesTheBoxList() {
        val splash = AppDriver.launch(MySplashActivity::class.java)
        val first = AppDriver.dialog()!!
        AppDriver.click(first.findViewById(R.id.btn_not_agree))
        val confirm = AppDriver.dialog()!!
        assertFalse(first.isShowing)
        // The confirm dialog is a different dialog from the first one, which has closed.
        assertTrue(confirm !== first && confirm.isShowing)
        for (id in listOf(R.id.btn_agree, R.id.btn_exit, R.id.btn_guest)) assertNotNull(confirm.findViewById<View>(id))

        AppDriver.click(confirm.findViewById(R.id.btn_guest))
        val list = splash.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppDriver.waitUntil { (list.adapter as HomeAdapter).data.isNotEmpty() })
        assertEquals(View.VISIBLE, list.visibility)
        // As a guest, the list takes the logo's place on the splash screen.
        assertEquals(View.GONE, splash.findViewById<View>(R.id.iv_logo).visibility)
        assertEquals(boxNames(0), (list.adapter as HomeAdapter).data.map { it.name })
        assertFalse(splash.isFinishing)
        // Nothing is started, so the guest never reaches the tab screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun exitFromTheConfirmDialogClosesTheApp() {
        val splash = AppDriver.launch(MySplashActivity::class.java)
        AppDriver.click(AppDriver.dialog()!!.findViewById(R.id.btn_not_agree))
        AppDriver.click(AppDriver.dialog()!!.findViewById(R.id.btn_exit))
        // Exit finishes the splash screen without starting another activity.
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** The names of the stand-in's boxes of home tab [type]. */
    private fun boxNames(type: Int) = JsonParser.parseString(URL("${StubBackend.baseUrl()}shopServer/box/getBoxList?page=1&limit=20&type=$type").readText())
        .asJsonObject["data"].asJsonArray.map { it.asJsonObject["name"].asString }
}
