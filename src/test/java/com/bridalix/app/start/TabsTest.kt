/*
 * Tests the tab screen. It covers the four bottom tabs switched by tap or by the "TAB" bus key,
 * the back key that returns to the first tab before leaving, and the version check on each resume.
 * It also covers the home tab's box list for each header tab. The version set in StubBackend
 * drives the update dialog: the second argument 0 gives a dismissable dialog and 1 a forced one.
 * @After puts the seeded version back so later tests see no dialog. Tab classes are checked by
 * asking the fragment manager which single fragment is visible.
 */
package com.bridalix.app.start

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.adapter.HomeAdapter
import com.bridalix.app.ui.fragment.home.HomeFragment
import com.bridalix.app.ui.fragment.my.MyFragment
import com.bridalix.app.ui.fragment.shop.ShopFragment
import com.bridalix.app.ui.fragment.store.StoreFragment
import com.bridalix.app.widget.pagerbottomtabstrip.item.BaseTabItem
import com.bridalix.stub.backend.StubBackend
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The four tabs, the "TAB" bus key, the back key and the version check; the home tab's box list. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {

    /**
     * Ordered as the bottom strip shows them, so tabs[i] is the fragment that item i should show.
     */
    private val tabs = listOf(HomeFragment::class, ShopFragment::class, StoreFragment::class, MyFragment::class)

    @After
    fun seededVersion() = StubBackend.setVersion("1.0.0", 0)

    @Test
    fun theFourTabsSwitchByTapAndByTheBusKey() {
        val tab = AppDriver.enterApp()
        val items = tab.findViewById<ViewGroup>(R.id.tab).descendants().filterIsInstance<BaseTabItem>()
        assertEquals(listOf("首页", "商城", "仓库", "我的"), items.map { it.descendants().filterIsInstance<TextView>().first().text.toString() })
        // Clicking from 3 down to 0 makes each click a real switch and ends back on the first tab.
        for (i in 3 downTo 0) {
            AppDriver.click(items[i])
            assertEquals(tabs[i], shown(tab))
        }
        LiveDataBus.send("TAB", 2)
        // The condition never holds, so this only lets 300 of time pass for the bus message to be
        // delivered.
        AppDriver.waitUntil(300) { false }
        assertEquals(StoreFragment::class, shown(tab))
        // the seeded version is the app's own: no update dialog
        assertNull(AppDriver.dialog()?.findViewById<View>(R.id.btn_update))
    }

    @Test
    fun backGoesToTheFirstTabThenExitsOnASecondPress() {
        val tab = AppDriver.showTab(AppDriver.enterApp(), 3)
        back(tab)
        assertEquals(HomeFragment::class, shown(tab))
        assertFalse(tab.isFinishing)
        // Clears earlier toasts so that the toast checked next is the one from the second press.
        ShadowToast.reset()
        back(tab)
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertFalse(tab.isFinishing)
        back(tab)
        assertTrue(tab.isFinishing)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun aNewerVersionAsksToUpdateAndOnlyAForcedOneCannotBeDismissed() {
        StubBackend.setVersion("9.9.9", 0)
        val tab = AppDriver.enterApp()
        assertTrue(AppDriver.waitUntil { AppDriver.dialog()?.isShowing == true })
        val optional = AppDriver.dialog()!!
        assertTrue(shadowOf(optional).isCancelable && shadowOf(optional).isCancelableOnTouchOutside)
        AppDriver.click(optional.findViewById(R.id.btn_not_update))
        assertFalse(optional.isShowing)

        StubBackend.setVersion("9.9.9", 1)
        // Pausing and resuming asks for the version again, and this time the answer is the forced
        // one.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(tab); callActivityOnResume(tab) }
        assertTrue(AppDriver.waitUntil { AppDriver.dialog().let { it !== optional && it?.isShowing == true } })
        val forced = AppDriver.dialog()!!
        assertNotNull(forced.findViewById<View>(R.id.btn_update))
        assertFalse(shadowOf(forced).isCancelable || shadowOf(forced).isCancelableOnTouchOutside)
        // Back from the browser, the version is asked again and its dialog takes the old one's place.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(tab); callActivityOnResume(tab) }
        // A third resume replaces the forced dialog with a new one and closes the old.
        assertTrue(AppDriver.waitUntil { AppDriver.dialog() !== forced })
        assertFalse(forced.isShowing)
    }

    @Test
    fun homeListsTheStandInBoxesOfTheChosenHeaderTab() {
        val tab = AppDriver.showTab(AppDriver.enterApp(), 0)
        val home = tab.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        val list = home.findViewById<RecyclerView>(R.id.recyclerview)
        val adapter = list.adapter as HomeAdapter
        // data[0] is drawn by child 1, so the wait also needs at least two attached children
        // before the description is read.
        assertTrue(AppDriver.waitUntil { adapter.data.map { it.name } == boxNames(0) && list.childCount > 1 })
        assertEquals(adapter.data[0].description, list.getChildAt(1).findViewById<TextView>(R.id.tv_desc).text.toString())
        val header = home.findViewById<TabLayout>(R.id.tab_layout)
        for (type in 1..3) {
            header.getTabAt(type)!!.select()
            // Each header tab position equals the box type it lists, and every box it loads
            // carries that type.
            assertTrue(AppDriver.waitUntil { adapter.data.map { it.name } == boxNames(type) })
            assertTrue(adapter.data.all { it.type == type })
        }
    }

    /**
     * single throws unless exactly one fragment is visible, so the check also catches two tabs
     * showing at once.
     */
    private fun shown(tab: TabActivity) = tab.supportFragmentManager.fragments.single { it.isVisible }.let { it::class }

    private fun back(tab: TabActivity) {
        tab.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Lets 100 of time pass after each press, so the result of the press is in place before it
        // is checked.
        AppDriver.waitUntil(100) { false }
    }

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

    private fun boxNames(type: Int) = JsonParser.parseString(URL("${StubBackend.baseUrl()}shopServer/box/getBoxList?page=1&limit=20&type=$type").readText())
        .asJsonObject["data"].asJsonArray.map { it.asJsonObject["name"].asString }
}
