/*
 * Drives the home tab through AppDriver and BoxSteps under Robolectric. It covers the box list for
 * each header tab, refresh and load-more settling, header buttons that first send a logged-out
 * user to phone login, and a red-packet dialog that must show only once. The helpers look up the
 * home fragment's view and the adapter's data again on every call, because logging in or switching
 * tabs yields a new TabActivity and a new fragment view. nextStarted consumes one recorded
 * activity start per call.
 */
package com.bridalix.app.box

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalix.app.AppDriver
import com.bridalix.app.R
import com.bridalix.app.bean.Box
import com.bridalix.app.ui.activity.ad.AdActivity
import com.bridalix.app.ui.activity.login.LoginByPhoneActivity
import com.bridalix.app.ui.activity.rechargereward.RechargeRewardActivity
import com.bridalix.app.ui.activity.tab.TabActivity
import com.bridalix.app.ui.activity.vip.VipActivity
import com.bridalix.app.ui.activity.water.WaterActivity
import com.bridalix.app.ui.adapter.HomeAdapter
import com.bridalix.app.ui.fragment.home.HomeFragment
import com.bridalix.app.utils.AmountUtils
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home tab's box list per header tab, refresh, load more, header buttons, unread red packets. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Shows tab 0, then finds the fragment by the tag equal to its class name. The !! and
     * requireView fail the test at once if the fragment is not attached or has no view yet.
     */
    private fun home(tab: TabActivity) =
        AppDriver.showTab(tab, 0).supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name)!!.requireView()

    private fun boxes(home: android.view.View) =
        (home.findViewById<RecyclerView>(R.id.recyclerview).adapter as HomeAdapter).data

    /**
     * Pops the next start Robolectric recorded, so each call reads a different start, and gives
     * null when nothing more was started.
     */
    private fun nextStarted(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun headerTabsListTheirBoxesAndRefreshAndLoadMoreEnd() {
        val home = home(AppDriver.login("13900020001"))
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        val types = mutableListOf<List<Int>>()
        for (i in 0..3) {
            tabs.getTabAt(i)!!.select()
            // Every box must carry type i and the list must be non-empty, so the list left over
            // from the previous tab cannot satisfy the wait.
            assertTrue(AppDriver.waitUntil { boxes(home).isNotEmpty() && boxes(home).all { it.type == i } })
            types += boxes(home).map(Box::type)
        }
        assertEquals(listOf(listOf(0, 0), listOf(1), listOf(2), listOf(3)), types)
        val refresh = home.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // A pull runs to its end; load-more (auto at the list's end) finishes with no more data.
        assertTrue(BoxSteps.passUntil { refresh.state == RefreshState.None && refresh.autoRefresh() })
        assertTrue(BoxSteps.passUntil { refresh.state == RefreshState.None })
        // An idle layout whose autoLoadMore() declines to start is taken as load-more having ended
        // with no more data.
        assertTrue(BoxSteps.passUntil { refresh.state == RefreshState.None && !refresh.autoLoadMore() })
        assertEquals(listOf(3), boxes(home).map(Box::type))
    }

    @Test
    fun headerButtonsAskForLoginFirstThenOpenTheirScreens() {
        var home = home(AppDriver.enterApp())
        // While logged out, this tap is expected to open phone login, which follow() returns and
        // the next line logs in from.
        AppDriver.click(home.findViewById(R.id.ll_func1))
        home = home(AppDriver.loginFrom(AppDriver.follow() as LoginByPhoneActivity, "13900020002"))
        // nextStarted runs right after each tap, so each tap maps in order to the activity it
        // started.
        val opened = listOf(R.id.ll_func1, R.id.ll_func2, R.id.ll_func3, R.id.iv_ad).map {
            AppDriver.click(home.findViewById(it))
            nextStarted()
        }
        assertEquals(listOf(VipActivity::class.java, RechargeRewardActivity::class.java, WaterActivity::class.java, AdActivity::class.java)
            .map { it.name }, opened)
    }

    @Test
    fun anUnreadRedPacketShowsItsDialogOnce() {
        // The packet is given before this user logs in, so it is unread when home first loads.
        BoxSteps.givePacket("13900020099", "13900020003")
        val tab = AppDriver.login("13900020003")
        home(tab)
        assertTrue(AppDriver.waitUntil { AppDriver.dialog()?.findViewById<TextView>(R.id.tv_price) != null })
        assertEquals(AmountUtils.changeF2Y(500), AppDriver.dialog()!!.findViewById<TextView>(R.id.tv_price).text.toString())
        AppDriver.click(AppDriver.dialog()!!.findViewById(R.id.ib_close))
        AppDriver.showTab(tab, 1)
        home(tab)
        // After leaving home for tab 1 and coming back, no dialog may show within 1000 ms, so the
        // same packet is not offered twice.
        assertTrue(!AppDriver.waitUntil(1000) { AppDriver.dialog()?.isShowing == true })
    }
}
